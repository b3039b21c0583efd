/*
 * Collects shared constants for the analytics code: identifiers sent with reports, key names for
 * report fields, operation and download status codes, OTA result codes, and switches such as the
 * user-experience flag. That flag is fixed at false at compile time, so it cannot be turned on
 * while the app runs.
 */
package com.huawei.audiodevicekit.bigdata.config;

/**
 * Every field is a compile-time constant, so the values are inlined into the code that reads them;
 * changing one means rebuilding that code too.
 */
public class ConstantConfig {
    /**
     * 本功能项目中使用到的公共常量数据配置
     */
    public static final String APP_ID = "com.huawei.smarthome";

    public static final String DEVICE_TYPE = "082";

    public static final String AOS = "aos";

    public static final String TRANSPORT_TYPE_UE = "ue";

    public static final String TRANSPORT_TYPE_DFT = "dft";

    public static final String PHONE = "phone";

    public static final String PAD = "pad";

    public static final String HUA_WEI = "Huawei";

    /**
     * DEFAULT_INT_ZERO and PACKET_SEARCH_MODE are both 0, so the two cannot be told apart by value
     * alone.
     */
    public static final int DEFAULT_INT_ZERO = 0;

    public static final int PACKET_SEARCH_MODE = 0;

    public static final int PACKET_SEARCH_MODE_1 = 1;

    public static final String DEVICE_SN_CODE = "device_sn_code";

    /**
     * The operation codes that follow are 1, 2 and 3, all different, so a single int is enough to
     * tell enter, leave and click apart.
     */
    public static final String OP_KEY = "oper_key";

    /**
     * 表示进入
     */
    public static final int OP_ENTER = 1;

    /**
     * 表示离开
     */
    public static final int OP_LEAVE = 2;

    /**
     * 表示点击
     */
    public static final int OP_CLICK = 3;

    /**
     * The text of these key names is all lowercase ("eventid", "param", "happentime"); as key
     * names, their exact spelling and case are part of the value.
     */
    public static final String EVENT_ID = "eventid";

    public static final String PARAM = "param";

    public static final String HAPPEN_TIME = "happentime";

    public static final String FROM_HWMUSIC = "fromHWMusic";

    public static final String FROM_AUDIO_APP = "fromAudioApp";

    public static final String FORM_HEALTH_APP = "formHealthApp";

    /**
     * 设备连接
     */
    public static final String DEVICE_CONNECT = "01432001";

    /**
     * 设备耳机切换
     */
    public static final String EARBUD_SWITCHING = "08301008";

    /**
     * 降噪页面停留
     */
    public static final String PAGE_STAY = "01457001";

    /**
     * 附近页面停留
     */
    public static final String NEARBY_PAGE_STAY = "01457002";

    /**
     * OTA升级ERROR_CODE
     */
    public static final int OTA_UPGRADE_ERROR_CODE = 300000;

    /**
     * OTA升级成功
     */
    public static final int OTA_UPGRADE_SUCCESS = 10000;

    /**
     * OTA升级上报成功静默升级
     */
    public static final int UPDATE_RESULT_SILENT_CODE = 3;

    /**
     * OTA升级上报成功预升级
     */
    public static final int UPDATE_RESULT_PRE_CODE = 2;

    /**
     * 开始下载
     */
    public static final String START_DOWNLOAD = "1";

    /**
     * 下载成功
     */
    public static final String DOWNLOAD_SUCCESS = "2";

    /**
     * 更新成功
     */
    public static final String UPDATE_SUCCESS = "3";

    /**
     * 更新失败
     */
    public static final String UPDATE_FAILED = "4";

    /**
     * 下载失败
     */
    public static final String DOWNLOAD_FAILED = "7";

    /**
     * 时间戳
     */
    public static final String TIME_STAMP = "timestamp";

    /**
     * 产品包名
     */
    public static final String DEVICE_PACKAGE_NAME = "com.huawei.";

    /**
     * 上报地址
     */
    public static final String UPDATE_REPORT_ACTION = "UpdateReport.action";

    /**
     * 分割符
     */
    public static final String COLON_SEPARATOR = ":";

    /**
     * 分割符
     */
    public static final String SEPARATOR = "|";

    /**
     * 是否开启用户体验
     */
    public static final boolean IS_OPEN_USER_EXPERIENCE = false;

    /**
     * 是否加入体验计划
     */
    public static final String IS_JOIN_EXPERIENCE_PROGRAM = "isJoinExperienceProgram";

    /**
     * 盐文件key
     */
    public static final String SALTFILEKEY = "bigDateSalt";

    /**
     * 业务支持
     */
    public static final int BUSINESS_SUPPORT = 0;

    /**
     * 业务维护
     */
    public static final int MAINTENANCE_SUPPORT = 1;
}
