package devicecontrol;

import app.bluetooth.control.BluetoothDeviceManager;

/**
 * The Bluetooth device manager under its other name: the one {@link BluetoothDeviceManager}
 * instance.
 */
public final class BluetoothConnectionManager {
    private BluetoothConnectionManager() {
    }

    public static BluetoothDeviceManager getInstance() {
        return BluetoothDeviceManager.getInstance();
    }
}
