package com.huawei.audiodevicekit.laboratory.bean;

/**
 * One row of the settings guide pages. Text fields and the image are resource names, resolved
 * when the row is bound; intentPath, when set, is the page that the row's button opens.
 */
public class SettingsBean {
    private String title;

    private String content;

    private String secondText;

    private String tipContent;

    private String imgRes;

    private String intentPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public String getTipContent() {
        return tipContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public String getImgRes() {
        return imgRes;
    }

    public void setImgRes(String imgRes) {
        this.imgRes = imgRes;
    }

    public String getIntentPath() {
        return intentPath;
    }

    public void setIntentPath(String intentPath) {
        this.intentPath = intentPath;
    }
}
