package com.huawei.audiodevicekit.datarouter.definition.user;

/**
 * Data router definition of the user namespace: the user signed out
 */
public final class EventLogout {
    private EventLogout() {
    }
}
