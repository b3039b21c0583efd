/*
 * Reads typed values from the feature configuration. get resolves the config group and the JSON
 * object for a country and setting, then turns the entry under configKey into the requested type.
 * Each supported type has a converter in converterMap and a default supplier in
 * defaultConverterMap. A converter returns the default when the key is absent, and get returns it
 * when the group is unknown or reading fails. Types without a converter are read as a string and
 * parsed by the Json plugin. Both maps are filled once in the constructor and only read
 * afterwards.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.config.ConfigCloud;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;
import com.huawei.audiodevicekit.kitutils.json.Json;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.libresource.bean.FeatureConfigBean;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.resource4.FeatureConfigUtil;

/**
 * ConfigCloudAdapter
 */
@AutoSpi(Plugin.class)
public class ConfigCloudAdapter implements Plugin<ConfigCloud>, ConfigCloud {
    private static final String TAG = "DataRouter_ConfigCloudAdapter";
    /**
     * Maps a target class to a converter already wrapped by addConverter, so every entry here
     * applies the missing-key default.
     */
    private final Map<Class<?>, JsonConverter<?>> converterMap = new HashMap<>();
    /**
     * Default value suppliers per class, used by the wrapped converters and by get when the group
     * is unknown or a JSONException is caught.
     */
    private final Map<Class<?>, Supplier<Object>> defaultConverterMap = new HashMap<>();

    /**
     * ConfigCloudAdapter
     */
    public ConfigCloudAdapter() {
        init();
    }

    /**
     * Reads one key from a JSON object as type T; a JSONException from the lookup propagates up to
     * get.
     */
    private static interface JsonConverter<T> {
        T convert(JSONObject json, String key) throws JSONException;
    }

    private <T> void addConverter(final Class<T> targetType, final JsonConverter<T> converter) {
        // The wrapper looks up the default supplier at call time, so targetType's default must be
        // registered before the first conversion; init does this right after each addConverter
        // call. Without it, a missing key would end in a NullPointerException.
        converterMap.put(targetType, (JsonConverter<Object>) (json, key) -> {
            if (!json.has(key)) {
                return defaultConverterMap.get(targetType).get();
            }
            return converter.convert(json, key);
        });
    }

    private void init() {
        this.addConverter(String.class, (json, key) -> ObjectUtils.defaultIfNull(json.getString(key), ""));
        defaultConverterMap.put(String.class, (Supplier<Object>) () -> "");

        this.addConverter(Integer.class, JSONObject::getInt);
        defaultConverterMap.put(Integer.class, (Supplier<Object>) () -> 0);

        this.addConverter(Long.class, JSONObject::getLong);
        defaultConverterMap.put(Long.class, (Supplier<Object>) () -> 0L);

        this.addConverter(Double.class, JSONObject::getDouble);
        defaultConverterMap.put(Double.class, (Supplier<Object>) () -> 0.0d);

        // Float is read through getDouble and then cast; Short and Byte are read through getInt and
        // then cast, so values outside the short or byte range wrap.
        this.addConverter(Float.class, (json, key) -> (float) json.getDouble(key));
        defaultConverterMap.put(Float.class, (Supplier<Object>) () -> 0.0f);

        // Example: an int of 70000 becomes (short) 4464, since 70000 - 65536 = 4464.
        this.addConverter(Short.class, (json, key) -> (short) json.getInt(key));
        defaultConverterMap.put(Short.class, (Supplier<Object>) () -> (short) 0);

        this.addConverter(Byte.class, (json, key) -> (byte) json.getInt(key));
        defaultConverterMap.put(Byte.class, (Supplier<Object>) () -> (byte) 0);

        this.addConverter(Boolean.class, JSONObject::getBoolean);
        defaultConverterMap.put(Boolean.class, (Supplier<Object>) () -> Boolean.FALSE);

        this.addConverter(JSONObject.class, JSONObject::getJSONObject);
        defaultConverterMap.put(JSONObject.class, (Supplier<Object>) JSONObject::new);

        this.addConverter(JSONArray.class, JSONObject::getJSONArray);
        defaultConverterMap.put(JSONArray.class, (Supplier<Object>) JSONArray::new);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(
        final String countryCode, final Class<T> targetType, final String groupKey, final String settingKey,
        final String configKey) {
        // Falls back to the locally stored configuration when getFeatureConfig returns null.
        FeatureConfigBean featureConfigs = FeatureConfigUtil.getFeatureConfig();
        if (featureConfigs == null) {
            featureConfigs = FeatureConfigUtil.getLocalFeatureConfig(ContextUtils.getContext());
        }
        FeatureConfigUtil.ConfigKey configGroup = FeatureConfigUtil.ConfigKey.fromKey(groupKey);
        // An unrecognised group key skips the JSON lookup entirely: a registered type gets its
        // default (Boolean gives FALSE, Integer gives 0), and any other type gets null.
        if (configGroup == null) {
            if (defaultConverterMap.containsKey(targetType)) {
                return (T) defaultConverterMap.get(targetType).get();
            }
            return null;
        }
        JSONObject config = FeatureConfigUtil.getSpecificConfig(featureConfigs, countryCode, configGroup, settingKey);

        try {
            if (converterMap.containsKey(targetType)) {
                JsonConverter<T> converter = (JsonConverter<T>) converterMap.get(targetType);
                return converter.convert(config, configKey);
            } else {
                // Other types, such as a bean class, are read through the String converter, so a
                // missing key yields an empty string. The text is then parsed by the Json plugin
                // into targetType.
                JsonConverter<String> converter = (JsonConverter<String>) converterMap.get(String.class);
                String content = String.valueOf(converter.convert(config, configKey));
                Json json = Plugin.get(Json.class);
                return json.fromJson(content, targetType);
            }
        } catch (JSONException e) {
            // Any JSONException, for instance a value of the wrong kind under configKey, is logged
            // with the three keys. It is then turned into the type's default, or null for a type
            // without one.
            Plugin.get(Logger.class)
                .e(TAG, "get config[%s.%s.%s] failed, cause: %s", groupKey, settingKey, configKey, e.getMessage());
            if (defaultConverterMap.containsKey(targetType)) {
                return (T) defaultConverterMap.get(targetType).get();
            }
            return null;
        }
    }

    /**
     * 获取config
     *
     * @param targetType 类型
     * @param groupKey groupkey
     * @param settingKey settingKey
     * @param configKey configKey
     * @return config value
     */
    @Override
    public <T> T getGlobal(
        final Class<T> targetType, final String groupKey, final String settingKey, final String configKey) {
        // Fixes the country code to GLOBAL, so getGlobal(Integer.class, g, s, c) equals
        // get("GLOBAL", Integer.class, g, s, c).
        return get("GLOBAL", targetType, groupKey, settingKey, configKey);
    }

    @NonNull
    @Override
    public ConfigCloud provide(@Nullable final ConfigCloud configCloud) {
        return this;
    }
}
