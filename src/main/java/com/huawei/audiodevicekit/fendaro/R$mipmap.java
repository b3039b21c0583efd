/*
 * Holds the int ids of mipmap resources, one public static final constant per resource, so other
 * code can name a resource by a field rather than by a bare number. Nothing runs here beyond class
 * loading, and every field is a compile-time constant. The fields are sorted alphabetically by
 * name, and their values rise strictly in that same order, with gaps between some of them.
 */
package com.huawei.audiodevicekit.fendaro;

/**
 * Mipmap resource ids.
 */
public final class R$mipmap {
    /**
     * Because this constructor is private and the class is final, no instance or subclass can
     * exist, so every member is read statically as R$mipmap.name.
     */
    private R$mipmap() {
    }

    /**
     * Each value is a compile-time constant, so Java copies it into every class that reads it. If
     * a value changes here, classes compiled against the old value keep the old number until they
     * are rebuilt.
     */
    public static final int bg_checkbox = 2131689473;

    /**
     * Related states happen to sit next to each other here: bg_checkbox is 2131689473 and
     * bg_checkbox_checked is 2131689474. Nothing enforces that pairing, so look each one up by
     * name rather than adding an offset.
     */
    public static final int bg_checkbox_checked = 2131689474;

    public static final int bg_round_corner = 2131689475;

    public static final int bg_switchbtn = 2131689476;

    public static final int bg_switchbtn_on = 2131689477;

    public static final int btn_01_normal_big = 2131689478;

    public static final int btn_01_pressed_big = 2131689479;

    public static final int check_state_close = 2131689480;

    public static final int check_state_open = 2131689481;

    public static final int checkbox_light = 2131689482;

    public static final int checkbox_off = 2131689483;

    /**
     * checkbox_off is 2131689483 and cooper_close_cover_red is 2131689485, and no field holds
     * 2131689484. The range is not contiguous, so code must not walk it by counting up from the
     * first value.
     */
    public static final int cooper_close_cover_red = 2131689485;

    public static final int cooper_close_cover_silver = 2131689486;

    /**
     * The gap widens here, since cooper_close_cover_silver is 2131689486 and devices_img_default
     * jumps to 2131689490.
     */
    public static final int devices_img_default = 2131689490;

    public static final int empty_content = 2131689492;

    public static final int evian_step_one_connect = 2131689493;

    public static final int evian_step_two_connect = 2131689494;

    public static final int find_icon_lock = 2131689496;

    public static final int genesis_check_state_open = 2131689497;

    public static final int genesis_check_state_open_blue = 2131689498;

    public static final int genesis_check_state_open_red = 2131689499;

    public static final int genesis_checkbox_light = 2131689500;

    public static final int genesis_checkbox_light_blue = 2131689501;

    public static final int genesis_checkbox_light_red = 2131689502;

    public static final int genesis_radiobutton_blue = 2131689503;

    public static final int genesis_radiobutton_orange = 2131689504;

    public static final int genesis_radiobutton_red = 2131689505;

    public static final int hero_gesture_guid_left = 2131689508;

    public static final int hero_gesture_guid_right = 2131689509;

    /**
     * hwradiobutton_off is 2131689515, which comes after hero_gesture_guid_right at 2131689509, so
     * five values are skipped.
     */
    public static final int hwradiobutton_off = 2131689515;

    public static final int ic_app_logo = 2131689516;

    public static final int ic_arrow = 2131689517;

    public static final int ic_audio_logo = 2131689518;

    public static final int ic_battery_left = 2131689519;

    public static final int ic_battery_r = 2131689520;

    public static final int ic_charging_box = 2131689521;

    public static final int ic_charging_case_setting = 2131689522;

    public static final int ic_delete = 2131689523;

    public static final int ic_download = 2131689524;

    public static final int ic_eq = 2131689525;

    public static final int ic_hd_audio = 2131689526;

    /**
     * Each on/off pair sorts together and differs by exactly one: ic_hd_audio and ic_hd_audio_off,
     * ic_hdrecording, ic_hearing_enhancement, ic_smart_greetings, ic_sound and ic_wear_detection.
     */
    public static final int ic_hd_audio_off = 2131689527;

    public static final int ic_hdrecording = 2131689528;

    public static final int ic_hdrecording_off = 2131689529;

    public static final int ic_hearing_enhancement = 2131689530;

    public static final int ic_hearing_enhancement_off = 2131689531;

    public static final int ic_heartrate = 2131689532;

    public static final int ic_help = 2131689533;

    public static final int ic_laboratory = 2131689534;

    public static final int ic_local_record = 2131689535;

    public static final int ic_new_paired_device = 2131689536;

    public static final int ic_noise_canceling = 2131689537;

    public static final int ic_noise_canceling_off_shark = 2131689538;

    public static final int ic_prompt_tone_card = 2131689539;

    public static final int ic_record_continue = 2131689540;

    public static final int ic_record_start = 2131689541;

    public static final int ic_search = 2131689542;

    public static final int ic_settings = 2131689543;

    public static final int ic_smart_greetings = 2131689544;

    public static final int ic_smart_greetings_off = 2131689545;

    public static final int ic_sound = 2131689546;

    public static final int ic_sound_off = 2131689547;

    public static final int ic_sq = 2131689548;

    public static final int ic_switching = 2131689549;

    public static final int ic_tanhao = 2131689550;

    public static final int ic_tip_fit_test = 2131689551;

    public static final int ic_update = 2131689552;

    public static final int ic_wear_detection = 2131689553;

    public static final int ic_wear_detection_off = 2131689554;

    public static final int icon_about_device = 2131689555;

    public static final int icon_adaptive_audio = 2131689556;

    /**
     * icon_adaptive_audio is 2131689556 and this one is 2131689565, so eight values between them
     * belong to no field.
     */
    public static final int icon_hello_morning = 2131689565;

    public static final int icon_light_setting = 2131689566;

    /**
     * The colour variants of one item sort by suffix and take consecutive values, here 2131689567
     * to 2131689569 for blue, gray and white.
     */
    public static final int icon_nemo_box_blue = 2131689567;

    public static final int icon_nemo_box_gray = 2131689568;

    public static final int icon_nemo_box_white = 2131689569;

    public static final int icon_nile_black = 2131689570;

    public static final int icon_nile_green = 2131689571;

    public static final int icon_nile_white = 2131689572;

    public static final int icon_orange_box_black = 2131689573;

    public static final int icon_orange_box_blue = 2131689574;

    public static final int icon_orange_box_white = 2131689575;

    public static final int icon_otter_box_black = 2131689576;

    public static final int icon_otter_box_red = 2131689577;

    public static final int icon_otter_box_white = 2131689578;

    public static final int icon_personalized_listening = 2131689579;

    public static final int icon_pinch_chat = 2131689580;

    public static final int icon_quick_reminder = 2131689581;

    public static final int icon_rhein_black = 2131689582;

    public static final int icon_rhein_blue = 2131689583;

    public static final int icon_rhein_green = 2131689584;

    public static final int icon_rhein_yellow = 2131689585;

    public static final int icon_translation = 2131689586;

    /**
     * Despite the id_ prefix, these are fields of this mipmap table like every other, with values
     * continuing the same ascending run.
     */
    public static final int id_icon_cooper_red = 2131689587;

    public static final int id_icon_hero_white = 2131689588;

    public static final int id_icon_m1_white = 2131689589;

    public static final int id_icon_nemo_black = 2131689590;

    public static final int id_icon_nemo_blue = 2131689591;

    public static final int id_icon_nemo_white = 2131689592;

    public static final int img_add = 2131689593;

    public static final int img_close = 2131689594;

    public static final int img_play = 2131689595;

    public static final int img_seach_edit = 2131689596;

    /**
     * After img_seach_edit at 2131689596 the value 2131689597 is skipped, then the item_pic_ run
     * covers 2131689598 to 2131689619 without a gap.
     */
    public static final int item_pic_cm530 = 2131689598;

    public static final int item_pic_fiji = 2131689599;

    public static final int item_pic_hero_red = 2131689600;

    public static final int item_pic_hero_silver = 2131689601;

    public static final int item_pic_hero_white = 2131689602;

    public static final int item_pic_mermaid_black = 2131689603;

    public static final int item_pic_mermaid_panda = 2131689604;

    public static final int item_pic_mermaid_silver = 2131689605;

    public static final int item_pic_mermaid_white = 2131689606;

    public static final int item_pic_nile_black = 2131689607;

    public static final int item_pic_nile_green = 2131689608;

    public static final int item_pic_nile_white = 2131689609;

    public static final int item_pic_otter_white = 2131689610;

    public static final int item_pic_rhein_black = 2131689611;

    public static final int item_pic_rhein_blue = 2131689612;

    public static final int item_pic_rhein_green = 2131689613;

    public static final int item_pic_rhein_yellow = 2131689614;

    public static final int item_pic_roc_black = 2131689615;

    public static final int item_pic_roc_gloden = 2131689616;

    public static final int item_pic_secret = 2131689617;

    public static final int item_pic_shark_black = 2131689618;

    public static final int item_pic_walrus_white = 2131689619;

    /**
     * This pair mirrors hero_gesture_guid_left and hero_gesture_guid_right at 2131689508 and
     * 2131689509, with left sorting first in both.
     */
    public static final int orange_gesture_guid_left = 2131689625;

    public static final int orange_gesture_guid_right = 2131689626;

    /**
     * These are the last two values. The table spans 2131689473 to 2131689630, which is 158
     * values, but holds 129 fields, so 29 values in that range match no field here.
     */
    public static final int selector_off = 2131689629;

    public static final int selector_on = 2131689630;
}
