/*
 * Holds the names, URLs and checks of the files in one firmware package, filled one field at a
 * time by setters. Nothing ties the fields together: a name may be set without its URL, and the
 * size and digests are stored as given without any check against a downloaded image. Unset strings
 * stay null and the size stays 0. VersionCheckEntity carries one of these as the file list of the
 * version that a check found.
 */
package com.huawei.audiodevicekit.fentavia.core.ota.data;

/**
 * Where the files of a firmware package are: change log, custom notification text and the
 * firmware image with its size and digests, as the package's file list names them.
 */
public class OtaFileListEntity {
    /**
     * A version kept as plain text; this class neither parses nor compares it.
     */
    private String voiceNeedMinVersion;
    private String changelogName;
    private String changelogUrl;
    private String notifyCustomName;
    private String notifyCustomUrl;
    private String firmwareName;
    private String firmwareUrl;
    /**
     * Stored as an int, so it cannot hold a size above 2147483647 bytes (about 2 GiB); 0 means not
     * set.
     */
    private int firmwareSize;
    /**
     * Both digests are kept as the strings given, and which one a caller checks against is not
     * decided here.
     */
    private String firmwareMd5;
    private String firmwareSha256;

    public String getVoiceNeedMinVersion() {
        return voiceNeedMinVersion;
    }

    public void setVoiceNeedMinVersion(String voiceNeedMinVersion) {
        this.voiceNeedMinVersion = voiceNeedMinVersion;
    }

    public String getChangelogName() {
        return changelogName;
    }

    public void setChangelogName(String changelogName) {
        this.changelogName = changelogName;
    }

    public String getChangelogUrl() {
        return changelogUrl;
    }

    public void setChangelogUrl(String changelogUrl) {
        this.changelogUrl = changelogUrl;
    }

    public String getNotifyCustomName() {
        return notifyCustomName;
    }

    public void setNotifyCustomName(String notifyCustomName) {
        this.notifyCustomName = notifyCustomName;
    }

    public String getNotifyCustomUrl() {
        return notifyCustomUrl;
    }

    public void setNotifyCustomUrl(String notifyCustomUrl) {
        this.notifyCustomUrl = notifyCustomUrl;
    }

    public String getFirmwareName() {
        return firmwareName;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }

    public String getFirmwareUrl() {
        return firmwareUrl;
    }

    public void setFirmwareUrl(String firmwareUrl) {
        this.firmwareUrl = firmwareUrl;
    }

    public int getFirmwareSize() {
        return firmwareSize;
    }

    public void setFirmwareSize(int firmwareSize) {
        this.firmwareSize = firmwareSize;
    }

    public String getFirmwareMd5() {
        return firmwareMd5;
    }

    public void setFirmwareMd5(String firmwareMd5) {
        this.firmwareMd5 = firmwareMd5;
    }

    public String getFirmwareSha256() {
        return firmwareSha256;
    }

    public void setFirmwareSha256(String firmwareSha256) {
        this.firmwareSha256 = firmwareSha256;
    }
}
