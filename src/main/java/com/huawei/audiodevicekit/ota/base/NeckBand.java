/*
 * Adapts the headset texts for a neckband product, which compares a single minimum battery value
 * and returns no finish message. The failure text follows the same order as the other products:
 * first the inherited map entry, then a parsed OtaErrorCode mapped inline to a neckband or shared
 * resource, and last the not-supported fallback. FORMAT_SECOND and the top-warning lookup come
 * from Headset.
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

public class NeckBand extends Headset {
    @Override
    public String getDeviceBatteryLowMessage(@NonNull Context context, BatteryPercent batteryPercent, int minPercent) {
        String alertInfo = "";
        if (batteryPercent == null) {
            return alertInfo;
        }

        // Example: a minimum of 15 with minPercent 20 gives the low-battery text, while a minimum
        // of 20 with minPercent 20 does not.
        if (batteryPercent.getMinBattery() < minPercent) {
            alertInfo = context.getString(R.string.nile_update_all_low_battary);
        }

        return alertInfo;
    }

    @Override
    public String getUpdateFinishMsg(@NonNull Context context, boolean isEarInBox) {
        // Returns an empty string for either isEarInBox value, and neither Headset's resource
        // texts nor the inherited success tips are consulted.
        return "";
    }

    @Override
    public String getUpdateFailedMessage(@NonNull Context context, String errorCode) {
        // This default is kept for an empty code, a code with no OtaErrorCode, or a code outside
        // the cases below.
        String nileFailTip = context.getString(R.string.nile_update_not_support);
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
            // The null check is needed because a switch on a null enum throws
            // NullPointerException.
            if (null != errorCodeData) {
                switch (errorCodeData) {
                    case FIRMWARE_PACKAGE_ERROR:
                        nileFailTip = context.getString(R.string.nile_update_update_failed_package);
                        break;
                    case BT_NOT_CONNECT_ON_DOWNLOAD:
                    case BT_NOT_CONNECT:
                        nileFailTip = context.getString(R.string.nile_update_failed_bluetooth_disconnect);
                        break;
                    case HEADSETS_NOT_IN_BOX:
                    case HEADSET_NOT_IN_BOX:
                        // Uses the same template and seconds value as Headset's not-in-box text.
                        nileFailTip = String.format(Locale.ROOT, context.getString(R.string.accessory_update_ear_leaveing_box_new), FORMAT_SECOND);
                        break;
                    case DOWNLOAD_FAILED:
                        nileFailTip = context.getString(R.string.nile_update_download_fail);
                        break;
                    case DEVICE_UPDATING:
                        nileFailTip = context.getString(R.string.accessory_update_during_upgrade);
                        break;
                    case HIGH_PACKET_LOSS_RATE2:
                        nileFailTip = context.getString(R.string.accessory_update_surroundings_error);
                        break;
                    default:
                        break;
                }
            }
        }
        return nileFailTip;
    }

    @Override
    public String getUpdateTopWarningTip(@NonNull Context context, String version) {
        String nileTip = context.getString(R.string.accessory_nile_audio_update_tips);
        // Headset's tip is used whenever it is non-empty, and the neckband resource serves as the
        // fallback.
        String templTip = super.getUpdateTopWarningTip(context, version);
        if (!TextUtils.isEmpty(templTip)) {
            nileTip = templTip;
        }
        return nileTip;
    }
}
