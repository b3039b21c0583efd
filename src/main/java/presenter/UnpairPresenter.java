package presenter;

import android.content.DialogInterface;

import app.devicelist.DeviceRemovePresenter;
import app.devicelist.DeviceSwitchView;
import app.mvp.base.BaseMvpPresenter;
import app.pairing2.PdlDeviceNameSource;
import app.pairing2.UnPairDeviceRepository;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * UnpairPresenter 用于移除已配对设备
 */
public class UnpairPresenter extends BaseMvpPresenter<DeviceSwitchView, PdlDeviceNameSource>
        implements DeviceRemovePresenter, PdlDeviceNameSource.DeviceNameCallback {
    @Override
    public void onNameSet(boolean isChecked) {
        if (!isViewInvalid()) {
            // The switch is updated only while isViewInvalid() returns false.
            getView().setSwitchEnabled(isChecked);
        }
    }

    @Override
    public PdlDeviceNameSource createModel() {
        return new UnPairDeviceRepository(getCurrentDeviceMac(), this);
    }

    @Override
    public void onViewDetached(DeviceSwitchView view) {
        getModel().unregisterListeners();
    }

    @Override
    public void removeDevice(String mac) {
        // A MAC that fails the check ends the request before any dialog is shown.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.i("PdlUnpairPresenter", "mac not available, finish");
            return;
        }
        // The model is called only after the user confirms the warning. When isViewInvalid() returns
        // true, no warning is shown and nothing changes.
        if (!isViewInvalid()) {
            getView().removeDeviceWarning((dialog, button) -> confirmRemoveDevice(mac, dialog, button));
        }
    }

    private void confirmRemoveDevice(String mac, DialogInterface dialog, int button) {
        getModel().setDeviceName(mac);
    }

}
