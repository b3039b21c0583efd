package com.huawei.audiodevicekit.datarouter.definition.mobile;

/**
 * Data router definition of the mobile namespace: the phone's network state
 */
public final class ConfigNetworkInfo {
    private ConfigNetworkInfo() {
    }
}
