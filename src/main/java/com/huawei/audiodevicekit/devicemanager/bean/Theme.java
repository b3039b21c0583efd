/*
 * Holds one support flag, which the constructor sets to true and nothing here changes.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

public class Theme {
    private boolean isSupport;

    public Theme() {
        this.isSupport = true;
    }

    public boolean isSupport() {
        return isSupport;
    }

}
