package com.huawei.audiodevicekit.kitutils.bus;

/**
 * Handler that receives all posted values.
 */
public interface ArgsEvent extends EventHandler {
    void onEvent(Object... args);
}
