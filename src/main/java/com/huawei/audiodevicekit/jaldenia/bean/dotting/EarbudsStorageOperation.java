package com.huawei.audiodevicekit.jaldenia.bean.dotting;

import m1.c;

/**
 *  耳机存储
 */
public class EarbudsStorageOperation {
    private int operation;
    private long duration;
    @c("resultcode")
    private String resultCode;

    /**
     * lastTime is stored as duration and result as resultCode; nothing can change them later.
     */
    public EarbudsStorageOperation(int operation, long lastTime, String result) {
        this.operation = operation;
        this.duration = lastTime;
        this.resultCode = result;
    }
}
