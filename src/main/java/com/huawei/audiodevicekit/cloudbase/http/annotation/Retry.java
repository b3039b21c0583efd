package com.huawei.audiodevicekit.cloudbase.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A retry policy: how often and how long apart a request is sent again, the status patterns
 * that end retrying, and the codes or messages that ask for a retry.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Retry {
    boolean enable() default true;

    int times() default 3;

    /**
     * Milliseconds between two tries.
     */
    long delay() default 1000L;

    /**
     * Status patterns such as "200" or "2xx" that count as success.
     */
    String[] expectCode() default {"2xx"};

    Code[] retryWithCode() default {};

    Message[] retryWithMessage() default {};
}
