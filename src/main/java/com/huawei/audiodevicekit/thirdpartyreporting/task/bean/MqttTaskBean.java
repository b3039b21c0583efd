/*
 * Holds one remote-device reporting job: the device MAC and serial number, its MqttTask, and a
 * BatteryPercent snapshot. Setters store the given references as they are, with no checks.
 */
package com.huawei.audiodevicekit.thirdpartyreporting.task.bean;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;

import mqtt.MqttTask;

/**
 * 远端设备上报任务
 */
public class MqttTaskBean {
    private BatteryPercent batteryPercent;
    private String deviceMac;
    private String deviceSn;
    private MqttTask mqttTask;

    public MqttTaskBean() {
        // Starts with placeholder battery data (three -1 levels, three 0 charging states, minimum
        // -1), so getBatteryPercent is non-null until setBatteryPercent passes null.
        batteryPercent = new BatteryPercent();
        batteryPercent.setArrayBattery(new int[]{-1, -1, -1});
        batteryPercent.setChargingState(new int[]{0, 0, 0});
        batteryPercent.setMinBattery(-1);
    }

    public BatteryPercent getBatteryPercent() {
        return batteryPercent;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public MqttTask getMqttTask() {
        return mqttTask;
    }

    public void setBatteryPercent(BatteryPercent percent) {
        batteryPercent = percent;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setMqttTask(MqttTask mTask) {
        mqttTask = mTask;
    }
}
