// Stand-in for the phone's Bluetooth stack behind BluetoothHeadset.setConnectionPolicy and
// getConnectionPolicy (hidden APIs that the app calls by reflection), which Robolectric's headset
// proxy leaves to a service that is not there ("Proxy not attached to service"): as the stack does,
// it keeps the device's policy; a device that is forbidden drops its HFP connection, and one that
// is allowed connects it while the device is in range (its ACL link up). The Bluetooth app
// broadcasts each change of the connection (ACTION_CONNECTION_STATE_CHANGED).
// Registered for every run in src/test/resources/robolectric.properties.
package standin.platform;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothHeadset;

import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric's BluetoothHeadset, with the connection policy applied to the HFP connection.
 */
@Implements(BluetoothHeadset.class)
public class ShadowHfpConnectionPolicy extends ShadowBluetoothHeadset {
    private final Map<BluetoothDevice, Integer> policies = new HashMap<>();

    @Implementation
    protected boolean setConnectionPolicy(BluetoothDevice device, int policy) {
        policies.put(device, policy);
        int previous = getConnectionState(device);
        int state = previous;
        if (policy == BluetoothProfile.CONNECTION_POLICY_FORBIDDEN) {
            state = BluetoothProfile.STATE_DISCONNECTED;
        } else if (policy == BluetoothProfile.CONNECTION_POLICY_ALLOWED && device.isConnected()) {
            state = BluetoothProfile.STATE_CONNECTED;
        }
        if (state != previous) {
            addDevice(device, state);
            ShadowA2dpCodecSwitch.stack().sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, previous)
                    .putExtra(BluetoothProfile.EXTRA_STATE, state));
        }
        return true;
    }

    /** The policy set; a bonded device that has none is allowed, as the stack makes it on bonding. */
    @Implementation
    protected int getConnectionPolicy(BluetoothDevice device) {
        Integer policy = policies.get(device);
        if (policy != null) {
            return policy;
        }
        return device.getBondState() == BluetoothDevice.BOND_BONDED
                ? BluetoothProfile.CONNECTION_POLICY_ALLOWED : BluetoothProfile.CONNECTION_POLICY_UNKNOWN;
    }
}
