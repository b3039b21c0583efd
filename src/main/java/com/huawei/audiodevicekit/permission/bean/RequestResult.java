package com.huawei.audiodevicekit.permission.bean;

/**
 * Outcome of a permission request, as PermissionManager reports it.
 */
public enum RequestResult {
    /**
     * Every permission asked for is granted.
     */
    GRANTED,

    /**
     * Refused, in a permission group that was asked for before.
     */
    REJECTED,

    /**
     * Refused with "don't ask again": only the system settings can grant it now.
     */
    REJECTED_PERMANENTLY,

    /**
     * Not granted, and never asked for before.
     */
    NOT_GRANTED
}
