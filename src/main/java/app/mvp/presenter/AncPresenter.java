package app.mvp.presenter;

import app.mvp.base.BaseSimplePresenter;
import callback.SwitchCallback;
import feature.card.FeatureCard;
import router.FentaViaHelper;

/**
 * Presenter of the left/right ear recognition switch card. The switch state comes from the
 * earphone: every state report is shown through setRecording, and a change asked for on the card
 * is sent and then read back.
 */
public class AncPresenter extends BaseSimplePresenter<SwitchCallback> {
    private final FeatureCard featureCard =
        FentaViaHelper.getService(FeatureCard.class, "/leftrightrecognition/service/LeftRightRecognitionApi");

    private String mac;

    /**
     * Listens for the state reports of this device and asks for the current state (the service's
     * hideCard sends the state query).
     */
    public void listenAndQueryState(String mac) {
        this.mac = mac;
        if (featureCard == null) {
            return;
        }
        featureCard.checkCardState(mac, this::onStateReported);
        featureCard.hideCard(mac);
    }

    /**
     * Sends the new switch state, then asks for the state again so that the card shows what the
     * earphone took.
     */
    public void setSceneEnabled(String mac, boolean isOn) {
        if (featureCard == null) {
            return;
        }
        featureCard.setCardSwitch(mac, isOn);
        featureCard.hideCard(mac);
    }

    private void onStateReported(boolean isOn) {
        SwitchCallback view = getView();
        if (view != null) {
            view.setRecording(isOn);
        }
    }

    @Override
    public void onViewDetached(SwitchCallback view) {
        if (featureCard != null && mac != null) {
            featureCard.releaseCard(mac);
        }
    }
}
