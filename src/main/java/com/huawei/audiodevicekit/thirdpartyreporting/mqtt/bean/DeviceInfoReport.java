package com.huawei.audiodevicekit.thirdpartyreporting.mqtt.bean;

/**
 * Device information that an MQTT event (EventBean) carries. The first commit names the type
 * only; no code fills or reads it.
 */
public class DeviceInfoReport {
}
