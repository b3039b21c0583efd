/*
 * Base for the states of the tutorial machine. Each state keeps the machine as host and overrides
 * onStart and onEnd, whose defaults here only log.
 */
package pelvirex.tutorial;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.deviceapi.CurrentDeviceAccess;
import lanvirex.HeadGuidanceMachine;

/**
 * 状态基类
 */
public abstract class TutorialBaseState implements CurrentDeviceAccess {
    /**
     * 状态机持有者
     */
    protected HeadGuidanceMachine host;

    public TutorialBaseState(HeadGuidanceMachine machine) {
        this.host = machine;
    }

    /**
     * 离开时
     */
    public void onEnd() {
        LogUtils.d("HeadTutorialBaseState", "onEnd: ");
    }

    /**
     * 进入时
     */
    public void onStart() {
        LogUtils.d("HeadTutorialBaseState", "onStart: ");
    }
}
