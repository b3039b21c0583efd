/*
 * Connects the device-list view to the model built by createModel and answers
 * getSupportedProductIds with the model's getSupportedTypes.
 */
package app.adddevice2;

import java.util.List;

import app.adddevice.DeviceListContract;
import app.mvp.base.BaseMvpPresenter;
import contract.DeviceListView;
import contract.IDeviceListPresenter;

/**
 * List the presenter of the device
 */
public class DeviceListPresenter extends BaseMvpPresenter<DeviceListView, DeviceListContract> implements IDeviceListPresenter,
    DeviceListContract.DeviceListView {

    @Override
    public DeviceListContract createModel() {
        // Fully qualified because that class has the same simple name as this one; it receives
        // this presenter as its callback.
        return new app.adddevice.DeviceListPresenter(this);
    }

    @Override
    public List<String> getSupportedProductIds() {
        return getModel().getSupportedTypes();
    }
}
