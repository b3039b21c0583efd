package com.huawei.audiodevicekit.net.model;

/**
 * A service of a device being registered: service type and service id.
 */
public class DeviceRegisterServicesBean {
    private String st;

    private String sid;

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
