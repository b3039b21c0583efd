package com.huawei.audiodevicekit.uikit.bean;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SettingItem;

import app.ui.model.ListItem;

/**
 * One choice of the auto shutdown list: its text, its setting type and its value in minutes. In
 * a select list it is identified by its value.
 */
public class DormantListBean extends SettingItem implements ListItem {
    public DormantListBean(String showName, int settingType, int settingValue) {
        super(showName, settingType, settingValue);
    }

    @Override
    public int getId() {
        return getSettingValue();
    }

    @Override
    public String getPrimaryText() {
        return getShowName();
    }

    @Override
    public String getSecondaryText() {
        return "";
    }
}
