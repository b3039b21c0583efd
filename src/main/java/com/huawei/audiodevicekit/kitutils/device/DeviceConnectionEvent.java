package com.huawei.audiodevicekit.kitutils.device;

/**
 * Connection events of a device posted on the device bus.
 */
public enum DeviceConnectionEvent {
    CONNECT_BLUETOOTH,
    DISCONNECT_BLUETOOTH,
    DISCONNECT_BR_BLUETOOTH
}
