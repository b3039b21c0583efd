/*
 * Supplies the update dialog and status texts for a headset with three battery values, and serves
 * as the base that Headphone and NeckBand override. Each method reads Android string resources
 * through the passed Context. The failure, finish and top-warning texts can be replaced by the
 * inherited error message map or success tips when those hold a non-empty value.
 * getUpdateFailedMessage parses the code, finds the matching OtaErrorCode, and asks the private
 * getString for its text.
 */
package com.huawei.audiodevicekit.ota.base;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.ota.entity.OtaErrorCode;

import java.util.Locale;

/**
 * gives external capabilities for HEADSET which provides text or resource info
 */
public class Headset extends IProduct {
    /**
     * Number of seconds inserted into the not-in-box template and the generic failure template.
     */
    public static final int FORMAT_SECOND = 5;

    /**
     * Unlike the sibling mappers, this one takes no fallback parameter, so both a null code and an
     * unlisted code give an empty string.
     */
    private String getString(@NonNull Context context, OtaErrorCode otaErrorCode) {
        if (otaErrorCode == null) {
            return "";
        }
        switch (otaErrorCode) {
            case FIRMWARE_PACKAGE_ERROR:
                return context.getString(R.string.accessory_update_failed_firmware_package_error);
            case DOWNLOAD_FAILED:
                return context.getString(R.string.accessory_update_download_fail_content);
            case BT_NOT_CONNECT_ON_DOWNLOAD:
            case BT_NOT_CONNECT:
                return context.getString(R.string.accessory_update_failed_bluetooth_disconnect);
            case DEVICE_UPDATING:
                return context.getString(R.string.accessory_update_during_upgrade);
            case HIGH_PACKET_LOSS_RATE2:
                return context.getString(R.string.accessory_update_surroundings_error);
            case HEADSETS_NOT_IN_BOX:
            case HEADSET_NOT_IN_BOX:
                // Formatted with Locale.ROOT, so the seconds value 5 is written with plain digits.
                return String.format(Locale.ROOT, context.getString(R.string.accessory_update_ear_leaveing_box_new), FORMAT_SECOND);
            default:
                break;
        }
        return "";
    }

    @Override
    public String getDeviceBatteryLowMessage(@NonNull Context context, BatteryPercent batteryPercent, int minPercent) {
        String string = "";
        if (batteryPercent == null) {
            return string;
        }
        int[] batteryArray = batteryPercent.getArrayBattery();
        if (batteryPercent.getArrayBattery() == null) {
            return string;
        }
        // Indexes 0 to 2 are read, so the array needs at least three entries.
        int lBattery = batteryArray[0];
        int rBattery = batteryArray[1];
        int caseBattery = batteryArray[2];
        // Worked example with minPercent 20: sides 10 and 50 with a third value of 10 give the
        // all-low text. Sides 10 and 50 with 30 give the sides text. Sides 30 and 40 with 10 give
        // the box text. Values that are all at or above 20 leave the empty string.
        if (lBattery < minPercent || rBattery < minPercent) {
            if (caseBattery < minPercent) {
                string = context.getString(R.string.accessory_update_all_low_battary);
            } else {
                string = context.getString(R.string.accessory_update_ears_low_battary);
            }
        } else {
            if (caseBattery < minPercent) {
                string = context.getString(R.string.accessory_update_box_low_battary);
            }
        }
        return string;
    }

    @Override
    public String getSureCancelUpdateDialogMsg(@NonNull Context context) {
        return context.getString(R.string.accessory_update_cancel_updating);
    }

    @Override
    public String getUnCancelableDialogMsg(@NonNull Context context) {
        return context.getString(R.string.accessory_update_quit_ota);
    }

    @Override
    public String getUpdateFailedMessage(@NonNull Context context, String errorCode) {
        // The generic failure text filled with FORMAT_SECOND is the default, and it is returned
        // when errorCode is empty.
        String defaultTip = String.format(Locale.ROOT, context.getString(R.string.accessory_update_update_failed_new), FORMAT_SECOND);
        if (null != getErrorMsgMap()) {
            String mulErrorMsg = getErrorMsgMap().get(errorCode);
            if (!TextUtils.isEmpty(mulErrorMsg)) {
                return mulErrorMsg;
            }
        }
        if (!TextUtils.isEmpty(errorCode)) {
            int transCode = StringUtils.toInt(errorCode);
            OtaErrorCode errorCodeData = null;
            for (OtaErrorCode otaErrorCode : OtaErrorCode.values()) {
                if (otaErrorCode.getCode() == transCode) {
                    errorCodeData = otaErrorCode;
                    break;
                }
            }
            // For a non-empty code, the mapper's result replaces the default outright. A code that
            // matches no OtaErrorCode, or one with no case in getString, therefore yields an empty
            // string.
            defaultTip = getString(context, errorCodeData);
        }
        return defaultTip;
    }

    @Override
    public String getUpdateFinishMsg(@NonNull Context context, boolean isEarInBox) {
        // When isEarInBox is true, the alternate success text is used, and a non-empty inherited
        // success tip then overrides either choice.
        String successTip = context.getString(R.string.accessory_update_success_tips);
        if (isEarInBox) {
            successTip = context.getString(R.string.accessory_update_success_tips1);
        }
        String templTip = getSuccessTips();
        if (!TextUtils.isEmpty(templTip)) {
            successTip = templTip;
        }
        return successTip;
    }

    @Override
    public String getUpdateTopWarningTip(@NonNull Context context, String version) {
        // Headphone and NeckBand call this through super and use its result whenever that result
        // is non-empty.
        String defaultTip = String.format(Locale.ROOT, context.getString(R.string.accessory_walrus_audio_update_tips), version);
        if (null != getErrorMsgMap()) {
            String remindErrorMsg = getErrorMsgMap().get("remind");
            if (!TextUtils.isEmpty(remindErrorMsg)) {
                defaultTip = remindErrorMsg;
            }
        }
        return defaultTip;
    }
}
