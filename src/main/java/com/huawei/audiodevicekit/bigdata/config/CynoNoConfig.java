/*
 * Holds the event IDs reported from the EQ screens, kept as eight-digit strings so their leading
 * zeros survive, plus four int codes for where an EQ came from. Nothing here runs, so changing a
 * value only changes what callers report.
 */
package com.huawei.audiodevicekit.bigdata.config;

/**
 * EQ调节相关埋点等
 *
 */
public class CynoNoConfig {
    //点击首页“EQ”卡片
    public static final String ENTER_CURRENT_MODE = "07103001";
    //进入自定义页面
    public static final String ENTER_CUSTOM_ACTIVITY = "07103002";
    //离开EQ通用页面
    public static final String LEAVE_CURRENT_MODE = "07203001";
    public static final String LEAVE_CUSTOM_ACTIVITY = "07203002";
    public static final String CLICK_ADD_MODE = "07303001";
    public static final String CLICK_DELETE_MODE = "07303002";
    public static final String CLICK_RESET_MODE = "07303003";
    public static final String CLICK_APPLY_EQ = "07303004";
    public static final String CLICK_SEARCH_TOP_PICKS_EQ = "07303005";
    public static final String CLICK_SHARE_TOP_PICKS_EQ = "07303006";
    public static final String CLICK_ADD_TOP_PICKS_EQ = "07303007";
    public static final String CLICK_ADD_CUSTOM_EQ = "07303008";

    /**
     * Four distinct ints, 0 to 3, separate from the string event IDs above.
     */
    public static final int FROM_OFFICIAL_PRESET = 0;
    public static final int FROM_EXTEND = 1;
    public static final int FROM_TOP_PICKS = 2;
    public static final int FROM_CUSTOM = 3;
}
