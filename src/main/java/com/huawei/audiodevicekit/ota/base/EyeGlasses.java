/*
 * Supplies the user-facing update texts for an eyeglasses product by reading Android string
 * resources through the passed Context. Where the inherited error message map or success tips hold
 * a non-empty value, that value replaces the resource text. getUpdateFailedMessage turns a numeric
 * error code into an OtaErrorCode and passes it to the private getString mapper, which keeps the
 * Bluetooth-disconnect default for any code it does not list. The battery check reads two values
 * of the battery array, and the top warning falls back to a version-formatted tip when no "remind"
 * entry exists.
 */
package com.huawei.audiodevicekit.ota.base;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.ota.entity.OtaErrorCode;

import java.util.Locale;

/**
 * gives external capabilities for eyeglasses which provides text or resource info
 */
public class EyeGlasses extends IProduct {

    /**
     * 根据errorCode 获取提示语string
     */
    private String getString(Context context, String string, OtaErrorCode errorCode) {
        // getUpdateFailedMessage passes null when no OtaErrorCode matches, and in that case the
        // caller's fallback text comes back unchanged.
        if (errorCode == null) {
            return string;
        }
        // Codes not listed here reach the default case and also return the fallback, while several
        // codes share one message, such as the two Bluetooth-disconnect codes.
        switch (errorCode) {
            case FIRMWARE_PACKAGE_ERROR:
                string = context.getString(R.string.accessory_update_failed_firmware_package_error);
                break;
            case DOWNLOAD_FAILED:
                string = context.getString(R.string.accessory_update_download_fail_content);
                break;
            case DEVICE_UPDATING:
                string = context.getString(R.string.accessory_update_during_upgrade_lens);
                break;
            case BT_NOT_CONNECT_ON_DOWNLOAD:
            case BT_NOT_CONNECT:
                string = context.getString(R.string.accessory_update_failed_bluetooth_disconnect);
                break;
            case HIGH_PACKET_LOSS_RATE2:
                string = context.getString(R.string.accessory_update_surroundings_error);
                break;
            // Both not-in-box codes and the download timeout map to the generic failure text.
            case HEADSET_NOT_IN_BOX:
            case HEADSETS_NOT_IN_BOX:
            case FIRMWARE_DOWNLOAD_TIMEOUT:
                string = context.getString(R.string.accessory_update_failed_common);
                break;
            default:
                break;
        }
        return string;
    }

    @Override
    public String getDeviceBatteryLowMessage(Context context, BatteryPercent batteryPercent, int minPercent) {
        // An empty string means no warning is shown. It is returned when battery data is absent or
        // when both values reach minPercent.
        String string = "";
        if (batteryPercent == null) {
            return string;
        }
        int[] batteryArray = batteryPercent.getArrayBattery();
        if (batteryPercent.getArrayBattery() == null) {
            return string;
        }
        // Indexes 0 and 1 are read as the two side values, so the array needs at least two
        // entries.
        int lBattery = batteryArray[0];
        int rBattery = batteryArray[1];
        // Both sides are compared with minPercent. For example,
        // minPercent 50 with sides 15 and 60 gives the low-battery text because 15 is under 50.
        if (lBattery < minPercent || rBattery < minPercent) {
            string = context.getString(R.string.accessory_update_lens_low_battary);
        }
        return string;
    }

    @Override
    public String getSureCancelUpdateDialogMsg(Context context) {
        return context.getString(R.string.lafite_update_cancel_updating);
    }

    @Override
    public String getUnCancelableDialogMsg(Context context) {
        return context.getString(R.string.accessory_update_quit_lens_ota);
    }

    @Override
    public String getUpdateFailedMessage(Context context, String errorCode) {
        // The Bluetooth-disconnect text is the default, and it is kept when errorCode is empty or
        // when the mapper has no case for the code.
        String defaultTip = context.getString(R.string.accessory_update_failed_bluetooth_disconnect);
        // A non-empty map entry keyed by this exact code string takes priority over every resource
        // text.
        if (null != getErrorMsgMap()) {
            String mulErrorMsg = getErrorMsgMap().get(errorCode);
            if (!TextUtils.isEmpty(mulErrorMsg)) {
                return mulErrorMsg;
            }
        }
        if (!TextUtils.isEmpty(errorCode)) {
            // The parsed value is compared with each OtaErrorCode's getCode in declaration order,
            // and the first match is kept. If nothing matches, the value stays null, which
            // getString treats as keeping the default.
            int transCode = StringUtils.toInt(errorCode);
            OtaErrorCode errorCodeData = null;
            for (OtaErrorCode otaErrorCode : OtaErrorCode.values()) {
                if (otaErrorCode.getCode() == transCode) {
                    errorCodeData = otaErrorCode;
                    break;
                }
            }
            defaultTip = getString(context, defaultTip, errorCodeData);
        }
        return defaultTip;
    }

    @Override
    public String getUpdateFinishMsg(Context context, boolean isEarInBox) {
        // Returns the inherited success tips as they are, with no resource fallback, so neither
        // argument affects the result.
        return getSuccessTips();
    }

    @Override
    public String getUpdateTopWarningTip(Context context, String version) {
        // The version is inserted with Locale.ROOT, so the formatting does not change with the
        // device locale.
        String defaultTip = String.format(Locale.ROOT, context.getString(R.string.accessory_walrus_audio_update_tips), version);
        // A non-empty "remind" entry in the error map replaces the formatted tip.
        if (null != getErrorMsgMap()) {
            String remindErrorMsg = getErrorMsgMap().get("remind");
            if (!TextUtils.isEmpty(remindErrorMsg)) {
                defaultTip = remindErrorMsg;
            }
        }
        return defaultTip;
    }


}
