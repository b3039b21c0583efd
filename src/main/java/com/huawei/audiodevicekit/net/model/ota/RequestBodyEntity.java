/*
 * Data holder for the body of an update request, describing the device, the package asked about,
 * and the firmware and OS it runs. It carries the same device fields as the PSI report plus
 * package name and version, and Gson maps it to JSON with only extra_info given a fixed key.
 */
package com.huawei.audiodevicekit.net.model.ota;

import com.google.gson.annotations.SerializedName;

public class RequestBodyEntity {

    /**
     * 设备名称:
     */
    private String deviceName;

    /**
     * 包名:
     */
    private String packageName;

    /**
     * 包版本:
     */
    private String packageVersionCode;

    /**
     * 设备ID:
     */
    private String deviceId;

    /**
     * 包类型
     */
    private String packageType;

    /**
     * 固件版本:
     */
    private String firmware;

    /**
     * 操作系统
     */
    private String os;

    /**
     * Serialized under extra_info; unlike the report entity's toString, this class prints the
     * field as extraInfo.
     */
    @SerializedName(value = "extra_info")
    private String extraInfo;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageVersionCode() {
        return packageVersionCode;
    }

    /**
     * The version code is kept as a String, so it is sent as a JSON string rather than a number,
     * and no format is checked.
     */
    public void setPackageVersionCode(String packageVersionCode) {
        this.packageVersionCode = packageVersionCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * No-argument constructor; all fields stay null until set.
     */
    public RequestBodyEntity() {
    }

    @Override
    public String toString() {
        // Prints fields in a different order from their declaration, with packageVersionCode after
        // packageType.
        return "RequestBodyEntity{" +
                "deviceName='" + deviceName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", packageType='" + packageType + '\'' +
                ", packageVersionCode='" + packageVersionCode + '\'' +
                ", firmware='" + firmware + '\'' +
                ", os='" + os + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
