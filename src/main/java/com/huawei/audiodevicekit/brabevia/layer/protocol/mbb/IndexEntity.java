/*
 * Holds one int index that reads -1 until setValue is called.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class IndexEntity {
    private int value = -1;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
