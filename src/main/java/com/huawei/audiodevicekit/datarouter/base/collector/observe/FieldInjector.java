/*
 * Converter that produces a value for an annotated field from an InjectContext, taking its input
 * from the first extra parameter passed to convert. A List at that position goes to injects and
 * anything else goes to inject(Object, context). By default both fall back to inject(context),
 * which returns null unless it is overridden.
 */
package com.huawei.audiodevicekit.datarouter.base.collector.observe;

import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Objects;

public interface FieldInjector<T extends Annotation, R> extends Converter<InjectContext<T>, R> {
    default R inject(InjectContext<T> context) throws Exception {
        return null;
    }

    default R inject(Object obj, InjectContext<T> context) throws Exception {
        return inject(context);
    }

    default R injects(List<Object> data, InjectContext<T> context) throws Exception {
        return inject(context);
    }

    @Override
    default R convert(InjectContext<T> source, Object... params) throws Exception {
        Object head = ObjectUtils.getInArray(params, 0);
        // A missing or null first parameter throws NullPointerException here, before any inject
        // method runs.
        Objects.requireNonNull(head);
        return head instanceof List ? injects((List<Object>) head, source) : inject(head, source);
    }
}
