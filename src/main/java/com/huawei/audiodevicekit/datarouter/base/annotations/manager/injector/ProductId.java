package com.huawei.audiodevicekit.datarouter.base.annotations.manager.injector;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field is filled with the ProductId of the current device; value is used when there is none
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProductId {
    String value() default "";
}
