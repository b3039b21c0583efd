/*
 * Records a local storage operation code, the record type it applies to and a result code. The
 * fields are set only by the constructor.
 */
package com.huawei.audiodevicekit.jaldenia.bean.dotting;

import com.google.gson.annotations.SerializedName;

/**
 * 本地存储
 */
public class LocalStorageOperation {
    private int operation;
    /**
     * Serialized as "recordtype"; together with "resultcode" below, these are the only keys that
     * differ from the Java field names.
     */
    @SerializedName("recordtype")
    private int recordType;
    @SerializedName("resultcode")
    private String resultCode;

    public LocalStorageOperation(int operation, int recordType, String resultCode) {
        this.operation = operation;
        this.recordType = recordType;
        this.resultCode = resultCode;
    }
}
