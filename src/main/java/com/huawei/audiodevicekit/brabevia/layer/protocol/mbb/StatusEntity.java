/*
 * Pairs a raw status byte with an int count, both 0 until set; the byte keeps its sign, so a
 * status of 0xFF reads back as -1.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class StatusEntity {
    private byte status;
    private int count;

    public byte getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
