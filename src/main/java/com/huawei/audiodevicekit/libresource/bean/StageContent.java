/*
 * Bean for one stage of text content: an index, primary and secondary text, begin and end times,
 * and placeholder strings. It also acts as a Comparator that orders stages by index.
 */
package com.huawei.audiodevicekit.libresource.bean;

import java.util.Comparator;

/**
 * Any instance can compare two other instances; the fields of the comparing instance play no part.
 */
public class StageContent implements Comparator<StageContent> {
    /**
     * 序号id
     */
    private int stageIndex;
    /**
     * 文案
     */
    private String stagePrimaryText;

    /**
     * 辅文案
     */
    private String stageSecondaryText;

    /**
     * 开始时间
     */
    private Long stageBeginTime;

    /**
     * 结束时间
     */
    private Long stageEndTime;

    /**
     * 占位符
     */
    private String[] placeholder;

    public String[] getPlaceholder() {
        return placeholder;
    }

    /**
     * Begin and end times are boxed Longs, so they read as null until set.
     */
    public Long getStageBeginTime() {
        return stageBeginTime;
    }

    public Long getStageEndTime() {
        return stageEndTime;
    }

    public int getStageIndex() {
        return stageIndex;
    }

    public String getStagePrimaryText() {
        return stagePrimaryText;
    }

    public String getStageSecondaryText() {
        return stageSecondaryText;
    }

    public void setPlaceholder(String[] placeholder) {
        this.placeholder = placeholder;
    }

    public void setStageBeginTime(Long stageBeginTime) {
        this.stageBeginTime = stageBeginTime;
    }

    public void setStageEndTime(Long stageEndTime) {
        this.stageEndTime = stageEndTime;
    }

    public void setStageIndex(int stageIndex) {
        this.stageIndex = stageIndex;
    }

    public void setStagePrimaryText(String stagePrimaryText) {
        this.stagePrimaryText = stagePrimaryText;
    }

    public void setStageSecondaryText(String stageSecondaryText) {
        this.stageSecondaryText = stageSecondaryText;
    }

    @Override
    public int compare(StageContent o1, StageContent o2) {
        // Subtracting indexes gives ascending order: indexes 3 and 1 give 2, so the stage with
        // index 1 sorts first, and equal indexes give 0.
        return o1.getStageIndex() - o2.getStageIndex();
    }
}
