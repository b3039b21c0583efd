package com.huawei.audiodevicekit.auth.entity;

/**
 * Where a device's identity authentication stands.
 */
public enum AuthStep {
    IN_PROGRESS,
    FAILED,
    SUCCEED
}
