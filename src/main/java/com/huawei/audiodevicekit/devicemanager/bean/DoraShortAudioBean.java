/*
 * Holds short-audio and morning-greeting options as boolean flags and two int gesture values,
 * exposed through getters only. With no setters and no constructor arguments, each field keeps its
 * declared starting value unless filled reflectively: isDefaultEnableMorning starts true, every
 * other boolean starts false and both ints start at 0.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * DoraShortAudioBean
 */
public class DoraShortAudioBean {
    private boolean isShowDoubleLens;
    /**
     * Explicitly false, which matches the Java default, as do the other flags initialised to false
     * here.
     */
    private boolean isSupportDoraProdId = false;
    private boolean isSupportMorningGreetingRemind;
    private boolean isDefaultEnableMorning = true;
    private int closeShortAudioDefaultGesture;
    private boolean isNeedOpenAmphora;
    private int shortAudioGesturesType;
    private boolean isSupportShortAudioRemind;
    private boolean isSupportOutBoxAudioDora = false;
    private boolean isShowMorningGreetingCardByHardware = false;

    private boolean isSupportXimaCustom = false;

    /**
     * Both int getters return the stored value with no range check, so they return 0 when nothing
     * sets it.
     */
    public int getCloseShortAudioDefaultGesture() {
        return closeShortAudioDefaultGesture;
    }

    public int getShortAudioGesturesType() {
        return shortAudioGesturesType;
    }

    public boolean isDefaultEnableMorning() {
        return isDefaultEnableMorning;
    }

    public boolean isNeedOpenAmphora() {
        return isNeedOpenAmphora;
    }

    public boolean isShowDoubleLens() {
        return isShowDoubleLens;
    }

    public boolean isShowMorningGreetingCardByHardware() {
        return isShowMorningGreetingCardByHardware;
    }

    public boolean isSupportDoraProdId() {
        return isSupportDoraProdId;
    }

    public boolean isSupportMorningGreetingRemind() {
        return isSupportMorningGreetingRemind;
    }

    public boolean isSupportOutBoxAudioDora() {
        return isSupportOutBoxAudioDora;
    }

    public boolean isSupportShortAudioRemind() {
        return isSupportShortAudioRemind;
    }

    public boolean isSupportXimaCustom() {
        return isSupportXimaCustom;
    }
}
