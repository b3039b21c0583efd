/*
 * Drives the prompt-tone settings screen for one connected headset. It asks the model for the
 * device's protocol type, then loads the supported system tones from a JSON config and queries the
 * device's feature state, posting results to the view on the main thread. The state field records
 * which request is in flight, so onFeatureChanged handles each feature-state reply according to
 * that state. When a tone must be pushed, the file is packed into packageData and sent in packets
 * over MbbCommand in answer to device messages that arrive through onDeviceEvent, using one of two
 * framings chosen by protocolType 1 or 2. A periodic check aborts a push when the device stays
 * silent too long, and finished or failed pushes are reported as a JSON analytics event.
 */
package calrevel;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.prompttone.R;
import com.huawei.audiodevicekit.prompttone.bean.ChargingBean;
import com.huawei.audiodevicekit.prompttone.bean.HeadSetInBoxBean;
import com.huawei.audiodevicekit.prompttone.bean.CalreVelBean;
import com.huawei.audiodevicekit.prompttone.bean.SystemCalreVelBean;
import com.huawei.audiodevicekit.prompttone.bean.ToneConfigBean;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.JsonFileUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libappresource.bean.ProductConfig;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.renvarel.SoundSettingsPresenter;
import app.renvarel.SystemCalreVelView;
import datasend.ReceiveDataEvent;
import disposable.ClearCountdownSubscription;
import app.prompt.StatusListener;
import model.PromptToneModel;
import model.PromptToneModelImpl;
import app.mvp.base.BaseMvpPresenter;
import app.jalrevio.DeviceStatusParser;
import app.jalrevio.CalreVelParser;
import app.tone.ToneTaskState;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import app.audio.prompt.CalreVelUtil;
import app.audio.prompt.RbtPackageUtil;

public class CalreVelPresenter extends BaseMvpPresenter<SystemCalreVelView, PromptToneModel> implements SoundSettingsPresenter, PromptToneModel.ModelListener {
    private static final String TAG = "CalreVelPresenter";
    /**
     * Tone id from the latest feature state, -1 until the first one arrives. getVolume returns it,
     * and buildToneKey puts it in the key while a download is being set up.
     */
    private int toneId = -1;
    /**
     * Status code from resolveToneStatus for the latest feature state. getMaxVolume returns it,
     * and reportToneResult derives the reported type and name from it.
     */
    private int toneStatus = 0;
    private ToneTaskState state;
    //设备mac地址
    private String deviceMac;
    //协议类型
    private int protocolType;
    /**
     * Packet size the device gave in a type 2 message under protocol 2. It is copied into later
     * type 3 packet requests before packageData is sliced.
     */
    private int packetSize = 0;
    //包数据
    private byte[] packageData;
    //文件大小
    private long fileLength;
    //push时间
    private long startTime;
    /**
     * Periodic timeout check that runs while a push is active. It is null when not running, and
     * startCheckTimer will not start a second one while it is set.
     */
    private ClearCountdownSubscription checkTimer;
    /**
     * Cached text of the resource file size in MB. getTitle fills it only when the size exceeds 1
     * MB.
     */
    private String fileSizeText;
    /**
     * Time of the last device message that advanced a push; checkTimeout measures silence from it.
     */
    private long lastActiveTime;
    /**
     * Position passed to buildToneKey while state is SET_TONE_ID_DOWNLOAD. getProgress returns it,
     * and showErrorTone reports it as the tone name.
     */
    private int toneIndex;
    /**
     * Set by showToast and cleared by the first onProtocolResult, so later protocol results are
     * ignored until the next showToast.
     */
    private boolean queryPending = false;

    @Override
    public void showLoading() {
        // Device messages for deviceMac are routed to onDeviceEvent under this TAG until onCancel
        // unregisters the same key.
        BluetoothDeviceManager.getInstance().registerNotifyListener(deviceMac, TAG, this::onDeviceEvent);
    }

    public void subscribeSystemTones() {
        CalreVelUtil.loadToneConfig(this::loadSystemTones);
    }

    @Override
    public void hideLoading() {
        // Start of the push timing; reportToneResult turns the elapsed milliseconds into whole
        // seconds for the cost field.
        startTime = System.currentTimeMillis();
    }

    /**
     * Reads the tone configuration file and keeps the tones supported by the given device model.
     */
    public List<SystemCalreVelBean> parseSystemTones(String toneConfigPath, String deviceModelId) {
        String json = JsonFileUtils.readFile(toneConfigPath);
        // A missing or empty file yields an empty list rather than null, so callers can always
        // show the result.
        if (TextUtils.isEmpty(json)) {
            LogUtils.i(TAG, " json is null");
            return new ArrayList<SystemCalreVelBean>();
        }
        ToneConfigBean toneConfigBean = null;
        try {
            // A syntax error leaves toneConfigBean null, so the method falls through to the empty
            // list at the end.
            toneConfigBean = GsonUtils.jsonToObj(json, ToneConfigBean.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, " getSystemToneData JsonSyntaxException");
        }

        if (null != toneConfigBean && toneConfigBean.getData() != null) {
            List<SystemCalreVelBean> systemCalreVelBeanList = new ArrayList<>();
            String dirPath = CalreVelUtil.getToneDirPath();
            for (SystemCalreVelBean systemToneData : toneConfigBean.getData()) {
                // An entry is dropped only when it lists devices, the model id is known, and the
                // list lacks that id; all other entries are kept.
                if (systemToneData.getSupportDevice() == null
                        || systemToneData.getSupportDevice().isEmpty()
                        || TextUtils.isEmpty(deviceModelId)
                        || systemToneData.getSupportDevice().contains(deviceModelId)) {
                    // The entry with id 0 has its zhCn text wrapped in the
                    // unpacking_prompt_default_new string. This is skipped when the view is gone,
                    // which leaves the text as read.
                    if (systemToneData.getId() == 0 && !isViewInvalid()) {
                        systemToneData.setZhCn(String.format(getView().getContext().getResources().getString(R.string.unpacking_prompt_default_new),
                                systemToneData.getZhCn()));
                    }
                    try {
                        // The audio file is expected at the tone directory under name plus .pcm.
                        // If resolving the canonical path fails, the entry is still added with its
                        // file path left as parsed.
                        systemToneData.setFilePath(new File(dirPath, systemToneData.getName() + ".pcm").getCanonicalPath());
                    } catch (IOException e) {
                        LogUtils.e(TAG, e.toString());
                    }
                    systemCalreVelBeanList.add(systemToneData);
                } else {
                    // getSupportDevice() is non-null here because the branch above takes the null
                    // case.
                    LogUtils.i(TAG, " getSystemToneData SupportDevice：%s, Name：%s", systemToneData.getSupportDevice().toString(), systemToneData.getName());
                }
            }
            return systemCalreVelBeanList;
        }
        LogUtils.i(TAG, " getSystemToneData or toneConfigBean.getData() is null");
        return new ArrayList<>();
    }


    /**
     * Builds the key sent with setToneConfig: the phone's Bluetooth address without colons,
     * followed by four uppercase hex digits. While state is SET_TONE_ID_DOWNLOAD, the digits come
     * from the toneId field and the argument is stored in toneIndex. Otherwise the digits come
     * from the argument, so 26 gives a key ending in 001A.
     */
    public String buildToneKey(int finalBitPosition) {
        if (state == ToneTaskState.SET_TONE_ID_DOWNLOAD) {
            toneIndex = finalBitPosition;
            return getPhoneMac() + String.format("%04X", toneId);
        } else {
            return getPhoneMac() + String.format("%04X", finalBitPosition);
        }
    }

    @Override
    public void refreshList() {
        CalreVelUtil.downloadPromptTonesRes();
    }

    @Override
    public void onProtocolResult(boolean result, int protocolType) {
        // Only the reply to the query started by showToast is handled. The flag is cleared before
        // anything else, so a repeated callback returns here.
        if (!queryPending) {
            return;
        }
        queryPending = false;
        if (!isViewInvalid()) {
            // The view switch is enabled or disabled from the result even when result is false.
            // onDeviceEvent checks the same view flag before handling group 9 messages.
            ThreadUtils.runOnMain(() -> setSwitchEnabled(result));
        }
        if (!result) {
            return;
        }
        LogUtils.i(TAG, "protocolType %s", protocolType);
        // Stored before any transfer starts; the values 1 and 2 select the two packet framings and
        // message routes used later.
        this.protocolType = protocolType;
        // dismissDialog puts state in QUERY, so the coming feature-state reply goes to
        // handleQuery.
        dismissDialog();
        subscribeSystemTones();
        // When the tone config check starts, the view's tone is reset and the list is loaded
        // again. A failure is ignored and keeps the list loaded just above.
        CalreVelUtil.checkToneConfig(new StatusListener() {
            @Override
            public void onStart() {
                if (isViewInvalid()) {
                    return;
                }
                ThreadUtils.runOnMain(this::refreshTones);
            }

            private void refreshTones() {
                getView().resetTone();
                subscribeSystemTones();
            }

            @Override
            public void onFailure(String message) {
            }

        });
    }

    @Override
    public void clearSelection() {
        // Downloads the tone resource with index 0. Progress goes to the view's tone index, and
        // the tone is reset on start.
        CalreVelUtil.downloadToneResource(0, new StatusListener() {
            @Override
            public void onProgress(int progress) {
                if (isViewInvalid()) {
                    return;
                }
                ThreadUtils.runOnMain(() -> updateProgress(progress));
            }

            private void updateProgress(int progress) {
                getView().setToneIndex(progress);
            }

            @Override
            public void onStart() {
                if (isViewInvalid()) {
                    return;
                }
                ThreadUtils.runOnMain(this::resetTones);
            }

            private void resetTones() {
                getView().resetTone();
            }

            @Override
            public void onFailure(String message) {
                // Only a failure without a message clears the tone list; a failure that carries a
                // message leaves the list as it is.
                if (!TextUtils.isEmpty(message)) {
                    return;
                }
                if (isViewInvalid()) {
                    return;
                }
                ThreadUtils.runOnMain(this::clearTones);
            }

            private void clearTones() {
                getView().clearToneList();
            }
        });
    }

    private void updateToneState(int sex, boolean noDownload) {
        // TONE_ID_DOWNLOAD_SUCCESS is kept so the pending feature-state reply is still reported as
        // a finished push. Otherwise noDownload picks between the no-download and download paths.
        if (state == ToneTaskState.TONE_ID_DOWNLOAD_SUCCESS) {
            return;
        }
        if (noDownload) {
            state = ToneTaskState.SET_TONE_ID_NO_DOWNLOAD;
        } else {
            state = ToneTaskState.SET_TONE_ID_DOWNLOAD;
        }
    }

    @Override
    public int getVolume() {
        return toneId;
    }

    @Override
    public void resetDefaults() {
        // Sends the head-set query built by DeviceStatusParser; onDeviceEvent parses in-box status
        // under group 43, code 37.
        MbbCommand.getInstance().sendRaw(deviceMac, DeviceStatusParser.buildHeadSetQuery());
    }

    @Override
    public void setToneConfig(int switchState, int volume, int toneId, int select) {
        // SET_SWITCH_VOL is set first, so buildToneKey uses the toneId argument (5 gives a key
        // ending in 0005). The feature-state reply then only refreshes the switches and returns
        // state to IDLE.
        state = ToneTaskState.SET_SWITCH_VOL;
        String key = buildToneKey(toneId);
        getModel().setToneConfig(deviceMac, switchState, volume, key, select);
    }

    public void sendApplicationCommand() {
        // State leaves SET_TONE_ID_DOWNLOAD here, so later buildToneKey calls use their argument
        // instead of the toneId field.
        state = ToneTaskState.DOWNLOAD_APPLICATION;
        byte[] application;
        if (protocolType == 2) {
            // Protocol 2 needs the package length up front, so the file is packed now with four
            // zero bytes as mcuType. handleUnpackingResult packs it again with the device's
            // mcuType.
            loadFileData(new byte[]{0x00, 0x00, 0x00, 0x00});
            if (packageData == null || packageData.length < 1) {
                LogUtils.w(TAG, "pbtPackageNumber is null or pbtPackageNumber.length 0");
                return;
            }
            application = CalreVelParser.buildIndexedRequest(packageData.length);
        } else {
            application = CalreVelParser.buildBinTransferCommand();
        }
        LogUtils.i(TAG, "receiveDataEvent.sendMbb() :%s,  sendMbb:%s ", ByteConvertUtil.bytesToHexString(application), Arrays.toString(application));
        MbbCommand.getInstance().sendRaw(deviceMac, application);
        // The timeout check starts only after the request is sent. If protocol 2 has no package,
        // the method returns above without sending anything or starting the check.
        startCheckTimer();
    }

    @Override
    public void dismissDialog() {
        state = ToneTaskState.QUERY;
        // QUERY makes the next feature-state reply go through handleQuery.
        getModel().queryFeatureState(deviceMac);
    }

    @Override
    public void setPosition(int volume, int offset, int toneId, boolean noDownload) {
        // After this call state is SET_TONE_ID_DOWNLOAD, SET_TONE_ID_NO_DOWNLOAD, or
        // TONE_ID_DOWNLOAD_SUCCESS if a push has just finished.
        updateToneState(offset, noDownload);
        // The key is built after the state update. In the download case this call also stores
        // offset in toneIndex, and the key itself is not sent.
        String toneKey = buildToneKey(offset);
        if (state == ToneTaskState.SET_TONE_ID_DOWNLOAD) {
            // The download path starts the file transfer instead of setting the config. The config
            // is set once the device answers with success in handleUnpackingResult.
            sendApplicationCommand();
        } else {
            int count;
            if (state != ToneTaskState.SET_TONE_ID_NO_DOWNLOAD || noDownload) {
                count = toneId;
            } else {
                count = 1;
            }

            // Sends the switch as on (1), with the given volume, the key and the chosen count as
            // the select value.
            getModel().setToneConfig(deviceMac, 1, volume, toneKey, count);
        }
    }

    @Override
    public void onCancel() {
        // Undoes showLoading and showToast: device messages stop, the model is released and any
        // timeout check is cancelled.
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(deviceMac, TAG);
        getModel().release();
        stopCheckTimer();
    }


    @Override
    public void showToast(String mac) {
        // Starts a session. The MAC is stored for every later send and filter, and the pending
        // flag lets onProtocolResult act on the reply to this query.
        deviceMac = mac;
        queryPending = true;
        getModel().init();
        getModel().queryProtocolType(mac);
    }

    @Override
    public void onFeatureChanged(FeatureState featureState) {
        if (featureState == null) {
            LogUtils.e(TAG, "onFeatureSwitch featureKey is null");
            return;
        }
        // State and FunctionOne count as on only when they equal 1; any other value counts as off.
        boolean isSelected = featureState.getState() == 1;
        boolean functionValue = featureState.getFunctionOne() == 1;
        int toneType = featureState.getSelect();
        toneId = featureState.getToneId();
        LogUtils.i(TAG, "mToneId: %s, mMbbStatus %s", toneId, state);
        // Computed before the switch so every branch, and getMaxVolume, sees the status of this
        // reply.
        toneStatus = resolveToneStatus(featureState.getToneDeviceId(), toneType, toneId);
        switch (state) {
            case IDLE://空闲
                sendFeatureSwitch(isSelected, functionValue, featureState.getFunctionTwo());
                // In IDLE both the switches and the tone progress are refreshed, and
                // sendFeatureSwitch keeps state at IDLE.
                postProgress(toneId, toneStatus);
                break;
            case SET_SWITCH_VOL://设置提示音开关、音量
                sendFeatureSwitch(isSelected, functionValue, featureState.getFunctionTwo());
                break;
            case QUERY:
                // The fourth argument carries FunctionOne's raw value, which handleQuery passes on
                // as setToneConfig's switchState.
                handleQuery(isSelected, functionValue, featureState.getFunctionTwo(), featureState.getFunctionOne());
                break;
            case SET_TONE_ID_NO_DOWNLOAD:
                // A tone selected without download is reported with result 100000 and zero size
                // and cost. State stays SET_TONE_ID_NO_DOWNLOAD.
                postProgress(toneId, toneStatus);
                reportToneResult(false, 100000, toneId);
                break;

            case TONE_ID_DOWNLOAD_SUCCESS:
                postProgress(toneId, toneStatus);
                // A finished push is reported with its file size and duration. State then returns
                // to IDLE, so later replies go through the IDLE branch.
                reportToneResult(true, 100000, toneId);
                state = ToneTaskState.IDLE;
                break;
            default:
                break;

        }
    }

    @Override
    public void setItemChecked(String status, boolean value) {
        getModel().setFeatureSwitch(status, value);
    }

    private void onDeviceEvent(ReceiveDataEvent receiveDataEvent) {
        // Messages from other devices are dropped before any parsing.
        if (!TextUtils.equals(deviceMac, receiveDataEvent.getSourceAddress())) {
            return;
        }
        // Protocol 2 transfer messages come in group 9. They are handled only while the view's
        // switch, set from the protocol result, is enabled, and type 0 messages are ignored.
        if (protocolType == 2 && receiveDataEvent.getGroup() == 9) {
            if (isViewInvalid()) {
                return;
            }
            if (!getView().isVibrateEnabled()) {
                return;
            }
            CalreVelBean calreVelBean = CalreVelParser.parseMessage(receiveDataEvent);
            if (calreVelBean.getUnpackingType() != 0) {
                handleUnpackingType(calreVelBean);
            }
        }
        // Group 43 carries the protocol 1 transfer frames (code -74), the in-box status (37) and
        // the charging data (-79).
        if (receiveDataEvent.getGroup() == 43) {
            switch (receiveDataEvent.getCode()) {
                case -74: {
                    if (protocolType == 1) {
                        handleUnpackingType(CalreVelParser.parseRawFrame(receiveDataEvent.getAppData()));
                    }
                }
                break;
                case 37: {
                    if (isViewInvalid()) {
                        return;
                    }
                    HeadSetInBoxBean headSetInBoxBean = DeviceStatusParser.parseHeadSetInBox(receiveDataEvent.getAppData());
                    // The bean is parsed now, but the in-box state reaches the view only 500 ms
                    // after the message.
                    ThreadUtils.runOnMainDelayed(() -> updateInBoxState(headSetInBoxBean), 500, TimeUnit.MILLISECONDS);
                }
                break;
                case -79: {// 返回耳机的电量
                    if (isViewInvalid()) {
                        return;
                    }
                    ChargingBean chargingBean = DeviceStatusParser.parseChargingBean(receiveDataEvent.getAppData());
                    ThreadUtils.runOnMain(() -> updateChargingState(chargingBean));
                }
                break;

                default:
                    break;

            }
        }
    }

    private void updateChargingState(ChargingBean chargingBean) {
        getView().setToneVolume(chargingBean.isSupport(), chargingBean.getState());
    }

    private void updateInBoxState(HeadSetInBoxBean headsetInBox) {
        // The tone control is enabled only when both earbuds are in the box.
        getView().setToneEnabled(headsetInBox.isLeftInTheBox() && headsetInBox.isRightInTheBox());
    }

    private void postMessage(String message) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnMain(() -> showMessage(message));
    }

    private void showMessage(String message) {
        getView().setToneName(message);
    }

    private void postProgress(int toneId, int toneStatus) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnMain(() -> notifyProgress(toneId, toneStatus));
    }

    @Override
    public int getMaxVolume() {
        return toneStatus;
    }

    @Override
    public String getTitle() {
        // A cached size is returned as is. Nothing in this class clears it, so the first formatted
        // value is kept for the life of the presenter.
        if (!TextUtils.isEmpty(fileSizeText)) {
            return fileSizeText;
        }
        ProductConfig.ResourceBean resourceBean = CalreVelUtil.getResourceBean("calreVel");
        double fileSize;
        if (resourceBean == null) {
            // Without a resource entry the title is "1" and nothing is cached, so a later call
            // tries again.
            return "1";
        } else {
            fileSize = resourceBean.getResourceFileSizeKb() / 1024d;
        }

        // Only sizes above 1 MB are formatted, with one decimal: 2560 KB gives 2.5 and the text
        // "2.5". At 1024 KB or less the cache stays empty and "1" is returned. DecimalFormat uses
        // the default locale's decimal separator.
        if (fileSize > 1) {
            DecimalFormat df = new DecimalFormat("#.0");
            fileSizeText = df.format(fileSize);
        }
        return TextUtils.isEmpty(fileSizeText) ? "1" : fileSizeText;
    }

    /**
     * 发送升级开始指令
     */
    private void sendHeaderPacket() {
        if (packageData == null || packageData.length < 1) {
            LogUtils.w(TAG, "pbtPackageNumber is null or pbtPackageNumber.length 0");
            return;
        }
        // Protocol 1 start command; it carries the total package length and 0 as its second
        // argument.
        byte[] oadCmd = CalreVelParser.buildSetCommand(packageData.length, 0);
        LogUtils.i(TAG, "sendMbb1:%s :%s", oadCmd.length, ByteConvertUtil.bytesToHexString(oadCmd));
        MbbCommand.getInstance().sendRaw(deviceMac, oadCmd);
    }

    /**
     * Protocol 2 data frame: 0xFF, the device's offset location bytes, one packet-number byte,
     * then length bytes of packageData from bytePosition, all wrapped by
     * CalreVelParser.wrapPayload. Unlike sendDataPacket, it carries no length field.
     */
    private void sendDataPacketV2(int bytePosition, int length, int packageNumber, byte[] location) {
        if (!isPacketRangeValid(bytePosition, length)) {
            return;
        }
        byte[] data = new byte[length];
        System.arraycopy(packageData, bytePosition, data, 0, length);
        byte[] bytes = ByteArrayUtils.concat(new byte[]{(byte) 0xFF}, location);
        // The (byte) cast keeps only the low eight bits of packageNumber.
        byte[] startNum = ByteArrayUtils.concat(new byte[]{(byte) packageNumber}, data);
        byte[] bytes1 = ByteArrayUtils.concat(bytes, startNum);
        byte[] oadCmd = CalreVelParser.wrapPayload(bytes1);
        LogUtils.i(TAG, "sendMbb:%s :%s", oadCmd.length, ByteConvertUtil.bytesToHexString(oadCmd));
        MbbCommand.getInstance().sendRaw(deviceMac, oadCmd);
    }

    /**
     * Accepts a slice only when packageData exists, length is between 0 and 1048576, and the slice
     * ends inside packageData. The end check is written as bytePosition > packageData.length -
     * length so no int sum can overflow. With 1000 bytes and length 200, position 800 passes and
     * 801 fails. A negative length from a clipped last packet is rejected here.
     */
    private boolean isPacketRangeValid(int bytePosition, int length) {
        if (packageData == null || length < 0 || length > 1048576) {
            LogUtils.e(TAG, "Data length is out of range : %d", length);
            return false;
        }
        if (bytePosition < 0 || bytePosition > packageData.length - length) {
            LogUtils.e(TAG, "Data position is out of range : %d", bytePosition);
            return false;
        }
        return true;
    }

    /**
     * Protocol 1 data frame: 0xFF, the offset location bytes, the data length converted by
     * RbtPackageUtil.intToHighLowBytes, the packet-number byte and the data, all wrapped by
     * CalreVelParser.buildPayload.
     */
    private void sendDataPacket(int bytePosition, int length, int packageNumber, byte[] location) {
        if (!isPacketRangeValid(bytePosition, length)) {
            return;
        }
        byte[] data = new byte[length];
        System.arraycopy(packageData, bytePosition, data, 0, length);
        byte[] bytes = ByteArrayUtils.concat(ByteArrayUtils.concat(new byte[]{((byte) 0xFF)}, location), RbtPackageUtil.intToHighLowBytes(data.length));
        byte[] startNum = ByteArrayUtils.concat(new byte[]{(byte) packageNumber}, data);
        byte[] bytes1 = ByteArrayUtils.concat(bytes, startNum);
        byte[] oadCmd = CalreVelParser.buildPayload(bytes1);
        LogUtils.i(TAG, "sendMbb:%s :%s", oadCmd.length, ByteConvertUtil.bytesToHexString(oadCmd));
        MbbCommand.getInstance().sendRaw(deviceMac, oadCmd);
    }


    private void startCheckTimer() {
        LogUtils.i(TAG, "startCheckTimer");
        // Only one check runs at a time; starting again while a check exists keeps the original
        // schedule.
        if (checkTimer != null) {
            return;
        }
        // Silence is counted from the moment the request goes out.
        lastActiveTime = System.currentTimeMillis();
        // The first check comes after 10 s, then one every 10 s.
        checkTimer = ThreadUtils.schedulePeriodically(10000L, this::checkTimeout, 10000L, TimeUnit.MILLISECONDS);
    }


    private void stopCheckTimer() {
        LogUtils.i(TAG, "stopCheckTimer ");
        if (checkTimer != null && !checkTimer.isDisposed()) {
            checkTimer.dispose();
            checkTimer = null;
        }
    }

    private void checkTimeout() {
        // A tick that was already queued when the timer was stopped does nothing.
        if (checkTimer == null || checkTimer.isDisposed()) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.i(TAG, "refreshTime time : %s  mTimeout: %s ", currentTimeMillis, lastActiveTime);
        // Silence must exceed 10 s strictly. Because ticks come every 10 s, a stalled push is
        // detected between 10 and 20 s after its last activity.
        if (currentTimeMillis - lastActiveTime > 10000L) {
            stopCheckTimer();
            // 109006 has no case in showErrorTone, so the generic failure text is shown. The state
            // query then brings the view back in line with the device.
            showErrorTone(109006);
            queryState();
        }
    }

    private void queryState() {
        // Same request as dismissDialog: the next feature-state reply goes to handleQuery.
        state = ToneTaskState.QUERY;
        getModel().queryFeatureState(deviceMac);
    }


    /**
     * Packs the file named by the view into packageData, with the given mcuType and the view's
     * summary as file name. fileLength keeps the raw file size for reporting. On any missing input
     * it returns early and leaves both fields as the previous call set them.
     */
    private void loadFileData(byte[] mcuType) {
        if (isViewInvalid()) {
            return;
        }
        String mFilePath = getView().getToneName();
        if (TextUtils.isEmpty(mFilePath)) {
            LogUtils.w(TAG, "mFilePath is null");
            return;
        }

        if (mcuType == null) {
            LogUtils.w(TAG, "mcuType is null");
            return;
        }
        String fileName = getView().getToneSummary();
        if (TextUtils.isEmpty(fileName)) {
            LogUtils.w(TAG, "fileName is null");
            return;
        }
        byte[] fileData = RbtPackageUtil.fileToByte(mFilePath);
        fileLength = fileData.length;
        packageData = RbtPackageUtil.buildRbtPackage(fileData, mcuType, fileName);
    }

    // 0: not selected, 1: built-in tone, 2: tone pushed from this phone, -1: tone pushed from another device
    private int resolveToneStatus(String deviceId, int select, int toneId) {
        int toneStatus;
        if (select == 0) {
            toneStatus = 0;
        } else {
            // Ids below 201 count as built-in. For example, toneId 205 gives 2 when deviceId
            // equals this phone's colon-free address and -1 otherwise, while select 0 gives 0
            // whatever the id.
            if (toneId < 201) {
                toneStatus = 1;
            } else {
                String localMac = getPhoneMac();
                if (TextUtils.equals(deviceId, localMac)) {
                    toneStatus = 2;
                } else {
                    toneStatus = -1;
                }
            }
        }
        return toneStatus;
    }

    /**
     * Sends one analytics event with five string fields under event id 61401004; JSON errors are
     * only logged.
     */
    private void reportToneResult(boolean isTransportFinish, int resultCode, int tone) {
        String type, name, size, result, cost;

        // Pushed tones (status 2 or -1) report type 1; built-in or unselected ones report type 0.
        if (toneStatus != 0 && toneStatus != 1) {
            type = String.valueOf(1);
        } else {
            type = String.valueOf(0);
        }

        // A successful report with no tone selected sends name 0 instead of the id.
        if (toneStatus == 0 && resultCode == 100000) {
            name = String.valueOf(0);
        } else {
            name = String.valueOf(tone);
        }
        // Size and cost are filled only for a finished transfer with a package loaded. Cost is
        // whole seconds since hideLoading, so 12500 ms gives 12.
        if (isTransportFinish && packageData != null) {
            size = String.valueOf(fileLength);
            result = String.valueOf(resultCode);
            cost = String.valueOf((System.currentTimeMillis() - startTime) / 1000);
        } else {
            size = 0 + "";
            result = String.valueOf(resultCode);
            cost = 0 + "";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("name", name);
            jsonObject.put("size", size);
            jsonObject.put("result", result);
            jsonObject.put("cost", cost);
            BiReportUtils.dotting("61401004", jsonObject.toString());
        } catch (JSONException exception) {
            LogUtils.e(TAG, "dotting JSONException");
        }
    }

    /**
     * Returns this phone's Bluetooth address with colons removed, or null when there is no adapter
     * or the address is empty.
     */
    private String getPhoneMac() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) {
            LogUtils.w(TAG, "defaultAdapter is null ");
            return null;
        }
        String phoneMac = defaultAdapter.getAddress();
        if (!TextUtils.isEmpty(phoneMac)) {
            phoneMac = phoneMac.replace(":", "");
        } else {
            LogUtils.w(TAG, "phoneMac is isEmpty");
            return null;
        }
        return phoneMac;
    }


    @Override
    public PromptToneModel createModel() {
        return new PromptToneModelImpl(this);
    }

    @Override
    public int getProgress() {
        return toneIndex;
    }

    private void handleUnpackingType(CalreVelBean calreVelBean) {
        if (calreVelBean == null) {
            LogUtils.e(TAG, "calreVelBean is null");
            return;
        }
        LogUtils.i(TAG, "calreVelBean.getUnpackingType():%s", calreVelBean.getUnpackingType());
        // Type 1 carries the transfer result, 2 the protocol 2 packet size, 3 a packet request, 5
        // progress, 6 the protocol 1 completion and 7 an error. Other types are ignored.
        switch (calreVelBean.getUnpackingType()) {
            case 1:
                handleUnpackingResult(calreVelBean);
                break;
            case 2:
                lastActiveTime = System.currentTimeMillis();
                if (protocolType == 2) {
                    packetSize = calreVelBean.getPacketDataSize();
                    // Protocol 2 keeps the packet size for later type 3 requests and answers with
                    // the init command.
                    MbbCommand.getInstance().sendRaw(deviceMac, CalreVelParser.buildInitCommand());
                }
                break;
            case 3:
                if (protocolType == 2) {
                    // Under protocol 2, the packet size from the type 2 message replaces the one
                    // in this bean before slicing.
                    calreVelBean.setPacketDataSize(packetSize);
                }
                lastActiveTime = System.currentTimeMillis();
                // TONE_ID_DOWNLOAD_MEDIUM has no branch in onFeatureChanged, so feature-state
                // replies are ignored while packets are being sent.
                state = ToneTaskState.TONE_ID_DOWNLOAD_MEDIUM;
                sendRetransmission(calreVelBean);
                break;
            case 5:
                handleDownloadData(calreVelBean);
                break;
            case 6:
                // Completion messages are acted on only under protocol 1; protocol 2 finishes
                // through the type 5 progress.
                if (protocolType == 1) {
                    handleUnpackingType6(calreVelBean.getUnpackingResult());
                }
                break;
            case 7:
                showErrorTone(calreVelBean.getErrorCode());
                // The error text is shown and the timer stopped before state becomes QUERY.
                queryState();
                break;
            default:
                break;
        }
    }


    private void handleUnpackingResult(CalreVelBean calreVelBean) {
        // 100000 is the success code here, as in the success reports from onFeatureChanged.
        if (calreVelBean.getUnpackingResult() == 100000) {
            if (!isViewInvalid()) {
                // The config is sent with the switch on, the view's ringtone index as volume and
                // select 0. The key ends in 0000 unless state is still SET_TONE_ID_DOWNLOAD. The
                // model is called directly, so state does not become SET_SWITCH_VOL.
                String key = buildToneKey(0);
                getModel().setToneConfig(deviceMac, 1, getView().getRingtoneIndex(), key, 0);
            }
            lastActiveTime = System.currentTimeMillis();
            // Repacks the file with the device's mcuType, replacing the zero-mcuType package built
            // for protocol 2 in sendApplicationCommand.
            loadFileData(calreVelBean.getMcuType());
            // Protocol 2 continues with a query command and waits for the type 2 packet size;
            // protocol 1 sends the start command at once.
            if (protocolType == 2) {
                MbbCommand.getInstance().sendRaw(deviceMac, CalreVelParser.buildQueryCommand());
            } else {
                sendHeaderPacket();
            }
        } else {
            showErrorTone(calreVelBean.getUnpackingResult());
            queryState();
        }
    }

    private void handleDownloadData(CalreVelBean calreVelBean) {
        if (isViewInvalid()) {
            return;
        }

        lastActiveTime = System.currentTimeMillis();

        // Protocol 2 completes on progress of 100 or more; protocol 1 only shows the progress and
        // completes through type 6.
        if (protocolType == 2) {
            handleTransmissionProgress(calreVelBean);
        } else {
            ThreadUtils.runOnMain(() -> refreshDownloadProgress(calreVelBean));
        }
    }

    private void refreshTransmissionProgress(CalreVelBean calreVelBean) {

        getView().setToneRange(calreVelBean.getEquipmentType(), calreVelBean.getTransmissionProgress());
    }

    private void refreshDownloadProgress(CalreVelBean calreVelBean) {
        getView().setToneRange(calreVelBean.getEquipmentType(), calreVelBean.getTransmissionProgress());
    }

    private void handleTransmissionProgress(CalreVelBean calreVelBean) {
        ThreadUtils.runOnMain(() -> refreshTransmissionProgress(calreVelBean));
        // State becomes TONE_ID_DOWNLOAD_SUCCESS at once, so setPosition and onFeatureChanged see
        // it. Stopping the timer and telling the view waits 1.5 s.
        if (calreVelBean.getTransmissionProgress() >= 100) {
            state = ToneTaskState.TONE_ID_DOWNLOAD_SUCCESS;
            ThreadUtils.runOnMainDelayed(this::finishTransmission, 1500, TimeUnit.MILLISECONDS);
        }
    }

    private void finishTransmission() {
        stopCheckTimer();
        if (isViewInvalid()) {
            return;
        }
        getView().onToneSelected();
    }

    /**
     * Sends each packet the device marked with '0' in its retransmission map. A missing bean,
     * package or map falls back to a state query instead of sending.
     */
    private void sendRetransmission(CalreVelBean calreVelBean) {
        if (calreVelBean == null) {
            queryState();
            LogUtils.w(TAG, "calreVelBean is null");
            return;
        }
        if (packageData == null) {
            queryState();
            return;
        }
        if (calreVelBean.getRetransmission() != null && calreVelBean.getRetransmission().length >= 1) {
            for (int i = calreVelBean.getRetransmission().length - 1; i >= 0; i--) {
                char value = calreVelBean.getRetransmission()[i];
                // Characters are read from the end: index i is packet 7 - i, so in an
                // eight-character map the last character is packet 0.
                int packageNumber = 7 - i;
                // Offsets start at the bean's data size. For example, packet size 100, data size
                // 1600 and packet 2 give position 1800.
                int bytePosition = calreVelBean.getPacketDataSize() * packageNumber + calreVelBean.getDataSize();
                LogUtils.i(TAG, "value:%s,", value);
                if (value == '0') {
                    int bytesToSend;
                    // The last packet is cut to what remains, so 1850 bytes at position 1800 send
                    // 50 bytes. A position past the end gives a negative count, which
                    // isPacketRangeValid rejects.
                    if (bytePosition + calreVelBean.getPacketDataSize() > packageData.length) {
                        bytesToSend = packageData.length - bytePosition;
                    } else {
                        bytesToSend = calreVelBean.getPacketDataSize();
                    }
                    if (protocolType == 1) {
                        sendDataPacket(bytePosition, bytesToSend, packageNumber, calreVelBean.getOffSetLocation());
                    } else if (protocolType == 2) {
                        sendDataPacketV2(bytePosition, bytesToSend, packageNumber, calreVelBean.getOffSetLocation());
                    }
                }
            }
        } else {
            queryState();
        }
    }


    private void handleUnpackingType6(int unpackingResult) {
        stopCheckTimer();
        // Under protocol 1, 1 means success; the timer was already stopped above for both
        // outcomes.
        if (unpackingResult == 1) {
            state = ToneTaskState.TONE_ID_DOWNLOAD_SUCCESS;
            ThreadUtils.runOnMainDelayed(this::notifyDownloadComplete, 1500, TimeUnit.MILLISECONDS);
        } else {
            // queryState sets QUERY, but state is then set to IDLE, so the reply is handled by the
            // IDLE branch of onFeatureChanged.
            queryState();
            showErrorTone(unpackingResult);
            state = ToneTaskState.IDLE;
        }
    }


    private void notifyDownloadComplete() {
        if (isViewInvalid()) {
            return;
        }
        getView().onToneSelected();
    }


    private void handleQuery(boolean isSelected, boolean functionOne, int functionTwo, int mToneDeviceId) {
        // The tone progress is refreshed in both branches.
        postProgress(toneId, toneStatus);
        // With the tone enabled in the view, the config is sent back with FunctionOne as switch,
        // the ringtone index as volume, the current toneId, and toneStatus as select.
        // setToneConfig then moves state to SET_SWITCH_VOL.
        if (!isViewInvalid() && getView().isToneEnabled()) {
            setToneConfig(mToneDeviceId, getView().getRingtoneIndex(), toneId, toneStatus);
        } else {
            sendFeatureSwitch(isSelected, functionOne, functionTwo);
        }
    }

    private void sendFeatureSwitch(boolean isSelected, boolean functionOne, int functionTwo) {
        // IDLE is set before the view check, so state resets even when the view is gone.
        state = ToneTaskState.IDLE;
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnMain(() -> sendFeatureSwitchToView(isSelected, functionOne, functionTwo));
    }


    private void loadSystemTones(String toneConfigPath) {
        // Parsing runs on the calling thread; only the list display is posted to the main thread.
        List<SystemCalreVelBean> systemCalreVelBeans = parseSystemTones(toneConfigPath, getCurrentDeviceModelId());
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnMain(() -> showSystemTones(systemCalreVelBeans));
    }


    private void showSystemTones(List<SystemCalreVelBean> systemCalreVelBeanList) {
        getView().showToneList(systemCalreVelBeanList);
    }


    private void sendFeatureSwitchToView(boolean isSelected, boolean functionOne, int functionTwo) {
        getView().applySoundOptions(isSelected, functionOne, functionTwo);
    }

    private void notifyProgress(int toneId, int currentStatus) {
        getView().setToneProgress(toneId, currentStatus);
    }

    private void setSwitchEnabled(boolean result) {
        getView().setVibrateEnabled(result);
    }


    public void showErrorTone(int errorCode) {
        // When isViewInvalid() is true the method returns at once, so the timer keeps running and
        // nothing is reported.
        if (isViewInvalid()) {
            return;
        }
        String text;
        // Two codes map to each of the first two texts. Any unlisted code, including the timeout's
        // 109006, shows the generic failure text.
        switch (errorCode) {
            case 109012:
            case 100010:
                text = getView().getContext().getResources().getString(R.string.tone_headset_out_box);
                break;
            case 109002:
            case 100011:
                text = getView().getContext().getResources().getString(R.string.tone_headset_boxes_low_battery);
                break;
            case 100012:
                text = getView().getContext().getResources().getString(R.string.tone_headset_ota_state);
                break;
            case 100013:
                text = getView().getContext().getResources().getString(R.string.tone_headset_transmission_state);
                break;
            default:
                text = getView().getContext().getResources().getString(R.string.tone_headset_failed);
                break;
        }
        // Stops the timeout check so a reported failure cannot also time out later.
        stopCheckTimer();
        postMessage(text);
        // Reported as finished, so size and cost are included when a package is loaded; toneIndex
        // is sent as the tone name.
        reportToneResult(true, errorCode, toneIndex);
    }

}
