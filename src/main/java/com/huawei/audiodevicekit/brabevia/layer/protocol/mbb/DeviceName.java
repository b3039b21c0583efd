/*
 * Wraps a device name string, stored and returned as given; it is null until setName runs.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * 设备名
 */
public class DeviceName {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
