/*
 * Tutorial state for an unfinished guidance. On entry it always shows the unfinished result and
 * reports a statistic, with no INTERRUPTS check. On leaving it reports another statistic and
 * cancels the device request.
 */
package pelvirex.tutorial;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.pelvirex.bean.ResultBean;

import lanvirex.HeadGuidanceMachine;
import tutorial.TutorialStep;

/**
 * 未完成引导状态
 */
public class UnfinishedState extends TutorialBaseState {
    private ResultBean unfinishedResult;

    public UnfinishedState(HeadGuidanceMachine machine) {
        super(machine);
    }

    @Override
    public void onEnd() {
        BiReportUtils.dotting("oper_key", "57302013");
        host.cancelDeviceRequest();
    }

    @Override
    public void onStart() {
        unfinishedResult = host.getGuidanceBean().getUnfinished();
        host.onStateChanged(TutorialStep.UNFINISHED);
        host.onHeadBeanChanged(unfinishedResult);
        BiReportUtils.dotting("oper_key", "57302010");
    }
}
