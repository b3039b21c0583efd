/*
 * Declares no methods of its own beyond those of BasePresenter.
 */
package app.devices.contract;

import mvp.presenter.BasePresenter;

public interface DeviceSettingsView extends BasePresenter {
}
