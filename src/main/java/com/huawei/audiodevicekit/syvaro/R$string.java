package com.huawei.audiodevicekit.syvaro;

/**
 * String resource ids.
 */
public final class R$string {
    /**
     * Each value follows the Android resource id layout of package byte, type byte and 16-bit
     * entry index. For 0x7f110003 that is package 0x7f, type 0x11 and entry 3, and every id in
     * this class shares the 0x7f11 prefix.
     */
    public static final int Fuji_touch_settings_title_multiple_click = 0x7f110003;
    public static final int IDS_plugin_about_reject_servicing = 0x7f110004;
    public static final int Learn_how_to_wear_it_and_wear = 0x7f110005;
    public static final int a_few_hours = 0x7f110006;
    public static final int aam_language_key = 0x7f110007;
    /**
     * Ids are not consecutive: this one is two above the previous entry. Code must not derive one
     * string's id from another's by adding or subtracting.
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
    /**
     * As a worked number, 0x7f110024 is entry 0x24, which is 36, of the 0x11 type.
     */
    public static final int abnormal_wearing = 0x7f110024;
    public static final int about_clear = 0x7f110025;
    public static final int about_copyright = 0x7f110026;
    public static final int about_copyright_new = 0x7f110027;
    public static final int about_headset = 0x7f110028;
    public static final int about_notice = 0x7f110029;
    public static final int about_title = 0x7f11002a;
    public static final int about_voice_assistant_features = 0x7f11002b;
    /**
     * Position follows the exact spelling of the name, not its meaning. acceessory sorts ahead of
     * every accessory_ entry because 'e' comes before 's'.
     */
    public static final int acceessory_notice_system_all_silence = 0x7f11002c;
    public static final int acceessory_notice_system_permit_fail = 0x7f11002d;
    /**
     * The id jumps by two here, another spot where neighbouring names are not one apart.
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
    /**
     * A name that extends another by a suffix, here a trailing 1, sorts directly after the shorter
     * name and takes the next higher id.
     */
    public static final int accessory_update_success_tips1 = 0x7f1100a5;
    public static final int accessory_update_surroundings_error = 0x7f1100a6;
    public static final int accessory_update_update_failed_new = 0x7f1100a7;
    public static final int accessory_walrus_audio_update_tips = 0x7f1100a8;
    public static final int accessory_walrus_settings_long_click_denoise_close = 0x7f1100a9;
    public static final int accessory_wear_detection = 0x7f1100aa;
    /**
     * accessry sorts after every accessory_ entry because 'r' comes after 'o' at the seventh
     * letter. So it sits apart from the names it resembles.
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
    public static final int add_featured_eq_button = 0x7f1100bf;
    public static final int add_to_desktop = 0x7f1100c0;
    public static final int added_custom_eq_subtitle = 0x7f1100c1;
    public static final int advanced_settings = 0x7f1100c2;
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
    public static final int app_service_mode = 0x7f1100d9;
    public static final int app_update_install = 0x7f1100da;
    public static final int app_version_download_fail = 0x7f1100db;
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
    public static final int audio_connection_center = 0x7f1100f0;
    public static final int audio_connection_center_title = 0x7f1100f1;
    public static final int audio_delete_device_offline_find = 0x7f1100f2;
    public static final int audio_device_kit = 0x7f1100f4;
    public static final int audio_heart_rate = 0x7f1100f5;
    public static final int audio_heart_rate_setting = 0x7f1100f6;
    public static final int audio_manager_version = 0x7f1100f7;
    public static final int audio_privacy_statement = 0x7f1100f8;
    /**
     * '2' (0x32) sorts before '_' (0x5f), so the numbered variant lands between
     * audio_privacy_statement and its _tips entries.
     */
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
    public static final int base_entire_equipment = 0x7f110133;
    public static final int base_factory_info = 0x7f110134;
    public static final int base_find_my_buds = 0x7f110135;
    /**
     * The uppercase letter inside this name takes part in ordering by its ASCII code like any
     * other character.
     */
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
    public static final int base_ota = 0x7f110170;
    public static final int base_outdoor_running = 0x7f110171;
    public static final int base_outdoor_running_detail = 0x7f110172;
    public static final int base_pass_through = 0x7f110173;
    public static final int base_pass_through_detail = 0x7f110174;
    public static final int base_phone_call = 0x7f110176;
    public static final int base_prebroadcast = 0x7f110177;
    public static final int base_prompt = 0x7f110178;
    public static final int base_right_headset = 0x7f110179;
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
     * This is the highest id listed, at entry 0x198, which is 408. Its value is also the largest
     * in the class, so the last line holds the top of the range.
     */
    public static final int bluetooth_connection_again = 0x7f110198;
}
