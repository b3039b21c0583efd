package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * Find-my-earbuds icons of a product, from its config.
 */
public class FindDevice {
    private String findLeftIcon;

    private String findRightIcon;

    public String getFindLeftIcon() {
        return findLeftIcon;
    }

    public String getFindRightIcon() {
        return findRightIcon;
    }
}
