package com.huawei.audiodevicekit.net.model;

/**
 * Body of a device-unregister request: the home the device belongs to.
 */
public class HomeIdBean {
    private String homeId;

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }
}
