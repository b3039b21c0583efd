/*
 * Holds one ANC level setting: the selected NoiseType, an awareness level, AI level title and
 * tips, and four support flags. Every setter returns this, so a value can be built in one chained
 * expression; fields that are never set stay null, 0 or false.
 */
package com.huawei.audiodevicekit.fentavia.core.syvaro.data;

public class AncLevelType {
    private String aiLevelTips;
    private String aiLevelTitle;
    private int awarenessLevel;
    /**
     * Null until setNoiseType is called; readers should handle that case.
     */
    private NoiseType noiseType;
    /**
     * The field has no is prefix, but its accessors are isSupportSmartAwareness and
     * setSupportSmartAwareness.
     */
    private boolean supportSmartAwareness;
    private boolean isSupportAiAnc;
    private boolean isEarPudsSupportAncAi;
    private boolean isSupportDeeplyMode;

    public String getAiLevelTips() {
        return aiLevelTips;
    }

    public String getAiLevelTitle() {
        return aiLevelTitle;
    }

    public int getAwarenessLevel() {
        return awarenessLevel;
    }

    public NoiseType getNoiseType() {
        return noiseType;
    }

    public boolean isEarPudsSupportAncAi() {
        return isEarPudsSupportAncAi;
    }

    public boolean isSupportAiAnc() {
        return isSupportAiAnc;
    }

    public boolean isSupportDeeplyMode() {
        return isSupportDeeplyMode;
    }

    public boolean isSupportSmartAwareness() {
        return supportSmartAwareness;
    }

    public AncLevelType setAiLevelTips(String aiLevelTips) {
        this.aiLevelTips = aiLevelTips;
        return this;
    }

    public AncLevelType setAiLevelTitle(String aiLevelTitle) {
        this.aiLevelTitle = aiLevelTitle;
        return this;
    }

    public AncLevelType setAwarenessLevel(int awarenessLevel) {
        this.awarenessLevel = awarenessLevel;
        return this;
    }

    public AncLevelType setEarPudsSupportAncAi(boolean isEarPudsSupportAncAi) {
        this.isEarPudsSupportAncAi = isEarPudsSupportAncAi;
        return this;
    }

    public AncLevelType setNoiseType(NoiseType type) {
        this.noiseType = type;
        return this;
    }

    public AncLevelType setSupportAiAnc(boolean isSupportAiAnc) {
        this.isSupportAiAnc = isSupportAiAnc;
        return this;
    }

    public AncLevelType setSupportDeeplyMode(boolean isSupportDeeplyMode) {
        this.isSupportDeeplyMode = isSupportDeeplyMode;
        return this;
    }

    public AncLevelType setSupportSmartAwareness(boolean isSupportAwareness) {
        this.supportSmartAwareness = isSupportAwareness;
        return this;
    }
}
