/*
 * Lists the three kinds of update target, each with a numeric value. FIRMWARE_TYPE overrides the
 * type key to "firmware" and returns a FirmwareVersionCheck. The other two use the defaults: the
 * key "app" and a VersionCheckForApp. Each getVersionCheck call builds a new checker.
 */
package com.huawei.audiodevicekit.lib.versioncheck.config;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;

import firmware.version.FirmwareVersionCheck;
import firmware.version.VersionCheckBase;
import firmware.version.VersionCheckForApp;

/**
 * DependencyType definition.
 *
 */
public enum DependencyType {
    CURRENT_APP_TYPE(0),
    FIRMWARE_TYPE(1) {
        @Override
        public String getTypeKey() {
            return "firmware";
        }

        @Override
        public VersionCheckBase<DeviceInfo2> getVersionCheck() {
            return new FirmwareVersionCheck();
        }
    },
    OTHER_APP_TYPE(2);
    private int value;

    DependencyType(int value) {
        this.value = value;
    }

    /**
     * Scans every constant for a matching value and returns null when none matches, for example
     * for 5.
     */
    public static DependencyType getDependencyTypeByValue(int value) {
        for (DependencyType type : values()) {
            if (value == type.value) {
                return type;
            }
        }
        return null;
    }

    public String getTypeKey() {
        return "app";
    }

    public int getValue() {
        return value;
    }

    public VersionCheckBase getVersionCheck() {
        return new VersionCheckForApp();
    }
}
