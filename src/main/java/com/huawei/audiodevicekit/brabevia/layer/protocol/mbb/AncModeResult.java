/*
 * Holds the ANC mode and levels that one device reply reports, as int fields set one by one. The
 * fields start at 0, not -1 as in AncStatus, so a value the reply left out reads the same as a
 * reported 0.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * ANC mode and levels reported by the device.
 */
public class AncModeResult {
    private int mode;

    private int level;

    /**
     * ancSwitch, windMode and firstValue have setters but no getters, so they leave the object
     * only through toString.
     */
    private int ancSwitch;

    private int windMode;

    private int firstValue;

    private int noiseLevel;

    private int awarenessLevel;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAncSwitch(int ancSwitch) {
        this.ancSwitch = ancSwitch;
    }

    public void setWindMode(int windMode) {
        this.windMode = windMode;
    }

    public void setFirstValue(int firstValue) {
        this.firstValue = firstValue;
    }

    public int getNoiseLevel() {
        return noiseLevel;
    }

    public void setNoiseLevel(int noiseLevel) {
        this.noiseLevel = noiseLevel;
    }

    public int getAwarenessLevel() {
        return awarenessLevel;
    }

    public void setAwarenessLevel(int awarenessLevel) {
        this.awarenessLevel = awarenessLevel;
    }

    @Override
    public String toString() {
        // All seven fields are printed, including the three that have no getter, which makes this
        // the only way to see them in logs.
        return "AncModeResult{mode=" + mode + ", level=" + level + ", ancSwitch=" + ancSwitch + ", windMode="
                + windMode + ", firstValue=" + firstValue + ", noiseLevel=" + noiseLevel + ", awarenessLevel="
                + awarenessLevel + '}';
    }
}
