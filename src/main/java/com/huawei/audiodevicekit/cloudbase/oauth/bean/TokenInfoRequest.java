/*
 * Builds the form fields for the token-info call: three fixed values plus the caller's access
 * token, turned into a map by toMap.
 */
package com.huawei.audiodevicekit.cloudbase.oauth.bean;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * 获取token信息的请求体
 */
public class TokenInfoRequest {
    /**
     * The constant fields are set at declaration and have no setters, so only the access token
     * varies between requests.
     */
    @SerializedName("open_id")
    private final String openId = "OPENID";

    @SerializedName("nsp_fmt")
    private final String nspFmt = "JSON";

    @SerializedName("nsp_svc")
    private final String nspSvc = "huawei.oauth2.user.getTokenInfo";

    @SerializedName("access_token")
    private String accessToken;

    public TokenInfoRequest(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getNspFmt() {
        return nspFmt;
    }

    public String getNspSvc() {
        return nspSvc;
    }

    public String getOpenId() {
        return openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Keys match the SerializedName values above; a fresh map is built on each call, and a null
     * access token is stored as a null value.
     */
    public Map<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("open_id", openId);
        map.put("nsp_fmt", nspFmt);
        map.put("nsp_svc", nspSvc);
        map.put("access_token", accessToken);
        return map;
    }
}
