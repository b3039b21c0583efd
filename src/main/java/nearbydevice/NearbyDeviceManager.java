/*
 * Decides for each MAC address whether a nearby dialog may be shown. The address must be well
 * formed, the device must have a stored record, and the model id of that record must be known to
 * the nearby configuration. The manager holds no state beyond its lazily created singleton.
 */
package nearbydevice;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.nearby3.NearbyBeanManager;

/**
 * Which known devices the nearby dialogs may be shown for.
 */
public class NearbyDeviceManager {
    private static final String TAG = "NearbyDeviceManager";

    private static volatile NearbyDeviceManager instance;

    private NearbyDeviceManager() {
    }

    public static NearbyDeviceManager getInstance() {
        // Double-checked locking. Because the field is volatile, threads that skip the lock still
        // see a fully built instance.
        if (instance == null) {
            synchronized (NearbyDeviceManager.class) {
                if (instance == null) {
                    instance = new NearbyDeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * True when the device is stored and its model has a nearby configuration.
     */
    public boolean checkAllowed(String mac) {
        // A malformed address is rejected before any database query.
        if (!BluetoothUtils.checkMac(mac)) {
            return false;
        }
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceMessage == null) {
            // The address is logged in the form BluetoothUtils.convertMac gives, not raw.
            LogUtils.i(TAG, "no device record for %s", BluetoothUtils.convertMac(mac));
            return false;
        }
        return NearbyBeanManager.getInstance().containsModelId(deviceMessage.getModelId());
    }
}
