package com.huawei.audiodevicekit.kitutils.device;

/**
 * Data channel of one device on the device bus.
 */
public interface DataChannel {
}
