package com.huawei.audiodevicekit.lightsetting.bean;

/**
 * Light setting config parsed from the device's answer: call and media light on/off, and whether
 * a set command succeeded.
 */
public class LightSettingConfigBean {
    private boolean isCallOpen;

    private boolean isMediaOpen;

    private boolean isSuccess;

    public boolean isCallOpen() {
        return isCallOpen;
    }

    public void setCallOpen(boolean isCallOpen) {
        this.isCallOpen = isCallOpen;
    }

    public boolean isMediaOpen() {
        return isMediaOpen;
    }

    public void setMediaOpen(boolean isMediaOpen) {
        this.isMediaOpen = isMediaOpen;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
