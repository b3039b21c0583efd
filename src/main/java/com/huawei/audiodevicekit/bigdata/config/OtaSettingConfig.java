package com.huawei.audiodevicekit.bigdata.config;

/**
 * ota setting key config
 */
public class OtaSettingConfig {
    /**
     * when enter ota setting automatic update switch open
     */
    public static final String ENTER_AUTOMATIC_UPDATES_ON = "11102001";

    /**
     * when enter ota setting automatic update switch close
     */
    public static final String ENTER_AUTOMATIC_UPDATES_OFF = "11102002";

    /**
     * when leave ota setting leave automatic update switch open
     */
    public static final String LEAVE_AUTOMATIC_UPDATES_ON = "11202001";

    /**
     * when leave ota setting leave  automatic update switch close
     */
    public static final String LEAVE_AUTOMATIC_UPDATES_OFF = "11202002";

    /**
     * start ota silent from activity start
     */
    public static final String START_OTA_SILENT_FROM_ACTIVITY_START = "1";

    /**
     * start ota silent from keep alive
     */
    public static final String START_OTA_SILENT_FROM_KEEP_ALIVE = "0";

    /**
     * enter ota setting
     */
    public static final String ENTER_OTA_CHECK_ACTIVITY_KEY = "01164003";

    /**
     * start ota silent from
     */
    public static final String START_OTA_SILENT_FROM_KEY = "01464004";
}
