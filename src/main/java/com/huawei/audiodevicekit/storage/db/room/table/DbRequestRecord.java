/*
 * Maps DB_REQUEST_RECORD rows, each one timestamped event for an API_ID string; counting within a
 * window is a query over those two columns.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One access to a cloud api, kept to count accesses in a time window.
 */
@Entity(tableName = "DB_REQUEST_RECORD")
public class DbRequestRecord {
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private Long id;

    @ColumnInfo(name = "API_ID")
    private String apiId;

    /**
     * Primitive long, so a time never set stores 0 and falls inside any window that starts at or
     * before 0.
     */
    @ColumnInfo(name = "ACCESS_TIME")
    private long accessTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApiId() {
        return apiId;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public long getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }
}
