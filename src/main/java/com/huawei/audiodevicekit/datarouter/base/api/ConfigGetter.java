package com.huawei.audiodevicekit.datarouter.base.api;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Config注解修饰方法接口类
 */
public interface ConfigGetter<T> extends DataRouterApi<T> {
    T get();

    void get(Consumer<T> consumer, Consumer<Exception> onError);

    /**
     * Failures are only logged, tagged "DataRouter_" plus the runtime class's simple name.
     */
    default void get(Consumer<T> consumer) {
        get(consumer, exception -> {
            String tag = "DataRouter_" + getClass().getSimpleName();
            Plugin.get(Logger.class).e(tag, exception, "get %s failed", getClass().getSimpleName());
        });
    }
}
