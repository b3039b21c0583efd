/*
 * Records the start time, duration and result code of one transfer. The values are fixed by the
 * constructor, and Gson writes them under the lowercase keys "starttime", "duration" and
 * "resultcode".
 */
package com.huawei.audiodevicekit.jaldenia.bean.dotting;

import com.google.gson.annotations.SerializedName;

/**
 * 自动传输结果
 */
public class AutoTransferResult {
    @SerializedName("starttime")
    private long startTime;
    private long duration;
    @SerializedName("resultcode")
    private String resultCode;

    public AutoTransferResult(long startTime, long duration, String resultCode) {
        this.startTime = startTime;
        this.duration = duration;
        this.resultCode = resultCode;
    }

}
