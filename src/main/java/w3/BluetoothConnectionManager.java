package w3;

import app.bluetooth.BluetoothStateListener;
import app.bluetooth.control.BluetoothDeviceManager;

/**
 * The headsets' connection state for work that follows them in the background, under the member
 * names its callers use; the work is done by {@link BluetoothDeviceManager}.
 */
public final class BluetoothConnectionManager {
    private static final BluetoothConnectionManager INSTANCE = new BluetoothConnectionManager();

    private BluetoothConnectionManager() {
    }

    public static BluetoothConnectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the state of the headset's data channel (3 connected, 2 ready)
     */
    public int getConnectionState(String mac) {
        return BluetoothDeviceManager.getInstance().getSppConnectState(mac);
    }

    /**
     * @return the state of the headset's data channel (3 connected, 2 ready)
     */
    public int getDataChannelState(String mac) {
        return BluetoothDeviceManager.getInstance().getSppConnectState(mac);
    }

    public boolean isConnected(String mac) {
        return BluetoothDeviceManager.getInstance().isDeviceConnected(mac);
    }

    /**
     * Tells the listener about the headset's bond, ACL, A2DP, HFP and data channel changes.
     */
    public void registerDeviceStateListener(String mac, String tag, BluetoothStateListener listener) {
        // The device manager adds this listener under the given tag.
        BluetoothDeviceManager.getInstance().addConnectStateListener(mac, tag, listener);
    }

    public void unregisterDeviceStateListener(String mac, String tag) {
        BluetoothDeviceManager.getInstance().unregisterViewTag(mac, tag);
    }

    public void unregisterDataEventListener(String mac, String tag) {
        BluetoothDeviceManager.getInstance().unregisterSppListener(mac, tag);
    }
}
