package com.huawei.audiodevicekit.jaldenia.bean.dotting;

import m1.c;

/**
 * 本地存储
 */
public class LocalStorageOperation {
    private int operation;
    @c("recordtype")
    private int recordType;
    @c("resultcode")
    private String resultCode;

    /**
     * The operation, record type and result code are fixed at construction; there are no
     * accessors.
     */
    public LocalStorageOperation(int operation, int recordType, String resultCode) {
        this.operation = operation;
        this.recordType = recordType;
        this.resultCode = resultCode;
    }
}
