/*
 * Follows the same subscribe and unsubscribe contract as DataListener, but each delivery carries a
 * single event value rather than a list.
 */
package com.huawei.audiodevicekit.datarouter.base.api;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * EventListener注解修饰方法接口类
 */
public interface EventListener<T> extends DataRouterApi<T> {
    void subscribe(String flag, Consumer<T> consumer, Consumer<Exception> onError);

    void unsubscribe(String flag);

    /**
     * The default error handler only logs, under DataRouter_ plus the class's simple name, so
     * failures do not reach the caller.
     */
    default void subscribe(String flag, Consumer<T> consumer) {
        subscribe(flag, consumer, exception -> {
            String tag = "DataRouter_" + getClass().getSimpleName();
            Plugin.get(Logger.class).e(tag, exception, "%s event received failed", getClass().getSimpleName());
        });
    }
}
