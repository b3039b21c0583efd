/*
 * Holds one dialog row: the displayed primary text and an int value identifying the row. There is
 * no validation, so the text is null and the value 0 until set.
 */
package com.huawei.audiodevicekit.pelvirex.bean;

/**
 * 弹框各行数据实体类
 *
 */
public class DialogItemBean {
    /**
     * 弹窗选中内容
     */
    private String dialogPrimaryText;

    /**
     * 弹窗标识
     */
    private int value;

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
