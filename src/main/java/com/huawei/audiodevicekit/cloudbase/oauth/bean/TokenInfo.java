/*
 * Holds the user token details parsed from the token-info response, with Gson mapping each field
 * to its snake_case JSON key through SerializedName.
 */
package com.huawei.audiodevicekit.cloudbase.oauth.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户token的相关信息
 */
public class TokenInfo {

    /**
     * Type starts at -1, so when Gson builds an instance through this constructor and the JSON has
     * no type key, getType returns -1 rather than 0.
     */
    public TokenInfo() {
        this.type = -1;
    }

    /**
     * Sets every field directly; only uid, openId and unionId are marked as possibly null.
     */
    public TokenInfo(@Nullable String uid, @Nullable String openId, @Nullable String unionId, long expireIn, String appid,
        int type) {
        this.uid = uid;
        this.openId = openId;
        this.unionId = unionId;
        this.expireIn = expireIn;
        this.appid = appid;
        this.type = type;
    }

    @Nullable
    @SerializedName("uid")
    private String uid;

    @Nullable
    @SerializedName("open_id")
    private String openId;

    @Nullable
    @SerializedName("union_id")
    private String unionId;

    /**
     * Kept as a long; if the JSON omits it, it stays 0.
     */
    @SerializedName("expire_in")
    private long expireIn;

    /**
     * The JSON client_id key lands in the field named appid.
     */
    @SerializedName("client_id")
    private String appid;

    @SerializedName("type")
    private int type;

    public String getAppid() {
        return appid;
    }

    public long getExpireIn() {
        return expireIn;
    }

    @Nullable
    public String getOpenId() {
        return openId;
    }

    public int getType() {
        return type;
    }

    @Nullable
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getUnionId() {
        return unionId;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setExpireIn(long expireIn) {
        this.expireIn = expireIn;
    }

    public void setOpenId(@Nullable String openId) {
        this.openId = openId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(@Nullable String uid) {
        this.uid = uid;
    }

    public void setUnionId(@Nullable String unionId) {
        this.unionId = unionId;
    }
}
