package com.huawei.audiodevicekit.brabevia.layer.data.entity;

/**
 * Callback for a device request whose reply has been parsed into a typed result.
 *
 * @param <T> type of the parsed reply
 */
public interface IRspListener<T> {

    /**
     * On success
     *
     * @param result parsed reply of the device
     */
    void onSuccess(T result);

    /**
     * On failed
     *
     * @param errorCode error code
     */
    void onFailed(int errorCode);
}
