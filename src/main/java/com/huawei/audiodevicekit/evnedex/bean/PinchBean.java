/*
 * Holds the texts and options of the pinch settings page: a title and a subtitle resource name for
 * each ear, plus a single option list rather than one per ear. Every field is null until its
 * setter runs, and the list is stored as passed.
 */
package com.huawei.audiodevicekit.evnedex.bean;

import java.util.ArrayList;

/**
 * 按捏设置页面对象类; the title and subtitle ids are string resource names, one pair per ear.
 */
public class PinchBean {
    private String leftEarTitleId;
    private String rightEarTitleId;
    private String leftEarSubTitleId;
    private String rightEarSubTitleId;
    /**
     * Kept by reference, so later changes the caller makes to the list show up here. The getter
     * returns that same list, not a copy.
     */
    private ArrayList<PinchItemBean> pinchItemBeans;

    public String getLeftEarSubTitleId() {
        return leftEarSubTitleId;
    }

    public String getLeftEarTitleId() {
        return leftEarTitleId;
    }

    public ArrayList<PinchItemBean> getPinchItemBeans() {
        return pinchItemBeans;
    }

    public String getRightEarSubTitleId() {
        return rightEarSubTitleId;
    }

    public String getRightEarTitleId() {
        return rightEarTitleId;
    }

    public void setLeftEarSubTitleId(String leftEarSubTitleId) {
        this.leftEarSubTitleId = leftEarSubTitleId;
    }

    public void setLeftEarTitleId(String leftEarTitleId) {
        this.leftEarTitleId = leftEarTitleId;
    }

    public void setPinchItemBeans(ArrayList<PinchItemBean> pinchItemBeans) {
        this.pinchItemBeans = pinchItemBeans;
    }

    public void setRightEarSubTitleId(String rightEarSubTitleId) {
        this.rightEarSubTitleId = rightEarSubTitleId;
    }

    public void setRightEarTitleId(String rightEarTitleId) {
        this.rightEarTitleId = rightEarTitleId;
    }
}
