package com.huawei.audiodevicekit.laboratory.bean;

import java.util.List;

/**
 * The settings guide of one phone brand, read from assets/config/<brand>.json.
 */
public class Settings {
    private List<SettingsBean> settings;

    public List<SettingsBean> getSettings() {
        return settings;
    }

    public void setSettings(List<SettingsBean> settings) {
        this.settings = settings;
    }
}
