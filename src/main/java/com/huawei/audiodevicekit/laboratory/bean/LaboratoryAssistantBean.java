/*
 * Read-only holder for an assistant dialog's title, dialog and tip texts, two feature flags and a
 * list of radio-button entries. It declares getters only and never assigns its own fields, so any
 * field left unfilled reads as null or false.
 */
package com.huawei.audiodevicekit.laboratory.bean;

import java.util.List;

/**
 * 实验室小助手
 */
public class LaboratoryAssistantBean {
    private String title;

    private String dialogContent;

    private String tipContent;

    private String tipContentOld;

    private boolean isSupportThirdPhone;

    private boolean isShowManipulatingHeadphones;

    private List<LaboratoryAssistantRadioButtonBean> function;

    public String getDialogContent() {
        return dialogContent;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this bean; it
     * may be null.
     */
    public List<LaboratoryAssistantRadioButtonBean> getFunction() {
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

    public boolean isShowManipulatingHeadphones() {
        return isShowManipulatingHeadphones;
    }

    public boolean isSupportThirdPhone() {
        return isSupportThirdPhone;
    }
}
