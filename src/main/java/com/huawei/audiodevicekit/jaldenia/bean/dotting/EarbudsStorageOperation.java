/*
 * Records an earbud storage operation code, how long it took and a result code, all set once
 * through the constructor.
 */
package com.huawei.audiodevicekit.jaldenia.bean.dotting;

import com.google.gson.annotations.SerializedName;

/**
 *  耳机存储
 */
public class EarbudsStorageOperation {
    private int operation;
    private long duration;
    @SerializedName("resultcode")
    private String resultCode;

    /**
     * The lastTime argument becomes the duration field and result becomes resultCode, which is
     * serialized as "resultcode".
     */
    public EarbudsStorageOperation(int operation, long lastTime, String result) {
        this.operation = operation;
        this.duration = lastTime;
        this.resultCode = result;
    }
}
