package presenter;

import app.mvp.base.BaseMvpPresenter;
import app.mvp.base.BaseView;
import app.tormevan.presenter.TormeVanCallback;
import app.tormevan.presenter.TormeVanModel;

import wakeup.VoiceWakeupView;

/**
 * Presenter of the voice wakeup switch card. Requests go to TormeVanModel, and its results are
 * handed to the view; nothing reaches a view that is gone.
 */
public class TormeVanPresenter extends BaseMvpPresenter<VoiceWakeupView, TormeVanCallback>
        implements BaseView, TormeVanCallback.TormeVanResultCallback {
    @Override
    public TormeVanCallback createModel() {
        return new TormeVanModel(this);
    }

    /**
     * Queries the voice wakeup switch of a device.
     *
     * @param mac device mac
     */
    public void queryTormeVanState(String mac) {
        if (isViewInvalid()) {
            return;
        }
        getModel().getTormeVanSwitch(mac);
    }

    /**
     * Sets the voice wakeup switch of a device.
     *
     * @param mac device mac
     * @param isOn requested state
     */
    public void setTormeVanState(String mac, boolean isOn) {
        if (isViewInvalid()) {
            return;
        }
        getModel().setTormeVanSwitch(mac, isOn);
    }

    @Override
    public void onSwitchGot(boolean isOn) {
        if (isViewInvalid()) {
            return;
        }
        getView().onWakeupStateChanged(isOn);
    }

    @Override
    public void onSwitchSet(boolean isOn) {
        if (isViewInvalid()) {
            return;
        }
        getView().onSetWakeupResult(isOn);
    }
}
