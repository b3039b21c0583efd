/*
 * A mutable generic box for one value of type T, null until set; WrappedResult uses it as its
 * payload.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class ValueHolder<T> {

    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
