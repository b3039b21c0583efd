package com.huawei.audiodevicekit.cloudbase.calladapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an api method that is called directly: it runs at once and returns the answer body
 * (see DirectCallAdapter).
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DirectCall {
}
