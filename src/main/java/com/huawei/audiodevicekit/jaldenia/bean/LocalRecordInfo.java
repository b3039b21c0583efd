/*
 * Describes one recording kept on the phone: its name, times, length, playback progress, type,
 * play status and list selection. Type starts as UNKNOWN, status as IDLE and the other fields at
 * Java defaults until set, and toString gives a one-line summary for logs.
 */
package com.huawei.audiodevicekit.jaldenia.bean;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.jaldenia.constant.PlayStatus;
import com.huawei.audiodevicekit.jaldenia.constant.RecordType;

public class LocalRecordInfo {

    /**
     * Null until setFileName is called, and toString then prints fileName='null'.
     */
    private String fileName;
    private long startTime;
    private long exportTime;
    private int duration;
    private int progress;
    private RecordType type;
    private PlayStatus status;
    /**
     * Flipped in place by changeSelected as well as set directly by setSelected.
     */
    private boolean isSelected;

    public LocalRecordInfo() {
        this.type = RecordType.UNKNOWN;
        this.status = PlayStatus.IDLE;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExportTime() {
        return exportTime;
    }

    public void setExportTime(long exportTime) {
        this.exportTime = exportTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public RecordType getType() {
        return type;
    }

    public void setType(RecordType type) {
        this.type = type;
    }

    public PlayStatus getStatus() {
        return status;
    }

    public void setStatus(PlayStatus status) {
        this.status = status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void changeSelected() {
        isSelected = !isSelected;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LocalRecordInfo{");
        stringBuilder.append("fileName='").append(fileName).append('\'');
        stringBuilder.append(", startTime=").append(startTime);
        stringBuilder.append(", exportTime=").append(exportTime);
        // Prints progress over duration, so progress 30 and duration 120 give "duration=30/120".
        stringBuilder.append(", duration=").append(progress).append("/").append(duration);
        stringBuilder.append(", type=").append(type);
        // status is dereferenced here, so a null passed to setStatus makes toString throw
        // NullPointerException, while a null type just prints "null".
        stringBuilder.append(" status=").append(status.toString());
        stringBuilder.append(" isSelected=").append(isSelected);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
