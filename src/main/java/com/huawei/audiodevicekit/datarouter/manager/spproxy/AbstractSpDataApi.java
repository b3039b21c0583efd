package com.huawei.audiodevicekit.datarouter.manager.spproxy;

import com.huawei.audiodevicekit.datarouter.base.api.DataRouterApi;

/**
 * Data kept in shared preferences
 *
 * @param <T> type of the value
 */
public interface AbstractSpDataApi<T> extends DataRouterApi<T> {
    default T get() {
        return SpManager.getInstance().get(dataRouterType(), dataType());
    }

    default void set(T value) {
        SpManager.getInstance().set(dataRouterType(), dataType(), value);
    }
}
