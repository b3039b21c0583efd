/*
 * Wraps a synchronous config getter with asynchronous variants. The two-consumer get() runs the
 * synchronous get() as a task on the DataRouterExecutor plugin, then sends its value to one
 * consumer or any thrown Exception to the other. The one-consumer form supplies an error handler
 * that only logs the failure.
 */
package com.huawei.audiodevicekit.datarouter.base.api;

import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Config注解修饰方法接口类
 */
public interface ConfigGetter<T> extends DataRouterApi<T> {
    /**
     * Synchronous read; the asynchronous overloads call it on the executor.
     */
    T get();

    /**
     * Runs get() on the data router's executor and hands its value, or its failure, on.
     */
    default void get(Consumer<T> consumer, Consumer<Exception> onError) {
        // Only Exception is caught, so an Error is not passed to onError; an exception thrown
        // inside consumer.accept also lands in onError.
        Plugin.get(DataRouterExecutor.class).execute(() -> {
            try {
                consumer.accept(get());
            } catch (Exception e) {
                onError.accept(e);
            }
        });
    }

    /**
     * Logs failures under a tag built from the implementing class's simple name, for example
     * DataRouter_Foo for a class Foo.
     */
    default void get(Consumer<T> consumer) {
        get(consumer, exception -> {
            String tag = "DataRouter_" + getClass().getSimpleName();
            Plugin.get(Logger.class).e(tag, exception, "get %s failed", getClass().getSimpleName());
        });
    }
}
