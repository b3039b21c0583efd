package com.huawei.audiodevicekit.cloudbase.http;

import com.huawei.audiodevicekit.cloudbase.http.annotation.ApiServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the interceptors of one cloud api share: the api type, its server annotation, and the
 * values put in by key or by type.
 */
public class HttpContext {
    private final Class<?> api;

    private final ApiServer apiServer;

    private final Map<Object, Object> values = new ConcurrentHashMap<>();

    public HttpContext(Class<?> api, ApiServer apiServer) {
        this.api = api;
        this.apiServer = apiServer;
    }

    public Class<?> getApi() {
        return api;
    }

    public ApiServer getApiServer() {
        return apiServer;
    }

    /**
     * Puts a value under a name; a null value removes it.
     *
     * @param key the name
     * @param value the value
     */
    public void putContext(String key, Object value) {
        put(key, value);
    }

    /**
     * Puts a value under its type; a null value removes it.
     *
     * @param type the type
     * @param value the value
     * @param <T> the type
     */
    public <T> void putContext(Class<T> type, T value) {
        put(type, value);
    }

    public Object getContext(String key) {
        return values.get(key);
    }

    public <T> T getContext(Class<T> type) {
        Object value = values.get(type);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    private void put(Object key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
