package app.protocol2;

/**
 * Told when the phone's Bluetooth adapter turns on (0) or off (1).
 */
public interface BluetoothStatusListener {
    /**
     * On status changed
     *
     * @param state 0 on, 1 off
     */
    void onStatusChanged(int state);
}
