/*
 * Decides whether a Bluetooth device belongs to the supported audio product range, by MAC or by
 * device. Certain app configurations accept every device; otherwise a name with the fixed brand
 * prefix, or one matching any known product's device name or internal name, is accepted.
 */
package app.devicesync;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import devicemanager.config.ProductHelper;

import java.util.Arrays;

public class HwAudioDeviceChecker {

    public static boolean isHwAudioDeviceByMac(String btMac) {
        // An invalid MAC returns false before any remote device lookup.
        if (!BluetoothUtils.checkMac(btMac)) {
            return false;
        }
        return isHwAudioDevice(BluetoothManager.getInstance().getRemoteDevice(btMac));
    }

    public static boolean isHwAudioDevice(BluetoothDevice device) {
        // In these app configurations the check returns true at once, even for a null device.
        boolean isSmartLife = ProductConfig2.getInstance().isSmartLife()
                || ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()
                || ProductConfig2.getInstance().isAudioAssistant();
        if (isSmartLife) {
            return true;
        }
        if (device == null) {
            return false;
        }
        String deviceName = device.getName();
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }
        // Case-sensitive prefix test against the fixed brand prefix.
        if (deviceName.startsWith("HUAWEI")) {
            return true;
        }

        String[] products = ProductHelper.getProductIdList();
        LogUtils.i("ProductBasicInfoUtils", "isHwAudioDevice products = %s,deviceName = %s",
                Arrays.toString(products), deviceName);
        //获取的列表可能有空的产品id，要过滤掉
        for (String product : products) {
            if (TextUtils.isEmpty(product)) {
                continue;
            }
            // Each product is tested by its public name and then its internal name; any match
            // returns true, and only a miss on every product returns false.
            boolean isProductDevice = ProductHelper.isDeviceNameMatch(product, deviceName);
            if (isProductDevice) {
                return true;
            }
            boolean isSameProductDevice = ProductHelper.isInternalNameMatch(product, deviceName);
            if (isSameProductDevice) {
                return true;
            }
        }
        LogUtils.i("ProductBasicInfoUtils", "isHwAudioDevice return false");
        return false;

    }

}
