package contract;

import com.huawei.audiodevicekit.adddevice.entity.ProgressMachine;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;

import mvp.presenter.BasePresenter;

/**
 * Presenter of the add device page: scanning, and the steps that add the chosen device.
 */
public interface IAddDevicePresenter extends BasePresenter {
    void startScan();

    void addDevice(String mac);

    DeviceInfo2 getCurrentDevice();

    void handleAddDeviceTimeout(String mac);

    ProgressMachine getProgressMachine();

    void destroy();
}
