/*
 * Can only be nested in another annotation, since it targets no element, and gives the code and
 * message of a disabled server's answer.
 */
package com.huawei.audiodevicekit.cloudbase.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * What a disabled server answers.
 */
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface Disable {
    int disableCode() default 404;

    String disableMessage() default "server is disabled";
}
