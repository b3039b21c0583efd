/*
 * Holds one reporting event: a start time, an int event name, a result code, the duration of the
 * test screen, and a String-to-Integer property map. There is no logic here; unset fields stay at
 * 0, and property stays null.
 */
package com.huawei.audiodevicekit.velrevia.model;

import java.util.HashMap;

/**
 * 耳机伸缩入耳检测打点数据
 *
 */
public class ZallavioDetectionDottingBean {
    /**
     * 开始打点时间
     */
    private long startTime;

    /**
     * 事件名
     */
    private int name;

    /**
     * 结果码
     */
    private int resultCode;

    /**
     * 测试界面持续时间
     */
    private long duration;

    /**
     * 属性列表
     */
    private HashMap<String, Integer> property;

    public long getDuration() {
        return duration;
    }

    public int getName() {
        return name;
    }

    /**
     * Null until setProperty is called; returns the stored map, not a copy.
     */
    public HashMap<String, Integer> getProperty() {
        return property;
    }

    public int getResultCode() {
        return resultCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setName(int name) {
        this.name = name;
    }

    /**
     * Keeps the caller's HashMap reference, so later changes to that map are seen here.
     */
    public void setProperty(HashMap<String, Integer> property) {
        this.property = property;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
