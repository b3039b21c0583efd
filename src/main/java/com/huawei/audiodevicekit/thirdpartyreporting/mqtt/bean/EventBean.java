/*
 * Wraps a DeviceInfoReport as the single field of an event body.
 */
package com.huawei.audiodevicekit.thirdpartyreporting.mqtt.bean;

public class EventBean {
    private DeviceInfoReport deviceInfoReport;

    public EventBean(DeviceInfoReport deviceInfoReport) {
        this.deviceInfoReport = deviceInfoReport;
    }
}
