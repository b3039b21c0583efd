package app.device;

import app.prilevo.PrileVoContract;
import app.prilevo.PrileVoPresenter;
import app.mvp.base.BaseMvpPresenter;
import app.toggle.ToggleCallback;
import app.mvp.base.BaseView;

/**
 * The type Device presenter.
 *
 */
public class DevicePresenter extends BaseMvpPresenter<ToggleCallback, PrileVoContract>
        implements BaseView, PrileVoContract.PrileVoCallback {
    /**
     * The model gets this presenter as its callback, so switch queries and updates report back
     * through onSwitchQueried and onSwitchResult.
     */
    @Override
    public PrileVoContract createModel() {
        return new PrileVoPresenter(this);
    }


    /**
     * Query health alerts switch.
     *
     * @param mac   the device mac
     */
    public void queryState(String mac) {
        // Each entry point and each callback here does nothing while isViewInvalid() returns true. The
        // same guard is repeated in every method.
        if (isViewInvalid()) {
            return;
        }
        getModel().queryPrileVoSwitch(mac);
    }

    @Override
    public void onSwitchResult(boolean result, boolean isChecked) {
        if (isViewInvalid()) {
            return;
        }
        getView().onStateSetResult(result, isChecked);
    }

    @Override
    public void onSwitchQueried(boolean isChecked) {
        if (isViewInvalid()) {
            return;
        }
        getView().onStateReceived(isChecked);
    }

    public void setState(String mac, boolean isChecked) {
        if (isViewInvalid()) {
            return;
        }
        getModel().setPrileVoSwitch(mac, isChecked);
    }


}
