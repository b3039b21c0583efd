/*
 * Marker presenter type for device list screens. It adds nothing to BasePresenter.
 */
package app.devicelist;

import mvp.presenter.BasePresenter;

public interface DeviceListBasePresenter extends BasePresenter {

}
