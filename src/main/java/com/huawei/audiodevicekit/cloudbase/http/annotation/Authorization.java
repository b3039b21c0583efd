package com.huawei.audiodevicekit.cloudbase.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An authorization policy: whether requests carry a token, when the token is refreshed, and
 * whether a request waits until the token is ready.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Authorization {
    boolean enable() default true;

    boolean enableRefresh() default true;

    Code[] refreshWithCode() default {};

    Message[] refreshWithMessage() default {};

    boolean waitUntilReady() default false;

    /**
     * Seconds to wait for the token.
     */
    long readyTimeout() default 10L;
}
