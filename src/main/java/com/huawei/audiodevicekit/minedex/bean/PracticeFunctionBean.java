/*
 * Describes one touch-gesture practice step. To DefaultTextBean's tip, title and content it adds
 * the texts for the step, for a success and for a wrong gesture, plus type, side, image and
 * gesture names. GuidanceBean keeps two lists of these, functions and tapFunction, to build the
 * practice flow. Every string starts null and both flags start false until set.
 */
package com.huawei.audiodevicekit.minedex.bean;

/**
 * 触控教学功能bean
 *
 */
public class PracticeFunctionBean extends DefaultTextBean {
    private String stepContent;

    private String successTitle;

    private String wrongTitle;

    private String type;

    private String side;

    private String imageName;

    /**
     * gestureType and negotiateType are plain strings; nothing here limits them to a set of known
     * values, so callers must compare them as text.
     */
    private String gestureType;

    private String negotiateType;

    private boolean isDiffAncMode;

    private boolean isChangeFragment;

    /**
     * Boxed Integer, so it stays null when never set; code that unboxes it into an int must make
     * sure a value was set first.
     */
    private Integer gestureStateDotValue;

    public Integer getGestureStateDotValue() {
        return gestureStateDotValue;
    }

    public String getGestureType() {
        return this.gestureType;
    }

    public String getImageName() {
        return this.imageName;
    }

    public String getNegotiateType() {
        return this.negotiateType;
    }

    public String getSide() {
        return side;
    }

    public String getStepContent() {
        return stepContent;
    }

    public String getSuccessTitle() {
        return successTitle;
    }

    public String getType() {
        return type;
    }

    public String getWrongTitle() {
        return wrongTitle;
    }

    public boolean isChangeFragment() {
        return isChangeFragment;
    }

    public boolean isDiffAncMode() {
        return isDiffAncMode;
    }

    public void setChangeFragment(boolean changeFragment) {
        isChangeFragment = changeFragment;
    }

    public void setDiffAncMode(boolean diffAncMode) {
        isDiffAncMode = diffAncMode;
    }

    public void setGestureStateDotValue(Integer gestureStateDotValue) {
        this.gestureStateDotValue = gestureStateDotValue;
    }

    public void setGestureType(String gestureType) {
        this.gestureType = gestureType;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setNegotiateType(String negotiateType) {
        this.negotiateType = negotiateType;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setStepContent(String stepContent) {
        this.stepContent = stepContent;
    }

    public void setSuccessTitle(String successTitle) {
        this.successTitle = successTitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWrongTitle(String wrongTitle) {
        this.wrongTitle = wrongTitle;
    }
}
