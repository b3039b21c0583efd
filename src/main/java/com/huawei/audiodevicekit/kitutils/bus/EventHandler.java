package com.huawei.audiodevicekit.kitutils.bus;

/**
 * Receives the events posted on a {@link Bus}: an {@link Event}, a {@link BiEvent} or an
 * {@link ArgsEvent}.
 */
public interface EventHandler {
    /**
     * A posted exception, or a failure of the handler itself; ignored unless overridden.
     */
    default void onError(Exception e, Object... args) {
    }
}
