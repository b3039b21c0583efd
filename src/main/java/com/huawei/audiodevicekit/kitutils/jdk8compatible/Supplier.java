package com.huawei.audiodevicekit.kitutils.jdk8compatible;

/**
 * Supplies a value.
 */
@FunctionalInterface
public interface Supplier<T> {
    T get();
}
