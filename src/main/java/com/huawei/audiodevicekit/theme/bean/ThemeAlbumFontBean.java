package com.huawei.audiodevicekit.theme.bean;

/**
 * 相册取色功能实体对象
 */
public class ThemeAlbumFontBean {

    /**
     * Compared with ColorType.AUTO_PICKER.getValue() to decide whether the item is the auto-pick
     * entry or a fixed color swatch.
     */
    private int colorType;

    /**
     * Passed to Color.parseColor when non-empty, and matched against an image's text color by
     * exact, case-sensitive string equality.
     */
    private String colorValue;

    private boolean isSelected;

    /**
     * 获取颜色类型
     *
     * @return int
     */
    public int getColorType() {
        return colorType;
    }

    /**
     * 获取颜色值
     *
     * @return String
     */
    public String getColorValue() {
        return colorValue;
    }

    /**
     * 选择状态
     *
     * @return boolean
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * 设置颜色类型
     *
     * @param colorType 颜色类型
     */
    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    /**
     * 设置颜色值
     *
     * @param colorValue 颜色值
     */
    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    /**
     * 设置选择状态
     *
     * @param selected 选择状态
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
