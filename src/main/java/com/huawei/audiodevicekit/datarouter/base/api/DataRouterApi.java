package com.huawei.audiodevicekit.datarouter.base.api;

/**
 * An access point to data routed by the data router: the class it is routed as and the type of its
 * values
 *
 * @param <T> type of the values
 */
public interface DataRouterApi<T> {
    /**
     * The class the data is routed as, the one its meta describes
     */
    default Class<?> dataRouterType() {
        return getClass();
    }

    Class<T> dataType();
}
