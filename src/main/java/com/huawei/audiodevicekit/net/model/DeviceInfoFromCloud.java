/*
 * Plain holder for one entry of the cloud device list: its devId and devName, both strings set and
 * read without checks.
 */
package com.huawei.audiodevicekit.net.model;

/**
 * A device in the cloud device list.
 */
public class DeviceInfoFromCloud {
    private String devId;

    private String devName;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }
}
