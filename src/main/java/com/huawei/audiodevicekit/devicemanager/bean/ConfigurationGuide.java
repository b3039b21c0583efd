package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * Configuration guide of a product, from its config.
 */
public class ConfigurationGuide {
}
