/*
 * Two string event keys for the permission guide: reading the screen and going to settings.
 */
package com.huawei.audiodevicekit.bigdata.config;

/**
 * permission guide config
 */
public class PermissionGuideConfig {
    public static final String PERMISSION_GUIDE_READ_ACTIVITY_KEY = "01164005";
    public static final String PERMISSION_GUIDE_ACTIVITY_GO_TO_SETTINGS_KEY = "01364006";
}
