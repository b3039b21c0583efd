package com.huawei.audiodevicekit.kitutils.spi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as a provider of the given service types. Each marked class is listed in
 * META-INF/services/&lt;type&gt; so that ServiceLoader (and so Plugin.get and SpiLoader) finds it.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoSpi {
    /**
     * The service types this class is registered under.
     */
    Class<?>[] value();
}
