package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * Menu options of a product, from its config.
 */
public class Menu {
    private boolean club;

    public boolean isClub() {
        return club;
    }
}
