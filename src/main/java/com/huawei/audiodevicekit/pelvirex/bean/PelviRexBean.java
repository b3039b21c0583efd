/*
 * Carries the entry page's dialog rows as a list of DialogItemBean. The list is stored and
 * returned by reference and is null until set.
 */
package com.huawei.audiodevicekit.pelvirex.bean;

import java.util.List;

/**
 * 头控入口页面ui布局实体
 *
 */
public class PelviRexBean {
    /**
     * 弹框各行数据
     */
    private List<DialogItemBean> dialogItems;

    public List<DialogItemBean> getDialogItems() {
        return dialogItems;
    }

    public void setDialogItems(List<DialogItemBean> dialogItems) {
        this.dialogItems = dialogItems;
    }
}
