/*
 * Declares a table of int constants that other code reads by name; there are no methods, no
 * mutable state and no required call order. Every value shares the upper 16 bits 0x7f0f, so the
 * lower 16 bits tell entries apart. Names appear in Java string order, with an underscore sorting
 * before letters, and the values rise strictly in step with them, so no two names share a value.
 * Each field is a static final int with a constant initializer, so Java compilers copy the number
 * into calling classes, and a changed value only reaches callers that are recompiled.
 */
package com.huawei.audiodevicekit.syvaro;

/**
 * Being final, with the private constructor further down, the class cannot be subclassed or
 * instantiated and serves only as a namespace for its constants.
 */
public final class R$mipmap {
    /**
     * First entry and smallest value; masking any value here with 0xFFFF leaves its low half, for
     * example 0x7f0f000a & 0xFFFF is 10, and those low halves increase down the list.
     */
    public final static int bg_checkbox = 0x7f0f0001;
    public final static int bg_checkbox_checked = 0x7f0f0002;
    public final static int bg_round_corner = 0x7f0f0003;
    public final static int bg_switchbtn = 0x7f0f0004;
    public final static int bg_switchbtn_on = 0x7f0f0005;
    public final static int btn_01_normal_big = 0x7f0f0006;
    public final static int btn_01_pressed_big = 0x7f0f0007;
    public final static int check_state_close = 0x7f0f0008;
    public final static int check_state_open = 0x7f0f0009;
    public final static int checkbox_light = 0x7f0f000a;
    public final static int checkbox_off = 0x7f0f000b;
    /**
     * The low halves do not rise by one each time: 0x000b on the line above is followed by 0x000d
     * here, so a value cannot be computed from an entry's position in the list.
     */
    public final static int cooper_close_cover_red = 0x7f0f000d;
    public final static int cooper_close_cover_silver = 0x7f0f000e;
    public final static int devices_img_default = 0x7f0f0012;
    public final static int empty_content = 0x7f0f0014;
    public final static int evian_step_one_connect = 0x7f0f0015;
    public final static int evian_step_two_connect = 0x7f0f0016;
    public final static int find_icon_lock = 0x7f0f0018;
    /**
     * The three genesis check-state entries take consecutive values 0x7f0f0019 to 0x7f0f001b, but
     * callers should select them by name, since the table only keeps values unique and ascending,
     * not evenly spaced.
     */
    public final static int genesis_check_state_open = 0x7f0f0019;
    public final static int genesis_check_state_open_blue = 0x7f0f001a;
    public final static int genesis_check_state_open_red = 0x7f0f001b;
    public final static int genesis_checkbox_light = 0x7f0f001c;
    public final static int genesis_checkbox_light_blue = 0x7f0f001d;
    public final static int genesis_checkbox_light_red = 0x7f0f001e;
    public final static int genesis_radiobutton_blue = 0x7f0f001f;
    public final static int genesis_radiobutton_orange = 0x7f0f0020;
    public final static int genesis_radiobutton_red = 0x7f0f0021;
    public final static int hero_gesture_guid_left = 0x7f0f0024;
    public final static int hero_gesture_guid_right = 0x7f0f0025;
    public final static int hwradiobutton_off = 0x7f0f002b;
    public final static int ic_app_logo = 0x7f0f002c;
    public final static int ic_arrow = 0x7f0f002d;
    public final static int ic_audio_logo = 0x7f0f002e;
    public final static int ic_battery_left = 0x7f0f002f;
    public final static int ic_battery_r = 0x7f0f0030;
    public final static int ic_charging_box = 0x7f0f0031;
    public final static int ic_charging_case_setting = 0x7f0f0032;
    public final static int ic_delete = 0x7f0f0033;
    public final static int ic_download = 0x7f0f0034;
    public final static int ic_eq = 0x7f0f0035;
    /**
     * On and off variants such as ic_hd_audio and ic_hd_audio_off are separate constants with
     * adjacent values 0x7f0f0036 and 0x7f0f0037; nothing here links them, so switching between
     * them is done by the caller choosing a name.
     */
    public final static int ic_hd_audio = 0x7f0f0036;
    public final static int ic_hd_audio_off = 0x7f0f0037;
    public final static int ic_hdrecording = 0x7f0f0038;
    public final static int ic_hdrecording_off = 0x7f0f0039;
    public final static int ic_hearing_enhancement = 0x7f0f003a;
    public final static int ic_hearing_enhancement_off = 0x7f0f003b;
    public final static int ic_heartrate = 0x7f0f003c;
    public final static int ic_help = 0x7f0f003d;
    public final static int ic_laboratory = 0x7f0f003e;
    public final static int ic_local_record = 0x7f0f003f;
    public final static int ic_new_paired_device = 0x7f0f0040;
    public final static int ic_noise_canceling = 0x7f0f0041;
    public final static int ic_noise_canceling_off_shark = 0x7f0f0042;
    public final static int ic_prompt_tone_card = 0x7f0f0043;
    public final static int ic_record_continue = 0x7f0f0044;
    public final static int ic_record_start = 0x7f0f0045;
    public final static int ic_search = 0x7f0f0046;
    public final static int ic_settings = 0x7f0f0047;
    public final static int ic_smart_greetings = 0x7f0f0048;
    public final static int ic_smart_greetings_off = 0x7f0f0049;
    public final static int ic_sound = 0x7f0f004a;
    public final static int ic_sound_off = 0x7f0f004b;
    public final static int ic_sq = 0x7f0f004c;
    public final static int ic_switching = 0x7f0f004d;
    public final static int ic_tanhao = 0x7f0f004e;
    public final static int ic_tip_fit_test = 0x7f0f004f;
    public final static int ic_update = 0x7f0f0050;
    public final static int ic_wear_detection = 0x7f0f0051;
    public final static int ic_wear_detection_off = 0x7f0f0052;
    public final static int icon_about_device = 0x7f0f0053;
    public final static int icon_adaptive_audio = 0x7f0f0054;
    /**
     * The value steps from 0x7f0f0054 to 0x7f0f005d at this point, yet ordering stays strictly
     * ascending, which keeps a reverse lookup from value to name unambiguous.
     */
    public final static int icon_hello_morning = 0x7f0f005d;
    public final static int icon_light_setting = 0x7f0f005e;
    public final static int icon_nemo_box_blue = 0x7f0f005f;
    public final static int icon_nemo_box_gray = 0x7f0f0060;
    public final static int icon_nemo_box_white = 0x7f0f0061;
    public final static int icon_nile_black = 0x7f0f0062;
    public final static int icon_nile_green = 0x7f0f0063;
    public final static int icon_nile_white = 0x7f0f0064;
    public final static int icon_orange_box_black = 0x7f0f0065;
    public final static int icon_orange_box_blue = 0x7f0f0066;
    public final static int icon_orange_box_white = 0x7f0f0067;
    public final static int icon_otter_box_black = 0x7f0f0068;
    public final static int icon_otter_box_red = 0x7f0f0069;
    public final static int icon_otter_box_white = 0x7f0f006a;
    public final static int icon_personalized_listening = 0x7f0f006b;
    public final static int icon_pinch_chat = 0x7f0f006c;
    public final static int icon_quick_reminder = 0x7f0f006d;
    public final static int icon_rhein_black = 0x7f0f006e;
    public final static int icon_rhein_blue = 0x7f0f006f;
    public final static int icon_rhein_green = 0x7f0f0070;
    public final static int icon_rhein_yellow = 0x7f0f0071;
    public final static int icon_translation = 0x7f0f0072;
    /**
     * Entries prefixed id_ are plain int constants like the rest; the prefix changes neither their
     * type nor how they are read.
     */
    public final static int id_icon_cooper_red = 0x7f0f0073;
    public final static int id_icon_hero_white = 0x7f0f0074;
    public final static int id_icon_m1_white = 0x7f0f0075;
    public final static int id_icon_nemo_black = 0x7f0f0076;
    public final static int id_icon_nemo_blue = 0x7f0f0077;
    public final static int id_icon_nemo_white = 0x7f0f0078;
    public final static int img_add = 0x7f0f0079;
    public final static int img_close = 0x7f0f007a;
    public final static int img_play = 0x7f0f007b;
    public final static int img_seach_edit = 0x7f0f007c;
    /**
     * The item_pic group runs from 0x7f0f007e to 0x7f0f0093, and its names keep the same string
     * order as the values, including item_pic_roc_gloden before item_pic_secret.
     */
    public final static int item_pic_cm530 = 0x7f0f007e;
    public final static int item_pic_fiji = 0x7f0f007f;
    public final static int item_pic_hero_red = 0x7f0f0080;
    public final static int item_pic_hero_silver = 0x7f0f0081;
    public final static int item_pic_hero_white = 0x7f0f0082;
    public final static int item_pic_mermaid_black = 0x7f0f0083;
    public final static int item_pic_mermaid_panda = 0x7f0f0084;
    public final static int item_pic_mermaid_silver = 0x7f0f0085;
    public final static int item_pic_mermaid_white = 0x7f0f0086;
    public final static int item_pic_nile_black = 0x7f0f0087;
    public final static int item_pic_nile_green = 0x7f0f0088;
    public final static int item_pic_nile_white = 0x7f0f0089;
    public final static int item_pic_otter_white = 0x7f0f008a;
    public final static int item_pic_rhein_black = 0x7f0f008b;
    public final static int item_pic_rhein_blue = 0x7f0f008c;
    public final static int item_pic_rhein_green = 0x7f0f008d;
    public final static int item_pic_rhein_yellow = 0x7f0f008e;
    public final static int item_pic_roc_black = 0x7f0f008f;
    public final static int item_pic_roc_gloden = 0x7f0f0090;
    public final static int item_pic_secret = 0x7f0f0091;
    public final static int item_pic_shark_black = 0x7f0f0092;
    public final static int item_pic_walrus_white = 0x7f0f0093;
    /**
     * This pair takes adjacent values 0x7f0f0099 and 0x7f0f009a, mirroring the hero_gesture_guid
     * pair above at 0x7f0f0024 and 0x7f0f0025.
     */
    public final static int orange_gesture_guid_left = 0x7f0f0099;
    public final static int orange_gesture_guid_right = 0x7f0f009a;
    public final static int selector_off = 0x7f0f009d;
    /**
     * Last and largest value in the table; a constant appended after it keeps the ascending order
     * only if its value exceeds 0x7f0f009e.
     */
    public final static int selector_on = 0x7f0f009e;

    /**
     * Private and empty, so no instance is ever made and every access goes through the static
     * fields.
     */
    private R$mipmap() {
    }
}
