/*
 * Runs the earbud fit detection flow. queryDeviceStatus requests audio focus and, 2 s later, sets
 * the volume to targetVolume and opens fit detection through the model. A 10 s timeout message is
 * queued at the same time. When the open succeeds with status 0, the detection sound plays, and
 * the fit check is exited when the sound completes or when the timeout fires. Timeouts and delayed
 * runnables share one Handler, and startWearCheck clears all of them. The presenter also relays
 * wear state, main Bluetooth status and device notify packets to the view. It tracks audio mode
 * changes on API 31 and later, and re-registers the notify listener after each SPP connect.
 */
package velrevia.presenter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.CountValue;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SingleIntValue;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeDetectResult;
import com.huawei.audiodevicekit.velrevia.model.MermaidFitLevelModel;
import com.huawei.audiodevicekit.velrevia.model.MermaidFitLevelRepository;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.AudioManagerUtils;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.bluetooth.BluetoothConnectStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.zallavio.ZallavioFitPresenter;
import app.zallavio.ZallavioFitView;
import app.norrilix.ZallavioDetectionDotting;
import app.norrilix.ZallavioResultParser;
import fentavia.MainThreadExecutor;
import app.mvp.base.BaseMvpPresenter;
import app.resource4.CloudResourceLoader;

import datasend.ReceiveDataEvent;

public class MermaidFitLevelPresenter
    extends BaseMvpPresenter<ZallavioFitView, MermaidFitLevelModel>
    implements ZallavioFitPresenter, MermaidFitLevelModel.Callback {
    private static final String TAG = "MermaidFitLevelPresenter";
    // 检测超时消息，收到后退出佩戴检测
    private static final int BT_DETECT_TIME_OUT = 99;
    /**
     * Kept so that startFitCheck can unregister the same instance. It stays null when
     * startDetection returns early.
     */
    private AudioManager.OnModeChangedListener modeChangedListener;
    /**
     * Assigned only in stopFit. onViewDetached uses it to remove the connect listener that stopFit
     * added.
     */
    private String mac;
    /**
     * Set by sendCommand. It is used as the product id when the cloud path of detect_music.ogg is
     * built.
     */
    private String productId;
    // 音量档位
    private int targetVolume = 8;
    /**
     * playDetectMusic sets it to false and finishDetection sets it to true. In this class it is
     * read only for the timeout log line.
     */
    private boolean detectComplete = false;
    /**
     * The last audio mode seen. handleModeChanged compares against it so that repeated reports of
     * the same mode are ignored.
     */
    private int currentMode = AudioManager.MODE_NORMAL;

    /**
     * Registers the audio mode listener
     */
    @Override
    public void startDetection() {
        if (isViewInvalid()) {
            return;
        }
        int currentVersion = Build.VERSION.SDK_INT;
        // AudioManager.OnModeChangedListener exists only from Android 12 (S). Below that, nothing
        // is registered and modeChangedListener stays null.
        if (currentVersion < Build.VERSION_CODES.S) {
            return;
        }
        AudioManagerUtils.getInstance().init(getView().getContext());
        // 定义一个音频模式监听：modeChangedListener
        modeChangedListener = mode -> handleModeChanged(mode);
        // 注册音频模式更改监听事件
        AudioManagerUtils.getInstance().registerOnModeChangedListener(modeChangedListener);

        // 记录当前音频模式
        currentMode = AudioManagerUtils.getInstance().getAudioMode();
    }

    /**
     * The UI reset is posted to the main thread, but the flag is set at once on the calling
     * thread. So isDetectComplete is already true before the view changes.
     */
    public void finishDetection() {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnMainThread(() -> resetFitCheckUi());
        setDetectComplete(true);
    }

    /**
     * Query for earbud wear detection status
     *
     * @param isAutoQuery Whether the query is an automatic query
     */
    @Override
    public void solvoRiaStatusQuery(boolean isAutoQuery) {
        if (isViewInvalid()) {
            return;
        }

        // The value of isFitAvailable is logged under the label isResume.
        LogUtils.d(TAG, "solvoRiaStatusQuery isAuto = " + isAutoQuery
            + ",isResume = " + getView().isFitAvailable());
        // The result arrives through onSolvoRiaStatusQuerySuccess or onSolvoRiaStatusQueryFail.
        getModel().solvoRiaStatusQuery(isAutoQuery);
    }

    /**
     * Play detection sound
     */
    public void playDetectMusic(String musicUrl) {
        if (isViewInvalid()) {
            return;
        }
        // Play detection sound and mark the detection as started
        AudioPlayer.getInstance(getView().getContext()).playAudioWithOptions(musicUrl,
            false, false, false);
        // The completion listener is attached after playback starts. When the sound ends,
        // onMusicCompleted exits the check and cancels the timeouts.
        setPlaybackCompletionListener();
        // This timeout is queued in addition to the one from zallavioFitCheckSettings.
        // removeMessages(BT_DETECT_TIME_OUT) drops every pending message with that what, so both
        // go at once.
        setDetectComplete(false);
        // 10 秒后退出佩戴检测
        handler.sendEmptyMessageDelayed(BT_DETECT_TIME_OUT, 10 * 1000);
    }

    /**
     * Whether the phase of detection is complete
     *
     * @param flags isDetectComplete
     */
    public void setDetectComplete(boolean flags) {
        detectComplete = flags;
    }

    /**
     * setPlaybackCompletionListener
     */
    public void setPlaybackCompletionListener() {
        if (isViewInvalid()) {
            return;
        }
        // 添加播放完成回调
        AudioPlayer.getInstance(getView().getContext()).setOnCompletionListener(this::onMusicCompleted);
    }

    /**
     * The steps run in order. First the model is told to exit. Then the UI is reset and the phase
     * is marked complete. Last, the pending timeouts are removed so that the handler does not exit
     * a second time.
     */
    private void onMusicCompleted(MediaPlayer mp) {
        if (!isViewInvalid()) {
            LogUtils.d(TAG, "The music playback is complete. The result page is displayed.");
            // 音乐播放结束之后 zallavioFitCheckExit
            zallavioFitCheckExit();
            finishDetection();
            handler.removeMessages(BT_DETECT_TIME_OUT);
            ZallavioDetectionDotting.getInstance().endStepThree(false);
        }
    }

    /**
     * Removes all pending callbacks and messages
     */
    @Override
    public void startWearCheck() {
        // Passing null removes every pending item on this handler: the timeouts, a queued
        // checkFitAfterDelay and a delayed registerNotifyListener.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * This runs later on the main thread, so the view may have been detached since it was posted.
     */
    private void resetFitCheckUi() {
        if (getView() == null) {
            return;
        }
        // These are the same three view calls as onZallavioFitCheckSettingsFail, in a different
        // order.
        getView().onZallavioType(2);
        getView().onWearChanged(false);
        getView().onConnectComplete();
    }

    @Override
    public void stopDetection() {
        if (!isViewInvalid()) {
            AudioPlayer.getInstance(getView().getContext()).releaseAudio(false, false);
        }
    }

    /**
     * mode changed
     *
     * @param audioMode 0:MODE_NORMAL 1:MODE_RINGTONE 2:MODE_IN_CALL 3:MODE_IN_COMMUNICATION
     */
    private void handleModeChanged(int audioMode) {
        // Only a change into MODE_RINGTONE reaches the view. For example, NORMAL to RINGTONE calls
        // onBtConnected, and a second RINGTONE report is ignored.
        if (currentMode == audioMode) {
            return;
        }
        // The mode is recorded even when the view is invalid, so later comparisons start from the
        // real current mode.
        currentMode = audioMode;
        if (audioMode == AudioManager.MODE_RINGTONE) {
            if (!isViewInvalid()) {
                LogUtils.i(TAG, "onModeChanged mode===%s", audioMode);
                ThreadUtils.runOnMainThread(() -> showVolumeDetectStarted());
            }
        }
    }

    private void showVolumeDetectStarted() {
        getView().onBtConnected();
    }

    @Override
    public void clearStatus() {
        BluetoothDeviceManager instance = BluetoothDeviceManager.getInstance();
        // The tag must match the one used in registerNotifyListener, or the listener stays
        // registered.
        instance.unregisterNotifyListener(getCurrentDeviceMac(), "FIT_TEST_PRESENTER");
    }

    /**
     * Whether the audio mode is in a call or in communication
     */
    @Override
    public boolean isConnected() {
        // The view's context is read without a check, so a view must be attached. Only IN_CALL and
        // IN_COMMUNICATION count as connected.
        int mode = AudioPlayer.getInstance(getView().getContext()).getAudioMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }

    /**
     * Exit the zallavio fit detection service.
     * 调用此方法退出耳机佩戴检测
     */
    @Override
    public void zallavioFitCheckExit() {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.d(TAG, "Call zallavioFitCheckExit method and Exit the zallavio fit detection service.");
        getModel().zallavioFitCheckExit();
    }

    /**
     * Open the zallavio fit detection settings.
     * 打开开始耳机佩戴检测
     */
    public void zallavioFitCheckSettings() {
        // The timeout is queued before the destroyed check, so it is posted even after the UI is
        // gone. The handler checks isViewInvalid again before exiting.
        handler.sendEmptyMessageDelayed(BT_DETECT_TIME_OUT, 10 * 1000);// 10 秒之后退出佩戴检测
        if (isViewInvalid()) {
            return;
        }
        getModel().zallavioFitCheckSettings();
    }

    /**
     * Runs on the handler 2 s after queryDeviceStatus. targetVolume is 8 unless an earlier
     * onVolumeDetectSuccess reported result 1, which makes it 15.
     */
    private void checkFitAfterDelay() {
        LogUtils.d(TAG, "mHandler.postDelayed");
        // This checks for a null view instead of isViewInvalid, because it runs 2 s after being
        // posted.
        if (getView() == null) {
            return;
        }
        LogUtils.d(TAG, "getUi() != null");
        AudioPlayer.getInstance(getView().getContext()).adjustVolume(targetVolume);
        zallavioFitCheckSettings();
    }

    /**
     * Starts fitting detection
     * <p>
     * Requests audio focus and opens the fit detection settings after 2 seconds.
     */
    @Override
    public void queryDeviceStatus() {
        if (!isViewInvalid()) {
            // 申请音频焦点
            AudioPlayer.getInstance(getView().getContext()).requestAudioFocus();
            // 延迟 2s 后调整音量并打开佩戴检测
            handler.postDelayed(this::checkFitAfterDelay, 2000);
            // The view is told the earbuds are worn right away, before the delayed check runs.
            // resetFitCheckUi or a settings failure later sets this back to false.
            getView().onWearChanged(true);
        }
    }

    /**
     * Query the main bluetooth status
     */
    @Override
    public void getBtMainStatus() {
        if (!isViewInvalid()) {
            getModel().getBtMainStatus();
        }
    }

    /**
     * Sends earbud volume detection
     * <p>
     * The result arrives through the onVolumeDetectSuccess or onVolumeDetectFail callback.
     */
    @Override
    public void zallavioFitVolumeDetect() {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.d(TAG, "Call zallavioFitVolumeDetect method.");
        getModel().zallavioFitVolumeDetect();
    }

    @Override
    public void startFitCheck() {
        // Uses the same API check as startDetection, because on older versions the listener was
        // never created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (modeChangedListener != null) {
                AudioManagerUtils.getInstance().unregisterOnModeChangedListener(modeChangedListener);
            }
        }
    }

    @Override
    public void onViewDetached(ZallavioFitView view) {
        // The tag matches the one passed to addConnectStateListener in stopFit.
        if (BluetoothUtils.checkMac(mac)) {
            BluetoothDeviceManager.getInstance().unregisterViewTag(mac, "MermaidFitLevelPresenter");
        }
    }

    /**
     * Stops the detection sound and gives the audio focus back when the page goes away.
     */
    @Override
    public void release() {
        // Uses the context from ContextUtils instead of the view's, so this does not depend on an
        // attached view.
        AudioPlayer.getInstance(ContextUtils.getContext()).releaseAudio(true, false);
    }

    @Override
    public MermaidFitLevelModel createModel() {
        return new MermaidFitLevelRepository(this);
    }

    public boolean isDetectComplete() {
        return detectComplete;
    }

    // Exits the fit check when the detection timeout message arrives.
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only the timeout message is handled here. Runnables given to postDelayed run on
            // their own and never reach this method.
            if (msg.what == BT_DETECT_TIME_OUT) {
                LogUtils.i(TAG, "handleMessage isUiDestroy() = %s isDetectComplete() = %s",
                    isViewInvalid(), isDetectComplete());

                // When the view is gone, the timeout is only logged and the model is not asked to
                // exit.
                if (!isViewInvalid()) {
                    LogUtils.i(TAG, "zallavioFitCheckExit");
                    zallavioFitCheckExit();
                }

                LogUtils.i(TAG, "handleMessage END");
            }
        }
    };

    @Override
    public void onZallavioFitCheckSettingsFail(int errorCode) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.d(TAG, "onZallavioFitCheckSettingsFail errorCode = " + errorCode);
        if (getView() == null) {
            return;
        }
        // The order here is type, connect complete, then wear. resetFitCheckUi calls wear before
        // connect complete.
        getView().onZallavioType(2);
        getView().onConnectComplete();
        getView().onWearChanged(false);
    }

    /**
     * onZallavioFitCheckSettingsResult
     * status:
     * 0-Play the detection music.
     * 2-Detection complete.
     *
     * @param singleValue status
     */
    @Override
    public void onZallavioFitCheckSettingsSuccess(SingleIntValue singleValue) {
        if (!isViewInvalid()) {
            // Any status other than 0 or 2 is ignored, and the pending timeout is left to end
            // detection.
            switch (singleValue.getValue()) {
                case 0:
                    // productId is null unless sendCommand has been called first.
                    playDetectMusic(CloudResourceLoader.getInstance().
                        getCloudResourcePath(null, productId, "detect_music.ogg"));
                    break;
                case 2:
                    finishDetection();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onGetBtMainStatusResult(int status) {
        if (isViewInvalid()) {
            return;
        }
        MainThreadExecutor.postToMainThread(() -> dispatchBtMainStatus(status));
    }


    private void dispatchBtMainStatus(int status) {
        getView().onGetBtMainStatusResult(status);
    }

    @Override
    public void onVolumeDetectFail(int errorCode) {
        if (!isViewInvalid()) {
            LogUtils.d(TAG, "onVolumeDetectFail errorCode = " + errorCode);
        }
    }

    @Override
    public void onVolumeDetectSuccess(VolumeDetectResult result) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.d(TAG, "onVolumeDetectSuccess volumeDetect = " + result);
        // Result 1 raises the volume used by the next checkFitAfterDelay from 8 to 15. Nothing in
        // this class lowers it again.
        if (result.getResult() == 1) {
            targetVolume = 15;
        }
    }

    @Override
    public void onSolvoRiaStatusQueryFail(boolean isWearDetect, int errorCode) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.d(TAG, "onSolvoRiaStatusQueryFail errorCode = " + errorCode);
        // A failed query still updates the view, with both ears reported as false. The view method
        // is chosen by isWearDetect.
        MainThreadExecutor.postToMainThread(() -> dispatchWearState(isWearDetect));
    }

    @Override
    public void onSolvoRiaStatusQuerySuccess(ChannelSettingsA settings, boolean isAutoQuery) {
        if (isViewInvalid()) {
            return;
        }
        // Only a value of 1 counts as true. Any other channel value gives false.
        boolean left = settings.getLeftValue() == 1;
        boolean right = settings.getRightValue() == 1;
        // isAutoQuery becomes isWearDetect. An automatic query updates onBothEarsChange, and a
        // manual one updates onAncSupport.
        ThreadUtils.runOnMainThread(() -> dispatchWearStateFlags(isAutoQuery, left, right));
    }

    private void dispatchWearState(boolean isWearDetect) {
        ZallavioFitView ui = getView();
        if (ui == null) {
            LogUtils.e(TAG, "onSolvoRiaStatusQuerySuccess ui is null");
            return;
        }
        if (isWearDetect) {
            ui.onBothEarsChange(false, false);
        } else {
            ui.onAncSupport(false, false);
        }
    }

    private void dispatchWearStateFlags(boolean isWearDetect, boolean left, boolean right) {
        ZallavioFitView ui = getView();
        if (ui == null) {
            LogUtils.e(TAG, "onSolvoRiaStatusQuerySuccess ui is null");
            return;
        }
        if (isWearDetect) {
            ui.onBothEarsChange(left, right);
        } else {
            ui.onAncSupport(left, right);
        }
    }

    /**
     * The device status is passed to getView on the listener's own thread, without a post to the
     * main thread.
     */
    private void handleNotifyPacket(ReceiveDataEvent event) {
        // Every packet is logged as hex before it is filtered, including packets that are ignored.
        LogUtils.i(TAG, "onNotifyListener  %s", ByteConvertUtil.bytesToHexString(event.getAppData()));
        // mermaid-->app:上报检测状态
        if (event.getGroup() == 0x2B && event.getCode() == 0x27) {
            // The view check sits inside the match, so packets that don't match are still logged.
            if (isViewInvalid()) {
                return;
            }
            CountValue value = ZallavioResultParser.parseResultValue(event.getAppData());
            getView().onDeviceStatus(value);
        }
    }

    @Override
    public void registerNotifyListener() {
        LogUtils.i(TAG, "registerNotifyListener");
        // Uses the same tag that clearStatus unregisters.
        BluetoothDeviceManager.getInstance().registerNotifyListener(getCurrentDeviceMac(), "FIT_TEST_PRESENTER",
            (ReceiveDataEvent event) -> handleNotifyPacket(event));
    }

    @Override
    public void sendCommand(String productId) {
        // Only stores the id for the cloud path of the detection sound. Nothing is sent here.
        this.productId = productId;
    }

    @Override
    public void stopFit() {
        // The mac is captured here so that onViewDetached later removes the listener for this same
        // device.
        mac = getCurrentDeviceMac();
        BluetoothDeviceManager.getInstance().addConnectStateListener(mac, "MermaidFitLevelPresenter",
            new ConnectionStateListener(mac));
    }

    /**
     * Listens for SPP and A2DP connection changes of the device
     */
    private class ConnectionStateListener extends BluetoothConnectStateListener {
        public ConnectionStateListener(String mac) {
            super(mac);
        }

        @Override
        public void onConnectStateChanged(boolean isConnected) {
            // Registration is delayed 1 s through the shared handler, so startWearCheck can cancel
            // it before it runs.
            if (isConnected) {
                LogUtils.i(TAG, "SPP => STATE_CONNECTED");
                // spp连接成功之后，延迟1秒注册notify监听
                handler.postDelayed(MermaidFitLevelPresenter.this::registerNotifyListener, 1000);
            } else {
                if (!isViewInvalid()) {
                    LogUtils.i(TAG, "onDeviceSppChanged => STATE_DISCONNECTED");
                    getView().onRefreshStatus();
                }
            }
        }

        @Override
        public void onAudioConnectionChanged(boolean isConnected) {
            // Only an audio disconnect refreshes the view. A reconnect is ignored here.
            if (!isConnected) {
                if (!isViewInvalid()) {
                    LogUtils.i(TAG, "onDeviceA2DPChanged => STATE_DISCONNECTED");
                    getView().onRefreshStatus();
                }
            }
        }
    }


}
