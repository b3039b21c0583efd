/*
 * Translates the name of an activity being opened into the page identifier used for analytics
 * reporting. A fixed table, built once when the class is initialized, pairs activity name
 * fragments with page identifiers, and several fragments share one identifier. getReportName first
 * sends any name containing "WebViewActivity" to a web-view result, then matches the name against
 * the table by substring. Two identifiers come from PageValueConfig instead of literals, and names
 * that match nothing fall back to "sa_home".
 */
package com.huawei.audiodevicekit.bigdata.config;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static constants and one static lookup method, so no instance state exists. The table
 * below is only read (get and keySet) after initialization in the code shown.
 */
public class ActivityConfig {
    /**
     * TAG
     */
    public static final String TAG = "ActivityConfig";

    /**
     * WebViewActivity
     */
    public static final String WEB_VIEW_ACTIVITY = "WebViewActivity";

    /**
     * FaqWebViewActivity
     */
    public static final String FAQ_WEB_VIEW_ACTIVITY = "FaqWebViewActivity";

    /**
     * OtaUpgradeActivity
     */
    public static final String OTA_UPGRADE_ACTIVITY = "OtaUpgradeActivity";

    /**
     * VersionCheckActivity
     */
    public static final String VERSION_CHECK_ACTIVITY = "VersionCheckActivity";

    /**
     * OtaCheckActivity
     */
    public static final String OTA_CHECK_ACTIVITY = "OtaCheckActivity";

    /**
     * HotsQuestionsActivity
     */
    public static final String HOTS_QUESTIONS_ACTIVITY = "HotsQuestionsActivity";

    /**
     * HelpActivity
     */
    public static final String HELP_ACTIVITY = "HelpActivity";

    /**
     * OtaSettingActivity
     */
    public static final String OTA_SETTING_ACTIVITY = "OtaSettingActivity";

    /**
     * MermaidFitLevelActivity
     */
    public static final String MERMAID_FIT_LEVEL_ACTIVITY = "MermaidFitLevelActivity";

    /**
     * OrangeFitLevelActivity
     */
    public static final String ORANGE_FIT_LEVEL_ACTIVITY = "OrangeFitLevelActivity";

    /**
     * DeviceDetailActivity
     */
    public static final String DEVICE_DETAIL_ACTIVITY = "DeviceDetailActivity";

    /**
     * GenesisHomeActivity
     */
    public static final String GENESIS_HOME_ACTIVITY = "GenesisHomeActivity";

    /**
     * DeviceSettingsActivity
     */
    public static final String DEVICE_SETTINGS_ACTIVITY = "DeviceSettingsActivity";

    /**
     * AccessoryDeviceSettingActivity
     */
    public static final String SMART_HOME_DEVICE_SETTINGS_ACTIVITY = "AccessoryDeviceSettingActivity";

    /**
     * DeviceInfoActivity
     */
    public static final String DEVICE_INFO_ACTIVITY = "DeviceInfoActivity";

    /**
     * VersionInfoActivity
     */
    public static final String VERSION_INFO_ACTIVITY = "VersionInfoActivity";

    /**
     * AboutActivity
     */
    public static final String ABOUT_ACTIVITY = "AboutActivity";

    /**
     * BaseAboutActivity
     */
    public static final String BASE_ABOUT_ACTIVITY = "BaseAboutActivity";

    /**
     * ActiveNoiseCancelActivity
     */
    public static final String ACTIVE_NOISE_CANCEL_ACTIVITY = "ActiveNoiseCancelActivity";

    /**
     * TouchSettingActivity
     */
    public static final String TOUCH_SETTING_ACTIVITY = "TouchSettingActivity";

    /**
     * EvneDexActivity
     */
    public static final String TOUCH_SETTINGS_ACTIVITY = "EvneDexActivity";

    /**
     * SolvoRiaActivity
     */
    public static final String WEAR_DETECTION_ACTIVITY = "SolvoRiaActivity";

    /**
     * HdRecordActivity
     */
    public static final String HD_RECORD_ACTIVITY = "HdRecordActivity";

    /**
     * SoundQualityActivity
     */
    public static final String HERO_QUALITY_MODE_ACTIVITY = "SoundQualityActivity";

    /**
     * WapWebViewActivity
     */
    public static final String WAP_WEB_VIEW_ACTIVITY = "WapWebViewActivity";

    /**
     * EvneLixActivity
     */
    public static final String FIND_MY_DEVICE_ACTIVITY = "EvneLixActivity";

    /**
     * NpsActivity
     */
    public static final String NPS_ACTIVITY = "NpsActivity";

    /**
     * AddDeviceActivity
     */
    public static final String ADD_DEVICE_ACTIVITY = "AddDeviceActivity";

    /**
     * CynoRiaSettingActivity
     */
    public static final String DUAL_CONNECT_SETTING_ACTIVITY = "CynoRiaSettingActivity";

    /**
     * PairedDeviceManageActivity
     */
    public static final String PAIRED_DEVICE_MANAGE_ACTIVITY = "PairedDeviceManageActivity";

    /**
     * HearingBaseSettingsActivity
     */
    public static final String HEARING_BASE_SETTINGS_ACTIVITY = "HearingBaseSettingsActivity";

    /**
     * AudioSeriesAppHomeActivity
     */
    public static final String AUDIO_SERIES_APP_HOME_ACTIVITY = "AudioSeriesAppHomeActivity";

    /**
     * MiniPlayerActivity
     */
    public static final String MINI_PLAYER_ACTIVITY = "MiniPlayerActivity";

    /**
     * BrowserMainActivity
     */
    public static final String BROWSER_MAIN_ACTIVITY = "BrowserMainActivity";

    /**
     * AudioSettingActivity
     */
    public static final String AUDIO_SETTING_ACTIVITY = "AudioSettingActivity";

    /**
     * FijiPairNewDeviceActivity
     */
    public static final String PAIR_NEW_ACTIVITY = "FijiPairNewDeviceActivity";

    /**
     * DetailSettingsActivity
     */
    public static final String DETAIL_SETTINGS_ACTIVITY = "DetailSettingsActivity";

    /**
     * ThemeActivity
     */
    public static final String THEME_ACTIVITY = "ThemeActivity";

    /**
     * FactoryResetActivity
     */
    public static final String FACTORY_RESET_ACTIVITY = "FactoryResetActivity";

    /**
     * QuickReminderActivity
     */
    public static final String QUICK_REMINDER_ACTIVITY = "QuickReminderActivity";

    /**
     * MorningGreetingsActivity
     */
    public static final String MORNING_GREETINGS_ACTIVITY = "MorningGreetingsActivity";

    /**
     * ShortAudioActivity
     */
    public static final String SHORT_AUDIO_ACTIVITY = "ShortAudioActivity";

    /**
     * PinchChatActivity
     */
    public static final String PINCH_MAIN_ACTIVITY = "PinchChatActivity";

    /**
     * PinchGuideActivity
     */
    public static final String PINCH_WELCOME_ACTIVITY = "com.huawei.audiodevicekit.pinchchat.ui.activity.PinchGuideActivity";

    /**
     * InterpretationActivity
     */
    public static final String INTERPRETATION_ACTIVITY = "InterpretationActivity";

    /**
     * Face2FaceTranslateActivity
     */
    public static final String FACE_TO_FACE_TRANSLATE_ACTIVITY = "Face2FaceTranslateActivity";

    /**
     * MineDexActivity
     */
    public static final String GESTURE_GUIDANCE_ACTIVITY = "MineDexActivity";

    /**
     * QualityModeActivity
     */
    public static final String ROC_QUALITY_MODE_ACTIVITY = "QualityModeActivity";

    /**
     * KnowledgeViewActivityHeadphonesCleaning
     */
    public static final String KNOWLEDGE_HEADPHONES_CLEANING = "KnowledgeViewActivityHeadphonesCleaning";

    /**
     * KnowledgeViewActivityHealthAlert
     */
    public static final String KNOWLEDGE_HEALTH_ALERT = "KnowledgeViewActivityHealthAlert";

    /**
     * KnowledgeViewActivityEarHudSelectionGuide
     */
    public static final String KNOWLEDGE_EAR_BUD_SELECTION_GUIDE = "KnowledgeViewActivityEarHudSelectionGuide";

    /**
     * roc_setting
     */
    public static final String ROC_SETTING_ACTIVITY = "roc_setting";

    /**
     * SupportedProductsActivity
     */
    public static final String SUPPORTED_PRODUCTS_ACTIVITY = "SupportedProductsActivity";

    /**
     * AudioLaboratoryActivity
     */
    public static final String LABORATORY_ACTIVITY = "AudioLaboratoryActivity";

    /**
     * ConfigurationGuideActivity
     */
    public static final String CONFIGURATION_GUIDE_ACTIVITY = "ConfigurationGuideActivity";

    /**
     * SuperRemindActivity
     */
    public static final String SUPER_REMINDER_ACTIVITY = "SuperRemindActivity";

    /**
     * AddCustomActivity
     */
    public static final String ADD_CUSTOM_ACTIVITY = "AddCustomActivity";

    /**
     * DeviceManagerActivity
     */
    public static final String DEVICE_MANAGER_ACTIVITY = "DeviceManagerActivity";

    /**
     * AudioAppSettingActivity
     */
    public static final String AUDIO_APP_SETTING_ACTIVITY = "AudioAppSettingActivity";

    /**
     * AccountCenterActivity
     */
    public static final String ACCOUNT_CENTER_ACTIVITY = "AccountCenterActivity";

    /**
     * FaqsQuestionsActivity
     */
    public static final String FAQS_QUESTIONS_ACTIVITY = "FaqsQuestionsActivity";

    /**
     * CheckAppUpgradeActivity
     */
    public static final String CHECK_APP_UPGRADE_ACTIVITY = "CheckAppUpgradeActivity";

    /**
     * PopularActivitiesActivity
     */
    public static final String POPULAR_ACTIVITIES_ACTIVITY = "PopularActivitiesActivity";

    /**
     * TranslatorActivity
     */
    public static final String XIAOYI_TRANSLATION_ACTIVITY = "TranslatorActivity";

    /**
     * LightSettingActivity
     */
    public static final String LIGHT_SETTING_ACTIVITY = "LightSettingActivity";

    /**
     * TipsDetailActivity
     */
    public static final String TIPS_DETAIL_ACTIVITY = "TipsDetailActivity";

    /**
     * VoiceAssistantActivity
     */
    public static final String VOICE_ASSISTANT_ACTIVITY = "VoiceAssistantActivity";

    /**
     * Keys are matched with String.contains, so each key acts as a fragment of the activity name
     * rather than an exact name. The double-brace initializer creates an anonymous HashMap
     * subclass whose put calls run once, when ActivityConfig is first initialized, so values
     * computed by calls here are fixed from then on. HashMap gives no iteration order, which
     * matters only when more than one key occurs in the same name.
     */
    private static final Map<String, String> REPORT_POINTS_MAP = new HashMap<String, String>() {{
        // Evaluated once at class initialization; getReportName does not return this stored value
        // for this key but calls getOtaUpdatePage again on each lookup.
        put(OTA_UPGRADE_ACTIVITY, PageValueConfig.getOtaUpdatePage());
        put(VERSION_CHECK_ACTIVITY, "sa_update_current_version");
        put(OTA_CHECK_ACTIVITY, "sa_check");
        put(HOTS_QUESTIONS_ACTIVITY, "sa_help");
        put(HELP_ACTIVITY, "sa_help");
        put(OTA_SETTING_ACTIVITY, "sa_ota_setting");
        // Several keys share one identifier, so different screens report as the same page; here
        // both home activities report "sa_home", the same value used as the fallback.
        put(DEVICE_DETAIL_ACTIVITY, "sa_home");
        put(GENESIS_HOME_ACTIVITY, "sa_home");
        put(DEVICE_SETTINGS_ACTIVITY, "sa_settings");
        put(SMART_HOME_DEVICE_SETTINGS_ACTIVITY, "sa_settings");
        put(DEVICE_INFO_ACTIVITY, "sa_dev_info");
        put(VERSION_INFO_ACTIVITY, "sa_ver_info");
        // A name containing "BaseAboutActivity" also contains "AboutActivity", so it matches both
        // keys; both map to "sa_about", so the unordered scan cannot change the result. A new key
        // that is a fragment of an existing one needs the same value for the same reason.
        put(ABOUT_ACTIVITY, "sa_about");
        put(BASE_ABOUT_ACTIVITY, "sa_about");
        put(ACTIVE_NOISE_CANCEL_ACTIVITY, "sa_noise");
        put(TOUCH_SETTING_ACTIVITY, "sa_shortcuts");
        put(TOUCH_SETTINGS_ACTIVITY, "sa_shortcuts");
        put(WEAR_DETECTION_ACTIVITY, "sa_wear_check");
        put(HD_RECORD_ACTIVITY, "sa_hd_recording");
        put(MERMAID_FIT_LEVEL_ACTIVITY, "sa_fit_detection");
        put(ORANGE_FIT_LEVEL_ACTIVITY, "sa_fit_detection");
        put(HERO_QUALITY_MODE_ACTIVITY, "sa_sound_quality");
        put(FIND_MY_DEVICE_ACTIVITY, "sa_location_find");
        put(WAP_WEB_VIEW_ACTIVITY, "sa_location_find");
        put(DUAL_CONNECT_SETTING_ACTIVITY, "sa_double_connect");
        put(PAIRED_DEVICE_MANAGE_ACTIVITY, "sa_double_connect");
        put(HEARING_BASE_SETTINGS_ACTIVITY, "sa_hearing_optimization");
        put(NPS_ACTIVITY, "sa_survey");
        put(ADD_DEVICE_ACTIVITY, "sa_add_device");
        put(AUDIO_SERIES_APP_HOME_ACTIVITY, "control_center");
        put(MINI_PLAYER_ACTIVITY, "control_center");
        put(BROWSER_MAIN_ACTIVITY, "sa_club_forum");
        put(ROC_QUALITY_MODE_ACTIVITY, "sa_smart_hd");
        put(AUDIO_SETTING_ACTIVITY, "sa_item_page_settings");
        // This key is the lowercase fragment "roc_setting", not a class name, and contains is
        // case-sensitive, so it matches only names holding that exact lowercase text.
        put(ROC_SETTING_ACTIVITY, "sa_item_page_settings");
        put(DETAIL_SETTINGS_ACTIVITY, "sa_item_page_settings");
        put(PAIR_NEW_ACTIVITY, "sa_pairing_new_devices");
        put(FACTORY_RESET_ACTIVITY, "sa_factory_reset");
        put(MORNING_GREETINGS_ACTIVITY, "sa_morning_greeting");
        put(QUICK_REMINDER_ACTIVITY, "sa_quick_reminder");
        put(SUPER_REMINDER_ACTIVITY, "sa_quick_reminder");
        put(SHORT_AUDIO_ACTIVITY, "sa_short_audio");
        put(PINCH_MAIN_ACTIVITY, "sa_pinch_chat");
        put(GESTURE_GUIDANCE_ACTIVITY, "sa_understanding_gestures");
        put(KNOWLEDGE_HEADPHONES_CLEANING, "sa_headphones_cleaning");
        put(KNOWLEDGE_HEALTH_ALERT, "sa_headphones_health");
        put(KNOWLEDGE_EAR_BUD_SELECTION_GUIDE, "sa_ear_bud_selection_guide");
        put(FACE_TO_FACE_TRANSLATE_ACTIVITY, "sa_f2f_translation");
        put(INTERPRETATION_ACTIVITY, "sa_simultaneous_interpretation");
        put(SUPPORTED_PRODUCTS_ACTIVITY, "sa_manually_add");
        put(CONFIGURATION_GUIDE_ACTIVITY, "sa_configuration_wizard");
        put(ADD_CUSTOM_ACTIVITY, "sa_sound_quality_customization");
        put(ACCOUNT_CENTER_ACTIVITY, "sa_mine");
        put(AUDIO_APP_SETTING_ACTIVITY, "sa_mine_settings");
        put(CHECK_APP_UPGRADE_ACTIVITY, "sa_mine_check_app_update");
        put(DEVICE_MANAGER_ACTIVITY, "sa_my_devices");
        put(FAQS_QUESTIONS_ACTIVITY, "sa_faq");
        put(POPULAR_ACTIVITIES_ACTIVITY, "sa_top_events");
        // Like the OTA entry, this value comes from PageValueConfig and is captured once when the
        // map is built; it is not re-read per lookup.
        put(TIPS_DETAIL_ACTIVITY, PageValueConfig.getTipsDetailActivity());
    }};

    /**
     * 获取记录数据需要上报的activity名
     *
     * @param activityName 跳转后的activity名
     * @return 需要上报的activity名
     */
    public static String getReportName(String activityName) {
        // TextUtils.isEmpty covers both null and "", so a missing name reports as the home page
        // instead of failing in the contains calls below.
        if (TextUtils.isEmpty(activityName)) {
            return "sa_home";
        }
        // Checked before the table, so a name containing "WebViewActivity" never reaches the table
        // lookup, whatever else it contains.
        if (activityName.contains("WebViewActivity")) {
            // "FaqWebViewActivity" itself contains "WebViewActivity", so it can only be told apart
            // inside this branch. For that name the result is "sa_view_solution".
            if (activityName.contains(ActivityConfig.FAQ_WEB_VIEW_ACTIVITY)) {
                return "sa_view_solution";
            }
            // Every other web-view name, e.g. plain "WebViewActivity", reports the knowledge id
            // from PageValueConfig, fetched on each call.
            return PageValueConfig.getKnowledgeId();
        }

        // Linear scan over all keys that returns on the first key found inside the name. With
        // HashMap order, which key counts as first does not follow the put order above.
        for (String activity : REPORT_POINTS_MAP.keySet()) {
            if (activityName.contains(activity)) {
                // TextUtils.equals compares by content and tolerates nulls; here it singles out
                // the two OTA keys so their result is read from PageValueConfig at call time
                // instead of from the table. Example: "MyOtaUpgradeActivity" contains
                // OTA_UPGRADE_ACTIVITY and returns getOtaUpdatePage().
                if (TextUtils.equals(activity, ActivityConfig.OTA_UPGRADE_ACTIVITY)
                        || TextUtils.equals(activity, ActivityConfig.VERSION_CHECK_ACTIVITY)) {
                    return PageValueConfig.getOtaUpdatePage();
                }
                // Example: "DeviceInfoActivity" contains the key DeviceInfoActivity and returns
                // "sa_dev_info".
                return REPORT_POINTS_MAP.get(activity);
            }
        }
        // Reached when no key occurs in the name. "ThemeActivity", for example, is declared above
        // but has no table entry, so it reports as home.
        return "sa_home";
    }
}
