/*
 * Six boolean flags, one for each item a sports broadcast can announce (heart rate, pace,
 * duration, speed, distance, calorie). Each is false by default and set through its own setter;
 * there are no getters.
 */
package com.huawei.audiodevicekit.laboratory.bean;

public class SportsBroadcastContentDottingData {

    /**
     * 选中播报：是否选择心率
     */
    private boolean isSelHeartRate;

    /**
     * 选中播报：是否选择配速
     */
    private boolean isSelPace;

    /**
     * 选中播报：是否选择时长
     */
    private boolean isSelDuration;

    /**
     * 选中播报：是否选择速度
     */
    private boolean isSelSpeed;

    /**
     * 选中播报：是否选择距离
     */
    private boolean isSelDistance;

    /**
     * 选中播报：是否选择卡路里
     */
    private boolean isSelCalorie;

    /**
     * Setter names drop the "is" prefix of their fields, e.g. setSelCalorie writes isSelCalorie.
     */
    public void setSelCalorie(boolean selCalorie) {
        this.isSelCalorie = selCalorie;
    }

    public void setSelDistance(boolean selDistance) {
        this.isSelDistance = selDistance;
    }

    public void setSelDuration(boolean selDuration) {
        this.isSelDuration = selDuration;
    }

    public void setSelSpeed(boolean selSpeed) {
        this.isSelSpeed = selSpeed;
    }

    public void setSelPace(boolean selPace) {
        this.isSelPace = selPace;
    }

    public void setSelHeartRate(boolean selHeartRate) {
        this.isSelHeartRate = selHeartRate;
    }
}
