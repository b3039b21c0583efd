/*
 * Describes one stage with optional begin and end times, an index, two text lines and a
 * placeholder array. The same class also serves as a Comparator that orders stages by stageIndex.
 * Any instance, even an empty one, works as the comparator, because compare reads only its two
 * arguments.
 */
package com.huawei.libresource.bean;

import java.util.Comparator;

public class StageContent implements Comparator<StageContent> {

    private String[] placeholder;

    /**
     * Boxed Long, so begin and end can be null. Unboxing an unset value throws
     * NullPointerException.
     */
    private Long stageBeginTime;

    private Long stageEndTime;

    private int stageIndex;

    private String stagePrimaryText;

    private String stageSecondaryText;

    /**
     * Returns the stored array itself, so changes to its elements change this stage.
     */
    public String[] getPlaceholder() {
        return placeholder;
    }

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

    public void setPlaceholder(String[] newPlaceholder) {
        this.placeholder = newPlaceholder;
    }

    public void setStageBeginTime(Long newStageBeginTime) {
        this.stageBeginTime = newStageBeginTime;
    }

    public void setStageEndTime(Long newStageEndTime) {
        this.stageEndTime = newStageEndTime;
    }

    public void setStageIndex(int newStageIndex) {
        this.stageIndex = newStageIndex;
    }

    public void setStagePrimaryText(String newStagePrimaryText) {
        this.stagePrimaryText = newStagePrimaryText;
    }

    public void setStageSecondaryText(String newStageSecondaryText) {
        this.stageSecondaryText = newStageSecondaryText;
    }

    @Override
    public int compare(StageContent stageContentFirst, StageContent stageContentSecond) {
        // Subtracts the indices. For 2 and 5 the result is -3, which puts stage 2 first, and equal
        // indices return 0. The sign is correct while the difference fits in an int, as it does
        // for any pair of non-negative indices.
        return stageContentFirst.getStageIndex() - stageContentSecond.getStageIndex();
    }
}
