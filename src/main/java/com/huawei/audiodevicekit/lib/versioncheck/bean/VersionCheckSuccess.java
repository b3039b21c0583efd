/*
 * Result of one version check: the constructor sets the device mac, the result code and type, and
 * the two version lists, and only getters follow. The lists are stored as passed, not copied, so a
 * caller that later edits them changes this result too.
 */
package com.huawei.audiodevicekit.lib.versioncheck.bean;

import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckCode;
import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckType;

import java.util.List;

/**
 * Result of a finished version check, handed to the update listeners (and passed as JSON to the
 * version check dialog).
 */
public class VersionCheckSuccess {
    private String mac;
    private VersionCheckCode code;
    private VersionCheckType type;
    /**
     * May be null, and toString counts a null list as 0.
     */
    private List<VersionCheckBean> newVersions;
    private List<VersionCheckBean> latestVersions;

    public VersionCheckSuccess(String mac, VersionCheckCode code, VersionCheckType type,
                               List<VersionCheckBean> newVersions, List<VersionCheckBean> latestVersions) {
        this.mac = mac;
        this.code = code;
        this.type = type;
        this.newVersions = newVersions;
        this.latestVersions = latestVersions;
    }

    public String getMac() {
        return mac;
    }

    public VersionCheckCode getCode() {
        return code;
    }

    public VersionCheckType getType() {
        return type;
    }

    public List<VersionCheckBean> getNewVersions() {
        return newVersions;
    }

    public List<VersionCheckBean> getLatestVersions() {
        return latestVersions;
    }

    @Override
    public String toString() {
        // Prints list sizes instead of entries and leaves out mac. For example, two new versions
        // and a null latest list show newVersions=2, latestVersions=0.
        return "VersionCheckSuccess{"
                + "code=" + code
                + ", type=" + type
                + ", newVersions=" + (newVersions == null ? 0 : newVersions.size())
                + ", latestVersions=" + (latestVersions == null ? 0 : latestVersions.size())
                + '}';
    }
}
