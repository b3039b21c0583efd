/*
 * Holds 400 named int constants, one for each text entry, which other code passes around in place
 * of the text itself. Nothing here loads, formats or stores any text. The class has no methods and
 * no instance state, so callers read the constants straight through the class name. Every field is
 * public, static, final and set from an int literal, so each one is a compile-time constant that
 * javac copies into any class that reads it. Reading down the listing, the names follow
 * character-code order and the values rise with them, but some numbers are skipped, so the values
 * are not consecutive.
 */
package com.huawei.audiodevicekit.ota;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would hold nothing because every member is static.
 */
public final class R$string {
    /**
     * This is the smallest value in the class, 2131822462, and the last field holds the largest,
     * 2131822897. That span covers 436 numbers, of which 400 are named and 36 are unused, so
     * counting fields does not give the width of the range. Since the value is inlined into
     * callers at compile time, changing it here only reaches classes that are compiled again.
     */
    public final static int nearby_subtitle_text_diminishing_volume_new = 2131822462;

    public final static int nearby_subtitle_text_earphones_not_paired = 2131822463;

    public final static int nearby_subtitle_text_enlarging_volume_new = 2131822464;

    /**
     * The next field holds 2131822467, not 2131822466. Adding one to a constant therefore does not
     * give the constant declared below it, and 2131822466 matches no name in this class.
     */
    public final static int nearby_subtitle_text_media_or_call_control_headsets = 2131822465;

    public final static int nearby_subtitle_text_media_or_call_control_headsets_any_area_new = 2131822467;

    /**
     * Two numbers, 2131822468 and 2131822469, fall between the previous field and this one. Code
     * that walks from one key to the next by incrementing would land on values that no name here
     * carries.
     */
    public final static int nearby_subtitle_text_media_or_call_control_neckband = 2131822470;

    public final static int nearby_subtitle_text_noise_control_headsets = 2131822471;

    public final static int nearby_subtitle_text_noise_control_neckband = 2131822472;

    public final static int nearby_subtitle_text_switch_control = 2131822473;

    /**
     * After 2131822473 comes 2131822475, so 2131822474 is unused. Any lookup table sized or
     * indexed by distance from the first value must allow for holes like this one.
     */
    public final static int nearby_subtitle_text_toggle_songs_new = 2131822475;

    public final static int nearby_subtitle_text_volume_adjusts_new = 2131822476;

    public final static int nearby_subtitle_text_volume_control_headset = 2131822477;

    public final static int nearby_subtitle_text_volume_control_neckband = 2131822478;

    /**
     * A range test written as "value between the previous field and this one" would also accept
     * 2131822479 and 2131822480. Neither number belongs to a field here, so membership has to be
     * checked against the names themselves, not against bounds.
     */
    public final static int nearby_subtitle_text_wearing_guidance_adjustment_new = 2131822481;

    public final static int nearby_subtitle_text_wearing_guidance_new = 2131822482;

    /**
     * 2131822483 is skipped just before this value, and four more numbers follow it, 2131822485
     * through 2131822488, before the next field. Those four make the widest hole among the first
     * twenty names.
     */
    public final static int nearby_subtitle_text_wearing_guidance_preparation_new = 2131822484;

    public final static int nearby_title_text_media_or_call_control = 2131822489;

    public final static int nearby_title_text_noise_control = 2131822490;

    public final static int nearby_title_text_switch_control = 2131822491;

    /**
     * One number is skipped on each side of this field. 2131822492 lies before it and 2131822494
     * after it, so even a short stretch of names cannot be assumed to hold adjacent values.
     */
    public final static int nearby_title_text_volume_control = 2131822493;

    /**
     * From this field down to no_search_results the values run without a break, 2131822495 through
     * 2131822549, which is 55 names for 55 numbers. That only describes the values as they now
     * stand and gives no rule to compute with.
     */
    public final static int nemo_exactly = 2131822495;

    /**
     * Reading any of these fields does not cause this class to be initialised, because Java treats
     * a reference to a constant variable as the literal value itself. No static code here could
     * run first in any case, since the class has none.
     */
    public final static int nemo_incall_click_title = 2131822496;

    public final static int nemo_long_hold_again_step = 2131822497;

    public final static int nemo_long_hold_step = 2131822498;

    public final static int nemo_long_hold_tips = 2131822499;

    public final static int nemo_non_talking_double_click_title = 2131822500;

    public final static int nemo_perfect = 2131822501;

    public final static int nemo_press_onces_again_tips = 2131822502;

    public final static int nemo_press_onces_tips = 2131822503;

    public final static int nemo_press_thrice_again_tips = 2131822504;

    public final static int nemo_press_thrice_step = 2131822505;

    public final static int nemo_press_twice_step = 2131822506;

    public final static int nemo_press_twice_tips = 2131822507;

    public final static int nemo_smart_hd_codec_title = 2131822508;

    public final static int nemo_smart_hd_description = 2131822509;

    public final static int nemo_take_out_headset_text = 2131822510;

    public final static int nemo_touch_settings_heart_temp = 2131822511;

    public final static int nemo_touch_settings_title_light_hold = 2131822512;

    /**
     * Java names are case-sensitive, so this capital L has to be spelled exactly; a lower-case
     * spelling would not compile. Uppercase letters have lower character codes than lowercase ones
     * ('L' is 76, 's' is 115), so this name sorts ahead of network_setting, and its value
     * 2131822513 is the lower one.
     */
    public final static int network_Losing = 2131822513;

    /**
     * This value and network_settings below differ only by a trailing letter but hold different
     * values, 2131822514 and 2131822515. A one-letter slip at a call site selects a different
     * entry, and the compiler raises no error.
     */
    public final static int network_setting = 2131822514;

    public final static int network_settings = 2131822515;

    public final static int network_tips = 2131822516;

    public final static int network_touch_to_retry = 2131822517;

    public final static int network_unavailable = 2131822518;

    public final static int network_unstable = 2131822519;

    /**
     * This name follows network_unstable because '_' (95) has a lower character code than 'k'
     * (107), which keeps the rising order of values, 2131822519 then 2131822520, in step with the
     * names.
     */
    public final static int networkkit_httpdns_domain = 2131822520;

    public final static int never_shutdown = 2131822521;

    public final static int next = 2131822522;

    public final static int nile_audio_ota_adjusted = 2131822523;

    public final static int nile_audio_ota_bk_auto_update_desc = 2131822524;

    public final static int nile_go_setting = 2131822525;

    public final static int nile_left_ear_long_click_tip = 2131822526;

    public final static int nile_setting_dialog_content = 2131822527;

    public final static int nile_setting_dialog_title = 2131822528;

    public final static int nile_setting_dialog_title_new = 2131822529;

    public final static int nile_setting_long_click = 2131822530;

    public final static int nile_setting_long_click_left_ear = 2131822531;

    public final static int nile_setting_long_click_right_ear = 2131822532;

    public final static int nile_setting_powder_double_click = 2131822533;

    public final static int nile_setting_power_double_click_change_device = 2131822534;

    public final static int nile_update_all_low_battary = 2131822535;

    public final static int nile_update_download_fail = 2131822536;

    public final static int nile_update_failed_bluetooth_disconnect = 2131822537;

    public final static int nile_update_install = 2131822538;

    public final static int nile_update_not_support = 2131822539;

    public final static int nile_update_update_failed_package = 2131822540;

    public final static int nile_wifi_auto_sub = 2131822541;

    public final static int nile_wifi_auto_sub_oversea = 2131822542;

    public final static int no_changelog = 2131822543;

    /**
     * This field and the one below hold 2131822544 and 2131822545. No two fields in the class
     * share a value, so any set of them can serve as case labels in one switch statement without a
     * duplicate-label compile error.
     */
    public final static int no_connect_device = 2131822544;

    public final static int no_connect_device_new = 2131822545;

    public final static int no_login_logout_service_msg = 2131822546;

    public final static int no_network = 2131822547;

    public final static int no_power_consumption_details_tip = 2131822548;

    public final static int no_search_results = 2131822549;

    /**
     * 2131822550 is skipped before this field, which ends the unbroken run that started at
     * 2131822495.
     */
    public final static int noise_control_setting = 2131822551;

    public final static int noise_reduction = 2131822552;

    public final static int normal = 2131822553;

    public final static int not_first_paired = 2131822554;

    public final static int not_first_paired_tips = 2131822555;

    public final static int not_found_device_help = 2131822556;

    public final static int not_found_devices_to_connect_tips = 2131822557;

    /**
     * 2131822558 is skipped just before this field. From here to open_source_license the values
     * again run without a gap, from 2131822559 to 2131822679.
     */
    public final static int not_sliding_forward = 2131822559;

    public final static int notconnected = 2131822560;

    public final static int notice_all = 2131822561;

    public final static int notice_collect_info_oversea = 2131822562;

    public final static int notice_collected_title = 2131822563;

    public final static int notice_confirm = 2131822564;

    /**
     * The trailing digit makes this a separate key, 2131822565, from notice_confirm at 2131822564.
     * The two are distinct entries, not one entry read two ways.
     */
    public final static int notice_confirm2 = 2131822565;

    public final static int notice_disagree = 2131822566;

    public final static int notice_feature = 2131822567;

    public final static int notice_flight = 2131822568;

    public final static int notice_info = 2131822569;

    public final static int notice_info_cervical_health = 2131822570;

    public final static int notice_info_new = 2131822571;

    public final static int notice_main = 2131822572;

    public final static int notice_main_describe = 2131822573;

    public final static int notice_not_play = 2131822574;

    public final static int notice_phone_call = 2131822575;

    public final static int notice_play = 2131822576;

    public final static int notice_privacy_content = 2131822577;

    public final static int notice_privacy_title = 2131822578;

    public final static int notice_request_permission = 2131822579;

    public final static int notice_request_permission_new = 2131822580;

    public final static int notice_request_permission_oversea = 2131822581;

    public final static int notice_requires_title = 2131822582;

    public final static int notice_user_content = 2131822583;

    public final static int notice_user_title = 2131822584;

    public final static int notice_weather = 2131822585;

    public final static int notification_content = 2131822586;

    public final static int nps_answer_required = 2131822587;

    public final static int nps_card_content = 2131822588;

    public final static int nps_card_join_later = 2131822589;

    public final static int nps_essay_ans_hint = 2131822590;

    public final static int nps_improve_product_experience_notice = 2131822591;

    public final static int nps_network_disconnection = 2131822592;

    public final static int nps_next_question = 2131822593;

    public final static int nps_over_sea_attend_nps_activity = 2131822594;

    public final static int nps_over_sea_entry_permission_description = 2131822595;

    public final static int nps_over_sea_in_order = 2131822596;

    public final static int nps_over_sea_nps_page_lable = 2131822597;

    public final static int nps_over_sea_nps_privacy_end = 2131822598;

    public final static int nps_over_sea_nps_welcome_accept = 2131822599;

    public final static int nps_over_sea_retail_user = 2131822600;

    public final static int nps_over_sea_the_input_content = 2131822601;

    public final static int nps_over_sea_the_questioinnaire = 2131822602;

    public final static int nps_over_sea_this_questionnaire = 2131822603;

    public final static int nps_over_sea_try_again = 2131822604;

    public final static int nps_over_sea_you_have = 2131822605;

    public final static int nps_privacy_end = 2131822606;

    public final static int nps_privacy_question = 2131822607;

    public final static int nps_privacy_statement = 2131822608;

    public final static int nps_question = 2131822609;

    public final static int nps_questionnaire = 2131822610;

    public final static int nps_submit = 2131822611;

    public final static int nps_title = 2131822612;

    public final static int nps_user_experience_questionnaire = 2131822613;

    public final static int number_of_uses = 2131822614;

    public final static int off_and_pass_through = 2131822615;

    public final static int offical_preset_eq = 2131822616;

    public final static int offline_about_this = 2131822617;

    public final static int offline_activity_privacy_details = 2131822618;

    public final static int offline_box_fid = 2131822619;

    public final static int offline_disconnect_multi_device = 2131822620;

    public final static int offline_error_account = 2131822621;

    public final static int offline_error_location_content = 2131822622;

    public final static int offline_find_box_unactivate_warning = 2131822623;

    public final static int offline_find_device_disable_offline = 2131822624;

    public final static int offline_find_device_disabled_offline_describe = 2131822625;

    public final static int offline_find_device_enable_offline = 2131822626;

    public final static int offline_find_device_enable_offline_describe = 2131822627;

    public final static int offline_find_device_enable_warning = 2131822628;

    public final static int offline_find_device_enabled_offline = 2131822629;

    public final static int offline_find_device_enabled_offline_describe = 2131822630;

    public final static int offline_find_device_enabled_offline_title = 2131822631;

    public final static int offline_find_device_headset_unmatch_warning = 2131822632;

    public final static int offline_find_device_toenable_offline_title = 2131822633;

    public final static int offline_find_device_unowner_box_warning = 2131822634;

    public final static int offline_find_device_unowner_headset_warning = 2131822635;

    public final static int offline_find_headset_unactivate_warning = 2131822636;

    public final static int offline_finding_content = 2131822637;

    public final static int offline_finding_reminder = 2131822638;

    public final static int offline_first_connect_content = 2131822639;

    public final static int offline_first_connect_title = 2131822640;

    public final static int offline_headset_not_ready = 2131822641;

    public final static int offline_hms_not_support = 2131822642;

    public final static int offline_learn_more = 2131822643;

    public final static int offline_left_fid = 2131822644;

    public final static int offline_markstatus_box_notification_content = 2131822645;

    public final static int offline_markstatus_headset_notification_content = 2131822646;

    public final static int offline_markstatus_notification_content = 2131822647;

    public final static int offline_privacy_link = 2131822648;

    public final static int offline_privacy_statement_contact = 2131822649;

    public final static int offline_privacy_statement_content_address = 2131822650;

    public final static int offline_privacy_statement_content_info = 2131822651;

    public final static int offline_privacy_statement_content_info_cancle = 2131822652;

    public final static int offline_privacy_statement_content_manager = 2131822653;

    public final static int offline_privacy_statement_head = 2131822654;

    public final static int offline_privacy_statement_stop_service = 2131822655;

    public final static int offline_privacy_statement_title_2 = 2131822656;

    public final static int offline_privacy_statement_title_3 = 2131822657;

    public final static int offline_privacy_statement_title_3_1 = 2131822658;

    public final static int offline_privacy_statement_title_4 = 2131822659;

    public final static int offline_privacy_stop_service = 2131822660;

    public final static int offline_put_in_the_box = 2131822661;

    public final static int offline_reconnect_title = 2131822662;

    public final static int offline_right_fid = 2131822663;

    public final static int offline_set_enable = 2131822664;

    public final static int offline_set_enable_tips = 2131822665;

    public final static int offline_unmarkstatus_box_notification_content = 2131822666;

    public final static int offline_unmarkstatus_headset_notification_content = 2131822667;

    public final static int offline_unmarkstatus_notification_content = 2131822668;

    public final static int one_day = 2131822669;

    public final static int one_ear_wear_detected = 2131822670;

    public final static int one_hours = 2131822671;

    public final static int ongoing = 2131822672;

    public final static int only_gesture_wakeup_supported = 2131822673;

    public final static int open_bluetooth_state = 2131822674;

    public final static int open_bluetooth_warn = 2131822675;

    public final static int open_bluetooth_warn_for_remove = 2131822676;

    public final static int open_personal_information_collection = 2131822677;

    public final static int open_personal_information_collection2 = 2131822678;

    public final static int open_source_license = 2131822679;

    /**
     * 2131822680 is skipped just before this field, and after it 2131822683 is skipped too. That
     * puts two holes within three names.
     */
    public final static int open_third_parties_info = 2131822681;

    public final static int opennow = 2131822682;

    public final static int oppo_allow_notification = 2131822684;

    public final static int oppo_auto_start = 2131822685;

    public final static int oppo_background_action = 2131822686;

    public final static int oppo_lock_bacground = 2131822687;

    public final static int oppo_show_dialog = 2131822688;

    public final static int oppo_tip_dialog = 2131822689;

    /**
     * 2131822690 is skipped just before this value, 2131822691. The preceding field holds
     * 2131822689.
     */
    public final static int orange_any_earphone = 2131822691;

    public final static int orange_double_click_any_earphone = 2131822692;

    public final static int orange_hold_left_ear_noise_control_sub_title = 2131822693;

    public final static int orange_hold_right_ear_noise_control_sub_title = 2131822694;

    public final static int orange_long_click_any_earphone = 2131822695;

    public final static int orange_long_press_exchange_again_title = 2131822696;

    public final static int orange_slide_down = 2131822697;

    public final static int orange_slide_u_d = 2131822698;

    public final static int orange_slide_up = 2131822699;

    public final static int orca_long_press_exchange_again_title = 2131822700;

    public final static int orca_long_press_to_switch = 2131822701;

    /**
     * Two numbers, 2131822702 and 2131822703, are skipped before this field. The fields from here
     * to oversea_account_notify then hold 2131822704 through 2131822757 with no further gap.
     */
    public final static int order_by_letter = 2131822704;

    /**
     * The 39 names that start here and end at ota_write_data_failed hold 2131822705 through
     * 2131822743 in order. A table indexed by offset from this first value would hold only while
     * no name is added to or removed from the run.
     */
    public final static int ota_bluetooth_download_failure = 2131822705;

    public final static int ota_bluetooth_update_failed = 2131822706;

    public final static int ota_box_cover_closed = 2131822707;

    public final static int ota_box_cover_opened = 2131822708;

    public final static int ota_box_low_battery = 2131822709;

    public final static int ota_bt_not_connect_on_download = 2131822710;

    public final static int ota_data_verification_failed = 2131822711;

    public final static int ota_device_low_battery = 2131822712;

    public final static int ota_device_low_battery2 = 2131822713;

    public final static int ota_device_updating = 2131822714;

    public final static int ota_download_failed = 2131822715;

    public final static int ota_empty_parms = 2131822716;

    public final static int ota_fail_to_allocate_memory = 2131822717;

    public final static int ota_failed_to_verify_image_transfer = 2131822718;

    public final static int ota_file_not_exist = 2131822719;

    public final static int ota_firmware_download_timeout = 2131822720;

    public final static int ota_firmware_exception = 2131822721;

    public final static int ota_firmware_package_error = 2131822722;

    public final static int ota_firmware_package_verification_failed = 2131822723;

    public final static int ota_firmware_version_error = 2131822724;

    public final static int ota_flash_erasing_failure = 2131822725;

    public final static int ota_header_verification_failed = 2131822726;

    public final static int ota_headset_not_in_box = 2131822727;

    public final static int ota_headsets_not_in_box = 2131822728;

    public final static int ota_high_packet_loss_rate = 2131822729;

    public final static int ota_invalid_data = 2131822730;

    public final static int ota_master_slave_headsets_not_connected = 2131822731;

    public final static int ota_reporting_valid_packets_time_out = 2131822732;

    public final static int ota_same_firmware_version = 2131822733;

    public final static int ota_success = 2131822734;

    public final static int ota_transfer_file_failed = 2131822735;

    public final static int ota_transportation_verification_failed = 2131822736;

    public final static int ota_two_side_not_connect = 2131822737;

    public final static int ota_unzip_failed = 2131822738;

    public final static int ota_upgrade_eyeglasses = 2131822739;

    public final static int ota_upgrade_not_allowed = 2131822740;

    public final static int ota_upgrade_package_size_exception = 2131822741;

    public final static int ota_upgrade_speaker = 2131822742;

    public final static int ota_write_data_failed = 2131822743;

    public final static int otter_honor_headset_user_agreement = 2131822744;

    public final static int otter_honor_privacy_statement = 2131822745;

    public final static int otter_honor_privacy_statement_agree = 2131822746;

    public final static int otter_honor_privacy_statement_content = 2131822747;

    public final static int otter_honor_privacy_statement_content_overseas = 2131822748;

    public final static int otter_honor_silent_upgrade = 2131822749;

    public final static int otter_touch_settings_double_click_double_title = 2131822750;

    public final static int otter_touch_settings_double_click_left_title = 2131822751;

    public final static int otter_touch_settings_double_click_right_title = 2131822752;

    public final static int otter_touch_settings_left_ear_and_right_ear = 2131822753;

    public final static int otter_touch_settings_left_ear_and_right_ear_new = 2131822754;

    public final static int otter_touch_settings_next = 2131822755;

    public final static int otter_touch_settings_previous = 2131822756;

    public final static int oversea_account_notify = 2131822757;

    /**
     * 2131822758 is skipped before this field, so it sits one number past the preceding field's
     * 2131822757 plus one.
     */
    public final static int pair_device_firmware_low = 2131822759;

    public final static int pass_through_external_voice = 2131822760;

    /**
     * Five numbers, 2131822761 through 2131822765, are skipped before this value, 2131822766. That
     * ties for the widest hole in the class.
     */
    public final static int percent = 2131822766;

    /**
     * The six numbered fields that start here hold 2131822767 through 2131822772, so permission1 +
     * 2 happens to equal permission3, at 2131822769. Callers that compute with such sums keep the
     * old result baked in when these values change, because the constants are inlined; naming each
     * field directly avoids that.
     */
    public final static int permission1 = 2131822767;

    public final static int permission2 = 2131822768;

    public final static int permission3 = 2131822769;

    public final static int permission4 = 2131822770;

    public final static int permission5 = 2131822771;

    public final static int permission6 = 2131822772;

    public final static int permission_bluetooth_description_with_name = 2131822773;

    public final static int permission_description_total = 2131822774;

    public final static int permission_device_information_content = 2131822775;

    public final static int permission_device_information_title = 2131822776;

    public final static int permission_internet_content = 2131822777;

    public final static int permission_internet_title = 2131822778;

    public final static int permission_location_content = 2131822779;

    public final static int permission_location_title = 2131822780;

    /**
     * 2131822781 is skipped before this field. The preceding field holds 2131822780.
     */
    public final static int personal_data = 2131822782;

    public final static int personal_info_quotation = 2131822783;

    public final static int personal_info_table_field = 2131822784;

    public final static int personal_info_table_method = 2131822785;

    public final static int personal_info_table_purpose = 2131822786;

    public final static int personal_info_table_scenario = 2131822787;

    public final static int personal_info_table_type = 2131822788;

    public final static int personal_one_month = 2131822789;

    public final static int personal_one_year = 2131822790;

    public final static int personal_seven_day = 2131822791;

    public final static int personal_three_month = 2131822792;

    /**
     * Two numbers, 2131822793 and 2131822794, are skipped before this value, 2131822795.
     */
    public final static int piano_h_quiet_environment_for_set_up_later = 2131822795;

    public final static int piano_h_quiet_environment_for_testing_result = 2131822796;

    public final static int piano_h_quiet_environment_for_testing_result_tip = 2131822797;

    public final static int piano_h_quiet_environment_for_testing_tip = 2131822798;

    public final static int pinch_chat = 2131822799;

    public final static int pinch_chat_aam_need_update_dialog_message = 2131822800;

    public final static int pinch_chat_aam_not_support = 2131822801;

    public final static int pinch_chat_app_need_update_dialog_pos_btn = 2131822802;

    public final static int pinch_chat_app_need_update_dialog_title = 2131822803;

    public final static int pinch_chat_func_des_title = 2131822804;

    public final static int pinch_chat_goto_select = 2131822805;

    public final static int pinch_chat_guide_title = 2131822806;

    public final static int pinch_chat_meetime_need_update_dialog_message = 2131822807;

    public final static int pinch_chat_meetime_not_support = 2131822808;

    public final static int pinch_chat_nice = 2131822809;

    public final static int pinch_chat_open_functions = 2131822810;

    public final static int pinch_chat_operation = 2131822811;

    public final static int pinch_chat_other_equipment = 2131822812;

    public final static int pinch_chat_pinch_func_change_warning_dialog_message = 2131822813;

    public final static int pinch_chat_pinch_func_change_warning_dialog_sure = 2131822814;

    public final static int pinch_chat_pinch_func_change_warning_dialog_title = 2131822815;

    public final static int pinch_chat_prompt = 2131822816;

    public final static int pinch_chat_protect_detail = 2131822817;

    public final static int pinch_chat_protect_title = 2131822818;

    public final static int pinch_chat_select_contact_title = 2131822819;

    public final static int pinch_chat_send_massage = 2131822820;

    public final static int pinch_chat_skills = 2131822821;

    public final static int pinch_chat_switch_change_warning_dialog_message = 2131822822;

    public final static int pinch_chat_trial = 2131822823;

    public final static int pinch_failed = 2131822824;

    public final static int pinch_gesture = 2131822825;

    public final static int pinch_guide_text = 2131822826;

    public final static int pinch_left = 2131822827;

    /**
     * Five numbers, 2131822828 through 2131822832, are skipped before this value, 2131822833,
     * matching the other widest hole. The next field then skips 2131822834 as well.
     */
    public final static int please_bind_huawei_health = 2131822833;

    public final static int please_wear_glasses = 2131822835;

    public final static int popular_activities = 2131822836;

    public final static int press_and_speak = 2131822837;

    public final static int press_to_speak_release_to_stop = 2131822838;

    public final static int primary_device_set_tips = 2131822839;

    public final static int primary_device_set_tips2 = 2131822840;

    public final static int privacy_dialog_detail_content = 2131822841;

    public final static int privacy_huawei_children = 2131822842;

    public final static int privacy_offline_content = 2131822843;

    public final static int privacy_offline_tip = 2131822844;

    public final static int privacy_offline_title = 2131822845;

    /**
     * 2131822846 is skipped before this field. The 51 names from here to the end hold 2131822847
     * through 2131822897 with no gap.
     */
    public final static int privacy_statement = 2131822847;

    public final static int privacy_statement_add_service_tips = 2131822848;

    public final static int privacy_statement_cervical_health_content_1_0 = 2131822849;

    public final static int privacy_statement_cervical_health_content_1_1_0 = 2131822850;

    public final static int privacy_statement_cervical_health_content_1_1_0_1 = 2131822851;

    public final static int privacy_statement_cervical_health_content_2_0 = 2131822852;

    public final static int privacy_statement_cervical_health_content_2_1 = 2131822853;

    public final static int privacy_statement_cervical_health_content_3_0 = 2131822854;

    public final static int privacy_statement_cervical_health_content_3_1_0 = 2131822855;

    public final static int privacy_statement_cervical_health_content_3_1_0_1 = 2131822856;

    public final static int privacy_statement_cervical_health_content_3_2_0 = 2131822857;

    public final static int privacy_statement_cervical_health_content_4_0 = 2131822858;

    public final static int privacy_statement_cervical_health_content_4_0_1 = 2131822859;

    public final static int privacy_statement_cervical_health_content_5_0 = 2131822860;

    public final static int privacy_statement_cervical_health_content_5_1 = 2131822861;

    public final static int privacy_statement_cervical_health_head = 2131822862;

    public final static int privacy_statement_cervical_health_head_1 = 2131822863;

    public final static int privacy_statement_cervical_health_head_2 = 2131822864;

    public final static int privacy_statement_cervical_health_summary = 2131822865;

    public final static int privacy_statement_cervical_health_title_1 = 2131822866;

    public final static int privacy_statement_cervical_health_title_1_1 = 2131822867;

    public final static int privacy_statement_cervical_health_title_2 = 2131822868;

    public final static int privacy_statement_cervical_health_title_3 = 2131822869;

    public final static int privacy_statement_cervical_health_title_3_1 = 2131822870;

    public final static int privacy_statement_cervical_health_title_3_2 = 2131822871;

    public final static int privacy_statement_cervical_health_title_4 = 2131822872;

    public final static int privacy_statement_cervical_health_title_5 = 2131822873;

    public final static int privacy_statement_content_detail = 2131822874;

    public final static int privacy_statement_content_end = 2131822875;

    public final static int privacy_statement_details_aam = 2131822876;

    public final static int privacy_statement_optimization_details_aam_with_sign = 2131822877;

    public final static int privacy_statement_optimization_service = 2131822878;

    public final static int privacy_statement_this_link = 2131822879;

    public final static int privacy_statement_title = 2131822880;

    public final static int privacy_statement_title_new = 2131822881;

    public final static int privacy_statement_update_conetent = 2131822882;

    public final static int privacy_statement_update_content = 2131822883;

    public final static int privacy_statement_update_content_new = 2131822884;

    public final static int privacy_statement_update_time = 2131822885;

    public final static int privacy_statement_update_title = 2131822886;

    public final static int privacy_welcome = 2131822887;

    public final static int privilege_content = 2131822888;

    public final static int privilege_description = 2131822889;

    public final static int privilege_out_warranty = 2131822890;

    public final static int privilege_receive = 2131822891;

    public final static int privilege_repair = 2131822892;

    public final static int privilege_repair_long_effective = 2131822893;

    public final static int privilege_repair_status = 2131822894;

    public final static int privilege_three_guarantees = 2131822895;

    public final static int privilege_three_guarantees_scope = 2131822896;

    /**
     * This is the largest value in the class, 2131822897. It sits 15660750 below Integer.MAX_VALUE
     * (2147483647), so every literal in the class fits an int without a long suffix; an int
     * literal above that limit would not compile.
     */
    public final static int privilege_title = 2131822897;
}
