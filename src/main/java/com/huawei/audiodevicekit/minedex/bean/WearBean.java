/*
 * Describes the wear step: it extends DefaultTextBean with an animation path, left and right image
 * names, a left/right flag and a not-wearing tip.
 */
package com.huawei.audiodevicekit.minedex.bean;

/**
 * 佩戴类定义bean
 *
 */
public class WearBean extends DefaultTextBean {
    private String apngPath;

    /**
     * Starts true rather than Java's default false, so a bean whose setWearDistinguishLR is never
     * called reports true.
     */
    private boolean isWearDistinguishLR = true;

    private String leftImageName;

    /**
     * A string resource name, not display text; there is no setter, so every instance keeps this
     * value.
     */
    private String notWearTip = "hero_both_earbuds_are_not_wear";

    private String rightImageName;

    public String getApngPath() {
        return this.apngPath;
    }

    public String getLeftImageName() {
        return this.leftImageName;
    }

    public String getNotWearTip() {
        return this.notWearTip;
    }

    public String getRightImageName() {
        return this.rightImageName;
    }

    public boolean isWearDistinguishLR() {
        return this.isWearDistinguishLR;
    }

    public void setApngPath(String apngPath) {
        this.apngPath = apngPath;
    }

    public void setLeftImageName(String leftImageName) {
        this.leftImageName = leftImageName;
    }

    public void setRightImageName(String rightImageName) {
        this.rightImageName = rightImageName;
    }

    public void setWearDistinguishLR(boolean isWearDistinguishLR) {
        this.isWearDistinguishLR = isWearDistinguishLR;
    }
}
