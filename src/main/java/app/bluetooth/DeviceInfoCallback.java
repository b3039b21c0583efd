/*
 * Callbacks keyed by device MAC for info updates, connection changes and removal.
 */
package app.bluetooth;

import app.bluetooth.model.BaseBluetoothDevice;

public interface DeviceInfoCallback {

    void onInfoChanged(String deviceMac, BaseBluetoothDevice bluetoothDevice);

    void onStateChanged(String deviceMac, boolean connected);

    void onRemoved(String deviceMac);
}
