/*
 * Mutable holder that pairs a result code with a sound detection value; result starts at -1 until
 * it is set, and soundDetectionData starts at 0.
 */
package com.huawei.audiodevicekit.syvaro.ui.entity;

public class VolumeSafetyInfo {
    private int result = -1;
    private int soundDetectionData;

    public int getResult() {
        return result;
    }

    public int getSoundDetectionData() {
        return soundDetectionData;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSoundDetectionData(int soundDetectionData) {
        this.soundDetectionData = soundDetectionData;
    }
}
