/*
 * Holds string identifiers for app pages and page actions as public constants, plus three private
 * static values that are read and replaced through getter and setter pairs. The constants are
 * compile-time literals, so code that uses them gets the text inlined. The three fields are shared
 * across the whole process: each getter returns whatever its setter last stored, or the initial
 * literal if no setter has run.
 */
package com.huawei.audiodevicekit.bigdata.config;

public class PageValueConfig {

    // 待添加配对设备时，点击“停止配对”按钮
    public static final String PAIR_NEW_DEVICE_STOP = "sa_pairing_new_devices";

    // 清出恢复设置时，点击“停止恢复出厂”按钮
    public static final String FACTORY_RESET_STOP = "sa_factory_reset";

    /**
     * No two constants in this class share a value, so each text maps back to exactly one name;
     * keep that true when adding one.
     */
    public static final String MUSIC_SA_NPS = "sa_nps";
    public static final String MUSIC_CONTROL_CENTER = "control_center";

    //设置页
    public static final String MUSIC_WEAR_DETECTION = "sa_wear_check";
    public static final String MUSIC_SA_FIT_DETECTION = "sa_fit_detection";
    public static final String MUSIC_SA_SMART_HD = "sa_smart_hd";
    public static final String MUSIC_HD_RECORDING = "sa_hd_recording";
    public static final String MUSIC_SA_DOUBLE_CONNECT = "sa_double_connect";
    public static final String MUSIC_SA_SHORT_AUDIO = "sa_short_audio";
    public static final String MUSIC_SA_NOISE = "sa_noise";
    public static final String MUSIC_SA_HEADPHONES_CLEANING = "sa_headphones_cleaning";
    public static final String MUSIC_SA_HEADPHONES_HEALTH = "sa_headphones_health";
    public static final String MUSIC_SA_DEV_INFO = "sa_dev_info";
    public static final String MUSIC_SA_QUICK_REMINDER = "sa_quick_reminder";
    public static final String MUSIC_SA_MORNING_GREETING = "sa_morning_greeting";

    public static final String MUSIC_SA_SURVEY = "sa_survey";

    //关于页
    public static final String MUSIC_SA_ABOUT = "sa_about";
    public static final String MUSIC_SA_ABOUT_DEVICES = "sa_about_devices";
    public static final String MUSIC_SA_ABOUT_DEVICES_MORE = "sa_about_devices_more";
    public static final String MUSIC_SA_VER_INFO = "sa_ver_info";
    public static final String MUSIC_SA_OTA_SETTING = "sa_ota_setting";

    /**
     * These three share the sa_update prefix; the current-version constant's value includes
     * "update" even though its name does not.
     */
    public static final String MUSIC_SA_UPDATE = "sa_update";
    public static final String MUSIC_SA_UPDATE_NEW_VERSION = "sa_update_new_version";
    public static final String MUSIC_SA_CURRENT_VERSION = "sa_update_current_version";

    public static final String MUSIC_SA_HOME = "sa_home";
    public static final String MUSIC_SA_ADD_DEVICE = "sa_add_device";
    public static final String MUSIC_SA_SETTINGS = "sa_settings";
    public static final String MUSIC_SA_UNDERSTANDING_GESTURES = "sa_understanding_gestures";
    public static final String MUSIC_SA_CHECK = "sa_check";

    public static final String MUSIC_SA_HEARING_OPTIMIZATION = "sa_hearing_optimization";
    /**
     * The value sa_sound_quality is distinct from the sound quality customization identifier
     * further down, although the two texts begin the same way.
     */
    public static final String MUSIC_QUALITY_MODE = "sa_sound_quality";
    public static final String MUSIC_SA_LOCATION_FIND = "sa_location_find";
    public static final String MUSIC_SA_SHORTCUTS = "sa_shortcuts";
    public static final String MUSIC_SA_HELP = "sa_help";
    public static final String MUSIC_SA_CLUB_FORUM = "sa_club_forum";

    public static final String MUSIC_SA_SIMULTANEOUS_INTERPRETATION = "sa_simultaneous_interpretation";

    //小卡片设置
    public static final String MUSIC_SA_CARD_SETTINGS = "sa_item_page_settings";
    public static final String MUSIC_SA_PINCH_CHAT = "sa_pinch_chat";
    public static final String MUSIC_SA_F2F_TRANSLATION = "sa_f2f_translation";

    public static final String SA_CONFIGURATION_WIZARD = "sa_configuration_wizard";

    public static final String SA_ROUTINE_MAINTENANCE = "sa_routine_maintenance";
    // top 事件界面
    public static final String SA_TOP_EVENTS = "sa_top_events";

    // 耳样式选择助手
    public static final String SA_EAR_BUD_SELECTION_GUIDE = "sa_ear_bud_selection_guide";

    // faq FAQ界面
    public static final String SA_FAQ = "sa_faq";

    // 我的
    public static final String SA_MINE = "sa_mine";
    public static final String SA_MINE_SETTINGS = "sa_mine_settings";
    public static final String SA_MINE_CHECK_APP_UPDATE = "sa_mine_check_app_update";

    public static final String SA_SOUND_QUALITY_CUSTOMIZATION = "sa_sound_quality_customization";
    public static final String SA_MANUALLY_ADD = "sa_manually_add";

    //sa_troubleshooting
    public static final String SA_TROUBLESHOOTING = "sa_troubleshooting";
    public static final String SA_VIEW_SOLUTION = "sa_view_solution";

    // 我的设备
    public static final String SA_MY_DEVICES = "sa_my_devices";

    // 操作指南
    public static final String SA_OPERATION_GUIDE = "sa_operation_guide";

    // 功能说明
    public static final String SA_FUNCTION_DESCRIPTION = "sa_function_description";

    /**
     * Starts as the literal text knowledgeId, which is the field's own name rather than an sa_
     * style identifier; setKnowledgeId replaces it for every later caller.
     */
    private static String knowledgeId = "knowledgeId";

    /**
     * Works even though the field is declared further down, because static initializers run when
     * the class is initialised, before any static method can be called.
     */
    public static String getTipsDetailActivity() {
        return tipsDetailActivity;
    }

    /**
     * Stores any string with no check, null included, and every later getTipsDetailActivity call
     * sees that value.
     */
    public static void setTipsDetailActivity(String tipsDetailActivity) {
        PageValueConfig.tipsDetailActivity = tipsDetailActivity;
    }

    /**
     * Its initial text is the same as SA_OPERATION_GUIDE, so the getter returns the operation
     * guide identifier until a setter runs.
     */
    private static String tipsDetailActivity = "sa_operation_guide";
    //固件升级入口页面
    private static String otaUpdatePage = "sa_update";

    public static String getKnowledgeId() {
        return knowledgeId;
    }

    public static void setKnowledgeId(String knowledgeId) {
        PageValueConfig.knowledgeId = knowledgeId;
    }

    /**
     * Returns sa_update, the same text as MUSIC_SA_UPDATE, until setOtaUpdatePage stores something
     * else.
     */
    public static String getOtaUpdatePage() {
        return otaUpdatePage;
    }

    /**
     * Replaces the value for all callers, and nothing in this class restores the sa_update default
     * afterwards.
     */
    public static void setOtaUpdatePage(String otaUpdatePage) {
        PageValueConfig.otaUpdatePage = otaUpdatePage;
    }
}
