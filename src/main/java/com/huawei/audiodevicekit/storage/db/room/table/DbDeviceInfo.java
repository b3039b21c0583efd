/*
 * Maps one row of DB_DEVICE_INFO. Each private field is bound to the column named in its
 * @ColumnInfo, and Room reaches the fields only through the getter/setter pairs, so each column
 * needs both. Identifiers and version codes are plain strings, version ids are longs and states
 * are ints, so any encoding or meaning of their values is left to callers.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Firmware state of one device: identity (stored encrypted), current and new version.
 */
@Entity(tableName = "DB_DEVICE_INFO")
public class DbDeviceInfo {
    /**
     * Nullable Long key: leaving it null on insert lets SQLite assign the _id, since an integer
     * primary key aliases the rowid.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private Long id;

    @ColumnInfo(name = "MAC")
    private String mac;

    @ColumnInfo(name = "SN")
    private String sn;

    @ColumnInfo(name = "MODEL_ID")
    private String modelId;

    @ColumnInfo(name = "DEVICE_ID")
    private String deviceId;

    @ColumnInfo(name = "PRODUCT_ID")
    private String productId;

    @ColumnInfo(name = "OTA_PACKAGE")
    private String otaPackage;

    /**
     * Primitive long, so an unset version id is stored as 0 rather than NULL; the same holds for
     * every long and int column in this class.
     */
    @ColumnInfo(name = "CURRENT_VERSION_ID")
    private long currentVersionId;

    @ColumnInfo(name = "CURRENT_VERSION_CODE")
    private String currentVersionCode;

    /**
     * Int flag with no enforced range; any value the caller sets is stored as is, and
     * IS_NEW_VERSION_DOWNLOAD below works the same way.
     */
    @ColumnInfo(name = "HAS_NEW_VERSION")
    private int hasNewVersion;

    /**
     * Nothing in this class keeps NEW_VERSION_ID consistent with CURRENT_VERSION_ID or
     * HAS_NEW_VERSION; callers must update them together.
     */
    @ColumnInfo(name = "NEW_VERSION_ID")
    private long newVersionId;

    @ColumnInfo(name = "IS_NEW_VERSION_DOWNLOAD")
    private int isNewVersionDownload;

    @ColumnInfo(name = "RE_MARK")
    private String reMark;

    /**
     * Neither timestamp is filled automatically, so a row saved without setting them stores 0 for
     * both.
     */
    @ColumnInfo(name = "CREATE_TIME")
    private long createTime;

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

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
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

    public String getOtaPackage() {
        return otaPackage;
    }

    public void setOtaPackage(String otaPackage) {
        this.otaPackage = otaPackage;
    }

    public long getCurrentVersionId() {
        return currentVersionId;
    }

    public void setCurrentVersionId(long currentVersionId) {
        this.currentVersionId = currentVersionId;
    }

    public String getCurrentVersionCode() {
        return currentVersionCode;
    }

    public void setCurrentVersionCode(String currentVersionCode) {
        this.currentVersionCode = currentVersionCode;
    }

    public int getHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(int hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public long getNewVersionId() {
        return newVersionId;
    }

    public void setNewVersionId(long newVersionId) {
        this.newVersionId = newVersionId;
    }

    public int getIsNewVersionDownload() {
        return isNewVersionDownload;
    }

    public void setIsNewVersionDownload(int isNewVersionDownload) {
        this.isNewVersionDownload = isNewVersionDownload;
    }

    public String getReMark() {
        return reMark;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
