package com.huawei.audiodevicekit.kitutils.config;

/**
 * Settings delivered by the cloud configuration service (a Plugin).
 */
public interface ConfigCloud {
    /**
     * A setting of one country or area.
     *
     * @param countryCode country or area code
     * @param targetType type of the value
     * @param groupKey group of the setting
     * @param settingKey setting
     * @param configKey key inside the setting
     * @param <T> type of the value
     * @return the value, or the type's default when the setting is missing
     */
    <T> T get(String countryCode, Class<T> targetType, String groupKey, String settingKey, String configKey);

    /**
     * A setting that applies everywhere.
     *
     * @param targetType type of the value
     * @param groupKey group of the setting
     * @param settingKey setting
     * @param configKey key inside the setting
     * @param <T> type of the value
     * @return the value, or the type's default when the setting is missing
     */
    <T> T getGlobal(Class<T> targetType, String groupKey, String settingKey, String configKey);
}
