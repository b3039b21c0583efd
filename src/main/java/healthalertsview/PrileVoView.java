package healthalertsview;

import app.mvp.base.BaseView;

/**
 * View of the health alerts switch card.
 */
public interface PrileVoView extends BaseView {
    /**
     * The switch state read from the device.
     *
     * @param isPowerOn true when the state was read
     * @param valide the switch state
     */
    void onStateReceived(boolean isPowerOn, boolean valide);

    /**
     * Result of a set request.
     *
     * @param isPowerOn true when the device took the new state
     * @param valide the requested state
     */
    void onStateSetResult(boolean isPowerOn, boolean valide);
}
