/*
 * Keeps one process-wide object that listens for Bluetooth bonding. When a device bonds, it runs a
 * fixed list of per-device preference keys through EncryptedPreferenceUtils for that device's
 * address. It also holds a cloud device client that callers can reach, and passes a device mac on
 * to one replaceable result listener.
 */
package com.huawei.audiodevicekit.audiodetail.api;

import android.bluetooth.BluetoothDevice;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothBondManager;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.EncryptedPreferenceUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.cloud.CloudDeviceClient;
import app.cloud.CloudDeviceProvider;
import app.pritatec.callback.PritaTecCallback;

public class DeviceDetailApi implements BluetoothBondManager.DeviceBondListener {
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built object once another
     * thread has published it.
     */
    private static volatile DeviceDetailApi instance;
    private PritaTecCallback.ResultListener callback;
    private CloudDeviceProvider.CloudDeviceApi dataStore = new CloudDeviceClient();

    private DeviceDetailApi() {
        // Registering here ties the bond listener to the creation of the singleton, so bond events
        // are handled only after getInstance has been called at least once.
        BluetoothBondManager.getInstance().registerBondListener("DeviceDetailApi", this);
    }

    /**
     * get instance for DeviceDetailApi
     *
     * @return instance
     */
    public static DeviceDetailApi getInstance() {
        if (instance == null) {
            synchronized (DeviceDetailApi.class) {
                if (instance == null) {
                    instance = new DeviceDetailApi();
                }
            }
        }
        return instance;
    }

    /**
     * For every key below, calls saveEncryptedString with the device mac as the first argument and
     * the key as the second; the mac is logged only in the form returned by
     * BluetoothUtils.convertMac.
     */
    private void clearSpCache(String mac) {
        // remove SPUtils cache by mac
        LogUtils.i("DeviceDetailApi", "remove SPUtils cache: %s", BluetoothUtils.convertMac(mac));
        String[] regist = {"Headset_Health_Alert",
                "Headphones_Cleaning",
                "ALREADY_CLICKED_GESTURE",
                "MERMAID_CONNECT_TIMES",
                "Wearing_Guidance",
                "WEARING_GUIDANCE",
                "Soh_Power_Attenuation",
                "ZALLAVIO_DETECTION_DATA",
                "ALREADY_CLICKED_CLEANING",
                "ALREADY_CLICKED_HAELTH",
                "ALREADY_CLICKED_EARPLUGDET",
                "ALREADY_CLICKED_SOH",
        };
        for (String key : regist) {
            EncryptedPreferenceUtils.saveEncryptedString(mac, key);
        }
    }

    @Override
    public void onDeviceBonded(BluetoothDevice bluetoothDevice) {
        // A null device has no address to work with, so the event is ignored.
        if (bluetoothDevice == null) {
            return;
        }

        clearSpCache(bluetoothDevice.getAddress());
    }

    public CloudDeviceProvider.CloudDeviceApi getDataStore() {
        return dataStore;
    }

    /**
     * 回调
     * @param deviceMac deviceMac
     */
    public void notifyCallback(String deviceMac) {
        // Only one listener is held: with none set the mac is dropped, and setCallback replaces
        // any earlier listener.
        if (callback != null) {
            callback.onResult(deviceMac);
        }
    }

    /**
     * 设置监听器
     * @param callback callback
     */
    public void setCallback(PritaTecCallback.ResultListener callback) {
        this.callback = callback;
    }

}
