/*
 * Groups device properties for Gson, which maps them to snake_case keys. Each property is a
 * PropertyValueBean that carries a value and its time.
 */
package com.huawei.audiodevicekit.thirdpartyreporting.mqtt.bean;

import com.google.gson.annotations.SerializedName;

public class PropertyBean {
    /**
     * Gson reads and writes this field under the key device_sn, not the Java field name. The three
     * battery fields below follow the same rule.
     */
    @SerializedName("device_sn")
    private PropertyValueBean<String> deviceSn;

    /**
     * The Number type lets either integer or floating-point battery values be stored.
     */
    @SerializedName("left_battery")
    private PropertyValueBean<Number> leftBattery;

    @SerializedName("right_battery")
    private PropertyValueBean<Number> rightBattery;

    @SerializedName("box_battery")
    private PropertyValueBean<Number> boxBattery;

    /**
     * This field has no SerializedName, so Gson uses the field name status as its key.
     */
    private PropertyValueBean<Boolean> status;

    public PropertyValueBean<Number> getBoxBattery() {
        return boxBattery;
    }

    public PropertyValueBean<String> getDeviceSn() {
        return deviceSn;
    }

    public PropertyValueBean<Number> getLeftBattery() {
        return leftBattery;
    }

    public PropertyValueBean<Number> getRightBattery() {
        return rightBattery;
    }

    public PropertyValueBean<Boolean> getStatus() {
        return status;
    }

    public void setBoxBattery(PropertyValueBean<Number> boxBattery) {
        this.boxBattery = boxBattery;
    }

    public void setDeviceSn(PropertyValueBean<String> deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setLeftBattery(PropertyValueBean<Number> leftBattery) {
        this.leftBattery = leftBattery;
    }

    public void setRightBattery(PropertyValueBean<Number> rightBattery) {
        this.rightBattery = rightBattery;
    }

    public void setStatus(PropertyValueBean<Boolean> status) {
        this.status = status;
    }
}
