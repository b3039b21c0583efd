/*
 * Maps each outcome of the firmware version check to the status string it returns: "0" when a new
 * version is available and "1" when there is none. Each outcome also has a short description.
 */
package com.huawei.audiodevicekit.ota.entity;

/**
 * The status that the firmware version check answers with.
 */
public enum VersionStatusCode {
    STATUS_HAS_NEW_VERSION("0", "new version available"),
    STATUS_NO_NEW_VERSION("1", "no new version");

    private final String status;

    private final String desc;

    VersionStatusCode(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
