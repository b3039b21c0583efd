package com.huawei.audiodevicekit.bigdata.config;

/**
 * The third digit gives the kind of event: 1 enter, 2 leave, 3 click, 4 dialog. Unlike
 * ZendeDexConfig, the detail page's enter and leave IDs do not share an ending: they end in
 * 005 and 006.
 */
public class ThemeConfig {
    //更换主题入口被点击
    public static final String CLICK_THEME_USE_THEME = "01331009";
    //主题版本不对时，点击全量更新按钮
    public static final String CLICK_THEME_DETAIL_PAGE = "01331007";
    //立即更新主题按钮
    public static final String CLICK_THEME_DOWNLOAD_FULL = "01331008";
    //查看耳机应用按钮
    public static final String CLICK_THEME_GOTO_APP = "01331011";
    //更多主题按钮
    public static final String CLICK_THEME_GOTO_MORE = "01331012";
    //设备进入官方推荐页面
    public static final String ENTER_THEME_OFFICIAL_PAGE = "01131003";
    //设备进入更换主题入口页面
    public static final String ENTER_THEME_APP_PAGE = "01131004";
    //设备弹框询问是否切换到该主题
    public static final String NEARBY_THEME_DIALOG = "01431003";
    //主题下载失败提醒弹框提示
    public static final String PASSIVE_THEME_DOWNLOAD_RESULT = "01431010";
    //进入推荐主题中某个主题详情页面
    public static final String ENTER_THEME_OFFICIAL_PAGE_USE_THEME_ID = "01131005";
    //离开推荐主题中某个主题详情页面
    public static final String LEAVE_THEME_OFFICIAL_PAGE_USE_THEME_ID = "01231006";
}
