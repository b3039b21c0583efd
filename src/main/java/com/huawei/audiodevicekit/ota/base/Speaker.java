/*
 * Supplies the update texts for a speaker product from its own string resources, and reuses shared
 * accessory messages for download, package and signal errors. The battery, cancel and uncancelable
 * texts are fixed. The failure, finish and top-warning texts can be replaced by non-empty values
 * from the inherited error map or success tips. Failure codes are parsed, matched to an
 * OtaErrorCode, and mapped inline, and any unlisted code keeps the restart-and-reconnect default.
 */
package com.huawei.audiodevicekit.ota.base;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.ota.entity.OtaErrorCode;

/**
 * gives external capabilities for speakers which provides text or source info
 */
public class Speaker extends IProduct {

    @Override
    public String getDeviceBatteryLowMessage(Context context, BatteryPercent batteryPercent, int minPercent) {
        // Returned for every battery state and threshold, because the arguments do not change the
        // text.
        return context.getString(R.string.lute_update_bettery_low);
    }

    @Override
    public String getSureCancelUpdateDialogMsg(Context context) {
        return context.getString(R.string.lute_update_cancel_updating);
    }

    @Override
    public String getUnCancelableDialogMsg(Context context) {
        // Uses the same resource as the DEVICE_UPDATING failure text below.
        return context.getString(R.string.lute_update_during_upgrade);
    }

    @Override
    public String getUpdateFailedMessage(Context context, String errorCode) {
        // This default applies when the code is empty, matches no OtaErrorCode, or reaches the
        // default case.
        String defaultTip = context.getString(R.string.lute_update_restart_and_reconnect);
        if (null != getErrorMsgMap()) {
            // A non-empty map entry keyed by the raw code string is returned before any parsing
            // happens.
            String mulErrorMsg = getErrorMsgMap().get(errorCode);
            if (!TextUtils.isEmpty(mulErrorMsg)) {
                return mulErrorMsg;
            }
        }
        if (!TextUtils.isEmpty(errorCode)) {
            // The parsed value is matched against each OtaErrorCode's getCode, and the first match
            // is kept.
            int transCode = StringUtils.toInt(errorCode);
            OtaErrorCode errorCodeData = null;
            for (OtaErrorCode otaErrorCode : OtaErrorCode.values()) {
                if (otaErrorCode.getCode() == transCode) {
                    errorCodeData = otaErrorCode;
                    break;
                }
            }
            if (null != errorCodeData) {
                switch (errorCodeData) {
                    case DOWNLOAD_FAILED:
                        defaultTip = context.getString(R.string.accessory_update_download_fail_content);
                        break;
                    case FIRMWARE_PACKAGE_ERROR:
                    // Data-verification and package-size errors share the firmware package error
                    // text with FIRMWARE_PACKAGE_ERROR.
                    case DATA_VERIFICATION_FAILED:
                    case UPGRADE_PACKAGE_SIZE_EXCEPTION:
                        defaultTip = context.getString(R.string.accessory_update_failed_firmware_package_error);
                        break;
                    case BT_NOT_CONNECT_ON_DOWNLOAD:
                    case BT_NOT_CONNECT:
                        defaultTip = context.getString(R.string.lute_update_failed_bluetooth_disconnect);
                        break;
                    case DEVICE_UPDATING:
                        defaultTip = context.getString(R.string.lute_update_during_upgrade);
                        break;
                    case HIGH_PACKET_LOSS_RATE2:
                        defaultTip = context.getString(R.string.accessory_update_surroundings_error);
                        break;
                    default:
                        break;
                }
            }
        }
        return defaultTip;
    }

    @Override
    public String getUpdateFinishMsg(Context context, boolean isEarInBox) {
        String defaultTip = context.getString(R.string.lute_update_success);
        // A non-empty inherited success tip replaces the speaker success text, and isEarInBox is
        // never read.
        String templTip = getSuccessTips();
        if (!TextUtils.isEmpty(templTip)) {
            defaultTip = templTip;
        }
        return defaultTip;
    }

    @Override
    public String getUpdateTopWarningTip(Context context, String version) {
        // Unlike in Headset, the version argument is not inserted, and a non-empty "remind" entry
        // replaces this text.
        String defaultTip = context.getString(R.string.lute_audio_update_tips1);
        if (null != getErrorMsgMap()) {
            String remindErrorMsg = getErrorMsgMap().get("remind");
            if (!TextUtils.isEmpty(remindErrorMsg)) {
                defaultTip = remindErrorMsg;
            }
        }
        return defaultTip;
    }
}
