/*
 * Runs the head-control tutorial as a state machine with one reusable state object per
 * TutorialStep. start looks up the guidance data for the current product and enters wearing
 * detection. Each state object is built with a reference to this machine, whose public methods
 * send commands, query the wearing state and forward progress to the PelviRexCallback given to
 * start. Only one state is current at a time: switchState ends it before starting the next.
 */
package lanvirex;

import android.text.TextUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.deviceapi.CurrentDeviceAccess;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.pelvirex.bean.BaseHeadBean;
import com.huawei.audiodevicekit.pelvirex.bean.GuidanceBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import pelvirex.PelviRexCallback;
import pelvirex.tutorial.FinishedState;
import pelvirex.tutorial.LearningState;
import pelvirex.tutorial.TutorialBaseState;
import pelvirex.tutorial.UnfinishedState;
import pelvirex.tutorial.WearingDetectionState;
import quadevio.PelviRexManager;
import tutorial.TutorialState;
import tutorial.TutorialStep;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Used to show Head Control state machine. The implementation of this class control the all life
 * cycle of Guide UI, including detecting, showing guide, showing guide finished.
 */
public class HeadGuidanceMachine implements CurrentDeviceAccess {
    /**
     * Filled once in the constructor; switchState reuses these instances, so any data they keep
     * lasts across switches.
     */
    private final HashMap<TutorialStep, TutorialBaseState> states = new HashMap<>();

    private PelviRexCallback guidanceCallback;

    private TutorialBaseState currentState;

    private GuidanceBean guidanceBean;

    /**
     * Set only after a successful start, so later start calls are ignored.
     */
    private boolean started = false;

    private TutorialState stateListener;

    public HeadGuidanceMachine() {
        states.put(TutorialStep.WEARING_DETECTION, new WearingDetectionState(this));
        states.put(TutorialStep.LEARNING, new LearningState(this));
        states.put(TutorialStep.FINISHED, new FinishedState(this));
        states.put(TutorialStep.UNFINISHED, new UnfinishedState(this));
    }

    /**
     * 切换到下一个状态
     * @param tutorialStep TutorialStep
     */
    public void switchState(TutorialStep tutorialStep) {
        // The old state ends before the lookup, so a step with no entry still leaves the old state
        // ended and currentState null; enterCurrentState and exitCurrentState then do nothing.
        exitCurrentState();
        currentState = states.get(tutorialStep);
        if (currentState != null) {
            currentState.onStart();
        }
    }

    public void start(PelviRexCallback callback) {
        if (started) {
            return;
        }
        // An empty product id returns before started is set, so start can be called again once a
        // device is known.
        if (TextUtils.isEmpty(getCurrentDeviceProductId())) {
            LogUtils.w("HeadGuidanceMachine", "productId is null");
            return;
        }
        // The callback is stored before the first state starts, so anything that state reports
        // through this machine reaches it.
        this.guidanceCallback = callback;
        // 获取当前设备引导信息
        guidanceBean = PelviRexManager.getInstance()
                .getGuidanceBean(getCurrentDeviceProductId());
        LogUtils.i("HeadGuidanceMachine", GsonUtils.objToJson(guidanceBean));
        this.switchState(TutorialStep.WEARING_DETECTION);
        started = true;
    }

    public void onHeadBeanChanged(BaseHeadBean pelviRexBean) {
        // Updates that arrive before start, or with a null callback, are dropped.
        if (guidanceCallback != null) {
            guidanceCallback.onBeanUpdated(pelviRexBean);
        }
    }

    /**
     * 状态更改并进行回调
     *
     * @param tutorialStep TutorialStep
     */
    public void onStateChanged(TutorialStep tutorialStep) {
        if (guidanceCallback != null) {
            guidanceCallback.onCommandReceived(tutorialStep);
        }
    }

    public void cancelDeviceRequest() {
        // Removes the notify listener registered under this class name for the current device
        // address.
        BluetoothDeviceManager.getInstance()
                .unregisterNotifyListener(getCurrentDeviceMac(), "HeadGuidanceMachine");
    }

    public void sendCommand(int command) {
        // The int is narrowed to its low eight bits, so 257 sends the same frame as 1.
        byte[] buffer = PelviRexUtils.buildSetCommand((byte) command);
        LogUtils.i("HeadGuidanceMachine", Arrays.toString(buffer));
        MbbCommand.getInstance().sendRaw(getCurrentDeviceMac(), buffer);
    }

    /**
     * 查询设备戴入状态
     */
    public void queryWearingState() {
        // A reply of 1 is reported as worn and any other value as not worn; a failed query is also
        // reported as not worn.
        MbbCommand.getInstance()
                .queryIntInfo(getCurrentDeviceMac(), new IRspListener<Integer>() {
                    @Override
                    public void onSuccess(Integer wearingState) {
                        if (guidanceCallback != null) {
                            guidanceCallback.onConnectionChanged(wearingState == 1);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.i("HeadGuidanceMachine", "errorCode：%s", errorCode);
                        if (guidanceCallback != null) {
                            guidanceCallback.onConnectionChanged(false);
                        }
                    }
                });
    }

    public void setStateListener(TutorialState stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * 进入当前状态
     */
    public void enterCurrentState() {
        if (currentState == null) {
            return;
        }
        // Restarts the current state with onStart without ending it first.
        currentState.onStart();
    }

    /**
     * 退出当前状态
     */
    public void exitCurrentState() {
        if (currentState != null) {
            currentState.onEnd();
        }
    }

    public TutorialState getStateListener() {
        return stateListener;
    }

    public GuidanceBean getGuidanceBean() {
        return guidanceBean;
    }
}
