/*
 * Keeps cached values in one in-memory ConcurrentHashMap that lives only as long as this object,
 * and supplies itself as the Cache plugin. Every region argument is ignored, so equal names in
 * different regions share and overwrite one entry. The typed save overloads box the value under
 * its name, and the typed getters unbox it or return the default when the name is absent. Each
 * get, save and del first logs an error-level warning through the Logger plugin; all, clear and
 * keys do not.
 */
package com.huawei.audiodevicekit.kitutils.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于内存的缓存，不推荐使用
 */

public class DefaultCacheImpl implements Plugin<Cache>, Cache {
    private static final String TAG = "CloudBase_DefaultCache";
    private static final String WARN_MSG = "DefaultCache is unreliable(memory cache),pls define a persistent cache instead";

    /**
     * ConcurrentHashMap rejects null keys and values, so a null name, or saving a null String,
     * throws NullPointerException.
     */
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    @Override
    public Map<String, Object> all(final String region) {
        // A read-only live view: later saves and deletions show through it, but callers cannot
        // change the map with it.
        return Collections.unmodifiableMap(cache);
    }

    @Override
    public void clear(final String region) {
        // Wipes every entry, not just those saved under the given region.
        cache.clear();
    }

    @Override
    public boolean del(final String region, final String name) {
        printWarnMessage();
        // True only when an entry existed under name.
        return cache.remove(name) != null;
    }

    @Override
    public boolean getBoolean(final String region, final String name, final boolean defaultValue) {
        printWarnMessage();
        final Object ret = cache.get(name);
        // The cast must match the type that was saved. For example, saving an int and then reading
        // it with getLong throws ClassCastException, because the stored Integer is not a Long.
        return ret != null ? (boolean) ret : defaultValue;
    }

    @Override
    public byte getByte(String region, String name, byte defaultValue) {
        printWarnMessage();
        final Object ret = cache.get(name);
        return ret != null ? (byte) ret : defaultValue;
    }

    @Override
    public double getDouble(final String region, final String name, final double defaultValue) {
        printWarnMessage();
        final Object ret = cache.get(name);
        return ret != null ? (double) ret : defaultValue;
    }

    @Override
    public float getFloat(final String region, final String name, final float defaultValue) {
        printWarnMessage();
        final Object ret = cache.get(name);
        return ret != null ? (float) ret : defaultValue;
    }

    @Override
    public int getInteger(final String region, final String name, final int defaultValue) {
        printWarnMessage();
        final Object ret = cache.get(name);
        return ret != null ? (int) ret : defaultValue;
    }

    @Override
    public long getLong(final String region, final String name, final long defaultValue) {
        printWarnMessage();
        final Object ret = cache.get(name);
        return ret != null ? (long) ret : defaultValue;
    }

    @Override
    public String getString(String region, String name, String defaultValue) {
        printWarnMessage();
        final Object ret = cache.get(name);
        return ret != null ? (String) ret : defaultValue;
    }

    @Override
    public Set<String> keys(final String region) {
        // Unlike all, this returns the map's live key set, so removing a key from it deletes the
        // cached entry.
        return cache.keySet();
    }

    protected void printWarnMessage() {
        // Looks up the Logger on every call, so one warning is logged per get, save or del.
        Plugin.get(Logger.class).e(TAG, WARN_MSG);
    }

    @Override
    public int priority() {
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Cache provide(@Nullable Cache old) {
        // Ignores any previously provided Cache and always supplies this same instance, so entries
        // are not carried over from old.
        return this;
    }

    @Override
    public void save(String region, String name, String value) {
        printWarnMessage();
        cache.put(name, value);
    }

    @Override
    public void save(String region, String name, long value) {
        printWarnMessage();
        cache.put(name, value);
    }

    @Override
    public void save(String region, String name, int value) {
        printWarnMessage();
        cache.put(name, value);
    }

    @Override
    public void save(String region, String name, double value) {
        printWarnMessage();
        cache.put(name, value);
    }

    @Override
    public void save(String region, String name, float value) {
        printWarnMessage();
        cache.put(name, value);
    }

    @Override
    public void save(String region, String name, boolean value) {
        printWarnMessage();
        cache.put(name, value);
    }

    @Override
    public void save(String region, String name, byte value) {
        printWarnMessage();
        cache.put(name, value);
    }
}
