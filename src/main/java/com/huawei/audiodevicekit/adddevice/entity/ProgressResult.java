/*
 * Records whether each add-device step succeeded; each ProgressMachine state sets exactly one flag
 * as its step reports back.
 */
package com.huawei.audiodevicekit.adddevice.entity;

/**
 * ProgressResult
 *
 */
public class ProgressResult {
    /**
     * All flags start false and stay false for steps that never ran. After a failed connect, the
     * other three read false just like steps that ran and failed.
     */
    private boolean isConnected = false;
    private boolean isDeviceInfoObtained = false;
    private boolean isUploaded = false;
    private boolean isSaved = false;

    public boolean isConnected() {
        return isConnected;
    }

    public boolean isDeviceInfoObtained() {
        return isDeviceInfoObtained;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setDeviceInfoObtained(boolean deviceInfoObtained) {
        isDeviceInfoObtained = deviceInfoObtained;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }
}
