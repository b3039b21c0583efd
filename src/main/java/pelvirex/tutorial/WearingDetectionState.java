/*
 * On its first entry this state shows the wearing tip from the guidance bean. wearingTip then
 * stays set, so each later entry only queries the wearing state. Nothing happens without a host or
 * a guidance bean.
 */
package pelvirex.tutorial;

import com.huawei.audiodevicekit.pelvirex.bean.BaseHeadBean;

import lanvirex.HeadGuidanceMachine;
import tutorial.TutorialStep;

/**
 * 佩戴检测状态
 */
public class WearingDetectionState extends TutorialBaseState {
    private BaseHeadBean wearingTip;

    public WearingDetectionState(HeadGuidanceMachine machine) {
        super(machine);
    }

    @Override
    public void onStart() {
        if (host != null && host.getGuidanceBean() != null) {
            if (wearingTip != null) {
                // Entered again by the tap once worn: the headset's answer starts the learning.
                host.queryWearingState();
                return;
            }
            wearingTip = host.getGuidanceBean().getWearingTip();
            host.onStateChanged(TutorialStep.WEARING_DETECTION);
            host.onHeadBeanChanged(wearingTip);
        }
    }
}
