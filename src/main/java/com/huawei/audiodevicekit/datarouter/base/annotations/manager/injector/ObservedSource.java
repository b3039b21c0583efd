package com.huawei.audiodevicekit.datarouter.base.annotations.manager.injector;

import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.InjectContext;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field is filled from the observed source: the source itself, its field of the same name, or
 * else what the converter named by value gives
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ObservedSource {
    Class<? extends Converter<InjectContext<ObservedSource>, ?>> value();
}
