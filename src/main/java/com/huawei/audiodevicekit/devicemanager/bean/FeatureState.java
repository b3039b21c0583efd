/*
 * Mutable holder for one feature's reported state: its key, whether it is supported, a state
 * value, two function values, the protocol type, tone fields and a selection. Each setter stores
 * its argument unchanged with no range check, so unset ints stay 0, supportFeature stays false and
 * the references stay null until set.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;

/**
 * State of one device feature, as the 0x2b 0xb3 ability reply and the 0x2b 0xb4 state packets
 * report it.
 */
public class FeatureState {
    private FeatureMbbState featureKey;

    /**
     * Defaults to false, so a state that is never filled reads as unsupported.
     */
    private boolean supportFeature;

    private int state;

    private int functionOne;

    private int functionTwo;

    /**
     * 1 for the 0x0e tone ability, 2 for the 0x15 one; 0 for other features.
     */
    private int protocolType;

    /**
     * toString leaves this field out, so logged states never show it.
     */
    private String toneDeviceId;

    private int toneId;

    private int select;

    public FeatureMbbState getFeatureKey() {
        return featureKey;
    }

    public void setFeatureKey(FeatureMbbState featureKey) {
        this.featureKey = featureKey;
    }

    public boolean isSupportFeature() {
        return supportFeature;
    }

    public void setSupportFeature(boolean supportFeature) {
        this.supportFeature = supportFeature;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getFunctionOne() {
        return functionOne;
    }

    public void setFunctionOne(int functionOne) {
        this.functionOne = functionOne;
    }

    public int getFunctionTwo() {
        return functionTwo;
    }

    public void setFunctionTwo(int functionTwo) {
        this.functionTwo = functionTwo;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public String getToneDeviceId() {
        return toneDeviceId;
    }

    public void setToneDeviceId(String toneDeviceId) {
        this.toneDeviceId = toneDeviceId;
    }

    public int getToneId() {
        return toneId;
    }

    public void setToneId(int toneId) {
        this.toneId = toneId;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    public String toString() {
        // Builds a one-line log text; a fresh object gives FeatureState{featureKey=null,
        // supportFeature=false, state=0, functionOne=0, functionTwo=0, protocolType=0, toneId=0,
        // select=0}.
        return "FeatureState{featureKey=" + featureKey + ", supportFeature=" + supportFeature + ", state=" + state
                + ", functionOne=" + functionOne + ", functionTwo=" + functionTwo + ", protocolType=" + protocolType
                + ", toneId=" + toneId + ", select=" + select + '}';
    }
}
