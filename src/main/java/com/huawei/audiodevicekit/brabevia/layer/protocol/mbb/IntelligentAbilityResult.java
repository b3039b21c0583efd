package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * Intelligent (scene-aware) noise control of the device: whether it is on, the detected scene,
 * the dynamic state, and the single value of a switch query.
 */
public class IntelligentAbilityResult {
    private int intelligentState;

    private int sceneId;

    private int dynamicState;

    private int value;

    public int getIntelligentState() {
        return intelligentState;
    }

    public void setIntelligentState(int intelligentState) {
        this.intelligentState = intelligentState;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public int getDynamicState() {
        return dynamicState;
    }

    public void setDynamicState(int dynamicState) {
        this.dynamicState = dynamicState;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "IntelligentAbilityResult{intelligentState=" + intelligentState + ", sceneId=" + sceneId
                + ", dynamicState=" + dynamicState + ", value=" + value + '}';
    }
}
