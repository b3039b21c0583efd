package com.huawei.audiodevicekit.kitutils.jdk8compatible;

/**
 * A holder whose value a lambda can set.
 */
public class Ref<T> {
    public T value;

    public Ref() {
    }

    public Ref(T value) {
        this.value = value;
    }
}
