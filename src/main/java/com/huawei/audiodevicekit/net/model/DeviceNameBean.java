/*
 * Carries the homeId and the new deviceName for a rename request; both are plain strings passed
 * through unchanged by the accessors.
 */
package com.huawei.audiodevicekit.net.model;

/**
 * Body of a device rename request.
 */
public class DeviceNameBean {
    private String homeId;

    private String deviceName;

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
