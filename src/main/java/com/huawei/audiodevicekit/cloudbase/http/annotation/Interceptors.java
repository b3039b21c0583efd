package com.huawei.audiodevicekit.cloudbase.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The interceptors that an api's requests pass through, in order.
 */
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface Interceptors {
    Interceptor[] value() default {};
}
