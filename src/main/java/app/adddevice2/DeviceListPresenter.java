package app.adddevice2;

import java.util.List;

import app.adddevice.DeviceListContract;
import app.adddevice.DeviceListRepository;
import app.mvp.base.BaseMvpPresenter;
import contract.DeviceListView;
import contract.IDeviceListPresenter;

/**
 * List the presenter of the device
 */
public class DeviceListPresenter extends BaseMvpPresenter<DeviceListView, DeviceListContract> implements IDeviceListPresenter,
    DeviceListContract.Callback {

    @Override
    public DeviceListContract createModel() {
        // The repository gets this presenter as its callback.
        return new DeviceListRepository(this);
    }

    @Override
    public List<String> getNameList() {
        // Returns the model's list of supported types as is.
        return getModel().getSupportedTypes();
    }
}
