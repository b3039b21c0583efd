package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * A deep-link item of a product config.
 */
public class DpLinkBean {
}
