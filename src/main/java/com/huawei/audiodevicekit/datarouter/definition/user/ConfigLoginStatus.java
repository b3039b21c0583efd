package com.huawei.audiodevicekit.datarouter.definition.user;

/**
 * Data router definition of the user namespace: whether a user is signed in, read from preferences
 */
public final class ConfigLoginStatus {
    private ConfigLoginStatus() {
    }
}
