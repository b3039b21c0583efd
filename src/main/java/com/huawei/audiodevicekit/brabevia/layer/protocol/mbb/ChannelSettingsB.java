/*
 * Carries the same left and right value and level ints as ChannelSettingsA, stored and returned
 * unchanged by plain accessors.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class ChannelSettingsB {
    /**
     * No initializers here, so every field reads 0 until set, and an unset side cannot be told
     * apart from a real zero the way ChannelSettingsA's -1 defaults allow.
     */
    private int leftValue;
    private int rightValue;
    private int leftLevel;
    private int rightLevel;

    public ChannelSettingsB() {
    }

    public int getLeftLevel() {
        return this.leftLevel;
    }

    public int getRightLevel() {
        return this.rightLevel;
    }

    public int getLeftValue() {
        return this.leftValue;
    }

    public int getRightValue() {
        return this.rightValue;
    }

    public void setLeftLevel(int leftLevel) {
        this.leftLevel = leftLevel;
    }

    public void setRightLevel(int rightLevel) {
        this.rightLevel = rightLevel;
    }

    public void setLeftValue(int leftValue) {
        this.leftValue = leftValue;
    }

    public void setRightValue(int rightValue) {
        this.rightValue = rightValue;
    }

}
