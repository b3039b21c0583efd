/*
 * Defines one public static final int for each named string key, so other code can use a fixed
 * integer identifier instead of the key name. The class holds no methods and no mutable state, and
 * nothing needs to be called or set up before a field is read. Reading down the file, the values
 * rise in the same order as the names sort by character code, except the last field, which holds
 * the lowest value of all. The values skip some numbers, but no two fields share a value.
 */
package com.huawei.audiodevicekit.permission;

/**
 * Only compile-time constants live here. No constructor is declared, so Java supplies a default
 * public one, but an instance would carry no data, because every field is static. Because each
 * field is a constant expression, javac copies its value into any class that reads it. Changing a
 * number here therefore does not reach callers until they are compiled again.
 */
public final class R$string {

    /**
     * At 2131820548, this is the lowest value among the fields above the last one, but it is not
     * the lowest overall. The last field in the class holds 2131820547. Code that scans these
     * values must not treat the first declared field as the minimum or the last as the maximum.
     */
    public static final int IDS_plugin_about_reject_servicing = 2131820548;

    /**
     * An uppercase 'L' has a lower character code than any lowercase letter, so this name sorts
     * ahead of every lowercase name. Its value is 2131820549, one above the first field and below
     * aam_language_key at 2131820551.
     */
    public static final int Learn_how_to_wear_it_and_wear = 2131820549;

    public static final int a_few_hours = 2131820550;

    /**
     * The next field jumps from 2131820551 to 2131820553 and skips 2131820552. So an identifier
     * cannot be found by adding one to its neighbour's value. Any mapping between names and
     * numbers has to read the fields themselves.
     */
    public static final int aam_language_key = 2131820551;

    /**
     * The abc_ names that follow take consecutive values, from 2131820553 up to 2131820579. That
     * gives 27 entries with no gap, which matches the 27 declarations in this run.
     */
    public static final int abc_action_bar_home_description = 2131820553;

    public static final int abc_action_bar_up_description = 2131820554;

    public static final int abc_action_menu_overflow_description = 2131820555;

    public static final int abc_action_mode_done = 2131820556;

    public static final int abc_activity_chooser_view_see_all = 2131820557;

    public static final int abc_activitychooserview_choose_application = 2131820558;

    public static final int abc_capital_off = 2131820559;

    public static final int abc_capital_on = 2131820560;

    public static final int abc_menu_alt_shortcut_label = 2131820561;

    public static final int abc_menu_ctrl_shortcut_label = 2131820562;

    public static final int abc_menu_delete_shortcut_label = 2131820563;

    public static final int abc_menu_enter_shortcut_label = 2131820564;

    public static final int abc_menu_function_shortcut_label = 2131820565;

    public static final int abc_menu_meta_shortcut_label = 2131820566;

    public static final int abc_menu_shift_shortcut_label = 2131820567;

    public static final int abc_menu_space_shortcut_label = 2131820568;

    public static final int abc_menu_sym_shortcut_label = 2131820569;

    public static final int abc_prepend_shortcut_label = 2131820570;

    public static final int abc_search_hint = 2131820571;

    public static final int abc_searchview_description_clear = 2131820572;

    public static final int abc_searchview_description_query = 2131820573;

    public static final int abc_searchview_description_search = 2131820574;

    public static final int abc_searchview_description_submit = 2131820575;

    public static final int abc_searchview_description_voice = 2131820576;

    public static final int abc_shareactionprovider_share_with = 2131820577;

    public static final int abc_shareactionprovider_share_with_application = 2131820578;

    public static final int abc_toolbar_collapse_description = 2131820579;

    /**
     * "abnormal" sorts after every "abc" name because 'n' comes after 'c' in the third character.
     * So its value, 2131820580, continues straight on from the last abc_ entry at 2131820579.
     */
    public static final int abnormal_wearing = 2131820580;

    public static final int about_clear = 2131820581;

    public static final int about_copyright = 2131820582;

    public static final int about_copyright_new = 2131820583;

    public static final int about_headset = 2131820584;

    public static final int about_notice = 2131820585;

    public static final int about_title = 2131820586;

    public static final int about_voice_assistant_features = 2131820587;

    /**
     * The spelling "acceessory" has 'e' where "accessory" has 's' in the fifth character, so it
     * sorts earlier. It takes 2131820588, ahead of the correctly ordered accessory_ names.
     * Renaming a field would move its place in this ordering but not its stored value.
     */
    public static final int acceessory_notice_system_all_silence = 2131820588;

    public static final int acceessory_notice_system_permit_fail = 2131820589;

    /**
     * The value here is 2131820591, while the field above holds 2131820589, so 2131820590 is
     * skipped. Lookups that assume a dense range between the two neighbours would hit a number
     * that no field here holds.
     */
    public static final int accessory_all_new_version = 2131820591;

    public static final int accessory_app_list_permission = 2131820592;

    public static final int accessory_app_size = 2131820593;

    public static final int accessory_application_notifation = 2131820594;

    public static final int accessory_audio_delete_device = 2131820595;

    public static final int accessory_audio_manager = 2131820596;

    public static final int accessory_audio_ota_alreay_download = 2131820597;

    public static final int accessory_audio_ota_cancel = 2131820598;

    public static final int accessory_audio_ota_current_version = 2131820599;

    public static final int accessory_audio_ota_find_new_version = 2131820600;

    public static final int accessory_audio_ota_new_version = 2131820601;

    public static final int accessory_audio_ota_no_net = 2131820602;

    public static final int accessory_audio_ota_size = 2131820603;

    public static final int accessory_audio_ota_success = 2131820604;

    public static final int accessory_audio_ota_update_checking = 2131820605;

    public static final int accessory_audio_ota_update_record_title = 2131820606;

    public static final int accessory_audio_update_tips = 2131820607;

    public static final int accessory_base_application = 2131820608;

    public static final int accessory_base_update = 2131820609;

    public static final int accessory_ble_is_inter = 2131820610;

    public static final int accessory_check_hivoice_privacy = 2131820611;

    public static final int accessory_check_upgrade = 2131820612;

    public static final int accessory_club = 2131820613;

    public static final int accessory_connected = 2131820614;

    public static final int accessory_connecting = 2131820615;

    public static final int accessory_current_lasted_version = 2131820616;

    public static final int accessory_device_delete = 2131820617;

    public static final int accessory_device_dual_connect = 2131820618;

    public static final int accessory_device_dual_connect_detail_descrip = 2131820619;

    public static final int accessory_device_name_default = 2131820620;

    public static final int accessory_device_setting = 2131820621;

    public static final int accessory_disable_auto_update = 2131820622;

    public static final int accessory_disconnect = 2131820623;

    public static final int accessory_dual_connect_setting_dialog_content = 2131820624;

    public static final int accessory_file_choose_format_failed = 2131820625;

    public static final int accessory_fitting_detect = 2131820626;

    public static final int accessory_fitting_detect_new = 2131820627;

    public static final int accessory_goto_open = 2131820628;

    public static final int accessory_headphone = 2131820629;

    public static final int accessory_importance_type_setting = 2131820630;

    public static final int accessory_info_detail = 2131820631;

    public static final int accessory_introduction_hd_recording_function = 2131820632;

    public static final int accessory_leter = 2131820633;

    public static final int accessory_main_reconnect = 2131820634;

    public static final int accessory_meun_feedback_questions = 2131820635;

    public static final int accessory_meun_help = 2131820636;

    public static final int accessory_meun_help_feedback = 2131820637;

    /**
     * This value, 2131820639, follows 2131820637 two lines above, so 2131820638 has no field. The
     * names still sort in order: "nb" comes after "meun" because 'n' is greater than 'm'.
     */
    public static final int accessory_nb_red_envelop = 2131820639;

    public static final int accessory_nb_wechat_others = 2131820640;

    public static final int accessory_newversion_dialog_remind_str = 2131820641;

    public static final int accessory_nile_audio_update_tips = 2131820642;

    public static final int accessory_noise_cancellation_instruction = 2131820643;

    public static final int accessory_noise_cancellation_instruction_one = 2131820644;

    public static final int accessory_noise_cancellation_instruction_two = 2131820645;

    public static final int accessory_noise_cancellation_monitor = 2131820646;

    public static final int accessory_noise_cancellation_open = 2131820647;

    public static final int accessory_noise_cancellation_open_tips = 2131820648;

    public static final int accessory_notice_all_description = 2131820649;

    public static final int accessory_notice_cl_describe = 2131820650;

    public static final int accessory_notice_during = 2131820651;

    public static final int accessory_notice_im_describe = 2131820652;

    public static final int accessory_notice_sub_title = 2131820653;

    public static final int accessory_notice_wechat_describe = 2131820654;

    public static final int accessory_nps_answer_required = 2131820655;

    public static final int accessory_nps_card_accept = 2131820656;

    public static final int accessory_nps_card_info = 2131820657;

    public static final int accessory_nps_card_reject = 2131820658;

    public static final int accessory_nps_card_title = 2131820659;

    public static final int accessory_nps_essay_ans_hint = 2131820660;

    public static final int accessory_nps_question = 2131820661;

    /**
     * A name that is a prefix of another sorts first. So accessory_nps_submit gets 2131820662, and
     * the longer accessory_nps_submit_response gets the next number, 2131820663.
     */
    public static final int accessory_nps_submit = 2131820662;

    public static final int accessory_nps_submit_response = 2131820663;

    public static final int accessory_nps_title = 2131820664;

    public static final int accessory_order_by_state = 2131820665;

    public static final int accessory_order_by_whitelist = 2131820666;

    public static final int accessory_power_box = 2131820667;

    public static final int accessory_product = 2131820668;

    public static final int accessory_seaching = 2131820669;

    public static final int accessory_setting = 2131820670;

    public static final int accessory_settings_double_click_left_ear = 2131820671;

    public static final int accessory_settings_double_click_right_ear = 2131820672;

    public static final int accessory_slide_up_down_any_headset = 2131820673;

    public static final int accessory_smart_wear_detection = 2131820674;

    public static final int accessory_smart_wear_detection_tip = 2131820675;

    public static final int accessory_sound_cancel = 2131820676;

    public static final int accessory_superremind_device_tip = 2131820677;

    public static final int accessory_superremind_headphone_tip = 2131820678;

    public static final int accessory_superremind_permit_set = 2131820679;

    public static final int accessory_superremind_tip = 2131820680;

    public static final int accessory_system_notice_close_warning = 2131820681;

    public static final int accessory_system_notice_manager = 2131820682;

    public static final int accessory_update_all_low_battary = 2131820683;

    public static final int accessory_update_box_low_battary = 2131820684;

    public static final int accessory_update_cancel_updating = 2131820685;

    public static final int accessory_update_cancel_updating_cancel = 2131820686;

    public static final int accessory_update_cancel_updating_nocancel = 2131820687;

    public static final int accessory_update_cancelling = 2131820688;

    public static final int accessory_update_check_to_update = 2131820689;

    public static final int accessory_update_download_android_update = 2131820690;

    public static final int accessory_update_download_fail_content = 2131820691;

    public static final int accessory_update_during_upgrade = 2131820692;

    public static final int accessory_update_during_upgrade_lens = 2131820693;

    public static final int accessory_update_ear_leaveing_box_new = 2131820694;

    public static final int accessory_update_ears_low_battary = 2131820695;

    public static final int accessory_update_failed_bluetooth_disconnect = 2131820696;

    public static final int accessory_update_failed_common = 2131820697;

    public static final int accessory_update_failed_firmware_package_error = 2131820698;

    public static final int accessory_update_lens_low_battary = 2131820699;

    public static final int accessory_update_ota_downing = 2131820700;

    public static final int accessory_update_ota_fw_downloading = 2131820701;

    public static final int accessory_update_ota_fw_transmitting = 2131820702;

    public static final int accessory_update_ota_fw_upgrading = 2131820703;

    public static final int accessory_update_ota_running = 2131820704;

    public static final int accessory_update_quit_lens_ota = 2131820705;

    public static final int accessory_update_quit_ota = 2131820706;

    public static final int accessory_update_state_success = 2131820707;

    public static final int accessory_update_success_tips = 2131820708;

    /**
     * The same prefix rule places "tips" at 2131820708 ahead of "tips1" at 2131820709, since the
     * shorter name ends before the digit is compared.
     */
    public static final int accessory_update_success_tips1 = 2131820709;

    public static final int accessory_update_surroundings_error = 2131820710;

    public static final int accessory_update_update_failed_new = 2131820711;

    public static final int accessory_walrus_audio_update_tips = 2131820712;

    public static final int accessory_walrus_settings_long_click_denoise_close = 2131820713;

    public static final int accessory_wear_detection = 2131820714;

    /**
     * "accessry" sorts after every "accessory_" name because 'r' (0x72) comes after 'o' (0x6F) at
     * the seventh character. That is why it takes 2131820715, right after accessory_wear_detection
     * at 2131820714, and not earlier.
     */
    public static final int accessry_system_notice_all_silience = 2131820715;

    /**
     * From here the prefixes change from "accessory" to "account", "activity" and "adaptive", yet
     * the numbering stays consecutive: 2131820716, 2131820717, 2131820718. The gaps appear only at
     * certain points, not at every change of prefix.
     */
    public static final int account_logout_notify = 2131820716;

    public static final int activity_time = 2131820717;

    public static final int adaptive_adjusting_volume = 2131820718;

    public static final int adaptive_ai_free_conversation = 2131820719;

    public static final int adaptive_ai_free_conversation_tip_v2 = 2131820720;

    public static final int adaptive_audio_title = 2131820721;

    public static final int adaptive_volume_tip_desc = 2131820722;

    public static final int add_age = 2131820723;

    public static final int add_and_apply_succeeded = 2131820724;

    public static final int add_button = 2131820725;

    public static final int add_custom_eq_button = 2131820726;

    public static final int add_custom_eq_subtitle = 2131820727;

    public static final int add_device_location_confirmtext = 2131820728;

    public static final int add_device_location_permission = 2131820729;

    public static final int add_device_scaning = 2131820730;

    public static final int add_device_scaning_stop = 2131820731;

    public static final int add_device_start_bt_warn = 2131820732;

    public static final int add_device_title = 2131820733;

    /**
     * The value 2131820735 follows add_device_title at 2131820733, which skips 2131820734. Sorting
     * alone does not explain the gaps, so code must not rebuild these numbers from the names.
     */
    public static final int add_featured_eq_button = 2131820735;

    public static final int add_to_desktop = 2131820736;

    public static final int added_custom_eq_subtitle = 2131820737;

    public static final int advanced_settings = 2131820738;

    /**
     * The value 2131820740 comes after advanced_settings at 2131820738, with 2131820739 skipped.
     * In a switch over these fields, each case label must still be a distinct constant; here no
     * two fields repeat a value.
     */
    public static final int age = 2131820740;

    public static final int ai_voice = 2131820741;

    public static final int allow = 2131820742;

    public static final int allow_play_notice = 2131820743;

    public static final int allow_to_access_app_list = 2131820744;

    public static final int allow_to_access_broadcasts = 2131820745;

    public static final int alone_noise_reduction = 2131820746;

    public static final int ambient_volume = 2131820747;

    public static final int analysis_and_improvement = 2131820748;

    public static final int analysis_and_improvement_details = 2131820749;

    public static final int analysis_improvement = 2131820750;

    public static final int analysis_tip_content = 2131820751;

    public static final int anc_about_first = 2131820752;

    public static final int anc_about_mcu_title = 2131820753;

    public static final int anc_about_second = 2131820754;

    public static final int anc_about_title = 2131820755;

    public static final int anc_content_title = 2131820756;

    public static final int anc_scene_title = 2131820757;

    public static final int anc_title = 2131820758;

    /**
     * Two numbers, 2131820759 and 2131820760, are skipped after anc_title at 2131820758. This
     * field then resumes at 2131820761.
     */
    public static final int app_service_mode = 2131820761;

    public static final int app_update_install = 2131820762;

    public static final int app_version_download_fail = 2131820763;

    /**
     * The value 2131820765 skips 2131820764, which follows app_version_download_fail at
     * 2131820763.
     */
    public static final int application_notice = 2131820765;

    public static final int attend_nps_activity = 2131820766;

    public static final int audio_app_logout_service_msg = 2131820767;

    public static final int audio_app_version = 2131820768;

    public static final int audio_app_welcome = 2131820769;

    public static final int audio_auto_switch = 2131820770;

    public static final int audio_auto_switch_desc = 2131820771;

    public static final int audio_charging = 2131820772;

    public static final int audio_cloud = 2131820773;

    public static final int audio_cloud_clear_data = 2131820774;

    public static final int audio_cloud_favorited = 2131820775;

    public static final int audio_cloud_not_favorited = 2131820776;

    public static final int audio_cloud_play_times = 2131820777;

    public static final int audio_cloud_playlist = 2131820778;

    public static final int audio_cloud_playlist_title = 2131820779;

    public static final int audio_cloud_search = 2131820780;

    public static final int audio_cloud_test_token = 2131820781;

    /**
     * audio_cloud_test_token holds 2131820781, and this field holds 2131820784. Two identifiers,
     * 2131820782 and 2131820783, have no field in this class.
     */
    public static final int audio_connection_center = 2131820784;

    public static final int audio_connection_center_title = 2131820785;

    public static final int audio_delete_device_offline_find = 2131820786;

    /**
     * The value 2131820788 skips 2131820787, which comes after audio_delete_device_offline_find at
     * 2131820786.
     */
    public static final int audio_device_kit = 2131820788;

    public static final int audio_heart_rate = 2131820789;

    public static final int audio_heart_rate_setting = 2131820790;

    public static final int audio_manager_version = 2131820791;

    public static final int audio_privacy_statement = 2131820792;

    /**
     * The digit '2' (0x32) sorts before '_' (0x5F). So audio_privacy_statement2 at 2131820793
     * lands between audio_privacy_statement at 2131820792 and audio_privacy_statement_tips at
     * 2131820794.
     */
    public static final int audio_privacy_statement2 = 2131820793;

    public static final int audio_privacy_statement_tips = 2131820794;

    public static final int audio_privacy_statement_tips_new = 2131820795;

    public static final int audio_privacy_statement_tips_oversea = 2131820796;

    public static final int audio_privacy_statement_title_oversea = 2131820797;

    public static final int audio_sdk_plug_in_version = 2131820798;

    public static final int audio_selected = 2131820799;

    public static final int audio_temperature = 2131820800;

    public static final int audio_update_tips = 2131820801;

    public static final int audio_user_below = 2131820802;

    public static final int audio_user_exp_contain1 = 2131820803;

    public static final int audio_user_statement = 2131820804;

    public static final int audio_user_statement_tips = 2131820805;

    public static final int audio_user_statement_tips_new = 2131820806;

    public static final int audio_user_statement_tips_oversea = 2131820807;

    public static final int audio_user_statement_title_oversea = 2131820808;

    public static final int audio_value_added_services = 2131820809;

    /**
     * The same digit-before-underscore ordering puts audio_value_added_services2 at 2131820810.
     * That is after the plain name at 2131820809 and before every audio_value_added_services_
     * suffix.
     */
    public static final int audio_value_added_services2 = 2131820810;

    public static final int audio_value_added_services_location = 2131820811;

    public static final int audio_value_added_services_microphone = 2131820812;

    public static final int audio_value_added_services_nearby = 2131820813;

    public static final int audio_value_added_services_networking = 2131820814;

    public static final int audio_value_added_services_phone = 2131820815;

    public static final int audio_value_added_services_storage = 2131820816;

    public static final int audio_value_added_services_sub_title = 2131820817;

    public static final int audio_value_added_services_tips = 2131820818;

    public static final int audio_value_added_services_tips_aam = 2131820819;

    public static final int audio_value_added_services_tips_aam2 = 2131820820;

    public static final int audio_value_added_services_tips_new = 2131820821;

    public static final int authorisation = 2131820822;

    public static final int auto_download = 2131820823;

    public static final int auto_shutdown = 2131820824;

    public static final int auto_shutdown_subtitle = 2131820825;

    public static final int auto_start_content = 2131820826;

    public static final int available_device_tile = 2131820827;

    public static final int awesome = 2131820828;

    public static final int background_action_content = 2131820829;

    /**
     * The base_ run starts at 2131820831, and base_ai_control skips 2131820830, which follows
     * background_action_content at 2131820829.
     */
    public static final int base_ai_control = 2131820831;

    public static final int base_ai_control_detail = 2131820832;

    public static final int base_aircraft = 2131820833;

    public static final int base_aircraft_detail = 2131820834;

    public static final int base_broadcast = 2131820835;

    public static final int base_cancel = 2131820836;

    public static final int base_car = 2131820837;

    public static final int base_car_detail = 2131820838;

    public static final int base_comfortable = 2131820839;

    public static final int base_comfortable_detail = 2131820840;

    public static final int base_delete = 2131820841;

    public static final int base_device_info = 2131820842;

    public static final int base_device_info_net_switch = 2131820843;

    public static final int base_device_info_net_text = 2131820844;

    public static final int base_device_soft_version = 2131820845;

    public static final int base_device_version = 2131820846;

    public static final int base_doubao = 2131820847;

    public static final int base_drop_detection_detail_new = 2131820848;

    public static final int base_drop_detection_title = 2131820849;

    /**
     * The value 2131820851 follows base_drop_detection_title at 2131820849, so 2131820850 has no
     * field here.
     */
    public static final int base_entire_equipment = 2131820851;

    public static final int base_factory_info = 2131820852;

    public static final int base_find_my_buds = 2131820853;

    public static final int base_firmwareVersion_info = 2131820854;

    public static final int base_flight = 2131820855;

    public static final int base_general = 2131820856;

    public static final int base_gesture_setting = 2131820857;

    public static final int base_head_control = 2131820858;

    public static final int base_headset_switch_mode = 2131820859;

    public static final int base_headset_switch_mode_long_click = 2131820860;

    public static final int base_high_speed_rail = 2131820861;

    public static final int base_high_speed_rail_detail = 2131820862;

    public static final int base_immersion = 2131820863;

    public static final int base_immersion_detail = 2131820864;

    public static final int base_indoor_running = 2131820865;

    public static final int base_indoor_running_detail = 2131820866;

    public static final int base_left_headset = 2131820867;

    public static final int base_mac_info = 2131820868;

    public static final int base_metro = 2131820869;

    public static final int base_metro_detail = 2131820870;

    public static final int base_more_settings = 2131820871;

    /**
     * base_more_settings holds 2131820871 and this field holds 2131820873, so 2131820872 is
     * skipped.
     */
    public static final int base_net_switch_tip = 2131820873;

    public static final int base_net_switch_tip_detail = 2131820874;

    public static final int base_noise_balance_detail = 2131820875;

    public static final int base_noise_balance_title = 2131820876;

    public static final int base_noise_canceling = 2131820877;

    public static final int base_noise_canceling_detail = 2131820878;

    public static final int base_noise_comfortable_detail = 2131820879;

    public static final int base_noise_comfortable_title = 2131820880;

    public static final int base_noise_control = 2131820881;

    public static final int base_noise_control_advanced_settings = 2131820882;

    public static final int base_noise_control_awareness_mode = 2131820883;

    public static final int base_noise_control_btn_anc_detail = 2131820884;

    public static final int base_noise_control_btn_through_detail = 2131820885;

    public static final int base_noise_control_less_noise = 2131820886;

    public static final int base_noise_control_lots_noise = 2131820887;

    public static final int base_noise_control_more = 2131820888;

    public static final int base_noise_control_permeable = 2131820889;

    public static final int base_noise_control_permeable_tip = 2131820890;

    public static final int base_noise_control_smart_awareness = 2131820891;

    public static final int base_noise_control_smart_awareness_tip = 2131820892;

    public static final int base_noise_control_voice_awareness = 2131820893;

    public static final int base_noise_control_voice_enhancement = 2131820894;

    public static final int base_noise_control_voice_enhancement_tip = 2131820895;

    public static final int base_noise_depth_detail = 2131820896;

    public static final int base_noise_depth_title = 2131820897;

    public static final int base_noise_dialog_title = 2131820898;

    /**
     * The name uses "samrt" as written. Because 'a' sorts before 'm', the base_noise_samrt_ fields
     * at 2131820899 to 2131820902 come before the base_noise_smart_ fields that start at
     * 2131820903.
     */
    public static final int base_noise_samrt_detail = 2131820899;

    public static final int base_noise_samrt_detail_extend = 2131820900;

    public static final int base_noise_samrt_detail_extend_title = 2131820901;

    public static final int base_noise_samrt_title = 2131820902;

    public static final int base_noise_smart_balance = 2131820903;

    public static final int base_noise_smart_comfortable = 2131820904;

    public static final int base_noise_smart_depth = 2131820905;

    public static final int base_noise_smart_placeholder = 2131820906;

    public static final int base_none = 2131820907;

    public static final int base_none_detail = 2131820908;

    public static final int base_normal = 2131820909;

    public static final int base_normal_detail = 2131820910;

    /**
     * The value 2131820912 follows base_normal_detail at 2131820910, which skips 2131820911.
     */
    public static final int base_ota = 2131820912;

    public static final int base_outdoor_running = 2131820913;

    public static final int base_outdoor_running_detail = 2131820914;

    public static final int base_pass_through = 2131820915;

    public static final int base_pass_through_detail = 2131820916;

    /**
     * The value 2131820918 comes after base_pass_through_detail at 2131820916, so 2131820917 is
     * unused here.
     */
    public static final int base_phone_call = 2131820918;

    public static final int base_prebroadcast = 2131820919;

    public static final int base_prompt = 2131820920;

    public static final int base_right_headset = 2131820921;

    /**
     * Two numbers are skipped here: base_right_headset holds 2131820921 and this field jumps to
     * 2131820924.
     */
    public static final int base_smart_broadcast = 2131820924;

    public static final int base_smart_broadcast_detail = 2131820925;

    public static final int base_sn_info = 2131820926;

    public static final int base_third_parties_drop_detection_detail_new = 2131820927;

    public static final int base_title_interaction = 2131820928;

    public static final int base_title_voice = 2131820929;

    public static final int base_title_wearing = 2131820930;

    public static final int base_touch_setting = 2131820931;

    public static final int base_touch_setting_left_slide_title = 2131820932;

    public static final int base_touch_setting_right_slide_title = 2131820933;

    public static final int base_touch_setting_slide_title = 2131820934;

    public static final int base_touch_settings_slide_up_down = 2131820935;

    public static final int base_touch_settings_slide_up_down_description = 2131820936;

    public static final int base_touch_settings_tap = 2131820937;

    public static final int base_touch_settings_three_click_title = 2131820938;

    public static final int base_tutorials_exit = 2131820939;

    /**
     * Every value in the class lies between 2131820547 and 2131820944. All of them stay below
     * Integer.MAX_VALUE (2147483647), so they are positive, and comparing them as signed ints
     * follows their numeric order.
     */
    public static final int base_version = 2131820940;

    public static final int base_voice = 2131820941;

    public static final int base_wakeup_word_xiaoyi = 2131820942;

    public static final int base_walking = 2131820943;

    public static final int base_walking_detail = 2131820944;

    /**
     * Its uppercase 'F' sorts before both the 'I' of the first field and every lowercase name.
     * That gives it 2131820547, the lowest value in the class, even though it is declared last.
     * The order of declarations here does not follow the order of the values.
     */
    public static final int Fuji_touch_settings_title_multiple_click = 2131820547;
}
