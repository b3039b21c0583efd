/*
 * Maps a named public list from JSON: a config name and a list of model id strings, each bound to
 * its key by @SerializedName.
 */
package com.huawei.audiodevicekit.libresource.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 本地公共列表实体类
 *
 */
public class PublicConfigBean {

    @SerializedName("configName")
    private String configName;

    /**
     * Null, not an empty list, when the key is absent.
     */
    @SerializedName("modelIdSets")
    private List<String> modelIdSets;

    public String getConfigName() {
        return configName;
    }

    public List<String> getModelIdSets() {
        return modelIdSets;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setModelIdSets(List<String> modelIdSets) {
        this.modelIdSets = modelIdSets;
    }
}
