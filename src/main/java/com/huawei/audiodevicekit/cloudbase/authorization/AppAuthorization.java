package com.huawei.audiodevicekit.cloudbase.authorization;

/**
 * The app's own authorization: a token of the app, not of a user.
 */
public class AppAuthorization extends Authorization {
    public AppAuthorization(String appId, String appSecret) {
        super(appId, appSecret);
    }
}
