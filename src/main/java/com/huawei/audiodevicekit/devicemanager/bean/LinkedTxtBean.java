package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * Text of a card with a linked part.
 */
public class LinkedTxtBean {
    private String descriptionTxt;

    private String markTxt;

    public String getDescriptionTxt() {
        return descriptionTxt;
    }

    public String getMarkTxt() {
        return markTxt;
    }
}
