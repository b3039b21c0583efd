/*
 * Turns an OTA-related switch off for one product model when its firmware is one of two specific
 * versions, and turns it back on once the device reports another version. A preference flag keyed
 * by a prefix plus the SHA-256 of the MAC records that the switch was forced off. Because of that
 * flag, the restore only happens for devices this code switched off.
 */
package dove.fault;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.ProductHelper;

import router.FentaViaHelper;

import storage.PreferenceStore;
import storage.VersionUtils;

/**
 * 鸽子故障版本的开关状态处理类
 *
 */

public class DoveFaultVersionUtils {

    /**
     * 处理鸽子故障版本开关
     *
     * @param deviceInfo 设备信息
     * @param macAddress 设备蓝牙Mac地址
     */
    public static void applyDoveFaultSwitch(DeviceInfo2 deviceInfo, final String macAddress) {
        OtaService otaService = FentaViaHelper.getService(OtaService.class, "/ota/service/OTAServiceApi");
        if (otaService == null) {
            LogUtils.w("DoveFaultVersionUtils", "setOrRestoreDoveSwitchState failed! otaService == null");
            return;
        }
        LogUtils.i(
            "DoveFaultVersionUtils", "setOrRestoreDoveSwitchState %s", deviceInfo.getDeviceModel());
        String productId = deviceInfo.getDeviceModel();
        // An empty productId leaves the suffix empty, and the next check treats that as not the
        // target model.
        String productIdSha = "";
        if (!TextUtils.isEmpty(productId)) {
            productIdSha = ProductHelper.getLastSixChars(productId);
        }
        String doveProduceId = "00014B";
        // Only devices whose getLastSixChars value equals the target suffix go on; every other
        // model returns without touching the switch.
        if (TextUtils.isEmpty(productIdSha) || !StringUtils.isEquals(productIdSha, doveProduceId)) {
            return; // 如果获取不到productId或者不是鸽子机型则直接返回
        }

        String deviceSoftVersion =
            VersionUtils.formatHarmonyVersion(deviceInfo.getDeviceSoftVersion(), false, false).trim();
        // The version is compared after formatting and trimming. For either listed version the
        // switch is turned off and the flag is stored as true.
        if (StringUtils.isEquals(deviceSoftVersion, "4.2.0.171")
            || StringUtils.isEquals(deviceSoftVersion, "4.2.0.172")) {
            LogUtils.i("DoveFaultVersionUtils", "setOrRestoreDoveSwitchState： set for dove fault version!");
            otaService.setSwitchStateByMac(macAddress, false);
            PreferenceStore.getInstance().putBoolean("force_close_switch" + Sha256Utils.getSha256(macAddress),
                true);
            return;
        }
        // For any other version the switch is restored only when the flag is true, and the flag is
        // then cleared, so the restore runs once per forced switch-off.
        boolean doveSwitchState =
            PreferenceStore.getInstance().getBoolean("force_close_switch" + Sha256Utils.getSha256(macAddress),
                false);
        if (doveSwitchState) {
            LogUtils.i("DoveFaultVersionUtils", "setOrRestoreDoveSwitchState:  restore for dove fault version!");
            otaService.setSwitchStateByMac(macAddress, true);
            PreferenceStore.getInstance().putBoolean("force_close_switch" + Sha256Utils.getSha256(macAddress),
                false);
        }
    }
}
