/*
 * Holds the environment record that the reporter writes as a JSON line ahead of the event lines in
 * each device file. Gson maps each field to the snake_case key in its SerializedName annotation.
 * The fields fall into app, earphone and phone groups. AresOceanBigDataReporter.createEnv fills
 * them without validation; the earphone group is left unset when no earphone is present. Getters
 * and setters are plain accessors with no checks.
 */
package com.huawei.audiodevicekit.framework.bigdata.aresocean;

import com.google.gson.annotations.SerializedName;

public class AresEnvData {
    /**
     * createEnv stores the phone's app package name here.
     */
    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_version")
    private String appVersion;

    /**
     * createEnv fills this with the same earphone SN code that it also puts in deviceSnCode, so
     * the two keys carry equal values.
     */
    @SerializedName("deviceinfo_s1")
    private String deviceInfoS1;
    @SerializedName("device_masked_sn")
    private String deviceMaskedSn;
    @SerializedName("device_product_id")
    private String deviceProductId;
    @SerializedName("device_hwv")
    private String devicehwv;
    @SerializedName("device_swv")
    private String deviceswv;
    @SerializedName("device_model")
    private String deviceModel;
    @SerializedName("device_model_id")
    private String deviceModelId;
    @SerializedName("device_sn_code")
    private String deviceSnCode;
    @SerializedName("device_sub_model_id")
    private String deviceSubModelId;

    @SerializedName("phone_factory")
    private String phoneFactory;
    @SerializedName("phone_productname")
    private String phoneProductName;
    /**
     * writeEnvOnce reads phoneVersion and appVersion back from the cached record to rebuild its
     * key with PhoneEnv.uniqueKey. Changing how either is set changes when the env line gets
     * rewritten.
     */
    @SerializedName("phone_version")
    private String phoneVersion;
    /**
     * Holds the SHA-256 hash of the phone udid, computed by createEnv with Sha256Utils, rather
     * than the raw value.
     */
    @SerializedName("phone_udid")
    private String udid;
    /**
     * Holds the value returned by PhoneEnv.getPhoneSnSha256 as given; no hashing is applied here.
     */
    @SerializedName("phone_sn")
    private String phoneSn;

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceInfoS1() {
        return deviceInfoS1;
    }

    public String getDeviceMaskedSn() {
        return deviceMaskedSn;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceModelId() {
        return deviceModelId;
    }

    public String getDeviceProductId() {
        return deviceProductId;
    }

    public String getDeviceSnCode() {
        return deviceSnCode;
    }

    public String getDeviceSubModelId() {
        return deviceSubModelId;
    }

    public String getDevicehwv() {
        return devicehwv;
    }

    public String getDeviceswv() {
        return deviceswv;
    }

    public String getPhoneFactory() {
        return phoneFactory;
    }

    public String getPhoneProductName() {
        return phoneProductName;
    }

    public String getPhoneSn() {
        return phoneSn;
    }

    public String getPhoneVersion() {
        return phoneVersion;
    }

    public String getUdid() {
        return udid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceInfoS1(String deviceInfoS1) {
        this.deviceInfoS1 = deviceInfoS1;
    }

    public void setDeviceMaskedSn(String deviceMaskedSn) {
        this.deviceMaskedSn = deviceMaskedSn;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public void setDeviceProductId(String deviceProductId) {
        this.deviceProductId = deviceProductId;
    }

    public void setDeviceSnCode(String deviceSnCode) {
        this.deviceSnCode = deviceSnCode;
    }

    public void setDeviceSubModelId(String deviceSubModelId) {
        this.deviceSubModelId = deviceSubModelId;
    }

    public void setDevicehwv(String devicehwv) {
        this.devicehwv = devicehwv;
    }

    public void setDeviceswv(String deviceswv) {
        this.deviceswv = deviceswv;
    }

    public void setPhoneFactory(String phoneFactory) {
        this.phoneFactory = phoneFactory;
    }

    public void setPhoneProductName(String phoneProductName) {
        this.phoneProductName = phoneProductName;
    }

    public void setPhoneSn(String phoneSn) {
        this.phoneSn = phoneSn;
    }

    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
