package com.huawei.audiodevicekit.kitutils.jdk8compatible;

/**
 * Accepts one value (java.util.function.Consumer for older API levels).
 */
@FunctionalInterface
public interface Consumer<T> {
    void accept(T t);
}
