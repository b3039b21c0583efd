/*
 * Holds the guide configuration as plain data: a list of guide entries, a list of setting rows and
 * a title for those settings. Getters and setters store and return the same list references, so a
 * caller that edits a returned list edits this object's state. Every field stays null until its
 * setter runs.
 */
package com.huawei.audiodevicekit.jaldenia.bean;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 应用层面的录音引导实体类
 */
public class JaldeNiaGuideConfig {
    private List<RecordGuideInfo> recordGuideList;
    private List<RecordGuideSettingInfo> recordGuideSettingList;
    private String recordGuideSettingTitle;

    public List<RecordGuideInfo> getRecordGuideList() {
        return recordGuideList;
    }

    public List<RecordGuideSettingInfo> getRecordGuideSettingList() {
        return recordGuideSettingList;
    }

    public String getRecordGuideSettingTitle() {
        return recordGuideSettingTitle;
    }

    public void setRecordGuideList(List<RecordGuideInfo> recordGuideList) {
        this.recordGuideList = recordGuideList;
    }

    public void setRecordGuideSettingList(List<RecordGuideSettingInfo> recordGuideSettingList) {
        this.recordGuideSettingList = recordGuideSettingList;
    }

    public void setRecordGuideSettingTitle(String recordGuideSettingTitle) {
        this.recordGuideSettingTitle = recordGuideSettingTitle;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the title between the two lists, not in field order; a null list prints as
        // "null".
        return "JaldeNiaGuideConfig{"
                + "recordGuideList=" + recordGuideList
                + ", recordGuideSettingTitle='" + recordGuideSettingTitle + '\''
                + ", recordGuideSettingList=" + recordGuideSettingList
                + '}';
    }

}
