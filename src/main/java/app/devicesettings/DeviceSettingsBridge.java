/*
 * Reads and writes a device's settings string by sending a Bundle request through the
 * AamSdkManager singleton, returning an empty string or false when the AAM app is not installed or
 * no response comes back.
 */
package app.devicesettings;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import alritor.AamSdkClient2;
import app.aam.AamSdkManager;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

public class DeviceSettingsBridge {
    public static String getDeviceSetting(String mac) {
        // Only the read checks the MAC, so a malformed one returns an empty string before any
        // request is sent.
        if (!BluetoothUtils.checkMac(mac)) {
            return "";
        }
        Context context = ContextUtils.getContext();
        if (!AamSdkClient2.isAamInstalled(context)) {
            return "";
        }
        Bundle extras = new Bundle();
        extras.putString("mac", mac);
        BaseBundle response = AamSdkManager.getInstance().sendRequest((byte) 24, extras);
        if (response == null) {
            return "";
        }
        // Bundle.getString yields null when the response has no "result" key, so callers can
        // receive null as well as an empty string.
        return response.getString("result");
    }

    public static boolean setDeviceSetting(String mac, String data) {
        Context context = ContextUtils.getContext();
        if (!AamSdkClient2.isAamInstalled(context)) {
            return false;
        }
        Bundle extras = new Bundle();
        extras.putString("mac", mac);
        extras.putString("setKey", data);
        BaseBundle response = AamSdkManager.getInstance().sendRequest((byte) 23, extras);
        if (response == null) {
            return false;
        }
        return response.getBoolean("setResult");
    }
}
