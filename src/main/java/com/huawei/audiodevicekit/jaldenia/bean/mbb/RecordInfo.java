/*
 * Mutable description of one earbud recording event: its start or stop state, left or right side,
 * record type, duration, file name and numeric record mode. The defaults are STOP, LEFT, UNKNOWN,
 * 0, an empty string and 0. This means a fresh object describes a stopped left-side recording of
 * unknown type until setters overwrite it. The setters accept any value, including null, without
 * checks.
 */
package com.huawei.audiodevicekit.jaldenia.bean.mbb;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.jaldenia.constant.EarbudsRecordState;
import com.huawei.audiodevicekit.jaldenia.constant.EarbudsSide;
import com.huawei.audiodevicekit.jaldenia.constant.RecordType;

/**
 * 录音状态信息
 */
public class RecordInfo {

    /**
     * 录音动作：开始、结束
     */
    private EarbudsRecordState state = EarbudsRecordState.STOP;

    /**
     * 左耳或右耳
     */
    private EarbudsSide side = EarbudsSide.LEFT;

    /**
     * 录音类型
     */
    private RecordType type = RecordType.UNKNOWN;
    /**
     * 录音时长
     */
    private int duration = 0;
    /**
     * 文件名
     */
    private String fileName = "";
    /**
     * 录音样式
     */
    private int recordMode = 0;

    /**
     * Zero both before any recording data is set and for a genuinely zero-length recording; the
     * value alone does not tell them apart.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Returns an empty string, not null, unless setFileName was called with null.
     */
    public String getFileName() {
        return fileName;
    }

    public int getRecordMode() {
        return recordMode;
    }

    public EarbudsSide getSide() {
        return side;
    }

    public EarbudsRecordState getState() {
        return state;
    }

    public RecordType getType() {
        return type;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setRecordMode(int recordMode) {
        this.recordMode = recordMode;
    }

    /**
     * No null check; a null side replaces the LEFT default, and toString prints "null".
     */
    public void setSide(EarbudsSide side) {
        this.side = side;
    }

    public void setState(EarbudsRecordState state) {
        this.state = state;
    }

    public void setType(RecordType type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the enum constants by their toString, and fileName without quotes, so an empty
        // name shows as "fileName=,".
        return "RecordInfo{"
            + "state="
            + state
            + ", side="
            + side
            + ", type="
            + type
            + ", duration="
            + duration
            + ", fileName="
            + fileName
            + ", recordMode="
            + recordMode
            + '}';
    }
}
