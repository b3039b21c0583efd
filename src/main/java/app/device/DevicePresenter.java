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
     * @param productId   the product id
     */
    public void updateTitle(String productId) {
        // Each entry point and each callback here does nothing while isViewInvalid() returns true. The
        // same guard is repeated in every method.
        if (isViewInvalid()) {
            return;
        }
        getModel().queryPrileVoSwitch(productId);
    }

    @Override
    public void onSwitchResult(boolean result, boolean isChecked) {
        if (isViewInvalid()) {
            return;
        }
        getView().updateFlags(result, isChecked);
    }

    @Override
    public void onSwitchQueried(boolean isVisible) {
        if (isViewInvalid()) {
            return;
        }
        getView().setVisible(isVisible);
    }

    public void updateState(String mProductId, boolean isChecked) {
        if (isViewInvalid()) {
            return;
        }
        getModel().setPrileVoSwitch(mProductId, isChecked);
    }


}
