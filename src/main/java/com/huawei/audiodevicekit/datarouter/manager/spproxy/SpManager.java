/*
 * Routes objects between data-router classes and SharedPreferences using the SP metadata that
 * annotation processing attaches to a class: a store name and a base key. set writes and get reads
 * in one of two layouts, chosen in the same order by both. When the target class is SP-managed,
 * each listed field gets its own entry under "baseKey.fieldName". Otherwise, when the source class
 * is SP-managed, the whole value sits under the base key. The private save and get dispatch on
 * type to the Cache plugin, falling back to JSON. onCreate must run first, since it sets the
 * Context-based creator that SpCache calls through newSp and looks up the Cache used here.
 */
package com.huawei.audiodevicekit.datarouter.manager.spproxy;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.ClassMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.SpMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterData;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEventBus;
import com.huawei.audiodevicekit.kitutils.cache.Cache;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Function;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.json.Json;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

@AutoSpi(Plugin.class)
public final class SpManager implements DataRouterComponent, Plugin<DataRouterComponent>, MetaProcessor {
    private static final String TAG = "DataRouter_SpManager";

    /**
     * The Cache plugin fetched in onCreate; every read and write in this class goes through it.
     */
    private Cache spCache;

    /**
     * Opens a store by name from the Context given to onCreate; null until onCreate runs.
     */
    private Function<String, SharedPreferences> spCreator;

    /**
     * Looks up the SpManager registered as a DataRouterComponent plugin; SpCache reaches newSp
     * through this.
     */
    public static SpManager getInstance() {
        return Plugin.get(DataRouterComponent.class, SpManager.class);
    }

    /**
     * 获取SP保存的数据<br>
     *
     * @param sourceClass 源类的Class
     * @param targetClass 目标类的Class
     * @param <T>         目标类型
     * @return 数据
     */
    public <T> T get(Class<?> sourceClass, Class<T> targetClass) {
        DataRouterMeta targetMeta = find(targetClass);
        DataRouterMeta sourceMeta = find(sourceClass);
        // The target is checked before the source, so when both are SP-managed the value is read
        // field by field, the same layout set uses for writing.
        if (targetMeta != null && MetaMatcher.IS_MANAGER_BY_SP.test(targetMeta)) {
            SpMeta spMeta = MetaMatcher.IS_MANAGER_BY_SP.get(targetMeta);
            List<ClassMeta.FieldMeta> fieldMetas = targetMeta.getClassMeta()
                    .getFieldMetas();
            // The target is built empty and filled field by field; requireNonNull throws
            // NullPointerException when no instance could be made.
            T newTarget = ClassUtils.newInstance(targetClass);
            Objects.requireNonNull(newTarget);
            Streams.forEach(fieldMetas, field -> {
                Class<?> fieldClass = field.getType()
                        .clazz();
                // Per-field key: base key "user" and field "age" give "user.age" in the store
                // named by spMeta.
                String key = spMeta.getKey() + "." + field.getName();
                // The read follows the field's declared type, so for those types a key never
                // written comes back as the type's default (false, 0, "") rather than null.
                Object data = get(spMeta.getName(), fieldClass, key);
                ClassUtils.set(newTarget, ClassUtils.findField(targetClass, field.getName()), data);
                Plugin.get(Logger.class)
                        .v(TAG, ObjectUtils.format("get[%s] from sp(%s)", key, spMeta.getName()));
            });
            return newTarget;
        }

        if (MetaMatcher.IS_MANAGER_BY_SP.test(sourceMeta)) {
            SpMeta spMeta = MetaMatcher.IS_MANAGER_BY_SP.get(sourceMeta);
            // The whole value is read from the base key as targetClass; the unchecked cast relies
            // on get returning that type.
            T data = (T) get(spMeta.getName(), targetClass, spMeta.getKey());
            Plugin.get(Logger.class)
                    .v(TAG, ObjectUtils.format("get[%s] from sp(%s)", spMeta.getKey(), spMeta.getName()));
            return data;
        }
        throw new IllegalStateException(ObjectUtils.format("%s/%s is not managed by SP", sourceClass.getSimpleName(), targetClass.getSimpleName()));
    }

    public SharedPreferences newSp(String spName) {
        // spCreator is set only in onCreate, so calling this earlier throws NullPointerException.
        return spCreator.apply(spName);
    }

    @Override
    public void onCreate(Object context, Object... args) {
        // context must be an Android Context, or the cast throws ClassCastException on first use.
        // MODE_PRIVATE keeps the files to this app.
        spCreator = spName -> ((Context) context).getSharedPreferences(spName, Context.MODE_PRIVATE);
        spCache = Plugin.get(Cache.class);
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent self) {
        return this;
    }

    /**
     * 供外部发送数据到SP<br>
     *
     * @param sourceClass 源类的Class
     * @param targetClass 目标类的Class
     * @param data        数据
     * @param <T>         目标类的类型
     */
    public <T> void set(Class<?> sourceClass, Class<T> targetClass, T data) {
        Plugin.get(Logger.class)
                .i(TAG, "receive data[%s] to sp", sourceClass.getSimpleName());

        // The start event is posted before anything is saved, and the end event, carrying data,
        // after all writes.
        DataRouterContext context = DataRouterContext.create(DataRouterData.of(sourceClass, targetClass));
        LifecycleEventBus.manager().postStartEvent(context);

        DataRouterMeta targetMeta = find(targetClass);
        DataRouterMeta sourceMeta = find(sourceClass);
        if (targetMeta != null && MetaMatcher.IS_MANAGER_BY_SP.test(targetMeta)) {
            SpMeta spMeta = MetaMatcher.IS_MANAGER_BY_SP.get(targetMeta);
            List<ClassMeta.FieldMeta> fieldMetas = targetMeta.getClassMeta()
                    .getFieldMetas();
            Streams.forEach(fieldMetas, field -> {
                // Each field value is read from data by reflection. A null field reaches save and
                // removes its key instead of storing anything.
                Object fieldData = ClassUtils.get(data, ClassUtils.findField(targetClass, field.getName()));
                String key = spMeta.getKey() + "." + field.getName();
                Plugin.get(Logger.class)
                        .v(TAG, ObjectUtils.format("save[%s] to sp(%s)", key, spMeta.getName()));
                save(spMeta.getName(), key, fieldData);
            });
        } else if (MetaMatcher.IS_MANAGER_BY_SP.test(sourceMeta)) {
            SpMeta spMeta = MetaMatcher.IS_MANAGER_BY_SP.get(sourceMeta);
            // The whole object goes under the base key; a null data deletes that entry.
            save(spMeta.getName(), spMeta.getKey(), data);
            Plugin.get(Logger.class)
                    .v(TAG, ObjectUtils.format("save[%s] to sp(%s)", spMeta.getKey(), spMeta.getName()));
        } else {
            throw new IllegalStateException(ObjectUtils.format("%s/%s is not managed by SP", sourceClass.getSimpleName(), targetClass.getSimpleName()));
        }

        // This is set after the writes so the end event carries the value just stored.
        context.data(Collections.singletonList(data));
        LifecycleEventBus.manager().postEndEvent(context);
    }

    @Override
    public ComponentType type() {
        return ComponentType.FRAMEWORK;
    }

    /**
     * The write side of get: each type goes to the matching Cache setter, any other type is saved
     * as a JSON string, and null removes the key.
     */
    private void save(String spName, String key, Object value) {
        // null is tested first because every instanceof check fails for null, which would
        // otherwise send it to the JSON branch.
        if (value == null) {
            spCache.del(spName, key);
        } else if (value instanceof Boolean) {
            // Boxed values are unboxed so the matching typed Cache overload is chosen, keeping the
            // stored type in line with what get reads back.
            spCache.save(spName, key, (boolean) (Boolean) value);
        } else if (value instanceof Integer) {
            spCache.save(spName, key, (int) (Integer) value);
        } else if (value instanceof Float) {
            spCache.save(spName, key, (float) (Float) value);
        } else if (value instanceof Long) {
            spCache.save(spName, key, (long) (Long) value);
        } else if (value instanceof String) {
            spCache.save(spName, key, (String) value);
        } else if (value instanceof Double) {
            spCache.save(spName, key, (double) (Double) value);
        } else if (value instanceof Byte) {
            spCache.save(spName, key, (byte) (Byte) value);
        } else {
            spCache.save(spName, key, Plugin.get(Json.class).toJson(value));
        }
    }

    private Object get(String spName, Class<?> cls, String key) {
        Object result;
        // Each branch accepts both the primitive and the boxed class, since either may be
        // requested. Missing keys give the default passed here.
        if (cls == Boolean.class || cls == boolean.class) {
            result = spCache.getBoolean(spName, key, false);
        } else if (cls == Integer.class || cls == int.class) {
            result = spCache.getInteger(spName, key, 0);
        } else if (cls == Float.class || cls == float.class) {
            result = spCache.getFloat(spName, key, 0f);
        } else if (cls == Long.class || cls == long.class) {
            result = spCache.getLong(spName, key, 0L);
        } else if (cls == String.class) {
            // A missing String key reads as "", so a String saved as null (and thus deleted) comes
            // back as "" rather than null.
            result = spCache.getString(spName, key, "");
        } else if (cls == Double.class || cls == double.class) {
            result = spCache.getDouble(spName, key, 0.);
        } else if (cls == Byte.class || cls == byte.class) {
            result = spCache.getByte(spName, key, (byte) 0);
        } else {
            try {
                // Any other type is read as a JSON string and converted to cls; when Json throws
                // JsonSyntaxException, null is returned.
                result = Plugin.get(Json.class).fromJson(spCache.getString(spName, key, ""), cls);
            } catch (JsonSyntaxException e) {
                result = null;
            }
        }
        return result;
    }
}
