/*
 * Stores resource-management parameters in the private APP_RESOURCE_SP shared preferences. get
 * picks the typed getter from the runtime type of the default value, and put writes through
 * PreferenceStore.
 */
package com.huawei.audiodevicekit.resourcemanagement.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import storage.PreferenceStore;

import contract.ResourceParamSaver;

/**
 * Resource management parameter saving
 */
public class SmartHomeResourceParamSaver implements ResourceParamSaver {
    private Context context;

    public SmartHomeResourceParamSaver(Context context) {
        this.context = context;
    }

    /**
     * Supports Integer, Boolean, String, Float and Long. For any other type, and for a null
     * default, the default is returned without reading, so a Double default is never looked up.
     */
    private static Object readPreference(
            SharedPreferences preference, String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return preference.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preference.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof String) {
            return preference.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preference.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preference.getLong(key, (Long) defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * The cast to T is unchecked. If the stored value's type differs from the default's, the typed
     * SharedPreferences getter throws ClassCastException.
     */
    @Override
    public <T> T get(String key, T defaultValue) {
        SharedPreferences preferences =
                context.getSharedPreferences("APP_RESOURCE_SP", Context.MODE_PRIVATE);
        Object object = readPreference(preferences, key, defaultValue);
        return (T) object;
    }

    /**
     * Null values return early, so put cannot clear a key.
     */
    @Override
    public void put(String key, Object value) {
        if (value == null) {
            return;
        }
        SharedPreferences preference =
                context.getSharedPreferences("APP_RESOURCE_SP", Context.MODE_PRIVATE);
        PreferenceStore.writePreference(preference, key, value);
    }
}
