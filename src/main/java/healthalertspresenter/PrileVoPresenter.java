package healthalertspresenter;

import app.mvp.base.BaseMvpPresenter;
import app.mvp.base.BaseView;
import app.prilevo.PrileVoContract;

import healthalertsview.PrileVoView;

/**
 * Presenter of the health alerts switch card. Requests go to the PrileVo model
 * (app.prilevo.PrileVoPresenter), and its results are handed to the view; nothing reaches a view
 * that is gone.
 */
public class PrileVoPresenter extends BaseMvpPresenter<PrileVoView, PrileVoContract>
        implements BaseView, PrileVoContract.PrileVoCallback {
    @Override
    public PrileVoContract createModel() {
        return new app.prilevo.PrileVoPresenter(this);
    }

    /**
     * Called once the card is bound: reads the first state of the switch.
     *
     * @param mac device mac
     */
    public void init(String mac) {
        queryState(mac);
    }

    /**
     * Reads the switch state of a device.
     *
     * @param mac device mac
     */
    public void queryState(String mac) {
        if (isViewInvalid()) {
            return;
        }
        getModel().queryPrileVoSwitch(mac);
    }

    /**
     * Sets the switch of a device.
     *
     * @param mac device mac
     * @param isOpen requested state
     */
    public void setState(String mac, boolean isOpen) {
        if (isViewInvalid()) {
            return;
        }
        getModel().setPrileVoSwitch(mac, isOpen);
    }

    /**
     * The model's requests are one-shot and hold no listener, so there is nothing to unregister;
     * answers that arrive after the view is detached are dropped by isViewInvalid().
     */
    public void release() {
    }

    @Override
    public void onSwitchQueried(boolean isOpen) {
        if (isViewInvalid()) {
            return;
        }
        // The model only calls back for a state it could read.
        getView().onStateReceived(true, isOpen);
    }

    @Override
    public void onSwitchResult(boolean isSuccess, boolean isOpen) {
        if (isViewInvalid()) {
            return;
        }
        getView().onStateSetResult(isSuccess, isOpen);
    }
}
