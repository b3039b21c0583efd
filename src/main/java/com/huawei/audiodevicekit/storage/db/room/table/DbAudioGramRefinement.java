/*
 * Describes one row of the DB_AUDIOGRAM_REFINEMENT Room table. Each row stores a refinement text
 * for a product id and model id, together with the id of an audiogram record, a user info id, a
 * cloud id, a version, and create and update times. The primary key is auto-numbered, and clone
 * returns a copy carrying every column value, including that key.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.huawei.audiodevicekit.utils.bean.BaseAudioBean;

/**
 * 听力图细化
 *
 */
@Entity(tableName = "DB_AUDIOGRAM_REFINEMENT")
public class DbAudioGramRefinement extends BaseAudioBean implements Cloneable {
    /**
     * An id of 0 counts as unset, so Room assigns a fresh row number when such an object is
     * inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID", typeAffinity = ColumnInfo.INTEGER)
    private long id;

    @ColumnInfo(name = "CLOUD_ID", typeAffinity = ColumnInfo.INTEGER)
    private long cloudId;

    @ColumnInfo(name = "USER_INFO_ID", typeAffinity = ColumnInfo.TEXT)
    private String userInfoId;

    /**
     * Defaults to -1 until set. The entity declares no foreign key, so Room neither checks that
     * this value matches an existing DB_AUDIOGRAM row nor removes this row when that one is
     * deleted.
     */
    @ColumnInfo(name = "AUDIOGRAM_ID", typeAffinity = ColumnInfo.INTEGER)
    private long audiogramId = -1;

    /**
     * These three text columns are NOT NULL, hence the empty-string defaults; their setters accept
     * null without checking, so callers must not pass it.
     */
    @NonNull
    @ColumnInfo(name = "PRODUCT_ID", typeAffinity = ColumnInfo.TEXT)
    private String productId = "";

    @NonNull
    @ColumnInfo(name = "MODEL_ID", typeAffinity = ColumnInfo.TEXT)
    private String modelId = "";

    @NonNull
    @ColumnInfo(name = "REFINEMENT", typeAffinity = ColumnInfo.TEXT)
    private String refinement = "";

    @ColumnInfo(name = "VERSION", typeAffinity = ColumnInfo.INTEGER)
    private int version;

    /**
     * Like the update time below, this defaults to -1 until a setter assigns it.
     */
    @ColumnInfo(name = "CREATE_TIME", typeAffinity = ColumnInfo.INTEGER)
    private long createTime = -1;

    @ColumnInfo(name = "UPDATE_TIME", typeAffinity = ColumnInfo.INTEGER)
    private long updateTime = -1;

    public long getAudiogramId() {
        return audiogramId;
    }

    public long getCloudId() {
        return cloudId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public String getModelId() {
        return modelId;
    }

    public String getProductId() {
        return productId;
    }

    public String getRefinement() {
        return refinement;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public int getVersion() {
        return version;
    }

    public void setAudiogramId(long audiogramId) {
        this.audiogramId = audiogramId;
    }

    public void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRefinement(String refinement) {
        this.refinement = refinement;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @NonNull
    @Override
    public DbAudioGramRefinement clone() throws CloneNotSupportedException {
        // All ten columns are reassigned on the copy, so it keeps the same id; set the id to 0
        // before inserting the copy as a separate row.
        DbAudioGramRefinement dbAudioGramRefinement = (DbAudioGramRefinement) super.clone();

        dbAudioGramRefinement.setId(this.id);
        dbAudioGramRefinement.setCloudId(this.cloudId);
        dbAudioGramRefinement.setUserInfoId(this.userInfoId);
        dbAudioGramRefinement.setAudiogramId(this.audiogramId);
        dbAudioGramRefinement.setProductId(this.productId);
        dbAudioGramRefinement.setModelId(this.modelId);
        dbAudioGramRefinement.setRefinement(this.refinement);
        dbAudioGramRefinement.setVersion(this.version);
        dbAudioGramRefinement.setCreateTime(this.createTime);
        dbAudioGramRefinement.setUpdateTime(this.updateTime);
        return dbAudioGramRefinement;
    }
}
