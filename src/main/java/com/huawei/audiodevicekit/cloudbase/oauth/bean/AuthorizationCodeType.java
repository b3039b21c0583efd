/*
 * Builds the form of an OAuth token request that trades an authorization code for tokens. The
 * constructor reads the app id and secret from AppInfo once and keeps the code, and toMap puts
 * these three fields next to a fixed grant_type.
 */
package com.huawei.audiodevicekit.cloudbase.oauth.bean;

import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of a token request with an authorization code.
 */
public class AuthorizationCodeType {
    private final String clientId;

    private final String clientSecret;

    private final String code;

    public AuthorizationCodeType(AppInfo appInfo, String code) {
        this.clientId = appInfo.getAppid();
        this.clientSecret = appInfo.getAppSecret();
        this.code = code;
    }

    /**
     * The form fields.
     *
     * @return field name to value
     */
    public Map<String, String> toMap() {
        // Each call builds a new HashMap, so a caller can add or change fields without touching
        // this object. A null code goes in as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("grant_type", "authorization_code");
        map.put("client_id", clientId);
        map.put("client_secret", clientSecret);
        map.put("code", code);
        return map;
    }
}
