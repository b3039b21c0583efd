package com.huawei.audiodevicekit.cloudbase.server;

/**
 * The server environments that a CloudServerGroup can point at.
 */
public enum ServerType {
    DEV,
    SAFE,
    TEST,
    RELEASE
}
