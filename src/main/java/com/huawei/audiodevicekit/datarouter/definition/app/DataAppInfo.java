/*
 * Plain mutable holder of the app's id, secret, access token and token expiry. Readers get it
 * through the AppInfo interface, and it is written only through its setters, with no checks or
 * conversion on the way.
 */
package com.huawei.audiodevicekit.datarouter.definition.app;

import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;

/**
 * The app's identity at the cloud and its access token
 */
public class DataAppInfo implements AppInfo {
    private String appid;
    private String appSecret;
    private String accessToken;
    /**
     * Expiry in seconds, as the caller gives it. It stays 0 until setExpirationTimeSecs is called.
     */
    private long expirationTimeSecs;

    @Override
    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    @Override
    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public long getExpirationTimeSecs() {
        return expirationTimeSecs;
    }

    public void setExpirationTimeSecs(long expirationTimeSecs) {
        this.expirationTimeSecs = expirationTimeSecs;
    }
}
