package com.huawei.audiodevicekit.kitutils.jdk8compatible;

/**
 * Maps two values to a result.
 */
@FunctionalInterface
public interface BiFunction<T, U, R> {
    R apply(T t, U u);
}
