package com.huawei.audiodevicekit.cloudbase.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lets only a share of the users (and the whitelisted ones) reach an api.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface UserLimit {
    boolean enable() default true;

    boolean enableConfigFromCloud() default false;

    /**
     * Percentage of the users let through, 0 to 100.
     */
    int percentage() default 100;

    String[] whitelist() default {};
}
