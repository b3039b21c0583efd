/*
 * Maps rows of DB_MUSIC_INFO_V2: an INFO text payload tagged with account, device, feature,
 * data-type and product keys, two int upload flags, a CLOUD_ID string and create and update times.
 * Fields are private and reach Room through plain getter/setter pairs.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Collected music info of one account and device, with its upload states.
 */
@Entity(tableName = "DB_MUSIC_INFO_V2")
public class DbMusicInfoV2 {
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private Long id;

    /**
     * ACCOUNT_ID and DEVICE_ID are boxed Long, so they may be NULL, unlike the primitive flags and
     * times below, which store 0 when unset.
     */
    @ColumnInfo(name = "ACCOUNT_ID")
    private Long accountId;

    @ColumnInfo(name = "DEVICE_ID")
    private Long deviceId;

    @ColumnInfo(name = "FEATURE_ID")
    private String featureId;

    @ColumnInfo(name = "DATA_TYPE")
    private String dataType;

    /**
     * IS_UPLOADED and IS_UPLOAD_TO_HW_MUSIC are independent ints; setting one leaves the other
     * unchanged.
     */
    @ColumnInfo(name = "IS_UPLOADED")
    private int isUploaded;

    @ColumnInfo(name = "CREATE_AT")
    private long createAt;

    @ColumnInfo(name = "UPDATE_AT")
    private long updateAt;

    /**
     * Nullable string that only callers fill; this class never ties it to either upload flag.
     */
    @ColumnInfo(name = "CLOUD_ID")
    private String cloudId;

    /**
     * The payload is one String; any structure inside it is parsed by callers, not here.
     */
    @ColumnInfo(name = "INFO")
    private String info;

    @ColumnInfo(name = "IS_UPLOAD_TO_HW_MUSIC")
    private int isUploadToHwMusic;

    @ColumnInfo(name = "PRODUCT_ID")
    private String productId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(int isUploaded) {
        this.isUploaded = isUploaded;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getIsUploadToHwMusic() {
        return isUploadToHwMusic;
    }

    public void setIsUploadToHwMusic(int isUploadToHwMusic) {
        this.isUploadToHwMusic = isUploadToHwMusic;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
