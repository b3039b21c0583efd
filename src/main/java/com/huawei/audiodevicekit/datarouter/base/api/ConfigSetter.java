/*
 * Declares synchronous and callback-based setters for a config value, plus a default overload that
 * logs errors instead of taking an error handler.
 */
package com.huawei.audiodevicekit.datarouter.base.api;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Config注解修饰方法接口类
 */
public interface ConfigSetter<T> extends DataRouterApi<T> {
    void set(T value);

    void set(T value, Consumer<T> consumer, Consumer<Exception> onError);

    /**
     * Errors are logged under DataRouter_ plus the implementing class's simple name, and the
     * threading follows the three-argument set.
     */
    default void set(T value, Consumer<T> consumer) {
        set(value, consumer, exception -> {
            String tag = "DataRouter_" + getClass().getSimpleName();
            Plugin.get(Logger.class).e(tag, exception, "set %s failed", getClass().getSimpleName());
        });
    }
}
