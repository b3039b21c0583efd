package com.huawei.audiodevicekit.kitutils.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Plugin support.
 */
public interface Plugin<T> extends Priority {
    /**
     * Lower priority values sort first. Equal priorities return -1 instead of 0, so a TreeSet
     * keeps both plugins rather than dropping one as a duplicate.
     */
    Comparator<Plugin<?>> PLUGIN_COMPARATOR =
        (plugin, other) -> plugin.priority() == other.priority() ? 
        -1 : Integer.compare(plugin.priority(), other.priority());

    /**
     * Get a plugin.
     */
    @NonNull
    static <R> R get(Class<R> clazz) {
        // Throws IndexOutOfBoundsException when no plugin and no default exist for clazz, because
        // the list is empty.
        return gets(clazz).get(0);
    }

    /**
     * Get all plugins.
     */
    @NonNull
    static <R> List<R> gets(Class<R> clazz) {
        // Cached under a null implementation key, so the first result, even an empty one, is
        // returned for every later call.
        return PluginLoader.getFromCache(clazz, null,
            (superT, implT) -> PluginLoader.loads(superT, null));
    }

    /**
     * Try get plugin.
     */
    @Nullable
    static <U, V extends U> V tryGet(Class<U> type, Class<V> clazz) {
        // The list may hold a single null, and that null is cached, so later calls keep returning
        // null.
        return PluginLoader.getFromCache(type, clazz,
            (superT, implT) -> Collections.singletonList(PluginLoader.tryLoad(superT, clazz))).get(0);
    }

    /**
     * Get a plugin.
     */
    @NonNull
    static <U, V extends U> V get(Class<U> type, Class<V> clazz) {
        // Throws IllegalStateException when no plugin of exactly that class exists; nothing is
        // cached in that case.
        return PluginLoader.getFromCache(type, clazz,
            (superT, implT) -> Collections.singletonList(PluginLoader.load(superT, clazz))).get(0);
    }

    /**
     * Plugin can provide a instance. If you want to replace the origin, then it's recommended
     * for you to inherited the orgin. And, if you want to add it, then it's recommend
     * to separate three steps:
     * <ol>
     * <li>getOrigin</li>
     * <li>doOperate, which should not change arg {@code origin}.</li>
     * <li>return the operation result.</li>
     * </ol>
     *
     * @param origin the origin providing
     * @return the new providing
     */
    @NonNull
    T provide(@Nullable T origin);
}
