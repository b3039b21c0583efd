/*
 * Collects the shared keys for the detail settings screens. These are card tags, card type names,
 * intent extra names, parameter names and a few int states, and other classes match them as plain
 * strings or ints.
 */
package com.huawei.audiodevicekit.detailsettings.constant;

/**
 * 用户设置 ConfigKey命令Tag头
 */
public class AudioSettingConstants {
    /**
     * cardGroup开关状态
     */
    public static final int AUDIO_SWITCH_ON = 0;

    /**
     * Tags and type names are compared as plain strings, so a changed value no longer matches
     * whatever currently uses it.
     */
    public static final String TAG_SERVER_CARD = "service_card";

    /**
     * DetailSettingsActivity uses this as the card key when it pushes the device name into the
     * settings widget.
     */
    public static final String RESET_DEVICE_NAME = "reset_device_name";

    public static final String TAG_UNPARE = "cancel_pair";

    public static final String AUDIO_CARDTYPE_SWITCH = "audio_switch";

    /**
     * 双行文字
     */
    public static final String AUDIO_CARDTYPE_DOUBLE_INFO = "audio_double_info_card";

    /**
     * 固定文本按钮card
     */
    public static final String AUDIO_CARDTYPE_NORMAL_BUTTON = "audio_normal_button";

    /**
     * 智能单选按钮card
     */
    public static final String AUDIO_CARDTYPE_SMART_RADIOBUTTON = "smart_radiobutton";

    /**
     * 无特殊显示，如更多按钮
     */
    public static final String AUDIO_CARDTYPE_NORMAL = "audio_normal_card";

    public static final String TAG_SOUND_RECORD = "headset_sound_record";

    public static final String TAG_NOISE_CANCELING = "noise_canceling";

    public static final String DUAL_CONNECT = "dual_connect";

    /**
     * This has the same value, 1, as AUDIO_SWITCH_OFF, so an int comparison alone cannot tell the
     * two apart.
     */
    public static final int VOCALS = 1;

    /**
     * The switch states are 0 for on and 1 for off, the reverse of the usual boolean order.
     */
    public static final int AUDIO_SWITCH_OFF = 1;

    /**
     * A negative sentinel that lies outside any valid list index.
     */
    public static final int NOT_FOUND_VIEW = -1;

    public static final String NOISE_CANCELLING_MORE_SETTINGS = "noise_canceling_more";

    public static final String NOISE_CANCELLING_HUMANVOISE_SETTINGS = "voice_enhancement";

    /**
     * This is the same string as TAG_NOISE_CANCELING, so a lookup by either constant matches the
     * same tag.
     */
    public static final String NOISE_CANCELLING_SETTINGS = "noise_canceling";

    public static final String EXTRA_SETTING_PARAM = "setting_param";

    /**
     * DetailSettingsActivity.initData reads this extra as a JSON array of CardGroupBean.
     */
    public static final String EXTRA_AUDIO_PARAM = "audio_param";

    public static final String CARD_TYPE = "cardType";

    public static final String TAG_HD_CALL = "hd_call";

    public static final String SEND_DATA = "sendData";

    public static final String IS_REGISTER = "isRegister";

    public static final String IS_CALL = "isCall";

    public static final String TAG_FIND_MY_EARPUDS = "find_my_buds";

    /**
     * QualityMode ConfigKey
     */
    public static final String QUALITY_MODE = "quality_mode";

    public static final String DUAL_CONNECT_MANAGER = "device_connect_manager";

    public static final String ACTION_DUAL_CONNECT_LINK = "action_dual_connect_link";

    public static final String TAG_PASS_THROUGHT = "auto_pass_throught";

    public static final String TOUCHSETTING = "touchsetting";

    public static final String TAG_SPAIAL_AUDIO = "spatial_audio";

    public static final String PARAM_ACTIVITY_PATH = "activityPath";

    public static final String PARAM_TITLE_RES = "titleRes";

    public static final String PARAM_TOUCH_ACTION = "touchSettingFragment";

    public static final String ACTION_OTA_REMIND_CHECK = "ota_remind_check";

    public static final String TAG_SPAIAL_AUDIO_AUDITION = "spatial_audio_audition";

    public static final String TAG_SOUND_RECORD_MODE = "sound_record_mode";

    public static final String ACTION_TYPE = "actionType";

    public static final String TAG_QUALITYMODE_WITH_CODE = "smart_hd_codec";

    public static final String TAG_MORE_SETTING = "more_settings";

    public static final String TAG_SOUND_QUALITY = "sound_quality";
}
