/*
 * Carries one device entry as fields that Gson maps to JSON: fourteen take capitalized keys
 * through SerializedName, and the rest use their own names. Every field has a plain getter and
 * setter with no checks. toString prints all thirty-two fields in declaration order for logging.
 * The nested BtDevInfo value and SubProdIds list are stored exactly as given.
 */
package com.huawei.audiodevicekit.net.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HeadsetModel {
    /**
     * SerializedName binds this field to the JSON key "DeviceId" for both reading and writing, so
     * a payload that uses "deviceId" leaves it null. The thirteen annotated fields that follow use
     * the same capitalized pattern, through ManufacturerNameEn.
     */
    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("DeviceModel")
    private String deviceModel;

    @SerializedName("DeviceName")
    private String deviceName;

    @SerializedName("DeviceNameEn")
    private String deviceNameEn;

    @SerializedName("DeviceNameSpreading")
    private String deviceNameSpreading;

    @SerializedName("DeviceNameSpreadingEn")
    private String deviceNameSpreadingEn;

    @SerializedName("DeviceTypeId")
    private String deviceTypeId;

    @SerializedName("DeviceTypeName")
    private String deviceTypeName;

    @SerializedName("DeviceTypeNameEn")
    private String deviceTypeNameEn;

    @SerializedName("ManufacturerFullName")
    private String manufacturerFullName;

    @SerializedName("ManufacturerFullNameEn")
    private String manufacturerFullNameEn;

    @SerializedName("ManufacturerId")
    private String manufacturerId;

    @SerializedName("ManufacturerName")
    private String manufacturerName;

    @SerializedName("ManufacturerNameEn")
    private String manufacturerNameEn;

    /**
     * Fields from here on carry no annotation, so their JSON key comes from the Gson instance's
     * naming policy, which by default is the field name itself, such as "desc" or "deviceIcon1".
     */
    private String desc;

    private String deviceIcon;

    private String deviceIcon1;

    private String deviceSn;

    private String deviceVersionCode;

    private String helpDesc;

    private String icon;

    private String iconNew;

    private String offlineIcon;

    private String onlineIcon;

    private String mac;

    /**
     * Naming the key explicitly pins it to "rssi" even if the Gson instance applies another naming
     * policy. As an int it stays 0 when the key is absent, so 0 cannot be told apart from a
     * missing value.
     */
    @SerializedName("rssi")
    private int rssi;

    /**
     * Also a primitive int, so it reads 0 whenever no value was supplied.
     */
    private int status;

    private String uiType;

    private String netConfigType;

    private String category;

    private BtDevInfo btDevInfo;

    /**
     * Kept by reference: the setter stores the caller's list and the getter returns it, so edits
     * on either side are shared; null until set.
     */
    private List<SubProdIds> subProdIds;

    /**
     * The accessors below are in alphabetical order, not field order, and each reads or writes its
     * field directly; setters accept null and do no validation.
     */
    public BtDevInfo getBtDevInfo() {
        return this.btDevInfo;
    }

    public String getCategory() {
        return this.category;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDeviceIcon() {
        return this.deviceIcon;
    }

    public String getDeviceIcon1() {
        return this.deviceIcon1;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDeviceNameEn() {
        return this.deviceNameEn;
    }

    public String getDeviceNameSpreading() {
        return this.deviceNameSpreading;
    }

    public String getDeviceNameSpreadingEn() {
        return this.deviceNameSpreadingEn;
    }

    public String getDeviceSn() {
        return this.deviceSn;
    }

    public String getDeviceTypeId() {
        return this.deviceTypeId;
    }

    public String getDeviceTypeName() {
        return this.deviceTypeName;
    }

    public String getDeviceTypeNameEn() {
        return this.deviceTypeNameEn;
    }

    public String getDeviceVersionCode() {
        return this.deviceVersionCode;
    }

    public String getHelpDesc() {
        return this.helpDesc;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getIconNew() {
        return this.iconNew;
    }

    public String getMac() {
        return this.mac;
    }

    public String getManufacturerFullName() {
        return this.manufacturerFullName;
    }

    public String getManufacturerFullNameEn() {
        return this.manufacturerFullNameEn;
    }

    public String getManufacturerId() {
        return this.manufacturerId;
    }

    public String getManufacturerName() {
        return this.manufacturerName;
    }

    public String getManufacturerNameEn() {
        return this.manufacturerNameEn;
    }

    public String getNetConfigType() {
        return this.netConfigType;
    }

    public String getOfflineIcon() {
        return this.offlineIcon;
    }

    public String getOnlineIcon() {
        return this.onlineIcon;
    }

    /**
     * The accessor pair is spelled RsSi while the field is rssi. Gson binds fields directly, so
     * this spelling does not change the JSON key, but tools that derive property names from
     * getters will see rsSi.
     */
    public int getRsSi() {
        return this.rssi;
    }

    public int getStatus() {
        return this.status;
    }

    public List<SubProdIds> getSubProdIds() {
        return this.subProdIds;
    }

    public String getUiType() {
        return this.uiType;
    }

    public void setBtDevInfo(BtDevInfo btDevInfo) {
        this.btDevInfo = btDevInfo;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public void setDeviceIcon1(String deviceIcon1) {
        this.deviceIcon1 = deviceIcon1;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNameEn(String deviceNameEn) {
        this.deviceNameEn = deviceNameEn;
    }

    public void setDeviceNameSpreading(String deviceNameSpreading) {
        this.deviceNameSpreading = deviceNameSpreading;
    }

    public void setDeviceNameSpreadingEn(String deviceNameSpreadingEn) {
        this.deviceNameSpreadingEn = deviceNameSpreadingEn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setDeviceTypeNameEn(String deviceTypeNameEn) {
        this.deviceTypeNameEn = deviceTypeNameEn;
    }

    public void setDeviceVersionCode(String deviceVersionCode) {
        this.deviceVersionCode = deviceVersionCode;
    }

    public void setHelpDesc(String helpDesc) {
        this.helpDesc = helpDesc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconNew(String iconNew) {
        this.iconNew = iconNew;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManufacturerFullName(String manufacturerFullName) {
        this.manufacturerFullName = manufacturerFullName;
    }

    public void setManufacturerFullNameEn(String manufacturerFullNameEn) {
        this.manufacturerFullNameEn = manufacturerFullNameEn;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setManufacturerNameEn(String manufacturerNameEn) {
        this.manufacturerNameEn = manufacturerNameEn;
    }

    public void setNetConfigType(String netConfigType) {
        this.netConfigType = netConfigType;
    }

    public void setOfflineIcon(String offlineIcon) {
        this.offlineIcon = offlineIcon;
    }

    public void setOnlineIcon(String onlineIcon) {
        this.onlineIcon = onlineIcon;
    }

    public void setRsSi(int rssi) {
        this.rssi = rssi;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubProdIds(List<SubProdIds> subProdIds) {
        this.subProdIds = subProdIds;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    @Override
    public String toString() {
        // Labels use the Java field names rather than the JSON keys, and rssi is printed as rsSi.
        // Unset strings print inside quotes as 'null', so deviceSn='null' may mean unset or the
        // literal text null. btDevInfo and subProdIds print through their own toString.
        return "HeadsetModel{deviceId='" + deviceId + '\''
            + ", deviceModel='" + deviceModel + '\''
            + ", deviceName='" + deviceName + '\''
            + ", deviceNameEn='" + deviceNameEn + '\''
            + ", deviceNameSpreading='" + deviceNameSpreading + '\''
            + ", deviceNameSpreadingEn='" + deviceNameSpreadingEn + '\''
            + ", deviceTypeId='" + deviceTypeId + '\''
            + ", deviceTypeName='" + deviceTypeName + '\''
            + ", deviceTypeNameEn='" + deviceTypeNameEn + '\''
            + ", manufacturerFullName='" + manufacturerFullName + '\''
            + ", manufacturerFullNameEn='" + manufacturerFullNameEn + '\''
            + ", manufacturerId='" + manufacturerId + '\''
            + ", manufacturerName='" + manufacturerName + '\''
            + ", manufacturerNameEn='" + manufacturerNameEn + '\''
            + ", desc='" + desc + '\''
            + ", deviceIcon='" + deviceIcon + '\''
            + ", deviceIcon1='" + deviceIcon1 + '\''
            + ", deviceSn='" + deviceSn + '\''
            + ", deviceVersionCode='" + deviceVersionCode + '\''
            + ", helpDesc='" + helpDesc + '\''
            + ", icon='" + icon + '\''
            + ", iconNew='" + iconNew + '\''
            + ", offlineIcon='" + offlineIcon + '\''
            + ", onlineIcon='" + onlineIcon + '\''
            + ", mac='" + mac + '\''
            + ", rsSi=" + rssi
            + ", status=" + status
            + ", uiType='" + uiType + '\''
            + ", netConfigType='" + netConfigType + '\''
            + ", category='" + category + '\''
            + ", btDevInfo=" + btDevInfo
            + ", subProdIds=" + subProdIds + '}';
    }
}
