package com.huawei.audiodevicekit.datarouter.collector.manual;

import com.huawei.audiodevicekit.datarouter.base.api.DataRouterApi;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.List;

/**
 * Data given by hand: notify hands values to the data router, subscribe listens for them
 *
 * @param <T> type of the values
 */
public interface AbstractManualData<T> extends DataRouterApi<T> {
    default void notify(List<T> data) {
        ManualManager.getInstance().notifyData(dataRouterType(), dataType(), data);
    }

    default void subscribe(String flag, Consumer<List<T>> consumer, Consumer<Exception> onError) {
        ManualManager.getInstance().subscribeData(dataRouterType(), flag, consumer, onError);
    }

    /**
     * Errors are only logged, tagged "DataRouter_" and the class name
     */
    default void subscribe(String flag, Consumer<List<T>> consumer) {
        subscribe(flag, consumer, exception -> {
            String tag = "DataRouter_" + getClass().getSimpleName();
            Plugin.get(Logger.class).e(tag, exception, "%s data received failed", getClass().getSimpleName());
        });
    }

    default void unsubscribe(String flag) {
        ManualManager.getInstance().unsubscribe(dataRouterType(), flag);
    }
}
