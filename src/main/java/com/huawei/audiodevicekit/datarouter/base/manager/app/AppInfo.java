package com.huawei.audiodevicekit.datarouter.base.manager.app;

/**
 * The app's identity at the cloud and the access token it got for it
 */
public interface AppInfo {
    String getAppid();

    String getAppSecret();

    String getAccessToken();

    long getExpirationTimeSecs();
}
