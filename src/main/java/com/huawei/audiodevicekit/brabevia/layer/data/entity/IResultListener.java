package com.huawei.audiodevicekit.brabevia.layer.data.entity;

/**
 * Callback for a device request, with the raw reply bytes.
 */
public interface IResultListener {

    /**
     * On success
     *
     * @param result reply data of the device
     */
    void onSuccess(byte[] result);

    /**
     * On failed
     *
     * @param errorCode error code
     */
    void onFailed(int errorCode);
}
