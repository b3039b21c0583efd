/*
 * Records a finished recording's duration, record type and record mode, using the lowercase keys
 * "recordtype" and "recordmode" when serialized.
 */
package com.huawei.audiodevicekit.jaldenia.bean.dotting;

import com.google.gson.annotations.SerializedName;

/**
 * 录音完成
 */
public class RecordFinishResult {
    private int duration;
    @SerializedName("recordtype")
    private int recordType;
    @SerializedName("recordmode")
    private int recordMode;

    public RecordFinishResult(int duration, int recordType, int recordMode) {
        this.duration = duration;
        this.recordType = recordType;
        this.recordMode = recordMode;
    }
}
