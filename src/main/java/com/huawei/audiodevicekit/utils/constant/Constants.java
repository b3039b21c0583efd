/*
 * Collects the app's shared literal values in one place. These are string keys for intent extras,
 * stored preferences, page and feature tags, asset file names and URL path fragments, plus int
 * codes for device states, request codes and view types. Many of them are grouped into nested
 * classes by feature. No logic runs here and no value changes; callers read the fields directly.
 * Every String and primitive field is a compile-time constant, which Java copies into each class
 * that reads it, so an edited value reaches those callers only after they are recompiled. The only
 * other members are the list in SyvaRoIndex and the two int arrays in DoryMarlin, built once when
 * their nested class loads.
 */
package com.huawei.audiodevicekit.utils.constant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Constants
 */
public class Constants {
    /**
     * kit type
     */
    public static final String SDK_NAME = "HwMusic";

    /**
     * AudioGenesis PACKAGE NAME
     */
    public static final String AUDIO_GENESIS_PACKAGE_NAME = "com.huawei.audiogenesis";

    /**
     * audio manager PACKAGE NAME
     */
    public static final String AUDIO_MANAGER_PACKAGE_NAME = "com.huawei.audioaccessorymanager";

    /**
     * default app id
     */
    public static final String DEFAULT_APP_ID = "AudioAccessoryManager";

    /**
     * DEVICENAME
     */
    public static final String DEVICENAME = "device_name";

    /**
     * DEVICEID
     */
    public static final String DEVICEID = "device_id";

    /**
     * MODELID
     */
    public static final String MODELID = "model_id";

    /**
     * NUMBER
     */
    public static final String DEVICE_NUMBER = "device_num";

    /**
     * PRODUCTID
     */
    public static final String PRODUCTID = "product_id";

    /**
     * DEVICE_BTMAC
     */
    public static final String DEVICE_BTMAC = "device_bt_mac";

    /**
     * DEVICEMAC
     */
    public static final String DEVICEMAC = "device_mac";

    /**
     * DEVICE_SN
     */
    public static final String DEVICESN = "device_sn";

    /**
     * DEVICE
     */
    public static final String DEVICE = "device";

    /**
     * FIRMWARE
     */
    public static final String FIRMWARE = "firmware";

    /**
     * DEVICE_VERSION
     */
    public static final String DEVICE_VERSION = "device_version";

    /**
     * DEVICE_SOFTVERSION
     */
    public static final String DEVICE_SOFTVERSION = "device_soft_version";

    /**
     * DEVICE_SOFTWARE_VERSION
     */
    public static final String DEVICE_SOFTWARE_VERSION = "device_software_version";

    /**
     * MODEL
     */
    public static final String MODEL = "model";

    /**
     * DEVICE_MODEL
     */
    public static final String DEVICE_MODEL = "device_model";

    /**
     * DEVICE_SUBMODEL
     */
    public static final String DEVICE_SUBMODEL = "device_sub_model";

    /**
     * TAG_HEADSET_HEALTH_ALERT
     */
    public static final String TAG_HEADSET_HEALTH_ALERT = "headset_health_alert";

    /**
     * TAG_EQMODE
     */
    public static final String TAG_EQMODE = "eqmode";

    /**
     * TAG_QUELITYMODE
     */
    public static final String TAG_QUELITYMODE = "qualitymode";

    /**
     * TAG_DROP_DETECTION
     */
    public static final String TAG_DROP_DETECTION = "drop_detection";

    /**
     * TAG_SMART_RECORD
     */
    public static final String TAG_SMART_RECORD = "smart_record";

    /**
     * TAG_ADAPTIVE_AUDIO
     */
    public static final String TAG_ADAPTIVE_AUDIO = "adaptive_audio";

    /**
     * TAG_FM
     */
    public static final String TAG_FM = "fm";

    /**
     * TAG_WEAR_DETECTION
     */
    public static final String TAG_WEAR_DETECTION = "wear_detection";

    /**
     * TAG_MUSIC_RECONIZE
     */
    public static final String TAG_MUSIC_RECONIZE = "music_reconize";

    /**
     * TAG_NOICE_CONTROL
     */
    public static final String TAG_NOICE_CONTROL = "noice_control";

    /**
     * TAG_OLD_NOICE_CONTROL
     */
    public static final String TAG_OLD_NOICE_CONTROL = "old_noice_control";

    /**
     * TAG_ACTICE_NOISE_CANCEL
     */
    public static final String TAG_ACTICE_NOISE_CANCEL = "active_noise_cancel";

    /**
     * TAG_QUICK_REMINDER
     */
    public static final String TAG_QUICK_REMINDER = "quick_reminder";

    /**
     * TAG_HEARING
     */
    public static final String TAG_HEARING = "hearing";

    /**
     * TAG_SyNC Volume
     */
    public static final String TAG_SYNC_VOLUME = "sync_volume";
    /**
     * SUB_MODEL_ID
     */
    public static final String SUB_MODEL_ID = "sub_model_id";

    /**
     * extra page name
     */
    public static final String PAGE_NAME = "page_name";

    /**
     * Extra type
     */
    public static final String EXTRA_TYPE = "type";

    /**
     * TAG_TOUCHSETTING
     */
    public static final String TAG_TOUCHSETTING = "evnedex";

    /**
     * TAG_SHORT_AUDIO
     */
    public static final String TAG_SHORT_AUDIO = "short_audio";

    /**
     * TAG_DEVICE_SETTING
     */
    public static final String TAG_DEVICE_SETTING = "device_setting";

    /**
     * TAG_PAIR
     */
    public static final String TAG_PAIR = "pare_new_device";

    /**
     * BLOCK_TAG_SMART_LISTEN
     */
    public static final String BLOCK_TAG_SMART_LISTEN = "smart_listen";

    /**
     * TAG_VOICE_ASSISTANT
     */
    public static final String TAG_VOICE_ASSISTANT = "voice_assistant";

    /**
     * TAG_ABOUT
     */
    public static final String TAG_ABOUT = "about";

    /**
     * Holds the same text, "about", as TAG_ABOUT, so any code comparing tag strings with equals
     * cannot tell the two names apart; editing one value without the other makes them diverge.
     */
    public static final String BLOCK_TAG_ABOUT = "about";
    /**
     * TAG_THEME
     */
    public static final String TAG_THEME = "theme";

    /**
     * TAG_SETTING
     */
    public static final String TAG_SETTING = "setting";

    /**
     * TAG_BIG_VOLUME_NEW
     */
    public static final String TAG_BIG_VOLUME_NEW = "big_volume_new";

    /**
     * TAG_BIG_VOLUME
     */
    public static final String TAG_BIG_VOLUME = "big_volume";

    /**
     * TAG_SET_NOISE_CANCEL
     */
    public static final String TAG_SET_NOISE_CANCEL = "set_noise_cancel";

    /**
     * TAG_PROMPT_LANGUAGE
     */
    public static final String TAG_PROMPT_LANGUAGE = "prompt_language";

    /*
     * TAG_PROMPT_TONE
     */
    public static final String TAG_PROMPT_TONE = "prompt_tone";

    /**
     * TAG_DORY_MARLIN
     */
    public static final String TAG_DORY_MARLIN = "dory_marlin";

    /**
     * TAG_CLUB
     */
    public static final String TAG_CLUB = "club";

    /**
     * TAG_HELP
     */
    public static final String TAG_HELP = "help";

    /**
     * TAG_UPDATE
     */
    public static final String TAG_UPDATE = "update";

    /**
     * HEAD_CONTROL
     */
    public static final String HEAD_CONTROL = "pelvirex";

    /**
     * TAG_TRANSLATION
     */
    public static final String TAG_RANSLATION = "translation";

    /**
     * SHORT_AUDIO
     */
    public static final String SHORT_AUDIO = "short_audio";

    /**
     * TAG_SERVICE_CARD
     */
    public static final String TAG_SERVICE_CARD = "service_card";

    /**
     * TAG_SHOW_BANNER_CARD
     */
    public static final String TAG_SHOW_BANNER_CARD = "banner_card";

    /**
     * TAG_MUSIC_CLOUD_DEVICE
     */
    public static final String TAG_MUSIC_CLOUD_DEVICE = "cloud_device";

    /**
     * TAG_RESET
     */
    public static final String TAG_RESET = "factory_reset";

    /**
     * TAG_SHOW_AUDIO_CONNECT_CENTER
     */
    public static final String TAG_SHOW_AUDIO_CONNECT_CENTER = "audio_connect_center";

    /**
     * TAG_DELETE_DEVICE
     */
    public static final String TAG_DELETE_DEVICE = "delete_device";

    /**
     * TAG_IS_HIDE_AUDIO_SWITCH
     */
    public static final String TAG_IS_HIDE_AUDIO_SWITCH = "is_hide_audio_switch";

    /**
     * VOICE_ASSISTANT
     */
    public static final String VOICE_ASSISTANT = "fiji_touch_settings_wake_voice_assistant";

    /**
     * BLOCK_TAG_MORE
     */
    public static final String BLOCK_TAG_MORE = "more";

    /**
     * TAG_DUAL_CONNECT
     */
    public static final String TAG_DUAL_CONNECT = "dual_connect";

    /**
     * TAG_PSI_DATA
     */
    public static final String TAG_PSI_DATA = "psi_data";

    /**
     * TAG_BIG_DATA
     */
    public static final String TAG_BIG_DATA = "big_data";

    /**
     * TAG_LENS_OR_HEADSET
     */
    public static final String TAG_LENS_OR_HEADSET = "lens_or_headset";

    /**
     * Extra rusource title
     */
    public static final String EXTRA_RESOURCETITLE = "resourceTitle";

    /**
     * Extra knowledge ID
     */
    public static final String EXTRA_KNOWLEDGEID = "knowledgeId";

    /**
     * The text is snake_case, unlike the camelCase EXTRA_KNOWLEDGEID above; keys are matched
     * character for character and by case, so the two never reach the same entry.
     */
    public static final String EXTRA_KNOWLEDGE_TYPE_ID = "knowledge_type_id";

    /**
     * Plain key "content"; it is distinct from CONTENT_TEXT and CONTENT_TITLE, whose texts are
     * "contentText" and "contentTitle".
     */
    public static final String EXTRA_CONTENT = "content";

    /**
     * The leading underscore is part of the key, so a lookup under "source" without it finds
     * nothing.
     */
    public static final String EXTRA_SOURCE = "_source";

    public static final String EXTRA_HIGHLIGHT = "highlight";

    /**
     * Only a key name; SMARTHOME_DEEPLINK_URL further down is a full link string, not a key, and
     * the two are not interchangeable.
     */
    public static final String EXTRA_DATA_DEEPLINK = "deeplink";

    /**
     * Keys compare case-sensitively, so "selfservicetype" or "SelfServiceType" would not find the
     * entry written under this text.
     */
    public static final String EXTRA_SELFSERVICETYPE = "selfServiceType";

    /**
     * The key text is only "from"; the longer keys in IntentExtra that begin with "from", such as
     * "fromApp", never match it because keys compare whole.
     */
    public static final String EXTRA_FROM_FROM = "from";

    /**
     * The text begins with an upper-case letter, unlike most keys in this class, and must be
     * written exactly so.
     */
    public static final String EXTRA_FROM_FUNCTION = "FunctionSource";

    /**
     * The camelCase text repeats the field name; whoever writes this extra fixes its value type,
     * since nothing here does.
     */
    public static final String IS_FROM_RECONNECT_DIALOG = "isFromReconnectDialog";

    /**
     * REQUESTSEARCHLIST
     */
    public static final String REQUESTSEARCHLIST = "/ccpcmd/services/dispatch/secured/CCPC/EN/vsearch/search/1";

    /**
     * SEACHLIST
     */
    public static final String SEACHLIST = "1";

    /**
     * EXTRA_SEACHTITLE
     */
    public static final String EXTRA_SEACHTITLE = "title";

    /**
     * QUESTIONAIRE_ID
     */
    public static final String QUESTIONAIRE_ID = "questionnaireId";

    /**
     * SUBMITTED
     */
    public static final String SUBMITTED = "submitted";

    /**
     * REASON
     */
    public static final String REASON = "reason";

    /**
     * AUTO SHUT DOWN
     */
    public static final String AUTO_SHUT_DOWN = "auto_shutdown";

    /**
     * HTTP
     */
    public static final String HTTP = "http";

    /**
     * PATH
     */
    public static final String PATH = ":443/open-api/v1/devices";

    /**
     * SEACH_APPNAME
     */
    public static final String SEACH_APPNAME = "HiCare";

    /**
     * HUAWEI
     */
    public static final String HUAWEI_INITIAL = "HUAWEI ";

    /**
     * HUAWEI club path
     */
    public static final String HUAWEI_CLUB = "/forum.php?mod=forumdisplay&fid=4398";

    /**
     * CASE_NUMBER_HOME
     */
    public static final String CASE_NUMBER_HOME = "/#/home";

    /**
     * SUPPORT_INTRODUCTION_PAGE
     */
    public static final String SUPPORT_INTRODUCTION_PAGE = "supportIntroductionPage";

    /**
     * Constants 1
     */
    public static final int CONSTANT_ONE = 1;

    /**
     * Constants 2
     */
    public static final int CONSTANT_TWO = 2;

    /**
     * Constants 3
     */
    public static final int CONSTANT_THREE = 3;

    /**
     * Constants 4
     */
    public static final int GRID_FOUR_COLUMNS = 4;

    /**
     * Constants 8
     */
    public static final int GRID_EIGHT_COLUMNS = 8;

    /**
     * Constants 12
     */
    public static final int GRID_TWELVE_COLUMNS = 12;

    /**
     * default capacity
     */
    public static final int DEFAULT_CAPACITY = 10;

    /**
     * default initial capacity
     */
    public static final int DEFAULT_INITIAL_CAPACITY = 10;

    /**
     * GRID_MODLE_BASE
     */
    public static final int GRID_MODLE_BASE = 0;

    /**
     * GRID_MODLE_GIRD
     */
    public static final int GRID_MODLE_GIRD = 1;

    /**
     * GRID_MODLE_CARD
     */
    public static final int GRID_MODLE_CARD = 2;

    /**
     * Constants 24
     */
    public static final int GRID_MODLE_BASE_GUTTER = 24;

    /**
     * Constants 48
     */
    public static final int GRID_MODLE_TWELVE_MARGIN = 48;

    /**
     * Constants 32
     */
    public static final int GRID_MODLE_EIGHT_MARGIN = 32;

    /**
     * Constants 24
     */
    public static final int GRID_MODLE_FOUR_MARGIN = 24;

    /**
     * Constants 8
     */
    public static final int GRID_MODLE_CARD_GUTTER = 8;
    /**
     * Constants 8
     */
    public static final int GRID_MODLE_CARD_MARGIN = 8;
    /**
     * Constants 12
     */
    public static final int GRID_MODLE_GARD_GUTTER = 12;

    /**
     * Constants 0
     */
    public static final int CONSTANT_ZERO = 0;

    /**
     * float BOTTOM_SHEET_ANCHORPOINT_SCREEN
     */
    public static final float BOTTOM_SHEET_ANCHORPOINT_SCREEN = 1;

    /**
     * float BOTTOM_SHEET_ANCHORPOINT_MEDIUM
     */
    public static final float BOTTOM_SHEET_ANCHORPOINT_MEDIUM = 0.5f;

    /**
     * VIEW_TYPE_ZERO
     */
    public static final int VIEW_TYPE_ZERO = 0;

    /**
     * VIEW_TYPE_ONE
     */
    public static final int VIEW_TYPE_ONE = 1;

    /**
     * VIEW_TYPE_MORE
     */
    public static final int VIEW_TYPE_MORE = 2;

    /**
     * android R version 30
     */
    public static final int ANDROID_OS_BUILD_VERSION_CODES_R = 30;

    /**
     * CHAEGE BOX
     */
    public static final int CHAEGE_BOX = 2;

    /**
     * CHAEGE_DUBLE
     */
    public static final int CHAEGE_DOUBLE = 3;

    /**
     * help
     */
    public static final String CONNECT_GUIDE = "help.html";

    /**
     * 100
     */
    public static final int CONSTANT_100 = 100;

    /**
     * SP_KEY_MAC_SAVE
     */
    public static final String SP_KEY_MAC_SAVE = "SP_KEY_MAC_SAVE";

    /**
     * EXTRA_MAC
     */
    public static final String EXTRA_MAC = "mac";
    /**
     * DEFAULTRECEIVE
     */
    public static final String DEFAULTRECEIVE = "receiveData";

    /**
     * ON_EARPHONE
     */
    public static final String WATCH_COVER_ON = "0";

    /**
     * OFF_EARPHONE
     */
    public static final String WATCH_COVER_OFF = "1";

    /**
     * INSIDE_THE_WATCH_BOX
     */
    public static final String INSIDE_THE_WATCH_BOX = "3";

    /**
     * INSIDE_THE_WATCH_BOX_LEFT
     */
    public static final String INSIDE_THE_WATCH_BOX_LEFT = "1";

    /**
     * INSIDE_THE_WATCH_BOX_RIGHT
     */
    public static final String INSIDE_THE_WATCH_BOX_RIGHT = "2";

    /**
     * OUTSIDE_THE_WATCH_BOX
     */
    public static final String OUTSIDE_THE_WATCH_BOX = "0";

    /**
     * EARPHONE_CLOSE
     */
    public static final String EARPHONE_CLOSE = "earPhoneClose";

    /**
     * EARPHONE_STATE
     */
    public static final String EARPHONE_STATE = "earPhoneState";

    /**
     * COUTRY_CODE
     */
    public static final String COUTRY_CODE = "CN";

    /**
     * LANGUAGE_CODE
     */
    public static final String LANGUAGE_CODE = "zh-cn";

    /**
     * WEAR_DETECTION
     */
    public static final String WEAR_DETECTION = "wear_detection";

    /**
     * FILENAME_EXTENSION_TXT
     */
    public static final String FILENAME_EXTENSION_TXT = "_Note.txt";

    /**
     * privilege url
     */
    public static final String PRIVILEGE_URL = "privilege_url";

    /**
     * FUNCTION_CLOSE_COVER_REMIND
     */
    public static final String FUNCTION_CLOSE_COVER_REMIND = "Close_Cover_Remind";

    /**
     * MAX_SHOW_TIME
     */
    public static final int MAX_SHOW_TIME = 5;

    /**
     * MAX_CLOSE_TIME
     */
    public static final int MAX_CLOSE_TIME = 3;

    /**
     * ALREADY_CLICKED_CLOSE_COVER_TIME
     */
    public static final int ALREADY_CLICKED_CLOSE_COVER_TIME = 3;

    /**
     * ALREADY_SHOW_INTELLIGENCEALERT
     */
    public static final String ALREADY_SHOW_INTELLIGENCEALERT = "intelligencealert";

    /**
     * SEACHTAG
     */
    public static final String SEACHTAG = "seach";

    /**
     * tag: smart greeting
     */
    public static final String TAG_SMART_GREETING = "smart_greeting";

    /**
     * NOTICE_PHONE_CALL
     */
    public static final String NOTICE_PHONE_CALL = "notice_phone_call";

    /**
     * NOTICE_SCHADULE
     */
    public static final String NOTICE_SCHADULE = "notice_schadule";

    /**
     * NOTICE_FLIGHT
     */
    public static final String NOTICE_FLIGHT = "notice_flight";

    /**
     * NOTICE_WEATHER
     */
    public static final String NOTICE_WEATHER = "notice_weather";

    /**
     * NOTICE_STATE_NOT_SUPPORT
     */
    public static final int NOTICE_STATE_NOT_SUPPORT = 0;

    /**
     * NOTICE_STATE_ALL_PLAY
     */
    public static final int NOTICE_STATE_ALL_PLAY = 1;

    /**
     * NOTICE_STATE_FEATURE_PLAY
     */
    public static final int NOTICE_STATE_FEATURE_PLAY = 2;

    /**
     * END_SETTING_PAGE
     */
    public static final int END_SETTING_PAGE = 9;

    /**
     * VERSION_CHECK
     */
    public static final String VERSION_CHECK = "versioncheck";

    /**
     * EMUI 11 version
     */
    public static final int SUPPORT_PINCH_SYSTEM_EMUI_VERSION = 11;

    /**
     * TAG_SUPER_REMIND
     */
    public static final String TAG_SUPER_REMIND = "super_remind";

    /**
     * PINCH_CHAT
     */
    public static final String PINCH_CHAT = "pinch_chat";

    /**
     * NB_APP_LIST_SORT_TYPE
     */
    public static final String NB_APP_LIST_SORT_TYPE = "NB_APP_LIST_SORT_TYPE_INT";

    /**
     * TAG_GAME_LOW_LATENCY
     */
    public static final String TAG_GAME_LOW_LATENCY = "game_low_latency";

    /**
     * TAG_SMART_GAME_LOW_LATENCY
     */
    public static final String TAG_SMART_GAME_LOW_LATENCY = "smart_game_low_latency";

    /**
     * PACKAGE_OF_INTELLIGENT_LIFE
     */
    public static final String PACKAGE_OF_INTELLIGENT_LIFE = "com.huawei.smarthome";

    /**
     * HW_MOBILE_TOKEN_PATH
     */
    public static final String HW_MOBILE_TOKEN_PATH = "/oauth2/v3/token";

    /**
     * HW_MOBILE_USER_PATH
     */
    public static final String HW_MOBILE_USER_PATH = "/rest.php";

    /**
     * OTA path
     */
    public static final String OTA_PATH = "/smartAccessory/v2/";

    /**
     * CERVICAL_TEST_PORT
     */
    public static final String HEALTHY_CERVICAL_TEST_PORT = ":9443";

    /**
     * default int -1
     */
    public static final int DEFAULT_INT_NEGATIVE_ONE = -1;

    /**
     * SUPPORT_SMART_CHARGE_SYSTEM_EMUI_VERSION
     */
    public static final int SUPPORT_SMART_CHARGE_SYSTEM_EMUI_VERSION = 15;

    /**
     * ACTIVITY_TAG
     */
    public static final String ACTIVITY_TAG = "activity_tag";

    /**
     * CHANNEL_ID
     */
    public static final String CHANNEL_ID = "channelId";

    /**
     * SERVERADDRESS
     */
    public static final String SERVERADDRESS = "serverAddress";

    /**
     * CHANNEL_NAME
     */
    public static final String CHANNEL_NAME = "channelName";

    /**
     * PARAM_GO_TO_REMIND_DETAIL
     */
    public static final String PARAM_GO_TO_REMIND_DETAIL = "PARAM_GO_TO_REMIND_DETAIL";

    /**
     * shortcut
     */
    public static final String SHORTCUT = "shortcut";

    /**
     * VOICE_WAKEUP
     */
    public static final String VOICE_WAKEUP = "voice_wakeup";

    /**
     * TAG_LARGE_EAR_MODE
     */
    public static final String TAG_LARGE_EAR_MODE = "large_ear_mode";

    /**
     * support_smart_detect
     */
    public static final String SUPPORT_SMART_DETECT = "isSupportSmartDetect";

    /**
     * support remote detect
     */
    public static final String SUPPORT_REMOTE_DETECT = "isSupportRemoteDetect";

    /**
     * DEVICE_IMG_URL
     */
    public static final String DEVICE_IMG_URL = "device_img_url";

    /**
     * constants 500
     */
    public static final int CONSTANT_500 = 500;

    /**
     * LABORATORY_SWITCH_FIRST_OPEN
     */
    public static final String LABORATORY_SWITCH_FIRST_OPEN = "is_first_open";

    /**
     * LABORATORY_SPATIAL_AUDIO_SWITCH
     */
    public static final String LABORATORY_SPATIAL_AUDIO_SWITCH = "laboratoryZendeDex";

    /**
     * spatial audio
     */
    public static final String TAG_SPATIAL_AUDIO = "ZendeDexWidget";

    /**
     * TAG_LABORATORY
     */
    public static final String TAG_LABORATORY = "laboratory_function";

    /**
     * TAG_LIGHT_SETTING
     */
    public static final String TAG_LIGHT_SETTING = "light_setting";

    /**
     * TAG_SWITCH_AND_IMAGE
     */
    public static final String TAG_SWITCH_AND_IMAGE = "switch_and_image";

    /**
     * TAG_SWITCH_BUTTON
     */
    public static final String TAG_SWITCH_BUTTON = "switch_button";

    /**
     * TAG_ROC_LOCK
     */
    public static final String TAG_ROC_LOCK = "roc_lock";

    /**
     * LABORATORY_FUNC_CONNECT_WINDOW_SWITCH
     */
    public static final String LABORATORY_CONNECT_WINDOW_SWITCH = "connect_window_switch";

    /**
     * FM_STATE_ON
     */
    public static final int FM_STATE_ON = 1;

    /**
     * FM_STATE_OFF
     */
    public static final int FM_STATE_OFF = 0;

    /**
     * HIGN_QUALITY_RECORDING
     */
    public static final String HIGN_QUALITY_RECORDING = "High-quality recording";

    /**
     * HELP
     */
    public static final String HELP = "Help";

    /**
     * SYVARO
     */
    public static final String SYVARO = "Noise canceling";

    /**
     * TONE_QUELITY
     */
    public static final String TONE_QUELITY = "Audio quality";

    /**
     * TIP_FIT_TEST
     */
    public static final String TIP_FIT_TEST = "Tip fit test";

    /**
     * INK_SCREEN_RES
     */
    public static final String INK_SCREEN_RES = "000INK";

    /**
     * UPDATE
     */
    public static final String UPDATE = "Update";

    /**
     * NOTEPAD_VERSION_NAME
     */
    public static final String NOTEPAD_VERSION_NAME = "11.0.0.363";

    /**
     * ENABLETEXT_TOSPEECH
     */
    public static final String ENABLETEXT_TOSPEECH = "enableTextToSpeech";

    /**
     * constants 3001
     */
    public static final int STATE_BLUETOOTTH_CLOSE = 3001;

    /**
     * constants 3002
     */
    public static final int STATE_BLUETOOTTH_OPEN = 3002;

    /**
     * phone resource value
     */
    public static final String DEFAULT_PHONE_RES = "00000A";

    /**
     * suffix of resource directory
     */
    public static final String RES_SUFFIX = "_res";

    /**
     * file suffix of device detail
     */
    public static final String DETAIL_IMAGE_SUFFIX = "/iconD.png";

    /**
     * health cervical vertebrae config name
     */
    public static final String CONFIG_NAME_HEALTH_CV = "health_cervical_vertebrae";

    /**
     * Prefix half of a config file name; together with CONFIG_SUFFIX it frames a name, for example
     * CONFIG_PREFIX + "x" + CONFIG_SUFFIX gives "config_x.json". The underscore already belongs to
     * the prefix, so a caller adds no separator of its own.
     */
    public static final String CONFIG_PREFIX = "config_";

    /**
     * HI_VOICE_PROVIDER_ACTIVITY begins with this package name. An explicit Android component
     * needs both parts: this package and the full class name below.
     */
    public static final String HI_VOICE_PACKAGE = "com.huawei.vassistant";

    /**
     * A fully qualified activity class name, broken over two source lines only for width; the
     * literal itself is one string with no spaces. Its leading segment equals HI_VOICE_PACKAGE, so
     * the two must be edited together.
     */
    public static final String HI_VOICE_PROVIDER_ACTIVITY =
        "com.huawei.vassistant.voiceui.setting.call.VaVoiceCallControlSettings";

    /**
     * Held as the String "1", not an int, so it is compared with equals, or turned into a number
     * with Integer.parseInt before any numeric comparison.
     */
    public static final String AAM_SUPPORT_VERSION = "1";

    /**
     * Name of a preferences store, distinct from PREFERENCES ("Preferences") further down. Android
     * keeps each name as a separate file, so a key written through one name is not visible through
     * the other.
     */
    public static final String PREFS_NAME = "MyPrefs";

    /**
     * NOTIFY_ALL
     */
    public static final String NOTIFY_ALL = "notify_all_type";

    /**
     * EMUI 10.1
     */
    public static final String EMUI_10_1 = "10.1";

    /**
     * asset config path
     */
    public static final String PATH_ASSET_CONFIG = "config/";

    /**
     * asset oversea path
     */
    public static final String PATH_ASSET_OVERSEA = "oversea/";

    /**
     * ban configuration file name.
     */
    public static final String FILE_NAME_OVERSEA_BAN = "ban.json";

    /**
     * A single space for joining words; a value that already ends in a space, such as the brand
     * prefix above, gains a second one if SPACE_STRING is appended after it.
     */
    public static final String SPACE_STRING = " ";

    /**
     * is voice wakeup watch
     */
    public static final String IS_VOICE_WAKEUP_WATCH = "isTormeVanWatch";

    /**
     * HI_LINK_PATH
     */
    public static final String HI_LINK_PATH = "/device/guide/";

    /**
     * cervical service path
     */
    public static final String CERVICAL_SERVICE_PATH = "/audiocloud/health-data-service/v1/";

    /**
     * CERVICAL_USER_ID_KEY_PARA
     */
    public static final String AUDIO_KIT_CERVICAL_USER_ID_KEY_PARA =
        "/rest.php?nsp_fmt=JSON&nsp_svc=huawei.oauth2.user.getTokenInfo";

    /**
     * The key for the cloud-support flag; the matching value AUDIO_CLOUD_SUPPORT_ON is the String
     * "1", not a boolean or int.
     */
    public static final String AUDIO_CLOUD_SUPPORT = "audioCloudSupport";

    /**
     * camelCase text "isOversea"; Nps.IS_OVER_SEA_FROM uses "is_over_sea", so the two names reach
     * different entries.
     */
    public static final String AUDIO_HW_IS_OVERSEA = "isOversea";

    /**
     * Groups support-state codes: 1 on, 0 off, -1 unknown and -2 for no capability query, plus a
     * separate success code of 100000 that lies far outside that small range. The class is an
     * inner class rather than a static nested one, but its fields are compile-time constants. They
     * are therefore read as Constants.SolvoRiaConstant.SUPPORT_ON with no instance at all;
     * creating an instance would require an enclosing Constants object.
     */
    public final class SolvoRiaConstant {
        /**
         * SUPPORT_WEAR_DETECTION_ON
         */
        public static final int SUPPORT_ON = 1;

        /**
         * SUPPORT_WEAR_DETECTION_OFF
         */
        public static final int SUPPORT_OFF = 0;

        /**
         * SUPPORT_UNKNOWN
         */
        public static final int SUPPORT_UNKNOWN = -1;

        /**
         * UN_NEED_QUERRY_CAP
         */
        public static final int UN_NEED_QUERRY_CAP = -2;

        /**
         * CODE_SUCCESS
         */
        public static final int CODE_SUCCESS = 100000;

    }

    /**
     * Compared as text: only the exact string "1" matches with equals, so values such as "01", "
     * 1" or "true" do not count as on.
     */
    public static final String AUDIO_CLOUD_SUPPORT_ON = "1";

    /**
     * Declaration of use
     */
    public static final String HONOR_PRIVACY = "minisite/cloudservice/honor-audioassistant/privacy-statement.htm?";

    /**
     * Relative path fragment with no scheme or host, like HONOR_PRIVACY above; the trailing "?"
     * lets query parameters be appended directly after it.
     */
    public static final String HONOR_USER = "minisite/cloudservice/earbuds-useragreement/protocol-statement.htm?";

    /**
     * Same text as IntentExtra.EXTRA_QUESTIONS and Nps.EXTRA_QUESTIONS, so all three names read
     * and write one key.
     */
    public static final String EXTRA_QUESTIONS = "questions";

    /**
     * titleRes
     */
    public static final String TITLE_RES = "titleRes";

    /**
     * ICON_B
     */
    public static final String ICON_B = "iconB.png";

    /**
     * ICON_LOGO
     */
    public static final String ICON_LOGO = "icon_logo.png";

    /**
     * An intent-origin value, matched whole with equals against the string received.
     */
    public static final String INTENT_FROM_ENCYCLOPEDIA = "encyclopedia";

    // Setting long pinch index
    public static final class SettingLongPinchIndex {
        /**
         * Declared as a byte while its neighbour is an int. A byte widens to int in comparisons,
         * so it still equals an int 0, but storing an int in a byte variable needs a cast.
         */
        public static final byte SET_LONG_HOLD_FUNC = 0;

        /**
         * 6: Open the noise canceling and AWARENES
         */
        public static final int LONG_PINCH_OPEN_NOISE_CONTROL = 6;
    }

    // Setting long press index
    public static final class SettingLongPressIndex {
        /**
         * 0:Voice assistant
         */
        public static final int VOICE_ASSISTANT = 0;

        /**
         * 3:active noise reduction
         */
        public static final int ACTIVE_NOISE_REDUCTION = 3;

        /**
         * The codes in this class are not consecutive (0, 3, 10, 13), so they cannot index a dense
         * array directly.
         */
        public static final int ADD_MUSIC_FAVORITES = 13;

        /**
         * 10 and 13 here, like 0 and 3 above, also appear in SyvaRoIndex.SWITCH_ARRAY_LIST.
         */
        public static final int NOISE_CONTROL = 10;
    }

    /**
     * Mode codes whose combinations follow a bit pattern: NONE_INDEX is 1, ONLY_PASS_THROUGH_INDEX
     * 2, ONLY_NOISE_INDEX 4 and SMART_NOISE_INDEX 8, and each combined name equals the OR of its
     * parts. For example, ONLY_NOISE_INDEX | NONE_INDEX is 4 | 1 = 5, which is
     * ONLY_NOISE_INDEX_AND_NONE_INDEX, and all three single modes together give 7. A test such as
     * (value & ONLY_NOISE_INDEX) != 0 therefore holds for 4, 5, 6 and 7.
     */
    public static final class SyvaRoIndex {
        public static final int NONE_INDEX = 1;

        public static final int ONLY_PASS_THROUGH_INDEX = 2;

        /**
         * 3 is 2 | 1, pass-through combined with none.
         */
        public static final int ONLY_PASS_THROUGH_INDEX_AND_NONE_INDEX = 3;

        public static final int ONLY_NOISE_INDEX = 4;

        /**
         * 5 is 4 | 1.
         */
        public static final int ONLY_NOISE_INDEX_AND_NONE_INDEX = 5;

        /**
         * 6 is 4 | 2.
         */
        public static final int ONLY_NOISE_INDEX_AND_ONLY_PASS_THROUGH_INDEX = 6;

        /**
         * 7 is 4 | 2 | 1, every one of the three single modes.
         */
        public static final int ONLY_NOISE_INDEX_AND_NONE_INDEX_AND_ONLY_PASS_THROUGH_INDEX = 7;

        /**
         * Uses the next bit, 8. No constant here combines it with the others, so the values 9 to
         * 15 have no name in this class.
         */
        public static final int SMART_NOISE_INDEX = 8;

        /**
         * A fixed list of 11 codes in a set order that is not numeric: 0, 5, 7, 6, 3, 12, 14, 13,
         * 10, 11, 9. Mapping between a code and a position gives, for example, indexOf(6) = 3 and
         * get(4) = 3. indexOf returns -1 for a code that is absent, such as 1, 2, 4 or 8. The
         * Collections.unmodifiableList wrapper makes add, remove and set throw
         * UnsupportedOperationException, so the order can change only in this source.
         */
        public static final List<Integer> SWITCH_ARRAY_LIST = Collections.unmodifiableList(Arrays
                .asList(0, 5, 7, 6, 3, 12, 14, 13, 10, 11, 9));
    }

    /**
     * Log-transfer message codes in one block from 0xA001 to 0xA00A (40961 to 40970), with
     * GETTING_LOG_RESULT alone at 0xB001. Every value is distinct, so all of them can serve as
     * case labels in a single switch.
     */
    public static final class GettingLog {
        /**
         * The phone side gets the log file list mac address
         */
        public static final int GETTING_LOG_FILE_LIST = 0xA001;

        /**
         * The phone side gets the log file size for the parameters。
         */
        public static final int GETTING_LOG_NE_GO_PARAM_RESULT = 0xA002;

        /**
         * The device informs the phone side  A certain file size。
         */
        public static final int GETTING_LOG_INFO_RESULT = 0xA003;

        /**
         * The device informs the mobile phone side of its stopping of journal uploading。
         */
        public static final int GETTING_LOG_SUCCESS = 0xA004;

        /**
         * The current progress of log acquisition
         */
        public static final int GETTING_LOG_CURRENT_SIZE = 0xA005;

        /**
         *  Failed to get a log.
         */
        public static final int GETTING_LOG_FAIL = 0xA006;

        /**
         * 0xA007 fills the slot between GETTING_LOG_FAIL (0xA006) and GETTING_LOG_PROGRESS
         * (0xA008).
         */
        public static final int BACK_CONNECT_SPP = 0xA007;

        /**
         * The only code outside the 0xA0xx block. 0xB001 is 45057, so a range test such as code >=
         * 0xA001 && code <= 0xA00A leaves it out.
         */
        public static final int GETTING_LOG_RESULT = 0xB001;

        /**
         *  The current progress
         */
        public static final int GETTING_LOG_PROGRESS = 0xA008;

        /**
         * Get the zip file successfully
         */
        public static final int GETTING_ZIP_FILE_SUCCESS = 0xA009;

        /**
         * zip file failed to be generated
         */
        public static final int GETTING_ZIP_FILE_FAIL = 0xA00A;
    }

    /**
     * Health-feature codes. The switch and alarm type ids cover 1 through 6 once each, with
     * HEALTH_MEASURE_SWITCH_TYPE (1) declared further down. The switch-state and data-type groups
     * restart from 0 or 1, so their numbers overlap the other groups and are compared only within
     * their own group.
     */
    public static final class DoryMarlin {
        /**
         * Performance
         */
        public static final int HEART_RATE_HIGH_PERFORMANCE_SWITCH_TYPE = 0x2;

        /**
         * heart rate increase alarm
         */
        public static final int HEART_RATE_INCREASE_ALARM_SWITCH_TYPE = 0x3;

        /**
         * Slow down the heart rate alarm
         */
        public static final int HEART_RATE_DECREASE_ALARM_SWITCH_TYPE = 0x5;

        /**
         * Speed up the alarm heart rate
         */
        public static final int HEART_RATE_INCREASE_ALARM_TYPE = 0x4;

        /**
         * Alarm heart rate to slow down
         */
        public static final int HEART_RATE_DECREASE_ALARM_TYPE = 0x6;

        /**
         * HEART_RATE and TEMPERATURE, 1 and 2, form their own pair; HEART_RATE has the same number
         * as HEALTH_MEASURE_SWITCH_TYPE.
         */
        public static final int HEART_RATE = 1;

        public static final int TEMPERATURE = 2;

        /**
         * Six threshold choices rising by 10, from 100 at index 0 to 150 at index 5. An index
         * taken from elsewhere must stay within 0 to 5, or the read throws
         * ArrayIndexOutOfBoundsException. The final modifier fixes only the array reference, so
         * assigning an element would change it for every reader.
         */
        public static final int[] HEART_RATE_HIGH_RANGE = new int[] {100, 110, 120, 130, 140, 150};

        /**
         * Three choices that fall rather than rise: index 0 is 50, index 1 is 45 and index 2 is
         * 40. A larger index therefore means a lower threshold, and the valid indices are 0 to 2.
         */
        public static final int[] HEART_RATE_LOW_RANGE = new int[] {50, 45, 40};

        /**
         * health measure switch type
         */
        public static final int HEALTH_MEASURE_SWITCH_TYPE = 0x1;

        /**
         * The measure-switch states run 0 close, 1 smart, 2 real.
         */
        public static final int HEALTH_MEASURE_SWITCH_STATE_CLOSE = 0;

        public static final int HEALTH_MEASURE_SWITCH_STATE_SMART = 1;

        public static final int HEALTH_MEASURE_SWITCH_STATE_REAL = 2;

        /**
         * The data types start at 1, not 0: 1 real, 2 latest, 3 current.
         */
        public static final int HEALTH_REAL_DATA_TYPE = 1;

        public static final int HEALTH_LATEST_DATA_TYPE = 2;

        public static final int HEALTH_CURRENT_DATA_TYPE = 3;
    }

    /**
     * Unlike most nested holders here, this class is not final, so it can be extended or
     * instantiated, although its values are still read statically. AI_NOISE_CANCEL_LEVEL and
     * AI_FLY_NOISE_CURVE are both 3, and SMART_AWARENESS and ONLY_NOISE_CANCEL_LEVEL are both 4.
     * Either pair therefore cannot supply two case labels in one switch, because Java rejects
     * duplicate labels.
     */
    public static class SyvaRo {
        public static final int AI_NOISE_CANCEL_LEVEL = 3;

        public static final int AI_FLY_NOISE_CURVE = 3;

        /**
         * Written in hex as 0x4, which is plain 4, the same value as ONLY_NOISE_CANCEL_LEVEL
         * below.
         */
        public static final int SMART_AWARENESS = 0x4;

        public static final int ONLY_NOISE_CANCEL_LEVEL = 0x4;

        /**
         * balance
         */
        public static final int BALANCE_LEVEL = 0;

        /**
         * weak
         */
        public static final int LIGHT_LEVEL = 1;

        /**
         * strong
         */
        public static final int DEEPLY_LEVEL = 2;

        /**
         * The check states run 0 to 3: none, noise cancel only, pass-through only, smart. They are
         * not bit flags like SyvaRoIndex, so 3 here is a fourth state, not a mix of 1 and 2.
         */
        public static final int NONE_CONTROL_CHECK = 0;

        public static final int ONLY_NOISE_CANCEL_CHECK = 1;

        public static final int ONLY_PASS_THROUGH_CHECK = 2;

        public static final int SMART_CONTROL_CHECK = 3;

        /**
         * Human voice is smart also
         */
        public static final int VOICE_ON = 1;

        /**
         * Human voice is smart off
         */
        public static final int VOICE_OFF = 2;
    }

    /**
     * Also not final. Holds the two sides as ints 0 and 1 and a set of string keys for gestures
     * and setting pages; the ints and the strings form separate sets.
     */
    public static class TouchSettingType {
        /**
         * Left is 0 and right is 1, the same order as CHARGE_LEFT and CHARGE_RIGHT in the outer
         * class.
         */
        public static final int TOUCH_SETTING_LEFT_PUD = 0;

        public static final int TOUCH_SETTING_RIGHT_PUD = 1;

        public static final String DOUBLE_CLICK = "touch_double_click";

        public static final String SLIDE_TOUCH = "touch_slide";

        public static final String PINCH_CLICK = "touch_pinch";

        public static final String MULTIPLE_CLICK = "touch_multiple_click";

        /**
         * Every gesture key here starts with "touch_" except this one, whose text starts with
         * "light_", so a prefix test on "touch_" misses it.
         */
        public static final String LIGHT_LONG_HOLD_TOUCH = "light_long_hold_touch";

        /**
         * An int code (0x05, that is 5) sitting among string keys; it is compared with ints, never
         * with key strings.
         */
        public static final int LIGHT_LONG_HOLD_OPEN_VOICE_ASSISTANT = 0x05;

        public static final String LONG_HOLD = "touch_long_hold";

        public static final String TRIPLE_CLICK = "touch_triple_click";

        /**
         * The three light-hold keys differ only in their last word, one, two or three.
         */
        public static final String LIGHT_HOLD_TOUCH_ONE = "touch_light_hold_one";

        public static final String LIGHT_HOLD_TOUCH_TWO = "touch_light_hold_two";

        public static final String LIGHT_HOLD_TOUCH_THREE = "touch_light_hold_three";

        /**
         * A string key; PUSH_SETTING_VOLUME_ADJUST_ON below is an int code beside it, not another
         * key.
         */
        public static final String PUSH_SETTING_VOLUME_ADJUST = "volume_adjust";

        /**
         * Only the on value, 1, is named; any other int fails an equality test against it.
         */
        public static final int PUSH_SETTING_VOLUME_ADJUST_ON = 1;

        /**
         * The four page keys all begin with "page_".
         */
        public static final String TOUCH_SETTING_PAGE_SLIDE = "page_slide";

        public static final String TOUCH_SETTING_PAGE_PINCH = "page_pinch";

        public static final String TOUCH_SETTING_PAGE_LIHGT_HOLD = "page_light_hold";

        public static final String TOUCH_SETTING_PAGE_LONG_HOLD = "page_long_hold";

        /**
         * "noise_control" differs by one letter from the outer TAG_NOICE_CONTROL text
         * "noice_control", so the two are different keys.
         */
        public static final String TOUCH_SETTING_NOISE_CONTROL = "noise_control";
    }

    /**
     * Check event type action to jump
     */
    public static final String FIND_APP_JUMP_ACTION = "find_app_jump_action";

    /**
     * Check event type ability to jump
     */
    public static final String FIND_APP_ABILITY = "find_app_ability";

    /**
     * longtime finding
     */
    public static final String FIND_DEVICE_LONGTIME = "longtime_find";

    /**
     * Check conn failed
     */
    public static final String FIND_DEVICE_CONN_FAILED = "conn_failed";

    /**
     * Check local device message
     */
    public static final String SUPPORT_LOCAL_FIND_DEVICE = "support_local_find";

    /**
     * Map Jump action
     */
    public static final int MAP_APP_JUMP_ACTION = 2;

    /**
     * The same 0 as CONSTANT_ZERO and EMPTY_SIZE; the compiler treats them identically, so only
     * the name shows which use is meant.
     */
    public static final int DEFAULT_INT_ZERO = 0;

    /**
     * hdrecord mode
     */
    public static final String TAG_HDRECORD_MODE = "hdrecord_mode";

    /**
     * TAG_HDRECORD
     */
    public static final String TAG_HDRECORD = "hdrecord";

    /**
     * USERSERVICECOUNTRYCODE
     */
    public static final String USER_SERVICE_COUNTRY_CODE = "user_service_country_code";

    /**
     * USEROPENID
     */
    public static final String USER_OPEN_ID = "user_open_id";

    /**
     * USER_IS_LOGIN
     */
    public static final String USER_IS_LOGIN = "user_is_login";

    /**
     * USER_COUNTRY_CODE
     */
    public static final String USER_COUNTRY_CODE = "user_country_code";

    /**
     * USER_DISPLAY_NAME
     */
    public static final String USER_DISPLAY_NAME = "user_display_name";

    /**
     * USER_ID_TOKEN
     */
    public static final String USER_ID_TOKEN = "user_id_token";

    /**
     * USER_AVATAR_URL
     */
    public static final String USER_AVATAR_URI = "user_avatar_uri";

    /**
     * open sync
     */
    public static final String CONFIG_KEY_OPEN_SYNC = "openSync";

    /**
     * ALONE_NOISE
     */
    public static final String ALONE_NOISE = "alone_noise";

    /**
     * SMARTHOME_DEEPLINK_URL
     */
    public static final String SMARTHOME_DEEPLINK_URL =
        "fastApp://smarthome.huawei.com/push?action=device&para=transfer_device_info_flag&devId=";

    /**
     * TAG_HDDEC
     */
    public static final String TAG_HDDEC = "hd_decoder";

    /**
     * TAG_HD_CALL
     */
    public static final String TAG_HD_CALL = "hdcall";

    /**
     * Card display name
     */
    public static final int CARD_DISPLAY_SHOW = 0;

    /**
     * Card not display name
     */
    public static final int CARD_DISPLAY_HIDE = 1;

    /**
     * show type.
     */
    public static final int NOTICE_SHOW_TYPE_BY_CHARACTOR = 0;

    /**
     * show type to judge whether the type is misplayed or not
     */
    public static final int NOTICE_SHOW_TYPE_BY_PLAY_STATE = 1;

    /**
     * show type to judge by featore app
     */
    public static final int NOTICE_SHOW_TYPE_BY_FEATORE_APP = 2;

    /**
     * importance type for feature
     */
    public static final int IMPORTANCE_TYPE_ALL = 0;

    /**
     * importance type for red pat
     */
    public static final int IMPORTANCE_TYPE_RED_PAT = 1;

    /**
     * importance type for wechat other
     */
    public static final int IMPORTANCE_TYPE_WECHAT_OTHER = 2;

    /**
     * the importance type is checking the feature on depends on the current background program
     */
    public static final int IMPORATNCE_TYPE_CHECK_CURRENT = -1;

    /**
     * Float literals, so an expression such as OTA_CHECK_IMAGE_NORMAL / OTA_CHECK_PROGRESS_MAX
     * yields 120 / 288 ≈ 0.417 rather than the integer result 0.
     */
    public static final float OTA_CHECK_PROGRESS_MAX = 288f;

    public static final float OTA_CHECK_IMAGE_NORMAL = 120f;

    /**
     * Widget type codes: 2 for the switch-mode widget and 1 for the three-mode exchange widget,
     * declared here in reverse numeric order.
     */
    public static final int SWITCH_MODE_WIDGET_TYPE = 2;

    public static final int THREE_MODE_EXCHANGE_WIDGET_TYPE = 1;

    /**
     * A plain int; no unit is attached here, so the code that reads it decides what 20 means.
     */
    public static final int SOCKET_TIME_OUT = 20;

    /**
     * The leading dot is part of the suffix, so joining needs no separator: DORA_CONFIG_NAME +
     * CONFIG_SUFFIX gives "dora_config.json".
     */
    public static final String CONFIG_SUFFIX = ".json";

    /**
     * A tab tag matched whole with equals.
     */
    public static final String DISCOVERY_TAB_TAG = "discovery_tab";

    /**
     * card head view type
     */
    public static final int TYPE_CARD = 1;

    /**
     * card switch view type
     */
    public static final int TYPE_SWITCH = 2;

    /**
     * card click view type
     */
    public static final int TYPE_CLICK = 3;

    /**
     * enter type
     */
    public static final int TYPE_ENTER = 1;

    /**
     * Enter and leave are 1 and 2, the same numbers as TYPE_CARD and TYPE_SWITCH, so these two
     * sets cannot share one switch.
     */
    public static final int TYPE_LEAVE = 2;

    /**
     * card adaptive model view
     */
    public static final int TYPE_ADAPTIVE_MODE_CARD = 4;

    /**
     * DEVICE_COLOR_SLIVER
     */
    public static final String DEVICE_COLOR_SLIVER = "00";

    /**
     * DEVICE_COLOR_BLACK
     */
    public static final String DEVICE_COLOR_BLACK = "02";

    /**
     * DEVICE_COLOR_GOLD
     */
    public static final String DEVICE_COLOR_GOLD = "0D";

    /**
     * DEVICE_ANIM
     */
    public static final String DEVICE_ANIM = "iv_device_video.mp4";

    /**
     * DEVICE_ANIM_DARK
     */
    public static final String DEVICE_ANIM_DARK = "iv_device_video_dark.mp4";

    /**
     * IV_DEVICE_LOGO
     */
    public static final String IV_DEVICE_LOGO = "iv_device_logo.png";

    /**
     * OTA_DEVICE_ICON
     */
    public static final String OTA_DEVICE_ICON = "ota_device_icon.png";

    /**
     * LOSSLESS_LOGO
     */
    public static final String LOSSLESS_LOGO = "noise_less.png";

    /**
     * LOSSLESS_LOGO_2_3
     */
    public static final String LOSSLESS_LOGO_2_3 = "noise_less_2_3.png";

    /**
     * NAME_SUFFIX
     */
    public static final String NAME_SUFFIX = "[+]?(\\([0-9]\\))?";

    /**
     * lowest smarthome code support
     */
    public static final long LOWEST_SMARTHOME_CODE_SUPPORT = 2001103303L;

    /**
     * LONG_PRESS_TITLE
     */
    public static final String LONG_PRESS_TITLE = "hero_touch_settings_press_title";

    /**
     * DOUBLE_CLICK_TITLE
     */
    public static final String DOUBLE_CLICK_TITLE = "walrus_settings_double_click";

    /**
     * THREE_CLICK_TITLE
     */
    public static final String THREE_CLICK_TITLE = "saga_three_click_title";

    /**
     * INVALID_INDEX
     */
    public static final int INVALID_INDEX = -1;

    /**
     * camelCase key, separate from the upper-case keys SAVE_OTA_UPDATE_TIME and
     * OTA_UPDATE_START_TIME.
     */
    public static final String OTA_UPGRADE_PARA = "otaUpgradePara";

    /**
     * COUNTRYCODE
     */
    public static final String AUDIO_HW_COUNTRY_CODE = "countryCode";

    /**
     * USERID
     */
    public static final String AUDIO_HW_USER_ID = "userId";

    /**
     * HWACCOUNTTOKEN
     */
    public static final String AUDIO_HW_ACCOUNT_TOKEN = "hwAccountToken";

    /**
     * IS_ONE_LINE
     */
    public static final String AUDIO_HW_IS_ONE_LINE = "isOnline";

    /**
     * IS_ALL_TYPE
     */
    public static final String AUDIO_HW_IS_ALL_TYPE = "allType";

    /**
     * IS_CHILD_MODE
     */
    public static final String AUDIO_HW_IS_CHILD_MODE = "isChildMode";
    /**
     * CONFIDENTIALITY_PRODUCT
     */
    public static final String CONFIDENTIALITY_PRODUCT = "confidentiality_product";

    /**
     * CHARGE_LEFT
     */
    public static final int CHARGE_LEFT = 0;

    /**
     * CHARGE_RIGHT
     */
    public static final int CHARGE_RIGHT = 1;

    /**
     * A snake_case string key; CHARGE_LEFT and CHARGE_RIGHT above are int codes, not keys.
     */
    public static final String CHARGING_TIP = "charging_tip";

    /**
     * 0x10 is 16 and 0x8 below is 8; the hex form does not change the value.
     */
    public static final int DP_VALUE_SIXTEEN = 0x10;

    public static final int DP_VALUE_EIGHT = 0x8;

    /**
     * The following are the entry types and configuration tables in the device details
     */
    public static final class EntranceDeviceDetailDotting {

        /**
         * Success loading the configuration file
         */
        public static final String ENTRANCE_DEVICE_DETAIL_SUCCESS = "0";

        /**
         * Failed to load the configuration file
         */
        public static final String FAIL_LOAD_CONFIGURATION_TABLE = "1";

        /**
         * F failed to load database
         */
        public static final String FAIL_LOAD_DATABASE = "2";

        /**
         * ENTRANCE_DEVICE_DETAIL_TIME
         */
        public static final String ENTRANCE_DEVICE_DETAIL_TIME = "entrance_device_detail_time";

        /**
         * AI_LIFE_PACKAGE_NAME
         */
        public static final String AI_LIFE_PACKAGE_NAME = "com.huawei.ailife";

        /**
         * SPORT_HEALTH_PACKAGE_NAME
         */
        public static final String SPORT_HEALTH_PACKAGE_NAME = "com.huawei.health";

        /**
         * SETTING_PACKAGE_NAME
         */
        public static final String SETTING_PACKAGE_NAME = "com.android.settings";

        /**
         * MUSIC_PACKAGE_NAME
         */
        public static final String MUSIC_PACKAGE_NAME = "com.huawei.music";
    }

    /**
     * trend calculation cycle
     */
    public static final int TREND_CALCULATION_CYCLE = 3;

    /**
     * data cycle point proportion
     */
    public static final float DATA_CYCLE_POINT_PROPORTION = 0.3f;

    /**
     * MAX_DEVICE_NAME_LENGTH
     */
    public static final int MAX_DEVICE_NAME_LENGTH = 48;

    /**
     * SCALE_MAX
     */
    public static final float SCALE_MAX = 1.4f;

    /**
     * SCALE_MIN
     */
    public static final float SCALE_MIN = 1.0f;

    /**
     * DAY_STAT
     */
    public static final String DAY_STAT = "dayStat";

    /**
     * WEEK_STAT
     */
    public static final String WEEK_STAT = "weekStat";

    /**
     * The stat keys follow one camelCase pattern, a period name followed by "Stat": day, week,
     * month, hour and year.
     */
    public static final String MONTH_STAT = "monthStat";

    public static final String HOUR_STAT = "hourStat";

    public static final String YEAR_STAT = "yearStat";

    /**
     * suffix of detailed A icon
     */
    public static final String DETAIL_IMAGE_SUFFIX_A = "/iconA.png";

    /**
     * Intent extra keys plus a few literal values and codes. Some texts repeat: ACTION and
     * EXTRA_ACTION are both "action", and EXTRA_MAC matches the outer EXTRA_MAC.
     * EXTRA_COUNTRY_CODE matches AUDIO_HW_COUNTRY_CODE, and EXTRA_DEVICE_LOGO matches
     * DEVICE_IMG_URL. Each of these pairs therefore reads and writes one extra. Some neighbouring
     * keys differ only in form, such as FROM_SHORTCUT ("fromShortcut") and EXTRA_FROM_SHORTCUT
     * ("isFromShortcut"), and stay distinct keys.
     */
    public static final class IntentExtra {
        public static final String ACTION = "action";

        /**
         * Ends in a hyphen so it joins a suffix with no separator: ACTION_START + "x" gives
         * "action-x".
         */
        public static final String ACTION_START = "action-";

        public static final String CURRENT_INDEX = "currentIndex";

        public static final String EXTRA_ACTION = "action";

        /**
         * snake_case text with "audiodevice" written as one word; the exact text is needed to read
         * it back.
         */
        public static final String FLAG_AUDIODEVICE_INFO = "flag_audiodevice_info";

        /**
         * DEV_TYPE ("devType") and DEVICE_TYPE ("device_type") below are two different keys.
         */
        public static final String DEV_TYPE = "devType";

        public static final String EXTEND_PARAM = "extendParam";

        /**
         * "devId" differs from EXTRA_DEVICE_ID ("deviceId") and the outer DEVICEID ("device_id"),
         * so these are three separate keys.
         */
        public static final String DEV_ID = "devId";

        public static final String FROM_BT_SETTINGS = "from_bt_settings";

        /**
         * A host name on its own, without scheme or path; it can equal only the host part of a
         * parsed URI, never a whole link.
         */
        public static final String HOST_SMARTHOME = "smarthome.huawei.com";

        public static final String KEY_FAQ_TITLE = "faqTitle";

        public static final String KEY_FAQ_PRODID = "prodId";

        /**
         * Key for the faq flag; SHARK_FAQ_FLAG below is an int value, 2, not a key.
         */
        public static final String KEY_FAQ_FLAG = "faqFlag";

        /**
         * The same package text as the outer PACKAGE_OF_INTELLIGENT_LIFE.
         */
        public static final String SMART_HOME_PACKAGE_NAME = "com.huawei.smarthome";

        public static final String NPS_SITE_CODE = "nps_site_code";

        /**
         * A scheme name without "://", so it compares against a parsed Uri's scheme, not a full
         * link string.
         */
        public static final String SCHEME_HILINK = "hilink";

        public static final String DEVICE_TYPE = "device_type";

        public static final String OTHER_DEVICE = "otherDevice";

        /**
         * Written as 0x2, which is 2; an int value among string keys.
         */
        public static final int SHARK_FAQ_FLAG = 0x2;

        public static final String ABOUT_VISIBLE = "about_visible";

        /**
         * "isFrom" differs from FROM_WHERE ("from_where") and the outer EXTRA_FROM_FROM ("from").
         */
        public static final String DEVICE_FROM_KEY = "isFrom";

        public static final String FROM_DEVICE_CARD_CLICK = "isClick";

        public static final String FROM_SHORTCUT = "fromShortcut";

        public static final String FROM_HWMUSIC = "fromHwMusic";

        public static final String FROM_NECKHEALTHREMINDER = "neckhealthreminder";

        /**
         * Upper-case text, unlike most keys in this class; it must be written exactly so.
         */
        public static final String FROM_NECKHEALTH_KEY = "DPLINK_TYPE";

        public static final String EXTRA_PAGE_NAME = "pageName";

        public static final String EXTRA_LANGUAGE = "language";

        public static final String EXTRA_GESTURE_GUIDE_URL = "gestureGuideUrl";

        /**
         * The same "mac" as the outer EXTRA_MAC.
         */
        public static final String EXTRA_MAC = "mac";

        public static final String FROM_WHERE = "from_where";

        public static final String FROM_GESTURE_GUIDANCE = "fromMineDex";

        public static final String EXTRA_START_FROM_NOTIFY = "startFromNotify";

        public static final String EXTRA_SHOW_SOUND_EFFECT_SUB_TITLE = "isShowSoundEffectSubTitle";

        /**
         * The same "questions" text as the outer EXTRA_QUESTIONS and Nps.EXTRA_QUESTIONS.
         */
        public static final String EXTRA_QUESTIONS = "questions";

        public static final String EXTRA_SUBSCRIPT = "subscript";

        public static final String EXTRA_SUBPRODID = "subProdId";

        public static final String FROM_MINUS = "fromMinus";

        /**
         * This text and SUPPORT_RECORD ("isSupportRecord") differ only by the "V3" ending, so a
         * startsWith test on "isSupportRecord" matches both.
         */
        public static final String SUPPORT_RECORD_V3 = "isSupportRecordV3";

        public static final String SUPPORT_RECORD = "isSupportRecord";

        /**
         * The two indhvs keys are snake_case with a "key_" prefix, unlike their camelCase
         * neighbours.
         */
        public static final String KEY_IS_SUPPORT_INDHVS = "key_is_support_indhvs";

        public static final String KEY_INDHVS_IS_FIRST = "key_indhvs_is_first";

        public static final String SPATIAL_AUDIO_IS_MUSIC_PLAYING_KEY = "isMusicPlaying";

        public static final String SPATIAL_AUDIO_IS_INDHVS = "spatial_audio_is_indhvs";

        public static final String EXTRA_SURVEYID = "surveyid";

        public static final String OFFERINGCODE = "offeringCode";

        public static final String FROM_HEALTH = "fromHealth";

        public static final String DEVICE_NEW_NAME = "device_new_name";

        /**
         * Upper-case text with underscores, written exactly as shown.
         */
        public static final String EXTRA_IS_START_FROM_GESTURE_DIALOG = "IS_START_FROM_GESTURE_DIALOG";

        public static final String FROM_SYSTEM_UI = "fromSystemUi";

        public static final String EXTRA_IS_SPP_CONNECTED = "isSppConnected";

        public static final String EXTRA_TURN_ON_FM_SWITCH = "turn_on_fm_switch";

        public static final String FROM_OTHERS = "fromOthers";

        public static final String EXTRA_CARD_DATA = "cardData";

        /**
         * The text begins with an upper-case F.
         */
        public static final String EXTRA_FIRMWAREVERSION = "FirmwareVersion";

        public static final String EXTRA_DEVICE_NAME = "deviceName";

        public static final String EXTRA_DIRECT_START_LOG_COLLECTION = "direct_start_log_collection";

        /**
         * The same "countryCode" as AUDIO_HW_COUNTRY_CODE.
         */
        public static final String EXTRA_COUNTRY_CODE = "countryCode";

        public static final String EXTRA_DEVICE_ID = "deviceId";

        /**
         * Its text equals the outer DEVICE_IMG_URL, not a "logo" word.
         */
        public static final String EXTRA_DEVICE_LOGO = "device_img_url";

        /**
         * "modelId" and "productId" below differ from the outer MODELID ("model_id") and PRODUCTID
         * ("product_id"), so they are separate keys.
         */
        public static final String EXTRA_MODELKEY = "modelId";

        public static final String EXTRA_PRODUCTKEY = "productId";

        /**
         * The outer SUB_MODEL_ID is "sub_model_id", a different key from "subModelId".
         */
        public static final String EXTRA_SUBMODELID = "subModelId";

        public static final String FROM_APP = "fromApp";

        public static final String FROM_MORE_SETTINGS = "fromMoreSettings";

        /**
         * "isFromShortcut" is distinct from FROM_SHORTCUT ("fromShortcut") above.
         */
        public static final String EXTRA_FROM_SHORTCUT = "isFromShortcut";
    }

    /**
     * Preference keys in mixed styles (upper snake case, capitalised words and lower snake case),
     * all case-sensitive. SIGNED_AGREEMENT has the same text as the outer HAS_AGREE_HW_STATEMENT,
     * and SALT_VALUE the same as the outer SALT_VALUE. Within one preferences store each of these
     * pairs refers to a single entry.
     */
    public static final class SharedPreferencesKeys {
        /**
         * "Zallavio_Detection" and ZALLAVIO_DETECTION_DATA's "ZALLAVIO_DETECTION_DATA" differ in
         * case and suffix and are separate keys.
         */
        public static final String ZALLAVIO_DETECTION = "Zallavio_Detection";

        public static final String FUNCTION_HEADPHONES_CLEANING = "Headphones_Cleaning";

        public static final String FUNCTION_EYEGLASSES_CLEANING = "EyeGlasses_Cleaning";

        public static final String FUNCTION_HEADSET_HEALTH_ALERT = "Headset_Health_Alert";

        public static final String FUNCTION_EAR_BUD_SELECTION_GUIDE = "Ear_Bud_Selection_Guide";

        /**
         * Lower-case text, unlike the capitalised words of its neighbours.
         */
        public static final String FUNCTION_MUSIC_FM = "music_fm";

        public static final String SMART_RECORD_GUIDANCE = "Smart_Record_Guidance";

        public static final String SOH_POWER_ATTENUATION = "Soh_Power_Attenuation";

        public static final String XIAOYI_CONTROL_HEADPHONES = "Xiaoyi_Control_Headphones";

        /**
         * "Wearing_Guidance" differs from WEARING_GUIDANCE's "WEARING_GUIDANCE" only in case, and
         * case-sensitive matching keeps them as two entries.
         */
        public static final String ALREADY_WEARING_GUIDANCE = "Wearing_Guidance";

        public static final String QUESTION_MARK_MORE = "Question_Mark_More";

        /**
         * Same text as the outer HAS_AGREE_HW_STATEMENT.
         */
        public static final String SIGNED_AGREEMENT = "has_agree_hw_statement";

        public static final String PRIVACY_STATEMENT_KEY = "privacy_statement_key";

        /**
         * The ALREADY_CLICKED_ keys store text equal to their field names.
         */
        public static final String ALREADY_CLICKED_EARPLUGDET = "ALREADY_CLICKED_EARPLUGDET";

        public static final String ALREADY_CLICKED_CLEANING = "ALREADY_CLICKED_CLEANING";

        public static final String ALREADY_CLICKED_EARBUDS = "ALREADY_CLICKED_EARBUDS";

        public static final String ALREADY_CLICKED_SOH = "ALREADY_CLICKED_SOH";

        public static final String ALREADY_CLICKED_VOICE_ASSISTANT = "ALREADY_CLICKED_VOICE_ASSISTANT";

        public static final String ALREADY_CLICKED_SHORT_AUDIO = "ALREADY_CLICKED_SHORT_AUDIO";

        public static final String ALREADY_CLICKED_MORNING_GREETINGS = "ALREADY_CLICKED_MORNING_GREETINGS";

        public static final String ALREADY_CLICKED_GESTURE = "ALREADY_CLICKED_GESTURE";

        public static final String ALREADY_CLICKED_HAELTH = "ALREADY_CLICKED_HAELTH";

        public static final String ZALLAVIO_DETECTION_DATA = "ZALLAVIO_DETECTION_DATA";

        /**
         * Same text as the outer SALT_VALUE.
         */
        public static final String SALT_VALUE = "SALT_VALUE";

        public static final String FUNCTION_HEALTH_CARE = "health_care";

        public static final String LOCAL_HOST_MAC = "local_host_mac";

        public static final String DEVICE_TYPE_MODEL_KEY = "DeviceTypeModel";

        public static final String NOTIFICATION_COUNT = "notificationCount";

        public static final String SMART_VOICE_STATE = "SMART_VOICE_STATE";

        public static final String SHORT_AUDIO_SHOW_TIMES = "SHORT_AUDIO_SHOW_TIMES";

        public static final String MORNING_GREETINGS_SHOW_TIMES = "MORNING_GREETINGS_SHOW_TIMES";

        public static final String IS_SILENT_KEY = "is_silent_key";

        public static final String SUPER_REMIND_STATE = "SUPER_REMIND_STATE";

        public static final String WEARING_GUIDANCE = "WEARING_GUIDANCE";

        public static final String NOTIFICATION_TIME = "notificationTime";

        public static final String PLAYLIST_SEARCH_TAGS = "PLAYLIST_SEARCH_TAGS";

        public static final String MERMAID_CONNECT_TIMES = "MERMAID_CONNECT_TIMES";

        public static final String BETA_USER_INFORMATION = "BETA_USER_INFORMATION";

        public static final String IS_SHOW_ANC_EXPLAIN = "is_show_anc_explain";

        public static final String ALREADY_CLICKED_CLOSE_COVER_TIPS = "ALREADY_CLICKED_CLOSE_COVER_TIPS";

        /**
         * The text uses the same letters as the field name, so a lookup under "first_in_health"
         * finds nothing.
         */
        public static final String FISRT_IN_HEALTH = "fisrt_in_health";

        /**
         * camelCase key for the cloud environment setting.
         */
        public static final String KEY_CLOUD_ENVIRONMENT = "CloudEnvironment";
    }

    /**
     * environment type
     */
    public static final class EnvironmentType {
        /**
         * commercial environment
         */
        public static final int COMMERCIAL = 0;
        /**
         * beta environment
         */
        public static final int BETA = 1;
        /**
         * test environment
         */
        public static final int TEST = 2;
    }

    /**
     * GRS test environment url keys
     */
    public static final class GrsTestUrlKeys {
        /**
         * Lookup keys for test-environment URLs, one per service, all in camelCase. The text of
         * DEVICE_CLOUD_TEST does not repeat its field name, so a search for the name does not turn
         * up the text.
         */
        public static final String SPACE_AUDIO_H_5_TEST = "spaceAudioH5Test";
        public static final String AUDIO_CLOUD_TEST = "audioCloudTest";
        public static final String DEVICE_CLOUD_TEST = "alveRoTest";
        public static final String HWCLOUD_TEST = "hwCloudTest";
        public static final String OTA_SERVER_TEST = "otaServerTest";
        public static final String AUDIO_KIT_LOG_SERVICE_TEST = "audioKitLogServiceTest";
        /**
         * The text ends in "Path" rather than "Test", unlike its neighbours.
         */
        public static final String IOT_BETA_PATH = "iotBetaPath";
        public static final String OFFLINE_TAG_URL_TEST = "offlineTagUrlTest";
    }

    /**
     * sport status
     */
    public static final class SportStatus {
        /**
         * Sport states 0 to 4 in the order started, paused, running, resumed and stopped. Each is
         * distinct, so all can be switch labels; resumed (3) is a separate value from running (2).
         */
        public static final int SPORT_STATUS_STARTED = 0;
        public static final int SPORT_STATUS_PAUSED = 1;
        public static final int SPORT_STATUS_RUNNING = 2;
        public static final int SPORT_STATUS_RESUMED = 3;
        public static final int SPORT_STATUS_STOPPED = 4;
    }

    public static final class SmartAudioCloudConfig {
        public static final String APP_SYMBOL = "smartaudioforandroid";

        /**
         * The same text as the outer DEFAULT_PHONE_RES; editing one alone makes them differ.
         */
        public static final String RES_ROOT = "00000A";

        /**
         * A directory segment, while WHITELIST_FILENAME below is the .json file; neither carries a
         * slash, so joining them needs a separator.
         */
        public static final String WHITELIST_PATH = "00";

        public static final String WHITELIST_FILENAME = "device_whitelist_config.json";

        /**
         * Preference key under which the config sync time is stored.
         */
        public static final String SYNC_TIME_KEY = "config_sync_time";

        public static final String CONFIG_PATH = "smartAudioConfig";
    }

    /**
     * Reminder keys in camelCase, each ending in "Red".
     */
    public static final class PlugRedRemind {
        public static final String PINCH_RED = "pinchRed";

        public static final String QUICK_RED = "quickRed";

        /**
         * The text is "noiceControlRed", with the same letters as the field name.
         */
        public static final String NOICECONTROL_RED = "noiceControlRed";

        public static final String MORNING_RED = "morningRed";
    }

    /**
     * Survey keys, server codes and result states. Several texts repeat outer ones: SERVER_ADDRESS
     * equals SERVERADDRESS, MODEL equals MODEL, FIRMWARE equals FIRMWARE and EXTRA_QUESTIONS
     * equals EXTRA_QUESTIONS, so each pair reaches one entry.
     */
    public static final class Nps {
        public static final String NPS_PRIVACY_STATUS = "nps_privacy_status";

        public static final String NPS_PRIVACY_LINK = "nps_privacy_link";

        public static final String NPS_COUNTRY_URL = "nps_country_url";

        public static final String IS_OVER_SEA_FROM = "is_over_sea";

        public static final String BACKUP_DEVICE_MODEL_FOR_NPS = "backup_device_model_for_nps";

        public static final String SERVER_ADDRESS = "serverAddress";

        /**
         * The server codes are Strings, not ints, so they are compared with equals against
         * response text; "305003" never equals the number 305003.
         */
        public static final String NPS_REPEAT_RESPONSE = "305003";

        public static final String NPS_NONE_RESPONSE = "302002";

        public static final String NPSDATAMANAGER = "NpsDataManager";

        /**
         * Nps questionnaire collection
         */
        public static final String EXTRA_QUESTIONS = "questions";

        /**
         * A suffix with a leading underscore for appending to another key, for example "abc" +
         * DEVICE_TYPE_SUFFIX gives "abc_type".
         */
        public static final String DEVICE_TYPE_SUFFIX = "_type";

        public static final String NPSANSWERS = "answers";

        /**
         * SN code
         */
        public static final String SN = "sn";

        /**
         * model key
         */
        public static final String MODEL = "model";

        /**
         * Appended the same way: "abc" + NPS_ACTIVATION_SUFFIX gives "abc_activation_time".
         */
        public static final String NPS_ACTIVATION_SUFFIX = "_activation_time";

        public static final String NPS_COUNTRY_LIST = "nps_country_list";

        public static final String FIRMWARE = "firmware";

        /**
         * The result states are 0 fail, 1 success and 2 success from cache. NPS_SUBMIT_SUCCESS (3)
         * continues the same numbering, so all four are distinct.
         */
        public static final int GET_NPS_BEAN_FAIL = 0;

        public static final int GET_NPS_BEAN_SUCCESS = 1;

        public static final int GET_NPS_BEAN_FROM_CACHE_SUCCESS = 2;

        /**
         * NPS submit success
         */
        public static final int NPS_SUBMIT_SUCCESS = 3;
    }

    /**
     * Text type codes and extra keys for statement pages. The int codes, including the AUDIO_APP_
     * ones, use every value from 0 to 18 exactly once, though not in declaration order: 3 comes
     * after 5, and 11 comes after 18. The next unused code is 19.
     */
    public static final class PrivacyStatement {
        public static final int TEXT_USER_TYPE = 0;

        public static final int TEXT_PRIVACY_TYPE = 1;

        public static final int TEXT_OPEN_SOURCE_TYPE = 2;

        public static final int TEXT_HONOR_PRIVACY_STATEMENT_TYPE = 4;

        public static final int TEXT_HONOR_USER_AGREEMENT_TYPE = 5;

        /**
         * 3 is declared here, after 4 and 5.
         */
        public static final int TEXT_REMOTE_DETECTION_TYPE = 3;

        public static final int TEXT_REMOTE_USER_TYPE = 6;

        public static final int TEXT_REMOTE_PRIVACY_TYPE = 7;

        public static final int TEXT_NPS_REMOTE_DETECTION_TYPE = 8;

        public static final int TEXT_CERVICAL_HEALTH_PRIVACY_TYPE = 9;

        public static final int TEXT_PERSONAL_INFORMATION_COLLECTION = 10;

        public static final int TEXT_REMOTE_PERSONAL_INFORMATION_COLLECTION = 16;

        public static final int TEXT_REMOTE_THIRD_PARTIES_INFORMATION = 17;

        /**
         * Health specification agreement
         */
        public static final int SMART_HOME_HEALTH_CARE_STATEMENT_PRIVACY = 18;

        /**
         * 11 is declared after 16, 17 and 18.
         */
        public static final int TEXT_THIRD_PARTIES_INFORMATION = 11;

        /**
         * textType
         */
        public static final String TEXT_TYPE = "textType";

        /**
         * url_address
         */
        public static final String URL_ADDRESS = "urlAddress";

        /**
         * AGE_TYPE and SEXES_TYPE are snake_case while TEXT_TYPE, URL_ADDRESS and HEALTH_TYPE are
         * camelCase; each must be used with its exact text.
         */
        public static final String AGE_TYPE = "age_type";

        /**
         * healthType
         */
        public static final String HEALTH_TYPE = "healthType";

        public static final String SEXES_TYPE = "sexes_type";

        /**
         * The four AUDIO_APP_ codes, 12 to 15, fill the gap between 11 and 16.
         */
        public static final int AUDIO_APP_TEXT_USER_TYPE = 12;

        public static final int AUDIO_APP_TEXT_PRIVACY_TYPE = 13;

        public static final int AUDIO_APP_TEXT_REMOTE_USER_TYPE = 14;

        public static final int AUDIO_APP_TEXT_REMOTE_PRIVACY_TYPE = 15;

        /**
         * title
         */
        public static final String TEXT_TITLE = "title";

    }

    /**
     * Activity request and result codes in hex. Hex 0x10 is 16, not 10, so OTA_CHECK_RESULT_CODE
     * (0x10 = 16) sits just below OTA_UPGRADE_REQUEST_CODE (0x11 = 17), and 0x21 to 0x23 are 33 to
     * 35. All values here are distinct. The outer REQUEST_CODE_SMART_HOME_DEVICE_SETTING (0x14 =
     * 20) and REQUEST_CODE_MANAGER_DEVICE_SETTING (0x15 = 21) use numbers not taken here.
     */
    public static final class ActivityResultRequestCode {
        public static final int CLUB_REQUEST_CODE = 0x1;

        public static final int EAR_PUDS_SEARCH_REQUEST_CODE = 0x2;

        public static final int NPS_REQUEST_CODE = 0x3;

        public static final int HEALTH_ALERT_REQUEST_CODE = 0x4;

        public static final int HEADPHONES_CLEANING_REQUEST_CODE = 0x5;

        public static final int VERSION_CHECK_REQUEST_CODE = 0x6;

        public static final int VERSION_CHECK_RESULT_CODE = 0x7;

        public static final int OTA_UPGRADE_REQUEST_CODE = 0x11;

        public static final int OTA_UPGRADE_RESULT_CODE = 0x12;

        /**
         * 0x8 is declared after 0x12 but sits between the version-check codes 0x7 and
         * OTA_CHECK_REQUEST_CODE 0x9.
         */
        public static final int RESULT_CODE_UPGRADE_FAILED = 0x8;

        public static final int OTA_CHECK_REQUEST_CODE = 0x9;

        public static final int OTA_CHECK_RESULT_CODE = 0x10;

        /**
         * 0x13 is 19.
         */
        public static final int EYEGLASSES_CLEANING_REQUEST_CODE = 0x13;

        public static final int ZALLAVIO_DETECTION_REQUEST_CODE = 0x21;

        public static final int ZALLAVIO_DETECTION_RESULT_CODE = 0x22;

        public static final int EAR_BUD_SELECTION_GUIDE_RESULT_CODE = 0x23;
    }

    /**
     * gesture guidance videos
     */
    public static final class MineDex {
        /**
         * Video asset file names that include their .mp4 extension, so callers add none.
         */
        public static final String TAKE_OUT_VIDEO_HERO = "hero_take_out_buds.mp4";

        public static final String TAKE_OUT_VIDEO_M1 = "take_out_earbuds_hm.mp4";
    }

    /**
     * calorie
     */
    public static final String KEY_CALORIE_CHECKED = "calorie_checked";

    /**
     * speed
     */
    public static final String KEY_SPEED_CHECKED = "speed_checked";

    /**
     * distance
     */
    public static final String KEY_DISTANCE_CHECKED = "distance_checked";

    /**
     * duration
     */
    public static final String KEY_DURATION_CHECKED = "duration_checked";

    /**
     * pace
     */
    public static final String KEY_PACE_CHECKED = "pace_checked";

    /**
     * heartRate
     */
    public static final String KEY_HEART_RATE_CHECKED = "heartRate_checked";

    /**
     * SHA_WITH_SALT_SN
     */
    public static final String SHA_WITH_SALT_SN = "shaWtihSaltSn";

    /**
     * SALT_VALUE
     */
    public static final String SALT_VALUE = "SALT_VALUE";

    /**
     * app type id for switch
     */
    public static final int APP_TYPE_IM = 0x01;

    /**
     * app type id for switch
     */
    public static final int APP_TYPE_TRANSPORTATION = 0x02;

    /**
     * app type id for switch
     */
    public static final int APP_TYPE_TAKEOUT = 0x3;

    /**
     * app type id for switch
     */
    public static final int APP_TYPE_SCHEDULE = 0x4;

    /**
     * app type id for switch
     */
    public static final int APP_TYPE_MESSAGE = 0x5;

    /**
     * app type id for switch
     */
    public static final int APP_TYPE_OTHERS = 0x6;

    /**
     * The find-headset states are -1 unknown, 0 none, 1 map, 2 local, 3 local without map and 4
     * offline, each distinct.
     */
    public static final int NO_FIND_HEADSET = 0;

    public static final int MAP_FIND_HEADSET = 1;

    public static final int FIND_HEADSET_LOCALLY = 2;

    public static final int FIND_HEADSET_LOCALLY_AND_NOT_MAP = 3;

    public static final int FIND_HEADSET_OFFLINE = 4;

    /**
     * -1 is the same number as INVALID_INDEX and DEFAULT_INT_NEGATIVE_ONE.
     */
    public static final int UNKNOWN_FIND_HEADSET = -1;

    /**
     * Find Eat
     */
    public static final String FIND_EAR_PUDS = "Find My Earphones";

    /**
     * The find-ability codes cover 0 to 6 once each; 0 (UNSUPPORTED_LOCAL_FIND_ABILITY) and 5
     * (UNSUPPORTED_FIND_ABILITY) are two separate unsupported codes.
     */
    public static final int SUPPORT_LOCAL_FIND_ABILITY = 0x01;

    public static final int SUPPORT_LOCAL_AND_OFFLINE_FIND_ABILITY = 0x02;

    public static final int SUPPORT_OFFLINE_FIND_ABILITY = 0x03;

    public static final int ONLY_SUPPORT_LOCAL_FIND_ABILITY = 0x04;

    public static final int UNSUPPORTED_FIND_ABILITY = 0x05;

    /**
     * Declared last but holds the lowest value, 0.
     */
    public static final int UNSUPPORTED_LOCAL_FIND_ABILITY = 0x0;

    public static final int UNKNOWN_FIND_ABILITY = 0x06;

    /**
     * App type ids continue after APP_TYPE_OTHERS (6) with 7, 8 and 9. Together with
     * APP_TYPE_NOT_WHITELIST at 0, each id from 0 to 9 is used once.
     */
    public static final int APP_TYPE_MEETTIME = 0x07;

    public static final int APP_TYPE_ALIPAY = 0x08;

    public static final int APP_TYPE_WECHAT = 0x09;

    /**
     * two_line
     */
    public static final int DEFAULT_INT_TWO = 2;

    /**
     * three_line
     */
    public static final int DEFAULT_INT_THREE = 3;

    /**
     * "dora" is a prefix of DORA_CONFIG_NAME's "dora_config", so a startsWith("dora") test matches
     * both.
     */
    public static final String FEATURE_DETECTION_KEY = "dora";

    /**
     * Lossless support runs -1 none, 1 supported and 2 for the 2_3 level. 0 has no name, so a
     * default int 0 matches none of them.
     */
    public static final int UN_SUPPORT_LOSSLESS = -1;

    public static final int SUPPORT_LOSSLESS = 1;

    /**
     * Pairs in name with LOSSLESS_LOGO_2_3.
     */
    public static final int SUPPORT_LOSSLESS_2_3 = 2;

    /**
     * Uses an underscore and an upper-case region code, while LANGUAGE_CODE ("zh-cn") uses a
     * hyphen and lower case. LOCALE_LANGUAGE_ZH + LANGUAGE_CONNECTOR_STRING + LOCALE_COUNTRY_CN
     * gives "zh-CN". equals treats all three as different strings, and even equalsIgnoreCase still
     * separates SITE_CODE by its underscore.
     */
    public static final String SITE_CODE = "zh_CN";

    /**
     * LOCALE_COUNTRY_CN
     */
    public static final String LOCALE_COUNTRY_CN = "CN";

    /**
     * LOCALE_COUNTRY_HK
     */
    public static final String LOCALE_COUNTRY_HK = "HK";

    /**
     * LOCALE_COUNTRY_TW
     */
    public static final String LOCALE_COUNTRY_TW = "TW";

    /**
     * rtl language and country
     */
    public static final String LOCALE_LANGUAGE_BO = "bo";

    /**
     * LANGUAGE_CONNECTOR_STRING
     */
    public static final String LANGUAGE_CONNECTOR_STRING = "-";

    /**
     * DEFAULT_ISGLOBALREGION
     */
    public static final String DEFAULT_ISGLOBALREGION = "OVERSEA";

    /**
     * Click flags: 0 negative, 1 positive.
     */
    public static final int NEGATIVE_CLICK_FLAG = 0;

    public static final int POSITIVE_CLICK_FLAG = 1;

    /**
     * Upper snake case keys whose text equals their field names.
     */
    public static final String SAVE_OTA_UPDATE_TIME = "SAVE_OTA_UPDATE_TIME";

    public static final String OTA_UPDATE_START_TIME = "OTA_UPDATE_START_TIME";

    /**
     * snake_case support keys.
     */
    public static final String IS_SUPPORT_HEALTH_CARE = "is_support_health_care";

    public static final String IS_SUPPORT_HEART_RATE_AND_TEMPERATURE = "is_support_heart_rate_and_temperature";

    /**
     * time of show new vication
     */
    public static final long TIME_OF_SHOW_NEW_VIEWTION = 604800L;

    /**
     * Alpha values lie within 0 to 1, the range Android's View.setAlpha uses. 0.38 for not
     * connected is a little below ALPHA_DISABLE (0.4), and both are below the 1.0 used for
     * connected and enabled.
     */
    public static final float ALPHA_NOT_CONNECTD = 0.38f;

    public static final float ALPHA_CONNECTED = 1.0f;

    /**
     * A long holding 100; no unit is fixed here.
     */
    public static final long TIME_DURATION_SWITCH = 100;

    /**
     * Like DEFAULT_ISGLOBALREGION ("OVERSEA"), an upper-case word compared as text.
     */
    public static final String DEFAULT_ISFOREIGNCLOUD = "FOREIGNCLOUD";

    public static final float ALPHA_ENABLE = 1.0f;

    public static final float ALPHA_DISABLE = 0.4f;

    /**
     * 0, the same number as DEFAULT_INT_ZERO.
     */
    public static final int EMPTY_SIZE = 0;

    public static final String EMPTY_STRING = "";

    /**
     * DEFAULT_INT_ONE
     */
    public static final int DEFAULT_INT_ONE = 1;

    /**
     * camelCase preference key.
     */
    public static final String LAST_SHOW_VERSION_CHECK_DLG_TIME = "lastShowAppVersionCheckTime";

    /**
     * 0x14 is 20; with REQUEST_CODE_MANAGER_DEVICE_SETTING (0x15 = 21) it lies above
     * ActivityResultRequestCode's 0x13 = 19.
     */
    public static final int REQUEST_CODE_SMART_HOME_DEVICE_SETTING = 0x14;

    /**
     * 0 equals Android's Activity.RESULT_CANCELED, the code the platform also delivers when an
     * activity finishes without setting a result, so a check for this value passes in that case
     * too.
     */
    public static final int RESULT_CODE_MANAGER_DEVICE_SETTING = 0x0;

    /**
     * device setting action
     */
    public static final int REQUEST_CODE_MANAGER_DEVICE_SETTING = 0x15;

    /**
     * The text is "voice", distinct from every voice-assistant key above.
     */
    public static final String BLOCK_TAG_ABOUT_VOISE = "voice";

    /**
     * 4.3f is stored as the nearest float, which is not exactly the double 4.3, so HW_VERSION_4_3
     * == 4.3 is false; comparisons need another float or a tolerance.
     */
    public static final float HW_VERSION_4_3 = 4.3f;

    public static final String LOCALE_LANGUAGE_ZH = "zh";

    /**
     * left right recognition
     */
    public static final String LEFT_RIGHT_RECOGNITION = "left_light_recognition";

    /**
     * preferences name
     */
    public static final String PREFERENCES = "Preferences";

    public static final String RESULT_WEAR_STATE = "wear_state";

    /**
     * Same text as SharedPreferencesKeys.SIGNED_AGREEMENT.
     */
    public static final String HAS_AGREE_HW_STATEMENT = "has_agree_hw_statement";

    public static final String HAS_CHANGE_ACCOUNT = "has_change_account";

    public static final String RECENT_AGREEMENTS = "recent_agreements";

    public static final String AUDIO_PARAM = "audio_param";

    /**
     * The field name and the text differ: IS_SUPPORT_JUMP holds "is_jump_eq_sound".
     */
    public static final String IS_SUPPORT_JUMP = "is_jump_eq_sound";

    public static final String AUDIO_PG_VERSION = "audio_pg_version";

    /**
     * The jump actions form one set: FIND_DIVICE_ACTIVITY_JUMP_ACTION is 1, MAP_APP_JUMP_ACTION
     * above is 2 and this one is 3.
     */
    public static final int UNSUPPORT_JUMP_ACTION = 3;

    public static final int FIND_DIVICE_ACTIVITY_JUMP_ACTION = 1;

    /**
     * TAG_SILENT_UPGRADE
     */
    public static final String TAG_SILENT_UPGRADE = "silent_upgrade";

    /**
     * getHiLinkTime
     */
    public static final String GET_HI_LINK_TIME = "getHiLinkTime";

    /**
     * LOW_CONFIGURATION_EAR_BUD_HEAR_SWITCH_DESC
     */
    public static final String LOW_CONFIGURATION_EAR_BUD_HEAR_SWITCH_DESC = "lowConfigurationEarbudHearSwitchDesc";

    /**
     * CAP_ABILITY_COLLECTION
     */
    public static final int CAP_ABILITY_COLLECTION = 98;

    /**
     * "health_cervical" is a prefix of CONFIG_NAME_HEALTH_CV's "health_cervical_vertebrae".
     */
    public static final String TAG_HEALTH_CERVICAL = "health_cervical";

    /**
     * app type not in whitelist
     */
    public static final int APP_TYPE_NOT_WHITELIST = 0;

    /**
     * camelCase keys, separate from EXTRA_CONTENT's plain "content".
     */
    public static final String CONTENT_TEXT = "contentText";

    public static final String CONTENT_TITLE = "contentTitle";

    /**
     * device detail card types
     */
    public static final int DETAILCARD_TYPE_BASE_CARD = 0;

    /**
     * The detail card types run 0 to 3, starting from DETAILCARD_TYPE_BASE_CARD.
     */
    public static final int DETAILCARD_TYPE_SYVARO_CARD = 1;

    public static final int DETAILCARD_TYPE_ZENDEDEX_CARD = 2;

    public static final int DETAILCARD_TYPE_CYNONO_CARD = 3;

    /**
     * Config names carry no extension; CONFIG_SUFFIX adds ".json".
     */
    public static final String DORA_CONFIG_NAME = "dora_config";

    public static final String FEATURE_CONFIG_NAME = "feature_switch";

    /**
     * duora support states
     */
    public static final int DUORA_SUPPORT_KNOWN = 0;

    /**
     * The values run 0 (DUORA_SUPPORT_KNOWN), 1 yes and 2 no, the same layout as the
     * FUCTION_STATE_ values below.
     */
    public static final int DUORA_SUPPORT_YES = 1;

    public static final int DUORA_SUPPORT_NO = 2;

    /**
     * The only wear value named here, 1.
     */
    public static final int ZALLAVIO_DETECTION_WEAR_LOOSELY = 1;

    /**
     * earpuds describe types
     */
    public static final int EARPUDS_DESCRIBE_EARPUD = 0;

    /**
     * The describe types run 0 earpud, 1 glasses and 2 speaker.
     */
    public static final int EARPUDS_DESCRIBE_GLASSES = 1;

    public static final int EARPUDS_DESCRIBE_SPEAKER = 2;

    /**
     * The same 15 as SUPPORT_SMART_CHARGE_SYSTEM_EMUI_VERSION.
     */
    public static final int EMUI_VERSION_15 = 15;

    /**
     * function states
     */
    public static final int FUCTION_STATE_NOT_KNOWN = 0;

    /**
     * FUCTION_STATE_YES, FUCTION_STATE_GAME_LOW_LATENCY and FUNCTION_STATE_ON all equal 1, while
     * FUCTION_STATE_NO and FUCTION_STATE_SMART_GAME_LOW_LATENCY both equal 2. Their values cannot
     * separate them, so each group belongs in its own comparisons.
     */
    public static final int FUCTION_STATE_YES = 1;

    public static final int FUCTION_STATE_NO = 2;

    public static final int FUCTION_STATE_GAME_LOW_LATENCY = 1;

    public static final int FUCTION_STATE_SMART_GAME_LOW_LATENCY = 2;

    public static final int FUNCTION_STATE_OFF = 0;

    public static final int FUNCTION_STATE_ON = 1;

    public static final int HEALTH_CERVICAL_TYPE = 1;

    /**
     * A package name string.
     */
    public static final String HILINK_PACKAGNAME = "com.huawei.hilink.framework";

    public static final String IS_SUPPORT_ADD = "isSupportAdd";

    public static final String IS_SUPPORT_CENTRAL = "isSupportCentral";

    public static final String IS_SUPPORT_FIND_MY_DEVICE = "is_support_find_my_device";

    /**
     * A boolean compile-time constant, so javac treats if (IS_SUPPORT_LOCAL_SEARCH) as always true
     * in callers. Changing it takes effect only after those callers are rebuilt.
     */
    public static final boolean IS_SUPPORT_LOCAL_SEARCH = true;

    /**
     * The field name and the text differ: IS_SUPPORT_SELF holds "isSelf".
     */
    public static final String IS_SUPPORT_SELF = "isSelf";

    /**
     * angle range
     */
    public static final short MAX_ANGLE = 90;

    /**
     * With MAX_ANGLE the bounds are -90 to 90, symmetric about 0 and spanning 180. A clamp such as
     * Math.max(MIX_ANGLE, Math.min(MAX_ANGLE, a)) maps 120 to 90 and -100 to -90.
     */
    public static final short MIX_ANGLE = -90;

    /**
     * pair device query support
     */
    public static final int PAIR_DEVICE_QUERY_NOSUPPORT = 0;

    /**
     * Query support: 0 not supported, 1 supported.
     */
    public static final int PAIR_DEVICE_QUERY_SUPPORT = 1;

    /**
     * pair results
     */
    public static final int PAIR_SUCCESS = 0;

    /**
     * The pair results are 0 success, -1 fail, 1 music, 2 call, 3 OTA and 255 unknown. A result
     * read as a Java byte turns 255 into -1, because both share the bit pattern 0xFF, and so
     * matches PAIR_FAILE. Masking with b & 0xFF keeps 255 and reaches PAIR_FAILE_UNKNOWN.
     */
    public static final int PAIR_FAILE = -1;

    public static final int PAIR_FAILE_MUSIC = 1;

    public static final int PAIR_FAILE_CALL = 2;

    public static final int PAIR_FAILE_OTA = 3;

    public static final int PAIR_FAILE_UNKNOWN = 255;

    /**
     * shortcut function values
     */
    public static final int SHORTCUTS_DOUBLE_CLICK_CLOSE = 255;

    /**
     * Open is 12 and close (above) is 255; 12 also appears in SyvaRoIndex.SWITCH_ARRAY_LIST.
     */
    public static final int SHORTCUTS_DOUBLE_CLICK_OPEN = 12;

    /**
     * The same 255 as the double-click close value; read from a signed byte it would appear as -1.
     */
    public static final int SHORTCUTS_LONG_PRESS_CLOSE = 255;

    /**
     * The long-press values 3, 5, 6 and 9 also appear in SyvaRoIndex.SWITCH_ARRAY_LIST.
     */
    public static final int SHORTCUTS_LONG_PRESS_SWITCH_NOISE_ON_OFF = 3;

    public static final int SHORTCUTS_LONG_PRESS_SWITCH_NOISE_ON_OFF_AWARENESS = 5;

    public static final int SHORTCUTS_LONG_PRESS_SWITCH_NOISE_ON_AWARENESS = 6;

    public static final int SHORTCUTS_LONG_PRESS_SWITCH_NOISE_OFF_AWARENESS = 9;

    public static final String SMART_CHARGING = "smart_charge";

    /**
     * A length of 16 as an int; a call such as substring(0, SN_EFFECTIVE_LENGTH) on a shorter
     * string throws StringIndexOutOfBoundsException.
     */
    public static final int SN_EFFECTIVE_LENGTH = 16;

    /**
     * The text is "app_list_permisson", and a lookup must use exactly those letters.
     */
    public static final String SP_APP_LIST_PERMISSION = "app_list_permisson";

    /**
     * The tag texts from here down are snake_case words matched whole.
     */
    public static final String TAG_EARPUDS_SEARCH = "earpuds_search";

    public static final String TAG_HEART_RATE_SETTING = "heart_rate_setting";

    public static final String TAG_HONOR_PRIVACY_STATEMENT = "honor_privacy_statement";

    public static final String TAG_HONOR_USER_AGREEMENT = "honor_user_agreement";

    public static final String TAG_MORNING_GREETING = "morning_greeting";

    public static final String TAG_SMART_CALL_VOLUME = "smart_call_volume";

    public static final String TAG_SOUND_QUALITY = "sound_quality";

    /**
     * Ends in a colon with no slashes, the form of Android package URIs. URI_PACKAGE followed by a
     * package name gives "package:" plus that name, which Uri.parse reads with the scheme
     * "package".
     */
    public static final String URI_PACKAGE = "package:";

    /**
     * 28 matches Android's Build.VERSION_CODES.P, just as ANDROID_OS_BUILD_VERSION_CODES_R (30)
     * matches R. A check such as Build.VERSION.SDK_INT >= VERSION_CODES_P holds on API level 28
     * and above.
     */
    public static final int VERSION_CODES_P = 28;
}
