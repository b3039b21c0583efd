/*
 * Holds one firmware update for the update report as plain String fields with getters and setters,
 * including sizes, counts and times. OtaUpdateReport.toJson copies every field into the nested
 * "updateLog" object under a literal key equal to the field's name, so each field here is one key
 * of the request. Renaming a field or getter does not change the request, but changing the key
 * string in toJson does. A field left null is dropped from that JSON rather than sent as an empty
 * value.
 */
package com.huawei.audiodevicekit.bigdata.bean;

/**
 * One firmware update as reported to the update server: device, phone, package and timing.
 */
public class OtaUpdateLog {
    /**
     * Like all fields here, appid is sent as a JSON string exactly as stored; no trimming or
     * format check happens on the way.
     */
    private String appid;

    private String descInfo;

    private String deviceId;

    private String udid;

    private String deviceName;

    private String dlPath;

    /**
     * The size is kept as text, not a number, so toJson sends it as a JSON string and any unit or
     * format comes from whoever sets it.
     */
    private String dlSize;

    /**
     * Stored as text even if it only marks yes or no; the receiver gets whatever string was set.
     */
    private String interrupt;

    private String packageName;

    private String packageVersionCode;

    private String phoneSn;

    private String phoneBrand;

    private String phoneModel;

    /**
     * The lower-case "clientversion" spelling is also the JSON key that toJson writes, so it must
     * stay as it is.
     */
    private String clientversion;

    /**
     * startTime, endTime and totalTime are set independently, and nothing here derives totalTime
     * from the other two, so the caller must keep the three consistent.
     */
    private String startTime;

    private String endTime;

    private String totalTime;

    /**
     * The key "versionID" keeps its upper-case "ID" in the JSON exactly as toJson writes it.
     */
    private String versionID;

    private String firmware;

    private String protocol;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDlPath() {
        return dlPath;
    }

    public void setDlPath(String dlPath) {
        this.dlPath = dlPath;
    }

    public String getDlSize() {
        return dlSize;
    }

    public void setDlSize(String dlSize) {
        this.dlSize = dlSize;
    }

    public String getInterrupt() {
        return interrupt;
    }

    public void setInterrupt(String interrupt) {
        this.interrupt = interrupt;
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

    public void setPackageVersionCode(String packageVersionCode) {
        this.packageVersionCode = packageVersionCode;
    }

    public String getPhoneSn() {
        return phoneSn;
    }

    public void setPhoneSn(String phoneSn) {
        this.phoneSn = phoneSn;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getClientversion() {
        return clientversion;
    }

    public void setClientversion(String clientversion) {
        this.clientversion = clientversion;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getVersionID() {
        return versionID;
    }

    public void setVersionID(String versionID) {
        this.versionID = versionID;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
