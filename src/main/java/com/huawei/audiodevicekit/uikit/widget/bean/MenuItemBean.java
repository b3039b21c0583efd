package com.huawei.audiodevicekit.uikit.widget.bean;

import java.util.Objects;

/**
 * One row of a popup menu: a tag that identifies it, the string resource of its name, and whether
 * it is the checked row. Two items are equal when their tags are equal.
 */
public class MenuItemBean {
    private String tag;

    private int itemNameResId;

    private boolean isChecked;

    public MenuItemBean() {
    }

    public MenuItemBean(String tag, int itemNameResId) {
        this.tag = tag;
        this.itemNameResId = itemNameResId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getItemNameResId() {
        return itemNameResId;
    }

    public void setItemNameResId(int itemNameResId) {
        this.itemNameResId = itemNameResId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItemBean)) {
            return false;
        }
        return Objects.equals(tag, ((MenuItemBean) obj).tag);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(tag);
    }
}
