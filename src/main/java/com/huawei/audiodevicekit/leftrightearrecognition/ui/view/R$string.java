/*
 * Maps string identifier names to int values through public static final fields of a final class
 * that cannot be instantiated, with no methods or behaviour of its own. The first block writes its
 * values in hex and the second in decimal, and both rise as the names go up in ASCII order. Nearly
 * all fields are compile-time constants, so javac copies their values into any class that reads
 * them. left_light_tar_tips and left_light_tar_title instead get their values in a static
 * initializer, so they are read at run time, and the first read of either one initializes the
 * class. Callers only read fields, and no call order is needed.
 */
package com.huawei.audiodevicekit.leftrightearrecognition.ui.view;

/**
 * Being final and having only static members and a private constructor, the class acts purely as a
 * namespace: code refers to R$string.name and never holds an instance. The '$' is a legal
 * identifier character and is part of the class name itself, so source that uses it must spell it
 * exactly this way.
 */
public final class R$string {
  /**
   * Names are ordered by plain ASCII comparison, which puts names that start with an uppercase
   * letter (F, I, L) ahead of every lowercase one, and the values rise along with that order:
   * 0x7f110003, 0x7f110004, 0x7f110005.
   */
  public static final int Fuji_touch_settings_title_multiple_click = 0x7f110003;
  public static final int IDS_plugin_about_reject_servicing = 0x7f110004;
  public static final int Learn_how_to_wear_it_and_wear = 0x7f110005;
  /**
   * '_' (0x5F) sorts before 'a' (0x61), which is why a_few_hours comes before aam_language_key
   * even though both start with 'a'.
   */
  public static final int a_few_hours = 0x7f110006;
  public static final int aam_language_key = 0x7f110007;
  /**
   * The step from 0x7f110007 on the line above to 0x7f110009 here shows that the values are not
   * contiguous, so no identifier can be worked out from a neighbour by adding a fixed offset;
   * always refer to the field by name.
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
   * Every hex literal in this block has the form 0x7f11xxxx and stays below Integer.MAX_VALUE
   * (0x7fffffff), so each one is a positive int. The leading 0x7f11 is also shared by every
   * decimal literal further down once they are converted to hex.
   */
  public static final int acceessory_notice_system_all_silence = 0x7f11002c;
  public static final int acceessory_notice_system_permit_fail = 0x7f11002d;
  /**
   * 0x7f11002d is followed by 0x7f11002f, skipping one value. acceessory_ names sort before
   * accessory_ because the fifth character is 'e' in one and 's' in the other, and 'e' is lower in
   * ASCII.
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
   * 0x7f11005d on the line above is followed by 0x7f11005f, another single skipped value inside
   * the accessory_ run, so even related names are not guaranteed adjacent numbers.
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
   * accessry_ comes after every accessory_ field because the seventh character is 'r' (0x72)
   * rather than 'o' (0x6f), and its value 0x7f1100ab continues straight on from
   * accessory_wear_detection at 0x7f1100aa.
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
   * Here the values jump from 0x7f1100bd to 0x7f1100bf, while the names add_device_title and
   * add_featured_eq_button remain neighbours in ASCII order.
   */
  public static final int add_featured_eq_button = 0x7f1100bf;
  public static final int add_to_desktop = 0x7f1100c0;
  public static final int added_custom_eq_subtitle = 0x7f1100c1;
  public static final int advanced_settings = 0x7f1100c2;
  /**
   * 0x7f1100c2 is followed by 0x7f1100c4, so age and advanced_settings are one number apart in
   * name order but two apart in value.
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
   * The values jump from 0x7f1100d6 to 0x7f1100d9, skipping two numbers, so a value range check
   * such as "between anc_title and app_service_mode" would also admit ints that match no field
   * shown here.
   */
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
  /**
   * From 0x7f1100ed to 0x7f1100f0 two values are skipped, the widest gap among the audio_ fields.
   */
  public static final int audio_connection_center = 0x7f1100f0;
  public static final int audio_connection_center_title = 0x7f1100f1;
  public static final int audio_delete_device_offline_find = 0x7f1100f2;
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
   * 0x7f11011f equals 2131820831 in decimal (2131820544 + 287), which shows that the hex and
   * decimal notations in this class are interchangeable ways of writing the same kind of int.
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
   * 0x7f110131 is followed by 0x7f110133, so base_drop_detection_title and base_entire_equipment
   * are not numerically adjacent.
   */
  public static final int base_entire_equipment = 0x7f110133;
  public static final int base_factory_info = 0x7f110134;
  public static final int base_find_my_buds = 0x7f110135;
  /**
   * The uppercase 'V' inside base_firmwareVersion_info plays no part in its position: the name
   * already differs from base_find_my_buds at the eighth character, 'r' against 'n'.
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
  /**
   * The values step from 0x7f110147 to 0x7f110149, so base_more_settings plus one is not
   * base_net_switch_tip.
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
   * 0x7f11016e is followed by 0x7f110170, a single skipped value between base_normal_detail and
   * base_ota.
   */
  public static final int base_ota = 0x7f110170;
  public static final int base_outdoor_running = 0x7f110171;
  public static final int base_outdoor_running_detail = 0x7f110172;
  public static final int base_pass_through = 0x7f110173;
  public static final int base_pass_through_detail = 0x7f110174;
  /**
   * Another single gap, 0x7f110174 to 0x7f110176, lies between base_pass_through_detail and
   * base_phone_call.
   */
  public static final int base_phone_call = 0x7f110176;
  public static final int base_prebroadcast = 0x7f110177;
  public static final int base_prompt = 0x7f110178;
  public static final int base_right_headset = 0x7f110179;
  /**
   * Two values are skipped here, 0x7f110179 to 0x7f11017c, between base_right_headset and
   * base_smart_broadcast.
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
  /**
   * In decimal this last hex value is 2131820944 (2131820544 + 400), smaller than every decimal
   * literal that follows, so the class still reads in rising value order across the change of
   * notation.
   */
  public static final int base_walking_detail = 0x7f110190;

    /**
     * String resource identifiers.
     */
    public static final int smart_record_auto_storage = 2131823127;
    /**
     * The decimal value converts as 2131823128 − 2131820544 = 2584 = 0xa18, so this field is
     * 0x7f110a18, exactly one above smart_record_auto_storage at 0x7f110a17.
     */
    public static final int smart_record_auto_storage_subtitle = 2131823128;
    public static final int smart_record_auto_storage_subtitle2 = 2131823129;
    public static final int smart_record_bind_account_content = 2131823130;
    public static final int smart_record_call_media_recording = 2131823131;
    public static final int smart_record_call_recording = 2131823132;
    public static final int smart_record_change_current_device = 2131823133;
    public static final int smart_record_charging_box_upside_down_content = 2131823134;
    public static final int smart_record_clear_data = 2131823135;
    public static final int smart_record_clear_data_content = 2131823136;
    public static final int smart_record_clear_data_title = 2131823137;
    public static final int smart_record_close_msg = 2131823138;
    public static final int smart_record_common_error_tips = 2131823139;
    public static final int smart_record_current_device = 2131823140;
    public static final int smart_record_delete_fail = 2131823141;
    public static final int smart_record_delete_fail_exporting_tips = 2131823142;
    public static final int smart_record_delete_msg = 2131823143;
    public static final int smart_record_deselect_all = 2131823144;
    public static final int smart_record_double_click_charging_case_button = 2131823145;
    public static final int smart_record_double_click_dialog_tip_new = 2131823146;
    public static final int smart_record_double_click_live_recording = 2131823147;
    public static final int smart_record_duplicate_file_name = 2131823148;
    public static final int smart_record_earbuds_business_busy = 2131823149;
    public static final int smart_record_earbuds_storage = 2131823150;
    public static final int smart_record_empty_file_name = 2131823151;
    public static final int smart_record_export_fail_exporting_tips = 2131823152;
    public static final int smart_record_functional_guidance = 2131823153;
    public static final int smart_record_gesture_title = 2131823154;
    public static final int smart_record_gesture_title_v2 = 2131823155;
    public static final int smart_record_go_to_export = 2131823156;
    public static final int smart_record_guide_content_app_click = 2131823157;
    public static final int smart_record_guide_content_box_click = 2131823158;
    public static final int smart_record_guide_content_box_click_v2 = 2131823159;
    public static final int smart_record_guide_content_gesture = 2131823160;
    public static final int smart_record_guide_content_gesture_v2 = 2131823161;
    public static final int smart_record_guide_content_supports = 2131823162;
    public static final int smart_record_guide_content_supports_v2 = 2131823163;
    public static final int smart_record_guide_sub_content_box_click_v2 = 2131823164;
    public static final int smart_record_guide_sub_content_gesture_v2 = 2131823165;
    public static final int smart_record_guide_sub_content_supports = 2131823166;
    public static final int smart_record_guide_sub_content_supports_v2 = 2131823167;
    public static final int smart_record_guide_title_app_click = 2131823168;
    public static final int smart_record_guide_title_app_click_v2 = 2131823169;
    public static final int smart_record_guide_title_box_click = 2131823170;
    public static final int smart_record_guide_title_box_click_v2 = 2131823171;
    public static final int smart_record_guide_title_gesture = 2131823172;
    public static final int smart_record_guide_title_gesture_v2 = 2131823173;
    public static final int smart_record_in_box_tips = 2131823174;
    /**
     * smart_record_invalid_symbols and smart_record_keep_foreground have consecutive values
     * (2131823175, 2131823176), as do the other smart_record_ fields, which run without gaps from
     * 2131823127 up to 2131823219.
     */
    public static final int smart_record_invalid_symbols = 2131823175;
    public static final int smart_record_keep_foreground = 2131823176;
    public static final int smart_record_legal_risk_content = 2131823177;
    public static final int smart_record_legal_risk_title = 2131823178;
    public static final int smart_record_local_storage = 2131823179;
    public static final int smart_record_log_upload_tips = 2131823180;
    public static final int smart_record_low_battery_content = 2131823181;
    public static final int smart_record_low_battery_title = 2131823182;
    public static final int smart_record_media_recording = 2131823183;
    public static final int smart_record_not_enough_space_left = 2131823184;
    public static final int smart_record_not_enough_space_right = 2131823185;
    public static final int smart_record_not_supported = 2131823186;
    public static final int smart_record_operation_settings = 2131823187;
    public static final int smart_record_ota_record_file_require_delete = 2131823188;
    public static final int smart_record_ota_record_file_require_exporting = 2131823189;
    public static final int smart_record_ota_upgrade_failed = 2131823190;
    public static final int smart_record_private_content = 2131823191;
    public static final int smart_record_private_content_ailife = 2131823192;
    public static final int smart_record_put_in_box_tips = 2131823193;
    public static final int smart_record_recording = 2131823194;
    public static final int smart_record_rename = 2131823195;
    public static final int smart_record_save_all_success_tips = 2131823196;
    public static final int smart_record_save_all_to_local = 2131823197;
    public static final int smart_record_save_all_to_phone = 2131823198;
    public static final int smart_record_save_all_to_phone_detail = 2131823199;
    public static final int smart_record_save_all_to_phone_detail_v2 = 2131823200;
    public static final int smart_record_save_and_experience = 2131823201;
    public static final int smart_record_save_file_to_recorder = 2131823202;
    public static final int smart_record_saving = 2131823203;
    public static final int smart_record_service = 2131823204;
    public static final int smart_record_service_cap = 2131823205;
    public static final int smart_record_settings = 2131823206;
    public static final int smart_record_share = 2131823207;
    public static final int smart_record_storage_space_full_tips = 2131823208;
    public static final int smart_record_subtitle = 2131823209;
    public static final int smart_record_subtitle_ambient_recording = 2131823210;
    public static final int smart_record_subtitle_call_recording = 2131823211;
    public static final int smart_record_subtitle_media_recording = 2131823212;
    public static final int smart_record_tap_the_headphones_twice = 2131823213;
    public static final int smart_record_tap_the_headphones_twice_recording = 2131823214;
    public static final int smart_record_title = 2131823215;
    public static final int smart_record_to_be_auto_saved = 2131823216;
    public static final int smart_record_transfer_save = 2131823217;
    public static final int smart_record_transfer_to = 2131823218;
    public static final int smart_record_update_conditions_not_met = 2131823219;
    public static final int smart_tellegent_notice = 2131823220;
    public static final int sound_card = 2131823221;
    public static final int sound_effect = 2131823222;
    /**
     * The values jump from 2131823222 to 2131823226, skipping three numbers, which ends the
     * gap-free run that started at smart_record_auto_storage.
     */
    public static final int sound_quality_preference = 2131823226;
    public static final int spatial_audio = 2131823227;
    public static final int spatial_audio_download_fail_toast = 2131823229;
    public static final int spatial_audio_experience = 2131823230;
    public static final int spatial_audio_experience_honey = 2131823231;
    public static final int spatial_audio_experience_zone = 2131823232;
    public static final int spatial_audio_fixed = 2131823234;
    public static final int spatial_audio_follow = 2131823235;
    public static final int spatial_audio_honey = 2131823236;
    public static final int spatial_audio_ind_hvs_title = 2131823237;
    public static final int spatial_audio_mode = 2131823238;
    public static final int spatial_audio_mode_cinemas = 2131823239;
    public static final int spatial_audio_mode_default = 2131823240;
    public static final int spatial_audio_mode_listen_book = 2131823241;
    public static final int spatial_audio_mode_music_hall = 2131823242;
    public static final int spatial_audio_new_tips = 2131823243;
    public static final int spatial_audio_new_tips_dove1 = 2131823244;
    public static final int spatial_audio_new_tips_dove2 = 2131823245;
    public static final int spatial_audio_new_tips_dove3 = 2131823246;
    public static final int spatial_audio_new_tips_dove4 = 2131823247;
    public static final int spatial_audio_new_tips_honey = 2131823248;
    public static final int spatial_audio_new_tips_indhvs_conch = 2131823249;
    public static final int spatial_audio_open_indhvs_tips_conch = 2131823250;
    public static final int spatial_audio_tips = 2131823253;
    public static final int spatial_download_desc = 2131823255;
    /**
     * The three spec_ip fields hold consecutive values (2131823257, 2131823258, 2131823259), but
     * the values around them jump by two on both sides (2131823255 before, 2131823261 after), so a
     * numbered suffix does not mean the numbering continues past the last field shown.
     */
    public static final int spec_ip_0 = 2131823257;
    public static final int spec_ip_1 = 2131823258;
    public static final int spec_ip_2 = 2131823259;
    public static final int sports_broadcast = 2131823261;
    public static final int sports_broadcast_enable_details = 2131823262;
    public static final int sports_broadcast_exercise_time = 2131823263;
    public static final int sports_broadcast_heart_rate = 2131823264;
    public static final int sports_broadcast_heat = 2131823265;
    public static final int sports_broadcast_movement_distance = 2131823266;
    public static final int sports_broadcast_pace = 2131823267;
    public static final int sports_broadcast_speed = 2131823268;
    public static final int sports_broadcast_statement_content = 2131823269;
    public static final int sports_broadcast_statement_desc = 2131823270;
    public static final int sports_broadcast_statement_title = 2131823271;
    /**
     * 2131823271 is followed by 2131823273, so start_calibration is two above
     * sports_broadcast_statement_title.
     */
    public static final int start_calibration = 2131823273;
    public static final int start_calibration_prompt = 2131823274;
    public static final int start_using = 2131823275;
    public static final int statement_update_title = 2131823276;
    public static final int statement_update_title_new = 2131823277;
    public static final int status_bar_notification_info_overflow = 2131823278;
    /**
     * The values step from 2131823278 to 2131823280 between status_bar_notification_info_overflow
     * and stop_health_care_content.
     */
    public static final int stop_health_care_content = 2131823280;
    public static final int stop_local_service = 2131823281;
    public static final int stop_service_closing = 2131823282;
    public static final int stop_service_data_loss = 2131823283;
    public static final int stop_service_data_loss_v2 = 2131823284;
    public static final int stop_service_no_impact = 2131823285;
    public static final int stop_service_warning = 2131823286;
    public static final int storage_permission_description = 2131823287;
    public static final int sub_title_left_three_click_noise_control_mode = 2131823288;
    public static final int sub_title_right_three_click_noise_control_mode = 2131823289;
    public static final int subheading_scene_eq = 2131823290;
    public static final int subheading_style_eq = 2131823291;
    public static final int support_description = 2131823293;
    public static final int swipe_forward = 2131823294;
    public static final int system_notice_not_open = 2131823295;
    public static final int system_notice_oversea = 2131823296;
    public static final int system_voice_assistant = 2131823297;
    public static final int tab_device = 2131823298;
    public static final int tab_find = 2131823299;
    /**
     * 2131823299 is followed by 2131823301, another single skipped value.
     */
    public static final int tap_either_blue_area_twice_to_pause_the_music = 2131823301;
    public static final int tap_voice_assistant_tap_assistant = 2131823302;
    /**
     * The suffixes are ordered M4, then Orca, then glasses, because uppercase 'M' (0x4D) and 'O'
     * (0x4F) both sort before lowercase 'g' (0x67); the values 2131823303 to 2131823305 follow
     * that order.
     */
    public static final int tap_voice_assistant_tap_assistant_for_M4 = 2131823303;
    public static final int tap_voice_assistant_tap_assistant_for_Orca = 2131823304;
    public static final int tap_voice_assistant_tap_assistant_for_glasses = 2131823305;
    public static final int tap_voice_assistant_tap_smart_assistant = 2131823306;
    public static final int telephone_permissions = 2131823307;
    public static final int tell_you_later = 2131823308;
    public static final int temper_error = 2131823309;
    public static final int temper_wears_time_deficient = 2131823310;
    public static final int temper_wears_time_less1 = 2131823311;
    public static final int terms_and_conditions = 2131823312;
    public static final int the_trial = 2131823313;
    public static final int theme_app = 2131823314;
    public static final int theme_default = 2131823315;
    public static final int theme_detail = 2131823316;
    public static final int theme_download_cancel = 2131823317;
    public static final int theme_download_text = 2131823318;
    public static final int theme_in_use = 2131823319;
    public static final int theme_more = 2131823320;
    public static final int theme_more_topics = 2131823321;
    public static final int theme_network_exception = 2131823322;
    public static final int theme_official = 2131823323;
    public static final int theme_resource_download = 2131823324;
    public static final int theme_resource_update = 2131823325;
    public static final int theme_tips = 2131823326;
    public static final int theme_unpublish_tips = 2131823327;
    public static final int theme_use = 2131823328;
    public static final int theme_used = 2131823329;
    public static final int third_party_notification_bar_content = 2131823330;
    public static final int third_party_notification_bar_content_double = 2131823331;
    /**
     * third_party_notification_bar_content_double at 2131823331 is followed by 2131823333 here,
     * skipping one value.
     */
    public static final int three_side_touch_area_to_switch = 2131823333;
    public static final int three_side_touch_area_to_switch_title = 2131823334;
    public static final int three_taps_to_switch = 2131823335;
    public static final int tip_cant_set_four_mode = 2131823336;
    public static final int tip_detect = 2131823337;
    public static final int tip_find_device = 2131823338;
    public static final int tip_invalid_input_device = 2131823339;
    public static final int title_go_to_open_bluetooth = 2131823340;
    public static final int toast_noise_control = 2131823341;
    public static final int toast_noise_control_amphora = 2131823342;
    public static final int toast_voice_enhance = 2131823343;
    public static final int tone_headset_boxes_low_battery = 2131823344;
    public static final int tone_headset_failed = 2131823345;
    public static final int tone_headset_ota_state = 2131823346;
    public static final int tone_headset_out_box = 2131823347;
    public static final int tone_headset_transmission_state = 2131823348;
    public static final int top = 2131823349;
    public static final int touch_again_exit = 2131823350;
    public static final int touchsetting_double_click = 2131823351;
    public static final int translate_add_shortcut = 2131823352;
    public static final int translate_chinese_cn = 2131823353;
    public static final int translate_chinese_en = 2131823354;
    public static final int translate_english_cn = 2131823355;
    public static final int translate_english_en = 2131823356;
    public static final int translate_function_desc = 2131823357;
    public static final int translate_history_function = 2131823358;
    public static final int translate_item_hints = 2131823359;
    public static final int translate_listening_cn = 2131823360;
    public static final int translate_listening_en = 2131823361;
    public static final int translate_no = 2131823362;
    public static final int translate_record = 2131823363;
    public static final int translate_save_history = 2131823364;
    public static final int translate_start_interp = 2131823365;
    public static final int translate_start_talk_cn = 2131823366;
    public static final int translate_start_talk_en = 2131823367;
    public static final int translate_stop_interp = 2131823368;
    public static final int translate_stop_talk_cn = 2131823369;
    public static final int translate_stop_talk_en = 2131823370;
    public static final int translate_swaps_language = 2131823371;
    public static final int translate_translating_cn = 2131823372;
    public static final int translate_translating_en = 2131823373;
    public static final int translating_exits = 2131823374;
    public static final int translation_fail = 2131823375;
    public static final int translation_headphones_no_sound_cn = 2131823376;
    public static final int translation_headphones_no_sound_en = 2131823377;
    public static final int translation_phone_no_sound_cn = 2131823378;
    public static final int translation_phone_no_sound_en = 2131823379;
    public static final int translation_reminder_fail_cn = 2131823380;
    public static final int translator_name = 2131823381;
    public static final int translator_subtitle = 2131823382;
    public static final int try_now = 2131823383;
    public static final int tutorials_interrupted_title = 2131823384;
    public static final int tutorials_nod_tips_v2 = 2131823385;
    public static final int tutorials_shake_tips_v2 = 2131823386;
    public static final int tv_entry_title_text = 2131823387;
    public static final int tv_screen_broadcast_tips = 2131823388;
    public static final int tv_volumeadjust_title_text = 2131823389;
    /**
     * uint_billion sorts before uint_million ('b' before 'm'), and their values 2131823390 and
     * 2131823391 follow that order.
     */
    public static final int uint_billion = 2131823390;
    public static final int uint_million = 2131823391;
    public static final int ulc_setting_guide_non_first_pairing_tips = 2131823392;
    public static final int ulc_touch_settings_press_decrease_volume = 2131823393;
    public static final int ulc_touch_settings_press_increase_volume = 2131823394;
    public static final int undata = 2131823395;
    public static final int unpacking_prompt_default_new = 2131823396;
    public static final int unpacking_prompt_hits_downloading = 2131823397;
    public static final int unpacking_prompt_hits_uneditable = 2131823398;
    public static final int unpacking_prompt_note = 2131823399;
    public static final int unpacking_prompt_setting_switch = 2131823400;
    public static final int unpacking_prompt_tone = 2131823401;
    public static final int unpacking_system_prompt_tone = 2131823402;
    public static final int update_attention = 2131823403;
    public static final int update_language_list = 2131823404;
    public static final int update_tips_title = 2131823405;
    public static final int update_user_agreement = 2131823406;
    public static final int updating_tips = 2131823407;
    /**
     * The values jump by 23, from 2131823407 to 2131823430, the widest step between neighbouring
     * fields in the decimal block.
     */
    public static final int use_for_broadcasts = 2131823430;
    public static final int use_for_read_broadcasts = 2131823431;
    public static final int use_location_des = 2131823432;
    public static final int use_purpose = 2131823433;
    public static final int use_record_des = 2131823434;
    public static final int use_record_des_new = 2131823435;
    public static final int use_scenarios = 2131823436;
    public static final int use_storage_des = 2131823437;
    public static final int use_storage_des_new = 2131823438;
    public static final int user_agreement = 2131823439;
    public static final int user_exp_contain1 = 2131823440;
    public static final int user_exp_contain2 = 2131823441;
    public static final int user_id = 2131823442;
    public static final int user_id_purpose_content = 2131823443;
    /**
     * 2131823443 is followed by 2131823445, and two lines later 2131823446 is followed by
     * 2131823448, so the user_ and vdp_ fields are not densely numbered either.
     */
    public static final int user_protocol_title = 2131823445;
    public static final int user_protocol_title_new = 2131823446;
    public static final int vdp_downloading = 2131823448;
    public static final int vdp_list_updating = 2131823449;
    public static final int vdp_transmitting = 2131823450;
    public static final int version_check_already_latest_version = 2131823451;
    public static final int version_check_app_upgrade_toast = 2131823452;
    public static final int version_check_comm_notification_context = 2131823453;
    public static final int version_check_details = 2131823454;
    public static final int version_check_fireware_upgrade_fail = 2131823455;
    public static final int version_check_firmware_version_name = 2131823456;
    public static final int version_check_for_updates = 2131823457;
    public static final int version_check_found_new_version = 2131823458;
    public static final int version_check_found_upgrade_content = 2131823459;
    public static final int version_check_glasses_firmware_version_name = 2131823460;
    public static final int version_check_loading_necessary_info = 2131823461;
    public static final int version_check_name = 2131823462;
    public static final int version_check_now_upgrade = 2131823463;
    public static final int version_check_spp_disconnected = 2131823464;
    public static final int version_check_upcoming_update = 2131823465;
    public static final int version_check_update_failed = 2131823466;
    public static final int version_check_updating = 2131823467;
    public static final int version_check_upgrade = 2131823468;
    public static final int version_check_upgrade_step_tips = 2131823469;
    public static final int version_check_waiting_updating_complete = 2131823470;
    public static final int view_details = 2131823471;
    public static final int view_more = 2131823472;
    public static final int vivo_allow_notification = 2131823473;
    public static final int vivo_auto_start = 2131823474;
    public static final int vivo_background_action = 2131823475;
    public static final int vivo_lock_bacground = 2131823476;
    public static final int vivo_origin_auto_start = 2131823477;
    public static final int vivo_origin_show_dialog = 2131823478;
    public static final int vivo_show_dialog = 2131823479;
    public static final int voice_assistant = 2131823480;
    /**
     * voice_assistant on the line above sorts before its longer extensions because a string that
     * is a prefix of another compares lower; the uppercase "VA" inside this name does not affect
     * where it sits, since the names already differ earlier.
     */
    public static final int voice_assistant_dialog_content_VA_open_left = 2131823481;
    public static final int voice_assistant_dialog_content_VA_open_right = 2131823482;
    public static final int voice_assistant_headp_double_click_tips = 2131823483;
    public static final int voice_assistant_headp_double_smart_assistant = 2131823484;
    public static final int voice_assistant_headp_tips = 2131823485;
    public static final int voice_assistant_sub_title = 2131823486;
    public static final int voice_assistant_support_doubao = 2131823487;
    public static final int voice_assistant_support_doubao_desc = 2131823488;
    public static final int voice_assistant_tip = 2131823489;
    public static final int voice_assistant_tips_rule = 2131823490;
    /**
     * 2131823490 is followed by 2131823492 between voice_assistant_tips_rule and voice_road_used.
     */
    public static final int voice_road_used = 2131823492;
    public static final int voice_wakeup_reminder_content = 2131823493;
    public static final int voice_wakeup_reminder_title = 2131823494;
    public static final int voice_wakeup_tips = 2131823495;
    public static final int voice_wakeup_tips_doubao = 2131823496;
    public static final int voice_wakeup_tips_headset = 2131823497;
    public static final int voice_wakeup_tips_headset_for_conch = 2131823498;
    public static final int voice_wakeup_tips_new = 2131823499;
    public static final int voice_wakeup_tips_xiaoyi = 2131823500;
    public static final int voice_wakeup_tips_xiaoyi_oversea = 2131823501;
    public static final int voice_wakeup_title = 2131823502;
    public static final int volume_detection = 2131823503;
    public static final int volume_preference = 2131823504;
    public static final int wakeup_doubao_hot_word = 2131823505;
    public static final int walrus_settings_double_click = 2131823506;
    public static final int walrus_settings_double_click_image_content = 2131823507;
    public static final int walrus_settings_double_click_image_title = 2131823508;
    public static final int walrus_settings_long_click = 2131823509;
    public static final int walrus_settings_long_click_image_content = 2131823510;
    public static final int walrus_settings_long_click_image_title = 2131823511;
    public static final int walrus_settings_long_click_noise_control_sub = 2131823512;
    public static final int walrus_settings_nothing = 2131823513;
    public static final int wearing_guidance = 2131823514;
    public static final int wearing_guidance_adjusting_the_position_desc = 2131823515;
    public static final int wearing_guidance_adjusting_the_position_desc_for_robin = 2131823516;
    public static final int wearing_guidance_adjusting_the_position_horizontal_desc = 2131823517;
    public static final int wearing_guidance_adjusting_the_position_horizontal_desc_for_robin = 2131823518;
    public static final int wearing_guidance_moose_tips = 2131823519;
    public static final int wearing_guidance_preparation_desc = 2131823520;
    public static final int wearing_guidance_preparation_desc_for_robin = 2131823521;
    public static final int wearing_the_headset = 2131823522;
    public static final int welcome = 2131823523;
    public static final int welcome_name = 2131823524;
    /**
     * welcome_name at 2131823524 is followed by 2131823526 here, skipping one value.
     */
    public static final int when_ready_tip = 2131823526;
    public static final int wind_noise_mode = 2131823527;
    public static final int wlan_download = 2131823528;
    public static final int xiao_chang = 2131823529;
    public static final int xiaoyi_control_headphones = 2131823530;
    public static final int xiaoyi_translate = 2131823531;
    public static final int xm_allow_notification = 2131823532;
    public static final int xm_auto_start = 2131823533;
    public static final int xm_background_action = 2131823534;
    public static final int xm_background_dialog = 2131823535;
    /**
     * This is the largest value in the class, 2131823536 = 0x7f110bb0; it is still 15660111 below
     * Integer.MAX_VALUE (2147483647), so every field is a positive int.
     */
    public static final int xm_lock_bacground = 2131823536;

    /**
     * Declared final without an initializer, so it is not a compile-time constant: javac cannot
     * copy its value into other classes, it cannot be used as a switch case label or an annotation
     * value, and reading it triggers initialization of R$string. It sits after the xm_ fields
     * regardless of ASCII order.
     */
    public static final int left_light_tar_tips;
    /**
     * Same rules as left_light_tar_tips: its value comes only from the static block below, so
     * until R$string is initialized the field has not been assigned.
     */
    public static final int left_light_tar_title;

    static {
        // A blank static final must be assigned exactly once before the static initializer
        // finishes, so deleting this line or adding a second assignment fails to compile. The
        // value works out as 2131822127 − 2131820544 = 1583 = 0x62f, that is 0x7f11062f, which
        // lies between the two blocks of constants above.
        left_light_tar_tips = 2131822127;
        // Three above left_light_tar_tips (2131822127 to 2131822130), that is 0x7f110632. Neither
        // value matches any other field in the class.
        left_light_tar_title = 2131822130;
    }

    /**
     * Private and empty, so no code outside the class can create an instance, and the class itself
     * never calls it; the static fields are its only use.
     */
    private R$string() {
    }
}
