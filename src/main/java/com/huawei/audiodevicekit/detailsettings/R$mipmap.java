/*
 * Holds a fixed table of named int identifiers, one public static final field per entry, which the
 * field comments describe as images and icons; the class has no methods and no state that changes.
 * Each value is a constant expression, so the Java compiler copies the number into every class
 * that reads it, and code compiled against an old value keeps that number until it is rebuilt. The
 * values rise strictly in declaration order with no repeats, though some integers are skipped:
 * nothing holds 2131689484, which falls between checkbox_off and cooper_close_cover_red. Callers
 * only read the fields, so no call order applies.
 */
package com.huawei.audiodevicekit.detailsettings;

/**
 * Mipmap资源
 *
 */
public final class R$mipmap {
    /**
     * Because this constructor is private and the class is final, no instance or subclass can be
     * made from outside. The fields are reached only through the class name; for example,
     * R$mipmap.ic_arrow yields 2131689517.
     */
    private R$mipmap() {}

    /**
     * bg_checkbox图片资源
     */
    public static final int bg_checkbox = 2131689473;

    /**
     * bg_checkbox_checked图片资源
     */
    public static final int bg_checkbox_checked = 2131689474;

    /**
     * bg_round_corner图片资源
     */
    public static final int bg_round_corner = 2131689475;

    /**
     * bg_switchbtn图片资源
     */
    public static final int bg_switchbtn = 2131689476;

    /**
     * bg_switchbtn_on图片资源
     */
    public static final int bg_switchbtn_on = 2131689477;

    /**
     * btn_01_normal_big图片资源
     */
    public static final int btn_01_normal_big = 2131689478;

    /**
     * btn_01_pressed_big图片资源
     */
    public static final int btn_01_pressed_big = 2131689479;

    /**
     * check_state_close图片资源
     */
    public static final int check_state_close = 2131689480;

    /**
     * check_state_open图片资源
     */
    public static final int check_state_open = 2131689481;

    /**
     * checkbox_light图片资源
     */
    public static final int checkbox_light = 2131689482;

    /**
     * checkbox_off图片资源
     */
    public static final int checkbox_off = 2131689483;

    /**
     * cooper close cover red
     */
    public static final int cooper_close_cover_red = 2131689485;

    /**
     * cooper close cover silver
     */
    public static final int cooper_close_cover_silver = 2131689486;

    /**
     * devices_img_default
     */
    public static final int devices_img_default = 2131689490;

    /**
     * empty_content
     */
    public static final int empty_content = 2131689492;

    /**
     * Evian step one connect
     */
    public static final int evian_step_one_connect = 2131689493;

    /**
     * Evian step two connect
     */
    public static final int evian_step_two_connect = 2131689494;

    /**
     * find_icon_lock图片资源
     */
    public static final int find_icon_lock = 2131689496;

    /**
     * genesis_check_state_open图片资源
     */
    public static final int genesis_check_state_open = 2131689497;

    /**
     * genesis_check_state_open_blue图片资源
     */
    public static final int genesis_check_state_open_blue = 2131689498;

    /**
     * genesis_check_state_open_red图片资源
     */
    public static final int genesis_check_state_open_red = 2131689499;

    /**
     * genesis_checkbox_light图片资源
     */
    public static final int genesis_checkbox_light = 2131689500;

    /**
     * genesis_checkbox_light_blue图片资源
     */
    public static final int genesis_checkbox_light_blue = 2131689501;

    /**
     * genesis_checkbox_light_red图片资源
     */
    public static final int genesis_checkbox_light_red = 2131689502;

    /**
     * genesis_radiobutton_blue图片资源
     */
    public static final int genesis_radiobutton_blue = 2131689503;

    /**
     * genesis_radiobutton_orange图片资源
     */
    public static final int genesis_radiobutton_orange = 2131689504;

    /**
     * genesis_radiobutton_red图片资源
     */
    public static final int genesis_radiobutton_red = 2131689505;

    /**
     * hero_gesture_guid_left
     */
    public static final int hero_gesture_guid_left = 2131689508;

    /**
     * hero_gesture_guid_right
     */
    public static final int hero_gesture_guid_right = 2131689509;

    /**
     * hwradiobutton_off图片资源
     */
    public static final int hwradiobutton_off = 2131689515;

    /**
     * ic_app_logo图片资源
     */
    public static final int ic_app_logo = 2131689516;

    /**
     * ic_arrow图片资源
     */
    public static final int ic_arrow = 2131689517;

    /**
     * ic_audio_logo图片资源
     */
    public static final int ic_audio_logo = 2131689518;

    /**
     * ic_battery_left图片资源
     */
    public static final int ic_battery_left = 2131689519;

    /**
     * ic_battery_r图片资源
     */
    public static final int ic_battery_r = 2131689520;

    /**
     * ic_charging_box icon
     */
    public static final int ic_charging_box = 2131689521;

    /**
     * ic_charging_case_setting icon
     */
    public static final int ic_charging_case_setting = 2131689522;

    /**
     * ic_delete
     */
    public static final int ic_delete = 2131689523;

    /**
     * ic_download
     */
    public static final int ic_download = 2131689524;

    /**
     * ic_eq
     */
    public static final int ic_eq = 2131689525;

    /**
     * ic_hd_audio图片资源
     */
    public static final int ic_hd_audio = 2131689526;

    /**
     * ic_hd_audio_off图片资源
     */
    public static final int ic_hd_audio_off = 2131689527;

    /**
     * ic_hdrecording key
     */
    public static final int ic_hdrecording = 2131689528;

    /**
     * ic_hdrecording_off key
     */
    public static final int ic_hdrecording_off = 2131689529;

    /**
     * 听力增强界面图标
     */
    public static final int ic_hearing_enhancement = 2131689530;

    /**
     * 听力增强界面图标
     */
    public static final int ic_hearing_enhancement_off = 2131689531;

    /**
     * 心率图标
     */
    public static final int ic_heartrate = 2131689532;

    /**
     * ic_help
     */
    public static final int ic_help = 2131689533;

    /**
     * 实验室icon
     */
    public static final int ic_laboratory = 2131689534;

    /**
     * ic_local_record
     */
    public static final int ic_local_record = 2131689535;

    /**
     * ic_new_paired_device
     */
    public static final int ic_new_paired_device = 2131689536;

    /**
     * ic_noise_canceling
     */
    public static final int ic_noise_canceling = 2131689537;

    /**
     * ic shark noise canceling off
     */
    public static final int ic_noise_canceling_off_shark = 2131689538;

    /**
     * ic_prompt_tone_card
     */
    public static final int ic_prompt_tone_card = 2131689539;

    /**
     * ic_record_continue key
     */
    public static final int ic_record_continue = 2131689540;

    /**
     * ic_record_start key
     */
    public static final int ic_record_start = 2131689541;

    /**
     * ic_search
     */
    public static final int ic_search = 2131689542;

    /**
     * Setting icon
     */
    public static final int ic_settings = 2131689543;

    /**
     * ic_smart_greetings icon
     */
    public static final int ic_smart_greetings = 2131689544;

    /**
     * ic_smart_greetings_off icon
     */
    public static final int ic_smart_greetings_off = 2131689545;

    /**
     * ic_sound icon
     */
    public static final int ic_sound = 2131689546;

    /**
     * ic_sound_off icon
     */
    public static final int ic_sound_off = 2131689547;

    /**
     * SQ_Audio
     */
    public static final int ic_sq = 2131689548;

    /**
     * ic_switching
     */
    public static final int ic_switching = 2131689549;

    /**
     * ic_tanhao
     */
    public static final int ic_tanhao = 2131689550;

    /**
     * ic_tip_fit_test
     */
    public static final int ic_tip_fit_test = 2131689551;

    /**
     * ic_update
     */
    public static final int ic_update = 2131689552;

    /**
     * ic_wear_detection
     */
    public static final int ic_wear_detection = 2131689553;

    /**
     * ic_wear_detection_off
     */
    public static final int ic_wear_detection_off = 2131689554;

    /**
     * icon_about_device
     */
    public static final int icon_about_device = 2131689555;

    /**
     * icon_adaptive_audio
     */
    public static final int icon_adaptive_audio = 2131689556;

    /**
     * icon_hello_morning
     */
    public static final int icon_hello_morning = 2131689565;

    /**
     * icon nemo light setting
     */
    public static final int icon_light_setting = 2131689566;

    /**
     * nemo box blue
     */
    public static final int icon_nemo_box_blue = 2131689567;

    /**
     * nemo box gray
     */
    public static final int icon_nemo_box_gray = 2131689568;

    /**
     * nemo box white
     */
    public static final int icon_nemo_box_white = 2131689569;

    /**
     * Nile black
     */
    public static final int icon_nile_black = 2131689570;

    /**
     * Nile green
     */
    public static final int icon_nile_green = 2131689571;

    /**
     * Nile white
     */
    public static final int icon_nile_white = 2131689572;

    /**
     * icon Orange box black
     */
    public static final int icon_orange_box_black = 2131689573;

    /**
     * icon Orange box blue
     */
    public static final int icon_orange_box_blue = 2131689574;

    /**
     * icon Orange box white
     */
    public static final int icon_orange_box_white = 2131689575;

    /**
     * icon Otter box black
     */
    public static final int icon_otter_box_black = 2131689576;

    /**
     * icon Otter box red
     */
    public static final int icon_otter_box_red = 2131689577;

    /**
     * icon Otter box white
     */
    public static final int icon_otter_box_white = 2131689578;

    /**
     * icon_personalized_listening logo
     */
    public static final int icon_personalized_listening = 2131689579;

    /**
     * pinch icon or chat
     */
    public static final int icon_pinch_chat = 2131689580;

    /**
     * quick_reminder_icon
     */
    public static final int icon_quick_reminder = 2131689581;

    /**
     * Rhein black
     */
    public static final int icon_rhein_black = 2131689582;

    /**
     * Rhein blue
     */
    public static final int icon_rhein_blue = 2131689583;

    /**
     * Rhein green
     */
    public static final int icon_rhein_green = 2131689584;

    /**
     * Rhein yellow
     */
    public static final int icon_rhein_yellow = 2131689585;

    /**
     * translation icon
     */
    public static final int icon_translation = 2131689586;

    /**
     * Cooper red
     */
    public static final int id_icon_cooper_red = 2131689587;

    /**
     * Hero white icon
     */
    public static final int id_icon_hero_white = 2131689588;

    /**
     * M1 white icon
     */
    public static final int id_icon_m1_white = 2131689589;

    /**
     * Nemo black icon
     */
    public static final int id_icon_nemo_black = 2131689590;

    /**
     * Nemo blue icon
     */
    public static final int id_icon_nemo_blue = 2131689591;

    /**
     * Nemo white icon
     */
    public static final int id_icon_nemo_white = 2131689592;

    /**
     * img_add图片资源
     */
    public static final int img_add = 2131689593;

    /**
     * img_close图片资源
     */
    public static final int img_close = 2131689594;

    /**
     * img_play图片资源
     */
    public static final int img_play = 2131689595;

    /**
     * img_seach_edit图片资源
     */
    public static final int img_seach_edit = 2131689596;

    /**
     * item_pic_cm530 key
     */
    public static final int item_pic_cm530 = 2131689598;

    /**
     * item pic Fiji
     */
    public static final int item_pic_fiji = 2131689599;

    /**
     * item pic hero red
     */
    public static final int item_pic_hero_red = 2131689600;

    /**
     * item pic hero_silver
     */
    public static final int item_pic_hero_silver = 2131689601;

    /**
     * item pic hero white
     */
    public static final int item_pic_hero_white = 2131689602;

    /**
     * item_pic_mermaid_black key
     */
    public static final int item_pic_mermaid_black = 2131689603;

    /**
     * item_pic_mermaid_panda key
     */
    public static final int item_pic_mermaid_panda = 2131689604;

    /**
     * item_pic_mermaid_silver key
     */
    public static final int item_pic_mermaid_silver = 2131689605;

    /**
     * item_pic_mermaid_white key
     */
    public static final int item_pic_mermaid_white = 2131689606;

    /**
     * nile_item_pic_nile_black
     */
    public static final int item_pic_nile_black = 2131689607;

    /**
     * nile_item_pic_nile_green
     */
    public static final int item_pic_nile_green = 2131689608;

    /**
     * nile_item_pic_nile_white
     */
    public static final int item_pic_nile_white = 2131689609;

    /**
     * otter_item_pic_otter_white
     */
    public static final int item_pic_otter_white = 2131689610;

    /**
     * rhein_item_pic_rhein_black
     */
    public static final int item_pic_rhein_black = 2131689611;

    /**
     * rhein_item_pic_rhein_blue
     */
    public static final int item_pic_rhein_blue = 2131689612;

    /**
     * rhein_item_pic_rhein_green
     */
    public static final int item_pic_rhein_green = 2131689613;

    /**
     * rhein_item_pic_rhein_yellow
     */
    public static final int item_pic_rhein_yellow = 2131689614;

    /**
     * item_pic_roc_black key
     */
    public static final int item_pic_roc_black = 2131689615;

    /**
     * item_pic_roc_gloden key
     */
    public static final int item_pic_roc_gloden = 2131689616;

    /**
     * item_pic_secret图片资源
     */
    public static final int item_pic_secret = 2131689617;

    /**
     * shark black image
     */
    public static final int item_pic_shark_black = 2131689618;

    /**
     * item_pic_walrus_white
     */
    public static final int item_pic_walrus_white = 2131689619;

    /**
     * orange_gesture left image
     */
    public static final int orange_gesture_guid_left = 2131689625;

    /**
     * orange_gesture right image
     */
    public static final int orange_gesture_guid_right = 2131689626;

    /**
     * selector_off图片资源
     */
    public static final int selector_off = 2131689629;

    /**
     * selector_on图片资源
     */
    public static final int selector_on = 2131689630;
}
