package com.huawei.audiodevicekit.kitutils.bus;

/**
 * Handler that receives the first two posted values and the rest.
 */
public interface BiEvent<A, B> extends EventHandler {
    void onEvent(A first, B second, Object... remains);
}
