package com.huawei.audiodevicekit.kitutils.jdk8compatible;

/**
 * Maps one value to another.
 */
@FunctionalInterface
public interface Function<T, R> {
    R apply(T t);
}
