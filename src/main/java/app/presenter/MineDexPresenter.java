/*
 * Runs a step-by-step earbud wearing guidance and keeps its view in sync with the device.
 * setIntent must run first: it reads the MAC and product ids, registers the connection listener,
 * loads the GuidanceBean and sets the state to TAKE_OUT. Step changes arrive in onGestureStatus
 * and are posted to the UI thread, where handleGuidanceStep either shows a fragment or skips ahead
 * when the bean lacks content for that step. showNextStep starts a 1200 ms timer that queries wear
 * status and enables buttons through onSolvoRiaResult, and showDemo stops it. A listener keeps the
 * SPP data channel connected while HFP or A2DP reports state 2.
 */
package app.presenter;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.bluetooth.BluetoothStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.repository.MineDexRepository;
import app.bluetooth.repository.MineDexView;
import app.deviceapi.DevicePlugin;
import app.minedex.GuidanceFragmentView;
import app.minedex.GuidancePresenterView;
import minedex.MineDexManager;
import minedex.ResultCode;
import app.lifecycle.ForegroundMonitor;
import app.mvp.base.BaseMvpPresenter;
import app.resource4.DownloadManagerApi;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import com.huawei.audiodevicekit.brabevia.constant.ConnectState;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.minedex.R;
import com.huawei.audiodevicekit.minedex.bean.CloseCoverBean;
import com.huawei.audiodevicekit.minedex.bean.GuidanceBean;
import com.huawei.audiodevicekit.minedex.bean.PracticeFunctionBean;
import com.huawei.audiodevicekit.minedex.bean.TakeOutBean;
import com.huawei.audiodevicekit.minedex.bean.WearBean;
import com.huawei.audiodevicekit.minedex.view.fragment.GuidanceCloseCoverFragment;
import com.huawei.audiodevicekit.minedex.view.fragment.GuidancePracticeFragment;
import com.huawei.audiodevicekit.minedex.view.fragment.GuidanceResultFragment;
import com.huawei.audiodevicekit.minedex.view.fragment.GuidanceTakeOutFragment;
import com.huawei.audiodevicekit.minedex.view.fragment.GuidanceWearFragment;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.AudioManagerUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.ScheduledThreadPoolUtils;

import devicemanager.config.ProductHelper;

import java.util.HashMap;
import java.util.List;

import wearing.WearingStep;

public class MineDexPresenter extends BaseMvpPresenter<GuidanceFragmentView, MineDexView>
    implements GuidancePresenterView, MineDexView.MineDexCallback {
    /**
     * Set from the intent in setIntent; isPracticeFinished returns it, and when it is false,
     * firstOpen is cleared.
     */
    private boolean startFromGestureDialog = false;
    /**
     * Suppresses the continue-tutorial title on the first foreground event, but only when the
     * guidance was opened from the gesture dialog.
     */
    private boolean firstOpen = true;
    private String macAddress;
    private String productId;
    private String subModelId;
    private GuidanceBean guidanceBean;
    private AudioManager.OnModeChangedListener modeChangedListener;

    private BluetoothDeviceManager deviceManager = BluetoothDeviceManager.getInstance();
    /**
     * Reconnect attempts since the last successful SPP connection; capped at 3 and reset to 0 when
     * the channel reaches state 3.
     */
    private int sppRetryCount = 0;

    /**
     * Last audio mode seen; it starts from the mode read in startPractice, so only real changes
     * trigger the ringtone handling.
     */
    private int currentMode = 0;
    private final BluetoothStateListener deviceStateListener = new BluetoothStateListener() {
        @Override
        public void onDeviceHFPChanged(int state) {
            LogUtils.i(" MineDexPresenter", "onDeviceHFPChanged => state:%s", state);
            // When HFP reaches state 2 while the app is in the foreground, the SPP channel is
            // opened, because wear and gesture data need it.
            if (state == 2) {
                if (ForegroundMonitor.getInstance().isForeground()) {
                    deviceManager.connectSppIfForeground(macAddress);
                }
            }
        }

        @Override
        public void onDeviceA2DPChanged(int state) {
            LogUtils.i(" MineDexPresenter", "onDeviceA2DPChanged => state:%s", state);
            if (state == 2) {
                if (ForegroundMonitor.getInstance().isForeground()) {
                    deviceManager.connectSppIfForeground(macAddress);
                }
            }
        }

        @Override
        public void onDeviceDataChannelChanged(int state) {
            LogUtils.i(" MineDexPresenter", "SPP STATE: %s", ConnectState.toString(state));
            // State 3 is handled as connected and resets the retry budget. State 0 is reported as
            // disconnected and then retried only while HFP or A2DP is still in state 2. For
            // example, three disconnects in a row give three reconnect attempts, and a fourth
            // gives none until a connect resets the count.
            switch (state) {
                case 3:
                    sppRetryCount = 0;
                    handleSppConnection(true);
                    break;
                case 0:
                    LogUtils.i(" MineDexPresenter", "SPP DISCONNECTED");
                    handleSppConnection(false);
                    if (deviceManager.getHfpConnectState(macAddress) == 2
                        || deviceManager.getA2dpConnectState(macAddress) == 2) {
                        if (sppRetryCount < 3) {
                            sppRetryCount++;
                            deviceManager.connectSppIfForeground(macAddress);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDeviceACLChanged(int state) {
            LogUtils.d(" MineDexPresenter", "onDeviceACLChanged:" + state);
        }

        @Override
        public void onBondStateChanged(String address, int newState) {
        }
    };

    private void handleSppConnection(boolean spp) {
        // The view is updated only when isViewInvalid() is false. The update is posted so the view is
        // touched on the UI thread.
        if (!isViewInvalid()) {
            boolean isConnected = spp;
            ThreadUtils.runOnUiThread(() -> updateConnectionState(isConnected));
        }
    }

    /**
     * Each case shows its step's fragment, or, when the bean has no content for that step, sets
     * the state straight to the next step instead. For example, PRACTICE with an empty function
     * list sets CLOSE_COVER and shows nothing.
     */
    private void handleGuidanceStep(WearingStep gestureStatus) {
        switch (gestureStatus) {
            case TAKE_OUT:
                TakeOutBean captureAnimation = guidanceBean.getCaptureAnimation();
                switchToStep(
                    WearingStep.WEARING,
                    new GuidanceTakeOutFragment(),
                    captureAnimation == null
                );
                // CODE_0 is recorded whether or not the take-out fragment was skipped.
                MineDexManager.getInstance().recordStep(ResultCode.CODE_0, new HashMap<>());
                break;

            case WEARING:
                WearBean wearingTip = guidanceBean.getWearingTip();
                // Wear polling starts before the wear fragment, so the buttons reflect which buds
                // are worn.
                showNextStep();
                switchToStep(
                    WearingStep.PRACTICE,
                    new GuidanceWearFragment(),
                    wearingTip == null
                );
                if (guidanceBean.isSupportTap()) {
                    getModel().queryGestureSupport();
                }
                break;

            case PRACTICE:
                List<PracticeFunctionBean> functions = guidanceBean.getFunctions();
                switchToStep(
                    WearingStep.CLOSE_COVER,
                    new GuidancePracticeFragment(),
                    functions == null || functions.size() == 0
                );
                break;

            case CLOSE_COVER:
                CloseCoverBean closeTip = guidanceBean.getCloseTip();
                switchToStep(
                    WearingStep.RESULT,
                    new GuidanceCloseCoverFragment(),
                    closeTip == null
                );
                break;

            case RESULT:
                // Stops the wear polling timer before the result screen is shown.
                showDemo();
                getView().setExitState(4);
                // The loading indicator is hidden only when the manager does not yet report the
                // guidance as finished.
                if (!MineDexManager.getInstance().isFinished()) {
                    getView().hideLoading();
                }
                getView().showFragment(new GuidanceResultFragment());
                // The recorded code depends on the manager's started flag: CODE_13 when it is set,
                // CODE_14 otherwise.
                boolean isStartFromMe = MineDexManager.getInstance().isStarted();
                MineDexManager.getInstance().recordStep(
                    isStartFromMe ? ResultCode.CODE_13 : ResultCode.CODE_14,
                    new HashMap<>()
                );
                break;

            case TAPPING:
                showNextStep();
                List<PracticeFunctionBean> tapFunction = guidanceBean.getTapFunction();
                getView().setExitState(0);
                switchToStep(
                    WearingStep.CLOSE_COVER,
                    new GuidancePracticeFragment(),
                    tapFunction == null || tapFunction.size() == 0
                );
                break;

            default:
                break;
        }
    }

    private void initDeviceConnection() {
        deviceManager.addDevice(macAddress);
        deviceManager.addConnectStateListener(macAddress, " MineDexPresenter", deviceStateListener);
        // The listener only reacts to later changes, so an SPP link that is already missing while
        // HFP or A2DP is in state 2 has to be requested here.
        if ((deviceManager.getHfpConnectState(macAddress) == 2
            || deviceManager.getA2dpConnectState(macAddress) == 2)
            && deviceManager.getDeviceStates(macAddress).getSppState() != 3) {
            LogUtils.i(" MineDexPresenter", "spp not connected!!!");
            deviceManager.connectSppIfForeground(macAddress);
        }
    }

    private void refreshView() {
        getView().showDialog();
    }

    /**
     * The name and path are not used; any completed download refreshes the view in the same way.
     */
    private void onResourceLoaded(String name, String path) {
        onResourceReady();
    }

    private void onResourceReady() {
        if (isViewInvalid()) {
            LogUtils.i(" MineDexPresenter", "onResourceReady");
        } else {
            ThreadUtils.runOnUiThread(this::refreshView);
        }
    }

    private void registerAppActiveListener() {
        ForegroundMonitor.getInstance().addCallback(" MineDexPresenter", new ForegroundMonitor.Callback() {
            @Override
            public void onForeground() {
                LogUtils.i(" MineDexPresenter", "app is active");
                if (isViewInvalid()) {
                    return;
                }
                // Without the gesture-dialog flag, setIntent has already cleared firstOpen, so
                // every foreground event shows the continue-tutorial title.
                if (firstOpen) {
                    firstOpen = false;
                    LogUtils.i(" MineDexPresenter", "isFirstOpen");
                } else {
                    getView().setTitleRes(R.string.mermaid_continue_tutorial_or_not);
                }
            }

            @Override
            public void onBackground() {
                LogUtils.i(" MineDexPresenter", "app is not active");
            }
        });
    }

    private void querySolvoRia() {
        // Called by the 1200 ms timer that showNextStep starts; the USB insert detection flag from
        // the guidance bean is passed to each query.
        getModel().solvoRiaStatusQuery(guidanceBean.isSupportUSBInsertDetection());
    }

    private void updateConnectionState(boolean connected) {
        // On disconnect, the download dialog is dismissed before the view is told.
        if (!connected) {
            DownloadManagerApi.getInstance().dismissDialog();
        }
        getView().onSppConnectStateChanged(connected);
    }

    private void updateWearStatus(boolean leftBudWorn, boolean rightBudWorn) {
        getView().setButtonsEnabled(leftBudWorn, rightBudWorn);
    }

    private void showContinueTutorialDialog() {
        getView().setTitleRes(R.string.mermaid_continue_tutorial_or_not);
    }

    private void onModeChanged(int mode) {
        // Only a change into MODE_RINGTONE shows the continue-tutorial title. For example, a
        // ringtone-to-ringtone callback is ignored, but any other mode followed by ringtone shows
        // the title again. currentMode is updated for every change, even when the view is invalid.
        if (currentMode == mode) {
            return;
        }
        if (mode == AudioManager.MODE_RINGTONE && !isViewInvalid()) {
            LogUtils.i(" MineDexPresenter", "onModeChanged mode===%s", mode);
            com.huawei.audiodevicekit.utils.ThreadUtils.runOnMainThread(this::showContinueTutorialDialog);
        }
        currentMode = mode;
    }

    @Override
    public void onGestureStatus(WearingStep gestureStatus) {
        // handleGuidanceStep dereferences guidanceBean, so step events are dropped until setIntent
        // has loaded it.
        if (isViewInvalid() || guidanceBean == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> handleGuidanceStep(gestureStatus));
    }

    @Override
    public GuidanceBean getGuidanceBean() {
        return guidanceBean;
    }

    @Override
    public void showNextStep() {
        // Runs querySolvoRia immediately and then every 1200 ms under this presenter's tag, until
        // showDemo stops the timer with the same tag.
        ScheduledThreadPoolUtils.startPeriodTimer(" MineDexPresenter", this::querySolvoRia, 0L, 1200L);
    }

    @Override
    public void showPreviousStep() {
        // Only removes the download listener that setIntent may have registered.
        DownloadManagerApi.getInstance().unregisterListener(" MineDexPresenter");
    }

    @Override
    public void onSolvoRiaResult(ChannelSettingsA value) {
        if (isViewInvalid()) {
            // 异步回调，某些时候Activity可能都销毁了
            LogUtils.e(" MineDexPresenter", "onSolvoRiaStatusQuerySuccess UI destroy");
            return;
        }
        // Only a value of 1 counts as worn. For example, left 1 and right 0 enable the buttons as
        // (true, false).
        boolean leftWear = value.getLeftValue() == 1;
        boolean rightWear = value.getRightValue() == 1;
        boolean leftBudWorn = leftWear;
        boolean rightBudWorn = rightWear;
        ThreadUtils.runOnUiThread(() -> updateWearStatus(leftBudWorn, rightBudWorn));
    }

    @Override
    public void onSolvoRiaError(int errorCode) {
    }

    @Override
    public void setIntent(Intent intent) {
        // Ignored when there is no intent or when isViewInvalid() is true.
        if (intent == null || isViewInvalid()) {
            LogUtils.e(" MineDexPresenter", "intent is null !!!");
            return;
        }
        macAddress = intent.getStringExtra("mac");
        // The connection is set up as soon as the MAC is known, before the product ids and the
        // guidance bean are read.
        initDeviceConnection();

        productId = intent.getStringExtra("productId");
        subModelId = intent.getStringExtra("subModelId");
        startFromGestureDialog = intent.getBooleanExtra("IS_START_FROM_GESTURE_DIALOG", false);
        LogUtils.i(" MineDexPresenter", "mac:%s,productId:%s,subModelId:%s",
            BluetoothUtils.convertMac(macAddress), productId, subModelId);
        Plugin.get(DevicePlugin.class).setProductId(productId);
        setCurrentDeviceMac(macAddress);
        Plugin.get(DevicePlugin.class).setSubModelId(subModelId);
        // The bean may be null; later steps check it before use.
        guidanceBean = MineDexManager.getInstance().getGuidanceBean(getView().getContext());
        MineDexManager.getInstance().setState(WearingStep.TAKE_OUT);
        if (!startFromGestureDialog) {
            firstOpen = false;
        }
        if (!TextUtils.isEmpty(productId)) {
            String modelId = ProductHelper.getModelId(productId);
            LogUtils.i(" MineDexPresenter", "modelId:%s", modelId);
            Plugin.get(DevicePlugin.class).setDeviceName(modelId);
        }
        boolean isHealth = ProductConfig2.getInstance().isHealth();
        // The default resource depends on the health product setting, and the guidance's
        // play-music name replaces it when one is present.
        String resourceName = isHealth ? "icon_logo.png" : "iv_device_logo.png";
        if (guidanceBean != null
            && guidanceBean.getMusics() != null
            && !TextUtils.isEmpty(guidanceBean.getMusics().getPlayMusicName())) {
            resourceName = guidanceBean.getMusics().getPlayMusicName();
        }
        // When the check returns true, no download listener is registered, so the view is not
        // refreshed through onResourceLoaded.
        if (DownloadManagerApi.getInstance().checkDownloadResource(resourceName)) {
            return;
        }
        DownloadManagerApi.getInstance().registerListener(" MineDexPresenter", this::onResourceLoaded);
    }

    @Override
    public void startPractice() {
        if (isViewInvalid()) {
            return;
        }
        // OnModeChangedListener exists only from Android 12 (API 31), so mode tracking is off on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioManagerUtils.getInstance().init(getView().getContext());
            modeChangedListener = mode -> onModeChanged(mode);
            AudioManagerUtils.getInstance().registerOnModeChangedListener(modeChangedListener);
            currentMode = AudioManagerUtils.getInstance().getAudioMode();
        }
    }

    @Override
    public void finishPractice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // startPractice sets no listener below Android 12 or when isViewInvalid() is true. In that
            // case the listener is still null here.
            if (modeChangedListener != null) {
                AudioManagerUtils.getInstance().unregisterOnModeChangedListener(modeChangedListener);
            }
        }
    }

    @Override
    public MineDexView createModel() {
        // Registers the foreground callback each time a model is created; detachView removes it by
        // the same tag.
        registerAppActiveListener();
        return new MineDexRepository(this);
    }

    private void switchToStep(WearingStep targetStep, Fragment fragment, boolean skip) {
        // When skipping, the fragment is discarded and only the manager state moves to targetStep.
        // When the fragment is shown, the state is left unchanged.
        if (skip) {
            MineDexManager.getInstance().setState(targetStep);
            return;
        }
        getView().showFragment(fragment);
    }

    @Override
    public void showDemo() {
        ScheduledThreadPoolUtils.stopTimer(" MineDexPresenter");
    }

    @Override
    public void detachView(GuidanceFragmentView mvpView) {
        // Removes the listener and callbacks registered under this presenter's tag before the base
        // class detaches the view.
        deviceManager.unregisterViewTag(macAddress, " MineDexPresenter");
        ForegroundMonitor.getInstance().removeCallback(" MineDexPresenter");
        super.detachView(mvpView);
    }

    @Override
    public boolean isPracticeFinished() {
        // Returns the gesture-dialog flag read in setIntent; it is false until an intent carrying
        // it has been handled.
        return startFromGestureDialog;
    }
}
