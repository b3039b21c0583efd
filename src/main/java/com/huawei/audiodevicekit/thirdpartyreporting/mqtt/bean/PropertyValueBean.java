/*
 * Holds one property reading as a typed value and a time string. Both are set at construction and
 * can be changed through setters.
 */
package com.huawei.audiodevicekit.thirdpartyreporting.mqtt.bean;

public class PropertyValueBean<T> {
    private T value;

    /**
     * The time is stored exactly as given, and no format is checked here.
     */
    private String time;

    public PropertyValueBean(T value, String time) {
        this.value = value;
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public T getValue() {
        return value;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
