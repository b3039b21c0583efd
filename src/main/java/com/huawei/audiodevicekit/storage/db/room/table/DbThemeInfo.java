/*
 * Describes one row of the DB_THEME_INFO Room table. For a device MAC address, a row records the
 * model and sub-model ids, the chosen theme id and version, whether that theme is in use, and
 * create and update times. Because the MAC is the primary key, the table holds at most one row per
 * address. Room builds instances through the four-argument constructor and fills the remaining
 * columns through the setters.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.huawei.audiodevicekit.utils.bean.BaseAudioBean;

@Entity(tableName = "DB_THEME_INFO")
public class DbThemeInfo extends BaseAudioBean implements Cloneable {
    @ColumnInfo(name = "MODEL_ID")
    private String modelId;

    @ColumnInfo(name = "SUB_MODEL_ID")
    private String subModelId;

    @ColumnInfo(name = "THEME_ID")
    private String themeId;

    /**
     * New objects start at theme version 1, while the other numeric columns start at 0.
     */
    @ColumnInfo(name = "THEME_VERSION")
    private int themeVersion = 1;
    // 是否是当前正在使用
    @ColumnInfo(name = "IN_USE")

    private boolean inUse;

    @ColumnInfo(name = "CREATE_TIME")
    private long createTime;

    @ColumnInfo(name = "UPDATE_TIME")
    private long updateTime;

    /**
     * The caller supplies this key; it is not generated and must not be null. A second row with
     * the same MAC collides with the stored one on insert.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "MAC")
    private String mac;

    /**
     * Room maps columns to these parameters because their names match the field names.
     */
    public DbThemeInfo(String mac, String modelId, String subModelId, String themeId) {
        this.mac = mac;
        this.modelId = modelId;
        this.subModelId = subModelId;
        this.themeId = themeId;
    }

    public long getCreateTime() {
        return createTime;
    }

    @NonNull
    public String getMac() {
        return mac;
    }

    public String getModelId() {
        return modelId;
    }

    public String getSubModelId() {
        return subModelId;
    }

    public String getThemeId() {
        return themeId;
    }

    public int getThemeVersion() {
        return themeVersion;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isInUse() {
        return inUse;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    public void setMac(@NonNull String mac) {
        this.mac = mac;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setSubModelId(String subModelId) {
        this.subModelId = subModelId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public void setThemeVersion(int themeVersion) {
        this.themeVersion = themeVersion;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @NonNull
    @Override
    public String toString() {
        // The MAC is not included in this text.
        return "DbThemeInfo" + "{"
                + ", modelId='" + modelId + '\''
                + ", subModelId='" + subModelId + '\''
                + ", themeId='" + themeId + '\''
                + ", themeVersion=" + themeVersion
                + ", inUse=" + inUse
                + ", createTime=" + createTime
                + ", updateTime=" + updateTime
                + '}';
    }

    @Override
    public DbThemeInfo clone() {
        // Builds the copy with the constructor instead of super.clone, so no
        // CloneNotSupportedException can arise. Each field declared in this class is copied, but
        // state held in BaseAudioBean is not.
        DbThemeInfo dbThemeInfo = new DbThemeInfo(this.mac, this.modelId, this.subModelId, this.themeId);
        dbThemeInfo.setThemeVersion(this.themeVersion);
        dbThemeInfo.setInUse(this.inUse);
        dbThemeInfo.setCreateTime(this.createTime);
        dbThemeInfo.setUpdateTime(this.updateTime);
        return dbThemeInfo;
    }

}
