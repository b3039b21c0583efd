package com.huawei.audiodevicekit.datarouter.definition.mobile;

/**
 * Data router definition of the mobile namespace: the phone's unique id
 */
public final class ConfigUniqueId {
    private ConfigUniqueId() {
    }
}
