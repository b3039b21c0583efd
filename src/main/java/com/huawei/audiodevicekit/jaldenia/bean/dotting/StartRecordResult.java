package com.huawei.audiodevicekit.jaldenia.bean.dotting;

import m1.c;

/**
 * 开始录音
 */
public class StartRecordResult {
    @c("recordtype")
    private int recordType;
    @c("resultcode")
    private String resultCode;
    @c("recordmode")
    private int recordMode;

    /**
     * The argument order is type, result code, then mode, so the String sits between the two ints.
     */
    public StartRecordResult(int recordType, String resultCode, int recordMode) {
        this.recordType = recordType;
        this.resultCode = resultCode;
        this.recordMode = recordMode;
    }
}
