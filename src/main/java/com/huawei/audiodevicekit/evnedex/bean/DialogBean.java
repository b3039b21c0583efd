/*
 * Pairs a dialog title with its list of item beans; both start as null, and nothing ties the
 * list's contents to the title.
 */
package com.huawei.audiodevicekit.evnedex.bean;

import java.util.List;

/**
 * 功能选择弹框对象类
 */
public class DialogBean {
    /**
     * Null until setDialogTitle is called, and no default text is supplied here.
     */
    private String dialogTitle;
    /**
     * Kept as passed and null until set.
     */
    private List<DialogItemBean> dialogItems;

    public List<DialogItemBean> getDialogItems() {
        return dialogItems;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogItems(List<DialogItemBean> dialogItems) {
        this.dialogItems = dialogItems;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }
}
