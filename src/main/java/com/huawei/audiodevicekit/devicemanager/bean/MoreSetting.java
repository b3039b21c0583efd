package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * More-settings options of a product, from its config.
 */
public class MoreSetting {
}
