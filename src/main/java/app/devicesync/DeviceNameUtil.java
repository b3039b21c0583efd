/*
 * Replaces a device's name with a display name when its current name matches the product's
 * internal name. checkDeviceName picks which name to test, queryDeviceName looks up the
 * replacement in the database or falls back to product data, and applyDeviceName writes it into
 * both name fields of the DeviceInfo2.
 */
package app.devicesync;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import devicemanager.config.ProductHelper;

import java.util.Locale;

public class DeviceNameUtil {

    /**
     * An advertise value of 1 tests the spreading name; any other value tests the device name.
     * Nothing changes when the product id is empty or the name does not match.
     */
    public static void checkDeviceName(int advertise, @NonNull DeviceInfo2 deviceInfo) {
        String productId = deviceInfo.getDeviceProductId();
        String deviceName;
        if (advertise == 1) {
            deviceName = deviceInfo.getSpreadingName();
        } else {
            deviceName = deviceInfo.getDeviceName();
        }
        if (TextUtils.isEmpty(productId)) {
            LogUtils.d("DeviceNameUtil", "checkDeviceName:productId is null");
            return;
        }
        boolean isInternalName = ProductHelper.isInternalNameMatch(productId, deviceName);
        if (!isInternalName) {
            LogUtils.d("DeviceNameUtil", "checkDeviceName:isInternalName is false");
            return;
        }
        String newDeviceName = queryDeviceName(productId);
        applyDeviceName(deviceInfo, newDeviceName);
    }

    private static String queryDeviceName(String productId) {
        String newDeviceName;
        DbMainHelp dbMainHelp = DBDataHelper.getDbMainHelpDaoManager().queryDevice(productId);
        String region = ProductConfig2.getInstance().getRegion();
        // A region counts as outside CN only when it is set and is not CN in any letter case, so
        // an empty region picks the CN names.
        boolean isNotCNRegion =
                !TextUtils.isEmpty(region) && !"CN".equals(region.toUpperCase(Locale.ROOT));
        // The database row is preferred; product data is used only when no row exists for the
        // product.
        if (dbMainHelp != null) {
            if (isNotCNRegion) {
                newDeviceName = dbMainHelp.getDeviceNameSpreadingEn();
            } else {
                newDeviceName = dbMainHelp.getDeviceNameSpreading();
            }
        } else {
            LogUtils.d("DeviceNameUtil", "getDeviceName:dbMainHelp is null");
            if (isNotCNRegion) {
                newDeviceName = ProductHelper.getDeviceNameEn(productId);
            } else {
                newDeviceName = ProductHelper.getDeviceName(productId);
            }
        }
        return newDeviceName;
    }

    /**
     * Both fields get the same value, so later reads of either name agree.
     */
    private static void applyDeviceName(@NonNull DeviceInfo2 deviceInfo, String newDeviceName) {
        deviceInfo.setSpreadingName(newDeviceName);
        deviceInfo.setDeviceName(newDeviceName);
    }
}
