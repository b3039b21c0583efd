/*
 * Receives a recording that the earbuds push as numbered packets, appends each packet's audio to a
 * local file, converts the finished file and records it in the database. The constructor takes the
 * name and expected byte count from the start acknowledgement and starts a periodic timeout check
 * at once. saveState moves from IDLE through RECEIVING_DATA and CONVERTING to FINISH. It ends in
 * FAIL on a sequence gap, a timeout or record info that cannot be built, and in CANCEL on a
 * successful cancel. Every change is reported to the AutoTransferListener, and packets arriving
 * after FAIL or CANCEL are dropped.
 */
package com.huawei.audiodevicekit.jaldenia.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.AutoTransferInfo;
import com.huawei.audiodevicekit.jaldenia.constant.RecordSaveState;
import com.huawei.audiodevicekit.storage.db.room.table.DbRecord;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import disposable.ClearCountdownSubscription;

import writer.AudioFileWriter;

import jaldenia.AudioConverter;
import jaldenia.RecordCmdApi;
import jaldenia.TaskExecutor;

import app.callback7.AutoTransferListener;
import app.callback7.FinishListener;

import app.jaldenia.RecordDottingUtils;
import app.jaldenia.RecordFileUtils;
import app.jaldenia.RecordInfoConverter;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class AutoTransferTask {
    private static final String TAG = "JaldeNia_AutoTransferTask";

    private static final long TIME_OUT_AUTO_TRANSFER = 5000L;
    private static final int PSN_MAX_SIZE = 65536;

    private final ThreadPoolExecutor workThread = TaskExecutor.getInstance().getExecutor();

    private final String mac;
    private final RecordCmdApi cmdApi;
    private final AudioConverter converter;
    private final String fileName;
    private final long totalSize;

    private AutoTransferListener transferListener;

    /**
     * Set by each accepted packet and cleared by each timeout tick; a tick that finds it already
     * clear means no packet arrived for a whole period.
     */
    private final AtomicBoolean isDataTransferInProgress;

    private ClearCountdownSubscription transferDisposable;

    private long currentSize;

    /**
     * Starts at 0, so the first packet must carry 0 or 1; a first packet numbered 2 or higher is
     * treated as a gap.
     */
    private int lastPsn;

    private RecordSaveState saveState;

    private long startTime;

    public AutoTransferTask(String mac, AutoTransferInfo startInnerRecordingAck,
                            AutoTransferListener transferListener) {
        this.mac = mac;
        this.transferListener = transferListener;
        this.cmdApi = RecordCmdApi.getInstance();
        this.converter = new AudioConverter();
        this.fileName = startInnerRecordingAck.getName();
        this.totalSize = startInnerRecordingAck.getSize();
        this.isDataTransferInProgress = new AtomicBoolean();
        this.currentSize = 0L;
        this.lastPsn = 0;
        this.saveState = RecordSaveState.IDLE;
        this.startTime = System.currentTimeMillis();
        this.startTimeoutChecker();
    }

    /**
     * Only a transfer in RECEIVING_DATA is cancelled on the device; in any other state
     * finishListener runs at once. The checker is stopped before the request so a tick cannot fail
     * the task meanwhile; success ends in CANCEL and runs finishListener one second later, and
     * failure ends in FAIL and runs it at once.
     */
    public void stopAutoTransferring(@NonNull FinishListener finishListener) {
        if (saveState != RecordSaveState.RECEIVING_DATA) {
            LogUtils.i(TAG, "no receiving auto transfer data, not need cancel request");
            finishListener.onFinish();
            return;
        }

        stopTransferTimeoutChecker();
        cmdApi.cancelFileData(mac, fileName, new IResultListener() {
            @Override
            public void onFailed(int error) {
                LogUtils.e(TAG, "[%s] stopAutoTransferring fail: %d", BluetoothUtils.convertMac(mac), error);
                changeSaveState(RecordSaveState.FAIL);
                finishListener.onFinish();
            }

            @Override
            public void onSuccess(byte[] payload) {
                LogUtils.i(TAG, "[%s] stopAutoTransferring success", BluetoothUtils.convertMac(mac));
                changeSaveState(RecordSaveState.CANCEL);
                ThreadUtils.scheduleDelayed(finishListener::onFinish, 1L, TimeUnit.SECONDS);
            }
        });
    }

    public synchronized void onDataReceived(AutoTransferInfo autoTransferData) {
        if (saveState == RecordSaveState.FAIL || saveState == RecordSaveState.CANCEL) {
            return;
        }
        byte[] data = autoTransferData.getContent();
        // Packets with nothing past the two sequence bytes are skipped, as is every packet when
        // the acknowledgement gave size 0 or an empty name. Skipped packets do not count as
        // progress for the timeout check.
        if (data.length <= 2 || totalSize == 0 || TextUtils.isEmpty(fileName)) {
            return;
        }
        int currentPsn = ByteUtils.getIntFromBytes(data[0], data[1]);
        // A step of exactly 1 is expected: 41 to 42 gives 1 and is accepted, while 41 to 44 gives
        // 3 and fails the transfer. A repeat gives 0 and a backward step gives a negative
        // remainder, so both pass this check, as does the wrap from 65535 to 0, which gives
        // -65535.
        if ((currentPsn - lastPsn) % PSN_MAX_SIZE > 1) {
            onPSNLoss();
            return;
        }
        lastPsn = currentPsn;
        if (currentPsn % 100 == 0) {
            LogUtils.i(TAG, "auto transfer psn [%d]", currentPsn);
        }
        // 去除前两个byte用来记录psn记录
        byte[] audioData = new byte[data.length - 2];
        System.arraycopy(data, 2, audioData, 0, audioData.length);
        AudioFileWriter.getInstance()
                .writeData(RecordFileUtils.getFilePath(fileName), audioData);
        this.currentSize += audioData.length;
        // 数据正常接收中
        isDataTransferInProgress.set(true);
        // With totalSize 1000 and 500-byte payloads, the first packet moves the state to
        // RECEIVING_DATA and the second reaches 1000 and starts conversion.
        if (currentSize < totalSize) {
            changeSaveState(RecordSaveState.RECEIVING_DATA);
            return;
        }
        //收到全部数据,停止倒计时
        this.stopTransferTimeoutChecker();
        this.convert2M4A();
    }

    /**
     * Repeating the current state does nothing; FINISH, CANCEL and FAIL go to onTransferEnd and
     * any other state to onTransferChanged.
     */
    private void changeSaveState(RecordSaveState state) {
        if (saveState == state) {
            return;
        }
        LogUtils.i(TAG, "[%s] save state %s => %s", fileName, saveState, state);
        this.saveState = state;
        if (state == RecordSaveState.FINISH || state == RecordSaveState.CANCEL || state == RecordSaveState.FAIL) {
            this.transferListener.onTransferEnd(fileName);
        } else {
            this.transferListener.onTransferChanged(fileName);
        }
    }

    private void onPSNLoss() {
        LogUtils.w(TAG, "onPSNLoss");
        cmdApi.stopAutoTransfer(mac);
        stopTransferTimeoutChecker();
        RecordFileUtils.deleteRecordFile(fileName);
        changeSaveState(RecordSaveState.FAIL);
    }

    // 自动传输超时处理
    private synchronized void onAutoTransferTimeout() {
        stopTransferTimeoutChecker();
        RecordFileUtils.deleteRecordFile(fileName);
        changeSaveState(RecordSaveState.FAIL);
    }

    private void startTimeoutChecker() {
        if (transferDisposable != null) {
            return;
        }
        // Both timing arguments are 5000 ms, so a check runs every five seconds. With the last
        // packet at 5.1 s, the tick at 10 s clears the flag and the tick at 15 s fails the
        // transfer, nearly 10 s after the last data.
        transferDisposable = ThreadUtils.scheduleAtFixedRate(
                TIME_OUT_AUTO_TRANSFER, () -> {
                    if (isDataTransferInProgress.get()) {
                        // 正常传输中，重置数据
                        isDataTransferInProgress.set(false);
                        return;
                    }
                    LogUtils.w(TAG, "[%s] auto transfer time out, transfer fail", BluetoothUtils.convertMac(mac));
                    onAutoTransferTimeout();
                }, TIME_OUT_AUTO_TRANSFER, TimeUnit.MILLISECONDS);
        LogUtils.i(TAG, "TransferTimeoutChecker -> START");
    }

    private void stopTransferTimeoutChecker() {
        if (transferDisposable != null && !transferDisposable.isDisposed()) {
            transferDisposable.dispose();
            transferDisposable = null;
            // 恢复状态，下次计时后才有机会工作
            isDataTransferInProgress.set(false);
            LogUtils.i(TAG, "TransferTimeoutChecker -> STOP");
        }
    }

    private void convert2M4A() {
        // Conversion starts only from RECEIVING_DATA, which is set only by a packet that leaves
        // currentSize below totalSize. A transfer whose first packet already reaches totalSize
        // therefore stays IDLE and is not converted.
        if (saveState != RecordSaveState.RECEIVING_DATA) {
            return;
        }
        changeSaveState(RecordSaveState.CONVERTING);
        converter.convert(RecordFileUtils.getFilePath(fileName), RecordFileUtils.getFilePath(RecordFileUtils.buildDisplayFileName(fileName)), i -> {
            LogUtils.d(TAG, "convert progress: " + i);
            if (i < 100) {
                return;
            }
            executeDBRecord();
        });
    }

    private void executeDBRecord() {
        workThread.execute(() -> {
            // The earbuds' copy is deleted after a short delay and the local raw file at once.
            // Both deletions are requested before the record info is parsed, so they still happen
            // when parsing fails.
            ThreadUtils.runDelayed(() -> cmdApi.deleteRecordFile(mac, fileName), 1L);
            RecordFileUtils.deleteRecordFile(fileName);
            EarbudsRecordInfo recordInfo = RecordInfoConverter.parseEarbudsRecordInfo(fileName);
            if (recordInfo == null) {
                LogUtils.w(TAG, "save db record fail: record info is empty");
                changeSaveState(RecordSaveState.FAIL);
                return;
            }
            DbRecord record = DBDataHelper.getRecordDaoManager().query(recordInfo.getFileName());
            LogUtils.i(TAG, "query record from db: %s", record);
            if (record == null) {
                record = new DbRecord();
                RecordInfoConverter.fillDbRecord(record, recordInfo);
                DBDataHelper.getRecordDaoManager().insert(record);
            } else {
                RecordInfoConverter.fillDbRecord(record, recordInfo);
                DBDataHelper.getRecordDaoManager().update(record);
            }
            changeSaveState(RecordSaveState.FINISH);
        });
    }

    private void dottingAutoTransferState() {
        String result = getDottingResultCode();
        if (saveState == RecordSaveState.FINISH
                || saveState == RecordSaveState.CANCEL
                || saveState == RecordSaveState.FAIL) {
            long endTime = System.currentTimeMillis();
            // Whole seconds, truncated: 12,345 ms gives 12.
            long time = (endTime - startTime) / 1000;
            RecordDottingUtils.reportAutoTransferResult(startTime, time, result);
        }
    }

    private @NonNull String getDottingResultCode() {
        String result;
        switch (saveState) {
            case FINISH:
                result = "0";
                break;
            case FAIL:
                result = "1";
                break;
            case CANCEL:
                result = "2";
                break;
            case RECEIVING_DATA:
                // No break here, so RECEIVING_DATA returns "10" after resetting startTime, and any
                // other state returns "10" with no side effect.
                startTime = System.currentTimeMillis();
            default:
                result = "10";
                break;
        }
        return result;
    }
}
