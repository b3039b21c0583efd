/*
 * Gives each named string a fixed int identifier through public static final int fields of one
 * final class, so callers can pass a name such as next or no_network instead of a bare number. The
 * class holds no state and no methods: a caller reads a field and hands the int on to whatever
 * resolves it. Each field written with a literal is a constant variable, so javac copies its value
 * into every class that reads it, and reading such a field does not even initialize this class.
 * The text order of the fields is not their value order, so a field's neighbours on the page are
 * not its neighbours by value.
 */
package com.huawei.audiodevicekit.laboratory;

// Generated string resource identifiers.
public final class R$string {
    /**
     * Listed first but not the lowest value here: the mermaid_ group just below starts at
     * 2131822316, 37 lower. The more_ run climbs one by one from 2131822353 to more_tip at
     * 2131822359. Because the value is inlined into callers at compile time, changing it here
     * reaches a calling class only once that class is recompiled.
     */
    public static final int more = 2131822353;
    public static final int more_devices_supporting = 2131822354;
    /**
     * The two increase_volume names take 2131822355 and 2131822356, and the two perception_volume
     * names take 2131822357 and 2131822358. In each pair the _instruction_new name comes first by
     * value because "instruction" sorts before "new" at its first letter.
     */
    public static final int more_settings_environment_increase_volume_instruction_new = 2131822355;
    public static final int more_settings_environment_increase_volume_new = 2131822356;
    public static final int more_settings_environment_perception_volume_instruction_new = 2131822357;
    public static final int more_settings_environment_perception_volume_new = 2131822358;
    /**
     * Closes the more_ run at 2131822359. The next value held by any field of this class is
     * msg_go_to_open_bluetooth at 2131822366, so an int from 2131822360 to 2131822365 matches none
     * of these names.
     */
    public static final int more_tip = 2131822359;
    /**
     * Holds the lowest value written in this class. Sorted by value, the run goes mermaid_,
     * message_, mic_, microphone_, mobile_, modify_, moose_ and only then the more_ fields placed
     * above, which matches the letter order of those prefixes.
     */
    public static final int mermaid_start_practicing_both_earbuds = 2131822316;
    public static final int mermaid_three_out_of_three = 2131822317;
    public static final int mermaid_token_done = 2131822318;
    public static final int mermaid_try_again = 2131822319;
    public static final int mermaid_try_again_as_shown = 2131822320;
    public static final int mermaid_tutorial = 2131822321;
    /**
     * two_out_of_three takes 2131822322 and two_out_of_two takes 2131822323 because the names
     * first differ at 'h' against 'w'. The values follow letters, not the counts the names spell
     * out, so they cannot be compared to rank progress.
     */
    public static final int mermaid_two_out_of_three = 2131822322;
    public static final int mermaid_two_out_of_two = 2131822323;
    public static final int mermaid_use_left_earphone_only = 2131822324;
    public static final int mermaid_use_right_earphone_only = 2131822325;
    public static final int mermaid_very_good = 2131822326;
    public static final int mermaid_wear_earbuds_to_continue = 2131822327;
    public static final int mermaid_well = 2131822328;
    public static final int mermaid_when_ready = 2131822329;
    /**
     * Last of the mermaid_ run at 2131822330; message_bluetooth_not_open follows at 2131822331
     * because "mes" sorts after "mer".
     */
    public static final int mermaid_with_two_fingers = 2131822330;
    public static final int message_bluetooth_not_open = 2131822331;
    public static final int message_device_not_pared = 2131822332;
    public static final int mic_permission_description = 2131822333;
    public static final int microphone_permissions = 2131822334;
    public static final int mobile_network_download_tips = 2131822335;
    public static final int modify_device_empty_input = 2131822336;
    public static final int modify_device_location_room_irregularity_info_allspace = 2131822337;
    /**
     * Within the modify_device_name_ pair, can_not_contains takes 2131822338 and max_word_limit
     * takes 2131822339, since 'c' sorts before 'm'.
     */
    public static final int modify_device_name_can_not_contains_special_characters = 2131822338;
    public static final int modify_device_name_max_word_limit_exceeded = 2131822339;
    public static final int modify_fail = 2131822340;
    /**
     * Being a constant expression, this value and modify_fail at 2131822340 can both serve as case
     * labels in one switch over an int. Two case labels with the same value would fail to compile;
     * these two differ by 1.
     */
    public static final int modify_success = 2131822341;
    public static final int moose_equalizer_bass_desc = 2131822342;
    public static final int moose_nearby_subtitle_text_toggle_songs = 2131822343;
    public static final int moose_press_wake_up_voice_assistant = 2131822344;
    public static final int moose_slide_backward = 2131822345;
    public static final int moose_slide_forward = 2131822346;
    public static final int moose_slide_u_d = 2131822347;
    /**
     * moose_slide_u_d holds 2131822347 and this longer name holds 2131822348: when one name is a
     * prefix of another, the shorter one takes the lower value.
     */
    public static final int moose_slide_u_d_title = 2131822348;
    public static final int moose_touch_double_start_music = 2131822349;
    public static final int moose_touch_double_stop_music = 2131822350;
    public static final int moose_touch_settings_previous_next = 2131822351;
    /**
     * Highest of the moose_ run at 2131822352, one below more at 2131822353 at the head of the
     * class, which ties the two blocks into one unbroken numeric sequence.
     */
    public static final int moose_touch_three_next_music = 2131822352;
    public static final int msg_go_to_open_bluetooth = 2131822366;
    /**
     * Extends msg_go_to_open_bluetooth with _for_music and so takes the next value, 2131822367.
     */
    public static final int msg_go_to_open_bluetooth_for_music = 2131822367;
    public static final int msg_no_network = 2131822368;
    /**
     * Jumps from msg_no_network at 2131822368 to 2131822404; no field in this class holds any of
     * the 35 values from 2131822369 to 2131822403.
     */
    public static final int multi_connect_primary_desc_glass = 2131822404;
    public static final int multi_connect_primary_desc_headset = 2131822405;
    public static final int music_fm = 2131822406;
    public static final int music_fm_content = 2131822407;
    public static final int music_fm_toast_success = 2131822408;
    public static final int my = 2131822409;
    /**
     * my holds 2131822409 and my_device holds 2131822411; no field here holds 2131822410, so that
     * int resolves to none of these names.
     */
    public static final int my_device = 2131822411;
    public static final int my_device_model = 2131822412;
    public static final int my_devices = 2131822413;
    public static final int my_huawei = 2131822414;
    public static final int my_setting_button = 2131822415;
    public static final int my_setting_feeback = 2131822416;
    public static final int my_setting_help = 2131822417;
    /**
     * Follows my_setting_help at 2131822417; the values 2131822418 to 2131822420 belong to no
     * field of this class.
     */
    public static final int nb_not_setting = 2131822421;
    public static final int nearby_button_cancel = 2131822423;
    public static final int nearby_button_connect = 2131822424;
    public static final int nearby_button_experience = 2131822425;
    public static final int nearby_button_known = 2131822426;
    public static final int nearby_connect_failed = 2131822427;
    public static final int nearby_connect_success = 2131822428;
    public static final int nearby_connected = 2131822429;
    public static final int nearby_connecting = 2131822430;
    public static final int nearby_devices_permission = 2131822431;
    public static final int nearby_discovering = 2131822432;
    /**
     * nearby_discovering holds 2131822432 and this holds 2131822442; no field here holds the nine
     * values from 2131822433 to 2131822441.
     */
    public static final int nearby_hold_either_earphone = 2131822442;
    public static final int nearby_m1_subtitle_text_media_or_call_control_headsets = 2131822443;
    public static final int nearby_nemo_subtitle_text_noise_control_headsets = 2131822446;
    public static final int nearby_notification_content_text = 2131822447;
    public static final int nearby_preset_still_connect = 2131822448;
    public static final int nearby_preset_update_check = 2131822449;
    public static final int nearby_preset_update_tips = 2131822450;
    public static final int nearby_preset_update_title = 2131822451;
    public static final int nearby_setup = 2131822453;
    public static final int nearby_setup_not_paired_neckband_text = 2131822456;
    public static final int nearby_setup_not_paired_text = 2131822457;
    public static final int nearby_setup_text = 2131822458;
    public static final int nearby_skip = 2131822459;
    public static final int nearby_slide_u_d = 2131822460;
    /**
     * The run of nearby_subtitle_text_ names begins at 2131822462, one gap after nearby_slide_u_d
     * at 2131822460. Inside the run, values step by one except where a gap appears, such as
     * 2131822474 between switch_control and toggle_songs_new.
     */
    public static final int nearby_subtitle_text_diminishing_volume_new = 2131822462;
    public static final int nearby_subtitle_text_earphones_not_paired = 2131822463;
    public static final int nearby_subtitle_text_enlarging_volume_new = 2131822464;
    public static final int nearby_subtitle_text_media_or_call_control_headsets = 2131822465;
    public static final int nearby_subtitle_text_media_or_call_control_headsets_any_area_new = 2131822467;
    public static final int nearby_subtitle_text_media_or_call_control_neckband = 2131822470;
    public static final int nearby_subtitle_text_noise_control_headsets = 2131822471;
    public static final int nearby_subtitle_text_noise_control_neckband = 2131822472;
    public static final int nearby_subtitle_text_switch_control = 2131822473;
    public static final int nearby_subtitle_text_toggle_songs_new = 2131822475;
    public static final int nearby_subtitle_text_volume_adjusts_new = 2131822476;
    public static final int nearby_subtitle_text_volume_control_headset = 2131822477;
    public static final int nearby_subtitle_text_volume_control_neckband = 2131822478;
    public static final int nearby_subtitle_text_wearing_guidance_adjustment_new = 2131822481;
    public static final int nearby_subtitle_text_wearing_guidance_new = 2131822482;
    public static final int nearby_subtitle_text_wearing_guidance_preparation_new = 2131822484;
    /**
     * After wearing_guidance_preparation_new at 2131822484, the nearby_title_text_ names start at
     * 2131822489; 2131822485 to 2131822488 belong to no field here.
     */
    public static final int nearby_title_text_media_or_call_control = 2131822489;
    public static final int nearby_title_text_noise_control = 2131822490;
    public static final int nearby_title_text_switch_control = 2131822491;
    /**
     * switch_control holds 2131822491 and volume_control holds 2131822493; no field here holds
     * 2131822492, and nemo_exactly follows at 2131822495.
     */
    public static final int nearby_title_text_volume_control = 2131822493;
    public static final int nemo_exactly = 2131822495;
    public static final int nemo_incall_click_title = 2131822496;
    public static final int nemo_long_hold_again_step = 2131822497;
    public static final int nemo_long_hold_step = 2131822498;
    public static final int nemo_long_hold_tips = 2131822499;
    public static final int nemo_non_talking_double_click_title = 2131822500;
    public static final int nemo_perfect = 2131822501;
    public static final int nemo_press_onces_again_tips = 2131822502;
    public static final int nemo_press_onces_tips = 2131822503;
    public static final int nemo_press_thrice_again_tips = 2131822504;
    public static final int nemo_press_thrice_step = 2131822505;
    public static final int nemo_press_twice_step = 2131822506;
    public static final int nemo_press_twice_tips = 2131822507;
    public static final int nemo_smart_hd_codec_title = 2131822508;
    public static final int nemo_smart_hd_description = 2131822509;
    public static final int nemo_take_out_headset_text = 2131822510;
    public static final int nemo_touch_settings_heart_temp = 2131822511;
    public static final int nemo_touch_settings_title_light_hold = 2131822512;
    /**
     * The capital L still keeps this name below network_setting (2131822514): 'L' has a lower
     * character code than 's', and it also sorts first when case is ignored.
     */
    public static final int network_Losing = 2131822513;
    public static final int network_setting = 2131822514;
    /**
     * network_setting takes 2131822514 and network_settings takes 2131822515, the shorter name
     * first.
     */
    public static final int network_settings = 2131822515;
    public static final int network_tips = 2131822516;
    public static final int network_touch_to_retry = 2131822517;
    public static final int network_unavailable = 2131822518;
    public static final int network_unstable = 2131822519;
    /**
     * The underscore has a lower character code than any lowercase letter, so every network_ name
     * sorts before networkkit_ and takes a lower value: network_unstable is 2131822519 and this is
     * 2131822520.
     */
    public static final int networkkit_httpdns_domain = 2131822520;
    public static final int never_shutdown = 2131822521;
    public static final int next = 2131822522;
    public static final int nile_audio_ota_adjusted = 2131822523;
    public static final int nile_audio_ota_bk_auto_update_desc = 2131822524;
    public static final int nile_go_setting = 2131822525;
    public static final int nile_left_ear_long_click_tip = 2131822526;
    public static final int nile_setting_dialog_content = 2131822527;
    public static final int nile_setting_dialog_title = 2131822528;
    public static final int nile_setting_dialog_title_new = 2131822529;
    public static final int nile_setting_long_click = 2131822530;
    public static final int nile_setting_long_click_left_ear = 2131822531;
    public static final int nile_setting_long_click_right_ear = 2131822532;
    public static final int nile_setting_powder_double_click = 2131822533;
    public static final int nile_setting_power_double_click_change_device = 2131822534;
    public static final int nile_update_all_low_battary = 2131822535;
    public static final int nile_update_download_fail = 2131822536;
    public static final int nile_update_failed_bluetooth_disconnect = 2131822537;
    public static final int nile_update_install = 2131822538;
    public static final int nile_update_not_support = 2131822539;
    public static final int nile_update_update_failed_package = 2131822540;
    public static final int nile_wifi_auto_sub = 2131822541;
    public static final int nile_wifi_auto_sub_oversea = 2131822542;
    public static final int no_changelog = 2131822543;
    public static final int no_connect_device = 2131822544;
    public static final int no_connect_device_new = 2131822545;
    public static final int no_login_logout_service_msg = 2131822546;
    public static final int no_network = 2131822547;
    public static final int no_power_consumption_details_tip = 2131822548;
    public static final int no_search_results = 2131822549;
    /**
     * no_search_results holds 2131822549 and this holds 2131822551. The no_ names come before
     * noise_ because '_' sorts before 'i', and no field here holds 2131822550.
     */
    public static final int noise_control_setting = 2131822551;
    public static final int noise_reduction = 2131822552;
    public static final int normal = 2131822553;
    public static final int not_first_paired = 2131822554;
    public static final int not_first_paired_tips = 2131822555;
    public static final int not_found_device_help = 2131822556;
    public static final int not_found_devices_to_connect_tips = 2131822557;
    public static final int not_sliding_forward = 2131822559;
    /**
     * not_sliding_forward holds 2131822559 and this 2131822560, since "not_" sorts before "notc";
     * not_found_devices_to_connect_tips at 2131822557 leaves 2131822558 held by no field here.
     */
    public static final int notconnected = 2131822560;
    public static final int notice_all = 2131822561;
    public static final int notice_collect_info_oversea = 2131822562;
    public static final int notice_collected_title = 2131822563;
    public static final int notice_confirm = 2131822564;
    /**
     * notice_confirm takes 2131822564 and notice_confirm2 takes 2131822565: a name that only adds
     * a trailing digit follows its shorter form.
     */
    public static final int notice_confirm2 = 2131822565;
    public static final int notice_disagree = 2131822566;
    public static final int notice_feature = 2131822567;
    public static final int notice_flight = 2131822568;
    public static final int notice_info = 2131822569;
    public static final int notice_info_cervical_health = 2131822570;
    public static final int notice_info_new = 2131822571;
    public static final int notice_main = 2131822572;
    public static final int notice_main_describe = 2131822573;
    public static final int notice_not_play = 2131822574;
    public static final int notice_phone_call = 2131822575;
    public static final int notice_play = 2131822576;
    public static final int notice_privacy_content = 2131822577;
    public static final int notice_privacy_title = 2131822578;
    public static final int notice_request_permission = 2131822579;
    public static final int notice_request_permission_new = 2131822580;
    public static final int notice_request_permission_oversea = 2131822581;
    public static final int notice_requires_title = 2131822582;
    public static final int notice_user_content = 2131822583;
    public static final int notice_user_title = 2131822584;
    public static final int notice_weather = 2131822585;
    /**
     * Follows notice_weather at 2131822585 because "notic" sorts before "notif" at 'c' against
     * 'f'.
     */
    public static final int notification_content = 2131822586;
    public static final int nps_answer_required = 2131822587;
    public static final int nps_card_content = 2131822588;
    public static final int nps_card_join_later = 2131822589;
    public static final int nps_essay_ans_hint = 2131822590;
    public static final int nps_improve_product_experience_notice = 2131822591;
    public static final int nps_network_disconnection = 2131822592;
    public static final int nps_next_question = 2131822593;
    public static final int nps_over_sea_attend_nps_activity = 2131822594;
    public static final int nps_over_sea_entry_permission_description = 2131822595;
    public static final int nps_over_sea_in_order = 2131822596;
    public static final int nps_over_sea_nps_page_lable = 2131822597;
    public static final int nps_over_sea_nps_privacy_end = 2131822598;
    public static final int nps_over_sea_nps_welcome_accept = 2131822599;
    public static final int nps_over_sea_retail_user = 2131822600;
    public static final int nps_over_sea_the_input_content = 2131822601;
    public static final int nps_over_sea_the_questioinnaire = 2131822602;
    public static final int nps_over_sea_this_questionnaire = 2131822603;
    public static final int nps_over_sea_try_again = 2131822604;
    public static final int nps_over_sea_you_have = 2131822605;
    /**
     * The nps_over_sea_ names fill 2131822594 to 2131822605 and this name follows at 2131822606,
     * since "over" sorts before "privacy".
     */
    public static final int nps_privacy_end = 2131822606;
    public static final int nps_privacy_question = 2131822607;
    public static final int nps_privacy_statement = 2131822608;
    public static final int nps_question = 2131822609;
    public static final int nps_questionnaire = 2131822610;
    public static final int nps_submit = 2131822611;
    public static final int nps_title = 2131822612;
    public static final int nps_user_experience_questionnaire = 2131822613;
    public static final int number_of_uses = 2131822614;
    /**
     * off_and_pass_through takes 2131822615, ahead of offical at 2131822616 and offline_about_this
     * at 2131822617, because '_' sorts before 'i' and 'l'.
     */
    public static final int off_and_pass_through = 2131822615;
    public static final int offical_preset_eq = 2131822616;
    public static final int offline_about_this = 2131822617;
    public static final int offline_activity_privacy_details = 2131822618;
    public static final int offline_box_fid = 2131822619;
    public static final int offline_disconnect_multi_device = 2131822620;
    public static final int offline_error_account = 2131822621;
    public static final int offline_error_location_content = 2131822622;
    public static final int offline_find_box_unactivate_warning = 2131822623;
    public static final int offline_find_device_disable_offline = 2131822624;
    public static final int offline_find_device_disabled_offline_describe = 2131822625;
    public static final int offline_find_device_enable_offline = 2131822626;
    public static final int offline_find_device_enable_offline_describe = 2131822627;
    public static final int offline_find_device_enable_warning = 2131822628;
    public static final int offline_find_device_enabled_offline = 2131822629;
    public static final int offline_find_device_enabled_offline_describe = 2131822630;
    public static final int offline_find_device_enabled_offline_title = 2131822631;
    public static final int offline_find_device_headset_unmatch_warning = 2131822632;
    public static final int offline_find_device_toenable_offline_title = 2131822633;
    public static final int offline_find_device_unowner_box_warning = 2131822634;
    public static final int offline_find_device_unowner_headset_warning = 2131822635;
    public static final int offline_find_headset_unactivate_warning = 2131822636;
    public static final int offline_finding_content = 2131822637;
    public static final int offline_finding_reminder = 2131822638;
    public static final int offline_first_connect_content = 2131822639;
    public static final int offline_first_connect_title = 2131822640;
    public static final int offline_headset_not_ready = 2131822641;
    public static final int offline_hms_not_support = 2131822642;
    public static final int offline_learn_more = 2131822643;
    public static final int offline_left_fid = 2131822644;
    public static final int offline_markstatus_box_notification_content = 2131822645;
    public static final int offline_markstatus_headset_notification_content = 2131822646;
    public static final int offline_markstatus_notification_content = 2131822647;
    public static final int offline_privacy_link = 2131822648;
    public static final int offline_privacy_statement_contact = 2131822649;
    public static final int offline_privacy_statement_content_address = 2131822650;
    public static final int offline_privacy_statement_content_info = 2131822651;
    public static final int offline_privacy_statement_content_info_cancle = 2131822652;
    public static final int offline_privacy_statement_content_manager = 2131822653;
    public static final int offline_privacy_statement_head = 2131822654;
    public static final int offline_privacy_statement_stop_service = 2131822655;
    /**
     * title_2, title_3, title_3_1 and title_4 take 2131822656 to 2131822659. title_3_1 falls
     * between title_3 and title_4 because the comparison at '3' against '4' settles it before the
     * extra _1 is read.
     */
    public static final int offline_privacy_statement_title_2 = 2131822656;
    public static final int offline_privacy_statement_title_3 = 2131822657;
    public static final int offline_privacy_statement_title_3_1 = 2131822658;
    public static final int offline_privacy_statement_title_4 = 2131822659;
    public static final int offline_privacy_stop_service = 2131822660;
    public static final int offline_put_in_the_box = 2131822661;
    public static final int offline_reconnect_title = 2131822662;
    public static final int offline_right_fid = 2131822663;
    public static final int offline_set_enable = 2131822664;
    public static final int offline_set_enable_tips = 2131822665;
    public static final int offline_unmarkstatus_box_notification_content = 2131822666;
    public static final int offline_unmarkstatus_headset_notification_content = 2131822667;
    public static final int offline_unmarkstatus_notification_content = 2131822668;
    /**
     * one_day, one_ear_wear_detected and one_hours take 2131822669, 2131822670 and 2131822671,
     * ordered by letter and not by the time spans the names mention.
     */
    public static final int one_day = 2131822669;
    public static final int one_ear_wear_detected = 2131822670;
    public static final int one_hours = 2131822671;
    public static final int ongoing = 2131822672;
    public static final int only_gesture_wakeup_supported = 2131822673;
    public static final int open_bluetooth_state = 2131822674;
    public static final int open_bluetooth_warn = 2131822675;
    public static final int open_bluetooth_warn_for_remove = 2131822676;
    public static final int open_personal_information_collection = 2131822677;
    public static final int open_personal_information_collection2 = 2131822678;
    public static final int open_source_license = 2131822679;
    public static final int open_third_parties_info = 2131822681;
    /**
     * open_source_license holds 2131822679 and open_third_parties_info holds 2131822681, with
     * 2131822680 held by no field here; opennow follows at 2131822682 because '_' sorts before
     * 'n'.
     */
    public static final int opennow = 2131822682;
    public static final int oppo_allow_notification = 2131822684;
    public static final int oppo_auto_start = 2131822685;
    public static final int oppo_background_action = 2131822686;
    public static final int oppo_lock_bacground = 2131822687;
    public static final int oppo_show_dialog = 2131822688;
    public static final int oppo_tip_dialog = 2131822689;
    public static final int orange_any_earphone = 2131822691;
    public static final int orange_double_click_any_earphone = 2131822692;
    public static final int orange_hold_left_ear_noise_control_sub_title = 2131822693;
    public static final int orange_hold_right_ear_noise_control_sub_title = 2131822694;
    public static final int orange_long_click_any_earphone = 2131822695;
    public static final int orange_long_press_exchange_again_title = 2131822696;
    public static final int orange_slide_down = 2131822697;
    public static final int orange_slide_u_d = 2131822698;
    public static final int orange_slide_up = 2131822699;
    /**
     * Follows orange_slide_up at 2131822699 since "oran" sorts before "orca"; order_by_letter sits
     * at 2131822704, so 2131822702 and 2131822703 belong to no field here.
     */
    public static final int orca_long_press_exchange_again_title = 2131822700;
    public static final int orca_long_press_to_switch = 2131822701;
    public static final int order_by_letter = 2131822704;
    public static final int ota_bluetooth_download_failure = 2131822705;
    public static final int ota_bluetooth_update_failed = 2131822706;
    public static final int ota_box_cover_closed = 2131822707;
    public static final int ota_box_cover_opened = 2131822708;
    public static final int ota_box_low_battery = 2131822709;
    public static final int ota_bt_not_connect_on_download = 2131822710;
    public static final int ota_data_verification_failed = 2131822711;
    public static final int ota_device_low_battery = 2131822712;
    /**
     * ota_device_low_battery takes 2131822712 and this name, which only adds a trailing 2, takes
     * 2131822713.
     */
    public static final int ota_device_low_battery2 = 2131822713;
    public static final int ota_device_updating = 2131822714;
    public static final int ota_download_failed = 2131822715;
    public static final int ota_empty_parms = 2131822716;
    public static final int ota_fail_to_allocate_memory = 2131822717;
    public static final int ota_failed_to_verify_image_transfer = 2131822718;
    public static final int ota_file_not_exist = 2131822719;
    public static final int ota_firmware_download_timeout = 2131822720;
    public static final int ota_firmware_exception = 2131822721;
    public static final int ota_firmware_package_error = 2131822722;
    public static final int ota_firmware_package_verification_failed = 2131822723;
    public static final int ota_firmware_version_error = 2131822724;
    public static final int ota_flash_erasing_failure = 2131822725;
    public static final int ota_header_verification_failed = 2131822726;
    public static final int ota_headset_not_in_box = 2131822727;
    /**
     * ota_headset_not_in_box takes 2131822727 and ota_headsets_not_in_box takes 2131822728: at the
     * first difference, '_' has a lower code than 's'.
     */
    public static final int ota_headsets_not_in_box = 2131822728;
    public static final int ota_high_packet_loss_rate = 2131822729;
    public static final int ota_invalid_data = 2131822730;
    public static final int ota_master_slave_headsets_not_connected = 2131822731;
    public static final int ota_reporting_valid_packets_time_out = 2131822732;
    public static final int ota_same_firmware_version = 2131822733;
    public static final int ota_success = 2131822734;
    public static final int ota_transfer_file_failed = 2131822735;
    public static final int ota_transportation_verification_failed = 2131822736;
    public static final int ota_two_side_not_connect = 2131822737;
    public static final int ota_unzip_failed = 2131822738;
    public static final int ota_upgrade_eyeglasses = 2131822739;
    public static final int ota_upgrade_not_allowed = 2131822740;
    public static final int ota_upgrade_package_size_exception = 2131822741;
    public static final int ota_upgrade_speaker = 2131822742;
    public static final int ota_write_data_failed = 2131822743;
    public static final int otter_honor_headset_user_agreement = 2131822744;
    public static final int otter_honor_privacy_statement = 2131822745;
    public static final int otter_honor_privacy_statement_agree = 2131822746;
    public static final int otter_honor_privacy_statement_content = 2131822747;
    public static final int otter_honor_privacy_statement_content_overseas = 2131822748;
    public static final int otter_honor_silent_upgrade = 2131822749;
    public static final int otter_touch_settings_double_click_double_title = 2131822750;
    public static final int otter_touch_settings_double_click_left_title = 2131822751;
    public static final int otter_touch_settings_double_click_right_title = 2131822752;
    public static final int otter_touch_settings_left_ear_and_right_ear = 2131822753;
    public static final int otter_touch_settings_left_ear_and_right_ear_new = 2131822754;
    public static final int otter_touch_settings_next = 2131822755;
    public static final int otter_touch_settings_previous = 2131822756;
    public static final int oversea_account_notify = 2131822757;
    /**
     * Follows oversea_account_notify at 2131822757; no field here holds 2131822758.
     */
    public static final int pair_device_firmware_low = 2131822759;
    public static final int pass_through_external_voice = 2131822760;
    /**
     * Follows pass_through_external_voice at 2131822760; the values 2131822761 to 2131822765
     * belong to no field of this class.
     */
    public static final int percent = 2131822766;
    /**
     * permission1 to permission6 take 2131822767 to 2131822772 in digit order.
     * permission_bluetooth_description_with_name follows at 2131822773 because the digits '1' to
     * '6' have lower codes than '_'.
     */
    public static final int permission1 = 2131822767;
    public static final int permission2 = 2131822768;
    public static final int permission3 = 2131822769;
    public static final int permission4 = 2131822770;
    public static final int permission5 = 2131822771;
    public static final int permission6 = 2131822772;
    public static final int permission_bluetooth_description_with_name = 2131822773;
    public static final int permission_description_total = 2131822774;
    public static final int permission_device_information_content = 2131822775;
    public static final int permission_device_information_title = 2131822776;
    public static final int permission_internet_content = 2131822777;
    public static final int permission_internet_title = 2131822778;
    public static final int permission_location_content = 2131822779;
    public static final int permission_location_title = 2131822780;
    /**
     * permission_location_title holds 2131822780 and personal_data holds 2131822782; no field here
     * holds 2131822781.
     */
    public static final int personal_data = 2131822782;
    public static final int personal_info_quotation = 2131822783;
    public static final int personal_info_table_field = 2131822784;

    /**
     * Generated string resource identifiers for personal info, piano, pinch, privacy,
     * product, roc, saga, search, sensor, short audio and smart record features.
     */
    public final static int personal_info_table_method = 2131822785;
    /**
     * The personal_info_table_ names step from field at 2131822784 through method, purpose and
     * scenario to type at 2131822788, strictly by letter.
     */
    public final static int personal_info_table_purpose = 2131822786;
    public final static int personal_info_table_scenario = 2131822787;
    public final static int personal_info_table_type = 2131822788;
    /**
     * one_month, one_year, seven_day and three_month take 2131822789 to 2131822792 by name alone,
     * so comparing these values gives no ranking of the periods.
     */
    public final static int personal_one_month = 2131822789;
    public final static int personal_one_year = 2131822790;
    public final static int personal_seven_day = 2131822791;
    public final static int personal_three_month = 2131822792;
    /**
     * Follows personal_three_month at 2131822792; 2131822793 and 2131822794 belong to no field
     * here.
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
    /**
     * Every pinch_chat_ name sorts before pinch_failed because 'c' comes before 'f', so
     * pinch_chat_trial at 2131822823 is followed directly by 2131822824.
     */
    public final static int pinch_failed = 2131822824;
    public final static int pinch_gesture = 2131822825;
    public final static int pinch_guide_text = 2131822826;
    public final static int pinch_left = 2131822827;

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
     * privacy_offline_title holds 2131822845 and privacy_statement holds 2131822847; no field here
     * holds 2131822846.
     */
    public final static int privacy_statement = 2131822847;
    public final static int privacy_statement_add_service_tips = 2131822848;
    /**
     * The cervical_health_content_ suffixes behave like outline numbers because each character is
     * compared in turn: 1_0, 1_1_0 and 1_1_0_1 take 2131822849 to 2131822851, and 2_0 follows at
     * 2131822852.
     */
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
    /**
     * head, head_1, head_2 and summary take 2131822862 to 2131822865; the title_ names come next,
     * with title_3_1 and title_3_2 between title_3 and title_4.
     */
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
    /**
     * Follows cervical_health_title_5 at 2131822873 because "ce" sorts before "co".
     */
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
    /**
     * Comes after privacy_welcome at 2131822887 since "priva" sorts before "privi".
     */
    public final static int privilege_content = 2131822888;
    public final static int privilege_description = 2131822889;
    public final static int privilege_out_warranty = 2131822890;
    public final static int privilege_receive = 2131822891;
    public final static int privilege_repair = 2131822892;
    public final static int privilege_repair_long_effective = 2131822893;
    public final static int privilege_repair_status = 2131822894;
    public final static int privilege_three_guarantees = 2131822895;
    public final static int privilege_three_guarantees_scope = 2131822896;
    public final static int privilege_title = 2131822897;
    public final static int privilege_under_warranty = 2131822898;
    public final static int privilege_valid_util = 2131822899;
    public final static int privilege_warranty_expiration_date = 2131822900;
    public final static int privilege_warranty_status = 2131822901;
    /**
     * Follows privilege_warranty_status at 2131822901; 2131822902 to 2131822905 belong to no field
     * of this class.
     */
    public final static int product_experience = 2131822906;
    public final static int product_feature_dora_back_tips = 2131822907;
    public final static int product_feature_dora_broadcast_content = 2131822908;
    public final static int product_feature_dora_broadcast_tone = 2131822909;
    public final static int product_feature_dora_contact_chat = 2131822910;
    public final static int product_feature_dora_continue_setting = 2131822911;
    public final static int product_feature_dora_hilinksrv_privacy_click = 2131822912;
    public final static int product_feature_dora_hilinksrv_privacy_tips = 2131822913;
    public final static int product_feature_dora_hw_account_tips = 2131822914;
    public final static int product_feature_dora_important_event = 2131822915;
    public final static int product_feature_dora_not_cloud_tips = 2131822916;
    public final static int product_feature_dora_remind_content = 2131822917;
    public final static int product_feature_dora_subheader = 2131822918;
    public final static int product_feature_dora_to_love_music = 2131822919;
    /**
     * Every product_feature_ name sorts before product_nps_ at 'f' against 'n', so this takes
     * 2131822920, one past product_feature_dora_to_love_music.
     */
    public final static int product_nps_content = 2131822920;
    public final static int prompt_language = 2131822921;
    public final static int puffer_touch_settings_double_click_left_title = 2131822922;
    public final static int puffer_touch_settings_double_click_rigth_title = 2131822923;
    public final static int purpose_content = 2131822924;
    public final static int quick_click_mode = 2131822925;
    public final static int quick_remind = 2131822926;
    public final static int quick_remind_flight = 2131822927;
    public final static int quick_remind_flight_recourse = 2131822928;
    public final static int quick_remind_tips_rule = 2131822929;
    public final static int re_detection = 2131822930;

    public final static int read_privacy_statement_hint;
    public final static int recording_music = 2131822933;
    public final static int release_to_translate_cn = 2131822934;
    public final static int release_to_translate_en = 2131822935;

    /**
     * @description 请求提示信息
     */
    public final static int request_permission = 2131822939;
    /**
     * request_permission holds 2131822939 and this extended name 2131822940, yet the request_
     * fields below hold both lower and higher values.
     */
    public final static int request_permission_use = 2131822940;


    /**
     * Sits below request_permission in the text but holds a lower value, 2131822937 against
     * 2131822939. Sorted by value, the request_ names run allow, cancel, confirm, permission,
     * permission_use, scan_confirm, scan_permission, system_notice_open, from 2131822936 to
     * 2131822943.
     */
    public final static int request_cancel_text = 2131822937;
    public final static int request_confirm_text = 2131822938;
    /**
     * Lowest value of the request_ run although it is listed after cancel and confirm, because 'a'
     * sorts before both 'c' and 'p'.
     */
    public final static int request_allow_text = 2131822936;
    public final static int request_scan_permission = 2131822942;
    public final static int request_system_notice_open = 2131822943;
    /**
     * scan_confirm takes 2131822941, one below scan_permission at 2131822942, since 'c' sorts
     * before 'p'.
     */
    public final static int request_scan_confirm_text = 2131822941;

    /**
     * @description 资源文件下载中
     */
    public final static int resource_down_loading = 2131822945;
    /**
     * resource_down_loading holds 2131822945 and this holds 2131822946 because '_' sorts before
     * 'l' at "down_" against "downl"; request_system_notice_open at 2131822943 leaves 2131822944
     * held by no field here.
     */
    public final static int resource_download_failed = 2131822946;
    public final static int right_earphone_battery_life_reduced_desc = 2131822947;
    public final static int roc_audio_update_tips = 2131822948;
    public final static int roc_cover_description = 2131822949;
    public final static int roc_device_connect_failed = 2131822950;
    public final static int roc_device_status_unusual = 2131822951;
    public final static int roc_double_click_description = 2131822952;
    public final static int roc_double_click_description1 = 2131822953;
    public final static int roc_double_click_description2 = 2131822954;
    public final static int roc_firmware_check_failed = 2131822955;
    public final static int roc_firmware_error = 2131822956;
    public final static int roc_firmware_transport_timeout = 2131822957;
    public final static int roc_lock_description = 2131822958;
    public final static int roc_press_description = 2131822959;
    public final static int roc_press_description1 = 2131822960;
    public final static int roc_press_description2 = 2131822961;
    public final static int roc_press_description2_title = 2131822962;
    public final static int roc_press_description3 = 2131822963;
    public final static int roc_press_description3_tips = 2131822964;
    public final static int roc_quality_first = 2131822965;
    public final static int roc_quality_first_sub = 2131822966;


    /**
     * roc_quality_first_sub holds 2131822966 and this holds 2131822967, since "first" sorts before
     * "mode"; the mode_ names step on through title at 2131822971.
     */
    public final static int roc_quality_mode_both = 2131822967;
    public final static int roc_quality_mode_connection = 2131822968;
    public final static int roc_quality_mode_quality = 2131822969;
    public final static int roc_quality_mode_quality_sub = 2131822970;
    public final static int roc_quality_mode_title = 2131822971;
    public final static int roc_slide_back_forth = 2131822972;
    public final static int roc_slide_back_forth_description = 2131822973;
    public final static int roc_smart_quality_off = 2131822974;
    public final static int roc_smart_quality_on = 2131822975;
    public final static int roc_smart_quality_sub = 2131822976;
    public final static int roc_smart_quality_title = 2131822977;
    /**
     * Follows roc_smart_quality_title at 2131822977 because "sm" sorts before "st".
     */
    public final static int roc_stability_first = 2131822978;
    public final static int roc_stability_first_sub = 2131822979;
    public final static int roc_touch_lock = 2131822980;
    public final static int roc_touch_look_dialog_confirm = 2131822981;
    public final static int roc_touch_look_dialog_msg = 2131822982;
    public final static int roc_touch_look_dialog_title = 2131822983;
    public final static int roc_touch_settings_cover_title = 2131822984;
    public final static int roc_touch_settings_double_click_title = 2131822985;
    public final static int roc_touch_settings_press_title = 2131822986;
    public final static int roc_touch_settings_slide_back_fount = 2131822987;
    public final static int roc_touch_settings_slide_up_down = 2131822988;
    public final static int roc_touch_unlock = 2131822989;
    public final static int roc_update_all_low_battary = 2131822990;
    public final static int roc_update_not_support = 2131822991;
    public final static int roc_update_param_error = 2131822992;
    public final static int roc_update_status_failed = 2131822993;
    public final static int roc_update_success_tips = 2131822994;
    public final static int roc_update_write_data_error = 2131822995;
    public final static int saga_click_images_description = 2131822996;
    public final static int saga_double_click_in_call_setting = 2131822997;
    public final static int saga_double_click_left_setting = 2131822998;
    public final static int saga_double_click_right_setting = 2131822999;
    /**
     * Crosses into the values from 2131823000 up; only the numbers grow, so any code comparing
     * these ids needs no special case here.
     */
    public final static int saga_fit_level_fail_title = 2131823000;
    public final static int saga_three_click_title = 2131823001;
    public final static int sax_low_configuration_earbud_hear_switch_desc = 2131823002;
    public final static int sax_voice_assistant_pinch_assistant = 2131823003;
    /**
     * sax_voice_assistant_pinch_assistant holds 2131823003 and this holds 2131823005; no field
     * here holds 2131823004.
     */
    public final static int scaning_tip = 2131823005;
    public final static int scaning_tip_all = 2131823006;
    public final static int scaning_tip_all_new = 2131823007;
    public final static int scaning_tip_permission = 2131823008;
    public final static int search_default_question_content = 2131823009;
    /**
     * @description 搜索音效名称提示语
     */
    public final static int search_eq_name_placeholder = 2131823010;
    public final static int search_menu_title = 2131823011;
    public final static int search_no_result = 2131823012;
    public final static int second_jump_app_tip = 2131823013;
    public final static int second_pair = 2131823014;
    public final static int second_pair_tips = 2131823015;
    public final static int select_age_content_text = 2131823016;
    public final static int select_all = 2131823017;
    public final static int select_device = 2131823018;
    public final static int select_sexes = 2131823019;
    public final static int select_sexes_content_text = 2131823020;
    /**
     * select_sexes_content_text holds 2131823020 and this holds 2131823022; no field here holds
     * 2131823021.
     */
    public final static int select_translation_mode = 2131823022;
    public final static int self_service_download_android_update = 2131823023;
    /**
     * self_service_download_android_update takes 2131823023 and this takes 2131823024, since '_'
     * in "self_" sorts before 's' in "selfs".
     */
    public final static int selfservice_edit_clear = 2131823024;
    public final static int selfservice_frequentlyaskedquestions = 2131823025;
    public final static int selfservice_historical_search = 2131823026;
    public final static int selfservice_seach_edit = 2131823027;
    public final static int selfservice_seach_edit_hint = 2131823028;
    public final static int selfservice_seach_empty = 2131823029;
    public final static int selfservice_troubleshooting = 2131823030;
    public final static int sensor_calibration = 2131823031;
    public final static int sensor_calibration_prompt = 2131823032;
    public final static int sensor_information = 2131823033;
    public final static int sensor_purpose_content = 2131823034;
    public final static int sensor_text_calibration = 2131823035;

    /*服务协议和规则*/
    public final static int service_agreement_rules = 2131823036;
    public final static int service_card = 2131823037;
    public final static int service_manager = 2131823038;
    /**
     * service_manager holds 2131823038 and set_failed 2131823040; no field here holds 2131823039.
     */
    public final static int set_failed = 2131823040;
    public final static int set_success = 2131823041;
    /**
     * set_success holds 2131823041 and sexes 2131823044; no field here holds 2131823042 or
     * 2131823043.
     */
    public final static int sexes = 2131823044;

    /**
     * @description 分享音效页面说明
     */
    public final static int share_featured_eq_content = 2131823045;
    public final static int share_featured_eq_description = 2131823046;
    public final static int shark_touch_double_left_click = 2131823047;
    public final static int shark_touch_double_right_click = 2131823048;
    public final static int shark_touch_setting_open_noise = 2131823049;
    public final static int shark_touch_setting_play_next = 2131823050;
    public final static int short_audio;
    public final static int short_audio_delay = 2131823052;

    public final static int short_audio_dialog_content_dora_close = 2131823054;
    /**
     * dora_close takes 2131823054 and dora_open 2131823055, ordered by 'c' against 'o' and not by
     * any on or off meaning.
     */
    public final static int short_audio_dialog_content_dora_open = 2131823055;
    public final static int short_audio_dialog_content_other;
    public final static int short_audio_fmunstall_content = 2131823058;
    public final static int short_audio_hints = 2131823059;
    public final static int short_audio_hold_left = 2131823060;
    public final static int short_audio_hold_left_glasses = 2131823061;
    public final static int short_audio_hold_left_lens = 2131823062;
    public final static int short_audio_hold_right = 2131823063;
    public final static int short_audio_hold_right_glasses = 2131823064;
    public final static int short_audio_install = 2131823065;
    public final static int short_audio_multiple_click_left;
    public final static int short_audio_multiple_click_left_decrease = 2131823067;
    /**
     * The decrease name takes 2131823067 and its _tip form 2131823068, the shorter name first.
     */
    public final static int short_audio_multiple_click_left_decrease_tip = 2131823068;
    public final static int short_audio_multiple_click_left_touch_area;
    public final static int short_audio_multiple_click_right;
    public final static int short_audio_multiple_click_right_increase = 2131823071;
    public final static int short_audio_multiple_click_right_increase_tip = 2131823072;
    public final static int short_audio_multiple_click_right_touch_area;
    public final static int short_audio_multiple_click_tip = 2131823074;

    /**
     * Follows short_audio_multiple_click_tip at 2131823074 because "multiple" sorts before
     * "oversea".
     */
    public final static int short_audio_oversea_support = 2131823075;

    public final static int short_audio_pinch_func_change_warning_dialog_message = 2131823076;
    public final static int short_audio_pinch_left = 2131823077;
    public final static int short_audio_pinch_right = 2131823078;
    public final static int short_audio_reset = 2131823079;
    public final static int short_audio_settings;
    public final static int short_audio_start = 2131823081;
    public final static int short_audio_support = 2131823082;
    /**
     * three_click_left, its touch_area form, three_click_right and its touch_area form take
     * 2131823083 to 2131823086, so each side's base name sits just below its area name.
     */
    public final static int short_audio_three_click_left = 2131823083;
    public final static int short_audio_three_click_left_touch_area = 2131823084;
    public final static int short_audio_three_click_right = 2131823085;
    public final static int short_audio_three_click_right_touch_area = 2131823086;
    public final static int short_audio_tips = 2131823087;
    public final static int short_audio_tips_alerts_tips = 2131823088;
    public final static int short_audio_tips_rule = 2131823089;
    public final static int short_audio_tips_rule_hold_glasses = 2131823090;
    public final static int short_audio_tips_rule_lens = 2131823091;
    /**
     * lens at 2131823091 comes before lens_new at 2131823092, and both follow hold_glasses at
     * 2131823090 because 'h' sorts before 'l'.
     */
    public final static int short_audio_tips_rule_lens_new = 2131823092;
    public final static int short_audio_tips_rule_pinch = 2131823093;
    public final static int short_audio_tips_rule_three_click = 2131823094;
    public final static int short_audio_tips_rule_three_click_area = 2131823095;
    public final static int short_audio_tips_title = 2131823096;

    public final static int short_audio_unstall = 2131823097;
    public final static int short_cut_access_tip = 2131823098;
    /**
     * short_cut_access_tip holds 2131823098 and shortcut 2131823099, since "short_" sorts before
     * "shortc".
     */
    public final static int shortcut = 2131823099;
    public final static int show_dialog_content = 2131823100;
    /**
     * show_dialog_content holds 2131823100 and this holds 2131823102; no field here holds
     * 2131823101.
     */
    public final static int silence_warning_tip = 2131823102;
    public final static int silence_warning_tip_new = 2131823103;
    public final static int smart = 2131823104;
    public final static int smart_audio_plugin = 2131823105;
    public final static int smart_charge = 2131823106;
    public final static int smart_charge_cancel_tip_text = 2131823107;
    public final static int smart_charge_desc = 2131823108;
    public final static int smart_charge_more_desc = 2131823109;
    public final static int smart_charge_text = 2131823110;
    /**
     * smart_charge_text takes 2131823110 and this name 2131823111 because "te" sorts before "th";
     * smart_charge_tip_text follows at 2131823112.
     */
    public final static int smart_charge_the_cancel_tip_text = 2131823111;
    public final static int smart_charge_tip_text = 2131823112;
    public final static int smart_decoder_title = 2131823113;
    public final static int smart_detect = 2131823114;
    public final static int smart_dual_core_noise_cancellation = 2131823115;
    public final static int smart_game_tips = 2131823116;
    public final static int smart_game_title = 2131823117;
    public final static int smart_hd_decoder_title = 2131823118;
    public final static int smart_hd_description = 2131823119;
    public final static int smart_hd_description_1 = 2131823120;
    public final static int smart_life_plug_in_version = 2131823121;
    public final static int smart_pass_throught = 2131823122;
    /**
     * smart_pass_throught holds 2131823122 and this holds 2131823123, because '_' in "pass_" sorts
     * before 't' in "passt"; the _tip form follows at 2131823124.
     */
    public final static int smart_passthrough_revert = 2131823123;

    public final static int smart_passthrough_revert_tip = 2131823124;

    public final static int smart_record_ambient_recording = 2131823125;
    public final static int smart_record_auto_saving = 2131823126;
    public final static int smart_record_auto_storage = 2131823127;
    public final static int smart_record_auto_storage_subtitle = 2131823128;
    public final static int smart_record_auto_storage_subtitle2 = 2131823129;
    public final static int smart_record_bind_account_content = 2131823130;
    public final static int smart_record_call_media_recording = 2131823131;
    public final static int smart_record_call_recording = 2131823132;
    public final static int smart_record_change_current_device = 2131823133;
    public final static int smart_record_charging_box_upside_down_content = 2131823134;
    public final static int smart_record_clear_data = 2131823135;
    public final static int smart_record_clear_data_content = 2131823136;
    public final static int smart_record_clear_data_title = 2131823137;
    public final static int smart_record_close_msg = 2131823138;
    public final static int smart_record_common_error_tips = 2131823139;
    public final static int smart_record_current_device = 2131823140;
    public final static int smart_record_delete_fail = 2131823141;
    /**
     * delete_fail takes 2131823141 and the longer delete_fail_exporting_tips 2131823142, so a
     * caller choosing between them cannot rely on anything but the names.
     */
    public final static int smart_record_delete_fail_exporting_tips = 2131823142;
    public final static int smart_record_delete_msg = 2131823143;
    public final static int smart_record_deselect_all = 2131823144;
    public final static int smart_record_double_click_charging_case_button = 2131823145;
    public final static int smart_record_double_click_dialog_tip_new = 2131823146;
    public final static int smart_record_double_click_live_recording = 2131823147;
    public final static int smart_record_duplicate_file_name = 2131823148;
    public final static int smart_record_earbuds_business_busy = 2131823149;
    public final static int smart_record_earbuds_storage = 2131823150;
    public final static int smart_record_empty_file_name = 2131823151;
    public final static int smart_record_export_fail_exporting_tips = 2131823152;
    public final static int smart_record_functional_guidance = 2131823153;
    public final static int smart_record_gesture_title = 2131823154;
    /**
     * Each _v2 name takes the value one above its plain form, as gesture_title at 2131823154 and
     * gesture_title_v2 at 2131823155 show; the guide_ names below follow the same pattern.
     */
    public final static int smart_record_gesture_title_v2 = 2131823155;
    public final static int smart_record_go_to_export = 2131823156;
    public final static int smart_record_guide_content_app_click = 2131823157;
    public final static int smart_record_guide_content_box_click = 2131823158;
    public final static int smart_record_guide_content_box_click_v2 = 2131823159;
    public final static int smart_record_guide_content_gesture = 2131823160;
    public final static int smart_record_guide_content_gesture_v2 = 2131823161;
    public final static int smart_record_guide_content_supports = 2131823162;
    public final static int smart_record_guide_content_supports_v2 = 2131823163;
    public final static int smart_record_guide_sub_content_box_click_v2 = 2131823164;
    public final static int smart_record_guide_sub_content_gesture_v2 = 2131823165;
    public final static int smart_record_guide_sub_content_supports = 2131823166;
    public final static int smart_record_guide_sub_content_supports_v2 = 2131823167;
    public final static int smart_record_guide_title_app_click = 2131823168;
    public final static int smart_record_guide_title_app_click_v2 = 2131823169;
    public final static int smart_record_guide_title_box_click = 2131823170;
    public final static int smart_record_guide_title_box_click_v2 = 2131823171;
    public final static int smart_record_guide_title_gesture = 2131823172;
    public final static int smart_record_guide_title_gesture_v2 = 2131823173;
    public final static int smart_record_in_box_tips = 2131823174;
    public final static int smart_record_invalid_symbols = 2131823175;
    public final static int smart_record_keep_foreground = 2131823176;
    public final static int smart_record_legal_risk_content = 2131823177;
    /**
     * Highest value written in this class, 2131823178, which is 862 above the lowest at 2131822316
     * and 15,660,469 below Integer.MAX_VALUE (2147483647), so every value fits in an int and stays
     * positive.
     */
    public final static int smart_record_legal_risk_title = 2131823178;
}
