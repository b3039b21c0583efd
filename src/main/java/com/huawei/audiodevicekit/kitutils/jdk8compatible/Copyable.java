package com.huawei.audiodevicekit.kitutils.jdk8compatible;

/**
 * Deep copy support.
 */
public interface Copyable<T> {
    T copy();
}
