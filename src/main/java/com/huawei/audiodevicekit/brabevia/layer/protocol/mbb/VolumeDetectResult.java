/*
 * Holds one int volume detection result, 0 until set, and renders it in toString under the shorter
 * name VolumeDetect.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * 音量检测结果
 */
public class VolumeDetectResult {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "VolumeDetect{" +
                "result=" + result +
                '}';
    }
}
