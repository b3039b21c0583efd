/*
 * Carries one app-nearby record for the JSON line writer. It has only setters because Gson reads
 * the private fields directly, writing them under the oper_key, oper_value, model_id, mac_code and
 * timestamp keys.
 */
package com.huawei.audiodevicekit.framework.bigdata.aresocean;

import com.google.gson.annotations.SerializedName;

public class AresNearbyData {
    @SerializedName("oper_key")
    private String key;
    @SerializedName("oper_value")
    private String value;
    @SerializedName("model_id")
    private String modelId;
    /**
     * writeNearbyEvent sets this to the anonymized form of the device MAC rather than the raw
     * address.
     */
    @SerializedName("mac_code")
    private String macCode;
    @SerializedName("timestamp")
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
