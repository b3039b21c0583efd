/*
 * Holds one signed-in account as a row of t_user_info keyed by uid. Every field is stored as its
 * setter gives it, except the access token. setOriginToken encrypts a plain token through the
 * AesCbc plugin before keeping it; getAccessToken returns the stored form, and
 * getDecryptedAccessToken decrypts it through the same plugin. setAccessToken therefore expects
 * the already-encrypted form.
 */
package com.huawei.audiodevicekit.datarouter.definition.user;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfo;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.AesCbc;

/**
 * The signed-in account: kept in the database table t_user_info and in preferences. The access
 * token is stored encrypted.
 */
@Entity(tableName = "t_user_info")
public class DataUserInfo implements UserInfo {
    /**
     * No user: kept when the user signs out
     */
    public static final DataUserInfo EMPTY = new DataUserInfo();

    /**
     * Defaults to the empty string, so EMPTY and any fresh instance carry an empty uid as their
     * non-null key.
     */
    @PrimaryKey
    @NonNull
    private String uid = "";
    private String openId;
    private String unionId;
    private String displayName;
    private String photoUriString;
    private String countryCode;
    private String accessToken;
    private String refreshToken;
    private long expirationTimeSecs;

    @Override
    @NonNull
    public String getUid() {
        return uid;
    }

    public void setUid(@NonNull String uid) {
        this.uid = uid;
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    @Override
    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getPhotoUriString() {
        return photoUriString;
    }

    public void setPhotoUriString(String photoUriString) {
        this.photoUriString = photoUriString;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * The access token as stored, encrypted
     */
    @Override
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Stores the value unchanged. A plain token set here would later be passed to decrypt as if it
     * were encrypted.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Keeps the plain access token, encrypted
     *
     * @param originToken plain access token
     */
    public void setOriginToken(String originToken) {
        // A null token stays null instead of reaching encrypt. The AesCbc plugin is looked up on
        // every call.
        this.accessToken = originToken == null ? null : Plugin.get(AesCbc.class).encrypt(originToken);
    }

    @Override
    public String getDecryptedAccessToken() {
        // Null passes through. Otherwise the stored value goes through the same AesCbc plugin that
        // setOriginToken used.
        return accessToken == null ? null : Plugin.get(AesCbc.class).decrypt(accessToken);
    }

    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Stored as given, with no encryption, unlike the access token.
     */
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public long getExpirationTimeSecs() {
        return expirationTimeSecs;
    }

    public void setExpirationTimeSecs(long expirationTimeSecs) {
        this.expirationTimeSecs = expirationTimeSecs;
    }
}
