/*
 * Extends the headset texts for a headphone product and replaces the battery, failure, finish and
 * top-warning messages with its own string resources. getUpdateFailedMessage first checks the
 * inherited error map. It then maps the numeric code to an OtaErrorCode and lets the private
 * getString pick a message, which groups many low-level transfer and verification codes under a
 * few texts. The top warning reuses Headset's result whenever that result is non-empty, so this
 * class's own resource serves as a fallback.
 */
package com.huawei.audiodevicekit.ota.base;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.ota.entity.OtaErrorCode;

public class Headphone extends Headset {

    /**
     * The caller must pass a non-null code, because a switch on a null enum throws
     * NullPointerException. Codes that are not listed return the fallback string unchanged.
     */
    private String getString(Context context, String string, OtaErrorCode errorCode) {
        switch (errorCode) {
            case BT_NOT_CONNECT:
            case BT_NOT_CONNECT_ON_DOWNLOAD:
                string = context.getString(R.string.accessory_update_failed_bluetooth_disconnect);
                break;
            case FIRMWARE_EXCEPTION:
            case FIRMWARE_PACKAGE_ERROR:
                string = context.getString(R.string.roc_firmware_error);
                break;
            case HEADSETS_NOT_IN_BOX:
            case HEADSET_NOT_IN_BOX:
            case BOX_COVER_OPENED:
                string = context.getString(R.string.roc_device_status_unusual);
                break;
            case UPGRADE_NOT_ALLOWED:
                string = context.getString(R.string.roc_device_connect_failed);
                break;
            case DEVICE_UPDATING:
                string = context.getString(R.string.accessory_update_during_upgrade);
                break;
            case TRANSFER_FILE_FAILED:
            case BLUETOOTH_UPDATE_FAILED:
            case UPGRADE_PACKAGE_SIZE_EXCEPTION:
            case WRITE_DATA_FAILED:
                string = context.getString(R.string.roc_update_status_failed);
                break;
            case BLUETOOTH_DOWNLOAD_FAILURE:
            case HIGH_PACKET_LOSS_RATE2:
                string = context.getString(R.string.roc_firmware_transport_timeout);
                break;
            case DATA_VERIFICATION_FAILED:
                string = context.getString(R.string.roc_firmware_check_failed);
                break;
            // These eight verification, memory, flash and timeout codes all share the write-data
            // error text.
            case REPORTING_VALID_PACKETS_TIME_OUT:
            case FLASH_ERASING_FAILURE:
            case FIRMWARE_PACKAGE_VERIFICATION_FAILED:
            case FAILED_TO_ALLOCATE_MEMORY:
            case FAILED_TO_VERIFY_IMAGE_TRANSFER:
            case TRANSPORTATION_VERIFICATION_FAILED:
            case FAILED_TO_PARSE_THE_FIRMWARE_HEADER:
            case FIRMWARE_DOWNLOAD_TIMEOUT2:
                string = context.getString(R.string.roc_update_write_data_error);
                break;
            default:
                break;
        }
        return string;
    }

    @Override
    public String getDeviceBatteryLowMessage(@NonNull Context context, BatteryPercent batteryPercent, int minPercent) {
        // The battery values and minPercent have no effect here, and the same low-battery text is
        // always returned.
        return context.getString(R.string.roc_update_all_low_battary);
    }

    @Override
    public String getUpdateFailedMessage(@NonNull Context context, String errorCode) {
        // The not-supported text is the fallback when there is no map entry, the code is empty, or
        // no OtaErrorCode matches.
        String defaultTip = context.getString(R.string.roc_update_not_support);
        if (null != getErrorMsgMap()) {
            String mulErrorMsg = getErrorMsgMap().get(errorCode);
            if (!TextUtils.isEmpty(mulErrorMsg)) {
                return mulErrorMsg;
            }
        }
        if (!TextUtils.isEmpty(errorCode)) {
            // The first OtaErrorCode whose getCode equals the parsed value is kept, and the null
            // check below ensures getString is never given null.
            int transCode = StringUtils.toInt(errorCode);
            OtaErrorCode errorCodeData = null;
            for (OtaErrorCode otaErrorCode : OtaErrorCode.values()) {
                if (otaErrorCode.getCode() == transCode) {
                    errorCodeData = otaErrorCode;
                    break;
                }
            }
            if (null != errorCodeData) {
                defaultTip = getString(context, defaultTip, errorCodeData);
            }
        }
        return defaultTip;
    }

    @Override
    public String getUpdateFinishMsg(@NonNull Context context, boolean isEarInBox) {
        // Unlike in Headset, neither isEarInBox nor the inherited success tips change this text.
        return context.getString(R.string.roc_update_success_tips);
    }

    @Override
    public String getUpdateTopWarningTip(@NonNull Context context, String version) {
        String deviceVersion = context.getString(R.string.roc_audio_update_tips);
        // Headset's tip, which is either the formatted version text or a "remind" override, takes
        // precedence whenever it is non-empty.
        String templVersion = super.getUpdateTopWarningTip(context, version);
        if (!TextUtils.isEmpty(templVersion)) {
            deviceVersion = templVersion;
        }
        return deviceVersion;
    }
}
