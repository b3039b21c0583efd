package com.huawei.audiodevicekit.datarouter.definition.user;

/**
 * Data router definition of the user namespace: a user signed in
 */
public final class EventLogin {
    private EventLogin() {
    }
}
