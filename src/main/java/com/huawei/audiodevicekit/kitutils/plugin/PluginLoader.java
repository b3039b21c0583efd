/*
 * Discovers Plugin implementations through ServiceLoader and register, groups them by the type
 * argument each binds for Plugin, and turns them into instances of that type. load applies the
 * lowest-priority plugin of a group to an optional default, while loads applies every plugin to
 * the same default. Results requested through Plugin are memoised in a two-level cache. Logging
 * resolves through the loaded Logger plugins themselves, which is why those are added before the
 * rest.
 */
package com.huawei.audiodevicekit.kitutils.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiFunction;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;
import com.huawei.audiodevicekit.kitutils.logger.DefaultLoggerPluginImpl;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.logger.compress.CompressLogger;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceLoader;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plugin Loader.
 */
public final class PluginLoader {
    /**
     * The TAG.
     */
    private static final String TAG = "Utils_PluginLoader";

    /**
     * Map to store loaded plugins.
     */
    private static final Map<Clazz, SortedSet<Plugin<?>>> LOADED_PLUGINS = new HashMap<>();

    /**
     * Cache Map.
     */
    private static final Map<Class<?>, Map<Class<?>, List<?>>> CACHE = new HashMap<>();

    /**
     * Whether plugins have been loaded.
     */
    private static final AtomicBoolean IS_LOADED = new AtomicBoolean(false);

    /**
     * Empty sorted set returned when no plugin is registered.
     */
    private static final SortedSet<?> EMPTY_SET = Collections.unmodifiableSortedSet(new TreeSet<>());

    static {
        // Discovery runs once when the class is first initialised, so every static Plugin accessor
        // already sees the ServiceLoader plugins.
        load();
    }

    private PluginLoader() {
    }

    private static void addPlugin(Plugin<?> plugin) {
        try {
            doAddPlugin(plugin);
        } catch (Throwable throwable) {
            getLogger().e(TAG, "Add Plugin %s failed", plugin.getClass(), throwable);
        }
    }

    private static void addPlugins(List<Plugin<?>> plugins) {
        for (Plugin<?> plugin : plugins) {
            addPlugin(plugin);
        }
    }

    private static Plugin<?> createPlugin(Class<? extends Plugin<?>> clazz) {
        try {
            // Needs an accessible no-argument constructor. The checked failures become an
            // IllegalStateException, which propagates out of register because it is thrown before
            // addPlugin's catch.
            return clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException exception) {
            throw new IllegalStateException(
                ObjectUtils.format("Plugin %s have no default constructor, error : %s", clazz, exception.getMessage()));
        }
    }

    private static void doAddPlugin(Plugin<?> plugin) {
        if (plugin == null) {
            return;
        }
        // The group key is the first type variable the class binds for Plugin; a class whose key
        // resolves to a null Clazz is skipped without error.
        Clazz clazz = getPluginContentType(plugin.getClass());
        if (clazz.isNull()) {
            return;
        }
        if (!LOADED_PLUGINS.containsKey(clazz)) {
            // The comparator never reports two plugins as equal, so plugins sharing a priority are
            // all kept.
            LOADED_PLUGINS.put(clazz, new TreeSet<>(Plugin.PLUGIN_COMPARATOR));
        }
        LOADED_PLUGINS.get(clazz).add(plugin);
        getLogger().i(TAG, "Load Plugin %s:%s, priority: %d", clazz, plugin.getClass(), plugin.priority());
    }

    static synchronized <T, R extends T> List<R> getFromCache(@NonNull Class<T> clazz, @Nullable Class<R> type,
        BiFunction<Class<T>, Class<R>, List<R>> getter) {
        // Looks up by requested type, then by implementation class, with null as the class key
        // used by gets. Whatever the getter returns is stored, including an empty list or a
        // singleton list holding null from tryGet, so for Plugin's getters the loader runs once
        // per pair and later callers share that list.
        Map<Class<?>, List<?>> cache = CACHE.get(clazz);
        @SuppressWarnings("unchecked")
        List<R> result = cache != null ? (List<R>) cache.get(type) : null;
        if (result != null) {
            return result;
        }
        result = getter.apply(clazz, type);
        if (cache == null) {
            cache = new HashMap<>();
        }
        cache.put(type, result);
        CACHE.put(clazz, cache);
        return result;
    }

    private static Logger getLogger() {
        // Resolved again on every call with a new DefaultLoggerPluginImpl as origin. Until a
        // Logger plugin is added this yields that default, so messages from adding earlier plugins
        // are discarded.
        return load(Logger.class, DefaultLoggerPluginImpl::new);
    }

    @Nullable
    private static synchronized <T, R extends Plugin<T>> R getPlugin(@NonNull Clazz clazz) {
        SortedSet<R> plugins = getPlugins(clazz);
        if (plugins.isEmpty()) {
            return null;
        }
        // The set is ordered by ascending priority, so with priorities 3 and 10 the plugin with 3
        // is chosen.
        return plugins.first();
    }

    private static Clazz getPluginContentType(Class<?> clazz) {
        return ClassUtils.getFirstTypeVariable(clazz, Plugin.class);
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T, R extends Plugin<T>> SortedSet<R> getPlugins(@NonNull Clazz clazz) {
        SortedSet<R> result = (SortedSet<R>) LOADED_PLUGINS.get(clazz);
        if (result == null) {
            result = (SortedSet<R>) EMPTY_SET;
        }
        return result;
    }

    public static <T> T load(@NonNull Class<T> clazz, Supplier<T> defaultProvider) {
        Clazz presentableClazz = Clazz.of(clazz);
        T original = null;

        Plugin<T> plugin = getPlugin(presentableClazz);
        if (defaultProvider != null) {
            // The default is created even when a plugin exists, because it becomes the origin
            // handed to provide.
            original = defaultProvider.get();
        }
        if (plugin == null) {
            return original;
        } else {
            T newProvide = plugin.provide(original);
            Objects.requireNonNull(newProvide,
                ObjectUtils.format("Plugin for %s provide null", presentableClazz));
            return newProvide;
        }
    }

    @NonNull
    public static <T> List<T> loads(@NonNull Class<T> clazz, Supplier<T> defaultProvider) {
        Clazz presentableClazz = Clazz.of(clazz);
        SortedSet<Plugin<T>> plugins = getPlugins(presentableClazz);
        T original = null;
        if (defaultProvider != null) {
            original = defaultProvider.get();
        }
        if (plugins.isEmpty()) {
            return original == null ? Collections.<T>emptyList() : Collections.singletonList(original);
        }
        List<T> newProvides = new ArrayList<>();
        // Every plugin receives the same original rather than the previous plugin's result, and
        // outputs keep priority order: priorities 1 and 5 yield the provide result of 1, then that
        // of 5.
        for (Plugin<T> plugin : plugins) {
            T newProvide = plugin.provide(original);
            Objects.requireNonNull(newProvide,
                ObjectUtils.format("Plugin for %s:%s provide null", presentableClazz.toSimpleString(),
                    plugin.getClass()));
            newProvides.add(newProvide);
        }
        return newProvides;
    }

    static synchronized void register(List<Class<? extends Plugin<?>>> plugins) {
        if (ObjectUtils.isEmpty(plugins)) {
            return;
        }
        // Two passes put Logger plugins in place first, so messages logged while adding the rest
        // can go through them.
        for (Class<? extends Plugin<?>> type : plugins) {
            if (getPluginContentType(type).match(Logger.class)) {
                addPlugin(createPlugin(type));
            }
        }
        for (Class<? extends Plugin<?>> type : plugins) {
            if (!getPluginContentType(type).match(Logger.class)) {
                addPlugin(createPlugin(type));
            }
        }
    }

    @Nullable
    static <T, R extends T> R tryLoad(@NonNull Class<T> clazz, Class<R> type) {
        List<T> plugins = loads(clazz, null);
        for (T t : plugins) {
            // Compares the exact class of each provided instance, so a subclass of type does not
            // match.
            if (t.getClass() == type) {
                @SuppressWarnings("unchecked")
                R result = (R)t;
                return result;
            }
        }
        return null;
    }

    public static synchronized void load() {
        // compareAndSet lets only the first call scan, which the static initialiser makes; later
        // calls return at once.
        if (!IS_LOADED.compareAndSet(false, true)) {
            return;
        }
        ServiceLoader<Plugin> serviceLoader =
            ServiceLoader.load(Plugin.class, PluginLoader.class.getClassLoader());
        List<Plugin<?>> compressLoggerPlugins = new ArrayList<>();
        List<Plugin<?>> loggerPlugins = new ArrayList<>();
        List<Plugin<?>> otherPlugins = new ArrayList<>();
        for (Plugin<?> plugin : serviceLoader) {
            if (getPluginContentType(plugin.getClass()).match(Logger.class)) {
                loggerPlugins.add(plugin);
            } else if (getPluginContentType(plugin.getClass()).match(CompressLogger.class)) {
                compressLoggerPlugins.add(plugin);
            } else {
                otherPlugins.add(plugin);
            }
        }
        // Compress logger plugins go in first, then Logger plugins, then the rest, so Logger
        // plugins are registered before the other plugins whose additions they log.
        addPlugins(compressLoggerPlugins);
        addPlugins(loggerPlugins);
        addPlugins(otherPlugins);
    }

    @NonNull
    static <T, R extends T> R load(@NonNull Class<T> clazz, Class<R> type) {
        T p = tryLoad(clazz, type);
        if (p == null) {
            throw new IllegalStateException(ObjectUtils.format("plugin %s not found", type));
        }
        @SuppressWarnings("unchecked")
        R result = (R)p;
        return result;
    }
}
