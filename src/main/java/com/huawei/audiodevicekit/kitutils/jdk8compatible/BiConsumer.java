/*
 * A callback that takes two values and returns nothing.
 */
package com.huawei.audiodevicekit.kitutils.jdk8compatible;

/**
 * Accepts two values.
 */
@FunctionalInterface
public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
