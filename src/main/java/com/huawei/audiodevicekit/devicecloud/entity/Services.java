package com.huawei.audiodevicekit.devicecloud.entity;

/**
 * One service of a device status report: its id and its values.
 */
public class Services {
    private final String sid;

    private final Data data;

    public Services(String sid, Data data) {
        this.sid = sid;
        this.data = data;
    }
}
