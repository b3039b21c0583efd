/*
 * Checked exception the profile helpers throw when Bluetooth or a profile proxy is not ready.
 */
package app.bluetooth.profile;

public class BluetoothException extends Exception {
    /**
     * CONSTRUCTOR.
     *
     * @param message message
     */
    public BluetoothException(String message) {
        super(message);
    }
}
