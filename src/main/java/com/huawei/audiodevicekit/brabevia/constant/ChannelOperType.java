package com.huawei.audiodevicekit.brabevia.constant;

/**
 * Side of a device data channel that an operation needs: reading received bytes or writing
 * commands.
 */
public enum ChannelOperType {
    READ,
    WRITE
}
