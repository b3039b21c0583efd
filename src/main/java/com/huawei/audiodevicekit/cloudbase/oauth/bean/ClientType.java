package com.huawei.audiodevicekit.cloudbase.oauth.bean;

import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of an app token request (client credentials grant).
 */
public class ClientType {
    private final String clientId;

    private final String clientSecret;

    public ClientType(AppInfo appInfo) {
        this.clientId = appInfo.getAppid();
        this.clientSecret = appInfo.getAppSecret();
    }

    /**
     * The form fields.
     *
     * @return field name to value
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("grant_type", "client_credentials");
        map.put("client_id", clientId);
        map.put("client_secret", clientSecret);
        return map;
    }
}
