package com.huawei.audiodevicekit.kitutils.json;

import androidx.annotation.NonNull;

import java.lang.reflect.Type;

/**
 * JSON conversion; provided through the plugin lookup.
 */
public interface Json {
    <T> T fromJson(String jsonString, @NonNull Class<T> returnType);

    <T> T fromJson(String jsonString, @NonNull Type returnType);

    String toJson(Object object);
}
