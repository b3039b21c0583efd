/*
 * Wraps a single int count behind one getter and setter; it reads 0 until set.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * 返回Count值
 */
public class CountValue {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
