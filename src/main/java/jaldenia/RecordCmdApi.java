package jaldenia;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.constant.Command;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.jaldenia.bean.DebounceTask;
import com.huawei.audiodevicekit.jaldenia.bean.EarbudsRecordInfo;
import com.huawei.audiodevicekit.jaldenia.bean.HeadsetInBoxBean;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.AutoTransferInfo;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.FileInfo;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.FileListInfo;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.FileParams;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.FileRequestResult;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.RecordInfo;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.RemainRecordTime;
import com.huawei.audiodevicekit.jaldenia.constant.EarbudsRecordState;
import com.huawei.audiodevicekit.jaldenia.constant.EarbudsSide;
import com.huawei.audiodevicekit.jaldenia.constant.RecordType;
import com.huawei.audiodevicekit.jaldenia.constant.TransferDataType;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.whitelist.MbbAbilityCache;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;

import app.callback7.ResultCallback;

import app.jaldenia.RecordDottingUtils;
import app.jaldenia.RecordInfoConverter;

import datasend.EndCallbackAdapter;
import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

/**
 * Sends command and receive notify.
 */
public class RecordCmdApi {
    private static final String TAG = "JaldeNia_RecordCmdApi";

    private final MbbCommand mMbbSender = MbbCommand.getInstance();

    private final BluetoothDeviceManager mConnectionManager = BluetoothDeviceManager.getInstance();

    private final ConcurrentHashMap<String, RemainRecordTime> mRemainRecordTimes =
            new ConcurrentHashMap<>();

    private final Set<ResultCallback<RemainRecordTime>> mAllRemainTimeListeners =
            new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<Integer>> mAllRequestResultListeners =
            new CopyOnWriteArraySet<>();
    private final Map<String, Boolean> mAllPacketLossFlags = new ConcurrentHashMap<>();
    private final Map<String, Boolean> mAllFileRequestOkFlags = new ConcurrentHashMap<>();

    // [0]: last packet sequence number, [1]: received packet count
    private final int[] mFilePsnState = new int[2];
    private final Set<ResultCallback<List<EarbudsRecordInfo>>> mAllFileList =
            new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<FileParams>> mAllFileParamsListeners =
            new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<FileInfo>> mAllFileInfoListeners = new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<byte[]>> mAllFileDataListeners = new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<Integer>> mAllPacketLossListeners = new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<Boolean>>
            mAllSilentFeedbackListeners = new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<RecordInfo>>
            mAllRecordStateListeners = new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<String>> mAllSilentMacListeners = new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<Boolean>> mAllTouchTapListeners = new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<Boolean>>
            mAllChargingCaseButtonListeners = new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<Boolean>> mAllInBoxListeners = new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<Integer>>
            mAllSubEarbudConnectListeners = new CopyOnWriteArraySet<>();
    private final Set<ResultCallback<Integer>>
            mAllErrorRetryListeners = new CopyOnWriteArraySet<>();
    private final Map<String, List<EarbudsRecordInfo>> mRecordFileLists = new ConcurrentHashMap<>();
    private final Map<String, FileListInfo> mFileListInfos = new ConcurrentHashMap<>();
    private final Map<String, Integer> mFileCounts = new ConcurrentHashMap<>();
    private final Map<String, Integer> mStateCodes = new ConcurrentHashMap<>();
    private final Map<String, EarbudsSide> mPrioritySides = new ConcurrentHashMap<>();
    private final DebounceTask mDebounceTask = DebounceTask.build();
    private ResultCallback<String> mDeleteFileListener;
    private ResultCallback<EarbudsRecordInfo> mRecordStopListener;
    private ResultCallback<Integer> mErrorCodeListener;
    private ResultCallback<AutoTransferInfo> mAutoTransferListener;
    private ResultCallback<DeviceState2> mPdlDeviceListener;

    private void parseErrorCode(String sourceAddress, byte[] errorCodeBytes) {
        if (errorCodeBytes.length < 4 || mErrorCodeListener == null) {
            return;
        }
        final int errorCode = ByteArrayUtils.bytesToInt(errorCodeBytes[0], errorCodeBytes[1],
                errorCodeBytes[2], errorCodeBytes[3]);
        LogUtils.i(TAG, "parseRecordErrorCode = %d", errorCode);
        if (errorCode == 10005 || errorCode == 10006 || errorCode == 10007) {
            for (ResultCallback<Integer> errorRetryListener : mAllErrorRetryListeners) {
                errorRetryListener.onResult(sourceAddress, errorCode);
            }
        } else {
            mErrorCodeListener.onResult(sourceAddress, errorCode);
            RecordType type = RecordType.UNKNOWN;
            int code = errorCode == 0
                    || errorCode == 10001
                    || errorCode == 10002
                    || errorCode == 10003
                    || errorCode == 10004
                    ? errorCode : 10;
            RecordDottingUtils.reportStartRecord(type, String.valueOf(code), 0);
        }
    }

    private void parseRecordControl(String sourceAddress, int dataLen, byte[] data) {
        // state + side + duration_4
        if (dataLen < 6) {
            return;
        }
        RecordInfo temp = new RecordInfo();
        EarbudsRecordState state = EarbudsRecordState.getStateByValue(data[0]);
        temp.setState(state);
        EarbudsSide side = EarbudsSide.LEFT.getValue() == data[1] ? EarbudsSide.LEFT
                : EarbudsSide.RIGHT;
        temp.setSide(side);
        int duration = ByteArrayUtils.bytesToInt(data[2], data[3], data[4], data[5]);
        if (duration < 0) {
            duration = 0;
        }
        temp.setDuration(duration);
        if (dataLen > 6) {
            RecordType recordType = RecordType.getTypeByValue(data[6]);
            temp.setType(recordType);
        }
        if (dataLen >= 71) {
            byte[] newDst = new byte[64];
            System.arraycopy(data, 7, newDst, 0, 64);
            String fileName = new String(newDst, StandardCharsets.US_ASCII).replace("\u0000", "");
            temp.setFileName(fileName);
        }
        if (dataLen >= 72) {
            byte recordMode = data[71];
            temp.setRecordMode(recordMode);
        }
        LogUtils.i(TAG, "parseRecordControl result: %s", temp);
        for (ResultCallback<RecordInfo> listener : mAllRecordStateListeners) {
            listener.onResult(sourceAddress, temp);
        }
        if (mRecordStopListener != null && (temp.getState() == EarbudsRecordState.STOP
                || temp.getState() == EarbudsRecordState.SWITCH)) {
            EarbudsRecordInfo recordInfo = RecordInfoConverter.parseEarbudsRecordInfo(
                    temp.getFileName());
            if (recordInfo != null) {
                mRecordStopListener.onResult(sourceAddress, recordInfo);
                mDebounceTask.debounce(() -> reportRecordStop(recordInfo, temp));
            } else {
                mDebounceTask.debounce(() -> reportRecordStopUnknown(temp));
            }
        }
    }

    private void parseRecordSubCommand(String sourceAddress, byte[] appData) {
        if (appData.length >= 5 && appData[4] == (byte) 0x22) {
            // 内盒按钮
            parseChargingCaseSubCommand(sourceAddress, appData);
            return;
        }
        if (appData.length >= 5 && appData[4] == (byte) 0x17) {
            LogUtils.i(TAG, "parseRecordSubCommand: %s", Arrays.toString(appData));
            ByteArrayUtils.parseTlv(appData, 2, (type, length, value) ->
                    dispatchRecordSubCommand(sourceAddress, type, length, value));
        }
    }

    private void parseRemainRecordTime(String sourceAddress, byte[] remainData) {
        if (remainData.length < 16) {
            return;
        }
        RemainRecordTime temp = toRemainRecordTime(remainData);
        LogUtils.i(TAG, "parseRemainRecordTime = %s", temp);
        mRemainRecordTimes.put(sourceAddress, temp);
        for (ResultCallback<RemainRecordTime> callback : mAllRemainTimeListeners) {
            callback.onResult(sourceAddress, temp);
        }
    }

    private void parseSilentFeedbackMac(String sourceAddress, int dataLen, byte[] data) {
        if (dataLen != 6) {
            return;
        }
        LogUtils.i(TAG, "[%s] parseSilentFeedbackMac value = %s",
                BluetoothUtils.convertMac(sourceAddress), Arrays.toString(data));
        String targetMac = ByteConvertUtil.bytesToMacAddress(data);
        LogUtils.i(TAG, "parseSilentFeedbackMac targetMac = %s",
                BluetoothUtils.convertMac(targetMac));
        for (ResultCallback<String> callback : mAllSilentMacListeners) {
            callback.onResult(sourceAddress, targetMac);
        }
    }

    /**
     * Resets the cached file list state of the device.
     *
     * @param sourceAddress Bluetooth address
     */
    private void resetFileState(String sourceAddress) {
        List<EarbudsRecordInfo> recordInfos = getCreateRecordList(sourceAddress);
        recordInfos.clear();
        mFileCounts.put(sourceAddress, 0);
        mFileListInfos.put(sourceAddress, new FileListInfo());
        mPrioritySides.put(sourceAddress, EarbudsSide.UNKNOWN);
    }

    private void parseSilentFeedback(String sourceAddress, int dataLen, byte[] data) {
        if (dataLen != 1 || data[0] < 0) {
            return;
        }
        LogUtils.i(TAG, "parse silent feedback result: %d", data[0]);
        for (ResultCallback<Boolean> callback : mAllSilentFeedbackListeners) {
            callback.onResult(sourceAddress, data[0] == 1);
        }
    }

    private void parseAutoTransferField(byte type, int dataLen, byte[] data, AutoTransferInfo temp) {
        switch (type) {
            case 2:
                if (dataLen == 1) {
                    TransferDataType dataType = TransferDataType.getTypeByValue(data[0]);
                    temp.setDataType(dataType);
                }
                break;
            case 3:
                if (dataLen == 1) {
                    temp.setBusiness(data[0]);
                }
                break;
            case 4:
                if (dataLen == 1) {
                    temp.setParts(data[0]);
                }
                break;
            case 8:
                if (dataLen > 1) {
                    String fileName = new String(data, StandardCharsets.US_ASCII);
                    temp.setName(fileName);
                }
                break;
            case 6:
                if (dataLen > 2) {
                    temp.setContent(data);
                }
                break;
            case 9:
                if (dataLen == 4) {
                    long size = ByteArrayUtils.bytesToLong(data[0], data[1], data[2], data[3]);
                    temp.setSize(size);
                }
                break;
            default:
                break;
        }
    }

    private void onHeadsetInBox(String sourceAddress, byte[] data) {
        final HeadsetInBoxBean headsetInBoxBean = parseHeadsetInBoxBean(data);
        for (ResultCallback<Boolean> allInBoxListener : mAllInBoxListeners) {
            allInBoxListener.onResult(sourceAddress,
                    headsetInBoxBean.isLeftInTheBox() && headsetInBoxBean.isRightInTheBox());
        }
    }

    private List<EarbudsRecordInfo> parseRecordInfos(String[] splitFileList) {
        List<EarbudsRecordInfo> recordInfos = new ArrayList<>();
        if (splitFileList == null) {
            return recordInfos;
        }
        for (String fileName : splitFileList) {
            EarbudsRecordInfo recordInfo = RecordInfoConverter.parseEarbudsRecordInfo(fileName);
            if (recordInfo != null) {
                recordInfos.add(recordInfo);
            }
        }
        if (recordInfos.size() > 1) {
            Collections.sort(recordInfos, (o1, o2) -> compareByStartTime(o1, o2));
        }
        return recordInfos;
    }

    private byte[] buildStateCommand(EarbudsRecordState recordState) {
        return recordCommand(3, (byte) recordState.getValue());
    }

    /**
     * A TLV of the smart record feature (0x17) on the feature switch command (0x2b, 0xb4), the
     * command that parseRecordSubCommand reads; an empty value asks for the field.
     */
    private static byte[] recordCommand(int type, byte... value) {
        return ByteArrayUtils.concat(recordHeader(type, value.length), value);
    }

    private static byte[] recordHeader(int type, int length) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, (byte) 0xb4, 1, 1,
            (byte) FeatureMbbState.SMART_RECORD.getFeatureKey(), (byte) type, (byte) length};
    }

    private static byte[] fileCommand(byte command) {
        return new byte[]{Command.SERVICE_ID_MANAGEMENT_SERVICE, command};
    }

    private int getFileCount(String deviceMac) {
        Integer count = mFileCounts.get(deviceMac);
        return count == null ? 0 : count;
    }

    @NonNull
    private FileListInfo getOrCreateFileListInfo(String deviceMac) {
        FileListInfo fileListInfo = mFileListInfos.get(deviceMac);
        if (fileListInfo == null) {
            fileListInfo = new FileListInfo();
            mFileListInfos.put(deviceMac, fileListInfo);
        }
        return fileListInfo;
    }

    /**
     * 获取实例.
     */
    public static RecordCmdApi getInstance() {
        return SingletonHolder.SINGLETON.getInstance();
    }

    @NonNull
    private List<EarbudsRecordInfo> getCreateRecordList(String deviceMac) {
        List<EarbudsRecordInfo> recordInfos = mRecordFileLists.get(deviceMac);
        if (recordInfos == null) {
            recordInfos = new ArrayList<>();
            mRecordFileLists.put(deviceMac, recordInfos);
        }
        return recordInfos;
    }

    /**
     * 注册设备通知回调.
     */
    public synchronized void registerCallbacks(@NonNull String sourceAddress) {
        registerNotifyCallback(sourceAddress);
        registerAutoTransferCallback(sourceAddress);
    }

    private void registerAutoTransferCallback(@NonNull String sourceAddress) {
        mConnectionManager.registerHighFrequencyListener(sourceAddress, TAG,
                data -> dispatchAutoTransferPacket(sourceAddress, data));
    }

    @NonNull
    private static RemainRecordTime toRemainRecordTime(byte[] remainData) {
        RemainRecordTime temp = new RemainRecordTime();
        int firstTime = ByteArrayUtils.bytesToInt(remainData[0], remainData[1], remainData[2],
                remainData[3]);
        temp.setRightTotalTime(firstTime);
        int secondTime = ByteArrayUtils.bytesToInt(remainData[4], remainData[5], remainData[6],
                remainData[7]);
        temp.setRightFreedTime(secondTime);
        int thirdTime = ByteArrayUtils.bytesToInt(remainData[8], remainData[9], remainData[10],
                remainData[11]);
        temp.setLeftTotalTime(thirdTime);
        int forthTime = ByteArrayUtils.bytesToInt(remainData[12], remainData[13], remainData[14],
                remainData[15]);
        temp.setLeftFreedTime(forthTime);
        return temp;
    }

    private int getStateCode(String deviceMac) {
        Integer stateCode = mStateCodes.get(deviceMac);
        return stateCode == null ? 0 : stateCode;
    }

    private void registerNotifyCallback(@NonNull String sourceAddress) {
        mConnectionManager.registerNotifyListener(sourceAddress, TAG,
                event -> handleMessage(sourceAddress, event));
    }

    private void dispatchSubCommand(@NonNull String sourceAddress, ReceiveDataEvent event) {
        if (event.getCode() == (byte) 0x30) {
            byte[] appData = event.getAppData();
            LogUtils.i(TAG, "[%s] sub earbud connection: %s", BluetoothUtils.convertMac(
                    sourceAddress), Arrays.toString(appData));
            ByteArrayUtils.parseTlv(appData, 2, (type, length, value) ->
                    parseSubEarbudConnect(sourceAddress, type, length, value));
        } else if (event.getCode() == (byte) 0x20) {
            byte[] appData = event.getAppData();
            LogUtils.i(TAG, "[%s] touch Tap twice: %s", BluetoothUtils.convertMac(sourceAddress),
                    Arrays.toString(appData));
            ByteArrayUtils.parseTlv(appData, 2, (type, length, value) ->
                    parseTouchTapTwice(sourceAddress, type, length, value));
        }
    }

    private void dispatchChargingCase(@NonNull String sourceAddress, ReceiveDataEvent event) {
        switch (event.getCode()) {
            case (byte) 0xB4:
                parseRecordSubCommand(sourceAddress, event.getAppData());
                break;
            case (byte) 0x31:
                parsePdlDeviceList(sourceAddress, event.getAppData());
                break;
            case (byte) 0x25:
                onHeadsetInBox(sourceAddress, event.getAppData());
                break;
            default:
                break;
        }
    }

    private void dispatchMainCommand(@NonNull String sourceAddress, ReceiveDataEvent event) {
        switch (event.getCode()) {
            case Command.COMMAND_ID_LOG_LIST:
                parseFileList(sourceAddress, event.getAppData());
                break;
            case Command.COMMAND_ID_LOG_PARAMS:
                parseFileParams(sourceAddress, event.getAppData());
                break;
            case Command.COMMAND_ID_LOG_FILE_CHECK:
                parseFileInfo(sourceAddress, event.getAppData());
                break;
            case Command.COMMAND_ID_LOG_FILE_REQUEST:
                parseFileRequestResult(sourceAddress, event.getAppData());
                break;
            case Command.COMMAND_ID_LOG_FILE_NOTIFY:
                parseFileNotify(sourceAddress, event.getAppData());
                break;
            default:
                break;
        }
    }

    private static int compareByStartTime(EarbudsRecordInfo o0, EarbudsRecordInfo o1) {
        return Long.compare(o1.getStartTime(), o0.getStartTime());
    }

    private void parseSubEarbudConnect(String sourceAddress, byte type, int length, byte[] data) {
        if (type == (byte) 0x01 && length == 1) {
            if (data[0] == (byte) 0x02) {
                for (ResultCallback<Integer> callback : mAllSubEarbudConnectListeners) {
                    callback.onResult(sourceAddress, (int) data[0]);
                }
            }
        }
    }

    private void parseTouchTapTwice(String sourceAddress, byte type, int length, byte[] data) {
        if (type == (byte) 0x04 && length == 1) {
            for (ResultCallback<Boolean> callback : mAllTouchTapListeners) {
                callback.onResult(sourceAddress, data[0] == (byte) 0x15);
            }
        }
    }

    private void parseAutoTransferPacket(AutoTransferInfo temp, byte type, int length,
            byte[] data) {
        parseAutoTransferField(type, length, data, temp);
    }

    private void parseChargingCaseButton(String sourceAddress, byte type, int length, byte[] data) {
        if (type == (byte) 0x02) {
            for (ResultCallback<Boolean> callback : mAllChargingCaseButtonListeners) {
                callback.onResult(sourceAddress, data[0] == (byte) 0x01);
            }
        }
    }

    private static void parseFileInfoField(FileInfo fileInfo, byte type, int length, byte[] data) {
        if (type == 2 && length == 4) {
            int size = ByteArrayUtils.bytesToInt(data[0], data[1], data[2], data[3]);
            fileInfo.setSize(size);
        } else if (type == 3 && length == 4) {
            fileInfo.setCrc(data);
        } else if (type == 127 && length == 4) {
            int errorCode = ByteArrayUtils.bytesToInt(data[0], data[1], data[2], data[3]);
            fileInfo.setErrorCode(errorCode);
        }
    }

    private void parseFileListField(List<EarbudsRecordInfo> recordInfos, String sourceAddress,
            FileListInfo fileListInfo, AtomicInteger code, byte type, int length, byte[] data) {
        if (type == 1 && length != 0) {
            parseFileListString(data, recordInfos);
        } else if (type == 44) {
            parseRemainRecordTime(sourceAddress, data);
        } else if (type == 45 && length == 3) {
            parsePrioritySide(sourceAddress, data, fileListInfo);
        } else if (type == 127 && length == 4) {
            int errorCode = ByteArrayUtils.bytesToInt(data[0], data[1], data[2], data[3]);
            code.set(errorCode);
        }
    }

    private static void parseFileParamsField(FileParams fileParams, byte type, int length,
            byte[] data) {
        switch (type) {
            case 1:
                if (length > 0) {
                    String version = new String(data, StandardCharsets.US_ASCII);
                    fileParams.setVersion(version);
                }
                break;
            case 2:
                if (length == 1) {
                    boolean supportRetransmit = data[0] == 1;
                    fileParams.setSupportRetransmit(supportRetransmit);
                }
                break;
            case 3:
                if (length == 2) {
                    int unitSize = ByteArrayUtils.bytesToShort(data[0], data[1]);
                    fileParams.setTransferUnitSize(unitSize);
                }
                break;
            case 4:
                if (length == 4) {
                    long maxApplyDataSize = ByteArrayUtils.bytesToLong(data[0], data[1], data[2],
                            data[3]);
                    fileParams.setMaxApplyDataSize(maxApplyDataSize);
                }
                break;
            case 5:
                if (length == 2) {
                    int timeout = ByteArrayUtils.bytesToShort(data[0], data[1]);
                    fileParams.setTimeout(timeout);
                }
                break;
            default:
                break;
        }
    }

    private static void parseFileRequestField(FileRequestResult fileRequestResult, byte type,
            int length, byte[] data) {
        if (type == 1 && length > 0) {
            String fileName = new String(data, StandardCharsets.US_ASCII);
            fileRequestResult.setName(fileName);
        } else if (type == 2 && length == 4) {
            int offset = ByteArrayUtils.bytesToInt(data[0], data[1], data[2], data[3]);
            fileRequestResult.setOffset(offset);
        } else if (type == 127 && length == 4) {
            int errorCode = ByteArrayUtils.bytesToInt(data[0], data[1], data[2], data[3]);
            fileRequestResult.setErrorCode(errorCode);
        }
    }

    private static void reportRecordStop(EarbudsRecordInfo finalRecordInfo, RecordInfo info) {
        RecordDottingUtils.reportRecordFinish(finalRecordInfo.getDuration(),
                finalRecordInfo.getType(), info.getRecordMode());
    }

    private static void reportRecordStopUnknown(RecordInfo info) {
        RecordDottingUtils.reportRecordFinish(0, RecordType.UNKNOWN, info.getRecordMode());
    }

    private void dispatchRecordSubCommand(String sourceAddress, byte type, int length,
            byte[] data) {
        switch (type) {
            case 3:
                parseRecordControl(sourceAddress, length, data);
                break;
            case 127:
                parseErrorCode(sourceAddress, data);
                break;
            case 2:
                parseSilentFeedback(sourceAddress, length, data);
                break;
            case 4:
                parseDeleteFileName(sourceAddress, length, data);
                break;
            case 5:
                onAllFilesDeleted(sourceAddress);
                break;
            case 6:
                parseSilentFeedbackMac(sourceAddress, length, data);
                break;
            case 7:
                parseRemainRecordTime(sourceAddress, data);
                break;
            default:
                break;
        }
    }

    private void dispatchAutoTransferPacket(String sourceAddress, byte[] data) {
        if (data.length >= 2 && Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS == data[0] && (byte) 0xAC
                == data[1]) {
            parseAutoTransferCommand(sourceAddress, data);
        }
    }

    private void handleMessage(String sourceAddress, ReceiveDataEvent event) {
        if (!sourceAddress.equals(event.getSourceAddress())) {
            return;
        }
        if (event.getGroup() == Command.SERVICE_ID_MANAGEMENT_SERVICE) {
            dispatchMainCommand(sourceAddress, event);
        } else if (event.getGroup() == Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS) {
            dispatchChargingCase(sourceAddress, event);
        } else if (event.getGroup() == Command.SERVICE_ID_DEVICE_MANAGEMENT) {
            dispatchSubCommand(sourceAddress, event);
        }
    }

    private void reportPacketLoss(String sourceAddress) {
        if (Boolean.TRUE.equals(mAllPacketLossFlags.get(sourceAddress))) {
            return;
        }
        mAllPacketLossFlags.put(sourceAddress, true);
        int psn = mFilePsnState[1] + 1;
        LogUtils.e(TAG, "Packet loss psn [%d]", psn);
        for (ResultCallback<Integer> callback : mAllPacketLossListeners) {
            callback.onResult(sourceAddress, psn);
        }
    }

    private void parseAutoTransferCommand(String sourceAddress, byte[] data) {
        AutoTransferInfo temp = new AutoTransferInfo();
        ByteArrayUtils.parseTlv(data, 2, (type, length, value) ->
                parseAutoTransferPacket(temp, type, length, value));
        if (mAutoTransferListener != null && temp.getBusiness() == 11) {
            mAutoTransferListener.onResult(sourceAddress, temp);
        }
    }

    private void parseChargingCaseSubCommand(String sourceAddress, byte[] appData) {
        LogUtils.i(TAG, "parseChargingCaseSubCommand: %s", Arrays.toString(appData));
        ByteArrayUtils.parseTlv(appData, 2, (type, length, value) ->
                parseChargingCaseButton(sourceAddress, type, length, value));
    }

    private void onAllFilesDeleted(String sourceAddress) {
        LogUtils.i(TAG, "[%s] delete All File success", BluetoothUtils.convertMac(sourceAddress));
        queryRecordTime(sourceAddress);
        for (ResultCallback<List<EarbudsRecordInfo>> fileListListener : mAllFileList) {
            fileListListener.onResult(sourceAddress, new ArrayList<>());
        }
    }

    private void parseDeleteFileName(String sourceAddress, int dataLen, byte[] data) {
        if (dataLen == 0 || mDeleteFileListener == null) {
            return;
        }
        String fileName = new String(data, StandardCharsets.US_ASCII).replace("\u0000", "");
        LogUtils.i(TAG, "parse delete fileName [%s]", fileName);
        queryRecordTime(sourceAddress);
        mDeleteFileListener.onResult(sourceAddress, fileName);
    }

    private void parseFileInfo(String sourceAddress, byte[] data) {
        LogUtils.i(TAG, "parseFileInfo: %s", Arrays.toString(data));
        FileInfo fileInfo = new FileInfo();
        ByteArrayUtils.parseTlv(data, 2, (type, length, value) ->
                parseFileInfoField(fileInfo, type, length, value));
        LogUtils.i(TAG, "parseFileInfo result: %s", fileInfo);
        for (ResultCallback<FileInfo> callback : mAllFileInfoListeners) {
            callback.onResult(sourceAddress, fileInfo);
        }
    }

    private synchronized void parseFileList(String sourceAddress, byte[] data) {
        LogUtils.i(TAG, "parseFileList receive: %s", Arrays.toString(data));
        List<EarbudsRecordInfo> recordInfos = getCreateRecordList(sourceAddress);
        FileListInfo fileListInfo = getOrCreateFileListInfo(sourceAddress);
        AtomicInteger code = new AtomicInteger(0);
        ByteArrayUtils.parseTlv(data, 2, (type, length, value) ->
                parseFileListField(recordInfos, sourceAddress, fileListInfo, code, type, length,
                        value));
        int errorCode = code.intValue();
        LogUtils.i(TAG, "request file list result code = %d", errorCode);
        mStateCodes.put(sourceAddress, errorCode);
        if (errorCode != 0) {
            for (ResultCallback<Integer> callback : mAllRequestResultListeners) {
                callback.onResult(sourceAddress, errorCode);
            }
        }
        if (getFileCount(sourceAddress) == recordInfos.size()) {
            return;
        }
        if (recordInfos.size() != fileListInfo.getTotalFileCount()) {
            return;
        }
        mFileCounts.put(sourceAddress, recordInfos.size());
        LogUtils.i(TAG, "notify fileList size = %d info = %s", recordInfos.size(), fileListInfo);
        for (ResultCallback<List<EarbudsRecordInfo>> callback : mAllFileList) {
            callback.onResult(sourceAddress, recordInfos);
        }
    }

    private void parseFileListString(byte[] data, List<EarbudsRecordInfo> recordInfos) {
        String listStr = new String(data, StandardCharsets.US_ASCII);
        LogUtils.i(TAG, "parseFileList result listStr: %s", listStr);
        if (TextUtils.isEmpty(listStr)) {
            LogUtils.w(TAG, "record file list is empty");
            return;
        }
        String[] splitFileList = listStr.split(";");
        recordInfos.addAll(parseRecordInfos(splitFileList));
    }

    private void parsePrioritySide(String sourceAddress, byte[] data, FileListInfo fileListInfo) {
        // side_1 + totalCount_2
        int totalCount = ByteArrayUtils.bytesToUnsignedShort(data[1], data[2]);
        if (data[0] == 1) {
            fileListInfo.setLeftFileCount(totalCount);
        } else if (data[0] == 2) {
            fileListInfo.setRightFileCount(totalCount);
        }
        if (mPrioritySides.get(sourceAddress) == null || mPrioritySides.get(sourceAddress)
                == EarbudsSide.UNKNOWN) {
            EarbudsSide side = data[0] == 1 ? EarbudsSide.LEFT : EarbudsSide.RIGHT;
            mPrioritySides.put(sourceAddress, side);
            LogUtils.i(TAG, "[%s] prioritySide is [%s]", BluetoothUtils.convertMac(sourceAddress),
                    side);
        }
    }

    private void parseFileNotify(String sourceAddress, byte[] data) {
        if (!Boolean.TRUE.equals(mAllFileRequestOkFlags.get(sourceAddress))) {
            return;
        }
        if (data.length <= 4) {
            return;
        }
        byte[] fileData = new byte[data.length - 4];
        if (data[3] - mFilePsnState[0] > 1) {
            reportPacketLoss(sourceAddress);
            return;
        }
        if (mFilePsnState[1] % 100 == 0) {
            LogUtils.i(TAG, "parseFileNotify psn [%d]", mFilePsnState[1]);
        }
        mFilePsnState[0] = data[3];
        mFilePsnState[1] += 1;
        System.arraycopy(data, 4, fileData, 0, data.length - 4);
        for (ResultCallback<byte[]> callback : mAllFileDataListeners) {
            callback.onResult(sourceAddress, fileData);
        }
    }

    private void parseFileParams(String sourceAddress, byte[] data) {
        LogUtils.i(TAG, "parseFileParams: %s", Arrays.toString(data));
        FileParams params = new FileParams();
        ByteArrayUtils.parseTlv(data, 2, (type, length, value) ->
                parseFileParamsField(params, type, length, value));
        LogUtils.i(TAG, "parseFileParams result: %s", params.toString());
        for (ResultCallback<FileParams> callback : mAllFileParamsListeners) {
            callback.onResult(sourceAddress, params);
        }
    }

    private void parseFileRequestResult(String sourceAddress, byte[] data) {
        FileRequestResult fileRequestResult = new FileRequestResult();
        ByteArrayUtils.parseTlv(data, 2, (type, length, value) ->
                parseFileRequestField(fileRequestResult, type, length, value));
        mAllFileRequestOkFlags.put(sourceAddress,
                fileRequestResult.getErrorCode() == 100000);
        if (fileRequestResult.getErrorCode() == 100000) {
            mFilePsnState[0] = 0;
            mFilePsnState[1] = 0;
            mAllPacketLossFlags.put(sourceAddress, false);
        }
        for (ResultCallback<Integer> callback : mAllRequestResultListeners) {
            callback.onResult(sourceAddress, fileRequestResult.getErrorCode());
        }
        LogUtils.i(TAG, "parseFileQuest result: %s", fileRequestResult);
    }

    /**
     * Parse HeadsetInBoxBean
     *
     * @param data CMD byte[]
     * @return HeadsetInBoxBean
     */
    public static HeadsetInBoxBean parseHeadsetInBoxBean(byte[] data) {
        HeadsetInBoxBean headsetInBoxBean = new HeadsetInBoxBean();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] data) {
                if (length != 1) {
                    return;
                }
                switch (type) {
                    case 0x01:
                        headsetInBoxBean.setLeftWear(data[0] == (byte) 0x01);
                        break;
                    case 0x02:
                        headsetInBoxBean.setRightWear(data[0] == (byte) 0x01);
                        break;
                    case 0x03:
                        headsetInBoxBean.setLeftInTheBox(data[0] == (byte) 0x01);
                        break;
                    case 0x04:
                        headsetInBoxBean.setRightInTheBox(data[0] == (byte) 0x01);
                        break;
                    default:
                        break;
                }
            }
        });
        return headsetInBoxBean;
    }

    /**
     * Parse PDL device list
     *
     * @param sourceAddress sourceAddress
     * @param data          CMD byte[]
     */
    private void parsePdlDeviceList(String sourceAddress, byte[] data) {
        DeviceState2 pdlDeviceInfo = ProtocolCommands.parseDevicesBondedResult(data);
        LogUtils.d(TAG, "parsePdlDeviceList pdlDeviceInfo = "
                + BluetoothUtils.convertMac(pdlDeviceInfo.getText()) + " " + pdlDeviceInfo.getName());
        if (mPdlDeviceListener != null) {
            mPdlDeviceListener.onResult(sourceAddress, pdlDeviceInfo);
        }
    }

    /**
     * 添加主次设备连接回调.
     */
    public void addSubEarbudConnectListener(@NonNull ResultCallback<Integer> listener) {
        mAllSubEarbudConnectListeners.add(listener);
    }

    /**
     * 添加触摸单双击回调.
     */
    public void addTouchTapListener(@NonNull ResultCallback<Boolean> listener) {
        mAllTouchTapListeners.add(listener);
    }

    /**
     * 添加耳机入盒状态回调.
     */
    public void addInBoxListener(@NonNull ResultCallback<Boolean> listener) {
        mAllInBoxListeners.add(listener);
    }

    /**
     * 取消数据请求.
     */
    public void cancelFileData(String sourceAddress, String fileName, IResultListener iResultListener) {
        if (TextUtils.isEmpty(fileName)) {
            LogUtils.e(TAG, "[%s] cancelFileDataRequest fail: empty fileName",
                    BluetoothUtils.convertMac(sourceAddress));
            return;
        }
        byte[] fileNameData = fileName.getBytes(StandardCharsets.US_ASCII);
        byte[] cancelRequest = ByteArrayUtils.concat(new byte[]{}, fileNameData);
        mMbbSender.sendCommandInternal(sourceAddress, cancelRequest, 3000, iResultListener);
        LogUtils.i(TAG, "%s cancelFileDataRequest send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(cancelRequest));
    }

    /**
     * 检测耳机是否在上下盒.
     */
    public void checkHeadsetInBox(String sourceAddress) {
        byte[] payload = {Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_WEARING_STATUS};
        mMbbSender.sendRaw(sourceAddress, payload);
        LogUtils.d(TAG, BluetoothUtils.convertMac(sourceAddress) + " checkHeadsetInBox send "
                + Arrays.toString(payload));
    }

    /**
     * 删除所有文件
     *
     * @param sourceAddress sourceAddress
     */
    public void deleteAllFile(String sourceAddress) {
        byte[] payload = recordCommand(5);
        mMbbSender.sendRaw(sourceAddress, payload);
        LogUtils.i(TAG, "%s deleteAllFile send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(payload));
    }

    /**
     * 删除指定文件.
     *
     * @param fileName 指定文件.
     */
    public void deleteRecordFile(String sourceAddress, String fileName) {
        byte[] nameBytes = fileName.getBytes(StandardCharsets.US_ASCII);
        byte[] payload = recordHeader(4, 68);
        if (nameBytes.length < 68) {
            int zeroLen = 68 - nameBytes.length;
            byte[] zeroBytes = new byte[zeroLen];
            nameBytes = ByteArrayUtils.concat(nameBytes, zeroBytes);
        }
        byte[] deleteFileNameCommand = ByteArrayUtils.concat(payload, nameBytes);
        mMbbSender.sendRaw(sourceAddress, deleteFileNameCommand);
        LogUtils.i(TAG, "%s deleteRecordFile: %s send %s", BluetoothUtils.convertMac(sourceAddress),
                fileName, Arrays.toString(deleteFileNameCommand));
    }

    /**
     * 暂停录音.
     */
    public void pauseRecord(String sourceAddress) {
        byte[] pauseCommand = buildStateCommand(EarbudsRecordState.PAUSE);
        mMbbSender.sendRaw(sourceAddress, pauseCommand);
        LogUtils.i(TAG, "%s pauseRecord send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(pauseCommand));
    }

    /**
     * 请求文件信息.
     *
     * @param fileName filename
     */
    public void getFileInfo(String sourceAddress, String fileName) {
        byte[] nameBytes = fileName.getBytes(StandardCharsets.US_ASCII);
        byte[] payload = new byte[]{};

        // command
        byte[] command = new byte[]{Command.SERVICE_ID_MANAGEMENT_SERVICE, Command.COMMAND_ID_LOG_FILE_CHECK, 1};
        // file = length + data
        byte[] fileNameCommand =
                ByteArrayUtils.concat(command, new byte[]{(byte) nameBytes.length});
        // + fileName
        byte[] getFileCommand = ByteArrayUtils.concat(fileNameCommand, nameBytes);
        // protocol
        byte[] fileInfoCommand = ByteArrayUtils.concat(getFileCommand, payload);
        mMbbSender.sendRaw(sourceAddress, fileInfoCommand);
        LogUtils.i(TAG, "%s getFileInfo: %s send %s", BluetoothUtils.convertMac(sourceAddress),
                fileName, Arrays.toString(fileInfoCommand));
    }

    /**
     * 请求文件参数.
     */
    public void queryFileParams(String sourceAddress) {
        byte[] payload = fileCommand(Command.COMMAND_ID_LOG_PARAMS);
        mMbbSender.sendRaw(sourceAddress, payload);
        LogUtils.i(TAG, "%s queryFileParams send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(payload));
    }

    /**
     * 获取剩余录音时长.
     */
    public RemainRecordTime getRemainRecordTime(@NonNull String deviceMac) {
        return mRemainRecordTimes.get(deviceMac);
    }

    /**
     * 查询PDL列表.
     *
     * @param sourceAddress sourceAddress
     */
    public void queryPdlDeviceList(String sourceAddress) {
        byte[] payload = {Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_DEVICES_BONDED};
        mMbbSender.sendRaw(sourceAddress, payload);
        LogUtils.d(TAG, BluetoothUtils.convertMac(sourceAddress) + " queryPdlDeviceList send "
                + Arrays.toString(payload));
    }

    /**
     * 查询内盒按钮开关状态
     *
     * @param sourceAddress sourceAddress
     */
    public void getChargingCaseButton(String sourceAddress) {
        // 查询内盒按钮开关状态
        MbbAbilityCache.getInstance().sendSwitchState(sourceAddress,
                FeatureMbbState.CHARGING_CASE_GESTURE_SETTINGS);
        LogUtils.d(TAG, BluetoothUtils.convertMac(sourceAddress) + " getChargingCaseButton send "
                + Arrays.toString(FeatureMbbState.CHARGING_CASE_GESTURE_SETTINGS.getSwitchMbb()));
    }

    /**
     * 查询录音文件列表.
     */
    public void queryRecordFileList(String sourceAddress) {
        resetFileState(sourceAddress);
        byte[] payload = fileCommand(Command.COMMAND_ID_LOG_LIST);
        mMbbSender.sendRaw(sourceAddress, payload);
        LogUtils.i(TAG, "%s queryRecordFileList send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(payload));
    }

    /**
     * 查询录音状态.
     */
    public void queryRecordState(String sourceAddress) {
        byte[] payload = recordCommand(3);
        mMbbSender.sendRaw(sourceAddress, payload);
        LogUtils.i(TAG, "%s queryRecordState send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(payload));
    }

    /**
     * 查询录音、文件传输剩余时间.
     */
    public void queryRecordTime(String sourceAddress) {
        byte[] payload = recordCommand(7);
        mMbbSender.sendRaw(sourceAddress, payload);
        LogUtils.i(TAG, "%s queryRecordTime send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(payload));
    }

    /**
     * 获取优先设备.
     */
    public EarbudsSide getPriorityRequestSide(String deviceMac) {
        EarbudsSide side = mPrioritySides.get(deviceMac);
        LogUtils.i(TAG, "[%s] getPriorityRequestSide = [%s]", BluetoothUtils.convertMac(deviceMac),
                side);
        if (side == null || side == EarbudsSide.UNKNOWN) {
            return EarbudsSide.RIGHT;
        }
        return side;
    }

    /**
     * 查询沉默反馈.
     */
    public void querySilentFeedback(String sourceAddress) {
        byte[] payload = recordCommand(2);
        mMbbSender.sendRaw(sourceAddress, payload);
        LogUtils.i(TAG, "%s querySilentFeedback send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(payload));
    }

    /**
     * 获取双击状态.
     */
    public void getTouchTapTwice(String sourceAddress) {
        byte[] payload = {Command.SERVICE_ID_DEVICE_MANAGEMENT, Command.COMMAND_ID_GET_DOUBLE_CLICK_FUNCTION, 4, 0};
        mMbbSender.sendRaw(sourceAddress, payload);
        LogUtils.i(TAG, "%s getTouchTapTwice send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(payload));
    }

    /**
     * 删除沉默回调.
     */
    public void removeSilentMacListener(@NonNull ResultCallback<String> listener) {
        mAllSilentMacListeners.remove(listener);
    }

    /**
     * 删除内盒按钮监听.
     */
    public void removeChargingCaseButtonListener(@NonNull ResultCallback<Boolean> listener) {
        mAllChargingCaseButtonListeners.remove(listener);
    }

    /**
     * Remove the request result listener.
     */
    public void removeRequestResultListener(@NonNull ResultCallback<Integer> listener) {
        mAllRequestResultListeners.remove(listener);
    }

    /**
     * 删除失败重录监听.
     */
    public void removeErrorRetryListener(@NonNull ResultCallback<Integer> listener) {
        mAllErrorRetryListeners.remove(listener);
    }

    /**
     * Judge state code.
     */
    public boolean isStateReady(String sourceAddress) {
        return getStateCode(sourceAddress) == 200001;
    }

    /**
     * 删除文件数据监听.
     */
    public void removeFileDataListener(@NonNull ResultCallback<byte[]> listener) {
        mAllFileDataListeners.remove(listener);
    }

    /**
     * Remove file info callback.
     */
    public void removeFileInfoListener(@NonNull ResultCallback<FileInfo> listener) {
        mAllFileInfoListeners.remove(listener);
    }

    /**
     * Remove file params callback.
     */
    public void removeFileParamsListener(@NonNull ResultCallback<FileParams> listener) {
        mAllFileParamsListeners.remove(listener);
    }

    /**
     * 删除丢包回调.
     */
    public void removePacketLossListener(@NonNull ResultCallback<Integer> listener) {
        mAllPacketLossListeners.remove(listener);
    }

    /**
     * Remove file list callback.
     */
    public void removeFileListListener(@NonNull ResultCallback<List<EarbudsRecordInfo>> listener) {
        mAllFileList.remove(listener);
    }

    /**
     * Remove record state callback.
     */
    public void removeRecordStateListener(@NonNull ResultCallback<RecordInfo> listener) {
        mAllRecordStateListeners.remove(listener);
    }

    /**
     * Remove remain time.
     */
    public void removeRemainTimeListener(@NonNull ResultCallback<RemainRecordTime> listener) {
        mAllRemainTimeListeners.remove(listener);
    }

    /**
     * 删除沉默反馈回调.
     */
    public void removeSilentFeedbackListener(@NonNull ResultCallback<Boolean> listener) {
        mAllSilentFeedbackListeners.remove(listener);
    }

    /**
     * 删除主从仓连接监听.
     */
    public void removeSubEarbudConnectListener(@NonNull ResultCallback<Integer> listener) {
        mAllSubEarbudConnectListeners.remove(listener);
    }

    /**
     * 删除触摸监听.
     */
    public void removeTouchTapListener(@NonNull ResultCallback<Boolean> listener) {
        mAllTouchTapListeners.remove(listener);
    }

    /**
     * 删除内外盒监听.
     */
    public void removeInBoxListener(@NonNull ResultCallback<Boolean> listener) {
        mAllInBoxListeners.remove(listener);
    }

    /**
     * 申请文件请求.
     *
     * @param fileName 文件名.
     * @param size     文件大小.
     */
    public void requestFileData(String sourceAddress, String fileName, int offset, int size,
            byte[] crc) {
        byte[] nameBytes = fileName.getBytes(StandardCharsets.US_ASCII);
        byte[] fileCommandBytes = new byte[]{Command.SERVICE_ID_MANAGEMENT_SERVICE, Command.COMMAND_ID_LOG_FILE_REQUEST, 1,
                (byte) nameBytes.length};

        fileCommandBytes = ByteArrayUtils.concat(fileCommandBytes, nameBytes);
        // + offset
        byte[] offsetBytes = ByteArrayUtils.intToBytes(offset);
        fileCommandBytes = ByteArrayUtils.concat(fileCommandBytes,
                new byte[]{2, (byte) offsetBytes.length});
        fileCommandBytes = ByteArrayUtils.concat(fileCommandBytes, offsetBytes);

        // + length
        byte[] sizeBytes = ByteArrayUtils.intToBytes(size);
        fileCommandBytes = ByteArrayUtils.concat(fileCommandBytes,
                new byte[]{3, (byte) sizeBytes.length});
        fileCommandBytes = ByteArrayUtils.concat(fileCommandBytes, sizeBytes);

        // + crc
        if (crc != null && crc.length > 0) {
            fileCommandBytes = ByteArrayUtils.concat(fileCommandBytes,
                    ByteArrayUtils.concat(new byte[]{4, (byte) crc.length}, crc));
        }

        byte[] payload = new byte[]{};
        fileCommandBytes = ByteArrayUtils.concat(fileCommandBytes, payload);
        mMbbSender.sendRaw(sourceAddress, fileCommandBytes);
        LogUtils.i(TAG, "%s requestFileData send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(fileCommandBytes));
    }

    /**
     * 设置停止录音回调.
     */
    public void setRecordStopListener(ResultCallback<EarbudsRecordInfo> listener) {
        mRecordStopListener = listener;
    }

    /**
     * 设置自动传输设备.
     *
     * @param autoTransferMac target device mac
     */
    public void setAutoTransferDevice(String sourceAddress, String autoTransferMac) {
        if (!BluetoothUtils.checkMac(sourceAddress) || !BluetoothUtils.checkMac(autoTransferMac)) {
            return;
        }

        byte[] command = recordHeader(6, 6);
        // mac_6
        byte[] bluetoothMac = ByteConvertUtil.hexStringToBytes(autoTransferMac.replace(":", ""));

        byte[] setAutoTransferDeviceCommand = ByteArrayUtils.concat(command, bluetoothMac);
        mMbbSender.sendRaw(sourceAddress, setAutoTransferDeviceCommand);
        LogUtils.d(TAG, BluetoothUtils.convertMac(sourceAddress) + " setAutoTransferDevice send "
                + Arrays.toString(setAutoTransferDeviceCommand));
    }

    /**
     * 设置内盒按钮开关.
     *
     * @param sourceAddress sourceAddress
     * @param enable        true开，false关
     */
    public void setChargingCaseButton(String sourceAddress, boolean enable) {
        // 设置内盒按钮开关
        int open = enable ? 1 : 0;
        MbbAbilityCache.getInstance().setFeatureSwitch(sourceAddress,
                FeatureMbbState.CHARGING_CASE_GESTURE_SETTINGS, open);
        LogUtils.d(TAG, BluetoothUtils.convertMac(sourceAddress) + " setChargingCaseButton send "
                + Arrays.toString(FeatureMbbState.CHARGING_CASE_GESTURE_SETTINGS.setSwitchMbb(open)));
    }

    /**
     * 设置文件删除回调.
     */
    public void setDeleteFileListener(ResultCallback<String> listener) {
        mDeleteFileListener = listener;
    }

    /**
     * 设置PDL列表监听.
     */
    public void setPdlDeviceListener(@NonNull ResultCallback<DeviceState2> listener) {
        mPdlDeviceListener = listener;
    }

    /**
     * 添加沉默回调.
     */
    public void addSilentMacListener(@NonNull ResultCallback<String> listener) {
        mAllSilentMacListeners.add(listener);
    }

    /**
     * Set error code listener.
     */
    public void setErrorCodeListener(ResultCallback<Integer> listener) {
        mErrorCodeListener = listener;
    }

    /**
     * 添加内盒按钮监听.
     */
    public void addChargingCaseButtonListener(@NonNull ResultCallback<Boolean> listener) {
        mAllChargingCaseButtonListeners.add(listener);
    }

    /**
     * 设置沉默反馈引导.
     *
     * @param open true open.
     */
    public void setSilentFeedback(String sourceAddress, boolean open) {
        byte[] payload = recordCommand(2, (byte) (open ? 1 : 0));
        mMbbSender.sendRaw(sourceAddress, payload);
        LogUtils.i(TAG, "%s setSilentFeedback send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(payload));
    }

    /**
     * Add request result listener.
     */
    public void addRequestResultListener(@NonNull ResultCallback<Integer> listener) {
        mAllRequestResultListeners.add(listener);
    }

    /**
     * 设置双击状态.
     */
    public void setTouchTapTwice(String sourceAddress, boolean open) {
        byte[] payload = new byte[]{};
        byte[] setTouchTapCommand = new byte[]{1, 31, 4, 1, (byte) (open ? 21 : 0)};
        mMbbSender.sendRaw(sourceAddress, setTouchTapCommand);
        mMbbSender.sendRaw(sourceAddress, payload);
        LogUtils.d(TAG, BluetoothUtils.convertMac(sourceAddress) + " setTouchTapTwice send "
                + Arrays.toString(setTouchTapCommand));
        LogUtils.d(TAG, BluetoothUtils.convertMac(sourceAddress) + " setTouchTapTwice send "
                + Arrays.toString(payload));
    }

    public void addErrorRetryListener(@NonNull ResultCallback<Integer> listener) {
        mAllErrorRetryListeners.add(listener);
    }

    /**
     * 发送开始录音指令.
     */
    public void startRecord(String sourceAddress) {
        byte[] startCommand = buildStateCommand(EarbudsRecordState.START);
        mMbbSender.sendRaw(sourceAddress, startCommand);
        LogUtils.i(TAG, "%s startRecord send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(startCommand));
    }

    /**
     * Add file data callback.
     */
    public void addFileDataListener(@NonNull ResultCallback<byte[]> listener) {
        mAllFileDataListeners.add(listener);
    }

    /**
     * 停止自动传输.
     */
    public void stopAutoTransfer(String sourceAddress) {
        byte[] payload = new byte[]{};
        mMbbSender.sendRaw(sourceAddress, payload);
        LogUtils.i(TAG, "%s stopAutoTransfer send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(payload));
    }

    /**
     * Add file info callback.
     */
    public void addFileInfoListener(@NonNull ResultCallback<FileInfo> listener) {
        mAllFileInfoListeners.add(listener);
    }

    /**
     * Stop record
     */
    public void stopRecord(String sourceAddress) {
        byte[] stopCommand = buildStateCommand(EarbudsRecordState.STOP);
        mMbbSender.sendRaw(sourceAddress, stopCommand);
        LogUtils.i(TAG, "%s stopRecord send %s", BluetoothUtils.convertMac(sourceAddress),
                Arrays.toString(stopCommand));
    }

    /**
     * Add file params callback.
     */
    public void addFileParamsListener(@NonNull ResultCallback<FileParams> listener) {
        mAllFileParamsListeners.add(listener);
    }

    /**
     * Add packet loss listener.
     */
    public void addPacketLossListener(@NonNull ResultCallback<Integer> listener) {
        mAllPacketLossListeners.add(listener);
    }

    /**
     * Add file list callback
     */
    public void addFileListListener(@NonNull ResultCallback<List<EarbudsRecordInfo>> listener) {
        mAllFileList.add(listener);
    }

    /**
     * Add record state callback.
     */
    public void addRecordStateListener(@NonNull ResultCallback<RecordInfo> listener) {
        mAllRecordStateListeners.add(listener);
    }

    /**
     * Add remain time callback.
     */
    public void addRemainTimeListener(@NonNull ResultCallback<RemainRecordTime> listener) {
        mAllRemainTimeListeners.add(listener);
    }

    /**
     * Add silent feedback listener.
     */
    public void addSilentFeedbackListener(@NonNull ResultCallback<Boolean> listener) {
        mAllSilentFeedbackListeners.add(listener);
    }

    private enum SingletonHolder {
        /**
         * Singleton
         */
        SINGLETON;

        private final RecordCmdApi mRecordCmdApi = new RecordCmdApi();

        public RecordCmdApi getInstance() {
            return mRecordCmdApi;
        }
    }
}
