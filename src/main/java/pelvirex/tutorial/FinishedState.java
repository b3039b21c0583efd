/*
 * Tutorial state reached once every learning step succeeds. On entry it shows the finished result
 * from the guidance bean unless the machine reports INTERRUPTS. On leaving it reports a statistic
 * and cancels the device request.
 */
package pelvirex.tutorial;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.pelvirex.bean.ResultBean;

import lanvirex.HeadGuidanceMachine;
import tutorial.TutorialState;
import tutorial.TutorialStep;

/**
 * 已完成引导状态
 */
public class FinishedState extends TutorialBaseState {

    private ResultBean currentResult;

    public FinishedState(HeadGuidanceMachine machine) {
        super(machine);
    }

    @Override
    public void onEnd() {
        BiReportUtils.dotting("oper_key", "57302012");
        host.cancelDeviceRequest();
    }

    @Override
    public void onStart() {
        if (host.getStateListener() == TutorialState.INTERRUPTS) {
            // do not run next step
            return;
        }

        currentResult = host.getGuidanceBean().getFinished();
        host.onStateChanged(TutorialStep.FINISHED);
        host.onHeadBeanChanged(currentResult);
    }
}
