/*
 * Plain data holder for a report about one device and its firmware package. It has six string
 * fields with getters and setters, is serialized with Gson, and only the extra-info field has a
 * fixed JSON key.
 */
package com.huawei.audiodevicekit.net.model.ota;

import com.google.gson.annotations.SerializedName;

public class PsiReportEntity {

    /**
     * 设备名称:
     */
    private String deviceName;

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
     * Gson reads and writes this field under the key extra_info. The other fields carry no
     * annotation, so their keys follow the Gson instance's naming policy.
     */
    @SerializedName(value = "extra_info")
    private String extraInfo;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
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
     * The empty constructor leaves every field null until the setters or a deserializer fill them.
     */
    public PsiReportEntity() {
    }

    @Override
    public String toString() {
        // Labels the last field extra_info to match its JSON key; null fields print as the text
        // null.
        return "PsiReportEntity{" +
                "deviceName='" + deviceName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", packageType='" + packageType + '\'' +
                ", firmware='" + firmware + '\'' +
                ", os='" + os + '\'' +
                ", extra_info='" + extraInfo + '\'' +
                '}';
    }
}
