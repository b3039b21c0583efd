/*
 * Declares integer identifiers for the string resources of an Android package, one public constant
 * per string name, with no methods and no instance or shared state. Values of this form are what
 * Android's Context.getString and Resources.getString take to return the localized text for the
 * current configuration. Every value here starts with 0x7f12, so all share one package byte and
 * one type byte; only the low 16 bits tell entries apart. Each field is a compile-time constant,
 * so its value is copied into any class that reads it when that class is compiled, and there is no
 * call order to follow.
 */
package com.huawei.audiodevicekit.fendaro;

/**
 * Marked final so it cannot be subclassed; every member is a static constant, so code reads the
 * values through the class name and never needs an instance of it.
 */
public final class R$string {
    /**
     * An Android resource identifier packs three fields as 0xPPTTEEEE, so 0x7f120009 splits into
     * package byte 0x7f, type byte 0x12 and entry index 0x0009, which is 9. The following fields
     * continue one by one through abc_toolbar_collapse_description at 0x7f120023, index 35.
     * Because these are constant expressions, the Java compiler copies the numbers into calling
     * classes. Changing a value here therefore has no effect on callers that are not recompiled
     * with it.
     */
    public static final int abc_action_bar_home_description = 0x7f120009;
    public static final int abc_action_bar_up_description = 0x7f12000a;
    public static final int abc_action_menu_overflow_description = 0x7f12000b;
    public static final int abc_action_mode_done = 0x7f12000c;
    public static final int abc_activity_chooser_view_see_all = 0x7f12000d;
    public static final int abc_activitychooserview_choose_application = 0x7f12000e;
    /**
     * Paired with the next field: abc_capital_off is index 0x0f (15) and abc_capital_on is 0x10
     * (16). Going from 0x0f to 0x10 carries into the second hex digit of the index only, so the
     * 0x7f12 prefix stays the same.
     */
    public static final int abc_capital_off = 0x7f12000f;
    public static final int abc_capital_on = 0x7f120010;
    public static final int abc_menu_alt_shortcut_label = 0x7f120011;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f120012;
    public static final int abc_menu_delete_shortcut_label = 0x7f120013;
    public static final int abc_menu_enter_shortcut_label = 0x7f120014;
    public static final int abc_menu_function_shortcut_label = 0x7f120015;
    public static final int abc_menu_meta_shortcut_label = 0x7f120016;
    public static final int abc_menu_shift_shortcut_label = 0x7f120017;
    public static final int abc_menu_space_shortcut_label = 0x7f120018;
    public static final int abc_menu_sym_shortcut_label = 0x7f120019;
    public static final int abc_prepend_shortcut_label = 0x7f12001a;
    public static final int abc_search_hint = 0x7f12001b;
    public static final int abc_searchview_description_clear = 0x7f12001c;
    public static final int abc_searchview_description_query = 0x7f12001d;
    public static final int abc_searchview_description_search = 0x7f12001e;
    public static final int abc_searchview_description_submit = 0x7f12001f;
    public static final int abc_searchview_description_voice = 0x7f120020;
    public static final int abc_shareactionprovider_share_with = 0x7f120021;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120022;
    public static final int abc_toolbar_collapse_description = 0x7f120023;

    /**
     * These five fields have indices 3 to 7, lower than the block above even though they come
     * after it in the source. Field order in the class has no effect on lookups; only the numeric
     * value is passed to the resource system, so fields can be listed in any order as long as
     * their values stay correct.
     */
    public static final int Fuji_touch_settings_title_multiple_click = 0x7f120003;
    public static final int IDS_plugin_about_reject_servicing = 0x7f120004;
    public static final int Learn_how_to_wear_it_and_wear = 0x7f120005;
    public static final int a_few_hours = 0x7f120006;
    public static final int aam_language_key = 0x7f120007;
    /**
     * Index 0x24 (36) follows directly from abc_toolbar_collapse_description at 35. From here the
     * indices rise steadily to the end of the class.
     */
    public static final int abnormal_wearing = 0x7f120024;
    public static final int about_clear = 0x7f120025;
    public static final int about_copyright = 0x7f120026;
    public static final int about_copyright_new = 0x7f120027;
    public static final int about_headset = 0x7f120028;
    public static final int about_notice = 0x7f120029;
    /**
     * about_title is 0x7f12002a. The low 16 bits, 0x002a, are 2 × 16 + 10 = 42, which is the value
     * the resource table uses to find this string within type 0x12.
     */
    public static final int about_title = 0x7f12002a;
    public static final int about_voice_assistant_features = 0x7f12002b;
    public static final int acceessory_notice_system_all_silence = 0x7f12002c;
    public static final int acceessory_notice_system_permit_fail = 0x7f12002d;
    public static final int accessory_all_new_version = 0x7f12002f;
    public static final int accessory_app_list_permission = 0x7f120030;
    public static final int accessory_app_size = 0x7f120031;
    public static final int accessory_application_notifation = 0x7f120032;
    public static final int accessory_audio_delete_device = 0x7f120033;
    public static final int accessory_audio_manager = 0x7f120034;
    public static final int accessory_audio_ota_alreay_download = 0x7f120035;
    public static final int accessory_audio_ota_cancel = 0x7f120036;
    public static final int accessory_audio_ota_current_version = 0x7f120037;
    public static final int accessory_audio_ota_find_new_version = 0x7f120038;
    public static final int accessory_audio_ota_new_version = 0x7f120039;
    public static final int accessory_audio_ota_no_net = 0x7f12003a;
    public static final int accessory_audio_ota_size = 0x7f12003b;
    public static final int accessory_audio_ota_success = 0x7f12003c;
    public static final int accessory_audio_ota_update_checking = 0x7f12003d;
    public static final int accessory_audio_ota_update_record_title = 0x7f12003e;
    public static final int accessory_audio_update_tips = 0x7f12003f;
    public static final int accessory_base_application = 0x7f120040;
    public static final int accessory_base_update = 0x7f120041;
    public static final int accessory_ble_is_inter = 0x7f120042;
    public static final int accessory_check_hivoice_privacy = 0x7f120043;
    public static final int accessory_check_upgrade = 0x7f120044;
    public static final int accessory_club = 0x7f120045;
    public static final int accessory_connected = 0x7f120046;
    public static final int accessory_connecting = 0x7f120047;
    public static final int accessory_current_lasted_version = 0x7f120048;
    public static final int accessory_device_delete = 0x7f120049;
    /**
     * Each identifier declared here is distinct, and that must stay true. If two names shared a
     * value, both would fetch the same text and one of the intended strings could not be reached
     * through this class.
     */
    public static final int accessory_device_dual_connect = 0x7f12004a;
    public static final int accessory_device_dual_connect_detail_descrip = 0x7f12004b;
    public static final int accessory_device_name_default = 0x7f12004c;
    public static final int accessory_device_setting = 0x7f12004d;
    public static final int accessory_disable_auto_update = 0x7f12004e;
    public static final int accessory_disconnect = 0x7f12004f;
    public static final int accessory_dual_connect_setting_dialog_content = 0x7f120050;
    public static final int accessory_file_choose_format_failed = 0x7f120051;
    public static final int accessory_fitting_detect = 0x7f120052;
    public static final int accessory_fitting_detect_new = 0x7f120053;
    public static final int accessory_goto_open = 0x7f120054;
    public static final int accessory_headphone = 0x7f120055;
    public static final int accessory_importance_type_setting = 0x7f120056;
    public static final int accessory_info_detail = 0x7f120057;
    public static final int accessory_introduction_hd_recording_function = 0x7f120058;
    public static final int accessory_leter = 0x7f120059;
    public static final int accessory_main_reconnect = 0x7f12005a;
    public static final int accessory_meun_feedback_questions = 0x7f12005b;
    public static final int accessory_meun_help = 0x7f12005c;
    public static final int accessory_meun_help_feedback = 0x7f12005d;
    public static final int accessory_nb_red_envelop = 0x7f12005f;
    public static final int accessory_nb_wechat_others = 0x7f120060;
    public static final int accessory_newversion_dialog_remind_str = 0x7f120061;
    public static final int accessory_nile_audio_update_tips = 0x7f120062;
    public static final int accessory_noise_cancellation_instruction = 0x7f120063;
    public static final int accessory_noise_cancellation_instruction_one = 0x7f120064;
    public static final int accessory_noise_cancellation_instruction_two = 0x7f120065;
    public static final int accessory_noise_cancellation_monitor = 0x7f120066;
    public static final int accessory_noise_cancellation_open = 0x7f120067;
    public static final int accessory_noise_cancellation_open_tips = 0x7f120068;
    public static final int accessory_notice_all_description = 0x7f120069;
    public static final int accessory_notice_cl_describe = 0x7f12006a;
    public static final int accessory_notice_during = 0x7f12006b;
    public static final int accessory_notice_im_describe = 0x7f12006c;
    public static final int accessory_notice_sub_title = 0x7f12006d;
    public static final int accessory_notice_wechat_describe = 0x7f12006e;
    public static final int accessory_nps_answer_required = 0x7f12006f;
    public static final int accessory_nps_card_accept = 0x7f120070;
    public static final int accessory_nps_card_info = 0x7f120071;
    public static final int accessory_nps_card_reject = 0x7f120072;
    public static final int accessory_nps_card_title = 0x7f120073;
    public static final int accessory_nps_essay_ans_hint = 0x7f120074;
    public static final int accessory_nps_question = 0x7f120075;
    public static final int accessory_nps_submit = 0x7f120076;
    public static final int accessory_nps_submit_response = 0x7f120077;
    public static final int accessory_nps_title = 0x7f120078;
    public static final int accessory_order_by_state = 0x7f120079;
    public static final int accessory_order_by_whitelist = 0x7f12007a;
    public static final int accessory_power_box = 0x7f12007b;
    public static final int accessory_product = 0x7f12007c;
    public static final int accessory_seaching = 0x7f12007d;
    /**
     * accessory_setting is index 0x7e (126). The next field continues at 0x7f (127), so the blank
     * line does not separate the two ranges of values.
     */
    public static final int accessory_setting = 0x7f12007e;

    public static final int accessory_settings_double_click_left_ear = 0x7f12007f;
    public static final int accessory_settings_double_click_right_ear = 0x7f120080;
    public static final int accessory_slide_up_down_any_headset = 0x7f120081;
    public static final int accessory_smart_wear_detection = 0x7f120082;
    public static final int accessory_smart_wear_detection_tip = 0x7f120083;

    /**
     * accessory_sound_cancel at 0x7f120084 has index 0x84, which is 8 × 16 + 4 = 132. Like every
     * field in this class, it carries the same 0x7f package byte and 0x12 type byte.
     */
    public static final int accessory_sound_cancel = 0x7f120084;
    public static final int accessory_superremind_device_tip = 0x7f120085;
    public static final int accessory_superremind_headphone_tip = 0x7f120086;
    public static final int accessory_superremind_permit_set = 0x7f120087;
    public static final int accessory_superremind_tip = 0x7f120088;
    public static final int accessory_system_notice_close_warning = 0x7f120089;
    public static final int accessory_system_notice_manager = 0x7f12008a;
    public static final int accessory_update_all_low_battary = 0x7f12008b;
    public static final int accessory_update_box_low_battary = 0x7f12008c;
    public static final int accessory_update_cancel_updating = 0x7f12008d;
    public static final int accessory_update_cancel_updating_cancel = 0x7f12008e;
    public static final int accessory_update_cancel_updating_nocancel = 0x7f12008f;
    public static final int accessory_update_cancelling = 0x7f120090;
    public static final int accessory_update_check_to_update = 0x7f120091;
    public static final int accessory_update_download_android_update = 0x7f120092;
    public static final int accessory_update_download_fail_content = 0x7f120093;
    public static final int accessory_update_during_upgrade = 0x7f120094;
    public static final int accessory_update_during_upgrade_lens = 0x7f120095;
    public static final int accessory_update_ear_leaveing_box_new = 0x7f120096;
    public static final int accessory_update_ears_low_battary = 0x7f120097;
    public static final int accessory_update_failed_bluetooth_disconnect = 0x7f120098;
    public static final int accessory_update_failed_common = 0x7f120099;
    public static final int accessory_update_failed_firmware_package_error = 0x7f12009a;
    public static final int accessory_update_lens_low_battary = 0x7f12009b;
    public static final int accessory_update_ota_downing = 0x7f12009c;
    public static final int accessory_update_ota_fw_downloading = 0x7f12009d;
    /**
     * Because these fields are constant variables, they may be used as case labels in a switch
     * over an int. Such a switch holds the numbers as they were at its own compile time, so it
     * must be rebuilt together with this class.
     */
    public static final int accessory_update_ota_fw_transmitting = 0x7f12009e;
    public static final int accessory_update_ota_fw_upgrading = 0x7f12009f;
    public static final int accessory_update_ota_running = 0x7f1200a0;
    public static final int accessory_update_quit_lens_ota = 0x7f1200a1;
    public static final int accessory_update_quit_ota = 0x7f1200a2;
    public static final int accessory_update_state_success = 0x7f1200a3;
    public static final int accessory_update_success_tips = 0x7f1200a4;
    public static final int accessory_update_success_tips1 = 0x7f1200a5;
    public static final int accessory_update_surroundings_error = 0x7f1200a6;
    public static final int accessory_update_update_failed_new = 0x7f1200a7;
    public static final int accessory_walrus_audio_update_tips = 0x7f1200a8;
    public static final int accessory_walrus_settings_long_click_denoise_close = 0x7f1200a9;
    public static final int accessory_wear_detection = 0x7f1200aa;
    public static final int accessry_system_notice_all_silience = 0x7f1200ab;
    public static final int account_logout_notify = 0x7f1200ac;
    public static final int activity_time = 0x7f1200ad;
    public static final int adaptive_adjusting_volume = 0x7f1200ae;
    public static final int adaptive_ai_free_conversation = 0x7f1200af;
    public static final int adaptive_ai_free_conversation_tip_v2 = 0x7f1200b0;
    public static final int adaptive_audio_title = 0x7f1200b1;
    public static final int adaptive_volume_tip_desc = 0x7f1200b2;
    public static final int add_age = 0x7f1200b3;
    public static final int add_and_apply_succeeded = 0x7f1200b4;
    public static final int add_button = 0x7f1200b5;
    public static final int add_custom_eq_button = 0x7f1200b6;
    public static final int add_custom_eq_subtitle = 0x7f1200b7;
    public static final int add_device_location_confirmtext = 0x7f1200b8;
    public static final int add_device_location_permission = 0x7f1200b9;
    public static final int add_device_scaning = 0x7f1200ba;
    public static final int add_device_scaning_stop = 0x7f1200bb;
    public static final int add_device_start_bt_warn = 0x7f1200bc;
    public static final int add_device_title = 0x7f1200bd;
    public static final int add_featured_eq_button = 0x7f1200bf;
    public static final int add_to_desktop = 0x7f1200c0;
    public static final int added_custom_eq_subtitle = 0x7f1200c1;
    public static final int advanced_settings = 0x7f1200c2;
    public static final int age = 0x7f1200c4;
    public static final int ai_voice = 0x7f1200c5;
    /**
     * Resources.getString throws Resources.NotFoundException when no entry exists for the
     * identifier it is given. Code that passes these values on gets text only while the matching
     * string is present in the running app's resource table.
     */
    public static final int allow = 0x7f1200c6;
    public static final int allow_play_notice = 0x7f1200c7;
    public static final int allow_to_access_app_list = 0x7f1200c8;
    public static final int allow_to_access_broadcasts = 0x7f1200c9;
    public static final int alone_noise_reduction = 0x7f1200ca;
    public static final int ambient_volume = 0x7f1200cb;
    public static final int analysis_and_improvement = 0x7f1200cc;
    public static final int analysis_and_improvement_details = 0x7f1200cd;
    public static final int analysis_improvement = 0x7f1200ce;
    public static final int analysis_tip_content = 0x7f1200cf;
    public static final int anc_about_first = 0x7f1200d0;
    public static final int anc_about_mcu_title = 0x7f1200d1;
    public static final int anc_about_second = 0x7f1200d2;
    public static final int anc_about_title = 0x7f1200d3;
    public static final int anc_content_title = 0x7f1200d4;
    public static final int anc_scene_title = 0x7f1200d5;
    public static final int anc_title = 0x7f1200d6;
    public static final int app_service_mode = 0x7f1200d9;
    public static final int app_update_install = 0x7f1200da;
    public static final int app_version_download_fail = 0x7f1200db;
    public static final int application_notice = 0x7f1200dd;
    public static final int attend_nps_activity = 0x7f1200de;
    public static final int audio_app_logout_service_msg = 0x7f1200df;
    public static final int audio_app_version = 0x7f1200e0;
    public static final int audio_app_welcome = 0x7f1200e1;
    public static final int audio_auto_switch = 0x7f1200e2;
    public static final int audio_auto_switch_desc = 0x7f1200e3;
    public static final int audio_charging = 0x7f1200e4;
    public static final int audio_cloud = 0x7f1200e5;
    public static final int audio_cloud_clear_data = 0x7f1200e6;
    public static final int audio_cloud_favorited = 0x7f1200e7;
    public static final int audio_cloud_not_favorited = 0x7f1200e8;
    public static final int audio_cloud_play_times = 0x7f1200e9;
    public static final int audio_cloud_playlist = 0x7f1200ea;
    public static final int audio_cloud_playlist_title = 0x7f1200eb;
    public static final int audio_cloud_search = 0x7f1200ec;
    public static final int audio_cloud_test_token = 0x7f1200ed;
    public static final int audio_connection_center = 0x7f1200f0;
    public static final int audio_connection_center_title = 0x7f1200f1;
    public static final int audio_delete_device_offline_find = 0x7f1200f2;
    public static final int audio_device_kit = 0x7f1200f4;
    public static final int audio_heart_rate = 0x7f1200f5;
    public static final int audio_heart_rate_setting = 0x7f1200f6;
    public static final int audio_manager_version = 0x7f1200f7;
    public static final int audio_privacy_statement = 0x7f1200f8;
    public static final int audio_privacy_statement2 = 0x7f1200f9;
    public static final int audio_privacy_statement_tips = 0x7f1200fa;
    public static final int audio_privacy_statement_tips_new = 0x7f1200fb;
    public static final int audio_privacy_statement_tips_oversea = 0x7f1200fc;
    public static final int audio_privacy_statement_title_oversea = 0x7f1200fd;
    public static final int audio_sdk_plug_in_version = 0x7f1200fe;
    public static final int audio_selected = 0x7f1200ff;
    /**
     * audio_temperature at 0x7f120100 is index 0x0100, which is 256, the first index here that
     * needs three hex digits. The index has its own 16 bits, so it can rise past 0xff without
     * changing the 0x12 type byte; 16 bits allow indices up to 0xffff.
     */
    public static final int audio_temperature = 0x7f120100;
    public static final int audio_update_tips = 0x7f120101;
    public static final int audio_user_below = 0x7f120102;
    public static final int audio_user_exp_contain1 = 0x7f120103;
    public static final int audio_user_statement = 0x7f120104;
    public static final int audio_user_statement_tips = 0x7f120105;
    public static final int audio_user_statement_tips_new = 0x7f120106;
    public static final int audio_user_statement_tips_oversea = 0x7f120107;
    public static final int audio_user_statement_title_oversea = 0x7f120108;
    public static final int audio_value_added_services = 0x7f120109;
    public static final int audio_value_added_services2 = 0x7f12010a;
    public static final int audio_value_added_services_location = 0x7f12010b;
    public static final int audio_value_added_services_microphone = 0x7f12010c;
    public static final int audio_value_added_services_nearby = 0x7f12010d;
    public static final int audio_value_added_services_networking = 0x7f12010e;
    public static final int audio_value_added_services_phone = 0x7f12010f;
    public static final int audio_value_added_services_storage = 0x7f120110;
    public static final int audio_value_added_services_sub_title = 0x7f120111;
    public static final int audio_value_added_services_tips = 0x7f120112;
    public static final int audio_value_added_services_tips_aam = 0x7f120113;
    public static final int audio_value_added_services_tips_aam2 = 0x7f120114;
    public static final int audio_value_added_services_tips_new = 0x7f120115;
    public static final int authorisation = 0x7f120116;
    public static final int auto_download = 0x7f120117;
    public static final int auto_shutdown = 0x7f120118;
    public static final int auto_shutdown_subtitle = 0x7f120119;
    public static final int auto_start_content = 0x7f12011a;
    public static final int available_device_tile = 0x7f12011b;
    public static final int awesome = 0x7f12011c;
    public static final int background_action_content = 0x7f12011d;
    public static final int base_ai_control = 0x7f12011f;
    public static final int base_ai_control_detail = 0x7f120120;
    public static final int base_aircraft = 0x7f120121;
    public static final int base_aircraft_detail = 0x7f120122;
    public static final int base_broadcast = 0x7f120123;
    public static final int base_cancel = 0x7f120124;
    public static final int base_car = 0x7f120125;
    public static final int base_car_detail = 0x7f120126;
    public static final int base_comfortable = 0x7f120127;
    public static final int base_comfortable_detail = 0x7f120128;
    public static final int base_delete = 0x7f120129;
    public static final int base_device_info = 0x7f12012a;
    public static final int base_device_info_net_switch = 0x7f12012b;
    public static final int base_device_info_net_text = 0x7f12012c;
    public static final int base_device_soft_version = 0x7f12012d;
    public static final int base_device_version = 0x7f12012e;
    public static final int base_doubao = 0x7f12012f;
    public static final int base_drop_detection_detail_new = 0x7f120130;
    public static final int base_drop_detection_title = 0x7f120131;
    /**
     * base_entire_equipment is 0x7f120133, index 1 × 256 + 3 × 16 + 3 = 307. The same arithmetic
     * applies to every field: drop the 0x7f12 prefix and read the remaining four hex digits as one
     * number.
     */
    public static final int base_entire_equipment = 0x7f120133;
    public static final int base_factory_info = 0x7f120134;
    public static final int base_find_my_buds = 0x7f120135;
    public static final int base_firmwareVersion_info = 0x7f120136;
    public static final int base_flight = 0x7f120137;
    public static final int base_general = 0x7f120138;
    public static final int base_gesture_setting = 0x7f120139;
    public static final int base_head_control = 0x7f12013a;
    public static final int base_headset_switch_mode = 0x7f12013b;
    public static final int base_headset_switch_mode_long_click = 0x7f12013c;
    public static final int base_high_speed_rail = 0x7f12013d;
    public static final int base_high_speed_rail_detail = 0x7f12013e;
    public static final int base_immersion = 0x7f12013f;
    public static final int base_immersion_detail = 0x7f120140;
    public static final int base_indoor_running = 0x7f120141;
    public static final int base_indoor_running_detail = 0x7f120142;
    public static final int base_left_headset = 0x7f120143;
    public static final int base_mac_info = 0x7f120144;
    public static final int base_metro = 0x7f120145;
    public static final int base_metro_detail = 0x7f120146;
    public static final int base_more_settings = 0x7f120147;
    public static final int base_net_switch_tip = 0x7f120149;
    public static final int base_net_switch_tip_detail = 0x7f12014a;
    public static final int base_noise_balance_detail = 0x7f12014b;
    public static final int base_noise_balance_title = 0x7f12014c;
    public static final int base_noise_canceling = 0x7f12014d;
    public static final int base_noise_canceling_detail = 0x7f12014e;
    public static final int base_noise_comfortable_detail = 0x7f12014f;
    public static final int base_noise_comfortable_title = 0x7f120150;
    public static final int base_noise_control = 0x7f120151;
    public static final int base_noise_control_advanced_settings = 0x7f120152;
    public static final int base_noise_control_awareness_mode = 0x7f120153;
    public static final int base_noise_control_btn_anc_detail = 0x7f120154;
    public static final int base_noise_control_btn_through_detail = 0x7f120155;
    public static final int base_noise_control_less_noise = 0x7f120156;
    public static final int base_noise_control_lots_noise = 0x7f120157;
    public static final int base_noise_control_more = 0x7f120158;
    public static final int base_noise_control_permeable = 0x7f120159;
    public static final int base_noise_control_permeable_tip = 0x7f12015a;
    public static final int base_noise_control_smart_awareness = 0x7f12015b;
    public static final int base_noise_control_smart_awareness_tip = 0x7f12015c;
    public static final int base_noise_control_voice_awareness = 0x7f12015d;
    public static final int base_noise_control_voice_enhancement = 0x7f12015e;
    public static final int base_noise_control_voice_enhancement_tip = 0x7f12015f;
    public static final int base_noise_depth_detail = 0x7f120160;
    public static final int base_noise_depth_title = 0x7f120161;
    public static final int base_noise_dialog_title = 0x7f120162;
    public static final int base_noise_samrt_detail = 0x7f120163;
    public static final int base_noise_samrt_detail_extend = 0x7f120164;
    public static final int base_noise_samrt_detail_extend_title = 0x7f120165;
    public static final int base_noise_samrt_title = 0x7f120166;
    public static final int base_noise_smart_balance = 0x7f120167;
    public static final int base_noise_smart_comfortable = 0x7f120168;
    public static final int base_noise_smart_depth = 0x7f120169;
    public static final int base_noise_smart_placeholder = 0x7f12016a;
    public static final int base_none = 0x7f12016b;
    public static final int base_none_detail = 0x7f12016c;
    public static final int base_normal = 0x7f12016d;
    public static final int base_normal_detail = 0x7f12016e;
    /**
     * base_ota is index 0x0170, which is 368. Its value comes only from the hex literal on this
     * line and does not depend on where the field sits in the list.
     */
    public static final int base_ota = 0x7f120170;
    public static final int base_outdoor_running = 0x7f120171;
    public static final int base_outdoor_running_detail = 0x7f120172;
    public static final int base_pass_through = 0x7f120173;
    public static final int base_pass_through_detail = 0x7f120174;
    public static final int base_phone_call = 0x7f120176;
    public static final int base_prebroadcast = 0x7f120177;
    public static final int base_prompt = 0x7f120178;
    public static final int base_right_headset = 0x7f120179;
    public static final int base_smart_broadcast = 0x7f12017c;
    public static final int base_smart_broadcast_detail = 0x7f12017d;
    public static final int base_sn_info = 0x7f12017e;
    public static final int base_third_parties_drop_detection_detail_new = 0x7f12017f;
    public static final int base_title_interaction = 0x7f120180;
    public static final int base_title_voice = 0x7f120181;
    public static final int base_title_wearing = 0x7f120182;
    public static final int base_touch_setting = 0x7f120183;
    public static final int base_touch_setting_left_slide_title = 0x7f120184;
    public static final int base_touch_setting_right_slide_title = 0x7f120185;
    public static final int base_touch_setting_slide_title = 0x7f120186;
    public static final int base_touch_settings_slide_up_down = 0x7f120187;
    public static final int base_touch_settings_slide_up_down_description = 0x7f120188;
    public static final int base_touch_settings_tap = 0x7f120189;
    public static final int base_touch_settings_three_click_title = 0x7f12018a;
    public static final int base_tutorials_exit = 0x7f12018b;
    public static final int base_version = 0x7f12018c;
    public static final int base_voice = 0x7f12018d;
    public static final int base_wakeup_word_xiaoyi = 0x7f12018e;
    public static final int base_walking = 0x7f12018f;
    /**
     * This is the highest value declared here, 0x7f120190, index 0x0190 = 400. Any new string
     * identifier in the same package and type would need an index that no field here already uses,
     * so that every name still resolves to its own string.
     */
    public static final int base_walking_detail = 0x7f120190;
}
