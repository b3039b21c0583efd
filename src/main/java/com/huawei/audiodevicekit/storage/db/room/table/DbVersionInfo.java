/*
 * Room entity for DB_VERSION_INFO rows that describe one upgrade package: its identifiers and
 * version string, archive and firmware names, size, changelog location, flags for download
 * completion and pending deletion, a remark and a download time. Room builds rows through the
 * public no-argument constructor and the setters, while the full constructor is marked ignored and
 * serves code that creates a complete record in one call. The getters and setters only copy
 * values, and no field is checked or converted here.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Upgrade Package Information Table
 */
@Entity(tableName = "DB_VERSION_INFO")
public class DbVersionInfo {
    /**
     * Boxed, so it may be null, and the full constructor passes it through unchanged, null
     * included.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private Long id;

    // Package ID
    @ColumnInfo(name = "VERSION_ID")
    private long versionId;

    // Package Version
    @ColumnInfo(name = "VERSION")
    private String version;

    // Package total size
    @ColumnInfo(name = "TOTAL_FILE_SIZE")
    private String totalFileSize;

    // The name of the compressed file
    @ColumnInfo(name = "ZIP_NAME")
    private String zipName;

    // Firmware Name
    @ColumnInfo(name = "FIRMWARE_NAME")
    private String firmwareName;

    // Changelog download address
    @ColumnInfo(name = "CHANGELOG_DOWNLOAD_URL")
    private String changelogDownloadUrl;

    // Whether the download is completed
    @ColumnInfo(name = "IS_DOWNLOAD")
    private int isDownload;

    // Whether to delete
    @ColumnInfo(name = "NEEDS_DELETE")
    private int needsDelete = 0;

    // Remarks
    @ColumnInfo(name = "RE_MARK")
    private String reMark;

    // Download Time
    @ColumnInfo(name = "DOWNLOAD_TIME")
    private long downloadTime;

    /**
     * Room skips this constructor, so it only serves callers that have every column at hand; it
     * stores each argument as given, including a needsDelete that replaces the field's default of
     * zero.
     */
    @Ignore
    public DbVersionInfo(Long id, long versionId, String version, String totalFileSize, String zipName,
            String firmwareName, String changelogDownloadUrl, int isDownload, int needsDelete, String reMark,
            long downloadTime) {
        this.id = id;
        this.versionId = versionId;
        this.version = version;
        this.totalFileSize = totalFileSize;
        this.zipName = zipName;
        this.firmwareName = firmwareName;
        this.changelogDownloadUrl = changelogDownloadUrl;
        this.isDownload = isDownload;
        this.needsDelete = needsDelete;
        this.reMark = reMark;
        this.downloadTime = downloadTime;
    }

    /**
     * Room has to use this constructor, because the other one is ignored; it leaves needsDelete at
     * its initial value of zero and every other field at its Java default until the setters run.
     */
    public DbVersionInfo() {
    }

    public String getChangelogDownloadUrl() {
        return changelogDownloadUrl;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public String getFirmwareName() {
        return firmwareName;
    }

    public Long getId() {
        return id;
    }

    /**
     * The flag is held as an int rather than a boolean, and this class gives no meaning to
     * particular values.
     */
    public int getIsDownload() {
        return isDownload;
    }

    public int getNeedsDelete() {
        return needsDelete;
    }

    public String getReMark() {
        return reMark;
    }

    public String getTotalFileSize() {
        return totalFileSize;
    }

    public String getVersion() {
        return version;
    }

    public long getVersionId() {
        return versionId;
    }

    public String getZipName() {
        return zipName;
    }

    public void setChangelogDownloadUrl(String changelogDownloadUrl) {
        this.changelogDownloadUrl = changelogDownloadUrl;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public void setNeedsDelete(int needsDelete) {
        this.needsDelete = needsDelete;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    public void setTotalFileSize(String totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionId(long versionId) {
        this.versionId = versionId;
    }

    public void setZipName(String zipName) {
        this.zipName = zipName;
    }
}
