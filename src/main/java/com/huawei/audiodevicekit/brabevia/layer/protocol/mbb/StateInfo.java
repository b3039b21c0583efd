/*
 * Holds a state and a mode, each as an int code with a display name, and every setter stores its
 * value unchanged.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class StateInfo {
    private String stateName;
    private String modeName;
    private int mode;
    /**
     * Codes default to 0 and names to null until their setters run.
     */
    private int stateCode;

    public StateInfo() {
    }

    public String getStateName() {
        return this.stateName;
    }

    public String getModeName() {
        return this.modeName;
    }

    public int getStateCode() {
        return this.stateCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }
}
