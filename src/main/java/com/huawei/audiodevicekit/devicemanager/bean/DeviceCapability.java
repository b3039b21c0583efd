package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * Capabilities cached for one device, by its MAC address.
 */
public class DeviceCapability {
    private final String macAddress;

    private int hdSwitch;

    public DeviceCapability(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getHdSwitch() {
        return hdSwitch;
    }
}
