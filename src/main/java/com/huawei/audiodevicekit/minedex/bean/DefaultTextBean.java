/*
 * Plain text holder with tip, title and content strings plus an all-wear flag.
 * PracticeFunctionBean and WearBean extend it to share these fields, which start as null or false
 * until set.
 */
package com.huawei.audiodevicekit.minedex.bean;

/**
 * 各个Bean的父类
 */
public class DefaultTextBean {
    private String tip;

    private String title;

    private String content;

    private boolean isAllWear;

    public String getContent() {
        return content;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllWear() {
        return isAllWear;
    }

    public void setAllWear(boolean allWear) {
        isAllWear = allWear;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
