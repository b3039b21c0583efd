/*
 * Receives a file from the device in frames and writes it under a directory chosen by the file's
 * business and ear side. Steps run in this order: a Mbb._5_10_11 request is parsed and checked by
 * convertRequest, which opens the output file and sets currentFile; transfer arguments are asked
 * for with Mbb._5_10_2; a Mbb._5_10_4 transfer request is sent; Mbb._5_10_5 frames are then
 * received totalFrameSize times, each appended and optionally acknowledged; last, for INTEGRITY
 * files the CRC32 is checked and reported with Mbb._5_10_6. The fields hold the state of the one
 * file in progress, and clear resets all of it except the cached fileArgs.
 */
package com.huawei.audiodevicekit.datareport.receiver.machine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datareport.receiver.FileArgs;
import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.ReportEarSide;
import com.huawei.audiodevicekit.datareport.receiver.ReportReliability;
import com.huawei.audiodevicekit.datareport.receiver.ReportType;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.DataFile;
import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineStep;
import com.huawei.audiodevicekit.datarouter.base.context.ContextHolder;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.AbstractMbbMachine;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step.AbstractStep;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.CommonPredicate;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.MbbPredicate;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.MbbPredicateOrDefault;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tlv.MbbTLV;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tv.MbbTV;
import com.huawei.audiodevicekit.datarouter.condition.ConditionExcludedAAM;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.file.FileAppender;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import storage.PathProvider;

/**
 * 文件接收分包流程
 * 1. 接收文件请求命令
 * 2. 发送响应请求
 * 3. 循环处理分片数据
 */
@Conditions(followUEIorPS = true, oversea = false, value = ConditionExcludedAAM.class)
public class FileMachine extends AbstractMbbMachine<DataFile> implements ContextHolder {
    private static final String TAG = "DataReport_FileMachine";

    /**
     * Payload bytes received for the current file, used only for progress logging; clear sets it
     * back to 0.
     */
    private int receiveSize = 0;
    /**
     * Cached transfer arguments. clear does not reset them, so after the first file the
     * Mbb._5_10_2 request is skipped and these values are reused.
     */
    private FileArgs fileArgs;
    /**
     * Set by convertRequest and read by almost every later step, so every step after the request
     * assumes it is non-null until clear runs.
     */
    private DataFile currentFile;
    /**
     * Opened by prepareFile, written by writeFrame, read for the CRC in validateFile, and closed
     * and set to null by closeOutputStream.
     */
    private FileAppender appender;

    /**
     * A request needs a known business and side, a non-empty name, and a size and frame count
     * above zero; for example, a request with size 0 is rejected.
     */
    private boolean checkData(DataFile file) {
        final boolean typeValid =
                file.getBusiness() != null && file.getBusiness() != ReportBusiness.UNKNOWN;
        final boolean sideValid =
                file.getEarSide() != null && file.getEarSide() != ReportEarSide.UNKNOWN;
        final boolean nameValid = StringUtils.isNotEmpty(file.getName());
        final boolean sizeValid = file.getSize() > 0 && file.getTotalFrameSize() > 0;

        return typeValid && sideValid && nameValid && sizeValid;
    }

    /**
     * Runs at the end of every file so the next request starts with no file, a zero byte count and
     * no open appender.
     */
    private void clear() {
        currentFile = null;
        receiveSize = 0;
        closeOutputStream();
    }

    private void closeOutputStream() {
        if (appender == null) {
            return;
        }

        try {
            appender.close();
        } catch (IOException e) {
            Plugin.get(Logger.class).e(TAG, e, "[%s]close file appender failed", prefix());
        }
        // Set to null even when close throws, so the failed appender is not reused.
        appender = null;
    }

    @Nullable
    private FileArgs convertArgs(DataBytes data) {
        // No reply data means fileArgsResponse sent nothing because the arguments were already
        // cached, so the cached value is returned.
        if (data == null) {
            return fileArgs;
        }

        // Maps the reply's TLVs by tag: 1 protocol, 2 resend flag (enabled when the value is 1), 3
        // frame size, 4 maximum file size, 5 timeout.
        final Map tvMap = Streams.toMap(MbbUtils.parseTLVs(data), MbbTV::type);
        final FileArgs args = new FileArgs();
        args.setProtocol(((MbbTLV) tvMap.get((byte) 1)).getString(0));
        args.setEnableResend(((MbbTLV) tvMap.get((byte) 2)).valueAt(0) == 1);
        args.setFrameSize(((MbbTLV) tvMap.get((byte) 3)).getShort(0));
        args.setMaxFileSize(((MbbTLV) tvMap.get((byte) 4)).getInt(0));
        final MbbTV tv = (MbbTLV) tvMap.get((byte) 5);
        // The timeout is built from the first two value bytes of tag 5 and is later used in
        // milliseconds to wait for each frame.
        args.setTimeout(ByteUtils.getIntFromBytes(tv.valueAt(0), tv.valueAt(1)));

        Plugin.get(Logger.class).i(TAG, "upload file args:%s", args);
        // The assignment caches the arguments for every later file.
        return fileArgs = args;
    }

    @Nullable
    private DataFile convertRequest(byte[] bytes) {
        final Map tvMap = Streams.toMap(MbbUtils.parseTLVs(new DataBytes(bytes)), MbbTV::type);
        final ReportType type = ReportType.parse(((MbbTLV) tvMap.get((byte) 4)).valueAt(0));
        if (type != ReportType.FILE) {
            Plugin.get(Logger.class).e(TAG, "[%s]unknown data type: %s,%s,", prefix(),
                    ByteUtils.toHexString(((MbbTLV) tvMap.get((byte) 4)).valueAt(0)), type);
            return null;
        }

        final DataFile file = new DataFile();
        file.setBusiness(ReportBusiness.parse(((MbbTLV) tvMap.get((byte) 5)).valueAt(0)));
        file.setEarSide(ReportEarSide.parse(((MbbTLV) tvMap.get((byte) 6)).valueAt(0)));

        final MbbTV retryTV = (MbbTLV) tvMap.get((byte) 7);
        // With no tag 7, a frame timeout is not retried.
        file.setRetryTime(retryTV == null ? 0 : (int) retryTV.valueAt(0));

        file.setName(((MbbTLV) tvMap.get((byte) 8)).getString(0));
        file.setSize(((MbbTLV) tvMap.get((byte) 9)).getInt(0));
        file.setTotalFrameSize(((MbbTLV) tvMap.get((byte) 10)).getShort(0));
        file.setCrc32(((MbbTLV) tvMap.get((byte) 11)).getInt(0));

        final MbbTV reliabilityTV = (MbbTLV) tvMap.get((byte) 12);
        // With no tag 12, reliability is NONE and the CRC check and the Mbb._5_10_6 reply are
        // skipped.
        file.setReliability(reliabilityTV == null ? ReportReliability.NONE :
                ReportReliability.parse(reliabilityTV.valueAt(0)));

        if (!checkData(file)) {
            Plugin.get(Logger.class).e(TAG, "[%s]file request check failed: %s", prefix(), file);
            return null;
        }

        // Rejects names that resolve outside the report directory; for example, a name such as
        // "../x" fails the check.
        if (!isFileInReportDir(file)) {
            Plugin.get(Logger.class).e(TAG, "[%s]file name check failed: %s", prefix(), file);
            return null;
        }

        Plugin.get(Logger.class).i(TAG, "upload file:%s", file);
        // prepareFile also opens the appender. currentFile is assigned only after every check
        // passes, so a rejected request leaves the fields as they were.
        file.setPath(prepareFile(file));
        file.setStartTime(new Date());
        currentFile = file;
        return file;
    }

    @Nullable
    private DataBytes fileArgsResponse() {
        // The request body holds only the service id and command id of Mbb._5_10_2, and it is
        // built only while no arguments are cached.
        return fileArgs == null ?
                new DataBytes(new byte[]{Mbb._5_10_2.getServiceId(), Mbb._5_10_2.getCommandId()}) :
                null;
    }

    /**
     * 文件校验响应
     */
    @Nullable
    private MbbTLV fileValidateResponse() {
        // A reply is built only for INTEGRITY files; it carries 1 when validateFile found a CRC
        // match and 0 otherwise.
        return isNeedCrcValidate() ?
                new MbbTLV((byte) 1, 1, new byte[]{currentFile.isValid() ? (byte) 1 : (byte) 0}) :
                null;
    }

    private boolean isNeedCrcValidate() {
        return currentFile.getReliability() == ReportReliability.INTEGRITY;
    }

    private void onUploadSuccess() {
        currentFile.setEndTime(new Date());
        // Milliseconds divided by 1000.0 give seconds; for example, 2500 ms is logged as 2.5 s.
        final double cost = (currentFile.getEndTime().getTime() - currentFile.getStartTime().getTime()) / 1000.0;
        Plugin.get(Logger.class).i(TAG, "[%s]upload success, cost %fs", prefix(), cost);
    }

    private String prefix() {
        // Log tag for the file: its path, or "undefined" before convertRequest has set one.
        return currentFile != null ? StringUtils.defaultIfEmpty(currentFile.getPath(), "undefined") : "undefined";
    }

    private String reportDir(DataFile file) {
        // Builds the base path from PathProvider, then "data_report_files", then the business
        // name, then the ear side name.
        return StringUtils.join(File.separator,
                Plugin.get(PathProvider.class).getPath((Context) context()),
                "data_report_files",
                file.getBusiness().getName(),
                file.getEarSide().getName());
    }

    private boolean isFileInReportDir(DataFile file) {
        try {
            final String dirPath = new File(reportDir(file)).getCanonicalPath();
            final String filePath = new File(dirPath, file.getName()).getCanonicalPath();
            // The separator is appended so that a sibling directory does not match; for example,
            // with a directory of /a/b, the path /a/bc/f does not start with "/a/b/".
            return filePath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private String prepareFile(DataFile file) {
        // The file goes directly into the report directory under its sent name. A failure to
        // create the appender is only logged, and the path is returned either way.
        String path = StringUtils.join(File.separator,
                reportDir(file),
                file.getName());
        try {
            appender = FileAppender.create(TAG, path, false);
        } catch (IOException e) {
            Plugin.get(Logger.class).e(TAG, "create file appender failed:%s", path);
        }
        return path;
    }

    /**
     * SPP-5.10.4 数据传输请求
     */
    private DataBytes requestFile() {
        // Tag 1 carries the UTF-8 name and tag 3 carries the size as 4 big-endian bytes; for
        // example, a size of 1000 becomes 00 00 03 E8.
        final byte[] fileNameBytes = currentFile.getName().getBytes(StandardCharsets.UTF_8);
        return DataBytes.of(Mbb._5_10_4,
                DataBytes.of(Mbb._5_10_4, (byte) 1, fileNameBytes.length, fileNameBytes).move(2),
                new DataBytes[]{DataBytes.of(Mbb._5_10_4, (byte) 3, 4,
                        ByteUtils.getBigEndBytesFromInt(currentFile.getSize())).move(2)});
    }

    /**
     * 单帧状态响应
     */
    @Nullable
    private MbbTLV singleFrameResponse(boolean isValid) {
        // Frames are acknowledged only when currentFile asks for a response; isValid is
        // writeFrame's result.
        if (!currentFile.isNeedResponse()) {
            return null;
        }

        return new MbbTLV((byte) 1, 1, new byte[]{isValid ? (byte) 1 : (byte) 0});
    }

    private void validateFile() {
        final long crc = appender.crc32();
        // The stored CRC is an int, so it is masked to its unsigned value before the comparison
        // with the appender's long; for example, -1 becomes 4294967295.
        final long fileCrc = currentFile.getCrc32() & 0xffffffffL;
        currentFile.setValid(Long.valueOf(crc).equals(fileCrc));
    }

    private boolean writeFrame(byte[] frame) {
        // Frame layout: byte 2 is the packet sequence number and the payload starts at index 3.
        int psn = Byte.toUnsignedInt(frame[2]);
        // For example, a 103-byte frame adds 100 bytes, and with a 400-byte file that logs 25%
        // progress.
        receiveSize += frame.length - 3;
        final double progress = (double) receiveSize / currentFile.getSize() * 100;
        Plugin.get(Logger.class).i(TAG, "[%s]psn: %d, progress: %f%%", prefix(), psn, progress);
        try {
            for (int i = 3; i < frame.length; i++) {
                appender.write(frame[i]);
            }
            appender.flush();
            // The true or false result becomes the per-frame acknowledgement value; any exception
            // during the write or flush gives false.
            return true;
        } catch (Exception ex) {
            Plugin.get(Logger.class).e(TAG, ex, "[%s]write frame[%d] failed", prefix(), psn);
            return false;
        }
    }

    /**
     * The request step passes on only a non-null DataFile. request then fetches or reuses
     * fileArgs, responseBytes sends the Mbb._5_10_4 request, and reset follows before the transfer
     * phase.
     */
    @NonNull
    @Override
    public LinkedList<MbbMachineStep<?, ?>> steps() {
        // The repeat runs the frame sub-machine currentFile.getTotalFrameSize() times, with a
        // timeout from fileArgs and currentFile.getRetryTime() retries. Its result is then mapped
        // back to currentFile. The CRC is validated only for INTEGRITY files, and the end
        // callbacks log the elapsed time and call clear.
        return AbstractStep.<DataFile>newMachine()
                //-------- 文件请求 --------
                //文件请求-接收 0x05 0x0a 0x0b
                .listenForMbb(MbbPredicate.of(Mbb._5_10_11, (byte) -1, -1), (Void unused, byte[] data) -> convertRequest(data))
                .<DataFile>expect(CommonPredicate.of(Objects::nonNull))

                //请求文件传输参数-发送 0x05 0x0a 0x02
                .start()
                .<FileArgs>request(file -> fileArgsResponse(), (file, data) -> convertArgs(data))

                //数据传输请求-发送 0x05 0x0a 0x04
                .<Void, DataBytes, FileArgs>responseBytes(args -> requestFile())
                .reset()
                //-------- 文件传输 --------
                //文件传输-接收 0x05 0x0a 0x05
                .<Boolean>asRepeat(AbstractStep.newMachine()
                                .listenForMbb(MbbPredicate.of(Mbb._5_10_5, (byte) -1, -1),
                                        (Void unused, byte[] frame) -> writeFrame(frame))
                                //返回帧处理结果-发送
                                .thenResponse(Mbb._5_10_5, (Boolean isValid) -> singleFrameResponse(isValid))
                                .timeout(() -> fileArgs.getTimeout(), TimeUnit.MILLISECONDS)
                                .retryOnTimeout((Void unused) -> currentFile.getRetryTime()),
                        (Boolean isFrameValid, Boolean isTimeout) -> null,
                        (Void unused) -> currentFile.getTotalFrameSize())
                .map((Boolean unused) -> currentFile)

                //校验文件-接收 0x05 0x0a 0x06
                .<DataFile>asMachineOutput()
                .consumeIf(file -> validateFile(), MbbPredicateOrDefault.of(file -> isNeedCrcValidate(), () -> currentFile))
                .<DataFile>response(Mbb._5_10_6, file -> fileValidateResponse())
                .end(file -> onUploadSuccess(), null, file -> clear());
    }
}
