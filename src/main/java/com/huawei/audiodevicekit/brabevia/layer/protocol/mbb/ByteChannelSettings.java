/*
 * Stores a left and right mode and volume as raw bytes exactly as given, with no range check; of
 * the four, only the right volume has a getter.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class ByteChannelSettings {

    /**
     * Byte fields start at 0, so a side never set reads the same as a real zero.
     */
    private byte leftMode;

    private byte leftVolume;

    private byte rightMode;

    private byte rightVolume;

    public byte getRightVolume() {
        return rightVolume;
    }

    public void setLeftMode(byte leftMode) {
        this.leftMode = leftMode;
    }

    public void setLeftVolume(byte leftVolume) {
        this.leftVolume = leftVolume;
    }

    public void setRightMode(byte rightMode) {
        this.rightMode = rightMode;
    }

    public void setRightVolume(byte rightVolume) {
        this.rightVolume = rightVolume;
    }
}
