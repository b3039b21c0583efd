/*
 * Sets the primary device through a PdlPrimarySettingRepository built for the current device MAC.
 * The repository is handed this presenter as its callback, and onPrimaryDeviceChanged shows each
 * primary change to the view as a disconnect.
 */
package presenter;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

import app.devicelist.DeviceDisconnectView;
import app.devicelist.DeviceOpenPresenter;
import app.mvp.base.BaseMvpPresenter;
import app.pairing2.PdlPrimarySettingRepository;
import app.pairing2.PdlPrimarySettingSource;

/**
 * DeviceInfoPresenter 用于设置主设备并更新状态
 */
public class DeviceInfoPresenter extends BaseMvpPresenter<DeviceDisconnectView, PdlPrimarySettingSource>
        implements DeviceOpenPresenter, PdlPrimarySettingSource.PrimarySettingCallback {
    @Override
    public void onDeviceOpen(DeviceState2 deviceState2) {
        // Opening a device makes it the primary one.
        getModel().setDevicePrimary(deviceState2);
    }

    @Override
    public PdlPrimarySettingSource createModel() {
        return new PdlPrimarySettingRepository(getCurrentDeviceMac(), this);
    }

    @Override
    public void onViewDetached(DeviceDisconnectView view) {
        // Detaching the view unregisters the repository's listeners.
        getModel().unregisterListeners();
    }

    @Override
    public void onPrimaryDeviceChanged(DeviceState2 deviceState2) {
        // The view hears about the disconnect only while isViewInvalid() returns false.
        if (!isViewInvalid()) {
            getView().onDeviceDisconnect(deviceState2);
        }
    }
}
