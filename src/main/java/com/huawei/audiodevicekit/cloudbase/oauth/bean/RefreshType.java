/*
 * Builds the form of an OAuth token request that trades a refresh token for new tokens. The app id
 * and secret are read from AppInfo once at construction, and toMap puts them with the refresh
 * token next to a fixed grant_type.
 */
package com.huawei.audiodevicekit.cloudbase.oauth.bean;

import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of a token request with a refresh token.
 */
public class RefreshType {
    private final String clientId;

    private final String clientSecret;

    private final String refreshToken;

    /**
     * A null appInfo throws NullPointerException here, before any field is set.
     */
    public RefreshType(AppInfo appInfo, String refreshToken) {
        this.clientId = appInfo.getAppid();
        this.clientSecret = appInfo.getAppSecret();
        this.refreshToken = refreshToken;
    }

    /**
     * The form fields.
     *
     * @return field name to value
     */
    public Map<String, String> toMap() {
        // A new map is built on every call, so changes to it never reach this object.
        Map<String, String> map = new HashMap<>();
        map.put("grant_type", "refresh_token");
        map.put("client_id", clientId);
        map.put("client_secret", clientSecret);
        map.put("refresh_token", refreshToken);
        return map;
    }
}
