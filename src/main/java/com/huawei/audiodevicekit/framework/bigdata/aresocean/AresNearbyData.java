package com.huawei.audiodevicekit.framework.bigdata.aresocean;

import n1.c;

/**
 * Write-only record with no getters. macCode holds the anonymized form of the mac, not the raw
 * address.
 */
public class AresNearbyData {
    @c("oper_key")
    private String key;
    @c("oper_value")
    private String value;
    @c("model_id")
    private String modelId;
    @c("mac_code")
    private String macCode;
    @c("timestamp")
    private String timestamp;

    public void setKey(String key) {
        this.key = key;
    }

    public void setMacCode(String macCode) {
        this.macCode = macCode;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
