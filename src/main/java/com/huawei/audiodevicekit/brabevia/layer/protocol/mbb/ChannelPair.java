/*
 * Pairs a left and a right int, both starting at -1 so a side never set differs from a real zero.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class ChannelPair {
    /**
     * The fields are package-private, so code in the same package can write them without the
     * setters.
     */
    int left = -1;
    int right = -1;

    public ChannelPair() {
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }
}
