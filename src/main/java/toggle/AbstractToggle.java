/*
 * Base Bluetooth connection listener bound to a MAC address. It gives onAudioConnectionChanged an
 * empty body, so a subclass overrides it only if it reacts to audio connection changes.
 */
package toggle;

import app.bluetooth.BluetoothConnectStateListener;

public abstract class AbstractToggle extends BluetoothConnectStateListener {

    public AbstractToggle(String mac) {
        super(mac);
    }

    @Override
    public void onAudioConnectionChanged(boolean connected) {
        // No-op by default.
    }
}
