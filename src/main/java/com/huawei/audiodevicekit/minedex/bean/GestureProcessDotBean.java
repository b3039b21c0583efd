/*
 * Holds one recorded gesture-process entry: an Integer name and result code, a start time and a
 * duration as longs, and a string property map. The constructor fills all five fields at once, and
 * each setter can change one later. The map is stored by reference in both the constructor and
 * setProperty, so later changes the caller makes to it show through getProperty.
 */
package com.huawei.audiodevicekit.minedex.bean;

import java.util.HashMap;

public class GestureProcessDotBean {
    private long duration;
    private Integer name;
    private HashMap<String,String> property;
    private Integer resultCode;
    private long startTime;

    public GestureProcessDotBean(Integer name,Integer resultCode, long startTime,long duration, HashMap<String,String> property) {
        this.name = name;
        this.resultCode = resultCode;
        this.startTime = startTime;
        this.duration = duration;
        this.property = property;
    }

    public long getDuration() {
        return this.duration;
    }

    public Integer getName() {
        return this.name;
    }

    public HashMap<String,String> getProperty() {
        return this.property;
    }

    public Integer getResultCode() {
        return this.resultCode;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setName(Integer name) {
        this.name = name;
    }

    public void setProperty(HashMap<String,String> property) {
        this.property = property;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
