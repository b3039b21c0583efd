/*
 * Holds a value and a level for each of the left and right sides as ints, stored and returned
 * unchanged by the accessors.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class ChannelSettingsA {
    /**
     * All four fields start at -1 to mark a value or level never filled in, unlike
     * ChannelSettingsB, whose fields read as 0 until set.
     */
    private int leftValue = -1;
    private int rightValue = -1;
    private int leftLevel = -1;
    private int rightLevel = -1;

    public int getLeftLevel() {
        return leftLevel;
    }

    public int getLeftValue() {
        return leftValue;
    }

    public int getRightLevel() {
        return rightLevel;
    }

    public int getRightValue() {
        return rightValue;
    }

    public void setLeftLevel(int leftLevel) {
        this.leftLevel = leftLevel;
    }

    public void setLeftValue(int leftValue) {
        this.leftValue = leftValue;
    }

    public void setRightLevel(int rightLevel) {
        this.rightLevel = rightLevel;
    }

    public void setRightValue(int rightValue) {
        this.rightValue = rightValue;
    }
}
