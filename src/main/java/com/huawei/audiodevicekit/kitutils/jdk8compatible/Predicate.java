package com.huawei.audiodevicekit.kitutils.jdk8compatible;

/**
 * Tests one value.
 */
@FunctionalInterface
public interface Predicate<T> {
    boolean test(T t);
}
