/*
 * Maps string resource names to int identifiers, one public static final int field per name, so
 * other code can pick a text by a named constant rather than a bare number. The type has no
 * methods and no mutable state, and callers only read its fields. The first block writes its
 * values in hexadecimal using the Android resource-ID layout: a package byte 0x7f, a type byte
 * 0x13 and a 16-bit entry index. The second block writes its values in decimal, which Java reads
 * as the same int type. Within each block the values rise from top to bottom.
 */
package com.huawei.audiodevicekit.privacystatement;

/**
 * Declared final so it cannot be subclassed. It has no explicit constructor, so Java supplies an
 * implicit public no-argument one, but every member is static and is read through the class name,
 * so no instance is needed to get an ID. Each initialized field is a compile-time constant. javac
 * copies such constants into any class that reads them, so a value changed here only reaches code
 * that is compiled again against this class.
 */
public final class R$string {
    /**
     * Entry index 0 of the hex block, and the base for the other hex values. In decimal,
     * 0x7f000000 is 127 × 16777216 = 2130706432 and 0x130000 is 19 × 65536 = 1245184, so
     * 0x7f130000 is 2131951616. Any later hex field converts by adding its low 16 bits to that
     * base. Because the top byte 0x7f is below 0x80, the sign bit stays clear and every value in
     * this block is positive.
     */
    public static final int CS_go_settings = 0x7f130000;
    public static final int CS_network_connect_error = 0x7f130001;
    public static final int CloudSetting_take_picture = 0x7f130002;
    public static final int Fuji_touch_settings_title_multiple_click = 0x7f130003;
    public static final int IDS_plugin_about_reject_servicing = 0x7f130004;
    public static final int Learn_how_to_wear_it_and_wear = 0x7f130005;
    public static final int a_few_hours = 0x7f130006;
    public static final int aam_language_key = 0x7f130007;
    /**
     * The value jumps from 0x7f130007 to 0x7f130009 here, so entry index 8 (0x7f130008, decimal
     * 2131951624) is held by no field in this class. A number seen at run time with that value
     * will therefore not match any name below.
     */
    public static final int abc_action_bar_home_description = 0x7f130009;
    public static final int abc_action_bar_up_description = 0x7f13000a;
    public static final int abc_action_menu_overflow_description = 0x7f13000b;
    public static final int abc_action_mode_done = 0x7f13000c;
    public static final int abc_activity_chooser_view_see_all = 0x7f13000d;
    public static final int abc_activitychooserview_choose_application = 0x7f13000e;
    public static final int abc_capital_off = 0x7f13000f;
    public static final int abc_capital_on = 0x7f130010;
    public static final int abc_menu_alt_shortcut_label = 0x7f130011;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f130012;
    public static final int abc_menu_delete_shortcut_label = 0x7f130013;
    public static final int abc_menu_enter_shortcut_label = 0x7f130014;
    public static final int abc_menu_function_shortcut_label = 0x7f130015;
    public static final int abc_menu_meta_shortcut_label = 0x7f130016;
    public static final int abc_menu_shift_shortcut_label = 0x7f130017;
    public static final int abc_menu_space_shortcut_label = 0x7f130018;
    public static final int abc_menu_sym_shortcut_label = 0x7f130019;
    public static final int abc_prepend_shortcut_label = 0x7f13001a;
    /**
     * Entry index 0x1b is 27, so this constant is 2131951616 + 27 = 2131951643. That decimal form
     * is what Java prints when the int is logged or shown in a debugger. Subtracting the block
     * base from such a printed number gives back the index, which can be matched against the hex
     * literals to find the field name.
     */
    public static final int abc_search_hint = 0x7f13001b;
    public static final int abc_searchview_description_clear = 0x7f13001c;
    public static final int abc_searchview_description_query = 0x7f13001d;
    public static final int abc_searchview_description_search = 0x7f13001e;
    public static final int abc_searchview_description_submit = 0x7f13001f;
    public static final int abc_searchview_description_voice = 0x7f130020;
    public static final int abc_shareactionprovider_share_with = 0x7f130021;
    public static final int abc_shareactionprovider_share_with_application = 0x7f130022;
    public static final int abc_toolbar_collapse_description = 0x7f130023;
    public static final int abnormal_wearing = 0x7f130024;
    public static final int about_clear = 0x7f130025;
    public static final int about_copyright = 0x7f130026;
    public static final int about_copyright_new = 0x7f130027;
    public static final int about_headset = 0x7f130028;
    public static final int about_notice = 0x7f130029;
    public static final int about_title = 0x7f13002a;
    public static final int about_voice_assistant_features = 0x7f13002b;
    public static final int acceessory_notice_system_all_silence = 0x7f13002c;
    public static final int acceessory_notice_system_permit_fail = 0x7f13002d;
    /**
     * Entries run 0x7f13002c, 0x7f13002d and then 0x7f13002f, so 0x7f13002e (decimal 2131951662)
     * is skipped. Inserting a new name in this spot by hand would need a value that no other field
     * already uses, because a repeated value would make two names resolve to the same int.
     */
    public static final int accessory_all_new_version = 0x7f13002f;
    public static final int accessory_app_list_permission = 0x7f130030;
    public static final int accessory_app_size = 0x7f130031;
    public static final int accessory_application_notifation = 0x7f130032;
    public static final int accessory_audio_delete_device = 0x7f130033;
    public static final int accessory_audio_manager = 0x7f130034;
    public static final int accessory_audio_ota_alreay_download = 0x7f130035;
    public static final int accessory_audio_ota_cancel = 0x7f130036;
    public static final int accessory_audio_ota_current_version = 0x7f130037;
    public static final int accessory_audio_ota_find_new_version = 0x7f130038;
    public static final int accessory_audio_ota_new_version = 0x7f130039;
    public static final int accessory_audio_ota_no_net = 0x7f13003a;
    public static final int accessory_audio_ota_size = 0x7f13003b;
    public static final int accessory_audio_ota_success = 0x7f13003c;
    public static final int accessory_audio_ota_update_checking = 0x7f13003d;
    public static final int accessory_audio_ota_update_record_title = 0x7f13003e;
    public static final int accessory_audio_update_tips = 0x7f13003f;
    public static final int accessory_base_application = 0x7f130040;
    public static final int accessory_base_update = 0x7f130041;
    public static final int accessory_ble_is_inter = 0x7f130042;
    public static final int accessory_check_hivoice_privacy = 0x7f130043;
    public static final int accessory_check_upgrade = 0x7f130044;
    public static final int accessory_club = 0x7f130045;
    public static final int accessory_connected = 0x7f130046;
    public static final int accessory_connecting = 0x7f130047;
    /**
     * Worked conversion: index 0x48 is 72, so this field holds 2131951616 + 72 = 2131951688.
     * Comparisons between these constants are plain int comparisons, so two names are equal to
     * each other only when their literal values match.
     */
    public static final int accessory_current_lasted_version = 0x7f130048;
    public static final int accessory_device_delete = 0x7f130049;
    public static final int accessory_device_dual_connect = 0x7f13004a;
    public static final int accessory_device_dual_connect_detail_descrip = 0x7f13004b;
    public static final int accessory_device_name_default = 0x7f13004c;
    public static final int accessory_device_setting = 0x7f13004d;
    public static final int accessory_disable_auto_update = 0x7f13004e;
    public static final int accessory_disconnect = 0x7f13004f;
    public static final int accessory_dual_connect_setting_dialog_content = 0x7f130050;
    public static final int accessory_file_choose_format_failed = 0x7f130051;
    public static final int accessory_fitting_detect = 0x7f130052;
    public static final int accessory_fitting_detect_new = 0x7f130053;
    public static final int accessory_goto_open = 0x7f130054;
    public static final int accessory_headphone = 0x7f130055;
    public static final int accessory_importance_type_setting = 0x7f130056;
    public static final int accessory_info_detail = 0x7f130057;
    public static final int accessory_introduction_hd_recording_function = 0x7f130058;
    public static final int accessory_leter = 0x7f130059;
    public static final int accessory_main_reconnect = 0x7f13005a;
    public static final int accessory_meun_feedback_questions = 0x7f13005b;
    public static final int accessory_meun_help = 0x7f13005c;
    public static final int accessory_meun_help_feedback = 0x7f13005d;
    /**
     * The value moves from 0x7f13005d to 0x7f13005f, so 0x7f13005e (decimal 2131951710) is
     * assigned to no name here. The neighbouring fields still differ by one, which keeps every
     * initialized value in this block unique.
     */
    public static final int accessory_nb_red_envelop = 0x7f13005f;
    public static final int accessory_nb_wechat_others = 0x7f130060;
    public static final int accessory_newversion_dialog_remind_str = 0x7f130061;
    public static final int accessory_nile_audio_update_tips = 0x7f130062;
    public static final int accessory_noise_cancellation_instruction = 0x7f130063;
    public static final int accessory_noise_cancellation_instruction_one = 0x7f130064;
    public static final int accessory_noise_cancellation_instruction_two = 0x7f130065;
    public static final int accessory_noise_cancellation_monitor = 0x7f130066;
    public static final int accessory_noise_cancellation_open = 0x7f130067;
    public static final int accessory_noise_cancellation_open_tips = 0x7f130068;
    public static final int accessory_notice_all_description = 0x7f130069;
    public static final int accessory_notice_cl_describe = 0x7f13006a;
    public static final int accessory_notice_during = 0x7f13006b;
    public static final int accessory_notice_im_describe = 0x7f13006c;
    public static final int accessory_notice_sub_title = 0x7f13006d;
    public static final int accessory_notice_wechat_describe = 0x7f13006e;
    public static final int accessory_nps_answer_required = 0x7f13006f;
    public static final int accessory_nps_card_accept = 0x7f130070;
    public static final int accessory_nps_card_info = 0x7f130071;
    public static final int accessory_nps_card_reject = 0x7f130072;
    public static final int accessory_nps_card_title = 0x7f130073;
    public static final int accessory_nps_essay_ans_hint = 0x7f130074;
    public static final int accessory_nps_question = 0x7f130075;
    /**
     * Index 0x76 is 118, giving 2131951616 + 118 = 2131951734. Since each field is a constant
     * expression, this value can appear as a case label in a switch on an int. javac would reject
     * the switch if two labels came from fields with equal values.
     */
    public static final int accessory_nps_submit = 0x7f130076;
    public static final int accessory_nps_submit_response = 0x7f130077;
    public static final int accessory_nps_title = 0x7f130078;
    public static final int accessory_order_by_state = 0x7f130079;
    public static final int accessory_order_by_whitelist = 0x7f13007a;
    public static final int accessory_power_box = 0x7f13007b;
    public static final int accessory_product = 0x7f13007c;
    public static final int accessory_seaching = 0x7f13007d;
    public static final int accessory_setting = 0x7f13007e;
    public static final int accessory_settings_double_click_left_ear = 0x7f13007f;
    public static final int accessory_settings_double_click_right_ear = 0x7f130080;
    public static final int accessory_slide_up_down_any_headset = 0x7f130081;
    public static final int accessory_smart_wear_detection = 0x7f130082;
    public static final int accessory_smart_wear_detection_tip = 0x7f130083;
    public static final int accessory_sound_cancel = 0x7f130084;
    public static final int accessory_superremind_device_tip = 0x7f130085;
    public static final int accessory_superremind_headphone_tip = 0x7f130086;
    public static final int accessory_superremind_permit_set = 0x7f130087;
    public static final int accessory_superremind_tip = 0x7f130088;
    public static final int accessory_system_notice_close_warning = 0x7f130089;
    public static final int accessory_system_notice_manager = 0x7f13008a;
    public static final int accessory_update_all_low_battary = 0x7f13008b;
    public static final int accessory_update_box_low_battary = 0x7f13008c;
    public static final int accessory_update_cancel_updating = 0x7f13008d;
    public static final int accessory_update_cancel_updating_cancel = 0x7f13008e;
    public static final int accessory_update_cancel_updating_nocancel = 0x7f13008f;
    public static final int accessory_update_cancelling = 0x7f130090;
    public static final int accessory_update_check_to_update = 0x7f130091;
    public static final int accessory_update_download_android_update = 0x7f130092;
    public static final int accessory_update_download_fail_content = 0x7f130093;
    public static final int accessory_update_during_upgrade = 0x7f130094;
    public static final int accessory_update_during_upgrade_lens = 0x7f130095;
    public static final int accessory_update_ear_leaveing_box_new = 0x7f130096;
    public static final int accessory_update_ears_low_battary = 0x7f130097;
    public static final int accessory_update_failed_bluetooth_disconnect = 0x7f130098;
    public static final int accessory_update_failed_common = 0x7f130099;
    public static final int accessory_update_failed_firmware_package_error = 0x7f13009a;
    public static final int accessory_update_lens_low_battary = 0x7f13009b;
    public static final int accessory_update_ota_downing = 0x7f13009c;
    public static final int accessory_update_ota_fw_downloading = 0x7f13009d;
    public static final int accessory_update_ota_fw_transmitting = 0x7f13009e;
    public static final int accessory_update_ota_fw_upgrading = 0x7f13009f;
    public static final int accessory_update_ota_running = 0x7f1300a0;
    public static final int accessory_update_quit_lens_ota = 0x7f1300a1;
    public static final int accessory_update_quit_ota = 0x7f1300a2;
    /**
     * Index 0xa3 is 163, so the decimal value is 2131951779. Names are listed in ascending value
     * order, so finding a name from a logged number can use a search over the sorted hex literals
     * instead of a scan of every line.
     */
    public static final int accessory_update_state_success = 0x7f1300a3;
    public static final int accessory_update_success_tips = 0x7f1300a4;
    public static final int accessory_update_success_tips1 = 0x7f1300a5;
    public static final int accessory_update_surroundings_error = 0x7f1300a6;
    public static final int accessory_update_update_failed_new = 0x7f1300a7;
    public static final int accessory_walrus_audio_update_tips = 0x7f1300a8;
    public static final int accessory_walrus_settings_long_click_denoise_close = 0x7f1300a9;
    public static final int accessory_wear_detection = 0x7f1300aa;
    public static final int accessry_system_notice_all_silience = 0x7f1300ab;
    public static final int account_logout_notify = 0x7f1300ac;
    public static final int activity_time = 0x7f1300ad;
    public static final int adaptive_adjusting_volume = 0x7f1300ae;
    public static final int adaptive_ai_free_conversation = 0x7f1300af;
    public static final int adaptive_ai_free_conversation_tip_v2 = 0x7f1300b0;
    public static final int adaptive_audio_title = 0x7f1300b1;
    public static final int adaptive_volume_tip_desc = 0x7f1300b2;
    public static final int add_age = 0x7f1300b3;
    public static final int add_and_apply_succeeded = 0x7f1300b4;
    public static final int add_button = 0x7f1300b5;
    public static final int add_custom_eq_button = 0x7f1300b6;
    public static final int add_custom_eq_subtitle = 0x7f1300b7;
    public static final int add_device_location_confirmtext = 0x7f1300b8;
    public static final int add_device_location_permission = 0x7f1300b9;
    public static final int add_device_scaning = 0x7f1300ba;
    public static final int add_device_scaning_stop = 0x7f1300bb;
    public static final int add_device_start_bt_warn = 0x7f1300bc;
    public static final int add_device_title = 0x7f1300bd;
    /**
     * Entries go from 0x7f1300bd to 0x7f1300bf, leaving 0x7f1300be (decimal 2131951806) with no
     * field in this class.
     */
    public static final int add_featured_eq_button = 0x7f1300bf;
    public static final int add_to_desktop = 0x7f1300c0;
    public static final int added_custom_eq_subtitle = 0x7f1300c1;
    public static final int advanced_settings = 0x7f1300c2;
    /**
     * The value jumps from 0x7f1300c2 to 0x7f1300c4, so 0x7f1300c3 (decimal 2131951811) is held by
     * no name here.
     */
    public static final int age = 0x7f1300c4;
    public static final int ai_voice = 0x7f1300c5;
    public static final int allow = 0x7f1300c6;
    public static final int allow_play_notice = 0x7f1300c7;
    public static final int allow_to_access_app_list = 0x7f1300c8;
    public static final int allow_to_access_broadcasts = 0x7f1300c9;
    public static final int alone_noise_reduction = 0x7f1300ca;
    public static final int ambient_volume = 0x7f1300cb;
    public static final int analysis_and_improvement = 0x7f1300cc;
    public static final int analysis_and_improvement_details = 0x7f1300cd;
    public static final int analysis_improvement = 0x7f1300ce;
    public static final int analysis_tip_content = 0x7f1300cf;
    public static final int anc_about_first = 0x7f1300d0;
    public static final int anc_about_mcu_title = 0x7f1300d1;
    public static final int anc_about_second = 0x7f1300d2;
    public static final int anc_about_title = 0x7f1300d3;
    public static final int anc_content_title = 0x7f1300d4;
    public static final int anc_scene_title = 0x7f1300d5;
    public static final int anc_title = 0x7f1300d6;
    /**
     * Two indexes are skipped: after 0x7f1300d6 comes 0x7f1300d9, so 0x7f1300d7 and 0x7f1300d8
     * (decimal 2131951831 and 2131951832) match no field in this class.
     */
    public static final int app_service_mode = 0x7f1300d9;
    public static final int app_update_install = 0x7f1300da;
    public static final int app_version_download_fail = 0x7f1300db;
    /**
     * After 0x7f1300db comes 0x7f1300dd, so index 0xdc (decimal 2131951836) has no field here.
     */
    public static final int application_notice = 0x7f1300dd;
    public static final int attend_nps_activity = 0x7f1300de;
    public static final int audio_app_logout_service_msg = 0x7f1300df;
    public static final int audio_app_version = 0x7f1300e0;
    public static final int audio_app_welcome = 0x7f1300e1;
    public static final int audio_auto_switch = 0x7f1300e2;
    public static final int audio_auto_switch_desc = 0x7f1300e3;
    public static final int audio_charging = 0x7f1300e4;
    public static final int audio_cloud = 0x7f1300e5;
    public static final int audio_cloud_clear_data = 0x7f1300e6;
    public static final int audio_cloud_favorited = 0x7f1300e7;
    public static final int audio_cloud_not_favorited = 0x7f1300e8;
    public static final int audio_cloud_play_times = 0x7f1300e9;
    public static final int audio_cloud_playlist = 0x7f1300ea;
    public static final int audio_cloud_playlist_title = 0x7f1300eb;
    public static final int audio_cloud_search = 0x7f1300ec;
    public static final int audio_cloud_test_token = 0x7f1300ed;
    /**
     * Entries move from 0x7f1300ed to 0x7f1300f0, skipping indexes 0xee and 0xef (decimal
     * 2131951854 and 2131951855).
     */
    public static final int audio_connection_center = 0x7f1300f0;
    public static final int audio_connection_center_title = 0x7f1300f1;
    public static final int audio_delete_device_offline_find = 0x7f1300f2;
    public static final int audio_device_kit;
    /**
     * Among the initialized fields, 0x7f1300f2 is followed by 0x7f1300f5, so neither 0x7f1300f3
     * nor 0x7f1300f4 (decimal 2131951859 and 2131951860) appears as a literal in this class.
     */
    public static final int audio_heart_rate = 0x7f1300f5;
    public static final int audio_heart_rate_setting = 0x7f1300f6;
    public static final int audio_manager_version = 0x7f1300f7;
    public static final int audio_privacy_statement = 0x7f1300f8;
    public static final int audio_privacy_statement2 = 0x7f1300f9;
    public static final int audio_privacy_statement_tips = 0x7f1300fa;
    public static final int audio_privacy_statement_tips_new = 0x7f1300fb;
    public static final int audio_privacy_statement_tips_oversea = 0x7f1300fc;
    public static final int audio_privacy_statement_title_oversea = 0x7f1300fd;
    public static final int audio_sdk_plug_in_version = 0x7f1300fe;
    public static final int audio_selected = 0x7f1300ff;
    public static final int audio_temperature = 0x7f130100;
    public static final int audio_update_tips = 0x7f130101;
    public static final int audio_user_below = 0x7f130102;
    public static final int audio_user_exp_contain1 = 0x7f130103;
    public static final int audio_user_statement = 0x7f130104;
    public static final int audio_user_statement_tips = 0x7f130105;
    public static final int audio_user_statement_tips_new = 0x7f130106;
    public static final int audio_user_statement_tips_oversea = 0x7f130107;
    public static final int audio_user_statement_title_oversea = 0x7f130108;
    public static final int audio_value_added_services = 0x7f130109;
    /**
     * Index 0x10a is 266, so this constant is 2131951616 + 266 = 2131951882. From here on the
     * entry index needs more than one byte, but it stays within the 16-bit field of the ID layout,
     * which allows up to 0xffff entries under one type byte.
     */
    public static final int audio_value_added_services2 = 0x7f13010a;
    public static final int audio_value_added_services_location = 0x7f13010b;
    public static final int audio_value_added_services_microphone = 0x7f13010c;
    public static final int audio_value_added_services_nearby = 0x7f13010d;
    public static final int audio_value_added_services_networking = 0x7f13010e;
    public static final int audio_value_added_services_phone = 0x7f13010f;
    public static final int audio_value_added_services_storage = 0x7f130110;
    public static final int audio_value_added_services_sub_title = 0x7f130111;
    public static final int audio_value_added_services_tips = 0x7f130112;
    public static final int audio_value_added_services_tips_aam = 0x7f130113;
    public static final int audio_value_added_services_tips_aam2 = 0x7f130114;
    public static final int audio_value_added_services_tips_new = 0x7f130115;
    public static final int authorisation = 0x7f130116;
    public static final int auto_download = 0x7f130117;
    public static final int auto_shutdown = 0x7f130118;
    public static final int auto_shutdown_subtitle = 0x7f130119;
    public static final int auto_start_content = 0x7f13011a;
    public static final int available_device_tile = 0x7f13011b;
    public static final int awesome = 0x7f13011c;
    public static final int background_action_content = 0x7f13011d;
    /**
     * The value moves from 0x7f13011d to 0x7f13011f, so 0x7f13011e (decimal 2131951902) belongs to
     * no name here.
     */
    public static final int base_ai_control = 0x7f13011f;
    public static final int base_ai_control_detail = 0x7f130120;
    public static final int base_aircraft = 0x7f130121;
    public static final int base_aircraft_detail = 0x7f130122;
    public static final int base_broadcast = 0x7f130123;
    public static final int base_cancel = 0x7f130124;
    public static final int base_car = 0x7f130125;
    public static final int base_car_detail = 0x7f130126;
    public static final int base_comfortable = 0x7f130127;
    public static final int base_comfortable_detail = 0x7f130128;
    public static final int base_delete = 0x7f130129;
    public static final int base_device_info = 0x7f13012a;
    public static final int base_device_info_net_switch = 0x7f13012b;
    public static final int base_device_info_net_text = 0x7f13012c;
    public static final int base_device_soft_version = 0x7f13012d;
    public static final int base_device_version = 0x7f13012e;
    public static final int base_doubao = 0x7f13012f;
    public static final int base_drop_detection_detail_new = 0x7f130130;
    public static final int base_drop_detection_title = 0x7f130131;
    /**
     * Entries go from 0x7f130131 to 0x7f130133, skipping 0x7f130132 (decimal 2131951922).
     */
    public static final int base_entire_equipment = 0x7f130133;
    public static final int base_factory_info = 0x7f130134;
    public static final int base_find_my_buds = 0x7f130135;
    public static final int base_firmwareVersion_info = 0x7f130136;
    public static final int base_flight = 0x7f130137;
    public static final int base_general = 0x7f130138;
    public static final int base_gesture_setting = 0x7f130139;
    public static final int base_head_control = 0x7f13013a;
    public static final int base_headset_switch_mode = 0x7f13013b;
    public static final int base_headset_switch_mode_long_click = 0x7f13013c;
    public static final int base_high_speed_rail = 0x7f13013d;
    public static final int base_high_speed_rail_detail = 0x7f13013e;
    public static final int base_immersion = 0x7f13013f;
    public static final int base_immersion_detail = 0x7f130140;
    public static final int base_indoor_running = 0x7f130141;
    public static final int base_indoor_running_detail = 0x7f130142;
    public static final int base_left_headset = 0x7f130143;
    public static final int base_mac_info = 0x7f130144;
    public static final int base_metro = 0x7f130145;
    public static final int base_metro_detail = 0x7f130146;
    public static final int base_more_settings = 0x7f130147;
    /**
     * After 0x7f130147 comes 0x7f130149, so index 0x148 (decimal 2131951944) has no field in this
     * class.
     */
    public static final int base_net_switch_tip = 0x7f130149;
    public static final int base_net_switch_tip_detail = 0x7f13014a;
    public static final int base_noise_balance_detail = 0x7f13014b;
    public static final int base_noise_balance_title = 0x7f13014c;
    public static final int base_noise_canceling = 0x7f13014d;
    public static final int base_noise_canceling_detail = 0x7f13014e;
    public static final int base_noise_comfortable_detail = 0x7f13014f;
    public static final int base_noise_comfortable_title = 0x7f130150;
    public static final int base_noise_control = 0x7f130151;
    public static final int base_noise_control_advanced_settings = 0x7f130152;
    public static final int base_noise_control_awareness_mode = 0x7f130153;
    public static final int base_noise_control_btn_anc_detail = 0x7f130154;
    public static final int base_noise_control_btn_through_detail = 0x7f130155;
    public static final int base_noise_control_less_noise = 0x7f130156;
    public static final int base_noise_control_lots_noise = 0x7f130157;
    public static final int base_noise_control_more = 0x7f130158;
    public static final int base_noise_control_permeable = 0x7f130159;
    public static final int base_noise_control_permeable_tip = 0x7f13015a;
    public static final int base_noise_control_smart_awareness = 0x7f13015b;
    public static final int base_noise_control_smart_awareness_tip = 0x7f13015c;
    /**
     * Index 0x15d is 349, so the decimal value is 2131951965. Lines in this run rise by exactly
     * one each, so counting lines from a known entry gives the index without conversion, as long
     * as no gap lies in between.
     */
    public static final int base_noise_control_voice_awareness = 0x7f13015d;
    public static final int base_noise_control_voice_enhancement = 0x7f13015e;
    public static final int base_noise_control_voice_enhancement_tip = 0x7f13015f;
    public static final int base_noise_depth_detail = 0x7f130160;
    public static final int base_noise_depth_title = 0x7f130161;
    public static final int base_noise_dialog_title = 0x7f130162;
    public static final int base_noise_samrt_detail = 0x7f130163;
    public static final int base_noise_samrt_detail_extend = 0x7f130164;
    public static final int base_noise_samrt_detail_extend_title = 0x7f130165;
    public static final int base_noise_samrt_title = 0x7f130166;
    public static final int base_noise_smart_balance = 0x7f130167;
    public static final int base_noise_smart_comfortable = 0x7f130168;
    public static final int base_noise_smart_depth = 0x7f130169;
    public static final int base_noise_smart_placeholder = 0x7f13016a;
    public static final int base_none = 0x7f13016b;
    public static final int base_none_detail = 0x7f13016c;
    public static final int base_normal = 0x7f13016d;
    public static final int base_normal_detail = 0x7f13016e;
    /**
     * The value jumps from 0x7f13016e to 0x7f130170, so 0x7f13016f (decimal 2131951983) is held by
     * no name.
     */
    public static final int base_ota = 0x7f130170;
    public static final int base_outdoor_running = 0x7f130171;
    public static final int base_outdoor_running_detail = 0x7f130172;
    public static final int base_pass_through = 0x7f130173;
    public static final int base_pass_through_detail = 0x7f130174;
    /**
     * Entries go from 0x7f130174 to 0x7f130176, skipping 0x7f130175 (decimal 2131951989).
     */
    public static final int base_phone_call = 0x7f130176;
    public static final int base_prebroadcast = 0x7f130177;
    public static final int base_prompt = 0x7f130178;
    public static final int base_right_headset = 0x7f130179;
    /**
     * Two indexes are skipped: after 0x7f130179 comes 0x7f13017c, so 0x7f13017a and 0x7f13017b
     * (decimal 2131951994 and 2131951995) match no field here.
     */
    public static final int base_smart_broadcast = 0x7f13017c;
    public static final int base_smart_broadcast_detail = 0x7f13017d;
    public static final int base_sn_info = 0x7f13017e;
    public static final int base_third_parties_drop_detection_detail_new = 0x7f13017f;
    public static final int base_title_interaction = 0x7f130180;
    public static final int base_title_voice = 0x7f130181;
    public static final int base_title_wearing = 0x7f130182;
    public static final int base_touch_setting = 0x7f130183;
    public static final int base_touch_setting_left_slide_title = 0x7f130184;
    public static final int base_touch_setting_right_slide_title = 0x7f130185;
    public static final int base_touch_setting_slide_title = 0x7f130186;
    public static final int base_touch_settings_slide_up_down = 0x7f130187;
    public static final int base_touch_settings_slide_up_down_description = 0x7f130188;
    public static final int base_touch_settings_tap = 0x7f130189;
    public static final int base_touch_settings_three_click_title = 0x7f13018a;
    public static final int base_tutorials_exit = 0x7f13018b;
    public static final int base_version = 0x7f13018c;
    public static final int base_voice = 0x7f13018d;
    /**
     * Index 0x18e is 398, giving 2131951616 + 398 = 2131952014.
     */
    public static final int base_wakeup_word_xiaoyi = 0x7f13018e;
    public static final int base_walking = 0x7f13018f;
    public static final int base_walking_detail = 0x7f130190;
    public static final int base_wear_detection = 0x7f130191;
    public static final int base_wear_detection_detail = 0x7f130192;
    public static final int base_wind_noise_prevention = 0x7f130193;
    public static final int base_xiaoyi = 0x7f130194;
    public static final int basic_personal_information = 0x7f130195;
    public static final int bind_doubao = 0x7f130196;
    public static final int block_external_sound = 0x7f130197;
    public static final int bluetooth_connection_again = 0x7f130198;
    public static final int bluetooth_connection_disconnected = 0x7f130199;
    public static final int bluetooth_disconnecting = 0x7f13019a;
    public static final int bluetooth_info = 0x7f13019b;
    public static final int bluetooth_not_open = 0x7f13019c;
    public static final int bluetooth_reconnection = 0x7f13019d;
    /**
     * After 0x7f13019d comes 0x7f1301a0, so indexes 0x19e and 0x19f (decimal 2131952030 and
     * 2131952031) have no field in this class.
     */
    public static final int bonded_bluetooth_device = 0x7f1301a0;
    /**
     * Last hex entry. The value moves from 0x7f1301a0 to 0x7f1301a3, skipping 0x7f1301a1 and
     * 0x7f1301a2. Index 0x1a3 is 419, so this field holds 2131952035, the largest value among the
     * initialized fields of the whole class.
     */
    public static final int bright_screen_broadcast = 0x7f1301a3;

    /**
     * From here the values are written in decimal and the modifiers are ordered public final
     * static. Java gives the same meaning to any order of these modifiers. A decimal int literal
     * must not exceed 2147483647, and 2131820965 is below that, so no long suffix or cast is
     * needed.
     */
    public final static int broadcast_content_selection = 2131820965;
    public final static int broadcast_gesture_settings = 2131820966;
    public final static int broadcast_personality = 2131820967;
    public final static int browser = 2131820968;
    public final static int btn_stop;
    /**
     * Among the initialized fields the value jumps from 2131820968 to 2131820973, so 2131820969
     * through 2131820972 (four values) appear on no initialized field in this class.
     */
    public final static int business_statement = 2131820973;
    public final static int button_cancle = 2131820974;
    public final static int button_got_it = 2131820975;
    public final static int button_next = 2131820976;
    public final static int button_ok = 2131820977;
    public final static int calibration_complete = 2131820978;
    public final static int calibration_failure = 2131820979;
    public final static int calibration_failure_prompt = 2131820980;
    /**
     * After 2131820980 comes 2131820988, so the seven values 2131820981 to 2131820987 belong to no
     * name here.
     */
    public final static int can_wakeup_voice_assistant = 2131820988;
    public final static int cancel_confirmation = 2131820989;
    public final static int cancel_download = 2131820990;
    public final static int cannot_viewed_current_content = 2131820991;
    public final static int case_number_aam;
    /**
     * Among the initialized fields, 2131820991 is followed by 2131820994, so 2131820992 and
     * 2131820993 appear as no literal in this class.
     */
    public final static int cervical_health_average_pitch_angle = 2131820994;
    public final static int cervical_health_average_slide_angle = 2131820995;
    public final static int cervical_health_dialog_content = 2131820996;
    public final static int cervical_health_dialog_title = 2131820997;
    public final static int cervical_health_fatigue_alert = 2131820998;
    public final static int cervical_health_fixed_duration = 2131820999;
    public final static int cervical_health_fixed_duration_Description = 2131821000;
    public final static int cervical_health_occurred_time = 2131821001;
    public final static int cervical_health_personal_info_service_field = 2131821002;
    public final static int cervical_health_personal_info_service_method = 2131821003;
    public final static int cervical_health_personal_info_service_purpose = 2131821004;
    public final static int cervical_health_personal_info_service_scenario = 2131821005;
    public final static int cervical_health_personal_info_service_type = 2131821006;
    public final static int cervical_health_personal_info_title = 2131821007;
    public final static int cervical_health_privacy_statement = 2131821008;
    public final static int cervical_health_privacy_statement_title = 2131821009;
    public final static int cervical_health_risk_index = 2131821010;
    public final static int cervical_health_switch_failed = 2131821011;
    public final static int cervical_health_switch_success = 2131821012;
    public final static int cervical_spine_health_enabled = 2131821013;
    public final static int change_language = 2131821014;
    /**
     * The value moves from 2131821014 to 2131821018, leaving 2131821015 through 2131821017 with no
     * field here.
     */
    public final static int charging_case_setting = 2131821018;
    public final static int charging_tip = 2131821019;
    public final static int charging_tip_desc = 2131821020;
    public final static int charging_tip_desc_new = 2131821021;
    public final static int charging_tip_more_desc = 2131821022;
    public final static int charging_tip_support_prompt_tone_desc = 2131821023;
    public final static int check_new_version = 2131821024;
    public final static int check_silent_state = 2131821025;
    public final static int check_silent_state_oversea = 2131821026;
    public final static int china = 2131821027;
    /**
     * After 2131821027 comes 2131821029, so 2131821028 is held by no name. The next line likewise
     * skips 2131821030.
     */
    public final static int choose_cloud_environment = 2131821029;
    public final static int clean_cache = 2131821031;
    public final static int clean_cloud_data = 2131821032;
    public final static int clean_cloud_data_fail;
    public final static int clean_cloud_data_success;
    /**
     * Among the initialized fields, 2131821032 is followed by 2131821036, so 2131821033 through
     * 2131821035 appear as no literal in this class.
     */
    public final static int click_download = 2131821036;
    public final static int click_to_view = 2131821037;
    public final static int close_adjust_volume = 2131821038;
    public final static int close_all_importance_tip = 2131821039;
    public final static int close_cover_tips = 2131821040;
    /**
     * Entries go from 2131821040 to 2131821042, skipping 2131821041.
     */
    public final static int cloud_clear = 2131821042;
    public final static int cloud_environment_beta = 2131821043;
    public final static int cloud_environment_commercial = 2131821044;
    public final static int cloud_environment_test = 2131821045;
    public final static int collapse_button = 2131821046;
    public final static int collect_content = 2131821047;
    public final static int collect_info = 2131821048;
    public final static int collect_personal_heart_rate_data = 2131821049;
    public final static int collected_personal_information_content = 2131821050;
    public final static int collected_personal_information_title = 2131821051;
    /**
     * After 2131821051 comes 2131821053, so 2131821052 matches no field here.
     */
    public final static int common_ui_custom_name_tip_info = 2131821053;
    public final static int common_ui_name = 2131821054;
    public final static int common_ui_naming_prompt = 2131821055;
    public final static int complete_check_text = 2131821056;
    public final static int complete_check_tips = 2131821057;
    public final static int configuration_cannot_canceled = 2131821058;
    public final static int configuration_guide = 2131821059;
    public final static int configured = 2131821060;
    public final static int configuring = 2131821061;
    public final static int confirm_to_close = 2131821062;
    public final static int conflig_dlg = 2131821063;
    public final static int connected = 2131821064;
    public final static int connected_device = 2131821065;
    /**
     * The value jumps from 2131821065 to 2131821067, leaving 2131821066 with no name.
     */
    public final static int continue_heart_rate_measure = 2131821067;
    public final static int continue_heart_rate_measure_desc = 2131821068;
    public final static int continuous_adjust_volume = 2131821069;
    public final static int continuous_conversation = 2131821070;
    public final static int cooper_learn_how_to_control = 2131821071;
    public final static int correct_wearing_the_headset = 2131821072;
    public final static int course_unit = 2131821073;
    public final static int current_heart_rate = 2131821074;
    public final static int custom_eq_is_full_tip = 2131821075;
    public final static int custom_eq_subtitle = 2131821076;
    public final static int customer_service_phone = 2131821077;
    public final static int data_privacy = 2131821078;
    public final static int deactivate_service = 2131821079;
    public final static int deactivate_service_choose_stop_new = 2131821080;
    /**
     * Values in this run rise by one per line, so an ID can be found by offset. For example,
     * 2131821084 is 2131821079 + 5, which is five lines below deactivate_service, and that line
     * holds deactivate_service_warning.
     */
    public final static int deactivate_service_closing = 2131821081;
    public final static int deactivate_service_cloud_data_loss_new = 2131821082;
    public final static int deactivate_service_data_loss_new = 2131821083;
    public final static int deactivate_service_warning = 2131821084;
    public final static int decibel = 2131821085;
    public final static int degrees_celsius = 2131821086;
    public final static int delete_device = 2131821087;
    public final static int delete_device_ask = 2131821088;
    public final static int delete_mode_selected = 2131821089;
    public final static int delete_selected = 2131821090;
    public final static int description_of_hq_record = 2131821092;
    public final static int description_spatial_sound_effects = 2131821093;
    public final static int detail = 2131821094;
    public final static int device_bluetooth_service = 2131821095;
    public final static int device_connect_manager = 2131821096;
    public final static int device_detail = 2131821097;
    public final static int device_ensure_enabled = 2131821098;
    public final static int device_factory_name = 2131821099;
    public final static int device_info = 2131821100;
    public final static int device_location_permission = 2131821101;
    public final static int device_location_service = 2131821102;
    public final static int device_mac_info = 2131821103;
    /**
     * After 2131821103 comes 2131821105, so 2131821104 belongs to no field in this class.
     */
    public final static int device_model = 2131821105;
    public final static int device_model_purpose_content = 2131821106;
    public final static int device_model_scenarios_content = 2131821107;
    public final static int device_name = 2131821108;
    public final static int device_not_bind_doubao = 2131821109;
    public final static int device_privilege = 2131821110;
    public final static int device_settings_button = 2131821111;
    public final static int device_settings_feedback = 2131821112;
    public final static int device_settings_title = 2131821113;
    /**
     * Entries go from 2131821113 to 2131821115, skipping 2131821114. The next line also skips
     * 2131821117.
     */
    public final static int device_version_info = 2131821115;
    public final static int device_version_info_harmony = 2131821116;
    public final static int dialog_login_new_account_content = 2131821118;
    public final static int dialog_noise_explain_content = 2131821119;
    public final static int dialog_temperature_measurement_in_anc = 2131821120;
    public final static int dialog_temperature_measurement_in_anc_within_five_minuter = 2131821121;
    public final static int dialog_temperature_measurement_in_call = 2131821122;
    public final static int dialog_temperature_measurement_incoming_call = 2131821123;
    public final static int dialog_text_cancel = 2131821124;
    public final static int dialog_text_confirm = 2131821125;
    public final static int dictionary_verify_title = 2131821126;
    public final static int disable_audio_device_kit = 2131821127;
    public final static int disable_service_for_aam = 2131821128;
    public final static int disable_sth = 2131821129;
    public final static int disconnect_device = 2131821130;
    public final static int disconnected = 2131821131;
    public final static int diva_long_press_exchange_again_title = 2131821132;
    public final static int diva_long_press_open_title = 2131821133;
    public final static int diva_long_press_to_switch = 2131821134;
    public final static int done_quality = 2131821135;
    public final static int dont_let_go = 2131821136;
    public final static int dot_check_device_title = 2131821137;
    public final static int dot_check_enter = 2131821138;
    public final static int dot_check_manual_close_enforce = 2131821139;
    public final static int dot_check_the_data_dictionary = 2131821140;
    public final static int dot_check_the_reported_batches = 2131821141;
    public final static int dot_check_title_data_manage = 2131821142;
    public final static int doubao_tech_preview = 2131821143;
    public final static int doubao_undownload = 2131821144;
    public final static int download_doubao = 2131821145;
    public final static int download_failed_tips = 2131821146;
    public final static int download_failed_tips_title = 2131821147;
    public final static int download_gesture_resource = 2131821148;
    public final static int download_now = 2131821149;
    public final static int download_resources_succeed = 2131821150;
    public final static int download_succeed_tips = 2131821151;
    public final static int download_tips = 2131821152;
    public final static int download_tips_actives = 2131821153;
    public final static int download_tips_passives = 2131821154;
    public final static int download_tips_title = 2131821155;
    public final static int download_title = 2131821156;
    public final static int downloading_resources = 2131821157;
    public final static int downloading_tips = 2131821158;
    public final static int drop_content = 2131821159;
    public final static int drop_reminder = 2131821160;
    public final static int drop_reminder_tts_content = 2131821161;
    public final static int dual_ear_headphones_battery_life_reduced_desc = 2131821162;
    public final static int dualconn_close_prompt = 2131821163;
    public final static int cynoria_auto = 2131821164;
    /**
     * Counting by offset again: 2131821165 is one above 2131821164 on the previous line, and each
     * later line in this run adds one. So 2131821193, the last of the run, sits 29 lines below
     * 2131821164.
     */
    public final static int cynoria_auto_connect = 2131821165;
    public final static int cynoria_auto_connect_desc = 2131821166;
    public final static int cynoria_auto_connect_desc_equipment = 2131821167;
    public final static int cynoria_cannot_connect = 2131821168;
    public final static int cynoria_cannot_connect_watch = 2131821169;
    public final static int cynoria_close_audio_switch_tips = 2131821170;
    public final static int cynoria_close_dual_tips = 2131821171;
    public final static int cynoria_connect_device_tips = 2131821172;
    public final static int cynoria_connect_device_warning = 2131821173;
    public final static int cynoria_connecting_warning = 2131821174;
    public final static int cynoria_devices_bonded = 2131821175;
    public final static int cynoria_disconnect_tips = 2131821176;
    public final static int cynoria_disconnect_warning = 2131821177;
    public final static int cynoria_double_devices_connect_desc = 2131821178;
    public final static int cynoria_double_devices_connect_desc_equipment = 2131821179;
    public final static int cynoria_double_devices_switch_desc = 2131821180;
    public final static int cynoria_has_conn_local = 2131821181;
    public final static int cynoria_list_prompt = 2131821182;
    public final static int cynoria_list_prompt_equipment = 2131821183;
    public final static int cynoria_pdl_devices = 2131821184;
    public final static int cynoria_primary_device = 2131821185;
    public final static int cynoria_primary_device_desc = 2131821186;
    public final static int cynoria_primary_device_desc_equipment = 2131821187;
    public final static int cynoria_primary_device_title = 2131821188;
    public final static int cynoria_submit_disconnect = 2131821189;
    public final static int cynoria_try_to_conn_another = 2131821190;
    public final static int cynoria_unpair = 2131821191;
    public final static int cynoria_unpair_tips = 2131821192;
    public final static int cynoria_unpair_warning = 2131821193;
    public final static int ear_volume = 2131821194;
    public final static int earbud_selection_guide_content = 2131821195;
    public final static int earbud_selection_guide_experience = 2131821196;
    public final static int earbud_selection_guide_more = 2131821197;
    /**
     * The value jumps from 2131821197 to 2131821199, so 2131821198 is held by no name here.
     */
    public final static int earphone_tips = 2131821199;
    public final static int earphones_do_not_match_different = 2131821200;
    public final static int earphones_do_not_match_left_box = 2131821201;
    public final static int earphones_do_not_match_left_right_box = 2131821202;
    public final static int earphones_do_not_match_right_box = 2131821203;
    public final static int earphones_does_charging_case = 2131821204;
    public final static int edit_age = 2131821205;
    public final static int effects_tip_at_sharing_audio = 2131821206;
    public final static int effects_tip_at_sound_quality_prioritized = 2131821207;
    public final static int empty_content = 2131821208;
    public final static int empty_device_subtitle = 2131821209;
    public final static int empty_device_title = 2131821210;
    public final static int emui_text_font_family_medium = 2131821211;
    public final static int emui_text_font_family_regular = 2131821212;
    public final static int enable_noise_cancel = 2131821213;
    public final static int enable_permission_management_content = 2131821214;
    public final static int enable_permission_management_title = 2131821215;
    public final static int enabled = 2131821216;
    public final static int end_trial = 2131821217;
    public final static int ended = 2131821218;
    public final static int entering = 2131821219;
    public final static int eq_add_custom = 2131821220;
    public final static int eq_ai = 2131821221;
    public final static int eq_ai_new_desc = 2131821222;
    public final static int eq_back = 2131821223;
    public final static int eq_base_mode = 2131821224;
    public final static int eq_broadcast_guest_voice = 2131821225;
    public final static int eq_broadcast_guest_voice_desc = 2131821226;
    public final static int eq_clear_voice = 2131821227;
    public final static int eq_clear_voice_desc = 2131821228;
    public final static int eq_clear_voice_new_desc = 2131821229;
    public final static int eq_custom_mode = 2131821230;
    public final static int eq_delete_sound = 2131821231;
    public final static int eq_divare_desc = 2131821232;
    public final static int eq_extend_mode = 2131821233;
    public final static int eq_extended_classics = 2131821234;
    public final static int eq_extended_classics_desc = 2131821235;
    public final static int eq_extended_hifi = 2131821236;
    public final static int eq_extended_hifi_desc = 2131821237;
    public final static int eq_extended_hifi_new_desc = 2131821238;
    public final static int eq_extended_sports = 2131821239;
    public final static int eq_extended_sports_desc = 2131821240;
    public final static int eq_listen_book = 2131821241;
    public final static int eq_listen_book_desc = 2131821242;
    public final static int eq_motion_mode = 2131821243;
    public final static int eq_movie = 2131821244;
    public final static int eq_movie_desc = 2131821245;
    public final static int eq_play_game = 2131821246;
    public final static int eq_play_game_desc = 2131821247;
    public final static int eq_rename_duplicate = 2131821248;
    public final static int eq_rename_to = 2131821249;
    public final static int eq_same_name = 2131821250;
    public final static int eq_save = 2131821251;
    /**
     * After 2131821251 comes 2131821253, leaving 2131821252 with no field in this class.
     */
    public final static int eq_setting_desc = 2131821253;
    public final static int eq_setting_max = 2131821254;
    public final static int eq_sound_default = 2131821255;
    public final static int eq_sound_default_balanced_desc = 2131821256;
    public final static int eq_sound_default_desc = 2131821257;
    public final static int eq_sound_default_new_desc = 2131821258;
    public final static int eq_tip_finish = 2131821259;
    public final static int eq_yue_zhang_bass = 2131821260;
    public final static int eq_yue_zhang_classical = 2131821261;
    public final static int eq_yue_zhang_equilibrium = 2131821262;
    public final static int eq_yue_zhang_voice = 2131821263;
    public final static int equalizer_bass = 2131821264;
    public final static int equalizer_bass_desc = 2131821265;
    public final static int equalizer_chai_yuan = 2131821266;
    public final static int equalizer_default = 2131821267;
    public final static int equalizer_sdk = 2131821268;
    public final static int equalizer_tenor = 2131821269;
    public final static int equalizer_tenor_desc = 2131821270;
    /**
     * Entries go from 2131821270 to 2131821273, so 2131821271 and 2131821272 match no name.
     */
    public final static int exception_device_status = 2131821273;
    public final static int exception_network = 2131821274;
    public final static int exit_translation = 2131821275;
    /**
     * After 2131821275 comes 2131821286, so ten values, 2131821276 through 2131821285, have no
     * field in this class.
     */
    public final static int eyeglasses_cleaning_text_body = 2131821286;
    public final static int eyeglasses_cleaning_text_title = 2131821287;
    /**
     * The value moves from 2131821287 to 2131821290, skipping 2131821288 and 2131821289.
     */
    public final static int face2face_translate = 2131821290;
    public final static int face2face_translate_desc = 2131821291;
    public final static int factory_name = 2131821292;
    public final static int factory_reset_audio_busy_prompt = 2131821293;
    public final static int factory_reset_check_dialog_confirm = 2131821294;
    public final static int factory_reset_check_dialog_title = 2131821295;
    public final static int factory_reset_content = 2131821296;
    public final static int factory_reset_content_prompt = 2131821297;
    public final static int factory_reset_content_step1 = 2131821298;
    public final static int factory_reset_content_step2 = 2131821299;
    public final static int factory_reset_content_step3 = 2131821300;
    public final static int factory_reset_disconnection_prompt = 2131821301;
    public final static int factory_reset_do_button = 2131821302;
    public final static int factory_reset_doing = 2131821303;
    public final static int factory_reset_doing_prompt = 2131821304;
    public final static int factory_reset_done = 2131821305;
    public final static int factory_reset_done_prompt = 2131821306;
    public final static int factory_reset_low_battery_prompt = 2131821307;
    public final static int factory_reset_status_incorrect_prompt = 2131821308;
    public final static int factory_reset_title = 2131821309;
    public final static int faform_battery_dialog_sub_title = 2131821310;
    public final static int faform_battery_dialog_title = 2131821311;
    /**
     * Entries go from 2131821311 to 2131821315, leaving 2131821312 through 2131821314 unassigned
     * here.
     */
    public final static int feature_tip = 2131821315;
    public final static int featured_eq = 2131821316;
    /**
     * The widest jump in the decimal block: after 2131821316 comes 2131821428, so the 111 values
     * from 2131821317 to 2131821427 are held by no field in this class. A lookup of any of them by
     * number finds no name here.
     */
    public final static int female = 2131821428;
    public final static int fiji_find_my_glasses = 2131821429;
    public final static int fiji_language_cn = 2131821430;
    public final static int fiji_language_en = 2131821431;
    public final static int fiji_language_followsystem = 2131821432;
    public final static int fiji_language_ko = 2131821433;
    public final static int fiji_more_settings_environment_increase_volume = 2131821434;
    public final static int fiji_more_settings_environment_increase_volume_instruction = 2131821435;
    public final static int fiji_more_settings_environment_increase_volume_instruction_new = 2131821436;
    public final static int fiji_more_settings_environment_increase_volume_new = 2131821437;
    public final static int fiji_more_settings_environment_perception_volume = 2131821438;
    public final static int fiji_more_settings_environment_perception_volume_instruction = 2131821439;
    public final static int fiji_more_settings_environment_perception_volume_instruction_new = 2131821440;
    public final static int fiji_more_settings_environment_perception_volume_new = 2131821441;
    public final static int fiji_more_settings_language = 2131821442;
    public final static int fiji_more_settings_smart_broadcast_detail = 2131821443;
    public final static int fiji_more_settings_smart_greeting = 2131821444;
    public final static int fiji_more_settings_smart_greeting_instruction = 2131821445;
    public final static int fiji_more_settings_smart_volume = 2131821446;
    public final static int fiji_more_settings_wear_detection_detail = 2131821447;
    public final static int fiji_pair_device_confirm = 2131821448;
    public final static int fiji_pair_device_des1 = 2131821449;
    public final static int fiji_pair_device_des2 = 2131821450;
    public final static int fiji_pair_device_des3 = 2131821451;
    public final static int fiji_pair_device_dialog_confirm = 2131821452;
    public final static int fiji_pair_device_failed = 2131821453;
    public final static int fiji_pair_device_iscall_ismusic = 2131821454;
    public final static int fiji_pair_device_pairing = 2131821455;
    public final static int fiji_pair_device_question = 2131821456;
    public final static int fiji_pair_device_start = 2131821457;
    public final static int fiji_pair_device_success = 2131821458;
    public final static int fiji_pair_device_successful = 2131821459;
    public final static int fiji_pair_device_upgrading = 2131821460;
    public final static int fiji_phone_speech = 2131821461;
    public final static int fiji_switch_state_off = 2131821462;
    public final static int fiji_switch_state_on = 2131821463;
    public final static int fiji_touch_settings_face_to_face = 2131821464;
    /**
     * Offsets again hold: 2131821465 is 2131821429 + 36, which is 36 lines below the first entry
     * of this run. From there each line rises by one, through 2131821514 at the end of the class.
     */
    public final static int fiji_touch_settings_maintitle_double_click_any = 2131821465;
    public final static int fiji_touch_settings_no_function = 2131821466;
    public final static int fiji_touch_settings_pair_device = 2131821467;
    public final static int fiji_touch_settings_play_pause = 2131821468;
    public final static int fiji_touch_settings_previous_next = 2131821469;
    public final static int fiji_touch_settings_subtitle_double_click_any = 2131821470;
    public final static int fiji_touch_settings_subtitle_double_click_left = 2131821471;
    public final static int fiji_touch_settings_subtitle_double_click_right = 2131821472;
    public final static int fiji_touch_settings_subtitle_light_hold_left = 2131821473;
    public final static int fiji_touch_settings_subtitle_slide_left = 2131821474;
    public final static int fiji_touch_settings_subtitle_slide_right = 2131821475;
    public final static int fiji_touch_settings_title_double_click = 2131821476;
    public final static int fiji_touch_settings_title_light_hold = 2131821477;
    public final static int fiji_touch_settings_title_slide = 2131821478;
    public final static int fiji_touch_settings_voice_memo = 2131821479;
    public final static int fiji_touch_settings_volume = 2131821480;
    public final static int fiji_touch_settings_wake_voice_assistant = 2131821481;
    public final static int fiji_voice_record = 2131821482;
    public final static int fiji_voice_record_detail = 2131821483;
    public final static int fijilite_incall_double_click_title_new = 2131821484;
    public final static int fijilite_incall_press_title_new = 2131821485;
    public final static int fijilite_left_earphone = 2131821486;
    public final static int fijilite_press_title_new = 2131821487;
    public final static int fijilite_right_earphone = 2131821488;
    public final static int find_device_base_tip = 2131821489;
    public final static int find_device_base_tip_with_map = 2131821490;
    public final static int find_device_cannot_sound = 2131821491;
    public final static int find_device_connecting = 2131821492;
    public final static int find_device_connecting_detail = 2131821493;
    public final static int find_device_device_unconnected = 2131821494;
    public final static int find_device_enable_chat = 2131821495;
    public final static int find_device_headset_watch_body = 2131821496;
    public final static int find_device_inner_conn_failed = 2131821497;
    public final static int find_device_inner_connecting = 2131821498;
    public final static int find_device_left_sounding = 2131821499;
    public final static int find_device_longtime_sounding = 2131821500;
    public final static int find_device_map = 2131821501;
    public final static int find_device_map_app_tip = 2131821502;
    public final static int find_device_map_app_without_conn_tip = 2131821503;
    public final static int find_device_map_describe = 2131821504;
    public final static int find_device_no_find = 2131821505;
    public final static int find_device_right_sounding = 2131821506;
    public final static int find_device_sound_level_warning = 2131821507;
    public final static int find_device_sound_level_warning_title = 2131821508;
    public final static int find_device_sounding_now = 2131821509;
    public final static int find_device_start_sound = 2131821510;
    public final static int find_device_stop_sounding = 2131821511;
    public final static int find_device_support_swapping_tips = 2131821512;
    public final static int find_device_unconnected = 2131821513;
    /**
     * Largest decimal value in the class. No two initialized fields share a value: each block
     * rises strictly, and this value, 2131821514, is below the smallest hex value, 2131951616.
     * That is why every name can act as a separate switch label.
     */
    public final static int find_device_wearing_warning = 2131821514;
}
