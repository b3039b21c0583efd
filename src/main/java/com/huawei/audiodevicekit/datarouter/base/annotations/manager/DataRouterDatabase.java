package com.huawei.audiodevicekit.datarouter.base.annotations.manager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the database (file name and version) that a DataRouterDatabaseUpgrade upgrades
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DataRouterDatabase {
    String value();

    int version();
}
