/*
 * Abstract base for per-product OTA texts: subclasses build the low-battery, cancel-confirmation,
 * failure, finish, top-warning and non-cancelable dialog messages from a Context. The base keeps
 * an optional error-message map, set through setErrorMsgMap and read by getSuccessTips.
 */
package com.huawei.audiodevicekit.ota.base;

import android.content.Context;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;

import java.util.Map;

public abstract class IProduct {
    private Map<String, String> errorMsgMap;

    public Map<String, String> getErrorMsgMap() {
        return errorMsgMap;
    }

    /**
     * Reads the "success" entry of the map. It returns an empty string when no map was set, but
     * null when a map is set without that key.
     */
    protected String getSuccessTips() {
        if (getErrorMsgMap() != null) {
            return getErrorMsgMap().get("success");
        }
        return "";
    }

    public abstract String getDeviceBatteryLowMessage(Context context, BatteryPercent deviceBatteryPercent,
                                                      int progress);

    public abstract String getSureCancelUpdateDialogMsg(Context context);

    public abstract String getUpdateFailedMessage(Context context, String deviceName);

    public abstract String getUpdateFinishMsg(Context context, boolean deviceConnected);

    public abstract String getUpdateTopWarningTip(Context context, String deviceName);

    public abstract String getUnCancelableDialogMsg(Context context);

    public void setErrorMsgMap(Map<String, String> errorMsgMap) {
        this.errorMsgMap = errorMsgMap;
    }

}
