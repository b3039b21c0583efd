/*
 * Holds a product's noise control options: two text values for the AI level and fifteen boolean
 * flags, each exposed by a getter and never written inside the class. Unset strings stay null and
 * unset flags stay false, so a config that omits a key reads as not supported; the class does no
 * cross-check between flags, such as supportAncLevel against supportSyvaRo.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * Noise control abilities of a product, from its config.
 */
public class SyvaRo {
    private String aiLevelTips;

    private String aiLevelTitle;

    /**
     * Its getter is named getIsShowExplain rather than following the is-prefix form the other
     * flags use, so callers reach it by that name.
     */
    private boolean isShowExplain;

    private boolean needToWear;

    private boolean activeNoise;

    private boolean showSubModeTitle;

    private boolean supportAiLevel;

    private boolean supportAncLevel;

    private boolean supportDeeplyMode;

    private boolean supportDynamicAiLevel;

    private boolean supportFlyMode;

    private boolean supportOldProtocal;

    private boolean supportSimpleSyvaRo;

    private boolean supportSmartAwareness;

    private boolean supportSubHumanVoice;

    private boolean supportSyvaRo;

    private boolean supportWindNoise;

    /**
     * aiLevelTips and aiLevelTitle come back as stored, and are null when the config gives none.
     */
    public String getAiLevelTips() {
        return aiLevelTips;
    }

    public String getAiLevelTitle() {
        return aiLevelTitle;
    }

    public boolean getIsShowExplain() {
        return isShowExplain;
    }

    /**
     * Whether noise cancelling or pass-through is set only while the earbuds are worn.
     */
    public boolean isNeedToWear() {
        return needToWear;
    }

    public boolean isActiveNoise() {
        return activeNoise;
    }

    public boolean isShowSubModeTitle() {
        return showSubModeTitle;
    }

    public boolean isSupportAiLevel() {
        return supportAiLevel;
    }

    public boolean isSupportAncLevel() {
        return supportAncLevel;
    }

    public boolean isSupportDeeplyMode() {
        return supportDeeplyMode;
    }

    public boolean isSupportDynamicAiLevel() {
        return supportDynamicAiLevel;
    }

    public boolean isSupportFlyMode() {
        return supportFlyMode;
    }

    public boolean isSupportOldProtocal() {
        return supportOldProtocal;
    }

    public boolean isSupportSimpleSyvaRo() {
        return supportSimpleSyvaRo;
    }

    public boolean isSupportSmartAwareness() {
        return supportSmartAwareness;
    }

    public boolean isSupportSubHumanVoice() {
        return supportSubHumanVoice;
    }

    public boolean isSupportSyvaRo() {
        return supportSyvaRo;
    }

    public boolean isSupportWindNoise() {
        return supportWindNoise;
    }
}
