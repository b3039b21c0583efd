/*
 * Supplies JSON conversion through one preconfigured Gson instance, acting both as the Json
 * implementation and as the plugin that provides it.
 */
package com.huawei.audiodevicekit.kitutils.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.lang.reflect.Type;

public class DefaultJsonPlugin implements Plugin<Json>, Json {
    /**
     * LONG_OR_DOUBLE parses untyped numbers as Long when integral and Double otherwise, so 3
     * becomes 3L and 3.5 stays 3.5; HTML characters are written unescaped, and complex map keys
     * are serialized as key-value arrays.
     */
    private final Gson gson = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping()
            .enableComplexMapKeySerialization().create();

    @Override
    public <T> T fromJson(String jsonString, @NonNull Class<T> returnType) {
        return gson.fromJson(jsonString, returnType);
    }

    @Override
    public <T> T fromJson(String jsonString, @NonNull Type returnType) {
        return gson.fromJson(jsonString, returnType);
    }

    @Override
    public int priority() {
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Json provide(@Nullable Json placeholder) {
        // The placeholder is ignored and this instance is returned.
        return this;
    }

    @Override
    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
