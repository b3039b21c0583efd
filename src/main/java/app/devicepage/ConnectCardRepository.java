/*
 * Bridges device state changes from BluetoothDeviceManager to a ConnectCardCallback. The
 * repository registers itself under the caller's mac and a fixed name, and unregistering uses the
 * same pair.
 */
package app.devicepage;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;

import app.bluetooth.DeviceStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import com.huawei.audiodevicekit.utils.ThreadUtils;

public class ConnectCardRepository implements ConnectCardContract, DeviceStateListener {
    private final ConnectCardCallback callback;

    public ConnectCardRepository(ConnectCardCallback callback) {
        this.callback = callback;
    }

    private void dispatchDeviceState(DeviceState newState) {
        callback.onDeviceStateChanged(newState);
    }

    @Override
    public void registerListener(String whoRegister) {
        BluetoothDeviceManager.getInstance().addDeviceListener(whoRegister, "ConnectCardRepository", this);
    }

    @Override
    public void unregisterListener(String whoUnregister) {
        BluetoothDeviceManager.getInstance().removeDeviceListener(whoUnregister, "ConnectCardRepository");
    }

    @Override
    public void onDeviceStateChanged(DeviceState newState) {
        // Posting to the UI thread means the callback never runs on the thread that reported the
        // change.
        ThreadUtils.runOnUiThread(() -> dispatchDeviceState(newState));
    }
}
