/*
 * Plain holder for one tips entry; the strings start null.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

/**
 * One tips entry: ordering id, string and mipmap resource names.
 */
public class TipsListBean {
    /**
     * An int that defaults to 0 when missing, so an entry without an id sorts as if its id were 0.
     */
    private int id;
    private String tipsName;
    private String tipsIcon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTipsName() {
        return tipsName;
    }

    public void setTipsName(String tipsName) {
        this.tipsName = tipsName;
    }

    public String getTipsIcon() {
        return tipsIcon;
    }

    public void setTipsIcon(String tipsIcon) {
        this.tipsIcon = tipsIcon;
    }
}
