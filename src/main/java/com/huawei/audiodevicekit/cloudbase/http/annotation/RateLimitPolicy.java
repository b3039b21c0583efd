/*
 * Declares one counting window inside a RateLimit. For example, count 5, interval 2 and MINUTES
 * allow five requests per two minutes.
 */
package com.huawei.audiodevicekit.cloudbase.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import java.util.concurrent.TimeUnit;

/**
 * At most count requests within interval units.
 */
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface RateLimitPolicy {
    int count();

    long interval() default 1L;

    TimeUnit unit() default TimeUnit.SECONDS;
}
