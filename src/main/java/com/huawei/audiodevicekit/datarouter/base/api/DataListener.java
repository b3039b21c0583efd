/*
 * Lets callers subscribe to lists of data under a string flag and later unsubscribe by that same
 * flag. The two-argument subscribe logs delivery errors instead of taking an error handler.
 */
package com.huawei.audiodevicekit.datarouter.base.api;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.List;

/**
 * DataListener注解修饰方法接口类
 */
public interface DataListener<T> extends DataRouterApi<T> {
    void subscribe(String flag, Consumer<List<T>> consumer, Consumer<Exception> onError);

    /**
     * Takes only the flag, so the flag is the key that ties an unsubscribe to its earlier
     * subscribe.
     */
    void unsubscribe(String flag);

    /**
     * Failures are logged with the tag DataRouter_ plus the implementing class's simple name and
     * never reach the caller.
     */
    default void subscribe(String flag, Consumer<List<T>> consumer) {
        subscribe(flag, consumer, exception -> {
            String tag = "DataRouter_" + getClass().getSimpleName();
            Plugin.get(Logger.class).e(tag, exception, "%s data received failed", getClass().getSimpleName());
        });
    }
}
