/*
 * Keeps one DeviceCapability per MAC address in a concurrent map. The singleton is created on
 * first use and then registers a connection listener with the Bluetooth device manager. Info
 * changes add an entry for an unseen address, removals drop the entry, and connect-state changes
 * are ignored. getHdSwitch reads through getOrCreateCapability, so querying an address never
 * reported also creates its entry.
 */
package device;

import app.bluetooth.DeviceInfoCallback;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.model.BaseBluetoothDevice;

import com.huawei.audiodevicekit.devicemanager.bean.DeviceCapability;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.ConcurrentHashMap;

public class DeviceCapabilityManager {
    private static final String TAG = "DeviceCapabilityManager";
    private final ConcurrentHashMap<String, DeviceCapability> capabilityCache;

    /**
     * Returns the cached capability, first adding and logging a new one (with the MAC passed
     * through convertMac) when the address has none.
     */
    private DeviceCapability getOrCreateCapability(String macAddress) {
        if (!capabilityCache.containsKey(macAddress) || capabilityCache.get(macAddress) == null) {
            LogUtils.i(TAG, "add capability cache of %s", BluetoothUtils.convertMac(macAddress));
            capabilityCache.put(macAddress, new DeviceCapability(macAddress));
        }
        return capabilityCache.get(macAddress);
    }

    /**
     * getInstance
     */
    public static DeviceCapabilityManager getInstance() {
        return SingletonHolder.instance;
    }

    public int getHdSwitch(String mac) {
        // Because the entry is created on demand, the capability is never null here.
        DeviceCapability capability = getOrCreateCapability(mac);
        return capability.getHdSwitch();
    }

    /**
     * The holder class defers construction until getInstance first reads the field, and JVM class
     * initialization runs that construction once.
     */
    private static class SingletonHolder {
        static DeviceCapabilityManager instance = new DeviceCapabilityManager();
    }

    private DeviceCapabilityManager() {
        LogUtils.d(TAG, "constructor");
        capabilityCache = new ConcurrentHashMap<>();

        // listener is already set at this point: instance field initializers run before the
        // constructor body, wherever they appear in the class.
        BluetoothDeviceManager.getInstance().addConnectionListener(TAG, listener);
    }

    private DeviceInfoCallback listener = new DeviceInfoCallback() {
        @Override
        public void onStateChanged(String macAddress, boolean isConnected) {

        }

        @Override
        public void onInfoChanged(String macAddress, BaseBluetoothDevice deviceInfo) {
            // An existing entry is kept, so repeated info updates do not replace the cached
            // capability.
            if (capabilityCache.containsKey(macAddress)) {
                return;
            }
            LogUtils.i(TAG, "init capability cache of %s", BluetoothUtils.convertMac(macAddress));
            capabilityCache.put(macAddress, new DeviceCapability(macAddress));
        }

        @Override
        public void onRemoved(String macAddress) {
            // Unknown addresses are ignored, so a removal for a device never cached logs nothing.
            if (!capabilityCache.containsKey(macAddress)) {
                return;
            }
            LogUtils.i(TAG, "clear capability cache of %s", BluetoothUtils.convertMac(macAddress));
            capabilityCache.remove(macAddress);
        }
    };
}
