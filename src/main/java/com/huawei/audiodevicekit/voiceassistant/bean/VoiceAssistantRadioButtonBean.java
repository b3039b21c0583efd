/*
 * Describes one radio-button choice. It holds a content string, two int values for the close and
 * select states, a function type string, a show/hide flag and a left-side flag, all set and read
 * through plain accessors.
 */
package com.huawei.audiodevicekit.voiceassistant.bean;

/**
 * VoiceAssistantRadioButtonBean
 *
 */
public class VoiceAssistantRadioButtonBean {
    private String content;

    /**
     * closeValue and selectValue are 0 until their setters run, so a bean built without setters
     * reports 0 for both.
     */
    private int closeValue;

    private int selectValue;

    private String functionType;

    private boolean showHide;

    /**
     * The accessors for this flag are isLeft and setLeft, following the JavaBeans naming pattern
     * for booleans.
     */
    private boolean isLeft;

    public int getCloseValue() {
        return closeValue;
    }

    public String getContent() {
        return content;
    }

    public String getFunctionType() {
        return functionType;
    }

    public int getSelectValue() {
        return selectValue;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public boolean isShowHide() {
        return showHide;
    }

    public void setCloseValue(int closeValue) {
        this.closeValue = closeValue;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public void setLeft(boolean isLeft) {
        this.isLeft = isLeft;
    }

    public void setSelectValue(int selectValue) {
        this.selectValue = selectValue;
    }

    public void setShowHide(boolean showHide) {
        this.showHide = showHide;
    }
}
