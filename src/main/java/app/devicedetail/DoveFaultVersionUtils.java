/*
 * Forces the OtaService switch for a MAC off when the device is one of two product IDs running one
 * of two listed soft versions. When that device later reports any other version, the switch is
 * turned back on. A flag in PreferenceStore, keyed by "force_close_switch" plus the SHA-256 of the
 * MAC, records the forced close. The restore branch runs only for devices this method itself
 * switched off.
 */
package app.devicedetail;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.ProductHelper;

import storage.PreferenceStore;
import storage.VersionUtils;

import router.FentaViaHelper;

/**
 *
 * <p>判断是否为dove故障版本</p>
 *
 */
public class DoveFaultVersionUtils {
    private static final String TAG = "DoveFaultVersionUtils";

    /**
     * apply dove fault patch
     *
     * @param deviceInfo device info
     * @param mac mac
     */
    public static void applyDoveSwitchState(DeviceInfo2 deviceInfo, String mac) {
        // Without the OTA service nothing can be switched, so the method logs and returns before
        // it reads deviceInfo.
        OtaService otaService = FentaViaHelper.getService(OtaService.class, "/ota/service/OTAServiceApi");
        if (otaService == null) {
            LogUtils.w(TAG, "setOrRestoreDoveSwitchState failed! otaService == null");
            return;
        }

        LogUtils.i(TAG, "setOrRestoreDoveSwitchState %s", deviceInfo.getDeviceModel());
        String productId = deviceInfo.getDeviceModel();
        if (!TextUtils.isEmpty(productId)) {
            // Only the last six characters of the model are compared, so any longer model string
            // ending in one of the two IDs matches.
            productId = ProductHelper.getLastSixChars(productId);
        }
        if (!TextUtils.isEmpty(productId) && (StringUtils.isEquals(productId, "00014B")
            || StringUtils.isEquals(productId, "000167"))) {
            // The soft version is normalised by formatHarmonyVersion and trimmed before the exact
            // string comparison, so surrounding whitespace does not prevent a match.
            String versionStr = VersionUtils.formatHarmonyVersion(deviceInfo.getDeviceSoftVersion(), false, false)
                .trim();
            if (StringUtils.isEquals(versionStr, "4.2.0.171") || StringUtils.isEquals(versionStr, "4.2.0.172")) {
                // 判断是否为故障版本，如果是则关闭开关
                LogUtils.i(TAG, "setOrRestoreDoveSwitchState： set for dove fault version!");
                otaService.setSwitchStateByMac(mac, false);
                // Recording the forced close lets a later call with a different version know that
                // it must restore the switch.
                PreferenceStore.getInstance().putBoolean("force_close_switch" + Sha256Utils.getSha256(mac), true);
            } else if (PreferenceStore.getInstance()
                .getBoolean("force_close_switch" + Sha256Utils.getSha256(mac), false)) {
                // 非故障版本且之前被强制关闭过，恢复开关状态
                LogUtils.i(TAG, "setOrRestoreDoveSwitchState:  restore for dove fault version!");
                otaService.setSwitchStateByMac(mac, true);
                // Clearing the flag makes the restore happen once; later calls with an unlisted
                // version leave the switch as the user set it.
                PreferenceStore.getInstance().putBoolean("force_close_switch" + Sha256Utils.getSha256(mac), false);
            }
        }
    }
}
