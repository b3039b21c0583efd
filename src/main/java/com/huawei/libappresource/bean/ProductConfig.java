/*
 * Data holder for one model's product config: its model id, the update time and launch date as
 * plain strings, the default sub model, and a map from sub model id to its resource package. The
 * two flags are transient, so serializers that honor the keyword leave them out and the loader
 * must set them after reading. The only constructor takes the valid flag, so there is no
 * no-argument constructor; isLocal starts false.
 */
package com.huawei.libappresource.bean;

import java.util.Map;

/**
 * Product config of one model, read from "<modelId>.json" (bundled in assets, or downloaded). It
 * names the resource package of each sub model; the valid and local flags are set by the loader,
 * not read from the JSON.
 */
public class ProductConfig {
    private String modelId;

    private String configUpdateTime;

    private String productLaunchDate;

    private String defaultSubModelId;

    /**
     * Keyed by sub model id; stays null when the JSON has no such entry, so readers must check for
     * null.
     */
    private Map<String, ResourceBean> resourceMap;

    private transient boolean isValid;

    private transient boolean isLocal;

    /**
     * isValid is set here and isLocal keeps its default of false until setLocal is called.
     */
    public ProductConfig(boolean isValid) {
        this.isValid = isValid;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getConfigUpdateTime() {
        return configUpdateTime;
    }

    public void setConfigUpdateTime(String configUpdateTime) {
        this.configUpdateTime = configUpdateTime;
    }

    public String getProductLaunchDate() {
        return productLaunchDate;
    }

    public void setProductLaunchDate(String productLaunchDate) {
        this.productLaunchDate = productLaunchDate;
    }

    public String getDefaultSubModelId() {
        return defaultSubModelId;
    }

    public void setDefaultSubModelId(String defaultSubModelId) {
        this.defaultSubModelId = defaultSubModelId;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it alter this config.
     */
    public Map<String, ResourceBean> getResourceMap() {
        return resourceMap;
    }

    public void setResourceMap(Map<String, ResourceBean> resourceMap) {
        this.resourceMap = resourceMap;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    @Override
    public String toString() {
        // productLaunchDate is left out of this text, although it is a field.
        return "ProductConfig{modelId='" + modelId + "', configUpdateTime='" + configUpdateTime
            + "', defaultSubModelId='" + defaultSubModelId + "', resourceMap=" + resourceMap
            + ", isValid=" + isValid + ", isLocal=" + isLocal + '}';
    }

    /**
     * The resource package of one sub model: its version, its size in KB, and a remark naming the
     * package file.
     */
    public static class ResourceBean {
        /**
         * Unset numbers stay 0, so a version of 0 cannot be told apart from a missing one.
         */
        private int resourceVersion;

        /**
         * Size in kilobytes, so a value of 2048 stands for 2 MB.
         */
        private int resourceFileSizeKb;

        private String resourceRemark;

        public int getResourceVersion() {
            return resourceVersion;
        }

        public void setResourceVersion(int resourceVersion) {
            this.resourceVersion = resourceVersion;
        }

        public int getResourceFileSizeKb() {
            return resourceFileSizeKb;
        }

        public void setResourceFileSizeKb(int resourceFileSizeKb) {
            this.resourceFileSizeKb = resourceFileSizeKb;
        }

        public String getResourceRemark() {
            return resourceRemark;
        }

        public void setResourceRemark(String resourceRemark) {
            this.resourceRemark = resourceRemark;
        }

        @Override
        public String toString() {
            return "ResourceBean{resourceVersion=" + resourceVersion + ", resourceFileSizeKb="
                + resourceFileSizeKb + ", resourceRemark='" + resourceRemark + "'}";
        }
    }
}
