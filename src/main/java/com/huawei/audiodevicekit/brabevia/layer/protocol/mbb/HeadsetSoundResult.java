/*
 * Holds a headset sound check result, the side it refers to and an error code, all shown by
 * toString.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * 听筒检测结果
 */
public class HeadsetSoundResult {

    /**
     * The result starts at -1 as an unset marker, while side and error code start at 0.
     */
    private int result = -1;

    private int  headsetSide;

    private int  errorCode;


    public int getHeadsetSide() {
        return headsetSide;
    }

    public int getResult() {
        return result;
    }

    public void setHeadsetSide(int headsetSide) {
        this.headsetSide = headsetSide;
    }

    public void setResult(int result) {
        this.result = result;
    }


    @Override
    public String toString() {
        // The error code appears first in the text, ahead of side and result.
        return "HeadsetSoundResult{" +
                "errorCode=" + errorCode +
                ", headsetSide=" + headsetSide +
                ", result=" + result +
                '}';
    }
}
