/*
 * Request body for registering a device in the cloud: the homeId it joins, its devName, a
 * DeviceRegisterDevInfoBean with the device's details, and a list of DeviceRegisterServicesBean
 * entries.
 */
package com.huawei.audiodevicekit.net.model;

import java.util.List;

/**
 * Body of a device register request.
 */
public class DeviceRegisterBean {
    private String homeId;

    private String devName;

    private DeviceRegisterDevInfoBean devInfo;

    /**
     * The getter returns the stored list itself, not a copy, and it stays null until setServices
     * is called.
     */
    private List<DeviceRegisterServicesBean> services;

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public DeviceRegisterDevInfoBean getDevInfo() {
        return devInfo;
    }

    public void setDevInfo(DeviceRegisterDevInfoBean devInfo) {
        this.devInfo = devInfo;
    }

    public List<DeviceRegisterServicesBean> getServices() {
        return services;
    }

    public void setServices(List<DeviceRegisterServicesBean> services) {
        this.services = services;
    }
}
