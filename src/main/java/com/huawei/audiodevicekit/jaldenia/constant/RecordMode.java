/*
 * Codes the two recording modes as integers, local as 0 and real-time as 1, read through getValue.
 */
package com.huawei.audiodevicekit.jaldenia.constant;

public enum RecordMode {
    /**
     * 本地录音
     */
    LOCAL_RECORD(0),
    /**
     * 实时录音
     */
    REAL_TIME_RECORD(1);

    private final int value;

    RecordMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
