/*
 * Ties the DeviceListPresenter view type to an OptionalContract model by creating an
 * OptionalPresenter with itself as callback, and adds no other behaviour.
 */
package app.home.presenter;

import app.devices.contract.DeviceListPresenter;
import app.devices.contract.DeviceSettingsView;

import app.onboarding.OptionalContract;
import app.onboarding.OptionalPresenter;

import app.mvp.base.BaseMvpPresenter;

public class ModelBoundPresenter extends BaseMvpPresenter<DeviceListPresenter, OptionalContract>
    implements DeviceSettingsView, OptionalContract.OptionalCallback {

    @Override
    public OptionalContract createModel() {
        return new OptionalPresenter(this);
    }
}
