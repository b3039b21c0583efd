/*
 * Room entity mapping one row of T_AUTH_INFO to a device identifier and the authentication key
 * stored for it. Room reads and writes the private fields through the getter and setter pairs
 * below.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Authentication Information Table
 */
@Entity(tableName = "T_AUTH_INFO")
public class DbAuthInfo {
    /**
     * Boxed, so it can be null on an object that has not yet been stored.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private Long id;

    // The device ID
    @ColumnInfo(name = "DEVICE_ID")
    private long deviceId;

    // The device's authentication key
    @ColumnInfo(name = "AUTH_KEY")
    private String authKey;

    public String getAuthKey() {
        return authKey;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public Long getId() {
        return id;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
