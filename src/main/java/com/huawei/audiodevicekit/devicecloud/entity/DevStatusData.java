package com.huawei.audiodevicekit.devicecloud.entity;

import java.util.List;

/**
 * The body of a device status report to the device shadow: the reported services.
 */
public class DevStatusData {
    private final List<Services> services;

    public DevStatusData(List<Services> services) {
        this.services = services;
    }
}
