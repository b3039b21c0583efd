package com.huawei.audiodevicekit.cloudbase.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.huawei.audiodevicekit.cloudbase.http.ratelimit.Dimension;

/**
 * A rate limit policy of an api or one of its methods.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RateLimit {
    boolean enable() default true;

    /**
     * Whether the limits from the cloud configuration apply too.
     */
    boolean enableConfigFromCloud() default false;

    RateLimitPolicy[] value() default {};

    /**
     * What requests are counted together.
     */
    Dimension[] dimension() default {Dimension.API};
}
