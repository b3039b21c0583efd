/*
 * Pairs a gesture type string with an int restoration value; both are set and read through plain
 * accessors, defaulting to null and 0.
 */
package com.huawei.audiodevicekit.evnedex.bean;

/**
 * 手势类型封装类
 */
public class GestureRestorationBean {
    private String gestureType; // 手势类型
    private int gestureRestorationValue; // 恢复默认值

    public int getGestureRestorationValue() {
        return gestureRestorationValue;
    }

    public String getGestureType() {
        return gestureType;
    }

    public void setGestureRestorationValue(int gestureRestorationValue) {
        this.gestureRestorationValue = gestureRestorationValue;
    }

    public void setGestureType(String gestureType) {
        this.gestureType = gestureType;
    }
}
