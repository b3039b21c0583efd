/*
 * Holds one int result that reads -1 until setValue is called.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class ResultEntity {
    private int value = -1;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
