/*
 * Runs a guided head-gesture tutorial for the current audio device and publishes step, exception,
 * wear and exit-dialog state to the UI through LiveData. init() replays any exception the
 * HeadGuidanceMachine still holds and makes sure the data channel is up. It then starts the
 * machine with a callback that feeds steps and beans back into LiveData, registers foreground and
 * notify listeners, and sends a query command. Taking both earbuds off during LEARNING, sending
 * the app to the background, losing both audio profiles, or 20 seconds idle in LEARNING all go
 * through setException. setException marks the run interrupted and publishes an ExceptionBean. The
 * interrupted flag later decides whether a reconnection re-enters the current state or starts
 * LEARNING again.
 */
package com.huawei.audiodevicekit.pelvirex.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.audiodevicekit.brabevia.constant.ConnectState;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.pelvirex.R;
import com.huawei.audiodevicekit.pelvirex.bean.BaseHeadBean;
import com.huawei.audiodevicekit.pelvirex.bean.ExceptionBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.FastClickUtils;

import app.deviceapi.CurrentDeviceAccess;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

import app.bluetooth.BluetoothStateListener;

import app.lifecycle.ForegroundMonitor;

import pelvirex.PelviRexCallback;

import lanvirex.PelviRexUtils;
import lanvirex.HeadGuidanceMachine;

import tutorial.TutorialState;
import tutorial.TutorialStep;

import com.didi.drouter.api.DRouter;

/**
 * getCurrentDeviceMac comes from CurrentDeviceAccess, and every listener registration and command
 * here is keyed by it.
 */
public class HeadGuidanceViewModel extends AndroidViewModel implements CurrentDeviceAccess {

    /**
     * showExitDialog sets this to true; nothing in this class sets it back to false.
     */
    private final MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>(false);
    private final BluetoothDeviceManager deviceManager = BluetoothDeviceManager.getInstance();

    /**
     * 状态监听
     */
    private final HeadGuidanceMachine stepController;
    /**
     * Carries both the beans the machine reports through onBeanUpdated and the ExceptionBeans
     * built by setException, so observers see whichever came last.
     */
    private final MutableLiveData<BaseHeadBean> exceptionData;
    /**
     * Holds the last step reported by the machine callback. It stays null until the first report,
     * so the UNFINISHED/FINISHED checks fail until then.
     */
    private final MutableLiveData<TutorialStep> stepState;
    /**
     * Starts false, so onStepClick refuses to advance until a wear notification reports at least
     * one side worn.
     */
    private final MutableLiveData<Boolean> wearState;
    /**
     * Bound to the main looper so timeoutTask runs where LiveData.setValue is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @SuppressLint("StaticFieldLeak")
    private final Context context;
    /**
     * Set by setException and cleared by every step callback. performStep reads it to choose
     * between resuming and starting LEARNING, and onStepAction reads it to choose between marking
     * the run unfinished and raising INTERRUPTS.
     */
    private boolean interrupted = false;
    /**
     * Caps automatic data-channel reconnects at three until the channel reports state 3, which
     * resets it.
     */
    private int sppRetryCount = 0;
    private final BluetoothStateListener connectListener = new BluetoothStateListener() {

        @Override
        public void onBondStateChanged(String deviceAddress, int status) {
        }

        @Override
        public void onDeviceHFPChanged(int status) {
            switch (status) {
                case 2:
                    LogUtils.i("HeadGuidanceViewModel", "onDeviceHFPChanged => STATE_CONNECTED");
                    break;
                case 0:
                    // DISCONNECT is raised only when the other profile is also 0 or -1. For
                    // example, if HFP drops to 0 while A2DP is still 2, nothing happens.
                    int a2dpState = BluetoothDeviceManager.getInstance().getA2dpConnectState(getCurrentDeviceMac());
                    LogUtils.i("HeadGuidanceViewModel", "onDeviceHFPChanged => STATE_DISCONNECTED");
                    if (a2dpState == 0 || a2dpState == -1) {
                        onDataChannelChanged(false);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDeviceA2DPChanged(int status) {
            switch (status) {
                case 2:
                    LogUtils.i("HeadGuidanceViewModel", "onDeviceA2DPChanged => STATE_CONNECTED");
                    break;
                case 0:
                    int hfpState = BluetoothDeviceManager.getInstance().getHfpConnectState(getCurrentDeviceMac());
                    LogUtils.i("HeadGuidanceViewModel", "onDeviceA2DPChanged => STATE_DISCONNECTED");
                    if (hfpState == 0 || hfpState == -1) {
                        onDataChannelChanged(false);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDeviceACLChanged(int status) {
            if (status == 0) {
                LogUtils.i("HeadGuidanceViewModel", " = acl disconnected");
            }
        }

        @Override
        public void onDeviceDataChannelChanged(int state) {
            LogUtils.i("HeadGuidanceViewModel", "SPP STATE: %s", ConnectState.toString(state));
            switch (state) {
                case 0:
                    LogUtils.i("HeadGuidanceViewModel", "SPP DISCONNECTED");
                    // A retry happens only while an audio profile is still at 2 and fewer than
                    // three retries have been made. The third disconnect raises the count to 3,
                    // and a fourth is ignored until state 3 resets it.
                    if ((deviceManager.getHfpConnectState(getCurrentDeviceMac()) == 2
                        || deviceManager.getA2dpConnectState(getCurrentDeviceMac()) == 2)
                        && sppRetryCount < 3) {
                        sppRetryCount++;
                        deviceManager.connectSppIfForeground(getCurrentDeviceMac());
                    }
                    break;
                case 3:
                    sppRetryCount = 0;
                    break;
                default:
                    break;
            }
        }
    };

    public HeadGuidanceViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        stepController = new HeadGuidanceMachine();
        exceptionData = new MutableLiveData<>();
        stepState = new MutableLiveData<>();
        wearState = new MutableLiveData<>(false);
    }

    /**
     * Kept as one Runnable instance so removeCallbacks in startTimeout and cancelTimeout matches
     * what postDelayed queued.
     */
    private final Runnable timeoutTask = this::onTimeout;

    /**
     * 注册app进入前后台的监听器
     */
    private void registerAppStateListener() {
        // Registered under the tag that unregisterListeners removes. Sending the app to the
        // background counts as an interruption.
        ForegroundMonitor.getInstance().addCallback("HeadGuidanceViewModel",
            new ForegroundMonitor.Callback() {
                @Override
                public void onForeground() {
                    LogUtils.i("HeadGuidanceViewModel", "onAppForeground");
                }

                @Override
                public void onBackground() {
                    LogUtils.i("HeadGuidanceViewModel", "onAppBackground");
                    setException(TutorialState.INTERRUPTS);
                }
            });
    }

    /**
     * Runs on the UI thread when the machine reports a connection change. It proceeds only when
     * connected with no call and no music active; otherwise it shows the toast and reports the
     * failure.
     */
    private void performStep(boolean connected) {
        if (!AudioPlayer.getInstance(context).isCalling() && !AudioPlayer.getInstance(context).isMusicActive()
            && connected) {
            if (interrupted) {
                // Resetting the machine's stored state to DEFAULT_VALUE before re-entering keeps
                // init from replaying the old exception later.
                stepController.setStateListener(TutorialState.DEFAULT_VALUE);
                stepController.enterCurrentState();
                BiReportUtils.dotting("oper_key", "57302011");
            } else {
                stepController.switchState(TutorialStep.LEARNING);
                BiReportUtils.dotting("oper_key", "57302009");
            }
        } else {
            String string =
                ContextUtils.getContext().getResources().getString(R.string.gesture_iscall_toast);
            ToastUtils.showShortToastText(string);
            reportStepFailure(ContextUtils.getContext().getResources().getString(R.string.gesture_iscall_toast));
        }
    }

    private void updateWearState(ChannelSettingsA settings) {
        // Either side reporting 1 counts as worn; for example, left 0 and right 1 gives true. The
        // exception is raised only while the step is LEARNING.
        boolean isWearing = settings.getLeftValue() == 1 || settings.getRightValue() == 1;
        wearState.setValue(isWearing);
        if (!isWearing && stepState.getValue() == TutorialStep.LEARNING) {
            setException(TutorialState.WEAR_EXCEPTION);
        }
    }

    private void parseAppData(byte[] bytes) {
        // Parsing happens on the notifying thread; only the LiveData update is posted to the UI
        // thread, because setValue requires the main thread.
        ChannelSettingsA result = ProtocolCommands.parseSwitchStateResult(bytes);

        ThreadUtils.runOnUiThread(() -> updateWearState(result));
    }

    private void onTimeout() {
        LogUtils.e("HeadGuidanceViewModel", "not operate !!!");
        setException(TutorialState.TIME_OUT);
    }

    private void clearStepCache() {
        // Delegates to PelviRexUtils.downloadPelviRexResource and is called as the last step of
        // init.
        PelviRexUtils.downloadPelviRexResource();
    }

    private void onDisconnected() {
        setException(TutorialState.DISCONNECT);
    }

    private void onNotifyData(ReceiveDataEvent event) {
        // Events from other devices are dropped, and only group 43 with code 37 is parsed as wear
        // data.
        if (TextUtils.equals(getCurrentDeviceMac(), event.getSourceAddress())) {
            if (event.getGroup() == 43) {
                switch (event.getCode()) {
                    case 37:
                        LogUtils.i("HeadGuidanceViewModel", "getAppData:%s", Arrays.toString(event.getAppData()));
                        parseAppData(event.getAppData());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void registerNotifyListener() {
        BluetoothDeviceManager.getInstance().registerNotifyListener(getCurrentDeviceMac(),
            "HeadGuidanceViewModel", event -> onNotifyData(event));
    }

    /**
     * Rapid repeat taps are dropped. Once the run is UNFINISHED or FINISHED, a tap exits the
     * current state and shows the exit dialog; otherwise the earbuds must be worn before the
     * machine re-enters its current state.
     */
    public void onStepClick(View view) {
        if (FastClickUtils.getInstance().isFastClick()) {
            return;
        }
        if (stepState.getValue() == TutorialStep.UNFINISHED || stepState.getValue() == TutorialStep.FINISHED) {
            stepController.exitCurrentState();
            showExitDialog();
        } else {
            if (Boolean.FALSE.equals(wearState.getValue())) {
                String toastStr = ResourceUtils2.getString2(TutorialState.WEAR_EXCEPTION.getTitle());
                LogUtils.i("HeadGuidanceViewModel", "changeStep toastStr:%s", toastStr);
                ToastUtils.showShortToastText(toastStr);
                reportStepFailure(toastStr);
                return;
            }
            stepController.enterCurrentState();
        }
    }

    public MutableLiveData<Boolean> getWearState() {
        return wearState;
    }

    /**
     * Adds the device and registers connectListener first, so later channel changes trigger
     * retries. It requests the data channel only when HFP or A2DP is at 2 and the channel is not
     * at 3; with neither profile connected it does nothing more.
     */
    public void connectSpp() {
        deviceManager.addDevice(getCurrentDeviceMac());
        deviceManager.addConnectStateListener(getCurrentDeviceMac(),
            "HeadGuidanceViewModel", connectListener);
        if (deviceManager.getHfpConnectState(getCurrentDeviceMac()) == 2
            || deviceManager.getA2dpConnectState(getCurrentDeviceMac()) == 2) {
            if (deviceManager.getDeviceStates(getCurrentDeviceMac()).getDataChannelState() != 3) {
                LogUtils.i("HeadGuidanceViewModel", "spp not connected!!!");
                deviceManager.connectSppIfForeground(getCurrentDeviceMac());
            }
        }
    }

    /**
     * A JSONException is only logged, so whatever fields were already put are still reported.
     */
    public void reportStepFailure(String exception) {
        JSONObject json = new JSONObject();
        try {
            json.put("className", getClass().getName());
            json.put("methodName", "changeStep()");
            json.put("reason", exception);
        } catch (JSONException e) {
            LogUtils.e("HeadGuidanceViewModel", "dottingHeadGuidanceFail JSONException");
        }
        LogUtils.i("HeadGuidanceViewModel", "value:%s", json.toString());
        BiReportUtils.dotting("57402014", json.toString());
    }

    public void cancelTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    public void setupListeners() {
        registerAppStateListener();
        registerNotifyListener();
    }

    /**
     * Outside the end states, the first call raises INTERRUPTS and sets interrupted. A second call
     * before any new step callback then marks the run UNFINISHED.
     */
    public void onStepAction() {
        if (stepState.getValue() == TutorialStep.UNFINISHED || stepState.getValue() == TutorialStep.FINISHED) {
            showExitDialog();
        } else {
            if (interrupted) {
                markUnfinished();
            } else {
                setException(TutorialState.INTERRUPTS);
            }
        }
    }

    public MutableLiveData<BaseHeadBean> getExceptionData() {
        return exceptionData;
    }

    public void markUnfinished() {
        stepController.switchState(TutorialStep.UNFINISHED);
    }

    public MutableLiveData<TutorialStep> getStepState() {
        return stepState;
    }

    public void showExitDialog() {
        dialogVisible.setValue(true);
    }

    public void init() {
        // A non-default state left in the machine from an earlier interruption is shown again as
        // an exception before starting. setException itself ignores this once the step is
        // UNFINISHED or FINISHED.
        if (stepController.getStateListener() != TutorialState.DEFAULT_VALUE
            && stepController.getStateListener() != null) {
            setException(stepController.getStateListener());
        }

        connectSpp();

        // 注册监听
        stepController.start(new PelviRexCallback() {
            // Every step report clears interrupted. LEARNING restarts the 20-second idle timer,
            // and any other step cancels it.
            @Override
            public void onCommandReceived(TutorialStep state) {
                LogUtils.i("HeadGuidanceViewModel", "state:%s", state);
                interrupted = false;
                stepState.setValue(state);
                if (state == TutorialStep.LEARNING) {
                    startTimeout();
                } else {
                    cancelTimeout();
                }
            }

            @Override
            public void onBeanUpdated(BaseHeadBean data) {
                LogUtils.i("HeadGuidanceViewModel", "data:%s", data);
                exceptionData.setValue(data);
            }

            @Override
            public void onConnectionChanged(boolean connected) {
                // This callback may arrive off the main thread, so performStep is posted to the UI
                // thread.
                ThreadUtils.runOnUiThread(() -> performStep(connected));
            }
        });
        setupListeners();
        // Sent after setupListeners, so any notification it triggers already has a listener.
        MbbCommand.getInstance().sendRaw(getCurrentDeviceMac(), PelviRexUtils.buildQueryCommand());

        clearStepCache();
    }

    public MutableLiveData<Boolean> getDialogVisible() {
        return dialogVisible;
    }

    public void openControlActivity() {
        DRouter.build("/pelvirex/activity/PelviRexActivity")
            .putExtra("isSHowStudyControl", false)
            .start();
    }

    /**
     * Pending runs are removed first so only one timeout is queued; 20000 ms is 20 seconds of no
     * progress.
     */
    public void startTimeout() {
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 20000L);
    }

    /**
     * Each removal uses the same "HeadGuidanceViewModel" tag the registrations used.
     */
    public void unregisterListeners() {
        ForegroundMonitor.getInstance().removeCallback("HeadGuidanceViewModel");
        BluetoothDeviceManager.getInstance().unregisterViewTag(getCurrentDeviceMac(), "HeadGuidanceViewModel");
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(getCurrentDeviceMac(), "HeadGuidanceViewModel");
    }

    /**
     * Ignored once the step is UNFINISHED or FINISHED, so an end state is never covered by an
     * exception. It stores the code in the machine, sets interrupted, sends command 0, stops the
     * timer and maps the code's texts and color into an ExceptionBean. It must be called on the
     * main thread because of setValue.
     */
    public void setException(TutorialState code) {
        if (stepState.getValue() != TutorialStep.UNFINISHED && stepState.getValue() != TutorialStep.FINISHED) {
            stepController.setStateListener(code);
            interrupted = true;
            stepController.sendCommand(0);
            cancelTimeout();
            ExceptionBean exceptionBean = new ExceptionBean();
            exceptionBean.setTitle(code.getTitle());
            exceptionBean.setContent(code.getBeginContent());
            exceptionBean.setExitRes(code.getExitText());
            exceptionBean.setContinueRes(code.getButtonText());
            exceptionBean.setExitColor(code.getColorRes());
            exceptionData.setValue(exceptionBean);
        }
    }

    /**
     * Only a disconnection acts, and it is posted to the UI thread because Bluetooth callbacks
     * call it.
     */
    public void onDataChannelChanged(boolean connected) {
        LogUtils.i("HeadGuidanceViewModel",
            "onDeviceDataChannelChanged state:%s", connected);
        if (!connected) {
            ThreadUtils.runOnUiThread(this::onDisconnected);
        }
    }
}
