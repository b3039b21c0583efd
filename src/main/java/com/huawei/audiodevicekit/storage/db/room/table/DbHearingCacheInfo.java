/*
 * Maps DB_HEARING_CACHE_INFO rows, each pairing a MAC string with one byte blob and two
 * timestamps. The fields are public, so callers may bypass the accessors.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Hearing-test result (WDRC parameters) cached per device, keyed by the hash of its mac.
 */
@Entity(tableName = "DB_HEARING_CACHE_INFO")
public class DbHearingCacheInfo {
    @ColumnInfo(name = "_id")
    @PrimaryKey
    public Long id;

    @ColumnInfo(name = "MAC")
    public String mac;

    /**
     * Stored as a BLOB column. The setter keeps the caller's array reference and the getter
     * returns it, so changing the array afterwards changes this entity too.
     */
    @ColumnInfo(name = "WDRC")
    public byte[] wdrc;

    /**
     * Boxed Long, so unlike the primitive times in the other tables, these may be stored as NULL.
     */
    @ColumnInfo(name = "CREATE_TIME")
    public Long createTime;

    @ColumnInfo(name = "UPDATE_TIME")
    public Long updateTime;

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

    public byte[] getWdrc() {
        return wdrc;
    }

    public void setWdrc(byte[] wdrc) {
        this.wdrc = wdrc;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
