package com.huawei.audiodevicekit.datarouter.base.permission;

/**
 * What a request to an exported data class does
 */
public enum Action {
    QUERY,
    INSERT,
    UPDATE,
    DELETE
}
