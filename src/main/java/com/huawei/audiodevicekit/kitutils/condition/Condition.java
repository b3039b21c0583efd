package com.huawei.audiodevicekit.kitutils.condition;

/**
 * An extra condition named in {@link Conditions#value()}.
 */
public interface Condition {
    /**
     * Whether the type is enabled for the source.
     */
    <T> boolean filter(Object source, Class<T> type, Conditions conditions);
}
