/*
 * Holds one device's warranty status with its product, model and sub-model ids, serial, MAC,
 * display name and subscript, all stored as plain strings behind simple accessors. writeToParcel
 * fixes the order in which the fields go out, and any reader has to follow that order.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 产品保修状态信息
 */
@SuppressLint("ParcelCreator")
public class DeviceWarrantyInfo implements Parcelable {
    private String deviceName;
    /**
     * None of the setters checks or normalizes its value, so mac and sn keep exactly the text they
     * were given.
     */
    private String mac;
    private String modelId;
    private String productId;
    private String sn;
    private String subModelId;
    private String subscript;
    /**
     * Kept as the raw status string; no allowed set of values is checked here.
     */
    private String warrantyStatus;

    public String getDeviceName() {
        return deviceName;
    }

    public String getMac() {
        return mac;
    }

    public String getModelId() {
        return modelId;
    }

    public String getProductId() {
        return productId;
    }

    public String getSn() {
        return sn;
    }

    public String getSubModelId() {
        return subModelId;
    }

    public String getSubscript() {
        return subscript;
    }

    public String getWarrantyStatus() {
        return warrantyStatus;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSubModelId(String subModelId) {
        this.subModelId = subModelId;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }

    public void setWarrantyStatus(String warrantyStatus) {
        this.warrantyStatus = warrantyStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is product, model, sub-model, name, subscript, serial, MAC, status,
        // which differs from the field declaration order; null fields are written as null strings.
        dest.writeString(productId);
        dest.writeString(modelId);
        dest.writeString(subModelId);
        dest.writeString(deviceName);
        dest.writeString(subscript);
        dest.writeString(sn);
        dest.writeString(mac);
        dest.writeString(warrantyStatus);
    }
}
