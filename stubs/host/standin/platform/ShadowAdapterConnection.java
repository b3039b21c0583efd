// Stand-in for the phone's Bluetooth service behind BluetoothAdapter.getConnectionState (a hidden
// API that the app calls by reflection), which Robolectric does not model: the adapter is
// connected while one of its audio profiles reports a connected device, as on a phone.
// Registered for every run in src/test/resources/robolectric.properties.
package standin.platform;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/**
 * Robolectric's BluetoothAdapter, with the adapter's connection state following its profiles.
 */
@Implements(BluetoothAdapter.class)
public class ShadowAdapterConnection extends ShadowBluetoothAdapter {
    @Implementation
    protected int getConnectionState() {
        boolean connected = getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED
                || getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        return connected ? BluetoothAdapter.STATE_CONNECTED : BluetoothAdapter.STATE_DISCONNECTED;
    }
}
