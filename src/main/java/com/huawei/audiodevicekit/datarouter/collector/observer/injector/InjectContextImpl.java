/*
 * Gives each field injector a read-only view of one field: the annotation found on it, the Field
 * itself, and the routing context. The MAC address, source type and target type are not stored
 * here; they are read from that context on each call.
 */
package com.huawei.audiodevicekit.datarouter.collector.observer.injector;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.collector.observe.InjectContext;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterData;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Objects;

public class InjectContextImpl<T extends Annotation> implements InjectContext<T> {
    private final DataRouterContext context;
    private final T annotation;
    private final Field field;

    public InjectContextImpl(DataRouterContext context, T annotation, Field field) {
        this.context = context;
        this.annotation = annotation;
        this.field = field;
    }

    @Override
    public T annotation() {
        return annotation;
    }

    @Override
    public Field field() {
        return field;
    }

    @Nullable
    @Override
    public String mac() {
        return context.mac();
    }

    @Override
    public Class<?> sourceType() {
        // The source type is the type of the most recent data in the context. requireNonNull turns
        // an empty context into an immediate NullPointerException.
        DataRouterData data = context.last();
        return Objects.requireNonNull(data).dataType();
    }

    @Override
    public Class<?> targetType() {
        // This is the same class that InjectorManager instantiates and scans for annotated fields.
        return context.dataType();
    }
}
