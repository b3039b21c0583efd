package com.huawei.audiodevicekit.notification.constant;

/**
 * Constant
 */
public class NotifyConstants {
    /**
     * BASE_NOTIFICATION_CHANNEL_ID
     */
    public static final String BASE_NOTIFICATION_CHANNEL_ID = "BASE_NOTIFICATION_CHANNEL_ID";

    /**
     * notification id key
     */
    public static final String NOTIFICATION_ID_KEY = "notification_id";

    /**
     * ota_check_notification_id
     */
    public static final int OTA_CHECK_NOTIFICATION_ID = 7001;

    /**
     * dola_notification_id
     */
    public static final int DOLA_NOTIFICATION_ID = 8001;

    /**
     * keep_alive_notification_id
     */
    public static final int KEEP_ALIVE_NOTIFICATION_ID = 3001;

    /**
     * sub request code for delete intent
     */
    public static final int SUB_REQUEST_CODE_DELETE_INTENT = 10000;

    /**
     * current display item
     */
    public static final String CURRENT_ITEM = "current_item";

    /**
     * FRAGMENT_DISCOVER
     */
    public static final int FRAGMENT_DISCOVER = 2;

    /**
     * 默认的角标数字
     */
    public static final int DEFAULT_BADGE_NUM = 1;

    /**
     * 修改角标的key
     */
    public static final String BADGE_NUMBER_KEY = "badgenumber";

    /**
     * 角标id数据变化的aciton
     */
    public static final String CHANGE_BADGE_ACTION = "change_badge";

    /**
     * funtouch角标变化的action
     */
    public static final String FUN_TOUCH_CONTENT_ACTION =
            "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM";

    /**
     * funtouch类名
     */
    public static final String MAIN_CLASS_KEY = "class";

    /**
     * funtouch包名
     */
    public static final String PACKAGE_KEY = "package";

    /**
     * vivo启动的类名
     */
    public static final String MAIN_CLASS_NAME_KEY = "className";

    /**
     * vivo包名
     */
    public static final String PACKAGE_NAME_KEY = "packageName";

    /**
     * SP Key BADGE DATA
     */
    public static final String SP_KEY_BADGE_DATA = "feature_notification_badge_date";

    /**
     * huawei通知栏角标的Uri
     */
    public static final String HUAWEI_CONTENT_URI =
            "content://com.huawei.android.launcher.settings/" + "badge/";

    /**
     * hihonor通知栏角标的Uri
     */
    public static final String HONOR_CONTENT_URI =
            "content://com.hihonor.android.launcher.settings/badge/";

    /**
     * vivo通知栏角标的Uri
     */
    public static final String VIVO_CONTENT_URI = "content://com.vivo.abe.provider.launcher.notification.num";

    /**
     * vivo通知栏角标
     */
    public static final String VIVO_NOTIFICATION_NUM = "notificationNum";
}
