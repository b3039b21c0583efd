package app;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;

import devicemanager.config.ProductHelper;

/**
 * The name shown for a device: its Bluetooth alias or name, else the name stored with the device,
 * else the name of its product. "" when none is known.
 */
public class DeviceNameHelper {
    private DeviceNameHelper() {
    }

    public static DeviceNameHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getDeviceName(String mac, Context context) {
        if (TextUtils.isEmpty(mac)) {
            return "";
        }
        String name = BluetoothDeviceHelper.getDeviceName(mac);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        DeviceMessage device = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (device == null) {
            return "";
        }
        if (!TextUtils.isEmpty(device.getDeviceName())) {
            return device.getDeviceName();
        }
        String productName = ProductHelper.getDeviceName(device.getProductId());
        return productName == null ? "" : productName;
    }

    private static class InstanceHolder {
        private static final DeviceNameHelper INSTANCE = new DeviceNameHelper();
    }
}
