package com.huawei.audiodevicekit.devicesettings;

/**
 * R.
 *
 */
public final class R {
    private R() {

    }

    /**
     * R.mipmap.
     */
    public static final class mipmap {
        public static final int bg_checkbox = 2131689473;

        /**
         * Background image for check box.
         */
        public static final int bg_checkbox_checked = 2131689474;

        /**
         * Background image for round corner.
         */
        public static final int bg_round_corner = 2131689475;

        public static final int bg_switchbtn = 2131689476;

        public static final int bg_switchbtn_on = 2131689477;

        /**
         * Btn 01 normal big.
         */
        public static final int btn_01_normal_big = 2131689478;

        /**
         * Btn 01 pressed big.
         */
        public static final int btn_01_pressed_big = 2131689479;

        /**
         * Check state close.
         */
        public static final int check_state_close = 2131689480;

        /**
         * Check state open.
         */
        public static final int check_state_open = 2131689481;

        public static final int checkbox_light = 2131689482;

        public static final int checkbox_off = 2131689483;

        public static final int cooper_close_cover_red = 2131689485;

        /**
         * Cooper close cover silver.
         */
        public static final int cooper_close_cover_silver = 2131689486;

        /**
         * Devices img default.
         */
        public static final int devices_img_default = 2131689490;

        public static final int empty_content = 2131689492;

        /**
         * Evian step one connect.
         */
        public static final int evian_step_one_connect = 2131689493;

        /**
         * Evian step two connect.
         */
        public static final int evian_step_two_connect = 2131689494;

        /**
         * Find icon lock.
         */
        public static final int find_icon_lock = 2131689496;

        /**
         * Genesis check state open.
         */
        public static final int genesis_check_state_open = 2131689497;

        /**
         * Genesis check state open blue.
         */
        public static final int genesis_check_state_open_blue = 2131689498;

        /**
         * Genesis check state open red.
         */
        public static final int genesis_check_state_open_red = 2131689499;

        public static final int genesis_checkbox_light = 2131689500;

        public static final int genesis_checkbox_light_blue = 2131689501;

        public static final int genesis_checkbox_light_red = 2131689502;

        public static final int genesis_radiobutton_blue = 2131689503;

        public static final int genesis_radiobutton_orange = 2131689504;

        public static final int genesis_radiobutton_red = 2131689505;

        /**
         * Hero gesture guid left.
         */
        public static final int hero_gesture_guid_left = 2131689508;

        /**
         * Hero gesture guid right.
         */
        public static final int hero_gesture_guid_right = 2131689509;

        /**
         * hwradiobutton off.
         */
        public static final int hwradiobutton_off = 2131689515;

        /**
         * App logo.
         */
        public static final int ic_app_logo;

        /**
         * Ic arrow.
         */
        public static final int ic_arrow = 2131689517;

        /**
         * Ic audio logo.
         */
        public static final int ic_audio_logo = 2131689518;

        /**
         * Ic battery left.
         */
        public static final int ic_battery_left = 2131689519;

        /**
         * Ic battery r.
         */
        public static final int ic_battery_r = 2131689520;

        /**
         * Ic charging box.
         */
        public static final int ic_charging_box = 2131689521;

        /**
         * Ic charging case setting.
         */
        public static final int ic_charging_case_setting = 2131689522;

        /**
         * Ic delete.
         */
        public static final int ic_delete = 2131689523;

        /**
         * Ic download.
         */
        public static final int ic_download = 2131689524;

        /**
         * Ic eq.
         */
        public static final int ic_eq = 2131689525;

        /**
         * Ic hd audio.
         */
        public static final int ic_hd_audio = 2131689526;

        /**
         * Ic hd audio off.
         */
        public static final int ic_hd_audio_off = 2131689527;

        public static final int ic_hdrecording = 2131689528;

        /**
         * Ic hdrecording off.
         */
        public static final int ic_hdrecording_off = 2131689529;

        /**
         * Ic hearing enhancement.
         */
        public static final int ic_hearing_enhancement = 2131689530;

        /**
         * Ic hearing enhancement off.
         */
        public static final int ic_hearing_enhancement_off = 2131689531;

        /**
         * Ic heartrate.
         */
        public static final int ic_heartrate = 2131689532;

        /**
         * Ic help.
         */
        public static final int ic_help = 2131689533;

        /**
         * Ic laboratory.
         */
        public static final int ic_laboratory = 2131689534;

        public static final int ic_local_record = 2131689535;

        /**
         * Ic new paired device.
         */
        public static final int ic_new_paired_device = 2131689536;

        /**
         * Ic noise canceling.
         */
        public static final int ic_noise_canceling = 2131689537;

        /**
         * Ic noise canceling off shark.
         */
        public static final int ic_noise_canceling_off_shark = 2131689538;

        public static final int ic_prompt_tone_card = 2131689539;

        public static final int ic_record_continue = 2131689540;

        public static final int ic_record_start = 2131689541;

        /**
         * Ic search.
         */
        public static final int ic_search = 2131689542;

        /**
         * Ic settings.
         */
        public static final int ic_settings = 2131689543;

        /**
         * Ic smart greetings.
         */
        public static final int ic_smart_greetings = 2131689544;

        /**
         * Ic smart greetings off.
         */
        public static final int ic_smart_greetings_off = 2131689545;

        /**
         * Ic sound.
         */
        public static final int ic_sound = 2131689546;

        /**
         * Ic sound off.
         */
        public static final int ic_sound_off = 2131689547;

        /**
         * Ic sq.
         */
        public static final int ic_sq = 2131689548;

        public static final int ic_switching = 2131689549;

        /**
         * Ic tanhao.
         */
        public static final int ic_tanhao = 2131689550;

        /**
         * Ic tip fit test.
         */
        public static final int ic_tip_fit_test = 2131689551;

        public static final int ic_update = 2131689552;

        public static final int ic_wear_detection = 2131689553;

        public static final int ic_wear_detection_off = 2131689554;

        public static final int icon_about_device = 2131689555;

        public static final int icon_adaptive_audio = 2131689556;

        /**
         * Icon hello morning.
         */
        public static final int icon_hello_morning = 2131689565;

        /**
         * Icon light setting.
         */
        public static final int icon_light_setting = 2131689566;

        /**
         * Icon nemo box blue.
         */
        public static final int icon_nemo_box_blue = 2131689567;

        /**
         * Icon nemo box gray.
         */
        public static final int icon_nemo_box_gray = 2131689568;

        /**
         * Icon nemo box white.
         */
        public static final int icon_nemo_box_white = 2131689569;

        /**
         * Icon nile black.
         */
        public static final int icon_nile_black = 2131689570;

        /**
         * Icon nile green.
         */
        public static final int icon_nile_green = 2131689571;

        /**
         * Icon nile white.
         */
        public static final int icon_nile_white = 2131689572;

        /**
         * Icon orange box black.
         */
        public static final int icon_orange_box_black = 2131689573;

        /**
         * Icon orange box blue.
         */
        public static final int icon_orange_box_blue = 2131689574;

        /**
         * Icon orange box white.
         */
        public static final int icon_orange_box_white = 2131689575;

        /**
         * Icon otter box black.
         */
        public static final int icon_otter_box_black = 2131689576;

        /**
         * Icon otter box red.
         */
        public static final int icon_otter_box_red = 2131689577;

        /**
         * Icon otter box white.
         */
        public static final int icon_otter_box_white = 2131689578;

        /**
         * Icon personalized listening.
         */
        public static final int icon_personalized_listening = 2131689579;

        /**
         * Icon pinch chat.
         */
        public static final int icon_pinch_chat = 2131689580;

        /**
         * Icon quick reminder.
         */
        public static final int icon_quick_reminder = 2131689581;

        /**
         * Icon rhein black.
         */
        public static final int icon_rhein_black = 2131689582;

        /**
         * Icon rhein blue.
         */
        public static final int icon_rhein_blue = 2131689583;

        /**
         * Icon rhein green.
         */
        public static final int icon_rhein_green = 2131689584;

        /**
         * Icon rhein yellow.
         */
        public static final int icon_rhein_yellow = 2131689585;

        public static final int icon_translation = 2131689586;

        /**
         * Id icon cooper red.
         */
        public static final int id_icon_cooper_red = 2131689587;

        /**
         * Id icon hero white.
         */
        public static final int id_icon_hero_white = 2131689588;

        /**
         * Id icon m1 white.
         */
        public static final int id_icon_m1_white = 2131689589;

        /**
         * Id icon nemo black.
         */
        public static final int id_icon_nemo_black = 2131689590;

        /**
         * Id icon nemo blue.
         */
        public static final int id_icon_nemo_blue = 2131689591;

        /**
         * Id icon nemo white.
         */
        public static final int id_icon_nemo_white = 2131689592;

        /**
         * Img add.
         */
        public static final int img_add = 2131689593;

        /**
         * Img close.
         */
        public static final int img_close = 2131689594;

        /**
         * Img play.
         */
        public static final int img_play = 2131689595;

        /**
         * Img seach edit.
         */
        public static final int img_seach_edit = 2131689596;

        /**
         * Item pic cm530.
         */
        public static final int item_pic_cm530 = 2131689598;

        /**
         * Item pic fiji.
         */
        public static final int item_pic_fiji = 2131689599;

        /**
         * Item pic hero red.
         */
        public static final int item_pic_hero_red = 2131689600;

        /**
         * Item pic hero silver.
         */
        public static final int item_pic_hero_silver = 2131689601;

        /**
         * Item pic hero white.
         */
        public static final int item_pic_hero_white = 2131689602;

        /**
         * Item pic mermaid black.
         */
        public static final int item_pic_mermaid_black = 2131689603;

        /**
         * Item pic mermaid panda.
         */
        public static final int item_pic_mermaid_panda = 2131689604;

        /**
         * Item pic mermaid silver.
         */
        public static final int item_pic_mermaid_silver = 2131689605;

        /**
         * Item pic mermaid white.
         */
        public static final int item_pic_mermaid_white = 2131689606;

        /**
         * Item pic nile black.
         */
        public static final int item_pic_nile_black = 2131689607;

        /**
         * Item pic nile green.
         */
        public static final int item_pic_nile_green = 2131689608;

        /**
         * Item pic nile white.
         */
        public static final int item_pic_nile_white = 2131689609;

        /**
         * Item pic otter white.
         */
        public static final int item_pic_otter_white = 2131689610;

        /**
         * Item pic rhein black.
         */
        public static final int item_pic_rhein_black = 2131689611;

        /**
         * Item pic rhein blue.
         */
        public static final int item_pic_rhein_blue = 2131689612;

        /**
         * Item pic rhein green.
         */
        public static final int item_pic_rhein_green = 2131689613;

        /**
         * Item pic rhein yellow.
         */
        public static final int item_pic_rhein_yellow = 2131689614;

        /**
         * Item pic roc black.
         */
        public static final int item_pic_roc_black = 2131689615;

        /**
         * Item pic roc gloden.
         */
        public static final int item_pic_roc_gloden = 2131689616;

        /**
         * Item pic secret.
         */
        public static final int item_pic_secret = 2131689617;

        /**
         * Item pic shark black.
         */
        public static final int item_pic_shark_black = 2131689618;

        /**
         * Item pic walrus white.
         */
        public static final int item_pic_walrus_white = 2131689619;

        /**
         * Orange gesture guid left.
         */
        public static final int orange_gesture_guid_left = 2131689625;

        /**
         * Orange gesture guid right.
         */
        public static final int orange_gesture_guid_right = 2131689626;

        /**
         * Selector off.
         */
        public static final int selector_off = 2131689629;

        public static final int selector_on = 2131689630;

        static {
            ic_app_logo = 2131689516;
        }

        private mipmap() {

        }
    }

    /**
     * R.plurals.
     */
    public static final class plurals {
        public static final int delete_count_selected = 2131755009;

        public static final int eq_custom_name = 2131755010;

        public static final int fiji_pair_device_count = 2131755013;

        public static final int health_cervical_head_down_angle = 2131755014;

        public static final int health_cervical_head_down_value_hour = 2131755015;

        public static final int health_cervical_head_down_value_minute = 2131755016;

        public static final int health_cervical_head_left_roll_angle = 2131755017;

        public static final int health_cervical_head_right_roll_angle = 2131755018;

        public static final int health_cervical_head_up_angle = 2131755019;

        public static final int health_cervical_notification_duration_value = 2131755020;

        public static final int heart_rate_frequency_hour_before = 2131755021;

        public static final int heart_rate_frequency_minute = 2131755022;

        public static final int heart_rate_frequency_minute_before = 2131755023;

        public static final int heart_rate_frequency_minutes = 2131755024;

        public static final int lafite_degree = 2131755025;

        public static final int lafite_stroke = 2131755026;

        public static final int smart_passthrough_time = 2131755031;

        public static final int smart_record_clear_data_countdown = 2131755032;

        public static final int smart_record_expected_time = 2131755033;

        public static final int smart_record_multiple_delete_msg = 2131755034;

        public static final int smart_record_remain_time_left = 2131755035;

        public static final int smart_record_remain_time_right = 2131755036;

        public static final int temper_wears_time_less = 2131755038;

        public static final int translate_selected = 2131755040;

        private plurals() {

        }
    }

    /**
     * R.xml.
     */
    public static final class xml {
        public static final int file_paths = 2132017153;

        private xml() {

        }
    }
}
