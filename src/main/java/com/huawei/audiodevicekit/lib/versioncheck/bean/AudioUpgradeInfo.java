package com.huawei.audiodevicekit.lib.versioncheck.bean;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

/**
 * Upgrade info for an app that the update service did not report: it carries only the package
 * name that the notification opens in the app market.
 */
public class AudioUpgradeInfo extends ApkUpgradeInfo {
}
