package com.huawei.audiodevicekit.kitutils.device;

/**
 * State events of a device posted on the device bus.
 */
public enum DeviceStateEvent {
    DEVICE_WEAR_ON,
    DEVICE_WEAR_OFF
}
