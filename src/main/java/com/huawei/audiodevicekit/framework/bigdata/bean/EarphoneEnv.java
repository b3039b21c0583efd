/*
 * Describes one earphone for the reports. The MAC is fixed when the object is built and cannot
 * change; every other field is mutable and stays null until its setter is called. Because of that,
 * an instance can be built early and filled in later as each device field becomes known.
 */
package com.huawei.audiodevicekit.framework.bigdata.bean;

/**
 * What the big data reports tell about one earphone, keyed by its MAC.
 */
public class EarphoneEnv {
    /**
     * Final and set only in the constructor, so the earphone an instance describes cannot be
     * switched later; BigDataContext.mac() reads it through getMac.
     */
    private final String mac;

    private String deviceSn;

    /**
     * Kept beside deviceSn as a separate field, so setting one does not fill or change the other.
     */
    private String deviceMaskedSn;

    private String deviceSnCode;

    private String deviceHwv;

    private String deviceSwv;

    /**
     * The product id, model id and sub model id are three independent strings with no link between
     * them here; each must be set on its own.
     */
    private String deviceProductId;

    private String deviceModel;

    private String deviceModelId;

    private String deviceSubModelId;

    /**
     * Takes only the MAC and stores it as given, with no null check, so a null MAC comes back
     * unchanged from getMac.
     */
    public EarphoneEnv(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceMaskedSn() {
        return deviceMaskedSn;
    }

    public void setDeviceMaskedSn(String deviceMaskedSn) {
        this.deviceMaskedSn = deviceMaskedSn;
    }

    public String getDeviceSnCode() {
        return deviceSnCode;
    }

    public void setDeviceSnCode(String deviceSnCode) {
        this.deviceSnCode = deviceSnCode;
    }

    public String getDeviceHwv() {
        return deviceHwv;
    }

    public void setDeviceHwv(String deviceHwv) {
        this.deviceHwv = deviceHwv;
    }

    public String getDeviceSwv() {
        return deviceSwv;
    }

    public void setDeviceSwv(String deviceSwv) {
        this.deviceSwv = deviceSwv;
    }

    public String getDeviceProductId() {
        return deviceProductId;
    }

    public void setDeviceProductId(String deviceProductId) {
        this.deviceProductId = deviceProductId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceModelId() {
        return deviceModelId;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public String getDeviceSubModelId() {
        return deviceSubModelId;
    }

    public void setDeviceSubModelId(String deviceSubModelId) {
        this.deviceSubModelId = deviceSubModelId;
    }
}
