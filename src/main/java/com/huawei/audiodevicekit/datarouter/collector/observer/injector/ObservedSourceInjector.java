/*
 * Fills ObservedSource fields in one-to-one mappings. The field receives the whole observed
 * source, or the source's property of the same name, or, failing both, the output of the converter
 * class named by the annotation. The list-based variant for many-source mappings always throws.
 */
package com.huawei.audiodevicekit.datarouter.collector.observer.injector;

import com.huawei.audiodevicekit.datarouter.base.annotations.manager.injector.ObservedSource;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.FieldInjector;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.InjectContext;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

@AutoSpi(FieldInjector.class)
public class ObservedSourceInjector implements FieldInjector<ObservedSource, Object> {

    @Override
    public Object inject(Object source, InjectContext<ObservedSource> context) throws Exception {
        Field field = context.field();
        Class<?> sourceType = context.sourceType();

        // If the field's type is the source type or a supertype of it, the source object itself is
        // stored. For example, a field of type Object always receives the source.
        if (field.getType().isAssignableFrom(sourceType)) {
            return source;
        }
        try {
            // Otherwise, a field with the same name is looked up on the source type and read
            // through its getter. Any RuntimeException from the lookup or the call sends control
            // to the annotation's fallback converter.
            return ClassUtils.invoke(ClassUtils.findGetter(sourceType, ClassUtils.findField(sourceType, field.getName())), source);
        } catch (RuntimeException e) {
            // fall back to the injector declared on the annotation
            return Objects.requireNonNull(ClassUtils.newInstance(context.annotation().value())).convert(context);
        }
    }

    @Override
    public Object injects(List<Object> source, InjectContext<ObservedSource> context) throws Exception {
        // Many-to-many and many-to-one mappings hand over a list of sources, and this annotation
        // cannot pick one, so the call is rejected.
        throw new UnsupportedOperationException("@ObservedSource is not support in ManyToMany/ManyToOne Mapping");
    }
}
