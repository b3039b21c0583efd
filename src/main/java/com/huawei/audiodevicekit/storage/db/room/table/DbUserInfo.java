/*
 * Maps one row of the DB_USER_INFO Room table, keyed by _id. A row holds the access and refresh
 * tokens and their expiration, the open and user ids, and three integer status columns. Room
 * generates the table and its DAO code from the annotations. It reads and writes each private
 * field through its getter and setter, so removing either one of a pair breaks that generated
 * code.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Signed-in account: tokens (stored encrypted by the callers), ids and consent states.
 */
@Entity(tableName = "DB_USER_INFO")
public class DbUserInfo {
    /**
     * This is a boxed Long, so it stays null until setId is called. Every other numeric field here
     * is primitive and defaults to 0.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private Long id;

    @ColumnInfo(name = "ACCESS_TOKEN")
    private String accessToken;

    @ColumnInfo(name = "REFRESH_TOKEN")
    private String refreshToken;

    /**
     * The value is kept as a plain long with no conversion. Its unit and reference point are
     * whatever the caller of setExpiration passes in.
     */
    @ColumnInfo(name = "EXPIRATION")
    private long expiration;

    @ColumnInfo(name = "OPEN_ID")
    private String openId;

    @ColumnInfo(name = "USER_ID")
    private String userId;

    /**
     * This int column and the two after it accept any int value. The entity checks no range and
     * maps no named constants.
     */
    @ColumnInfo(name = "STATUS")
    private int status;

    @ColumnInfo(name = "HEALTH_PRIVACY_POLICY_STATUS")
    private int healthPrivacyPolicyStatus;

    @ColumnInfo(name = "AGREE_STATUS_TO_CLOUD")
    private int agreeStatusToCloud;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiration() {
        return expiration;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHealthPrivacyPolicyStatus() {
        return healthPrivacyPolicyStatus;
    }

    public void setHealthPrivacyPolicyStatus(int healthPrivacyPolicyStatus) {
        this.healthPrivacyPolicyStatus = healthPrivacyPolicyStatus;
    }

    public int getAgreeStatusToCloud() {
        return agreeStatusToCloud;
    }

    public void setAgreeStatusToCloud(int agreeStatusToCloud) {
        this.agreeStatusToCloud = agreeStatusToCloud;
    }
}
