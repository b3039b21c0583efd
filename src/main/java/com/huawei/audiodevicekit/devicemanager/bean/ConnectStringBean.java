package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * Text under a card group, with a linked target.
 */
public class ConnectStringBean {
    private String descriptionTxt;

    private String target;

    private int type;

    public String getDescriptionTxt() {
        return descriptionTxt;
    }

    public String getTarget() {
        return target;
    }

    public int getType() {
        return type;
    }
}
