/*
 * Runs a screen for finding one Bluetooth headset. For each side (0 is left, 1 is right) it makes
 * the earbud sound, stops it, and reconnects a side that has dropped. hideLocating starts the
 * flow: it reads alpha values and loads the device config, then applyDeviceConfig registers link
 * listeners through connectDevice. Link callbacks drive discovering, sppConnected and the SPP
 * retry count, and startScanConnect runs once the data channel reports ready. Model replies come
 * back through the interface overrides and are posted to the UI thread. Timeouts are named
 * ScheduledThreadPoolUtils tasks that are cancelled by name, and showConnecting cancels all six.
 */
package evnelix.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import app.aam.AamSdkManager;
import app.activity.SystemUtils;
import app.bluetooth.BluetoothStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.pritatec.presenter.EvneLixRepository;
import app.pritatec.presenter.EvneLixView;
import app.headset.view.HeadsetPageView;
import app.headset.view.HeadsetStatusView;
import app.mvp.base.BaseMvpPresenter;
import app.region.AreaCodeType;
import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;
import devicemanager.config.DeviceConfigLoader;
import devicemanager.config.ProductHelper;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import security.KeyUtils;
import storage.PreferenceStore;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.evnelix.R;
import com.huawei.audiodevicekit.evnelix.view.HeadSetStateView;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.ScheduledThreadPoolUtils;

public class HeadsetFindPresenter extends BaseMvpPresenter<HeadsetStatusView, EvneLixView> implements HeadsetPageView,
    EvneLixView.EvneLixCallback {
    /**
     * Also used as the view tag for addConnectStateListener and unregisterViewTag, so it marks
     * this presenter's link-listener registration.
     */
    private static final String TAG = "v";

    /**
     * Cached singleton reference used for link-state queries and for connect calls.
     */
    private final BluetoothDeviceManager sppManager = BluetoothDeviceManager.getInstance();

    /**
     * Main-looper handler for the 500 ms scan-connect delay and the growing SPP retry delays in
     * showDisconnected.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String deviceMac;

    private String modelId;

    private String productId;

    private String subProductId;

    private ConfigBean configBean;

    /**
     * Side last passed to setProgress. onWearStateChanged, onSolvoRiaResult and showRingsAction
     * read it to know which side the wear or ring answer belongs to.
     */
    private int soundingSide = 0;

    /**
     * Side waiting on an inner-connection retry, or -1 for none. setBatteryLevel sets it for a
     * DISCONNECTED side, and a successful onInnerConnStateChanged resets it.
     */
    private int disconnectSide = -1;

    /**
     * Retry attempts for the inner connection. retryInnerConn increments it and stops at 10.
     */
    private int innerConnTimes = 0;

    /**
     * Decides how updateSolvoRia ends for a side that is not being worn: true sends the
     * start-sound command, false calls setVolumeLevel instead.
     */
    private boolean wearDetectEnabled = false;

    /**
     * Copied from the config. When true, taps and discovery endings go through sendSideCommand
     * checks instead of acting directly.
     */
    private boolean checkEarphoneState = false;

    /**
     * SPP drops tolerated while discovering (up to 3). It also scales the channel-retry delay in
     * showDisconnected to count times 1000 ms.
     */
    private int sppRetryCount = 0;

    /**
     * Set by retryInnerConn. While true, onMasterSideResult ignores results.
     */
    private boolean innerConnPending = false;

    /**
     * True while a sound command awaits its reply. setBatteryLevel ignores taps meanwhile;
     * mbbCommandTimeoutRunnable clears it after 6000 ms if no reply comes.
     */
    private boolean waitingSoundCallback = false;

    /**
     * True while the link is still being set up. isConnected returns it, and it picks the
     * onDeviceDisconnected branch.
     */
    private boolean discovering = false;

    /**
     * Marks a state check started by onFindEarphoneClick, so the type-1 result leaves discovering
     * false.
     */
    private boolean checkingEarphone = false;

    /**
     * True once startScanConnect or showContent saw a ready SPP channel; link drops reset it.
     */
    private boolean sppConnected = false;

    /**
     * Set when onHeadsetSoundState starts a wear check for a side that was already sounding, so
     * the not-worn answer is dropped instead of acted on.
     */
    private boolean wearCallbackPending = false;

    private boolean debuggable = false;

    private boolean leftClickEnabled = true;

    private boolean rightClickEnabled = true;

    /**
     * Start of side 0's 123000 ms maximum sounding window; 0 means no window is running.
     */
    private long leftSoundingStartTime = 0L;

    private long rightSoundingStartTime = 0L;

    /**
     * Start of the 60000 ms scan-connect window kept across showDisconnected calls; 0 means no
     * window is running.
     */
    private long scanStartTime = 0L;

    /**
     * Filled from dimension resources in hideLocating and 0 until then. Used as the dimmed value
     * for disabled sides.
     */
    private float disabledAlpha;

    private float enabledAlpha;

    /**
     * Cached offline or ring state, -1 for unknown. setProgress queries the model only while it is
     * -1.
     */
    private int ringType = -1;

    /**
     * Registered in connectDevice under TAG; each state code is logged, and only some codes act.
     */
    private final BluetoothStateListener connectionListener = new BluetoothStateListener() {
        @Override
        public void onBondStateChanged(String deviceMac, int state) {

        }

        @Override
        public void onDeviceA2DPChanged(int a2dpState) {
            switch (a2dpState) {
                case 0:
                    LogUtils.i(TAG, "onDeviceA2DPChanged => STATE_DISCONNECTED");
                    // An A2DP drop counts as a full disconnect only when HFP is also down, and
                    // only if the channel was up or discovery had ended. During discovery without
                    // a channel, showDisconnected retries the connection instead.
                    if (sppConnected || !discovering) {
                        int hfpState = BluetoothDeviceManager.getInstance().getHfpConnectState(deviceMac);
                        LogUtils.i(TAG, "hfpState:%s", hfpState);
                        if (hfpState == 0) {
                            sppConnected = false;
                            onDeviceDisconnected();
                        }
                    } else {
                        showDisconnected();
                    }

                    break;
                case 2:
                    // On A2DP connect the device is now connected, so showDisconnected moves on to
                    // building the data channel.
                    showDisconnected();
                    LogUtils.i(TAG, "onDeviceA2DPChanged => STATE_CONNECTED");
                    break;
                case 1:
                    LogUtils.i(TAG, "onDeviceA2DPChanged => STATE_CONNECTING");
                    break;
                case 3:
                    LogUtils.i(TAG, "onDeviceA2DPChanged => STATE_DISCONNECTING");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDeviceACLChanged(int aclState) {
            switch (aclState) {
                case 0:
                    LogUtils.i(TAG, "%s = acl disconnected", BluetoothUtils.convertMac(deviceMac));
                    // An ACL drop is acted on only during discovery without a channel; otherwise
                    // the A2DP and HFP callbacks handle it.
                    if (sppConnected || !discovering) {
                        return;
                    }
                    showDisconnected();
                    break;
                case 2:
                    LogUtils.i(TAG, "%s = acl connected", BluetoothUtils.convertMac(deviceMac));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDeviceDataChannelChanged(int sppState) {
            switch (sppState) {
                case 0:
                    LogUtils.d(TAG, "SPP DISCONNECTED");
                    sppConnected = false;
                    // Up to three drops during discovery are retried. The counter is raised first,
                    // so the retries wait 1000, 2000 and 3000 ms; a fourth drop, or any drop
                    // outside discovery, ends the session.
                    if (discovering && sppRetryCount < 3) {
                        sppRetryCount++;
                        showDisconnected();
                    } else {
                        onDeviceDisconnected();
                        BiReportUtils.dotting("oper_key", "13301023");
                    }
                    break;
                case 2:
                    LogUtils.d(TAG, "SPP CONNECTED");
                    sppRetryCount = 0;
                    BiReportUtils.dotting("oper_key", "13301022");
                    break;
                case 1:
                    LogUtils.d(TAG, "STATE_CONNECTING");
                    // Cleared so startScanConnect's one-time block runs again when the channel
                    // becomes ready.
                    sppConnected = false;
                    break;
                case 3:
                    LogUtils.d(TAG, "STATE_DATA_READY");
                    // Data ready: startScanConnect runs 500 ms later on the main handler and
                    // checks readiness again.
                    scheduleScanConnect();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDeviceHFPChanged(int hfpState) {
            switch (hfpState) {
                case 0:
                    LogUtils.i(TAG, "onDeviceHFPChanged => STATE_DISCONNECTED");
                    // Mirror of the A2DP case: an HFP drop ends the session only if A2DP is also
                    // down.
                    if (sppConnected || !discovering) {
                        int a2dpState = BluetoothDeviceManager.getInstance().getA2dpConnectState(deviceMac);
                        LogUtils.i(TAG, "a2dpState:%s", a2dpState);
                        if (a2dpState == 0) {
                            sppConnected = false;
                            onDeviceDisconnected();
                        }
                    } else {
                        showDisconnected();
                    }
                    break;
                case 2:
                    showDisconnected();
                    LogUtils.i(TAG, "onDeviceHFPChanged => STATE_CONNECTED");
                    break;
                case 1:
                    LogUtils.i(TAG, "onDeviceHFPChanged => STATE_CONNECTING");
                    break;
                case 3:
                    LogUtils.i(TAG, "onDeviceHFPChanged => STATE_DISCONNECTING");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fires when no SPP channel came up within the 60000 ms window. The flag it sets stops
     * showScanView from calling stopAnimation until showContent sees a ready channel.
     */
    private Runnable scanConnectTimeoutRunnable = new Runnable() {
        // Runs on the UI thread. During a scan discovering is true, so onDeviceDisconnected routes
        // to onDiscoveryFinished and resets the retry count and scan start time.
        private void onScanConnectTimeout() {
            LogUtils.i(TAG, "Scan connecting timeout!");
            sScanConnectTimeout = true;
            onDeviceDisconnected();
            BiReportUtils.dotting("oper_key", "13301023");
        }

        @Override
        public void run() {
            ThreadUtils.runOnUiThread(this::onScanConnectTimeout);
        }
    };

    /**
     * Scheduled for 20000 ms by startSoundingTimeout while a side sounds in mode 0;
     * updateSoundingTip cancels it once nothing sounds.
     */
    private Runnable soundingTimeoutRunnable = new Runnable() {
        private void showLongTimeTip() {
            if (!isViewInvalid()) {
                // The sounding tip text changes only if a side still sounds, but the long-find
                // status is shown either way.
                if (getView().getStateView(0) == HeadSetStateView.HeadSetState.SOUNDING
                    || getView().getStateView(1) == HeadSetStateView.HeadSetState.SOUNDING) {
                    getView().setDeviceMac(getView().getContext().getResources().getString(
                        R.string.find_device_longtime_sounding));
                }
                getView().showDeviceStatus("longtime_find",
                    getView().getContext().getResources().getString(
                        R.string.find_device_map_app_tip));
            }
        }

        @Override
        public void run() {
            ThreadUtils.runOnUiThread(this::showLongTimeTip);
        }
    };

    /**
     * Scheduled for 6000 ms when the volume query answers 0. If no inner-connection message
     * arrives in time, it reports result 1, which leads to handleInnerConnFailure.
     */
    private Runnable innerConnTimeoutRunnable = new Runnable() {
        private void notifyInnerConnFailed() {
            onInnerConnStateChanged(1);
        }

        @Override
        public void run() {
            ThreadUtils.runOnUiThread(this::notifyInnerConnFailed);
        }
    };

    /**
     * Releases the tap lock if a command gets no reply; the successful reply path in
     * onHeadsetSoundState cancels it first.
     */
    private Runnable mbbCommandTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            waitingSoundCallback = false;
        }
    };

    /**
     * Copied from the config. applyDeviceConfig shows side icons and starts the animation only
     * when it is true.
     */
    private boolean sDecryption;

    /**
     * Set by the scan timeout, so showScanView stops calling stopAnimation until showContent finds
     * a ready channel.
     */
    private boolean sScanConnectTimeout = false;

    /**
     * Reached when a discovery ends. With checkEarphoneState it asks for a side -1, type 1 state
     * check, and checkingEarphone keeps discovering false when the answer comes.
     */
    private void onFindEarphoneClick() {
        if (checkEarphoneState) {
            checkingEarphone = true;
            sendSideCommand(-1, 1);
        } else if (!isViewInvalid()) {
            getView().hideLoadingView();
        }
    }

    /**
     * Value 1 carries an inner-connection result and value 2 a master-side result; any other value
     * is dropped.
     */
    private void dispatchMbbMessage(IntegerResult mbbData) {
        if (mbbData.getValue() == 1) {
            ThreadUtils.runOnUiThread(() -> this.handleInnerConnState(mbbData));
        }
        if (mbbData.getValue() == 2) {
            onFindSwitch(mbbData.getResult());
        }
    }

    /**
     * Reached when a disconnect comes outside discovery with no channel. Without
     * checkEarphoneState it updates the scan view and find ability directly.
     */
    private void onFindDeviceClick() {
        if (checkEarphoneState) {
            sendSideCommand(-1, 1);
        } else if (!isViewInvalid()) {
            showScanView();
            updateFindAbility();
        }
    }

    /**
     * Type 8 needs both offline-find support for the model and a national account. The cached path
     * then calls destroy; a fresh result shows an empty message.
     */
    private void updateWearView(boolean isCache) {
        if (getModel().isSupportOfflineFind(ProductHelper.getModelId(this.productId)) && getModel()
            .isNationalAccount()) {
            getView().setStateType(8);
            if (isCache) {
                getView().destroy();
            } else {
                getView().showMessage("");
            }
        } else {
            getView().setStateType(4);
            getView().resetView();
        }
    }

    private void handleProtocolMessage(ReceiveDataEvent receiveDataEvent) {
        if (receiveDataEvent != null) {
            // Only events with group 0x2b and code 0x5f are parsed; a parsed result of -1 is
            // discarded before dispatch.
            if (receiveDataEvent.getGroup() == 0x2b && receiveDataEvent.getCode() == 0x5f) {
                IntegerResult mbbData =
                    ProtocolCommands.parseInnerConnStateChangeResult(
                        receiveDataEvent.getAppData());
                if (mbbData.getResult() == -1) {
                    return;
                }
                dispatchMbbMessage(mbbData);
            }
        }
    }

    private void scheduleScanConnect() {
        // The delay runs on the main handler, and startScanConnect checks channel readiness again
        // when it fires.
        handler.postDelayed(this::startScanConnect, 500);
    }

    /**
     * The preference key is a salted hash of the MAC plus a suffix, with the compact MAC as salt.
     * It returns -1 when nothing is stored, and onCheckFindAbilityResultUi ignores -1.
     */
    private int getLocalFindSupport() {
        String keyName = KeyUtils.hashPasswordWithSalt(
            deviceMac + "support_local_find", ConvertUtils2.compactMac(deviceMac));
        return PreferenceStore.getInstance().getInt(keyName, -1);
    }

    /**
     * A toggle of 0 starts sounding on a side; any other value stops it. Stopping clears the start
     * time so the next start gets a full 123000 ms window, and cancels that side's max timer.
     */
    private void updateSoundingState(int side, int toggle) {
        if (toggle == 0) {
            startSoundTimeout(side);
            if (!isViewInvalid()) {
                getView().setStateView(HeadSetStateView.HeadSetState.SOUNDING, side);
            }
        } else {
            if (side == 0) {
                leftSoundingStartTime = 0L;
                ScheduledThreadPoolUtils.cancel("leftSoundingMaxTimeoutRunnable");
            } else {
                rightSoundingStartTime = 0L;
                ScheduledThreadPoolUtils.cancel("rightSoundingMaxTimeoutRunnable");
            }
            // A side disabled by a type-2 check keeps its current view state instead of returning
            // to ENABLED.
            if (side == 0 && !leftClickEnabled) {
                LogUtils.i(TAG, "handlingHeadsetSoundState ---> isLeftClick =%s", leftClickEnabled);
                return;
            }
            if (side == 1 && !rightClickEnabled) {
                LogUtils.i(TAG, "handlingHeadsetSoundState ---> isRightClick =%s", rightClickEnabled);
                return;
            }
            boolean viewInvalid = isViewInvalid();
            if (!viewInvalid) {
                getView().setStateView(HeadSetStateView.HeadSetState.ENABLED, side);
            }
        }
    }

    /**
     * The listener is keyed "inner_conn_state". onViewDetached unregisters with the same key, so
     * the two must change together.
     */
    private void connectDevice(String mac) {
        // Registers both listeners under this MAC and binds the model to it. onViewDetached relies
        // on deviceMac still holding the same MAC.
        deviceMac = mac;
        sppManager.addConnectStateListener(deviceMac, TAG, connectionListener);
        BluetoothDeviceManager.getInstance()
            .registerNotifyListener(deviceMac, "inner_conn_state",
                event -> this.onInnerConnStateMessage(event));
        getModel().initWithMac(mac);
    }

    private void showScanView() {
        // After a scan timeout the animation is left running until showContent clears the flag.
        if (!sScanConnectTimeout) {
            getView().stopAnimation();
        }
    }

    /**
     * Ready means connected and an SPP state of exactly 3; a connected device in any other SPP
     * state is not ready.
     */
    private boolean isSppChannelReady(String mac) {
        if (sppManager.isDeviceConnected(mac)) {
            int sppState = sppManager.getSppConnectState(mac);
            LogUtils.i(TAG, "sppState = %s", sppState);
            return sppState == 3;
        }
        return false;
    }

    private void createSppChannel() {
        sppManager.connectSppIfForeground(deviceMac);
    }

    private void handleInnerConnState(IntegerResult mbbData) {
        if (!isViewInvalid()) {
            onInnerConnStateChanged(mbbData.getResult());
        }
    }

    private void showDiscoveryView() {
        getView().showLoadingView();
    }

    /**
     * Runs its body once per connection: sppConnected guards it, so a repeated data-ready event
     * does nothing. It ends the 60000 ms scan window and resets scanStartTime.
     */
    private void startScanConnect() {
        if (!isSppChannelReady(deviceMac)) {
            return;
        }
        if (!sppConnected) {
            sppConnected = true;
            discovering = false;
            ScheduledThreadPoolUtils.cancel("scanConnectTimeoutRunnable");
            scanStartTime = 0L;
            ThreadUtils.runOnUiThread(this::showDiscoveryView);
            if (configBean != null && configBean.getPritaTec() == 4) {
                getModel().checkFindAbility(deviceMac);
            }
        }
    }

    private void onInnerConnStateMessage(ReceiveDataEvent receiveData) {
        handleProtocolMessage(receiveData);
    }

    /**
     * Called by the async config loader. A null config is ignored, leaving the screen
     * unconfigured. Unlike the cached branch in hideLocating, this path also calls showContent.
     */
    private void onConfigLoaded(ConfigBean config) {
        if (config == null) {
            return;
        }
        configBean = config;
        sDecryption = configBean.isDecryption();
        checkEarphoneState = configBean.isCheckEarphoneState();
        getView().setAlpha(configBean.getMagnification());
        getView().setTitle(productId);
        applyDeviceConfig();
        showContent();
    }

    /**
     * Reached through onFailed. A nonzero value re-enables the view and marks discovery as
     * running; 0 only stops the animation.
     */
    private void onHeadsetStateChanged(int side) {
        if (!isViewInvalid()) {
            if (side != 0) {
                getView().setAncEnabled(true);
                getView().setScale(enabledAlpha);
                discovering = true;
            }
            getView().stopAnimation();
        }
    }

    /**
     * Result 0 answers a pre-start wear check: open proceeds to setProgress, and closed shows a
     * toast. Result 1 is the overall state after discovery. Result 2 enables or disables one
     * side's taps.
     */
    private void onCheckEarphoneStateResult(int side, boolean isOpen, int result) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.d(TAG, "onCheckEarphoneStateResult --> side = " + side + ", isState = " + isOpen
            + ", type = " + result);
        switch (result) {
            case 0:
                if (isOpen) {
                    setProgress(side);
                } else {
                    ToastUtils.showShortToastById(R.string.find_device_headset_watch_body);
                    return;
                }
                break;

            case 1:
                getView().setAncEnabled(isOpen);
                getView().setScale(isOpen ? enabledAlpha : disabledAlpha);
                // Example: checkingEarphone true with isOpen true gives false, so a check started
                // by onFindEarphoneClick never restarts discovery.
                discovering = !checkingEarphone && isOpen;
                checkingEarphone = false;
                getView().stopAnimation();
                break;

            case 2:
                if (side == 0) {
                    this.leftClickEnabled = isOpen;
                    getView().setAnimationProgress(side, isOpen ? enabledAlpha : disabledAlpha);
                } else {
                    this.rightClickEnabled = isOpen;
                    getView().setAnimationProgress(side, isOpen ? enabledAlpha : disabledAlpha);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Result 1 gives type 0 only if both the region and the find-my-phone check pass. Results
     * other than 1, 2 and 4 change nothing.
     */
    private void onCheckFindAbilityResultUi(int result, boolean isCache) {
        if (result == 1) {
            if (RegionUtils.isSupportRegion(getView().getContext()) && SystemUtils.isFindMyPhoneAvailable(
                getView().getContext())) {
                getView().setStateType(0);
            } else {
                getView().setStateType(4);
            }
            getView().resetView();
        } else if (result == 2) {
            updateWearView(isCache);

        } else if (result == 4) {
            getView().setStateType(4);
        }
    }

    private void onDiscoveryFinished() {
        onFindEarphoneClick();
    }

    private void onDiscoveryFinishedCheck() {
        onFindDeviceClick();
    }

    /**
     * onSoundConfig passes its arguments in swapped order, so here state holds the side index and
     * side holds the sound toggle. Every use below follows that.
     */
    private void onHeadsetSoundState(final int side, int state) {
        if (!isViewInvalid()) {
            LogUtils.i(TAG, "onHeadsetSoundStateCallback   state=%s ,  side=%s", side, state);
            ScheduledThreadPoolUtils.cancel("mbbCommandTimeoutRunnable");
            // Captured before updateSoundingState changes the view, so the checks below compare
            // the side's state before and after.
            HeadSetStateView.HeadSetState headsetState = getView().getStateView(state);
            updateSoundingState(state, side);
            // The wear check runs only for a side that was already sounding, with no command reply
            // or wear reply outstanding. wearCallbackPending then blocks a second check until
            // updateSolvoRia clears it.
            if (headsetState == HeadSetStateView.HeadSetState.SOUNDING
                && !waitingSoundCallback && !wearCallbackPending) {
                wearCallbackPending = true;
                setProgress(state);
            }
            // The reply has arrived, so taps are accepted again.
            waitingSoundCallback = false;
            // The tip is refreshed unless the side was sounding both before and after this reply.
            if (headsetState != HeadSetStateView.HeadSetState.SOUNDING
                || getView().getStateView(state) != HeadSetStateView.HeadSetState.SOUNDING) {
                updateSoundingTip(state);
            }
            //当 左耳或者右耳正在发声的时候，setFindEnabled 为 true
            if ((getView().getStateView(0)
                == HeadSetStateView.HeadSetState.SOUNDING) || (getView().getStateView(1)
                == HeadSetStateView.HeadSetState.SOUNDING)) {
                wearDetectEnabled = true;
            }
            //当左耳和右耳耳机都停止发声时，按 isPlaying 的结果设置 setFindEnabled
            if (getView().getStateView(0) == HeadSetStateView.HeadSetState.ENABLED
                && getView().getStateView(1) == HeadSetStateView.HeadSetState.ENABLED) {
                wearDetectEnabled = getView().isPlaying();
            }
        }
    }

    private void onHeadsetStateUpdated(int side, int devicePic) {
        if (!isViewInvalid()) {
            getView().setColor(side, devicePic);
        }
    }

    /**
     * The value comes from onVolume. A 0 waits 6000 ms for an inner-connection message; any other
     * value retries at once, which counts toward the cap of 10.
     */
    private void startInnerConnTimeout(int side) {
        if (!isViewInvalid()) {
            if (side == 0) {
                ScheduledThreadPoolUtils.cancel("innerConnTimeoutRunnable");
                ScheduledThreadPoolUtils.schedule(
                    "innerConnTimeoutRunnable", innerConnTimeoutRunnable, 6000L);
            } else {
                retryInnerConn();
            }
        }
    }

    /**
     * Ignored while an inner-connection retry is pending. A result of 0 dims and disconnects side
     * 1; any other value does that to side 0. Example: result 1 marks side 0 DISCONNECTED and,
     * with checkEarphoneState, sends side 0 a type-2 check.
     */
    private void onMasterSideResult(int result) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.i(TAG, "onMasterHeadsetSideGetResult result=%s", result);
        if (innerConnPending) {
            return;
        }
        waitingSoundCallback = true;
        ScheduledThreadPoolUtils.cancel("mbbCommandTimeoutRunnable");
        ScheduledThreadPoolUtils.schedule("mbbCommandTimeoutRunnable", mbbCommandTimeoutRunnable, 6000L);
        getModel().setSoundVolume(result);
        if (result != 0) {
            getView().setProgressValue(0, disabledAlpha);
            getView().setProgressValue(1, enabledAlpha);
            if (getView().getStateView(0) == HeadSetStateView.HeadSetState.SOUNDING) {
                // A side that was sounding gets a 200 ms timestamp before it is shown as
                // disconnected.
                getView().setTimestamp(0, 200L);
            }
            getView().setStateView(HeadSetStateView.HeadSetState.DISCONNECTED, 0);
        } else {
            getView().setProgressValue(0, enabledAlpha);
            getView().setProgressValue(1, disabledAlpha);
            if (getView().getStateView(1) == HeadSetStateView.HeadSetState.SOUNDING) {
                getView().setTimestamp(1, 200L);
            }
            getView().setStateView(HeadSetStateView.HeadSetState.DISCONNECTED, 1);
        }
        if (checkEarphoneState) {
            int side = result != 0 ? 0 : 1;
            sendSideCommand(side, 2);
        }
    }

    /**
     * Reached through onError, and treated as not worn for the current side.
     */
    private void onSolvoRiaResult() {
        if (!isViewInvalid()) {
            updateSolvoRia(soundingSide, false);
        }
    }

    /**
     * Only the flag for the current soundingSide is read; a value of 1 counts as worn.
     */
    private void onWearStateChanged(ChannelSettingsA data) {
        if (!isViewInvalid()) {
            if (soundingSide == 0) {
                updateSolvoRia(soundingSide, data.getLeftValue() == 1);
            } else {
                updateSolvoRia(soundingSide, data.getRightValue() == 1);
            }

        }
    }

    /**
     * Reuses the tap path. The side is still SOUNDING, so setBatteryLevel sends the stop command,
     * unless a reply is still awaited.
     */
    private void onSoundingTimeout(int side) {
        LogUtils.i(TAG, "headset sounding timeout!");
        setBatteryLevel(side);
    }

    private void postSoundingTimeout(int side) {
        ThreadUtils.runOnUiThread(() -> onSoundingTimeout(side));
    }

    private void sendSideCommand(int side, int state) {
        getModel().checkDeviceState(side, state);
    }

    /**
     * A ring state of 0, or feature C for the product, goes straight to updateSolvoRia as not
     * worn. Otherwise it queries the headset info, whose answer arrives through onHeadsetInfo.
     */
    private void showRingsAction(int ringsState) {
        if (ringsState == 0 || AreaCodeType.hasFeatureC(productId)) {
            updateSolvoRia(soundingSide, false);
        } else {
            getModel().queryHeadsetInfo();
        }
    }

    private void setViewVisible(boolean isContain) {
        if (isContain) {
            getView().showStateIcon(View.VISIBLE);
        } else {
            getView().showStateIcon(View.GONE);
        }
    }

    /**
     * Three cases: during discovery, it ends discovery and runs onDiscoveryFinished. With no
     * channel, it forgets ringType and runs onDiscoveryFinishedCheck. With a live channel it only
     * logs. The counters are reset in every case.
     */
    private void onDeviceDisconnected() {
        LogUtils.i(TAG, "onDeviceDisc: isDiscovering = %s isSppConnected = %s", discovering,
            sppConnected);
        if (discovering) {
            discovering = false;
            ThreadUtils.runOnUiThread(this::onDiscoveryFinished);
        } else if (!sppConnected) {
            ringType = -1;
            ThreadUtils.runOnUiThread(this::onDiscoveryFinishedCheck);
        } else {
            LogUtils.i(TAG, "onDeviceDisc");
        }
        this.sppRetryCount = 0;
        this.scanStartTime = 0L;
    }

    /**
     * Retries only while a side is waiting and at least one attempt has been made; otherwise it
     * queries the find switch instead. innerConnPending is cleared first, so master-side results
     * are handled again.
     */
    private void handleInnerConnFailure() {
        innerConnPending = false;
        LogUtils.i(TAG, "innerConnTimes=%s", innerConnTimes);
        LogUtils.i(TAG, "disconSide=%s", disconnectSide);
        if (innerConnTimes > 0 && disconnectSide != -1) {
            // Without a channel the failure is left as it is; no retry and no give-up message.
            if (!sppConnected) {
                LogUtils.i(TAG, "isSppConnected= false");
                return;
            } else {
                // Attempts count up from 1 through retryInnerConn. The tenth failure shows the
                // failure toast and status, and resets the count.
                if (innerConnTimes >= 10) {
                    if (!isViewInvalid()) {
                        ToastUtils.showShortToastText(
                            getView().getContext().getResources().getString(R.string.find_device_inner_conn_failed));
                        getView().showDeviceStatus("conn_failed",
                            getView().getContext().getResources().getString(R.string.find_device_map_app_without_conn_tip));
                        innerConnTimes = 0;
                        getView().setProgressValue(disconnectSide, disabledAlpha);
                        getView().setStateView(HeadSetStateView.HeadSetState.DISCONNECTED, disconnectSide);
                    }
                    BiReportUtils.dotting("oper_key",
                        disconnectSide == 0 ? "13301017" : "13301020");
                } else {
                    if (!isViewInvalid()) {
                        getView().setProgressValue(disconnectSide, disabledAlpha);
                        getView().setStateView(HeadSetStateView.HeadSetState.DISCOVERING,
                            disconnectSide);
                        retryInnerConn();
                        // Blocks taps during the retry for up to 6000 ms, the same lock the sound
                        // commands use.
                        waitingSoundCallback = true;
                        ScheduledThreadPoolUtils.cancel("mbbCommandTimeoutRunnable");
                        ScheduledThreadPoolUtils.schedule(
                            "mbbCommandTimeoutRunnable", mbbCommandTimeoutRunnable, 6000L);
                        // Side 0 sends 1 and side 1 sends 0.
                        getModel().setSoundVolume(disconnectSide == 0 ? 1 : 0);
                    }
                }
            }
        } else {
            getModel().queryFindSwitch();
        }

    }

    /**
     * When nothing sounds it shows the base tip for the mode and cancels the 20 s tip timer. When
     * something sounds, mode 0 restarts that timer and other modes show the sounding text. Then
     * this side either becomes the mode index or gets a 200 ms timestamp.
     */
    private void updateSoundingTip(int side) {
        if (!isViewInvalid()) {
            if (!(getView().getStateView(0) == HeadSetStateView.HeadSetState.SOUNDING ||
                getView().getStateView(1) == HeadSetStateView.HeadSetState.SOUNDING)) {
                if (getView().getCurrentMode() == 0) {
                    getView().setDeviceMac(getView().getContext().getResources().getString(
                        R.string.find_device_base_tip_with_map));
                } else {
                    getView().setDeviceMac(getView().getContext().getResources().getString(
                        R.string.find_device_base_tip));
                }
                ScheduledThreadPoolUtils.cancel("soundingTimeoutRunnable");
            } else {
                if (getView().getCurrentMode() == 0) {
                    ScheduledThreadPoolUtils.cancel("soundingTimeoutRunnable");
                    startSoundingTimeout();
                } else {
                    getView().setDeviceMac(
                        getView().getContext().getResources().getString(R.string.find_device_sounding_now));
                }
            }
            if (getView().getStateView(side) == HeadSetStateView.HeadSetState.SOUNDING) {
                getView().setModeIndex(side);
            } else {
                getView().setTimestamp(side, 200L);
            }
        }
    }

    /**
     * Does not cancel an earlier schedule; updateSoundingTip cancels first.
     */
    private void startSoundingTimeout() {
        ScheduledThreadPoolUtils.schedule(
            "soundingTimeoutRunnable", soundingTimeoutRunnable, 20000L);
        getView().setDeviceMac(
            getView().getContext().getResources().getString(R.string.find_device_sounding_now));
    }

    /**
     * Keeps one 123000 ms window per side across repeated starts. Example: started 23000 ms ago
     * gives a 100000 ms delay. A start time of 0 yields an elapsed value far above the maximum, so
     * a fresh full window begins.
     */
    private void startSoundTimeout(int side) {
        LogUtils.i(TAG, "sendSoundTimeOutMessage     side=%s", side);
        String runName = side == 0 ? "leftSoundingMaxTimeoutRunnable"
            : "rightSoundingMaxTimeoutRunnable";
        long soundingStartTime = side == 0 ? this.leftSoundingStartTime
            : this.rightSoundingStartTime;
        long delayTime = System.currentTimeMillis() - soundingStartTime;
        final long maxSoundingDuration = 123000;
        ScheduledThreadPoolUtils.cancel(runName);
        if (delayTime > 0L && delayTime < maxSoundingDuration) {
            delayTime = maxSoundingDuration - delayTime;

        } else {
            if (side == 0) {
                this.leftSoundingStartTime = System.currentTimeMillis();
            } else {
                this.rightSoundingStartTime = System.currentTimeMillis();
            }
            delayTime = maxSoundingDuration;
        }
        ScheduledThreadPoolUtils.schedule(runName, () -> this.postSoundingTimeout(side), delayTime);
    }

    /**
     * pritaTec 4 uses the stored ability result. Otherwise type 0 needs the find-my-phone app
     * and pritaTec other than 3; anything else gets type 4.
     */
    private void updateFindAbility() {
        if (configBean != null && !isViewInvalid()) {
            if (configBean.getPritaTec() == 4) {
                // Passes isCache true, so a result of 2 destroys the wear view instead of showing
                // a message.
                onFindAbility(getLocalFindSupport(), true);
            } else {
                if (SystemUtils.isFindMyPhoneAvailable(getView().getContext())
                    && configBean.getPritaTec() != 3) {
                    getView().setStateType(0);
                } else {
                    getView().setStateType(4);
                }
            }
        }
    }

    /**
     * The model may call this from another thread, so the action is posted to the UI thread.
     */
    private void showRingsDialog(int ringsState) {
        LogUtils.d(TAG, "showRingsDialog:" + ringsState);
        ThreadUtils.runOnUiThread(() -> showRingsAction(ringsState));
    }

    private void setRingsEnabled(boolean isSupport) {
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> setViewVisible(isSupport));
        }
    }

    /**
     * Sets the pending flag before querying, so master-side results in the meantime are ignored.
     * Past 10 attempts it reports failure directly instead of querying.
     */
    private void retryInnerConn() {
        innerConnPending = true;
        if (innerConnTimes < 10) {
            innerConnTimes++;
            getModel().queryVolume();
        } else {
            onInnerConnStateChanged(1);
        }
    }

    /**
     * The mac and sub-product defaults are applied even when the isViewInvalid check returns early.
     * Only the view work comes after it.
     */
    private void applyDeviceConfig() {
        // Replaces the current MAC with deviceMac only when checkMac rejects the current one.
        if (!BluetoothUtils.checkMac(getCurrentDeviceMac())) {
            setCurrentDeviceMac(deviceMac);
        }

        if (TextUtils.isEmpty(subProductId) && !TextUtils.isEmpty(
            configBean.getDefaultSubProdId())) {
            subProductId = configBean.getDefaultSubProdId();
        }

        if (isViewInvalid()) {
            return;
        }

        // Side icons and the animation need both a product id and sDecryption; each icon also
        // needs a non-empty value.
        if (!TextUtils.isEmpty(productId)) {
            if (sDecryption) {
                if (configBean.getFindDevice() != null) {
                    if (!TextUtils.isEmpty(configBean.getFindDevice().getFindLeftIcon())) {
                        getView().showDeviceMessage(
                            configBean.getFindDevice().getFindLeftIcon(), 0);
                    }
                    if (!TextUtils.isEmpty(configBean.getFindDevice().getFindRightIcon())) {
                        getView().showDeviceMessage(
                            configBean.getFindDevice().getFindRightIcon(), 1);
                    }
                }
                getView().startAnimation();
            }
        }
        updateFindAbility();
        getView().hideEmptyView();
        connectDevice(deviceMac);
        // Without a ready channel, discovery mode is set, so later drops retry and a timeout
        // routes to onDiscoveryFinished.
        if (!isSppChannelReady(deviceMac)) {
            discovering = true;
        }
    }

    /**
     * Posted to the UI thread because startInnerConnTimeout touches the view and the scheduler.
     */
    @Override
    public void onVolume(int result) {
        ThreadUtils.runOnUiThread(() -> this.startInnerConnTimeout(result));
    }

    /**
     * Cancels every named timer this presenter schedules, so none fires after this point.
     */
    @Override
    public void showConnecting() {
        if (debuggable) {
            LogUtils.d(TAG, "onDestroy");
            AamSdkManager.getInstance().unbind();
        }
        BiReportUtils.dotting("oper_key", "13301010");
        ScheduledThreadPoolUtils.cancel("mbbCommandTimeoutRunnable");
        ScheduledThreadPoolUtils.cancel("innerConnTimeoutRunnable");
        ScheduledThreadPoolUtils.cancel("soundingTimeoutRunnable");
        ScheduledThreadPoolUtils.cancel("leftSoundingMaxTimeoutRunnable");
        ScheduledThreadPoolUtils.cancel("rightSoundingMaxTimeoutRunnable");
        ScheduledThreadPoolUtils.cancel("scanConnectTimeoutRunnable");
    }

    /**
     * Also reached from dispatchMbbMessage when a value-2 protocol message arrives.
     */
    @Override
    public void onFindSwitch(int result) {
        ThreadUtils.runOnUiThread(() -> this.onMasterSideResult(result));
    }

    @Override
    public EvneLixView createModel() {
        return new EvneLixRepository(this);
    }

    /**
     * Drives reconnection. With a connected device and SPP state 3, it feeds the listener
     * directly; otherwise it builds the channel after sppRetryCount times 1000 ms, so 0 ms on the
     * first try. An unconnected device connects A2DP and HFP under the 60000 ms timeout.
     */
    @Override
    public void showDisconnected() {
        if (sppManager.isDeviceConnected(deviceMac)) {
            LogUtils.i(TAG, "%s Connected device. Creating data channel",
                BluetoothUtils.convertMac(deviceMac));
            int sppState = sppManager.getSppConnectState(deviceMac);
            LogUtils.i(TAG, "sppState = %s", sppState);
            if (sppState == 3) {
                connectionListener.onDeviceDataChannelChanged(sppState);
                return;
            }
            handler.postDelayed(() -> this.createSppChannel(), sppRetryCount * 1000);
        } else {
            LogUtils.i(TAG, "%s Bonded but not connected device. Connecting",
                BluetoothUtils.convertMac(deviceMac));
            // The window is measured from scanStartTime, so repeated calls do not extend it.
            // Example: a call 15000 ms after the start reschedules the timeout for 45000 ms.
            long delayTime = System.currentTimeMillis() - scanStartTime;
            ScheduledThreadPoolUtils.cancel("scanConnectTimeoutRunnable");
            if (delayTime > 0L && delayTime < 60000) {
                delayTime = 60000 - delayTime;
            } else {
                delayTime = 60000;
                scanStartTime = System.currentTimeMillis();

            }
            ScheduledThreadPoolUtils.schedule(
                "scanConnectTimeoutRunnable", scanConnectTimeoutRunnable, delayTime);
            sppManager.connectA2dp(deviceMac);
            sppManager.connectHfp(deviceMac);
        }
    }

    @Override
    public void setFindEnabled(boolean isContain) {
        wearDetectEnabled = isContain;
    }

    @Override
    public void onEarphoneState(int side, boolean isOpen, int result) {
        ThreadUtils.runOnUiThread(() -> this.onCheckEarphoneStateResult(side, isOpen, result));
    }

    /**
     * Acts only when checkEarphoneState is set, and puts the view back into discovery.
     */
    @Override
    public void showFindingDevice() {
        if (!isViewInvalid() && checkEarphoneState) {
            getView().setAncEnabled(true);
            getView().setScale(enabledAlpha);
            discovering = true;
        }
    }

    @Override
    public void setRingEnabled(boolean isContain) {
        this.discovering = isContain;
    }

    @Override
    public View createView(Context context) {
        return getModel().getOfflineFindView(context);
    }

    /**
     * Caches the state, so later setProgress calls skip the query and reuse it.
     */
    @Override
    public void onOfflineState(int typeInt) {
        this.ringType = typeInt;
        showRingsDialog(typeInt);
    }

    @Override
    public void onSoundConfig(int side, int state) {
        LogUtils.i(TAG, "onHeadsetSoundStateGetResult   state=%s ,  side=%s", state, side);
        ThreadUtils.runOnUiThread(() -> this.onHeadsetSoundState(state, side));
    }

    /**
     * Reports the discovery flag, not the link state.
     */
    @Override
    public boolean isConnected() {
        return discovering;
    }

    @Override
    public void onError(int errorCode) {
        ThreadUtils.runOnUiThread(() -> this.onSolvoRiaResult());
    }

    /**
     * Dropped if the view is invalid when called; the UI step does not check again.
     */
    @Override
    public void onFindAbility(int result, boolean isCache) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.i(TAG, "onCheckFindAbilityResult --> result = %s", result);
        ThreadUtils.runOnUiThread(() -> this.onCheckFindAbilityResultUi(result, isCache));
    }

    /**
     * The values reach onHeadsetStateUpdated as (devicePic, side), and it passes them to setColor
     * in that order.
     */
    @Override
    public void onDeviceInfo(int devicePic, int side) {
        ThreadUtils.runOnUiThread(() -> this.onHeadsetStateUpdated(devicePic, side));
    }

    /**
     * Tap handler for one side, ignored while a command reply is awaited. ENABLED starts the wear
     * and ring checks before sounding. DISCONNECTED starts inner-connection retries. DISCOVERING
     * is ignored. SOUNDING sends stop (toggle 1) with a 6000 ms reply wait.
     */
    @Override
    public void setBatteryLevel(int side) {
        LogUtils.i(TAG, " switchHeadsetSoundState  , side = %s  , needsWaiteSoundStateCallback=%s",
            side, waitingSoundCallback);
        if (this.waitingSoundCallback) {
            return;
        }
        HeadSetStateView.HeadSetState headsetState = getView().getStateView(side);
        LogUtils.i(TAG, " switchHeadsetSoundState  , side = %s  , headSetView.getState()=%s", side,
            headsetState);
        switch (headsetState) {
            case ENABLED:
                if (getView().getStateView(0) != HeadSetStateView.HeadSetState.SOUNDING
                    && getView().getStateView(1) != HeadSetStateView.HeadSetState.SOUNDING) {
                    // Cleared only when neither side is sounding. updateSolvoRia then calls
                    // setVolumeLevel instead of sending the start command directly.
                    wearDetectEnabled = false;
                }
                if (checkEarphoneState) {
                    sendSideCommand(side, 0);
                    LogUtils.i(TAG, "isHealthApp is true");
                } else {
                    setProgress(side);
                }
                break;
            case DISCONNECTED:
                // The count is reset, so each tap on a disconnected side gets the full 10
                // attempts.
                innerConnTimes = 0;
                getView().setStateView(HeadSetStateView.HeadSetState.DISCOVERING, side);
                disconnectSide = side;
                BiReportUtils.dotting("oper_key", side == 0 ? "13301015" : "13301018");
                retryInnerConn();
                break;
            case DISCOVERING:
                break;
            case SOUNDING:
                this.waitingSoundCallback = true;
                ScheduledThreadPoolUtils.cancel("mbbCommandTimeoutRunnable");
                ScheduledThreadPoolUtils.schedule("mbbCommandTimeoutRunnable",
                    mbbCommandTimeoutRunnable, 6000);
                getModel().setHeadsetSoundConfig(side, 1);
                BiReportUtils.dotting("oper_key", side == 0 ? "13301012" : "13301014");
                break;
            default:
                ToastUtils.showShortToastText(
                    getView().getContext().getResources().getString(R.string.find_device_cannot_sound));
                break;
        }
    }

    @Override
    public void showLocating() {
        getModel().stopFind();
    }

    /**
     * Result 0 means success: the timeout is cancelled and any side not sounding is re-enabled.
     * Any other value goes to handleInnerConnFailure.
     */
    public void onInnerConnStateChanged(int result) {
        LogUtils.i(TAG, "onHeadsetsInnerConnStateChanged   result=%s", result);
        if (result == 0) {
            ScheduledThreadPoolUtils.cancel("innerConnTimeoutRunnable");
            getModel().setSoundVolume(2);
            // Cleared on success, so onMasterSideResult handles results again.
            innerConnPending = false;
            if (!isViewInvalid()) {
                if (getView().getStateView(0) != HeadSetStateView.HeadSetState.SOUNDING) {
                    leftClickEnabled = true;
                    getView().setStateView(HeadSetStateView.HeadSetState.ENABLED, 0);
                }
                if (getView().getStateView(1) != HeadSetStateView.HeadSetState.SOUNDING) {
                    rightClickEnabled = true;
                    getView().setStateView(HeadSetStateView.HeadSetState.ENABLED, 1);
                }
                getView().setProgressValue(0, enabledAlpha);
                getView().setProgressValue(1, enabledAlpha);
            }
            innerConnTimes = 0;
            // The report picks its key from disconnectSide before that is reset to -1.
            BiReportUtils.dotting("oper_key", disconnectSide == 0 ? "13301016" : "13301019");
            disconnectSide = -1;
        } else {
            handleInnerConnFailure();
        }
    }

    /**
     * Undoes connectDevice's registrations for the same MAC and tag, and the model's sound
     * listeners.
     */
    @Override
    public void onViewDetached(HeadsetStatusView view) {
        super.onViewDetached(view);
        sppManager.unregisterViewTag(deviceMac, TAG);
        getModel().unregisterSoundListeners();
        BluetoothDeviceManager.getInstance()
            .unregisterNotifyListener(deviceMac, "inner_conn_state");
    }

    /**
     * Entry setup. It reads the alpha dimensions, sets ring-icon visibility, then configures the
     * device from the cached config or loads the config asynchronously.
     */
    @Override
    public void hideLocating() {
        if (isViewInvalid()) {
            return;
        }
        // One TypedValue is reused; each float is read right after its getValue call, before the
        // next call refills it.
        final TypedValue typedValue = new TypedValue();
        getView().getContext().getResources()
            .getValue(R.dimen.emui_disabled_alpha, typedValue, true);
        disabledAlpha = typedValue.getFloat();

        getView().getContext().getResources()
            .getValue(R.dimen.view_enabled_alpha, typedValue, true);
        enabledAlpha = typedValue.getFloat();
        getView().setRotation(enabledAlpha, disabledAlpha);
        setRingsEnabled(AreaCodeType.hasFeatureD(productId));
        if (configBean == null) {
            DeviceConfigLoader.getInstance()
                .loadConfigAsync(productId, config -> this.onConfigLoaded(config));
        } else {
            sDecryption = configBean.isDecryption();
            checkEarphoneState = configBean.isCheckEarphoneState();
            getView().setAlpha(configBean.getMagnification());
            getView().setTitle(productId);
            applyDeviceConfig();
        }
    }

    @Override
    public void onHeadsetInfo(ChannelSettingsA data) {
        ThreadUtils.runOnUiThread(() -> this.onWearStateChanged(data));
    }

    /**
     * hideLocating and applyDeviceConfig read productId and deviceMac, so these must be set before
     * them.
     */
    @Override
    public void showDeviceInfo(String mac, String modelId, String productId, String subProductId) {
        this.deviceMac = mac;
        this.modelId = modelId;
        this.productId = productId;
        this.subProductId = subProductId;
    }

    @Override
    public void onFailed(int result) {
        ThreadUtils.runOnUiThread(() -> this.onHeadsetStateChanged(result));
    }

    /**
     * Reached with the wear answer for the sounding side. Worn clears the pending flag and shows
     * the empty view. Not worn, after a check from onHeadsetSoundState, is dropped. Otherwise
     * wearDetectEnabled chooses between setVolumeLevel and sending start (toggle 0) with a 6000 ms
     * reply wait.
     */
    public void updateSolvoRia(int side, boolean data) {
        if (!isViewInvalid()) {
            LogUtils.i(TAG,
                "onSolvoRiaStateGetResult  side = %s ,  isWearing=%s  isFromCallback=%s", side,
                data, wearCallbackPending);
            if (data) {
                wearCallbackPending = false;
                getView().showEmptyView();
            } else if (wearCallbackPending) {
                wearCallbackPending = false;
                return;
            } else if (!wearDetectEnabled) {
                getView().setVolumeLevel(side);
            } else {
                waitingSoundCallback = true;
                ScheduledThreadPoolUtils.cancel("mbbCommandTimeoutRunnable");
                ScheduledThreadPoolUtils.schedule(
                    "mbbCommandTimeoutRunnable", mbbCommandTimeoutRunnable, 6000L);
                BiReportUtils.dotting("oper_key", side == 0 ? "13301011" : "13301013");
                getModel().setHeadsetSoundConfig(side, 0);
            }
        }
    }

    @Override
    public void showDeviceName(String deviceInfo) {
        getModel().getOfflineFindInfo(deviceInfo);
    }

    @Override
    public void showError() {
        getModel().getCacheData();
    }

    /**
     * Reports the per-side tap flags from type-2 checks; any side other than 0 or 1 gives false.
     */
    @Override
    public boolean isDeviceSupported(int side) {
        if (side == 0) {
            return leftClickEnabled;
        } else if (side == 1) {
            return rightClickEnabled;
        }
        return false;
    }

    @Override
    public void setProgress(int side) {
        this.soundingSide = side;
        // The offline state is queried only while unknown and without feature C; otherwise the
        // cached ringType is used, even when it is -1.
        if (ringType == -1 && !AreaCodeType.hasFeatureC(productId)) {
            getModel().queryOfflineState();
        } else {
            showRingsDialog(ringType);
        }
    }

    /**
     * Without a ready channel it marks the link down, then either asks for a side -1 state check
     * or stops the animation. With one it clears the scan-timeout flag and shows loading; pritaTec
     * 4 also starts the find-ability check.
     */
    @Override
    public void showContent() {
        if (!isSppChannelReady(deviceMac)) {
            sppConnected = false;
            if (checkEarphoneState) {
                sendSideCommand(-1, 1);
            } else {
                getView().stopAnimation();
            }
        } else {
            sppConnected = true;
            sScanConnectTimeout = false;
            getView().showLoadingView();
            if (configBean != null && configBean.getPritaTec() == 4) {
                getModel().checkFindAbility(deviceMac);
            }
        }
    }
}
