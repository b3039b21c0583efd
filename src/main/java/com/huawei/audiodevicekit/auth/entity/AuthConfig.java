/*
 * Plain data holder for an authentication configuration: a name, version, build environment and
 * update time, plus a list of per-model entries. Each entry records a model id and two flags, one
 * for third-party authentication and one for authentication without an account. Getters and
 * setters only store and return fields, with no validation. The toString methods join the fields
 * into one line for logging.
 */
package com.huawei.audiodevicekit.auth.entity;

import androidx.annotation.NonNull;

import java.util.List;

public class AuthConfig {
    /**
     * A list despite its name; it is null until setConfigMap is called.
     */
    private List<DeviceConfig> configMap;            // 映射属性列表
    private String configName;                       // 配置名称
    private int configVersion;                       // 配置版本号
    private String configEnvironment;                // 配置编译环境
    private String configUpdateTime;                 // 配置更新时间

    public String getConfigEnvironment() {
        return configEnvironment;
    }

    public List<DeviceConfig> getConfigMap() {
        // Returns the stored list itself, so a caller's changes to it show up in this object.
        return configMap;
    }

    public String getConfigName() {
        return configName;
    }

    public String getConfigUpdateTime() {
        return configUpdateTime;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public void setConfigEnvironment(String configEnvironment) {
        this.configEnvironment = configEnvironment;
    }

    public void setConfigMap(List<DeviceConfig> configMap) {
        this.configMap = configMap;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setConfigUpdateTime(String configUpdateTime) {
        this.configUpdateTime = configUpdateTime;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    @NonNull
    @Override
    public String toString() {
        // Fields are joined in a fixed order, and configMap is printed through the list's own
        // toString, which calls DeviceConfig.toString on each entry.
        return "configName='" + configName +
                ", configUpdateTime='" + configUpdateTime +
                ", configEnvironment='" + configEnvironment +
                ", configVersion=" + configVersion +
                ", configMap=" + configMap;

    }

    //设备配置
    public static class DeviceConfig {
        /**
         * Model id matched against a device; null until setModelId is called.
         */
        private String modelId;                    // 耳机型号Id
        /**
         * Both boolean flags default to false when the parsed data never sets them.
         */
        private boolean isSupportThirdPartyAuth;    // 是否需要第三方认证
        private boolean isSupportAuthWithoutAccount;   // 是否支持无账号认证

        public String getModelId() {
            return modelId;
        }

        public boolean isSupportAuthWithoutAccount() {
            return isSupportAuthWithoutAccount;
        }

        public boolean isSupportThirdPartyAuth() {
            return isSupportThirdPartyAuth;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setSupportAuthWithoutAccount(boolean supportAuthWithoutAccount) {
            isSupportAuthWithoutAccount = supportAuthWithoutAccount;
        }

        public void setSupportThirdPartyAuth(boolean supportThirdPartyAuth) {
            isSupportThirdPartyAuth = supportThirdPartyAuth;
        }


        @NonNull
        @Override
        public String toString() {
            // Used when configMap is printed by the outer toString.
            return "modelId='" + modelId +
                    ", isSupportThirdPartyAuth=" + isSupportThirdPartyAuth +
                    ", isSupportAuthWithoutAccount=" + isSupportAuthWithoutAccount;
        }


    }

}
