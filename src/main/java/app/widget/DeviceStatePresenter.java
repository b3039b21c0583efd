/*
 * Connects a DeviceStateView with a ConnectCardRepository model. Listener registration is passed
 * through to the model, and device-state changes that the model reports come back through
 * onDeviceStateChanged to the view while it is still valid. isSupportedMode reads profile
 * connection states for the current device from the shared BluetoothDeviceManager instance.
 */
package app.widget;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;

import app.bluetooth.control.BluetoothDeviceManager;

import app.device.card.DeviceStateView;

import app.devicepage.ConnectCardContract;
import app.devicepage.ConnectCardRepository;

import app.mvp.base.BaseMvpPresenter;

import app.mvp.base.BaseView;

/**
 * use to communication with DeviceStateView and ConnectCardRepository
 *
 */

public class DeviceStatePresenter extends
    BaseMvpPresenter<DeviceStateView, ConnectCardContract> implements BaseView,
    ConnectCardContract.ConnectCardCallback {
    private final BluetoothDeviceManager stateManager = BluetoothDeviceManager.getInstance();

    @Override
    public ConnectCardContract createModel() {
        return new ConnectCardRepository(this);
    }

    public boolean isSupportedMode(String address) {
        // needs an HFP or A2DP connection and SPP state 3 for the current device
        int hfpState = stateManager.getHfpConnectState(getCurrentDeviceMac());
        int a2dpState = stateManager.getA2dpConnectState(getCurrentDeviceMac());
        // For example, HFP 0 and A2DP 2 with SPP 3 gives true, while HFP -1 and A2DP 0 give false
        // whatever SPP is. The address argument is not read.
        return !((hfpState == 0 || hfpState == -1) && (a2dpState == 0 || a2dpState == -1))
            && stateManager.getSppConnectState(getCurrentDeviceMac()) == 3;
    }

    public void registerListener(String address) {
        getModel().registerListener(address);
    }

    public void unregisterListener(String address) {
        getModel().unregisterListener(address);
    }

    @Override
    public void onDeviceStateChanged(DeviceState stateBean) {
        // Reports that arrive after the view is gone are dropped.
        if (isViewInvalid()) {
            return;
        }
        getView().onDeviceStateChanged(stateBean);
    }
}
