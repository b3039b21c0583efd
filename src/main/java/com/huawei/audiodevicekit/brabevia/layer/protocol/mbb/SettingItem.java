/*
 * Describes one selectable setting: a display name, a type, a value, and whether it is selected
 * and whether the current device supports it. The three-argument constructor sets only name, type
 * and value, so both flags start false, and the no-argument constructor leaves the name null and
 * the numbers 0.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class SettingItem {

    /**
     * These are the type codes for settingType; neither the constructor nor the setter checks that
     * a stored type is one of the two.
     */
    public static final int TYPE_CUSTOM = 0;

    public static final int TYPE_OPTIONS = 1;

    private String showName;

    private int settingType;

    private int settingValue;

    private boolean isSelected;

    /**
     * 当前设备是否支持设置选项
     */
    private boolean isSupport;

    public SettingItem() {
    }

    /**
     * The selected and support flags are not parameters here and must be set afterwards if needed.
     */
    public SettingItem(String showName, int settingType, int settingValue) {
        this.showName = showName;
        this.settingType = settingType;
        this.settingValue = settingValue;
    }

    public int getSettingType() {
        return settingType;
    }

    public int getSettingValue() {
        return settingValue;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSupport() {
        return isSupport;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }

    public void setSettingValue(int settingValue) {
        this.settingValue = settingValue;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }
}
