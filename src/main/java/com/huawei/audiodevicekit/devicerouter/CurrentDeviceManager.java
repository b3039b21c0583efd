/*
 * Holds the current device's state in one lazily created shared instance: its MAC address, a
 * DeviceInfo2, an optional Serializable extra, and device, model, product and sub-model ids kept
 * in a CurrentDeviceInfo bean. Getters return these fields, and the id setters write through to
 * the bean. setCurrentMac is the only setter that validates its input and notifies observers.
 */
package com.huawei.audiodevicekit.devicerouter;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.devicerouter.bean.CurrentDeviceInfo;
import com.huawei.audiodevicekit.kitutils.observer.ObservableUtils;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.Serializable;

final class CurrentDeviceManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread can see
     * a reference to a partly constructed instance.
     */
    private static volatile CurrentDeviceManager instance;
    private DeviceInfo2 deviceInfo;

    /**
     * Starts as an empty string, so getCurrentMac returns "" rather than null until a MAC passing
     * BluetoothUtils.checkMac has been set.
     */
    private String mac = "";

    private CurrentDeviceInfo currentDeviceInfo = new CurrentDeviceInfo();
    private Serializable extra;

    private CurrentDeviceManager(){

    }

    public static CurrentDeviceManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (CurrentDeviceManager.class) {
                if (instance == null) {
                    instance = new CurrentDeviceManager();
                }
            }
        }
        return instance;
    }

    public String getDeviceId() {
        return currentDeviceInfo.getDeviceId();
    }

    public DeviceInfo2 getDeviceInfo() {
        return deviceInfo;
    }

    public String getCurrentMac(){
        return mac;
    }

    public String getModelId() {
        return currentDeviceInfo.getModelId();
    }

    public Serializable getExtra() {
        return extra;
    }

    public String getProductId() {
        return currentDeviceInfo.getProductId();
    }

    public String getSubModelId() {
        return currentDeviceInfo.getSubModelId();
    }

    public void setDeviceId(String deviceId) {
        currentDeviceInfo.setDeviceId(deviceId);
    }

    public void setDeviceInfo(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setCurrentMac(String macAddr){
        // An invalid MAC is logged and dropped. The previous MAC stays current and no change is
        // posted.
        if (!BluetoothUtils.checkMac(macAddr)) {
            LogUtils.w("DeviceManager", "Try to set current device to an invalid device!");
            return;
        }
        this.mac = macAddr;
        // Observers are notified after the field is updated, so a listener that calls
        // getCurrentMac sees the new value. The notification is posted even when the MAC equals
        // the previous one.
        ObservableUtils.getInstance().postTopDeviceChange(macAddr);
    }

    public void setModelId(String modelId) {
        currentDeviceInfo.setModelId(modelId);
    }

    public void setProductId(String productId) {
        currentDeviceInfo.setProductId(productId);
    }

    public void setSubModelId(String subModelId) {
        currentDeviceInfo.setSubModelId(subModelId);
    }

}
