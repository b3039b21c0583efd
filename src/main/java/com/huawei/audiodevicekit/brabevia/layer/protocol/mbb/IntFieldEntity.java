/*
 * Holds one int value, 0 until setValue stores another.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class IntFieldEntity {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
