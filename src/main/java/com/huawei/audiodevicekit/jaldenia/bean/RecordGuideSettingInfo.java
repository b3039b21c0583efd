/*
 * Describes one row of the guide settings screen as mutable data read by
 * RecordGuideSettingAdapter. The adapter passes both texts as names to
 * ResourceUtils2.getStringByName, and an openLogoId of "switch_button" makes it show the row as a
 * switch whose checked state comes from isStateOn.
 */
package com.huawei.audiodevicekit.jaldenia.bean;

import androidx.annotation.NonNull;

/**
 * 录音引导的SettingInfo实体类对象
 */
public class RecordGuideSettingInfo {
    /**
     * Key matched by the adapter's setItemStateOn lookup, and the value "boxButtonSwitch" gives a
     * row its own line spacing and alpha.
     */
    private String tag;
    private String primaryText;
    private String secondaryText;
    private String openLogoId;
    /**
     * Starts true, so a switch row shows as on until a caller sets it otherwise; hasDivider starts
     * false, so no divider is shown by default.
     */
    private boolean isStateOn = true;
    private boolean hasDivider;

    /**
     * 获取openLogoId
     *
     * @return openLogoId
     */
    public String getOpenLogoId() {
        return openLogoId;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getTag() {
        return tag;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }

    public boolean isStateOn() {
        return isStateOn;
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    /**
     * 设置openLogoId
     *
     * @param openLogoId 设置的logoId
     */
    public void setOpenLogoId(String openLogoId) {
        this.openLogoId = openLogoId;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setStateOn(boolean stateOn) {
        isStateOn = stateOn;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    @NonNull
    public String toString() {
        return "RecordGuideSettingInfo{"
                + "tag='" + tag + '\''
                + ", primaryText='" + primaryText + '\''
                + ", secondaryText='" + secondaryText + '\''
                + ", openLogoId='" + openLogoId + '\''
                + ", isStateOn=" + isStateOn
                + ", hasDivider=" + hasDivider
                + '}';
    }
}
