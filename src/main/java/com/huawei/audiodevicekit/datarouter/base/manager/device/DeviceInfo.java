/*
 * Read-only view of one headset: its names, identifiers, model and version strings, and an int
 * device type, as DeviceInfoAdapter.getDevice returns it.
 */
package com.huawei.audiodevicekit.datarouter.base.manager.device;

/**
 * What the data router knows of a headset
 */
public interface DeviceInfo {
    String name();

    String alias();

    String mac();

    String sn();

    int deviceType();

    String productId();

    String modelId();

    String modelName();

    String subModelId();

    String emmc();

    String imei();

    String btVersion();

    String softwareVersion();

    String hardwareVersion();

    String openSourceVersion();

    String otaPackageName();
}
