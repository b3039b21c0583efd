/*
 * Keeps a static table from field types to converter functions and uses it to rewrite query
 * arguments before they reach the database. onCreate runs initConverters, which scans every
 * FieldConverters plugin for declared methods whose names end in "ToDB". Each such method is
 * registered under the generic type of its first parameter. convertArgs works out each argument's
 * type and asks findConverters for a function. findConverters tries an exact key first, then a
 * supertype key, then identity. The table is shared by all instances and must be filled before
 * conversions can find a real converter.
 */
package com.huawei.audiodevicekit.datarouter.orm.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.manager.database.FieldConverters;
import com.huawei.audiodevicekit.datarouter.base.orm.Conditions;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Function;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@AutoSpi(Plugin.class)
public class RoomConvertersManager implements Plugin<DataRouterComponent>, DataRouterComponent {
    private static final String TAG = "DataRouter_RoomConvertersManager";

    /**
     * Filled only by initConverters and read only by findConverters.
     */
    private static final Map<Clazz, Function<?, ?>> CONVERTER_MAP = new HashMap<>();

    /**
     * Identity fallback, so an argument with no matching key passes through unchanged.
     */
    private static final Function<?, ?> DEFAULT_CONVERTER = obj -> obj;

    public static RoomConvertersManager getInstance() {
        return Plugin.get(DataRouterComponent.class, RoomConvertersManager.class);
    }

    private void initConverters() {
        for (FieldConverters converters : Plugin.gets(FieldConverters.class)) {
            for (Method method : converters.getClass().getDeclaredMethods()) {
                if (!method.getName().endsWith("ToDB")) {
                    continue;
                }
                // The key keeps generic arguments, so methods taking List<String> and
                // List<Integer> get different keys; a second method for an existing key is logged
                // and thrown, aborting the whole load.
                Clazz fieldType = Clazz.of(method.getGenericParameterTypes()[0]);
                if (CONVERTER_MAP.containsKey(fieldType)) {
                    String message = ObjectUtils.format("Type[%s] finds duplicated converters", fieldType);
                    Plugin.get(Logger.class).e(TAG, message);
                    throw new IllegalArgumentException(message);
                }
                // The method is invoked reflectively on the FieldConverters instance it was found
                // on, with the value as its single argument.
                CONVERTER_MAP.put(fieldType,
                        (Function<Object, Object>) value -> ClassUtils.invoke(method, converters, value));
            }
        }
        Plugin.get(Logger.class).i(TAG, "Load Database Type Converters: %s",
                Streams.join(",", Streams.map(CONVERTER_MAP.keySet(), Clazz::toSimpleString)));
    }

    /**
     * 将参数集中的类型进行自动转换
     *
     * @param args 原始参数集
     * @return 转换好的参数集
     */
    public Object[] convertArgs(Object[] args) {
        // For null or zero-length input, the shared empty array is returned instead of the
        // caller's array.
        if (args == null || args.length == 0) {
            return Conditions.EMPTY_ARGS;
        }
        // Conversion happens in place: the caller's array is overwritten and then returned.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                continue;
            }
            Clazz type;
            if (arg instanceof List) {
                List<?> item = (List<?>) arg;
                if (item.isEmpty()) {
                    continue;
                }
                // A list is keyed by its first element's runtime class, so ["a","b"] is looked up
                // as List<String>; empty lists are skipped because they have no element to
                // inspect.
                type = Clazz.of(Clazz.of(List.class), Clazz.of(item.get(0).getClass()));
            } else {
                type = Clazz.of(arg.getClass());
            }
            Function<Object, Object> converter = findConverters(type);
            args[i] = converter.apply(arg);
        }
        return args;
    }

    /**
     * 寻找转换器
     *
     * @param clazz Object 的类型
     * @return 查找到的转换器
     */
    @SuppressWarnings({"java:S3740", "java:S1905", "unchecked"})
    public <U, V> Function<U, V> findConverters(Clazz clazz) {
        Set<Clazz> classes = CONVERTER_MAP.keySet();
        // An exact match is checked in its own pass first, so a type never falls back to a
        // supertype's converter when it has its own.
        for (Clazz type : classes) {
            if (Objects.equals(clazz, type)) {
                return (Function<U, V>) CONVERTER_MAP.get(type);
            }
        }
        for (Clazz type : classes) {
            // If several registered supertypes match, the first one in HashMap iteration order
            // wins, and that order is not specified.
            if (type.isAssignableFrom(clazz)) {
                Plugin.get(Logger.class).w(TAG,
                        "Type[%s] do not found converter, use %s's converter instead",
                        clazz.toSimpleString(), type.toSimpleString());
                return (Function<U, V>) CONVERTER_MAP.get(type);
            }
        }
        return (Function<U, V>) DEFAULT_CONVERTER;
    }

    @Override
    public void onCreate(Object pluginContext, Object... args) {
        initConverters();
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent prev) {
        return this;
    }
}
