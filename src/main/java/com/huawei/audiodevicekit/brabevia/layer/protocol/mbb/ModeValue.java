/*
 * Wraps a single int mode value; it reads 0 until setMode runs.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * 返回模式值
 */
public class ModeValue {
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
