/*
 * Maps a feature configuration from JSON: a named, versioned config with a list of per-device
 * entries and a public part kept as text. Each field is bound to its key by @SerializedName, so a
 * field can be renamed without changing the format. The annotation values, however, must match the
 * keys exactly. The nested ConfigListBean describes one device entry.
 */
package com.huawei.audiodevicekit.libresource.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * feature配置实体类
 *
 */
public class FeatureConfigBean {

    /**
     * Null, not an empty list, when the key is absent, because the field has no initializer.
     */
    @SerializedName("configList")
    private List<ConfigListBean> configList;

    @SerializedName("configName")
    private String configName;

    /**
     * A primitive int, so an absent key leaves 0 rather than null.
     */
    @SerializedName("configVersion")
    private int configVersion;

    /**
     * Kept as a plain string; this class does not parse its content.
     */
    @SerializedName("publicConfig")
    private String publicConfig;

    public List<ConfigListBean> getConfigList() {
        return configList;
    }

    public String getConfigName() {
        return configName;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public String getPublicConfig() {
        return publicConfig;
    }

    public void setConfigList(List<ConfigListBean> configList) {
        this.configList = configList;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public void setPublicConfig(String publicConfig) {
        this.publicConfig = publicConfig;
    }

    /**
     * One device entry carrying modelId and productId, a default and an inner device name, and
     * five numbered string slots config0 to config4. The slots are declared in reverse order, but
     * mapping goes by the annotated key, so that order has no effect.
     */
    public static class ConfigListBean {
        @SerializedName("config4")
        private String config4;

        @SerializedName("config3")
        private String config3;

        @SerializedName("config2")
        private String config2;

        @SerializedName("config1")
        private String config1;

        @SerializedName("config0")
        private String config0;

        @SerializedName("modelId")
        private String modelId;

        @SerializedName("defaultDeviceName")
        private String defaultDeviceName;

        @SerializedName("productId")
        private String productId;

        @SerializedName("innerDeviceName")
        private String innerDeviceName;

        public String getConfig0() {
            return config0;
        }

        public String getConfig1() {
            return config1;
        }

        public String getConfig2() {
            return config2;
        }

        public String getConfig3() {
            return config3;
        }

        public String getConfig4() {
            return config4;
        }

        public String getDefaultDeviceName() {
            return defaultDeviceName;
        }

        public String getInnerDeviceName() {
            return innerDeviceName;
        }

        public String getModelId() {
            return modelId;
        }

        public String getProductId() {
            return productId;
        }

        public void setConfig0(String config0) {
            this.config0 = config0;
        }

        public void setConfig1(String config1) {
            this.config1 = config1;
        }

        public void setConfig2(String config2) {
            this.config2 = config2;
        }

        public void setConfig3(String config3) {
            this.config3 = config3;
        }

        public void setConfig4(String config4) {
            this.config4 = config4;
        }

        public void setDefaultDeviceName(String defaultDeviceName) {
            this.defaultDeviceName = defaultDeviceName;
        }

        public void setInnerDeviceName(String innerDeviceName) {
            this.innerDeviceName = innerDeviceName;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
