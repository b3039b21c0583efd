/*
 * Pairs an int code with a ValueHolder payload; the payload is null until set, so getPayload can
 * return null even when a code is present.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class WrappedResult<T> {
    private int code;
    private ValueHolder<T> payload;

    public ValueHolder<T> getPayload() {
        return payload;
    }

    public int getCode() {
        return code;
    }

    public void setPayload(ValueHolder<T> payload) {
        this.payload = payload;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
