/*
 * Receives tutorial step commands, BaseHeadBean updates and connection state changes.
 */
package pelvirex;

import com.huawei.audiodevicekit.pelvirex.bean.BaseHeadBean;

import tutorial.TutorialStep;

public interface PelviRexCallback {

    void onCommandReceived(TutorialStep tutorialStep);

    void onBeanUpdated(BaseHeadBean bean);

    void onConnectionChanged(boolean connected);
}
