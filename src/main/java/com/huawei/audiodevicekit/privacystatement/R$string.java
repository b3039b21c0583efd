package com.huawei.audiodevicekit.privacystatement;

/**
 * Identifiers for string resources, one int per name. Resources.getString and similar calls take
 * these values, so each one has to match the entry in the app's compiled resource table exactly. A
 * wrong value makes a lookup return another string or throw Resources.NotFoundException. Every
 * field with an initializer is a static final int set to a constant, so Java inlines it into the
 * classes that read it. Changing a value here does not reach callers that are not recompiled; they
 * keep the old number.
 */
public final class R$string {
    /**
     * Each value follows the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit
     * entry index. Here 0x7f130000 splits into package 0x7f, type 0x13 and entry 0x0000, the first
     * entry of that type. Names are in ASCII order, so names starting with a capital letter (0x41
     * to 0x5A) come before every lowercase name (0x61 and up). That is why CS_, CloudSetting_,
     * Fuji_, IDS_ and Learn_ take entries 0x0000 to 0x0005 ahead of a_few_hours.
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
     * The entry index skips 0x0008 between aam_language_key (0x0007) and this field (0x0009).
     * Values are not contiguous, so never compute one ID from a neighbour by adding an offset;
     * read each field by name. The abc_ fields in this block use the AppCompat library's string
     * names, so AppCompat widgets look them up under these names.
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
    public static final int abc_search_hint = 0x7f13001b;
    public static final int abc_searchview_description_clear = 0x7f13001c;
    public static final int abc_searchview_description_query = 0x7f13001d;
    public static final int abc_searchview_description_search = 0x7f13001e;
    public static final int abc_searchview_description_submit = 0x7f13001f;
    public static final int abc_searchview_description_voice = 0x7f130020;
    public static final int abc_shareactionprovider_share_with = 0x7f130021;
    public static final int abc_shareactionprovider_share_with_application = 0x7f130022;
    public static final int abc_toolbar_collapse_description = 0x7f130023;
    /**
     * The abc_ block ends at 0x7f130023 and this name continues from 0x0024. Ordering is by the
     * full name, not by prefix: "abnormal" sorts after every "abc_" name because 'n' (0x6e) is
     * greater than 'c' (0x63) at the third character.
     */
    public static final int abnormal_wearing = 0x7f130024;
    public static final int about_clear = 0x7f130025;
    public static final int about_copyright = 0x7f130026;
    public static final int about_copyright_new = 0x7f130027;
    /**
     * Worked entry index: 0x7f130028 has entry 0x0028, which is 40 in decimal. about_title at
     * 0x7f13002a is entry 42. The two entries between them belong to the two about_ names that sit
     * between these two fields.
     */
    public static final int about_headset = 0x7f130028;
    public static final int about_notice = 0x7f130029;
    public static final int about_title = 0x7f13002a;
    public static final int about_voice_assistant_features = 0x7f13002b;
    public static final int acceessory_notice_system_all_silence = 0x7f13002c;
    public static final int acceessory_notice_system_permit_fail = 0x7f13002d;
    /**
     * The index jumps from 0x002d to 0x002f here, another gap. Check that a value matches the
     * resource table, not that it is one more than the line above.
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
     * The index jumps from 0x005d (accessory_meun_help_feedback) to 0x005f. Neighbouring lines
     * cannot be used to check whether a field is correct.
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
    public static final int accessory_update_state_success = 0x7f1300a3;
    public static final int accessory_update_success_tips = 0x7f1300a4;
    public static final int accessory_update_success_tips1 = 0x7f1300a5;
    public static final int accessory_update_surroundings_error = 0x7f1300a6;
    public static final int accessory_update_update_failed_new = 0x7f1300a7;
    public static final int accessory_walrus_audio_update_tips = 0x7f1300a8;
    public static final int accessory_walrus_settings_long_click_denoise_close = 0x7f1300a9;
    public static final int accessory_wear_detection = 0x7f1300aa;
    /**
     * This name sorts after every accessory_ name even though it looks like part of that group.
     * The two names first differ at the seventh character, where 'r' (0x72) is greater than 'o'
     * (0x6f), so it takes entry 0x00ab right after accessory_wear_detection (0x00aa). Use the
     * spelling exactly as written; a reference to a respelled name will not compile.
     */
    public static final int accessry_system_notice_all_silience = 0x7f1300ab;
    /**
     * Worked entry index: 0x00ac is 172 in decimal, so this is the 173rd slot counted from 0x0000
     * for type 0x13, gaps included.
     */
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
    public static final int add_featured_eq_button = 0x7f1300bf;
    public static final int add_to_desktop = 0x7f1300c0;
    public static final int added_custom_eq_subtitle = 0x7f1300c1;
    public static final int advanced_settings = 0x7f1300c2;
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
     * The index jumps from 0x00d6 (anc_title) to 0x00d9, skipping two entries. The "app_" names
     * come after "anc_" because 'p' (0x70) sorts after 'n' (0x6e).
     */
    public static final int app_service_mode = 0x7f1300d9;
    public static final int app_update_install = 0x7f1300da;
    public static final int app_version_download_fail = 0x7f1300db;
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
    public static final int audio_connection_center = 0x7f1300f0;
    public static final int audio_connection_center_title = 0x7f1300f1;
    public static final int audio_delete_device_offline_find = 0x7f1300f2;
    public static final int audio_device_kit;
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
     * The index skips 0x011e between background_action_content (0x011d) and this field. Gaps like
     * this appear throughout the range and are part of the resource table, not errors to close up
     * by hand.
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
     * base_ota is 0x0170 after base_normal_detail at 0x016e. Filling the skipped slot by
     * renumbering would shift every later value and break every lookup that uses them.
     */
    public static final int base_ota = 0x7f130170;
    public static final int base_outdoor_running = 0x7f130171;
    public static final int base_outdoor_running_detail = 0x7f130172;
    public static final int base_pass_through = 0x7f130173;
    public static final int base_pass_through_detail = 0x7f130174;
    public static final int base_phone_call = 0x7f130176;
    public static final int base_prebroadcast = 0x7f130177;
    public static final int base_prompt = 0x7f130178;
    public static final int base_right_headset = 0x7f130179;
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
     * The index goes from 0x019d to 0x01a0. "bonded_" sorts after "bluetooth_" because 'o' (0x6f)
     * is greater than 'l' (0x6c) at the second character.
     */
    public static final int bonded_bluetooth_device = 0x7f1301a0;
    /**
     * This is the highest value in the class, entry 0x01a3 (419 in decimal). Any new name that
     * sorts before it needs a value from the resource table, not the next free number after this
     * one.
     */
    public static final int bright_screen_broadcast = 0x7f1301a3;
}
