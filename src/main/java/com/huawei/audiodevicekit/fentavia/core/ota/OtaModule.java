package com.huawei.audiodevicekit.fentavia.core.ota;

/**
 * The type Ota module.
 *
 */
public interface OtaModule {
    /**
     * The interface Activity.
     */
    interface Activity {

        /**
         * The constant OTA_CHECK.
         */
        String OTA_CHECK = "/ota/service/OtaCheckActivity";

        /**
         * The constant OTA_UPGRADE.
         */
        String OTA_UPGRADE = "/ota/service/OtaUpgradeActivity";

        /**
         * The constant OTA_SETTING.
         */
        String OTA_SETTING = "/ota/service/OtaSettingActivity";

        /**
         * The constant HOTA_NOTIFICATION.
         */
        String HOTA_NOTIFICATION = "/ota/service/HotaNotificationActivity";
    }

    /**
     * The interface Service.
     */
    interface Service {
        /**
         * The constant MAIN.
         */
        String MAIN = "/ota/service/OTAServiceApi";
    }
}
