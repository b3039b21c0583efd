package com.huawei.audiodevicekit.kitutils.bus;

/**
 * Handler that receives the first posted value.
 */
public interface Event<T> extends EventHandler {
    void onEvent(T value);
}
