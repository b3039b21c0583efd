/*
 * Holds one event record for storing a recording file on the earphones, with all five values set
 * together by the constructor.
 */
package com.huawei.audiodevicekit.jaldenia.bean.dotting;

import com.google.gson.annotations.SerializedName;

/**
 * 埋点实体类，记录耳机录音文件存储操作的埋点信息
 */
public class StoringRecordingFileOnEarphones {
    /**
     * Serialized under its own field name, as is duration, since neither carries a SerializedName
     * annotation.
     */
    private int operation;
    private long duration;
    /**
     * Gson writes and reads this field under the JSON key "Record_duration" rather than
     * recordDuration, and the two annotated fields below work the same way, so renaming a Java
     * field leaves the JSON unchanged while its annotation stays.
     */
    @SerializedName("Record_duration")
    private double recordDuration;
    @SerializedName("resultcode")
    private String resultCode;
    /**
     * Kept as a String, unlike the numeric durations above.
     */
    @SerializedName("file_retention_dur")
    private String fileRetentionDuration;

    public StoringRecordingFileOnEarphones(int operation, long duration, double recordDuration, String resultCode, String fileRetentionDuration) {
        this.operation = operation;
        this.duration = duration;
        this.recordDuration = recordDuration;
        this.resultCode = resultCode;
        this.fileRetentionDuration = fileRetentionDuration;
    }

    public long getDuration() {
        return duration;
    }

    public String getFileRetentionDuration() {
        return fileRetentionDuration;
    }

    public int getOperation() {
        return operation;
    }

    public double getRecordDuration() {
        return recordDuration;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileRetentionDuration(String fileRetentionDuration) {
        this.fileRetentionDuration = fileRetentionDuration;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setRecordDuration(double recordDuration) {
        this.recordDuration = recordDuration;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

}
