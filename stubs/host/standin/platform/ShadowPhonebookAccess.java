// Stand-in for the phone's Bluetooth stack behind BluetoothDevice.setPhonebookAccessPermission and
// getPhonebookAccessPermission (system APIs that the app calls by reflection), which Robolectric's
// device leaves to a service that is not there ("Proxy not attached to service"): as the stack does,
// it keeps the device's phonebook access (1 allowed, 2 rejected; 0, unknown, until one is set).
// Registered for every run in src/test/resources/robolectric.properties.
package standin.platform;

import android.bluetooth.BluetoothDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Robolectric's BluetoothDevice, with the phonebook access that the stack keeps for it.
 */
@Implements(BluetoothDevice.class)
public class ShadowPhonebookAccess extends ShadowBluetoothDevice {
    private int phonebookAccess;

    @Implementation
    protected boolean setPhonebookAccessPermission(int value) {
        phonebookAccess = value;
        return true;
    }

    @Implementation
    protected int getPhonebookAccessPermission() {
        return phonebookAccess;
    }
}
