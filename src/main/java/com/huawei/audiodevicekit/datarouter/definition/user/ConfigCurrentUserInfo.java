package com.huawei.audiodevicekit.datarouter.definition.user;

/**
 * Data router definition of the user namespace: the current user, read from preferences
 */
public final class ConfigCurrentUserInfo {
    private ConfigCurrentUserInfo() {
    }
}
