/*
 * Holds settings for a voice assistant screen. These are a title, several tip and dialog texts, a
 * list of radio-button entries, a tip string for the TormeVan option, and flags that show or hide
 * options. Each field has a getter, and the flags with setters can be changed after the bean is
 * built.
 */
package com.huawei.audiodevicekit.voiceassistant.bean;

import java.util.List;

/**
 * VoiceAssistantBean
 *
 */
public class VoiceAssistantBean {
    /**
     * Only isHideGestureWake, isHideXYTormeVan and isShowTormeVan have setters here. The
     * other fields read as null or false unless assigned some other way.
     */
    private boolean isSupportThirdPhone;

    private String title;

    private String tipContent;

    private String tipContentOld;

    private String dialogContent;

    private List<VoiceAssistantRadioButtonBean> function;

    private boolean isTormeVanWatch;

    private boolean isShowTormeVan;

    private boolean isHideXYTormeVan;

    private boolean isHideGestureWake;

    private boolean isShowManipulatingHeadphones;

    private String tormeVanTip;

    public String getDialogContent() {
        return dialogContent;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * in this bean.
     */
    public List<VoiceAssistantRadioButtonBean> getFunction() {
        return function;
    }

    public String getTipContent() {
        return tipContent;
    }

    public String getTipContentOld() {
        return tipContentOld;
    }

    public String getTitle() {
        return title;
    }

    public String getTormeVanTip() {
        return tormeVanTip;
    }

    public boolean isHideGestureWake() {
        return isHideGestureWake;
    }

    public boolean isHideXYTormeVan() {
        return isHideXYTormeVan;
    }

    public boolean isShowManipulatingHeadphones() {
        return isShowManipulatingHeadphones;
    }

    public boolean isShowTormeVan() {
        return isShowTormeVan;
    }

    public boolean isSupportThirdPhone() {
        return isSupportThirdPhone;
    }

    public boolean isTormeVanWatch() {
        return isTormeVanWatch;
    }

    public void setHideGestureWake(boolean hideGestureWake) {
        isHideGestureWake = hideGestureWake;
    }

    public void setHideXYTormeVan(boolean hideXYTormeVan) {
        isHideXYTormeVan = hideXYTormeVan;
    }

    /**
     * This flag is a separate field from isHideXYTormeVan. Setting one leaves the other unchanged.
     */
    public void setShowTormeVan(boolean showTormeVan) {
        isShowTormeVan = showTormeVan;
    }
}
