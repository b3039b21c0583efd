package com.huawei.audiodevicekit.cloudbase.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HTTP status codes that a policy matches.
 */
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface Code {
    int[] value();
}
