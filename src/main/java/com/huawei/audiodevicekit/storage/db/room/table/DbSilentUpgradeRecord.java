/*
 * Maps DB_SILENT_UPGRADE_RECORD rows. Per MAC and SN, a row holds support, download and update
 * flags, current and new version strings with a numeric VERSION_ID, a DOWNLOAD_PATH, and query and
 * update timestamps. Fields are private and reach Room only through the getter/setter pairs.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Silent firmware upgrade state of one device.
 */
@Entity(tableName = "DB_SILENT_UPGRADE_RECORD")
public class DbSilentUpgradeRecord {
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private Long id;

    @ColumnInfo(name = "MAC")
    private String mac;

    @ColumnInfo(name = "SN")
    private String sn;

    /**
     * IS_SUPPORT_SILENT_UPGRADE, IS_DOWNLOAD and IS_UPDATED are independent ints. Each reads 0 if
     * never set, so 0 is both the default and a value callers may store.
     */
    @ColumnInfo(name = "IS_SUPPORT_SILENT_UPGRADE")
    private int isSupportSilentUpgrade;

    @ColumnInfo(name = "IS_DOWNLOAD")
    private int isDownload;

    /**
     * NEW_VERSION is text while VERSION_ID is a long of the same type as VERSION_ID in
     * DB_VERSION_INFO, which DbVersionInfoDao queries by; no foreign key links the two tables.
     */
    @ColumnInfo(name = "NEW_VERSION")
    private String newVersion;

    @ColumnInfo(name = "VERSION_ID")
    private long versionId;

    /**
     * Stores only the path string; this class does not check that a file exists there.
     */
    @ColumnInfo(name = "DOWNLOAD_PATH")
    private String downloadPath;

    /**
     * LAST_QUERY_TIME and UPDATE_TIME are separate longs, neither set automatically, so a row
     * built without them stores 0 for both.
     */
    @ColumnInfo(name = "LAST_QUERY_TIME")
    private long lastQueryTime;

    /**
     * CUR_VERSION and NEW_VERSION are compared, if at all, by callers.
     */
    @ColumnInfo(name = "CUR_VERSION")
    private String curVersion;

    /**
     * OTA_PACKAGE, DEVICE_ID, PRODUCT_ID and MODEL_ID share names with String columns in
     * DB_DEVICE_INFO, but are stored per row with no link between the tables, so updating one
     * table does not change the other.
     */
    @ColumnInfo(name = "OTA_PACKAGE")
    private String otaPackage;

    @ColumnInfo(name = "DEVICE_ID")
    private String deviceId;

    @ColumnInfo(name = "PRODUCT_ID")
    private String productId;

    @ColumnInfo(name = "IS_UPDATED")
    private int isUpdated;

    @ColumnInfo(name = "MODEL_ID")
    private String modelId;

    @ColumnInfo(name = "UPDATE_TIME")
    private long updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getIsSupportSilentUpgrade() {
        return isSupportSilentUpgrade;
    }

    public void setIsSupportSilentUpgrade(int isSupportSilentUpgrade) {
        this.isSupportSilentUpgrade = isSupportSilentUpgrade;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public long getVersionId() {
        return versionId;
    }

    public void setVersionId(long versionId) {
        this.versionId = versionId;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public long getLastQueryTime() {
        return lastQueryTime;
    }

    public void setLastQueryTime(long lastQueryTime) {
        this.lastQueryTime = lastQueryTime;
    }

    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }

    public String getOtaPackage() {
        return otaPackage;
    }

    public void setOtaPackage(String otaPackage) {
        this.otaPackage = otaPackage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
