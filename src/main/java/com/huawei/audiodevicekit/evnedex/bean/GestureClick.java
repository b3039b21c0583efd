/*
 * Pairs an int value, 0 until set, with a primary text string, null until set, through plain
 * getters and setters.
 */
package com.huawei.audiodevicekit.evnedex.bean;

/**
 * 手势设置点击对象类
 */
public class GestureClick {
    private int value;
    private String dialogPrimaryText;

    public String getDialogPrimaryText() {
        return dialogPrimaryText;
    }

    public int getValue() {
        return value;
    }

    public void setDialogPrimaryText(String dialogPrimaryText) {
        this.dialogPrimaryText = dialogPrimaryText;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
