/*
 * Wraps one int value with a getter and setter; it reads 0 until set.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * 返回整型数值
 */
public class SingleIntValue {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
