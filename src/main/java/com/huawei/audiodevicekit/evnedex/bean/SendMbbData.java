/*
 * Pairs an int array to send with an in-call flag; the flag defaults to false and the array to
 * null.
 */
package com.huawei.audiodevicekit.evnedex.bean;

import java.util.Arrays;

/**
 * 进入/离开手势页面时下发的指令
 */
public class SendMbbData {
    /**
     * Kept by reference; the setter does not copy the array.
     */
    private int[] sendData;
    private boolean isInCall;

    public int[] getSendData() {
        return sendData;
    }

    public boolean isInCall() {
        return isInCall;
    }

    public void setInCall(boolean inCall) {
        isInCall = inCall;
    }

    public void setSendData(int[] sendData) {
        this.sendData = sendData;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array contents, so {1, 2} gives SendMbbData{sendData=[1, 2],
        // isInCall=false}. A null array prints null instead of throwing.
        return "SendMbbData{" + "sendData=" + Arrays.toString(sendData) + ", isInCall=" + isInCall + '}';
    }
}
