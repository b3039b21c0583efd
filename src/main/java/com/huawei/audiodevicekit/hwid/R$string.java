/*
 * Maps each named string entry to a fixed int identifier of the kind that Android lookups such as
 * Resources.getString(int) take, so callers can name a string without writing a number. Every
 * value shares the package byte 0x7f and the type byte 0x11; only the low 16 bits, the entry
 * index, differ from field to field. Fields are listed by name in ASCII order, with uppercase
 * before lowercase, and their values rise strictly in that same order, so no two fields share an
 * identifier. The class holds no state beyond these constants and cannot be instantiated.
 */
package com.huawei.audiodevicekit.hwid;

/**
 * The class is final and has a private constructor, so it serves only as a namespace for its
 * constants. The dollar sign is an ordinary Java identifier character, so callers write
 * R$string.base_cancel exactly as it is declared.
 */
public final class R$string {

    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant.
     * The Java compiler copies the value into every class that reads it, so a number changed here
     * has no effect on callers until they are recompiled. These constants can also serve as case
     * labels in a switch. Worked example: 0x7f110000 is 2130706432 plus 1114112, which is
     * 2131820544. It is a positive int because the top bit is clear.
     */
    public static final int CS_go_settings = 0x7f110000;
    public static final int CS_network_connect_error = 0x7f110001;
    public static final int CloudSetting_take_picture = 0x7f110002;
    /**
     * The uppercase F puts this name, and its number, ahead of every lowercase name. That is why
     * it comes before the abc_ block even though its letters would otherwise place it later.
     */
    public static final int Fuji_touch_settings_title_multiple_click = 0x7f110003;
    /**
     * Identifiers are not consecutive: the entry jumps from 0x0003 on the line above to 0x0009
     * here. A field's value therefore cannot be computed from its position in the list, and a loop
     * counting upward from 0x7f110000 would pass through numbers that no field here names.
     */
    public static final int abc_action_bar_home_description = 0x7f110009;
    /**
     * Reading the layout on this value: 0x7f11000a splits into package byte 0x7f, type byte 0x11
     * and entry 0x000a, which is 10 in decimal.
     */
    public static final int abc_action_bar_up_description = 0x7f11000a;
    public static final int abc_action_menu_overflow_description = 0x7f11000b;
    public static final int abc_action_mode_done = 0x7f11000c;
    public static final int abc_activity_chooser_view_see_all = 0x7f11000d;
    public static final int abc_activitychooserview_choose_application = 0x7f11000e;
    public static final int abc_capital_off = 0x7f11000f;
    public static final int abc_capital_on = 0x7f110010;
    public static final int abc_menu_alt_shortcut_label = 0x7f110011;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110012;
    public static final int abc_menu_delete_shortcut_label = 0x7f110013;
    public static final int abc_menu_enter_shortcut_label = 0x7f110014;
    public static final int abc_menu_function_shortcut_label = 0x7f110015;
    public static final int abc_menu_meta_shortcut_label = 0x7f110016;
    public static final int abc_menu_shift_shortcut_label = 0x7f110017;
    public static final int abc_menu_space_shortcut_label = 0x7f110018;
    public static final int abc_menu_sym_shortcut_label = 0x7f110019;
    public static final int abc_prepend_shortcut_label = 0x7f11001a;
    public static final int abc_search_hint = 0x7f11001b;
    public static final int abc_searchview_description_clear = 0x7f11001c;
    public static final int abc_searchview_description_query = 0x7f11001d;
    public static final int abc_searchview_description_search = 0x7f11001e;
    public static final int abc_searchview_description_submit = 0x7f11001f;
    public static final int abc_searchview_description_voice = 0x7f110020;
    public static final int abc_shareactionprovider_share_with = 0x7f110021;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110022;
    /**
     * Entry 0x0023 is 35, and the next field jumps to 0x0034, which is 52. Adjacent names need not
     * hold adjacent numbers.
     */
    public static final int abc_toolbar_collapse_description = 0x7f110023;
    public static final int accessory_audio_manager = 0x7f110034;
    public static final int accessory_audio_ota_no_net = 0x7f11003a;
    public static final int accessory_audio_ota_size = 0x7f11003b;
    public static final int accessory_device_setting = 0x7f11004d;
    public static final int accessory_nps_answer_required = 0x7f11006f;
    public static final int accessory_nps_card_reject = 0x7f110072;
    public static final int accessory_nps_card_title = 0x7f110073;
    public static final int accessory_nps_essay_ans_hint = 0x7f110074;
    public static final int accessory_nps_question = 0x7f110075;
    public static final int accessory_nps_submit = 0x7f110076;
    public static final int accessory_nps_title = 0x7f110078;
    public static final int accessory_setting = 0x7f11007e;
    public static final int accessory_smart_wear_detection = 0x7f110082;
    public static final int accessory_smart_wear_detection_tip = 0x7f110083;
    public static final int ai_voice = 0x7f1100c5;
    public static final int analysis_and_improvement = 0x7f1100cc;
    public static final int analysis_and_improvement_details = 0x7f1100cd;
    public static final int attend_nps_activity = 0x7f1100de;
    public static final int audio_privacy_statement2 = 0x7f1100f9;
    public static final int audio_value_added_services = 0x7f110109;
    public static final int audio_value_added_services_sub_title = 0x7f110111;
    public static final int base_cancel = 0x7f110124;
    public static final int base_more_settings = 0x7f110147;
    public static final int base_noise_samrt_detail_extend = 0x7f110164;
    public static final int base_noise_samrt_detail_extend_title = 0x7f110165;
    public static final int base_prompt = 0x7f110178;
    public static final int base_touch_setting_left_slide_title = 0x7f110184;
    public static final int base_touch_setting_right_slide_title = 0x7f110185;
    public static final int base_touch_settings_tap = 0x7f110189;
    public static final int base_touch_settings_three_click_title = 0x7f11018a;
    public static final int base_version = 0x7f11018c;
    public static final int browser = 0x7f1101a8;
    public static final int btn_stop = 0x7f1101a9;
    /**
     * This field and base_cancel hold different identifiers, 0x01ae and 0x0124. Swapping one field
     * for the other changes which entry is looked up, even though the names look alike.
     */
    public static final int button_cancle = 0x7f1101ae;
    public static final int button_ok = 0x7f1101b1;
    public static final int cancel_download = 0x7f1101be;
    public static final int check_silent_state = 0x7f1101e1;
    public static final int check_silent_state_oversea = 0x7f1101e2;
    public static final int choose_cloud_environment = 0x7f1101e5;
    public static final int click_download = 0x7f1101ec;
    public static final int close_adjust_volume = 0x7f1101ee;
    public static final int cloud_environment_beta = 0x7f1101f3;
    public static final int cloud_environment_commercial = 0x7f1101f4;
    public static final int cloud_environment_test = 0x7f1101f5;
    public static final int detail = 0x7f110226;
    public static final int download_failed_tips = 0x7f11025a;
    public static final int download_failed_tips_title = 0x7f11025b;
    public static final int download_gesture_resource = 0x7f11025c;
    public static final int download_now = 0x7f11025d;
    public static final int download_succeed_tips = 0x7f11025f;
    public static final int download_tips = 0x7f110260;
    public static final int download_tips_actives = 0x7f110261;
    public static final int download_tips_passives = 0x7f110262;
    public static final int download_tips_title = 0x7f110263;
    public static final int downloading_tips = 0x7f110266;
    public static final int earphones_do_not_match_different = 0x7f110290;
    public static final int earphones_do_not_match_left_box = 0x7f110291;
    public static final int earphones_do_not_match_left_right_box = 0x7f110292;
    public static final int earphones_do_not_match_right_box = 0x7f110293;
    public static final int earphones_does_charging_case = 0x7f110294;
    /**
     * To test whether an int received at run time is one of these strings, compare it with the
     * named field, not with a copied literal. Today the literal 0x7f11029b and this field are
     * equal, but only the field follows a renumbering once callers are recompiled.
     */
    public static final int emui_text_font_family_medium = 0x7f11029b;
    public static final int emui_text_font_family_regular = 0x7f11029c;
    public static final int eq_back = 0x7f1102a7;
    public static final int exception_network = 0x7f1102da;
    /**
     * This name sorts with the lowercase f names, not beside
     * Fuji_touch_settings_title_multiple_click, because ASCII places 'F' (0x46) and 'f' (0x66) far
     * apart. Its entry, 0x039e or 926, bears no relation to that field's 0x0003.
     */
    public static final int fiji_touch_settings_subtitle_double_click_any = 0x7f11039e;
    public static final int goto_browser_tip = 0x7f110410;
    public static final int goto_huawei_music = 0x7f110414;
    public static final int goto_my_huawei = 0x7f110418;
    public static final int goto_other_app = 0x7f110419;
    public static final int goto_theme_app = 0x7f11041c;
    public static final int headset_search_field = 0x7f110443;
    public static final int headset_search_function = 0x7f110444;
    public static final int headset_search_purpose = 0x7f110445;
    public static final int hero_non_talking_double_click_title_new = 0x7f11054c;
    public static final int hero_press_and_hold_new = 0x7f110551;
    public static final int hero_press_left_headset = 0x7f110553;
    public static final int hero_press_right_headset = 0x7f110556;
    /**
     * Six entries in a row, 0x056e through 0x0573, run without a break. Within such a run,
     * subtracting the first value gives the offset: hms_spoof_hints minus
     * hms_apk_not_installed_hints is 5.
     */
    public static final int hms_apk_not_installed_hints = 0x7f11056e;
    public static final int hms_bindfaildlg_message = 0x7f11056f;
    public static final int hms_bindfaildlg_title = 0x7f110570;
    public static final int hms_confirm = 0x7f110571;
    public static final int hms_is_spoof = 0x7f110572;
    public static final int hms_spoof_hints = 0x7f110573;
    public static final int hold_all_ear_noise_control_sub_title = 0x7f110574;
    public static final int hold_down_all_ear_noise_control_sub_title = 0x7f110575;
    public static final int huawei_user_experience_improvement_plan = 0x7f11058a;
    public static final int hw_music = 0x7f11058b;
    public static final int hwedittext_count_msg = 0x7f11058f;
    public static final int hwedittext_font_family = 0x7f110590;
    /**
     * The hwid_ entries run from 0x0591 to 0x059c with no gap, giving twelve values for twelve
     * fields. 0x059c minus 0x0591 is 11, one less than the count.
     */
    public static final int hwid_huawei_login_button_text = 0x7f110591;
    public static final int hwid_string_camera_permission_description_640 = 0x7f110592;
    public static final int hwid_string_choose_from_gallery = 0x7f110593;
    public static final int hwid_string_not_support_split = 0x7f110594;
    public static final int hwid_string_permission_camera = 0x7f110595;
    public static final int hwid_string_permission_ok_640 = 0x7f110596;
    public static final int hwid_string_permission_storage = 0x7f110597;
    public static final int hwid_string_permission_tip_640 = 0x7f110598;
    public static final int hwid_string_permission_use_appeal = 0x7f110599;
    public static final int hwid_string_pic_permission_and_520 = 0x7f11059a;
    public static final int hwid_string_pic_permission_show_520 = 0x7f11059b;
    public static final int hwid_string_storage_permission_description_640 = 0x7f11059c;
    public static final int hwmusic_app_name = 0x7f11059d;
    public static final int hwswitch_capital_off = 0x7f1105a9;
    public static final int hwswitch_capital_on = 0x7f1105aa;
    public static final int ic_theme_card = 0x7f1105ab;
    public static final int join = 0x7f1105bc;
    public static final int jumping_to = 0x7f1105c2;
    public static final int kila_media_playback_talking_long_press_title = 0x7f1105c9;
    public static final int knowit = 0x7f1105cd;
    public static final int lafite_all_press_title = 0x7f1105e8;
    public static final int lafite_initiate_pairing = 0x7f1105f8;
    public static final int lafite_left_right_earphone = 0x7f1105fb;
    public static final int lafite_pause_broadcast = 0x7f110608;
    public static final int lafite_quick_remind_broadcast_title = 0x7f11060f;
    public static final int loading = 0x7f11063d;
    public static final int logout_service = 0x7f110646;
    public static final int m4_touch_settings_double_click_a_call_title = 0x7f1106a5;
    public static final int m4_touch_settings_double_click_title = 0x7f1106a6;
    public static final int mermaid_cancel = 0x7f1106c3;
    public static final int mermaid_retry = 0x7f1106e9;
    public static final int moose_touch_settings_previous_next = 0x7f11070f;
    public static final int more_settings_environment_increase_volume_instruction_new = 0x7f110713;
    public static final int more_settings_environment_increase_volume_new = 0x7f110714;
    public static final int my_huawei = 0x7f11074e;
    public static final int nearby_skip = 0x7f11077b;
    public static final int network_setting = 0x7f1107b2;
    public static final int network_unavailable = 0x7f1107b6;
    public static final int network_unstable = 0x7f1107b7;
    public static final int networkkit_httpdns_domain = 0x7f1107b8;
    public static final int next = 0x7f1107ba;
    public static final int nile_setting_long_click_left_ear = 0x7f1107c3;
    public static final int nile_setting_long_click_right_ear = 0x7f1107c4;
    public static final int notice_confirm = 0x7f1107e4;
    public static final int nps_card_content = 0x7f1107fc;
    public static final int nps_essay_ans_hint = 0x7f1107fe;
    public static final int nps_network_disconnection = 0x7f110800;
    public static final int nps_over_sea_attend_nps_activity = 0x7f110802;
    public static final int nps_over_sea_in_order = 0x7f110804;
    public static final int nps_over_sea_nps_page_lable = 0x7f110805;
    public static final int nps_over_sea_nps_privacy_end = 0x7f110806;
    public static final int nps_over_sea_nps_welcome_accept = 0x7f110807;
    public static final int nps_over_sea_retail_user = 0x7f110808;
    public static final int nps_over_sea_the_questioinnaire = 0x7f11080a;
    public static final int nps_over_sea_this_questionnaire = 0x7f11080b;
    public static final int nps_over_sea_try_again = 0x7f11080c;
    public static final int nps_over_sea_you_have = 0x7f11080d;
    public static final int nps_privacy_question = 0x7f11080f;
    public static final int nps_privacy_statement = 0x7f110810;
    public static final int offline_activity_privacy_details = 0x7f11081a;
    public static final int offline_box_fid = 0x7f11081b;
    public static final int offline_disconnect_multi_device = 0x7f11081c;
    public static final int offline_find_box_unactivate_warning = 0x7f11081f;
    public static final int offline_find_device_headset_unmatch_warning = 0x7f110828;
    public static final int offline_find_device_unowner_box_warning = 0x7f11082a;
    public static final int offline_find_device_unowner_headset_warning = 0x7f11082b;
    public static final int offline_find_headset_unactivate_warning = 0x7f11082c;
    public static final int offline_headset_not_ready = 0x7f110831;
    public static final int offline_hms_not_support = 0x7f110832;
    public static final int offline_left_fid = 0x7f110834;
    public static final int offline_markstatus_box_notification_content = 0x7f110835;
    public static final int offline_markstatus_headset_notification_content = 0x7f110836;
    public static final int offline_markstatus_notification_content = 0x7f110837;
    public static final int offline_privacy_link = 0x7f110838;
    public static final int offline_privacy_statement_contact = 0x7f110839;
    public static final int offline_privacy_statement_content_address = 0x7f11083a;
    public static final int offline_privacy_statement_content_info = 0x7f11083b;
    public static final int offline_privacy_statement_content_info_cancle = 0x7f11083c;
    public static final int offline_privacy_statement_content_manager = 0x7f11083d;
    public static final int offline_privacy_statement_head = 0x7f11083e;
    public static final int offline_privacy_statement_stop_service = 0x7f11083f;
    public static final int offline_privacy_statement_title_2 = 0x7f110840;
    public static final int offline_privacy_statement_title_3 = 0x7f110841;
    /**
     * This name sorts after offline_privacy_statement_title_3 because a name that is a prefix of
     * another comes first. It sorts before title_4 because '3' and '4' decide the order before the
     * extra _1 is reached.
     */
    public static final int offline_privacy_statement_title_3_1 = 0x7f110842;
    public static final int offline_privacy_statement_title_4 = 0x7f110843;
    public static final int offline_privacy_stop_service = 0x7f110844;
    public static final int offline_right_fid = 0x7f110847;
    public static final int offline_unmarkstatus_box_notification_content = 0x7f11084a;
    public static final int offline_unmarkstatus_headset_notification_content = 0x7f11084b;
    public static final int open_bluetooth_warn = 0x7f110853;
    public static final int open_bluetooth_warn_for_remove = 0x7f110854;
    public static final int open_personal_information_collection = 0x7f110855;
    /**
     * The trailing 2 places this name directly after open_personal_information_collection by the
     * same prefix rule. The two values happen to differ by exactly one, 0x0855 and 0x0856.
     */
    public static final int open_personal_information_collection2 = 0x7f110856;
    public static final int opennow = 0x7f11085a;
    public static final int orange_hold_left_ear_noise_control_sub_title = 0x7f110865;
    public static final int orange_hold_right_ear_noise_control_sub_title = 0x7f110866;
    public static final int privacy_huawei_children = 0x7f1108fa;
    public static final int privacy_offline_content = 0x7f1108fb;
    public static final int privacy_offline_tip = 0x7f1108fc;
    public static final int privacy_offline_title = 0x7f1108fd;
    public static final int privacy_statement_cervical_health_title_5 = 0x7f110919;
    public static final int privacy_statement_content_end = 0x7f11091b;
    public static final int privacy_statement_details_aam = 0x7f11091c;
    public static final int privacy_statement_optimization_service = 0x7f11091e;
    public static final int privacy_statement_this_link = 0x7f11091f;
    public static final int privacy_statement_update_time = 0x7f110925;
    public static final int privilege_content = 0x7f110928;
    public static final int privilege_receive = 0x7f11092b;
    public static final int privilege_title = 0x7f110931;
    public static final int search_menu_title = 0x7f1109a3;
    public static final int second_jump_app_tip = 0x7f1109a5;
    public static final int short_audio_delay = 0x7f1109cc;
    public static final int short_audio_fmunstall_content = 0x7f1109d2;
    public static final int short_audio_install = 0x7f1109d9;
    public static final int short_audio_multiple_click_left = 0x7f1109da;
    public static final int short_audio_multiple_click_left_decrease = 0x7f1109db;
    public static final int short_audio_multiple_click_left_touch_area = 0x7f1109dd;
    public static final int short_audio_multiple_click_right = 0x7f1109de;
    public static final int short_audio_multiple_click_right_increase = 0x7f1109df;
    public static final int short_audio_multiple_click_right_touch_area = 0x7f1109e1;
    public static final int short_audio_multiple_click_tip = 0x7f1109e2;
    public static final int short_audio_unstall = 0x7f1109f9;
    public static final int smart_charge_text = 0x7f110a06;
    public static final int smart_charge_the_cancel_tip_text = 0x7f110a07;
    public static final int smart_charge_tip_text = 0x7f110a08;
    /**
     * These three numbered names run 0x0a99 to 0x0a9b, so their suffixes 0, 1 and 2 line up with
     * offsets from spec_ip_0. Nothing in the class enforces that match, so reference each field by
     * name rather than adding a suffix to spec_ip_0.
     */
    public static final int spec_ip_0 = 0x7f110a99;
    public static final int spec_ip_1 = 0x7f110a9a;
    public static final int spec_ip_2 = 0x7f110a9b;
    public static final int status_bar_notification_info_overflow = 0x7f110aae;
    public static final int tell_you_later = 0x7f110acc;
    public static final int theme_app = 0x7f110ad2;
    public static final int theme_default = 0x7f110ad3;
    public static final int theme_download_cancel = 0x7f110ad5;
    public static final int theme_download_text = 0x7f110ad6;
    public static final int theme_in_use = 0x7f110ad7;
    public static final int theme_more = 0x7f110ad8;
    public static final int theme_more_topics = 0x7f110ad9;
    public static final int theme_network_exception = 0x7f110ada;
    public static final int theme_official = 0x7f110adb;
    public static final int theme_resource_download = 0x7f110adc;
    public static final int theme_resource_update = 0x7f110add;
    public static final int theme_unpublish_tips = 0x7f110adf;
    public static final int theme_use = 0x7f110ae0;
    public static final int theme_used = 0x7f110ae1;
    public static final int tip_find_device = 0x7f110aea;
    public static final int tip_invalid_input_device = 0x7f110aeb;
    public static final int translator_name = 0x7f110b15;
    public static final int translator_subtitle = 0x7f110b16;
    public static final int version_check_already_latest_version = 0x7f110b5b;
    public static final int version_check_app_upgrade_toast = 0x7f110b5c;
    public static final int version_check_comm_notification_context = 0x7f110b5d;
    public static final int version_check_details = 0x7f110b5e;
    public static final int version_check_fireware_upgrade_fail = 0x7f110b5f;
    public static final int version_check_firmware_version_name = 0x7f110b60;
    /**
     * The version_check_ run breaks twice: 0x0b60 is followed by 0x0b62, and 0x0b6c by 0x0b6e.
     * Fields that share a prefix cannot be assumed contiguous.
     */
    public static final int version_check_found_new_version = 0x7f110b62;
    public static final int version_check_found_upgrade_content = 0x7f110b63;
    public static final int version_check_glasses_firmware_version_name = 0x7f110b64;
    public static final int version_check_loading_necessary_info = 0x7f110b65;
    public static final int version_check_name = 0x7f110b66;
    public static final int version_check_now_upgrade = 0x7f110b67;
    public static final int version_check_spp_disconnected = 0x7f110b68;
    public static final int version_check_upcoming_update = 0x7f110b69;
    public static final int version_check_update_failed = 0x7f110b6a;
    public static final int version_check_updating = 0x7f110b6b;
    public static final int version_check_upgrade = 0x7f110b6c;
    public static final int version_check_waiting_updating_complete = 0x7f110b6e;
    /**
     * This is the highest identifier in the class. Its entry, 0x0ba8 or 2984, sits well inside the
     * 16-bit entry field, which tops out at 0xffff (65535). The full value is 2131820544 plus
     * 2984, which is 2131823528.
     */
    public static final int wlan_download = 0x7f110ba8;

    /**
     * The constructor is private and empty, so no instance can ever be created and all access goes
     * through the static fields. Since each field is a constant, the order in which the class is
     * initialised does not matter.
     */
    private R$string() {
    }
}
