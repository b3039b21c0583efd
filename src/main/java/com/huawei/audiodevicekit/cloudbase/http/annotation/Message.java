package com.huawei.audiodevicekit.cloudbase.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Texts that a policy looks for in the answer body.
 */
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface Message {
    String[] value();

    boolean ignoreCase() default false;

    /**
     * How many bytes of the body are searched.
     */
    long maxRange() default 4096L;
}
