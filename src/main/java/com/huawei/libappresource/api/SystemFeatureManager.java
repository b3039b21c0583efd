package com.huawei.libappresource.api;

import common.NetworkPolicy;
import contract.ResourceParamSaver;

/**
 * (系统功能管理器)
 */
public class SystemFeatureManager {
    /**
     * Switch of download resource file by apk
     *
     * @param internalConfig CommonResourceAdapter
     * @param isEnableSwitch Whether the resource file download switch is turned on
     */
    public static void updateResourceSwitch(CommonResourceAdapter internalConfig, boolean isEnableSwitch) {
        // Stored codes for AamResourceSwitch: 0 off, 1 for the Wi-Fi policies, 2 for the
        // mobile-data policies, 3 for any other policy. A missing adapter or saver leaves the
        // stored value unchanged.
        if (internalConfig == null) {
            return;
        }
        ResourceParamSaver resourceProvider = internalConfig.getResourceProvider();
        if (resourceProvider == null) {
            return;
        }
        if (!isEnableSwitch) {
            resourceProvider.put("AamResourceSwitch", 0);
            return;
        }
        int result;
        NetworkPolicy downloadPolicy = internalConfig.getDownloadPolicy();
        // getDownloadPolicy must not return null, because a switch on a null enum throws
        // NullPointerException.
        switch (downloadPolicy) {
            case ONLY_WIFI:
            case ONLY_WIFI_AND_ENABLE_ON_DEV_USE:
                result = 1;
                break;
            case ONLY_DATA:
            case ONLY_DATA_AND_ENABLE_ON_DEV_USE:
                result = 2;
                break;
            default:
                result = 3;
                break;
        }
        resourceProvider.put("AamResourceSwitch", result);
    }

    /**
     * Flag for apk control supports device connection
     *
     * @param internalConfig CommonResourceAdapter
     * @param isSupport      Whether to support devices to use the network port
     */
    public static void setDevConnectSupport(CommonResourceAdapter internalConfig, boolean isSupport) {
        // Does nothing when the adapter or saver is missing, so isDevConnectSupported keeps its
        // previous answer.
        if (internalConfig == null) {
            return;
        }
        ResourceParamSaver resourceProvider = internalConfig.getResourceProvider();
        if (resourceProvider == null) {
            return;
        }
        resourceProvider.put("AamSupportDevConnect", isSupport);
    }

    /**
     * Get whether apk has resource switch on
     *
     * @param dependence CommonResourceAdapter
     * @return Resource acquisition switch status
     */
    public static boolean isResourceSwitchOn(CommonResourceAdapter dependence) {
        if (dependence == null) {
            return false;
        }
        ResourceParamSaver resourceProvider = dependence.getResourceProvider();
        if (resourceProvider == null) {
            return false;
        }
        NetworkPolicy downloadPolicy = dependence.getDownloadPolicy();
        int enableSwitch;
        // When nothing is stored, the three plain policies read as on (default 3) and every other
        // policy reads as off (default 0). Any stored value above 0 counts as on.
        switch (downloadPolicy) {
            case ONLY_WIFI:
            case ONLY_DATA:
            case WIFI_OR_DATA:
                enableSwitch = resourceProvider.get("AamResourceSwitch", 3);
                break;
            default:
                enableSwitch = resourceProvider.get("AamResourceSwitch", 0);
                break;
        }
        return enableSwitch > 0;
    }

    /**
     * Does the device support network port connection?
     *
     * @param internalConfig Shared data access interface
     * @return Device connection switch status
     */
    public static boolean isDevConnectSupported(CommonResourceAdapter internalConfig) {
        if (internalConfig == null) {
            return false;
        }
        ResourceParamSaver resourceProvider = internalConfig.getResourceProvider();
        if (resourceProvider == null) {
            return false;
        }
        // Returns false until setDevConnectSupport has stored a value.
        return resourceProvider.get("AamSupportDevConnect", false);
    }
}
