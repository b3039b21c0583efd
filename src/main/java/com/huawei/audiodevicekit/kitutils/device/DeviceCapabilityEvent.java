package com.huawei.audiodevicekit.kitutils.device;

/**
 * Capability events of a device posted on the device bus.
 */
public enum DeviceCapabilityEvent {
}
