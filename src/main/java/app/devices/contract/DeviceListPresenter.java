/*
 * Adds no methods of its own; it only extends BaseView.
 */
package app.devices.contract;

import app.mvp.base.BaseView;

public interface DeviceListPresenter extends BaseView {
}
