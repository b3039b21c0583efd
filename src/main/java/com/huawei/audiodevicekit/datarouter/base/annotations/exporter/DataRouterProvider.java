package com.huawei.audiodevicekit.datarouter.base.annotations.exporter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a content provider that exports data router data; the value names the provider class
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface DataRouterProvider {
    String value();
}
