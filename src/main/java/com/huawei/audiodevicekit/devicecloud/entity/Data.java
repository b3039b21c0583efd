package com.huawei.audiodevicekit.devicecloud.entity;

/**
 * The status values of one device service that are reported to the device shadow: the battery
 * (as JSON) and whether the device is connected (1) or not (0).
 */
public class Data {
    private String deviceBatter;

    private Integer connectState;

    public void setDeviceBatter(String deviceBatter) {
        this.deviceBatter = deviceBatter;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }

    @Override
    public String toString() {
        return "Data{deviceBatter=" + deviceBatter + ", connectState=" + connectState + "}";
    }
}
