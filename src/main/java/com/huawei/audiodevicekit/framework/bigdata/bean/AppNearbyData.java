/*
 * Holds one nearby event as a plain mutable object: every field starts null and is filled through
 * its setter, with no checks, so a reader may meet a null mac or modelId and has to allow for it.
 */
package com.huawei.audiodevicekit.framework.bigdata.bean;

/**
 * One dotting event of the nearby (pop-up) flow, with the MAC and model id of the earphone.
 */
public class AppNearbyData {
    private String key;

    private String value;

    /**
     * Held as text rather than a number, so any formatting of the time is the job of whoever sets
     * it.
     */
    private String timestamp;

    private String mac;

    private String modelId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
