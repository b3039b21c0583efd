/*
 * Connects and disconnects paired devices for one device MAC through the PdlDeviceConnRepository
 * for that MAC. Either request is refused while another device is still connecting. Connecting
 * over an existing default device, and any disconnect, both wait for a dialog confirmation, and
 * the confirm handler does the work. When cynoRia is true, auto-connect and audio auto-switch
 * settings are written through a separate AutoConnectSetRepository with each connect or
 * disconnect. Connection progress comes back through the repository callbacks and is passed to the
 * view.
 */
package presenter;

import android.content.DialogInterface;

import app.devicelist.DeviceOperationView;
import app.mvp.base.BaseMvpPresenter;
import app.pairing.PairedDevicesManager;
import app.pairing2.AutoConnectSetPresenter;
import app.pairing2.AutoConnectSetRepository;
import app.pairing2.PdlDeviceConnPresenter;
import app.pairing2.PdlDeviceConnRepository;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.utils.LogUtils;
import app.mvp.base.BaseView;

import java.util.concurrent.TimeUnit;

/**
 * DeviceConnectPresenter  用于连接及断开设备
 */
public class DeviceConnectPresenter extends BaseMvpPresenter<DeviceOperationView, PdlDeviceConnPresenter>
        implements BaseView, PdlDeviceConnPresenter.PdlDeviceConnCallback {
    private String deviceMac;
    /**
     * Set at construction; decides whether auto-connect and audio auto-switch settings are written
     * with each connect and disconnect.
     */
    private boolean cynoRia;
    private AutoConnectSetPresenter connectModel;

    /**
     * 构造器
     *
     * @param deviceMac 设备Mac地址
     * @param cynoRia 是否支持双连接
     */
    public DeviceConnectPresenter(String deviceMac, boolean cynoRia) {
        this.deviceMac = deviceMac;
        this.cynoRia = cynoRia;
        // Separate model for auto-connect settings. It is created even when cynoRia is false,
        // but only used when it is true.
        this.connectModel = new AutoConnectSetRepository();
    }

    /**
     * Runs after the user confirms the switch dialog. Auto-switch is read again at this point, and
     * the old device is dropped only if auto-switch is on. When cynoRia is true, auto-connect
     * settings for the new device come next. The connect request is always issued last.
     */
    private void onCynoRiaConfirmed(DeviceState2 disConnectDevice, DeviceState2 connectDevice,
                                        DialogInterface dialog, int button) {
        boolean isCynoRiaOpened = PairedDevicesManager.getInstance(deviceMac).isAutoSwitch();
        if (isCynoRiaOpened) {
            getModel().disconnectPdlDevice(disConnectDevice);
        }
        if (cynoRia) {
            connectModel.allowAutoConnect(connectDevice.getText());
            connectModel.setAudioAutoSwitch(connectDevice.getText(), true);
        }
        getModel().connectPdlDevice(connectDevice);
    }

    /**
     * Delayed step of a cynoRia disconnect, posted by onDisconnectConfirmed.
     */
    private void disconnectDeviceDelayed(DeviceState2 deviceState2) {
        getModel().disconnectPdlDevice(deviceState2);
    }

    private void onDisconnectConfirmed(DeviceState2 deviceState2, DialogInterface dialog, int button) {
        // With cynoRia, the device is first barred from auto-connect and audio auto-switch, and
        // the disconnect is posted 200 ms later rather than run at once. Without it, the
        // disconnect runs immediately.
        if (cynoRia) {
            connectModel.notAllowAutoConnect(deviceState2.getText());
            connectModel.setAudioAutoSwitch(deviceState2.getText(), false);
            ThreadUtils.postDelayed(() -> disconnectDeviceDelayed(deviceState2), 200, TimeUnit.MILLISECONDS);
        } else {
            getModel().disconnectPdlDevice(deviceState2);
        }
    }

    public void connectDevice(DeviceState2 deviceState2) {
        // A null device is ignored without any message.
        if (deviceState2 == null) {
            return;
        }
        // If a device is still connecting and isViewInvalid() is false, the error names that device and
        // the request ends here.
        DeviceState2 connectedDeviceState = PairedDevicesManager.getInstance(deviceMac).getConnectingDevice();
        // When the view is invalid, this check does not stop the request, and the flow goes on to
        // the default-device check.
        if (connectedDeviceState != DeviceState2.EMPTY && !isViewInvalid()) {
            getView().showError(connectedDeviceState.getName());
            return;
        }
        DeviceState2 disConnectingDevice = PairedDevicesManager.getInstance(deviceMac).getDefaultDevice();
        // Only logged here; onCynoRiaConfirmed reads the auto-switch flag again when the user
        // confirms.
        boolean isCynoRiaOpened = PairedDevicesManager.getInstance(deviceMac).isAutoSwitch();
        LogUtils.i("PdlDeviceConnPresenter", "isCynoRiaOpened: %s", isCynoRiaOpened);
        // No default device means nothing to replace, so the settings (when cynoRia is true) and
        // the connect run without a dialog.
        if (disConnectingDevice == DeviceState2.EMPTY) {
            LogUtils.i("PdlDeviceConnPresenter", "deviceNeedDisconnect: null");
            if (cynoRia) {
                connectModel.allowAutoConnect(deviceState2.getText());
                connectModel.setAudioAutoSwitch(deviceState2.getText(), true);
            }
            getModel().connectPdlDevice(deviceState2);
        } else {
            LogUtils.i("PdlDeviceConnPresenter", "deviceNeedDisconnect");
            // With a default device present, the connect happens only through the confirmation
            // dialog. If the view is invalid, nothing is sent to the model.
            if (!isViewInvalid()) {
                getView().showDoubleConfirm(deviceState2.getName(), disConnectingDevice.getName(),
                        (dialog, button) -> onCynoRiaConfirmed(disConnectingDevice, deviceState2, dialog, button));
            }
        }
    }

    /**
     * Each repository callback below maps to one view method and is dropped while isViewInvalid()
     * returns true.
     */
    @Override
    public void onConnectFailed(DeviceState2 deviceState2) {
        if (!isViewInvalid()) {
            getView().showDeviceItem(deviceState2);
        }
    }

    @Override
    public void onConnected(DeviceState2 deviceState2) {
        if (!isViewInvalid()) {
            getView().showDeviceDetail(deviceState2);
        }
    }

    @Override
    public PdlDeviceConnPresenter createModel() {
        // The repository comes from getInstance for the MAC, so this presenter registers itself as
        // a callback here and removes itself in onViewDetached.
        PdlDeviceConnRepository repository = PdlDeviceConnRepository.getInstance(deviceMac);
        repository.addCallback(this);
        return repository;
    }

    @Override
    public void onViewDetached(DeviceOperationView view) {
        super.onViewDetached(view);
        // Removing the callback stops the repository from reporting to this presenter after its
        // view has gone.
        PdlDeviceConnRepository.getInstance(deviceMac).removeCallback(this);
    }

    @Override
    public void onConnecting(DeviceState2 deviceState2) {
        if (!isViewInvalid()) {
            getView().showDeviceDisconnect(deviceState2);
        }
    }

    /**
     * Refreshing the view asks the model to handle an SPP disconnect.
     */
    public void refreshView() {
        getModel().onSppDisconnect();
    }

    public void disconnectDevice(DeviceState2 deviceState2) {
        if (deviceState2 == null) {
            return;
        }
        // Same busy check as connectDevice: the view shows the connecting device's name and the
        // request ends.
        DeviceState2 connectedDeviceState = PairedDevicesManager.getInstance(deviceMac).getConnectingDevice();
        if (connectedDeviceState != DeviceState2.EMPTY && !isViewInvalid()) {
            getView().showError(connectedDeviceState.getName());
            return;
        }
        // Disconnecting always asks for confirmation first. Nothing happens when isViewInvalid()
        // returns true.
        if (!isViewInvalid()) {
            getView().showConfirmDialog(deviceState2.getName(),
                    (dialog, button) -> onDisconnectConfirmed(deviceState2, dialog, button));
        }
    }

    @Override
    public void onDisconnecting(DeviceState2 deviceState2) {
        if (!isViewInvalid()) {
            getView().onDeviceRemoved(deviceState2);
        }
    }

    @Override
    public void onUnbonded(DeviceState2 deviceState2) {
        if (!isViewInvalid()) {
            getView().onDeviceSwitched(deviceState2);
        }
    }

    @Override
    public void onDisconnected(DeviceState2 deviceState2) {
        if (!isViewInvalid()) {
            getView().onDeviceUpdated(deviceState2);
        }
    }

}
