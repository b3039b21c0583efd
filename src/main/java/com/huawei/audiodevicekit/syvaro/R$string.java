/*
 * Declares a fixed table of named int constants, one per string entry, with no state, methods or
 * logic. Other code refers to an entry by field name rather than by a literal number. The values
 * come in two runs of declarations, the first written as hex literals and the second as decimal
 * ones. Within each run, the given values rise strictly as the names advance in character-code
 * order. In Java, a public static final int field with a constant initializer is a compile-time
 * constant. Code compiled against it copies the number into its own class file and may use it as a
 * switch case label, so changing a value here has no effect on already-compiled callers until they
 * are rebuilt.
 */
package com.huawei.audiodevicekit.syvaro;

/**
 * String resource ids.
 */
public final class R$string {
    /**
     * Names are ordered by character code, so names that begin with a capital letter sort ahead of
     * every lowercase name, and the ids follow that same order. Every value given in this class
     * shares the upper half 0x7f11, from this lowest one, 0x7f110003 (2131820547), up to
     * 0x7f1106d7 at the end. Because the top byte 0x7f is below 0x80, all of them are positive
     * ints. No field here holds 0x7f110000 through 0x7f110002.
     */
    public static final int Fuji_touch_settings_title_multiple_click = 0x7f110003;
    public static final int IDS_plugin_about_reject_servicing = 0x7f110004;
    public static final int Learn_how_to_wear_it_and_wear = 0x7f110005;
    public static final int a_few_hours = 0x7f110006;
    /**
     * An underscore (0x5f) sorts before lowercase letters (from 0x61), which is why a_few_hours
     * precedes aam_language_key and takes the lower id, 0x7f110006 against 0x7f110007.
     */
    public static final int aam_language_key = 0x7f110007;
    /**
     * The id steps from 0x7f110007 to 0x7f110009 here, so 0x7f110008 belongs to no field of this
     * class. The ids are ordered but not contiguous, so code must not assume that the next name
     * maps to the previous value plus one.
     */
    public static final int abc_action_bar_home_description = 0x7f110009;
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
    public static final int abc_toolbar_collapse_description = 0x7f110023;
    public static final int abnormal_wearing = 0x7f110024;
    public static final int about_clear = 0x7f110025;
    public static final int about_copyright = 0x7f110026;
    public static final int about_copyright_new = 0x7f110027;
    public static final int about_headset = 0x7f110028;
    public static final int about_notice = 0x7f110029;
    public static final int about_title = 0x7f11002a;
    public static final int about_voice_assistant_features = 0x7f11002b;
    /**
     * acceessory_ comes before accessory_ because at the fifth character e (0x65) is less than s
     * (0x73). As a result, both acceessory_ fields take lower ids (0x7f11002c, 0x7f11002d) than
     * accessory_all_new_version.
     */
    public static final int acceessory_notice_system_all_silence = 0x7f11002c;
    public static final int acceessory_notice_system_permit_fail = 0x7f11002d;
    /**
     * 0x7f11002e falls between 0x7f11002d above and 0x7f11002f here and belongs to no field.
     */
    public static final int accessory_all_new_version = 0x7f11002f;
    public static final int accessory_app_list_permission = 0x7f110030;
    public static final int accessory_app_size = 0x7f110031;
    public static final int accessory_application_notifation = 0x7f110032;
    public static final int accessory_audio_delete_device = 0x7f110033;
    public static final int accessory_audio_manager = 0x7f110034;
    public static final int accessory_audio_ota_alreay_download = 0x7f110035;
    public static final int accessory_audio_ota_cancel = 0x7f110036;
    public static final int accessory_audio_ota_current_version = 0x7f110037;
    public static final int accessory_audio_ota_find_new_version = 0x7f110038;
    public static final int accessory_audio_ota_new_version = 0x7f110039;
    public static final int accessory_audio_ota_no_net = 0x7f11003a;
    public static final int accessory_audio_ota_size = 0x7f11003b;
    public static final int accessory_audio_ota_success = 0x7f11003c;
    public static final int accessory_audio_ota_update_checking = 0x7f11003d;
    public static final int accessory_audio_ota_update_record_title = 0x7f11003e;
    public static final int accessory_audio_update_tips = 0x7f11003f;
    public static final int accessory_base_application = 0x7f110040;
    public static final int accessory_base_update = 0x7f110041;
    public static final int accessory_ble_is_inter = 0x7f110042;
    public static final int accessory_check_hivoice_privacy = 0x7f110043;
    public static final int accessory_check_upgrade = 0x7f110044;
    public static final int accessory_club = 0x7f110045;
    public static final int accessory_connected = 0x7f110046;
    public static final int accessory_connecting = 0x7f110047;
    public static final int accessory_current_lasted_version = 0x7f110048;
    public static final int accessory_device_delete = 0x7f110049;
    public static final int accessory_device_dual_connect = 0x7f11004a;
    public static final int accessory_device_dual_connect_detail_descrip = 0x7f11004b;
    public static final int accessory_device_name_default = 0x7f11004c;
    public static final int accessory_device_setting = 0x7f11004d;
    public static final int accessory_disable_auto_update = 0x7f11004e;
    public static final int accessory_disconnect = 0x7f11004f;
    public static final int accessory_dual_connect_setting_dialog_content = 0x7f110050;
    public static final int accessory_file_choose_format_failed = 0x7f110051;
    public static final int accessory_fitting_detect = 0x7f110052;
    public static final int accessory_fitting_detect_new = 0x7f110053;
    public static final int accessory_goto_open = 0x7f110054;
    public static final int accessory_headphone = 0x7f110055;
    public static final int accessory_importance_type_setting = 0x7f110056;
    public static final int accessory_info_detail = 0x7f110057;
    public static final int accessory_introduction_hd_recording_function = 0x7f110058;
    public static final int accessory_leter = 0x7f110059;
    public static final int accessory_main_reconnect = 0x7f11005a;
    public static final int accessory_meun_feedback_questions = 0x7f11005b;
    public static final int accessory_meun_help = 0x7f11005c;
    public static final int accessory_meun_help_feedback = 0x7f11005d;
    /**
     * The run jumps over 0x7f11005e, so stepping by one from 0x7f11005d would land on a value that
     * no field here holds.
     */
    public static final int accessory_nb_red_envelop = 0x7f11005f;
    public static final int accessory_nb_wechat_others = 0x7f110060;
    public static final int accessory_newversion_dialog_remind_str = 0x7f110061;
    public static final int accessory_nile_audio_update_tips = 0x7f110062;
    public static final int accessory_noise_cancellation_instruction = 0x7f110063;
    public static final int accessory_noise_cancellation_instruction_one = 0x7f110064;
    public static final int accessory_noise_cancellation_instruction_two = 0x7f110065;
    public static final int accessory_noise_cancellation_monitor = 0x7f110066;
    public static final int accessory_noise_cancellation_open = 0x7f110067;
    public static final int accessory_noise_cancellation_open_tips = 0x7f110068;
    public static final int accessory_notice_all_description = 0x7f110069;
    public static final int accessory_notice_cl_describe = 0x7f11006a;
    public static final int accessory_notice_during = 0x7f11006b;
    public static final int accessory_notice_im_describe = 0x7f11006c;
    public static final int accessory_notice_sub_title = 0x7f11006d;
    public static final int accessory_notice_wechat_describe = 0x7f11006e;
    public static final int accessory_nps_answer_required = 0x7f11006f;
    public static final int accessory_nps_card_accept = 0x7f110070;
    public static final int accessory_nps_card_info = 0x7f110071;
    public static final int accessory_nps_card_reject = 0x7f110072;
    public static final int accessory_nps_card_title = 0x7f110073;
    public static final int accessory_nps_essay_ans_hint = 0x7f110074;
    public static final int accessory_nps_question = 0x7f110075;
    public static final int accessory_nps_submit = 0x7f110076;
    public static final int accessory_nps_submit_response = 0x7f110077;
    public static final int accessory_nps_title = 0x7f110078;
    public static final int accessory_order_by_state = 0x7f110079;
    public static final int accessory_order_by_whitelist = 0x7f11007a;
    public static final int accessory_power_box = 0x7f11007b;
    public static final int accessory_product = 0x7f11007c;
    public static final int accessory_seaching = 0x7f11007d;
    public static final int accessory_setting = 0x7f11007e;
    public static final int accessory_settings_double_click_left_ear = 0x7f11007f;
    public static final int accessory_settings_double_click_right_ear = 0x7f110080;
    public static final int accessory_slide_up_down_any_headset = 0x7f110081;
    public static final int accessory_smart_wear_detection = 0x7f110082;
    public static final int accessory_smart_wear_detection_tip = 0x7f110083;
    public static final int accessory_sound_cancel = 0x7f110084;
    public static final int accessory_superremind_device_tip = 0x7f110085;
    public static final int accessory_superremind_headphone_tip = 0x7f110086;
    public static final int accessory_superremind_permit_set = 0x7f110087;
    public static final int accessory_superremind_tip = 0x7f110088;
    public static final int accessory_system_notice_close_warning = 0x7f110089;
    public static final int accessory_system_notice_manager = 0x7f11008a;
    public static final int accessory_update_all_low_battary = 0x7f11008b;
    public static final int accessory_update_box_low_battary = 0x7f11008c;
    public static final int accessory_update_cancel_updating = 0x7f11008d;
    public static final int accessory_update_cancel_updating_cancel = 0x7f11008e;
    public static final int accessory_update_cancel_updating_nocancel = 0x7f11008f;
    public static final int accessory_update_cancelling = 0x7f110090;
    public static final int accessory_update_check_to_update = 0x7f110091;
    public static final int accessory_update_download_android_update = 0x7f110092;
    public static final int accessory_update_download_fail_content = 0x7f110093;
    public static final int accessory_update_during_upgrade = 0x7f110094;
    public static final int accessory_update_during_upgrade_lens = 0x7f110095;
    public static final int accessory_update_ear_leaveing_box_new = 0x7f110096;
    public static final int accessory_update_ears_low_battary = 0x7f110097;
    public static final int accessory_update_failed_bluetooth_disconnect = 0x7f110098;
    public static final int accessory_update_failed_common = 0x7f110099;
    public static final int accessory_update_failed_firmware_package_error = 0x7f11009a;
    public static final int accessory_update_lens_low_battary = 0x7f11009b;
    public static final int accessory_update_ota_downing = 0x7f11009c;
    public static final int accessory_update_ota_fw_downloading = 0x7f11009d;
    public static final int accessory_update_ota_fw_transmitting = 0x7f11009e;
    public static final int accessory_update_ota_fw_upgrading = 0x7f11009f;
    public static final int accessory_update_ota_running = 0x7f1100a0;
    public static final int accessory_update_quit_lens_ota = 0x7f1100a1;
    public static final int accessory_update_quit_ota = 0x7f1100a2;
    public static final int accessory_update_state_success = 0x7f1100a3;
    public static final int accessory_update_success_tips = 0x7f1100a4;
    public static final int accessory_update_success_tips1 = 0x7f1100a5;
    public static final int accessory_update_surroundings_error = 0x7f1100a6;
    public static final int accessory_update_update_failed_new = 0x7f1100a7;
    public static final int accessory_walrus_audio_update_tips = 0x7f1100a8;
    public static final int accessory_walrus_settings_long_click_denoise_close = 0x7f1100a9;
    public static final int accessory_wear_detection = 0x7f1100aa;
    /**
     * accessry_ sorts after every accessory_ name because at the seventh character r (0x72) is
     * greater than o (0x6f). Its id, 0x7f1100ab, likewise follows the 0x7f1100aa of the field
     * above.
     */
    public static final int accessry_system_notice_all_silience = 0x7f1100ab;
    public static final int account_logout_notify = 0x7f1100ac;
    public static final int activity_time = 0x7f1100ad;
    public static final int adaptive_adjusting_volume = 0x7f1100ae;
    public static final int adaptive_ai_free_conversation = 0x7f1100af;
    public static final int adaptive_ai_free_conversation_tip_v2 = 0x7f1100b0;
    public static final int adaptive_audio_title = 0x7f1100b1;
    public static final int adaptive_volume_tip_desc = 0x7f1100b2;
    public static final int add_age = 0x7f1100b3;
    public static final int add_and_apply_succeeded = 0x7f1100b4;
    public static final int add_button = 0x7f1100b5;
    public static final int add_custom_eq_button = 0x7f1100b6;
    public static final int add_custom_eq_subtitle = 0x7f1100b7;
    public static final int add_device_location_confirmtext = 0x7f1100b8;
    public static final int add_device_location_permission = 0x7f1100b9;
    public static final int add_device_scaning = 0x7f1100ba;
    public static final int add_device_scaning_stop = 0x7f1100bb;
    public static final int add_device_start_bt_warn = 0x7f1100bc;
    public static final int add_device_title = 0x7f1100bd;
    /**
     * 0x7f1100be is skipped between 0x7f1100bd and this field's 0x7f1100bf.
     */
    public static final int add_featured_eq_button = 0x7f1100bf;
    public static final int add_to_desktop = 0x7f1100c0;
    public static final int added_custom_eq_subtitle = 0x7f1100c1;
    public static final int advanced_settings = 0x7f1100c2;
    /**
     * 0x7f1100c3 lies unassigned between 0x7f1100c2 and this 0x7f1100c4.
     */
    public static final int age = 0x7f1100c4;
    public static final int ai_voice = 0x7f1100c5;
    public static final int allow = 0x7f1100c6;
    public static final int allow_play_notice = 0x7f1100c7;
    public static final int allow_to_access_app_list = 0x7f1100c8;
    public static final int allow_to_access_broadcasts = 0x7f1100c9;
    public static final int alone_noise_reduction = 0x7f1100ca;
    public static final int ambient_volume = 0x7f1100cb;
    public static final int analysis_and_improvement = 0x7f1100cc;
    public static final int analysis_and_improvement_details = 0x7f1100cd;
    public static final int analysis_improvement = 0x7f1100ce;
    public static final int analysis_tip_content = 0x7f1100cf;
    public static final int anc_about_first = 0x7f1100d0;
    public static final int anc_about_mcu_title = 0x7f1100d1;
    public static final int anc_about_second = 0x7f1100d2;
    public static final int anc_about_title = 0x7f1100d3;
    public static final int anc_content_title = 0x7f1100d4;
    public static final int anc_scene_title = 0x7f1100d5;
    public static final int anc_title = 0x7f1100d6;
    /**
     * Two values, 0x7f1100d7 and 0x7f1100d8, separate this id from the 0x7f1100d6 just above.
     */
    public static final int app_service_mode = 0x7f1100d9;
    public static final int app_update_install = 0x7f1100da;
    public static final int app_version_download_fail = 0x7f1100db;
    /**
     * 0x7f1100dc is skipped between 0x7f1100db and 0x7f1100dd.
     */
    public static final int application_notice = 0x7f1100dd;
    public static final int attend_nps_activity = 0x7f1100de;
    public static final int audio_app_logout_service_msg = 0x7f1100df;
    public static final int audio_app_version = 0x7f1100e0;
    public static final int audio_app_welcome = 0x7f1100e1;
    public static final int audio_auto_switch = 0x7f1100e2;
    public static final int audio_auto_switch_desc = 0x7f1100e3;
    public static final int audio_charging = 0x7f1100e4;
    public static final int audio_cloud = 0x7f1100e5;
    public static final int audio_cloud_clear_data = 0x7f1100e6;
    public static final int audio_cloud_favorited = 0x7f1100e7;
    public static final int audio_cloud_not_favorited = 0x7f1100e8;
    public static final int audio_cloud_play_times = 0x7f1100e9;
    public static final int audio_cloud_playlist = 0x7f1100ea;
    public static final int audio_cloud_playlist_title = 0x7f1100eb;
    public static final int audio_cloud_search = 0x7f1100ec;
    public static final int audio_cloud_test_token = 0x7f1100ed;
    /**
     * This field's 0x7f1100f0 follows 0x7f1100ed, leaving 0x7f1100ee and 0x7f1100ef to no field
     * here.
     */
    public static final int audio_connection_center = 0x7f1100f0;
    public static final int audio_connection_center_title = 0x7f1100f1;
    public static final int audio_delete_device_offline_find = 0x7f1100f2;
    /**
     * 0x7f1100f3 is unassigned between 0x7f1100f2 and this 0x7f1100f4.
     */
    public static final int audio_device_kit = 0x7f1100f4;
    public static final int audio_heart_rate = 0x7f1100f5;
    public static final int audio_heart_rate_setting = 0x7f1100f6;
    public static final int audio_manager_version = 0x7f1100f7;
    public static final int audio_privacy_statement = 0x7f1100f8;
    public static final int audio_privacy_statement2 = 0x7f1100f9;
    public static final int audio_privacy_statement_tips = 0x7f1100fa;
    public static final int audio_privacy_statement_tips_new = 0x7f1100fb;
    public static final int audio_privacy_statement_tips_oversea = 0x7f1100fc;
    public static final int audio_privacy_statement_title_oversea = 0x7f1100fd;
    public static final int audio_sdk_plug_in_version = 0x7f1100fe;
    public static final int audio_selected = 0x7f1100ff;
    public static final int audio_temperature = 0x7f110100;
    public static final int audio_update_tips = 0x7f110101;
    public static final int audio_user_below = 0x7f110102;
    public static final int audio_user_exp_contain1 = 0x7f110103;
    public static final int audio_user_statement = 0x7f110104;
    public static final int audio_user_statement_tips = 0x7f110105;
    public static final int audio_user_statement_tips_new = 0x7f110106;
    public static final int audio_user_statement_tips_oversea = 0x7f110107;
    public static final int audio_user_statement_title_oversea = 0x7f110108;
    public static final int audio_value_added_services = 0x7f110109;
    public static final int audio_value_added_services2 = 0x7f11010a;
    public static final int audio_value_added_services_location = 0x7f11010b;
    public static final int audio_value_added_services_microphone = 0x7f11010c;
    public static final int audio_value_added_services_nearby = 0x7f11010d;
    public static final int audio_value_added_services_networking = 0x7f11010e;
    public static final int audio_value_added_services_phone = 0x7f11010f;
    public static final int audio_value_added_services_storage = 0x7f110110;
    public static final int audio_value_added_services_sub_title = 0x7f110111;
    public static final int audio_value_added_services_tips = 0x7f110112;
    public static final int audio_value_added_services_tips_aam = 0x7f110113;
    public static final int audio_value_added_services_tips_aam2 = 0x7f110114;
    public static final int audio_value_added_services_tips_new = 0x7f110115;
    public static final int authorisation = 0x7f110116;
    public static final int auto_download = 0x7f110117;
    public static final int auto_shutdown = 0x7f110118;
    public static final int auto_shutdown_subtitle = 0x7f110119;
    public static final int auto_start_content = 0x7f11011a;
    public static final int available_device_tile = 0x7f11011b;
    public static final int awesome = 0x7f11011c;
    public static final int background_action_content = 0x7f11011d;
    /**
     * 0x7f11011e lies between 0x7f11011d and this 0x7f11011f and belongs to no field.
     */
    public static final int base_ai_control = 0x7f11011f;
    public static final int base_ai_control_detail = 0x7f110120;
    public static final int base_aircraft = 0x7f110121;
    public static final int base_aircraft_detail = 0x7f110122;
    public static final int base_broadcast = 0x7f110123;
    public static final int base_cancel = 0x7f110124;
    public static final int base_car = 0x7f110125;
    public static final int base_car_detail = 0x7f110126;
    public static final int base_comfortable = 0x7f110127;
    public static final int base_comfortable_detail = 0x7f110128;
    public static final int base_delete = 0x7f110129;
    public static final int base_device_info = 0x7f11012a;
    public static final int base_device_info_net_switch = 0x7f11012b;
    public static final int base_device_info_net_text = 0x7f11012c;
    public static final int base_device_soft_version = 0x7f11012d;
    public static final int base_device_version = 0x7f11012e;
    public static final int base_doubao = 0x7f11012f;
    public static final int base_drop_detection_detail_new = 0x7f110130;
    public static final int base_drop_detection_title = 0x7f110131;
    /**
     * 0x7f110132 is skipped here; the field above ends at 0x7f110131.
     */
    public static final int base_entire_equipment = 0x7f110133;
    public static final int base_factory_info = 0x7f110134;
    public static final int base_find_my_buds = 0x7f110135;
    public static final int base_firmwareVersion_info = 0x7f110136;
    public static final int base_flight = 0x7f110137;
    public static final int base_general = 0x7f110138;
    public static final int base_gesture_setting = 0x7f110139;
    public static final int base_head_control = 0x7f11013a;
    public static final int base_headset_switch_mode = 0x7f11013b;
    public static final int base_headset_switch_mode_long_click = 0x7f11013c;
    public static final int base_high_speed_rail = 0x7f11013d;
    public static final int base_high_speed_rail_detail = 0x7f11013e;
    public static final int base_immersion = 0x7f11013f;
    public static final int base_immersion_detail = 0x7f110140;
    public static final int base_indoor_running = 0x7f110141;
    public static final int base_indoor_running_detail = 0x7f110142;
    public static final int base_left_headset = 0x7f110143;
    public static final int base_mac_info = 0x7f110144;
    public static final int base_metro = 0x7f110145;
    public static final int base_metro_detail = 0x7f110146;
    public static final int base_more_settings = 0x7f110147;
    /**
     * 0x7f110148 is skipped between 0x7f110147 and this 0x7f110149.
     */
    public static final int base_net_switch_tip = 0x7f110149;
    public static final int base_net_switch_tip_detail = 0x7f11014a;
    public static final int base_noise_balance_detail = 0x7f11014b;
    public static final int base_noise_balance_title = 0x7f11014c;
    public static final int base_noise_canceling = 0x7f11014d;
    public static final int base_noise_canceling_detail = 0x7f11014e;
    public static final int base_noise_comfortable_detail = 0x7f11014f;
    public static final int base_noise_comfortable_title = 0x7f110150;
    public static final int base_noise_control = 0x7f110151;
    public static final int base_noise_control_advanced_settings = 0x7f110152;
    public static final int base_noise_control_awareness_mode = 0x7f110153;
    public static final int base_noise_control_btn_anc_detail = 0x7f110154;
    public static final int base_noise_control_btn_through_detail = 0x7f110155;
    public static final int base_noise_control_less_noise = 0x7f110156;
    public static final int base_noise_control_lots_noise = 0x7f110157;
    public static final int base_noise_control_more = 0x7f110158;
    public static final int base_noise_control_permeable = 0x7f110159;
    public static final int base_noise_control_permeable_tip = 0x7f11015a;
    public static final int base_noise_control_smart_awareness = 0x7f11015b;
    public static final int base_noise_control_smart_awareness_tip = 0x7f11015c;
    public static final int base_noise_control_voice_awareness = 0x7f11015d;
    public static final int base_noise_control_voice_enhancement = 0x7f11015e;
    public static final int base_noise_control_voice_enhancement_tip = 0x7f11015f;
    public static final int base_noise_depth_detail = 0x7f110160;
    public static final int base_noise_depth_title = 0x7f110161;
    public static final int base_noise_dialog_title = 0x7f110162;
    public static final int base_noise_samrt_detail = 0x7f110163;
    public static final int base_noise_samrt_detail_extend = 0x7f110164;
    public static final int base_noise_samrt_detail_extend_title = 0x7f110165;
    public static final int base_noise_samrt_title = 0x7f110166;
    public static final int base_noise_smart_balance = 0x7f110167;
    public static final int base_noise_smart_comfortable = 0x7f110168;
    public static final int base_noise_smart_depth = 0x7f110169;
    public static final int base_noise_smart_placeholder = 0x7f11016a;
    public static final int base_none = 0x7f11016b;
    public static final int base_none_detail = 0x7f11016c;
    public static final int base_normal = 0x7f11016d;
    public static final int base_normal_detail = 0x7f11016e;
    /**
     * 0x7f11016f lies unassigned between 0x7f11016e and this field.
     */
    public static final int base_ota = 0x7f110170;
    public static final int base_outdoor_running = 0x7f110171;
    public static final int base_outdoor_running_detail = 0x7f110172;
    public static final int base_pass_through = 0x7f110173;
    public static final int base_pass_through_detail = 0x7f110174;
    /**
     * 0x7f110175 is skipped between 0x7f110174 and this 0x7f110176.
     */
    public static final int base_phone_call = 0x7f110176;
    public static final int base_prebroadcast = 0x7f110177;
    public static final int base_prompt = 0x7f110178;
    public static final int base_right_headset = 0x7f110179;
    /**
     * Two values, 0x7f11017a and 0x7f11017b, lie between 0x7f110179 and this field's 0x7f11017c.
     */
    public static final int base_smart_broadcast = 0x7f11017c;
    public static final int base_smart_broadcast_detail = 0x7f11017d;
    public static final int base_sn_info = 0x7f11017e;
    public static final int base_third_parties_drop_detection_detail_new = 0x7f11017f;
    public static final int base_title_interaction = 0x7f110180;
    public static final int base_title_voice = 0x7f110181;
    public static final int base_title_wearing = 0x7f110182;
    public static final int base_touch_setting = 0x7f110183;
    public static final int base_touch_setting_left_slide_title = 0x7f110184;
    public static final int base_touch_setting_right_slide_title = 0x7f110185;
    public static final int base_touch_setting_slide_title = 0x7f110186;
    public static final int base_touch_settings_slide_up_down = 0x7f110187;
    public static final int base_touch_settings_slide_up_down_description = 0x7f110188;
    public static final int base_touch_settings_tap = 0x7f110189;
    public static final int base_touch_settings_three_click_title = 0x7f11018a;
    public static final int base_tutorials_exit = 0x7f11018b;
    public static final int base_version = 0x7f11018c;
    public static final int base_voice = 0x7f11018d;
    public static final int base_wakeup_word_xiaoyi = 0x7f11018e;
    public static final int base_walking = 0x7f11018f;
    public static final int base_walking_detail = 0x7f110190;
    public static final int base_wear_detection = 0x7f110191;
    public static final int base_wear_detection_detail = 0x7f110192;
    public static final int base_wind_noise_prevention = 0x7f110193;
    public static final int base_xiaoyi = 0x7f110194;
    public static final int basic_personal_information = 0x7f110195;
    public static final int bind_doubao = 0x7f110196;
    public static final int block_external_sound = 0x7f110197;
    /**
     * This is the last and largest id of the hex-written run, 0x7f110198, which is 2131820952 in
     * decimal.
     */
    public static final int bluetooth_connection_again = 0x7f110198;

    /**
     * The second run writes ids in decimal and orders its modifiers as final static. Neither
     * choice changes the field: modifier order carries no meaning in Java, and the literal
     * 2131821883 is the same int as 0x7f11053b. To convert any decimal id here, subtract
     * 2131820544 (0x7f110000) and write the remainder in hex; here 2131821883 − 2131820544 = 1339
     * = 0x53b. This first id sits 931 above the last hex-written one (2131821883 − 2131820952), so
     * every value in this run is larger than every value in the first.
     */
    public final static int hero_dialog_item_sound_text=2131821883;
    public final static int hero_good=2131821884;
    public final static int hero_hd_call_text_new=2131821885;
    public final static int hero_hd_call_title=2131821886;
    public final static int hero_headset_sound_pickup_detail=2131821887;
    public final static int hero_headset_sound_record=2131821888;
    public final static int hero_high_detail_content=2131821889;
    public final static int hero_incall_double_click_text=2131821890;
    public final static int hero_incall_double_click_title_new=2131821891;
    public final static int hero_learn_how_to_control=2131821892;
    public final static int hero_left_earphone=2131821893;
    public final static int hero_listener_music_desc=2131821894;
    public final static int hero_long_press_close_title=2131821895;
    public final static int hero_long_press_open_close=2131821896;
    public final static int hero_long_press_open_close_title=2131821897;
    public final static int hero_long_press_open_title=2131821898;
    public final static int hero_noise_on_off=2131821899;
    public final static int hero_non_talking_double_click_title_new=2131821900;
    public final static int hero_optimizing_sound_quality=2131821901;
    public final static int hero_pinch_middle=2131821902;
    public final static int hero_pinch_middle2=2131821903;
    public final static int hero_press_and_hold=2131821904;
    public final static int hero_press_and_hold_new=2131821905;
    public final static int hero_press_any_headset_new=2131821906;
    public final static int hero_press_left_headset=2131821907;
    public final static int hero_press_once_again_to_resume=2131821908;
    public final static int hero_press_once_to_pause=2131821909;
    public final static int hero_press_right_headset=2131821910;
    public final static int hero_quality_mode_title=2131821911;
    public final static int hero_real_live=2131821912;
    public final static int hero_right_earphone=2131821913;
    public final static int hero_slide_down=2131821914;
    public final static int hero_slide_down_title=2131821915;
    public final static int hero_slide_u_d=2131821916;
    public final static int hero_slide_u_d_title=2131821917;
    public final static int hero_slide_up=2131821918;
    public final static int hero_slide_up_title=2131821919;
    public final static int hero_sound_pickup_dialog_item_hd=2131821920;
    public final static int hero_sound_pickup_text=2131821921;
    public final static int hero_sound_quality=2131821922;
    public final static int hero_sound_record_mode=2131821923;
    public final static int hero_touch_settings_press_title=2131821924;
    public final static int hero_vocals_detail=2131821925;
    public final static int hero_when_ready=2131821926;
    public final static int hero_when_ready_pad=2131821927;
    public final static int hero_with_two_fingers=2131821928;
    /**
     * 2131821929 (0x7f110569) is skipped between the 2131821928 above and this 2131821930.
     */
    public final static int high_performance_mode=2131821930;
    public final static int high_performance_mode_desc=2131821931;
    public final static int high_performance_mode_title=2131821932;
    public final static int historical_activity=2131821933;
    public final static int hms_apk_not_installed_hints=2131821934;
    public final static int hms_bindfaildlg_message=2131821935;
    public final static int hms_bindfaildlg_title=2131821936;
    public final static int hms_confirm=2131821937;
    public final static int hms_is_spoof=2131821938;
    public final static int hms_spoof_hints=2131821939;
    public final static int hold_all_ear_noise_control_sub_title=2131821940;
    public final static int hold_down_all_ear_noise_control_sub_title=2131821941;
    public final static int hold_ear_noise_control_sub_title=2131821942;
    /**
     * 2131821943 and 2131821944 are skipped before this field. Three more values, 2131821946 to
     * 2131821948, are skipped before the next one, so the hold_ ids are spaced unevenly.
     */
    public final static int hold_left_ear_noise_control_sub_title=2131821945;
    public final static int hold_right_ear_noise_control_sub_title=2131821949;
    public final static int hold_to_talk_cn=2131821950;
    public final static int hold_to_talk_en=2131821951;
    public final static int honor_device_name=2131821952;
    public final static int hota_notification=2131821953;
    public final static int hota_title=2131821954;
    public final static int hotline_number=2131821955;
    public final static int how_to_clean_text=2131821956;
    /**
     * Two values, 2131821957 and 2131821958, lie between how_to_clean_text and this field and
     * belong to no field here.
     */
    public final static int how_to_wear=2131821959;
    public final static int how_user_data=2131821960;
    public final static int huawei_music_plug_in_version=2131821961;
    public final static int huawei_user_experience_improvement_plan=2131821962;
    public final static int hw_music=2131821963;
    public final static int hwalphaindexerlistview_label=2131821964;
    public final static int hwalphaindexerlistview_text_medium=2131821965;
    public final static int hwalphaindexerlistview_text_regular=2131821966;
    public final static int hwedittext_count_msg=2131821967;
    public final static int hwedittext_font_family=2131821968;
    /**
     * Twelve values, 2131821969 through 2131821980 (0x7f110591 to 0x7f11059c), fall between
     * hwedittext_font_family and this field, whose own id is 2131821981, or 0x7f11059d.
     */
    public final static int hwmusic_app_name=2131821981;
    public final static int hwmusic_bt_connecting=2131821982;
    public final static int hwmusic_bt_not_supported=2131821983;
    public final static int hwmusic_connect_fail=2131821984;
    public final static int hwmusic_connect_success=2131821985;
    public final static int hwmusic_connect_system=2131821986;
    public final static int hwmusic_connected=2131821987;
    public final static int hwmusic_device_found_finish=2131821988;
    public final static int hwmusic_device_not_found=2131821989;
    public final static int hwmusic_not_connect=2131821990;
    public final static int hwmusic_re_scan=2131821991;
    public final static int hwmusic_zone=2131821992;
    public final static int hwswitch_capital_off=2131821993;
    public final static int hwswitch_capital_on=2131821994;
    public final static int ic_theme_card=2131821995;
    /**
     * 2131821996 (0x7f1105ac) is skipped between ic_theme_card at 2131821995 and this 2131821997.
     */
    public final static int icp_number_huawei_smart_audio=2131821997;
    public final static int improvement_des=2131821998;
    /**
     * Four values, 2131821999 to 2131822002, lie between improvement_des and this field. This
     * field's own id is 2131822003, or 0x7f1105b3.
     */
    public final static int info_content=2131822003;
    public final static int init_volume;
    public final static int intelligence_alert;
    public final static int intelligent_life=2131822007;
    public final static int interpretation_translate=2131822008;
    public final static int interpretation_translate_desc=2131822009;
    public final static int introduction_featured_eq=2131822010;
    /**
     * 2131822011 (0x7f1105bb) is unassigned between 2131822010 above and this 2131822012.
     */
    public final static int join=2131822012;
    public final static int jump_bluetooth_for_modify_name=2131822013;
    public final static int jump_bluetooth_for_modify_title=2131822014;
    public final static int jump_bluetooth_for_remove_content=2131822015;
    public final static int jump_bluetooth_for_remove_title=2131822016;
    public final static int jump_sports_broadcast_page_hint=2131822017;
    public final static int jumping_to=2131822018;
    /**
     * Three values, 2131822019 to 2131822021 (0x7f1105c3 to 0x7f1105c5), separate jumping_to from
     * this 2131822022 (0x7f1105c6).
     */
    public final static int keep_trying=2131822022;
    public final static int kila_ear_handle_long_press_tips=2131822023;
    public final static int kila_incall_state_press_hold_title=2131822024;
    public final static int kila_media_playback_talking_long_press_title=2131822025;
    public final static int knock_two_left_touch_area=2131822026;
    public final static int knock_two_right_touch_area=2131822027;
    public final static int know=2131822028;
    public final static int knowit=2131822029;
    public final static int laboratory=2131822030;
    public final static int laboratory_auto_start=2131822031;
    public final static int laboratory_background_action=2131822032;
    public final static int laboratory_clear_app=2131822033;
    public final static int laboratory_connect_tip=2131822034;
    public final static int laboratory_connect_window=2131822035;
    public final static int laboratory_des_title=2131822036;
    public final static int laboratory_function=2131822037;
    public final static int laboratory_lock_background=2131822038;
    public final static int laboratory_next=2131822039;
    public final static int laboratory_no_background=2131822040;
    public final static int laboratory_no_open_app=2131822041;
    public final static int laboratory_notifcation=2131822042;
    public final static int laboratory_permission_open=2131822043;
    public final static int laboratory_previous=2131822044;
    public final static int laboratory_setting_tip=2131822045;
    public final static int laboratory_show_dialog=2131822046;
    public final static int laboratory_spatial_audio=2131822047;
    public final static int laboratory_spatial_audio_tip=2131822048;
    public final static int laboratory_speed_progress=2131822049;
    public final static int laboratory_volume_adjust_faq_link_content=2131822050;
    public final static int laboratory_volume_adjust_faq_tips=2131822051;
    public final static int laboratory_volume_adjust_press_ball=2131822052;
    public final static int laboratory_volume_adjust_press_bean=2131822053;
    public final static int laboratory_volume_adjust_switch_new_tips=2131822054;
    public final static int laboratory_volume_adjust_switch_primary_text=2131822055;
    public final static int lafite_all_press_title=2131822056;
    public final static int lafite_average_pitch_angle_during_this_time_period=2131822057;
    public final static int lafite_average_side_deflection_angle_during_this_timeperiod=2131822058;
    public final static int lafite_cervical_vertebra_fatigue=2131822059;
    public final static int lafite_customary_side_off_angle=2131822060;
    public final static int lafite_customized_head_down_duration_reminder=2131822061;
    public final static int lafite_display_lighting_effect=2131822062;
    public final static int lafite_double_click=2131822063;
    public final static int lafite_down_head_angle_today=2131822064;
    public final static int lafite_duration_fatigue=2131822065;
    public final static int lafite_duration_fatigue_today=2131822066;
    public final static int lafite_fatigue_alert_in_this_time_period=2131822067;
    public final static int lafite_feature_advisor=2131822068;
    public final static int lafite_get_used_to_bowing_your_head=2131822069;
    public final static int lafite_imum_fatigue_index_during=2131822070;
    public final static int lafite_index_peak_fatigue_today=2131822071;
    public final static int lafite_initiate_pairing=2131822072;
    public final static int lafite_language_ja=2131822073;
    public final static int lafite_lateral_angle_today=2131822074;
    public final static int lafite_left_right_earphone=2131822075;
    public final static int lafite_light_effect_setting_working=2131822076;
    public final static int lafite_light_relaxation=2131822077;
    public final static int lafite_long_click_glasses_leg=2131822078;
    public final static int lafite_long_click_next_step=2131822079;
    public final static int lafite_long_click_tips=2131822080;
    public final static int lafite_maximum_fatigue_index=2131822081;
    public final static int lafite_maximum_fatigue_index_during=2131822082;
    public final static int lafite_moderate_fatigue=2131822083;
    public final static int lafite_more_analysis=2131822084;
    public final static int lafite_nearby_subtitle_text_media_or_call_control_eyeglasses=2131822085;
    public final static int lafite_number_fatigue_reminders_today=2131822086;
    public final static int lafite_occurred_in=2131822087;
    public final static int lafite_pause_broadcast=2131822088;
    public final static int lafite_pause_light_relaxation_guide_voice=2131822089;
    public final static int lafite_percentage_of_time_of_fatigue=2131822090;
    public final static int lafite_please_wear_glasses_title=2131822091;
    public final static int lafite_presentation_in_call=2131822092;
    public final static int lafite_presentation_media_playing=2131822093;
    public final static int lafite_proportion_cervical_vertebra_fatigue=2131822094;
    public final static int lafite_quick_remind_broadcast_title=2131822095;
    public final static int lafite_real_time_fatigue_index=2131822096;
    public final static int lafite_real_time_risk_index=2131822097;
    public final static int lafite_reminder_fatigue_today=2131822098;
    public final static int lafite_reminders_based_duration_continuous_head_bowing=2131822099;
    public final static int lafite_retreat_left_operate_title=2131822100;
    public final static int lafite_retreat_right_operate_title=2131822101;
    public final static int lafite_scientific_reminder=2131822102;
    public final static int lafite_severe_fatigue=2131822103;
    public final static int lafite_slide_back=2131822104;
    public final static int lafite_slide_f_b=2131822105;
    public final static int lafite_slide_f_b_title=2131822106;
    public final static int lafite_slide_forward=2131822107;
    public final static int lafite_today_cervical_vertebra_fatigue_proportion=2131822108;
    public final static int lafite_touch_settings_subtitle_double_knock_any=2131822109;
    public final static int lafite_touch_settings_subtitle_double_knock_left=2131822110;
    public final static int lafite_touch_settings_subtitle_double_knock_right=2131822111;
    public final static int lafite_update_cancel_updating=2131822112;
    public final static int lafite_volume_gesture_learning_title=2131822113;
    public final static int lafite_wear_retry_title=2131822114;
    public final static int lafite_wearing_glasses_title=2131822115;
    public final static int language_change_timeout=2131822116;
    public final static int language_data_lost=2131822117;
    public final static int language_is_changing=2131822118;
    public final static int language_list_updated=2131822119;
    public final static int language_switch_completed=2131822120;
    public final static int language_switch_fail=2131822121;
    public final static int large_ear_mode_tips=2131822122;
    public final static int large_ear_mode_title=2131822123;
    public final static int learn_more=2131822124;
    public final static int leave_for_call=2131822125;
    public final static int left_earphone_battery_life_reduced_desc=2131822126;
    public final static int left_light_tar_tips=2131822127;
    public final static int left_light_tar_tips_casually=2131822128;
    public final static int left_light_tar_tips_casually_new=2131822129;
    public final static int left_light_tar_title=2131822130;
    /**
     * 2131822131 and 2131822132 lie between left_light_tar_title and this field and belong to no
     * field here.
     */
    public final static int left_right_identify_title_for_robin=2131822133;
    public final static int left_right_translate=2131822134;
    public final static int left_right_translate_desc=2131822135;
    public final static int lens_legs_initiate_pairing=2131822136;
    public final static int light_setting=2131822137;
    public final static int link_to_audio_device_kit=2131822138;
    public final static int listen_now=2131822139;
    public final static int listening_to_music=2131822140;
    public final static int loading=2131822141;
    public final static int local_device_name=2131822142;
    /**
     * 2131822143 is skipped between 2131822142 and this 2131822144.
     */
    public final static int local_voice_assistant=2131822144;
    public final static int location_permission_description=2131822145;
    public final static int location_permission_description_detail=2131822146;
    public final static int lock_bacground_content=2131822147;
    /**
     * 2131822148 is skipped between 2131822147 and this 2131822149.
     */
    public final static int login_user=2131822149;
    public final static int logout_service=2131822150;
    public final static int long_hold_all_ear_noise_control_sub_title=2131822151;
    public final static int long_hold_left_ear_noise_control_sub_title=2131822152;
    public final static int long_hold_right_ear_noise_control_sub_title=2131822153;
    public final static int long_presee_mode_title=2131822154;
    public final static int long_presee_wakeup_continuous_conversation=2131822155;
    public final static int long_press_left_touch_area=2131822156;
    public final static int long_press_right_touch_area=2131822157;
    public final static int loud_volume=2131822158;
    public final static int low_battery_tips=2131822159;
    public final static int lute_audio_delete_device=2131822160;
    public final static int lute_audio_update_tips=2131822161;
    public final static int lute_audio_update_tips1=2131822162;
    public final static int lute_speaker_bettery=2131822163;
    public final static int lute_update_bettery_low=2131822164;
    public final static int lute_update_cancel_updating=2131822165;
    public final static int lute_update_during_upgrade=2131822166;
    public final static int lute_update_failed_bluetooth_disconnect=2131822167;
    public final static int lute_update_quit_ota=2131822168;
    public final static int lute_update_restart_and_reconnect=2131822169;
    public final static int lute_update_success=2131822170;
    /**
     * m1_ names sort after lute_ and before maintenance_tip because the digit 1 (0x31) is below
     * every lowercase letter; the same holds for the later m3_ and m4_ names. This field's id,
     * 2131822171, is 0x7f11065b.
     */
    public final static int m1_fit_level=2131822171;
    public final static int m1_fit_level_anc_effect=2131822172;
    public final static int m1_fit_level_anc_effect_title=2131822173;
    public final static int m1_fit_level_continue_btn=2131822174;
    public final static int m1_fit_level_done_btn=2131822175;
    public final static int m1_fit_level_main=2131822176;
    public final static int m1_fit_level_main_new=2131822177;
    public final static int m1_fit_level_main_sub=2131822178;
    public final static int m1_fit_level_main_sub_new=2131822179;
    public final static int m1_fit_level_main_test_continue=2131822180;
    /**
     * 2131822181 is unassigned between the 2131822180 above and this 2131822182.
     */
    public final static int m1_fit_level_main_test_sub_new=2131822182;
    public final static int m1_fit_level_media_quality=2131822183;
    public final static int m1_fit_level_media_quality_title=2131822184;
    public final static int m1_fit_level_result_adjust_or_try_other_size_zallavio=2131822185;
    public final static int m1_fit_level_result_bad_short=2131822186;
    public final static int m1_fit_level_result_both_title=2131822187;
    public final static int m1_fit_level_result_good_short=2131822188;
    public final static int m1_fit_level_result_good_title=2131822189;
    public final static int m1_fit_level_result_left_title=2131822190;
    public final static int m1_fit_level_result_right_title=2131822191;
    public final static int m1_fit_level_result_title=2131822192;
    public final static int m1_fit_level_retry_btn=2131822193;
    public final static int m1_fit_level_start_btn=2131822194;
    public final static int m1_fit_level_test_main_title=2131822195;
    public final static int m1_fit_level_testing_btn=2131822196;
    public final static int m1_fit_level_tip=2131822197;
    public final static int m1_fit_level_tip_title=2131822198;
    public final static int m1_hearing_test=2131822199;
    public final static int m1_touch_settings_light_once_description=2131822200;
    public final static int m1_touch_settings_light_once_description1=2131822201;
    public final static int m1_touch_settings_light_once_description2=2131822202;
    public final static int m1_touch_settings_light_once_title=2131822203;
    public final static int m1_touch_settings_light_third_description=2131822204;
    public final static int m1_touch_settings_light_third_title=2131822205;
    public final static int m1_touch_settings_light_title=2131822206;
    public final static int m1_touch_settings_light_twice_description=2131822207;
    public final static int m1_touch_settings_light_twice_description1=2131822208;
    public final static int m1_touch_settings_light_twice_description2=2131822209;
    public final static int m1_touch_settings_light_twice_title=2131822210;
    public final static int m1_touch_settings_pressed_anc=2131822211;
    public final static int m1_touch_settings_pressed_left_subtitle=2131822212;
    public final static int m1_touch_settings_pressed_left_subtitle_new=2131822213;
    public final static int m1_touch_settings_pressed_right_subtitle=2131822214;
    public final static int m1_touch_settings_pressed_right_subtitle_new=2131822215;
    public final static int m1_touch_settings_pressed_title=2131822216;
    public final static int m1_touch_settings_pressed_voice_assistant=2131822217;
    public final static int m1_voice_print=2131822218;
    public final static int m1_voice_record=2131822219;
    public final static int m1_voice_record_detail=2131822220;
    public final static int m3_click_images_description=2131822221;
    public final static int m3_quality_first_sub=2131822222;
    public final static int m4_central_all=2131822223;
    public final static int m4_central_sound=2131822224;
    public final static int m4_central_sound_master_balance=2131822225;
    public final static int m4_central_sound_master_balance_desc=2131822226;
    public final static int m4_central_sound_master_classical=2131822227;
    public final static int m4_central_sound_master_classical_desc=2131822228;
    public final static int m4_common_features=2131822229;
    public final static int m4_earbud_hearing_switch=2131822230;
    public final static int m4_earbud_hearing_switch_memory=2131822231;
    public final static int m4_earbud_hearing_switch_memory_tip=2131822232;
    public final static int m4_earbud_hearing_switch_silicone=2131822233;
    public final static int m4_earbud_hearing_switch_silicone_tip=2131822234;
    public final static int m4_earbud_hearing_switch_tip=2131822235;
    public final static int m4_fit_wear_reminder_detail_banner=2131822236;
    public final static int m4_fit_wear_reminder_do_not_fit_well=2131822237;
    public final static int m4_fit_wear_reminder_off=2131822238;
    public final static int m4_fit_wear_reminder_tip=2131822239;
    public final static int m4_gesture_control=2131822240;
    public final static int m4_hearing_switch=2131822241;
    public final static int m4_huawei_central_sound_effects=2131822242;
    public final static int m4_quick_start_guide=2131822243;
    public final static int m4_smart_charge_more_desc=2131822244;
    public final static int m4_touch_settings_double_click_a_call_title=2131822245;
    public final static int m4_touch_settings_double_click_title=2131822246;
    public final static int m4_voice_assistant_pinch_assistant=2131822247;
    public final static int m4_voice_assistant_pinch_smart_assistant=2131822248;
    public final static int maintenance_tip=2131822249;
    public final static int male=2131822250;
    public final static int manage_device=2131822251;
    public final static int marvelous=2131822252;
    /**
     * Fifteen values, 2131822253 through 2131822267, lie between marvelous and this field, the
     * widest break among the shown ids. This field's id, 2131822268, is 0x7f1106bc.
     */
    public final static int measure_fail_tips=2131822268;
    public final static int measure_heart_rate=2131822269;
    public final static int measure_wear_left=2131822270;
    public final static int measure_wear_right=2131822271;
    public final static int mee_time_is_forbidden=2131822272;
    public final static int mermaid_appraise_eixt_msg=2131822273;
    public final static int mermaid_awesome=2131822274;
    public final static int mermaid_cancel=2131822275;
    public final static int mermaid_completed_practice=2131822276;
    public final static int mermaid_continue_detection_or_not=2131822277;
    public final static int mermaid_continue_is_detection_or_not=2131822278;
    public final static int mermaid_continue_tutorial_or_not=2131822279;
    public final static int mermaid_correct_method=2131822280;
    public final static int mermaid_do_not_want=2131822281;
    public final static int mermaid_earbuds_disconnected=2131822282;
    public final static int mermaid_easily_remove_earphone=2131822283;
    public final static int mermaid_exit=2131822284;
    public final static int mermaid_exit_practice_or_not=2131822285;
    public final static int mermaid_fitting_detect_tip=2131822286;
    public final static int mermaid_good_job=2131822287;
    public final static int mermaid_got_it=2131822288;
    public final static int mermaid_learn_how_to_control=2131822289;
    public final static int mermaid_learn_tapping_gestures=2131822290;
    public final static int mermaid_long_press_again=2131822291;
    public final static int mermaid_long_press_to_switch=2131822292;
    public final static int mermaid_more_than_10s=2131822293;
    public final static int mermaid_more_than_20s=2131822294;
    /**
     * 2131822295, or 0x7f1106d7, is the largest id in the class and is still well below
     * 0x7fffffff.
     */
    public final static int mermaid_nice=2131822295;
}
