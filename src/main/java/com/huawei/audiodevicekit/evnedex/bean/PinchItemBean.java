/*
 * One option row: its text, an int function code, and flags for a divider, selection and hiding.
 * The flags start false and defaultFunc starts at 0, so an untouched item is shown, unselected and
 * without a divider.
 */
package com.huawei.audiodevicekit.evnedex.bean;

/**
 * 按捏设置的一个功能选项
 */
public class PinchItemBean {
    private String desc;
    /**
     * An int code with no mapping in this class; it is 0 when never set.
     */
    private int defaultFunc;
    private boolean hasDivider;
    private boolean isSelect;
    private boolean isGoneItem;

    public int getDefaultFunc() {
        return defaultFunc;
    }

    public String getDesc() {
        return desc;
    }

    public boolean hasDivider() {
        return hasDivider;
    }

    public boolean isGoneItem() {
        return isGoneItem;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDefaultFunc(int defaultFunc) {
        this.defaultFunc = defaultFunc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoneItem(boolean goneItem) {
        isGoneItem = goneItem;
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
