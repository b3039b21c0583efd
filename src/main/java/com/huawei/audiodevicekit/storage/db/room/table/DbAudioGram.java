/*
 * Describes one row of the DB_AUDIOGRAM Room table: an auto-numbered record holding an audiogram
 * as text, linked to a user info id and a cloud id, with a version and create and update times.
 * Room reads and writes the row through the getters and setters. clone gives a separate object
 * with the same column values, primary key included.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.huawei.audiodevicekit.utils.bean.BaseAudioBean;

/**
 * 听力图
 *
 */
@Entity(tableName = "DB_AUDIOGRAM")
public class DbAudioGram extends BaseAudioBean implements Cloneable {
    /**
     * Room treats an id of 0 as unset on insert and assigns the next row number, so new rows
     * should leave it at 0. After that, this value is what updates and deletes match on.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID", typeAffinity = ColumnInfo.INTEGER)
    private long id;

    @ColumnInfo(name = "CLOUD_ID", typeAffinity = ColumnInfo.INTEGER)
    private long cloudId;

    @ColumnInfo(name = "USER_INFO_ID", typeAffinity = ColumnInfo.TEXT)
    private String userInfoId;

    /**
     * The column is NOT NULL, hence the empty-string default; setAudioGram does not check its
     * argument, so writing null would break that constraint.
     */
    @NonNull
    @ColumnInfo(name = "AUDIOGRAM", typeAffinity = ColumnInfo.TEXT)
    private String audioGram = "";

    @ColumnInfo(name = "VERSION", typeAffinity = ColumnInfo.INTEGER)
    private int version;

    /**
     * Both times default to -1, so a row saved without calling their setters stores -1 in these
     * columns.
     */
    @ColumnInfo(name = "CREATE_TIME", typeAffinity = ColumnInfo.INTEGER)
    private long createTime = -1;

    @ColumnInfo(name = "UPDATE_TIME", typeAffinity = ColumnInfo.INTEGER)
    private long updateTime = -1;

    @ColumnInfo(name = "SENSITIVE_CONTENT", typeAffinity = ColumnInfo.TEXT)
    private String sensitiveContent;

    public String getAudioGram() {
        return audioGram;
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

    public String getSensitiveContent() {
        return sensitiveContent;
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

    public void setAudioGram(String audioGram) {
        this.audioGram = audioGram;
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

    public void setSensitiveContent(String sensitiveContent) {
        this.sensitiveContent = sensitiveContent;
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
    public DbAudioGram clone() throws CloneNotSupportedException {
        // Because the id is copied too, inserting the clone unchanged targets this row's primary
        // key; reset it to 0 first to get a new row.
        DbAudioGram dbAudiogram = (DbAudioGram) super.clone();

        dbAudiogram.setId(this.id);
        dbAudiogram.setCloudId(this.cloudId);
        dbAudiogram.setUserInfoId(this.userInfoId);
        dbAudiogram.setAudioGram(this.audioGram);
        dbAudiogram.setVersion(this.version);
        dbAudiogram.setCreateTime(this.createTime);
        dbAudiogram.setUpdateTime(this.updateTime);
        dbAudiogram.setSensitiveContent(this.sensitiveContent);
        return dbAudiogram;
    }
}
