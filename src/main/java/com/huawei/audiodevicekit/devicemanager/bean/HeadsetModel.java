/*
 * Read-only record of one whitelisted product: string ids and names, a device type, manufacturer,
 * offering code, decrypt status and dialog theme, an int battery type and a list of supporting
 * apps. Nothing in the class writes a field, so a key absent from the source leaves the string or
 * list null and batteryType 0, and callers must allow for those.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

import java.util.List;

/**
 * One product of the device whitelist (config/device_whitelist.json or the cloud copy): its ids,
 * names, type and the app versions that support it.
 */
public class HeadsetModel {
    private String productId;

    private String modelId;

    private String deviceModel;

    private String deviceName;

    private String deviceNameEn;

    private String deviceType;

    private String internalName;

    private String manufacturerName;

    private String offeringCode;

    private String decryptStatus;

    private String nearbyDialogTheme;

    private int batteryType;

    private List<SupportAppBean> supportApps;

    public String getProductId() {
        return productId;
    }

    public String getModelId() {
        return modelId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNameEn() {
        return deviceNameEn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getInternalName() {
        return internalName;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public String getDecryptStatus() {
        return decryptStatus;
    }

    public String getNearbyDialogTheme() {
        return nearbyDialogTheme;
    }

    public int getBatteryType() {
        return batteryType;
    }

    /**
     * Returns the list itself, not a copy; each entry pairs an app with the lowest version code
     * that supports the product.
     */
    public List<SupportAppBean> getSupportApps() {
        return supportApps;
    }
}
