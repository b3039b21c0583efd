/*
 * Records the start of a recording: its record type, result code and record mode. The JSON keys
 * are "recordtype", "resultcode" and "recordmode".
 */
package com.huawei.audiodevicekit.jaldenia.bean.dotting;

import com.google.gson.annotations.SerializedName;

/**
 * 开始录音
 */
public class StartRecordResult {
    @SerializedName("recordtype")
    private int recordType;
    @SerializedName("resultcode")
    private String resultCode;
    @SerializedName("recordmode")
    private int recordMode;

    public StartRecordResult(int recordType, String resultCode, int recordMode) {
        this.recordType = recordType;
        this.resultCode = resultCode;
        this.recordMode = recordMode;
    }
}
