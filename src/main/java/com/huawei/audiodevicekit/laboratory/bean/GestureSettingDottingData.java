/*
 * Holds a gesture setting string and an int value through setters only; the class declares no
 * getters to read them back.
 */
package com.huawei.audiodevicekit.laboratory.bean;

public class GestureSettingDottingData {

    /**
     * 指定功能
     */
    private int value;

    /**
     * 已开启手势指定功能
     */
    private String gestureSetting;

    public void setGestureSetting(String gestureSetting) {
        this.gestureSetting = gestureSetting;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
