/*
 * Posts an event value and reports a result whose type the caller picks, with overloads that fill
 * in logging handlers.
 */
package com.huawei.audiodevicekit.datarouter.base.api;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * EventSender注解修饰方法接口类
 */
public interface EventSender<T> extends DataRouterApi<T> {
    <R> void post(T value, Consumer<R> consumer, Consumer<Exception> onError);

    /**
     * R is inferred from the caller's consumer, so the implementation must deliver a value of that
     * type; errors are only logged.
     */
    default <R> void post(T value, Consumer<R> consumer) {
        post(value, consumer, exception -> {
            String tag = "DataRouter_" + getClass().getSimpleName();
            Plugin.get(Logger.class).e(tag, exception, "post %s event failed", getClass().getSimpleName());
        });

    }

    /**
     * Fire-and-forget form: a success logs the result at info level, and a failure is logged as an
     * error by the two-argument post.
     */
    default void post(T value) {
        post(value, result -> {
            String tag = "DataRouter_" + getClass().getSimpleName();
            Plugin.get(Logger.class)
                    .i(tag, "post %s event success, result=%s", getClass().getSimpleName(), result);
        });
    }
}
