package com.huawei.audiodevicekit.datarouter.base.collector.observe;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * What a FieldInjector knows about the field it fills
 *
 * @param <T> the annotation on the field
 */
public interface InjectContext<T extends Annotation> {
    T annotation();

    Field field();

    @Nullable
    String mac();

    Class<?> sourceType();

    Class<?> targetType();
}
