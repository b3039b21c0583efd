/*
 * Plain holder with no logic: the setters store the version and the map as given, and the getters
 * return them unchanged, with no copy and no null check.
 */
package com.huawei.audiodevicekit.laboratory.bean;

import java.util.List;
import java.util.Map;

/**
 * 实验室配置：配置版本，以及每个产品（大写的产品 id）支持的实验室功能列表
 */
public class LaboratoryConfigBean {
    private int configVersion;

    /**
     * Keys and list entries are kept exactly as set, so a lookup by product must use the same key
     * form that was stored.
     */
    private Map<String, List<String>> data;

    public int getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public Map<String, List<String>> getData() {
        return data;
    }

    public void setData(Map<String, List<String>> data) {
        this.data = data;
    }
}
