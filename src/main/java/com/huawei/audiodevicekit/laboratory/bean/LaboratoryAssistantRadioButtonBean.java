/*
 * Mutable description of one radio-button option: display text, a function type, two int values
 * for the selected and closed states, a left-side flag and a show/hide flag, each with its own
 * getter and setter.
 */
package com.huawei.audiodevicekit.laboratory.bean;

public class LaboratoryAssistantRadioButtonBean {
    private String content;

    private int closeValue;

    private int selectValue;

    private String functionType;

    private boolean isLeft;

    private boolean showHide;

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

    /**
     * The setter is named setLeft while the field and getter use isLeft, so bean tools that derive
     * property names from boolean accessors see one property, "left".
     */
    public void setLeft(boolean left) {
        isLeft = left;
    }

    public void setSelectValue(int selectValue) {
        this.selectValue = selectValue;
    }

    public void setShowHide(boolean showHide) {
        this.showHide = showHide;
    }
}
