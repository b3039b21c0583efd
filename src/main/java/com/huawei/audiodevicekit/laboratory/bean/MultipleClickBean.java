/*
 * List item whose id and primary text are fixed at construction; there are no setters, and the
 * secondary text is always empty.
 */
package com.huawei.audiodevicekit.laboratory.bean;

import app.ui.model.ListItem;

public class MultipleClickBean implements ListItem {
    private int id;

    private String primaryText;

    public MultipleClickBean(int id, String primaryText) {
        this.id = id;
        this.primaryText = primaryText;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getPrimaryText() {
        return primaryText;
    }

    /**
     * Returns an empty string rather than null, so callers can use it without a null check.
     */
    @Override
    public String getSecondaryText() {
        return "";
    }

}
