/*
 * Holds a versioned list of headset model entries. Gson maps the JSON key version onto version,
 * while configMap, which has no annotation, takes its key from Gson's field naming policy.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * DeviceWhitelistBean
 */
public class DeviceWhitelistBean {
    @SerializedName("version")
    private int version;

    private List<HeadsetModel> configMap;

    public List<HeadsetModel> getConfigMap() {
        return configMap;
    }

    public int getVersion() {
        return version;
    }

    public void setConfigMap(List<HeadsetModel> configMap) {
        this.configMap = configMap;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
