/*
 * Declares a store of typed values kept by region and name. Every typed read takes a default value
 * from the caller. The region-free default methods forward to the same calls with DEFAULT_REGION.
 * Implementations supply the storage and the region operations; the default methods add nothing
 * but the region.
 */
package com.huawei.audiodevicekit.kitutils.cache;

import java.util.Map;
import java.util.Set;

/**
 * Key-value store split into regions; provided through the plugin lookup.
 */
public interface Cache {
    /**
     * The region of the forms that name none.
     */
    String DEFAULT_REGION = "default_cache";

    /**
     * Region-wide operations. Callers choose the region names, and every shorthand form uses
     * DEFAULT_REGION.
     */
    Map<String, Object> all(String region);

    Set<String> keys(String region);

    void clear(String region);

    boolean del(String region, String name);

    /**
     * Each getter takes a fallback value from the caller; the implementation decides what counts
     * as absent.
     */
    boolean getBoolean(String region, String name, boolean defaultValue);

    byte getByte(String region, String name, byte defaultValue);

    double getDouble(String region, String name, double defaultValue);

    float getFloat(String region, String name, float defaultValue);

    int getInteger(String region, String name, int defaultValue);

    long getLong(String region, String name, long defaultValue);

    String getString(String region, String name, String defaultValue);

    void save(String region, String name, String value);

    void save(String region, String name, boolean value);

    void save(String region, String name, byte value);

    void save(String region, String name, double value);

    void save(String region, String name, float value);

    void save(String region, String name, int value);

    void save(String region, String name, long value);

    /**
     * Shorthands exist only for boolean, int, long and String values; byte, double and float
     * values must name a region explicitly.
     */
    default boolean del(String name) {
        return del(DEFAULT_REGION, name);
    }

    default boolean getBoolean(String name, boolean defaultValue) {
        return getBoolean(DEFAULT_REGION, name, defaultValue);
    }

    default int getInteger(String name, int defaultValue) {
        return getInteger(DEFAULT_REGION, name, defaultValue);
    }

    default long getLong(String name, long defaultValue) {
        return getLong(DEFAULT_REGION, name, defaultValue);
    }

    default String getString(String name, String defaultValue) {
        return getString(DEFAULT_REGION, name, defaultValue);
    }

    default void save(String name, boolean value) {
        save(DEFAULT_REGION, name, value);
    }

    default void save(String name, int value) {
        save(DEFAULT_REGION, name, value);
    }

    default void save(String name, long value) {
        save(DEFAULT_REGION, name, value);
    }

    default void save(String name, String value) {
        save(DEFAULT_REGION, name, value);
    }
}
