/*
 * Maps each of 376 string key names to a fixed int value, held as public static final fields of
 * one final class with no methods, no mutable state and no call order to keep. The names run in
 * alphabetical order, compared character by character, with an underscore sorting before any
 * letter, and the values rise strictly from top to bottom, from 2131821499 up to 2131821886. So no
 * two fields share a value, and a name's place in the list matches its value's place in the range.
 * Twelve values inside that range belong to no field here.
 */
package com.huawei.audiodevicekit.voiceassistant;

/**
 * Only holds constants: every field is a static final int initialised with a literal, so each is a
 * compile-time constant. Java copies such a value into any class that reads it at compile time, so
 * such a class keeps the value it was compiled with until it is recompiled. Each value can also be
 * a case label in a switch over an int, and that switch stays valid only while the values stay
 * distinct. The largest value, 2131821886, is well under Integer.MAX_VALUE, 2147483647, so none of
 * these literals is near int overflow.
 */
public final class R$string {
    /**
     * Lowest value in the class, written 0x7F1103BB in hex; every later value shares the upper
     * sixteen bits 0x7F11, up to 0x7F11053E at the end. A field's offset from this value equals
     * its position in the list, counting from zero, plus the number of skipped values before it.
     * For example, find_device_map is at position 2 and has offset 2131821501 - 2131821499 = 2,
     * because nothing is skipped before it.
     */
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
    public final static int find_device_wearing_warning = 2131821514;
    public final static int firmware_size_text = 2131821515;
    public final static int first_paired = 2131821516;
    public final static int first_paired_tips = 2131821517;
    public final static int first_power_on = 2131821518;
    public final static int first_power_on_tips = 2131821519;
    public final static int fitting_detect_detail = 2131821520;
    public final static int forbidden = 2131821521;
    public final static int friendly_reminder = 2131821522;
    /**
     * First skipped value: no field holds 2131821523, which lies between friendly_reminder at
     * 2131821522 and this field. Trace: this is the field at position 24 (24 fields come before
     * it), yet its offset is 2131821524 - 2131821499 = 25. The difference of 1 is that single
     * skipped value.
     */
    public final static int game_low_latency_tips = 2131821524;
    public final static int game_low_latency_title = 2131821525;
    public final static int general_settings_a2dp = 2131821526;
    public final static int general_settings_all_information = 2131821527;
    public final static int general_settings_disconnect_a2dp_detail = 2131821528;
    public final static int general_settings_disconnect_a2dp_title = 2131821529;
    public final static int general_settings_disconnect_hfp_detail = 2131821530;
    public final static int general_settings_disconnect_hfp_title = 2131821531;
    public final static int general_settings_disconnecting = 2131821532;
    public final static int general_settings_do_not_share = 2131821533;
    public final static int general_settings_hfp = 2131821534;
    public final static int general_settings_name_and_number = 2131821535;
    public final static int general_settings_share_and_call = 2131821536;
    public final static int general_settings_sync_volume_with_phone = 2131821537;
    public final static int generic_country_remark = 2131821538;
    /**
     * Second skipped value: 2131821539 lies between generic_country_remark at 2131821538 and this
     * field at 2131821540. This field is at position 39 and its offset is 2131821540 - 2131821499
     * = 41, a difference of 2, which matches the two values skipped so far. A field added between
     * these two names could use 2131821539 without clashing with any field in this class and
     * without breaking the rising order.
     */
    public final static int genesis_app_name = 2131821540;
    public final static int genesis_app_name_new = 2131821541;
    /**
     * Third skipped value: 2131821542 lies between genesis_app_name_new at 2131821541 and this
     * field at 2131821543. Position 41 with offset 44 gives a difference of 3, one per skipped
     * value so far. The two gesture_close_cover fields then lead straight into the
     * gesture_guidance run below with no further skip.
     */
    public final static int gesture_close_cover_content = 2131821543;
    public final static int gesture_close_cover_title = 2131821544;
    /**
     * Starts 24 gesture_guidance fields that run through gesture_guidance_voice_road_used, with
     * consecutive values from 2131821545 to 2131821568. Here 2131821568 - 2131821545 = 23 matches
     * the 23 steps between the first and last field of the run. No value inside the run is free,
     * so adding a name here means renumbering the fields after it, not reusing a gap.
     */
    public final static int gesture_guidance_adjust_volume = 2131821545;
    public final static int gesture_guidance_adjust_volume_tips = 2131821546;
    public final static int gesture_guidance_adjust_volume_title = 2131821547;
    public final static int gesture_guidance_confirm_wear = 2131821548;
    public final static int gesture_guidance_ensure_wear_title = 2131821549;
    public final static int gesture_guidance_four_out_of_four = 2131821550;
    public final static int gesture_guidance_increase_volume_tips = 2131821551;
    public final static int gesture_guidance_long_hold_and_release = 2131821552;
    public final static int gesture_guidance_multiple_click_decrease = 2131821553;
    public final static int gesture_guidance_multiple_click_increase = 2131821554;
    public final static int gesture_guidance_next_song = 2131821555;
    public final static int gesture_guidance_next_song_tips = 2131821556;
    public final static int gesture_guidance_one_out_of_four = 2131821557;
    public final static int gesture_guidance_pause_music = 2131821558;
    public final static int gesture_guidance_pause_music_tips = 2131821559;
    public final static int gesture_guidance_previous_song = 2131821560;
    public final static int gesture_guidance_previous_song_tips = 2131821561;
    public final static int gesture_guidance_reduce_volume_tips = 2131821562;
    public final static int gesture_guidance_resume_music = 2131821563;
    public final static int gesture_guidance_resume_music_tips = 2131821564;
    public final static int gesture_guidance_three_out_of_four = 2131821565;
    public final static int gesture_guidance_two_out_of_four = 2131821566;
    public final static int gesture_guidance_usb_insert_tips = 2131821567;
    public final static int gesture_guidance_voice_road_used = 2131821568;
    public final static int gesture_iscall_toast = 2131821569;
    public final static int gesture_slide_down_comfort_bean = 2131821570;
    public final static int gesture_slide_up_comfort_bean = 2131821571;
    public final static int gesture_slide_up_down_comfort_bean = 2131821572;
    public final static int gesture_wake = 2131821573;
    public final static int gesture_wakeup_tips = 2131821574;
    public final static int get_device_sn_info = 2131821575;
    public final static int get_device_sn_info_prompt = 2131821576;
    public final static int glasses_common_features = 2131821577;
    public final static int glasses_fit_level_test_main_title = 2131821578;
    public final static int glasses_head_control_tutorials_begin_content = 2131821579;
    /**
     * Three names beginning go_ come before the names beginning goto_. That is because an
     * underscore sorts before the letter t in a character-by-character comparison, and their
     * values follow that order: 2131821580 to 2131821582, then goto_bind at 2131821583.
     */
    public final static int go_quickly_new = 2131821580;
    public final static int go_to_connected = 2131821581;
    public final static int go_to_set_notice = 2131821582;
    public final static int goto_bind = 2131821583;
    public final static int goto_browser_tip = 2131821584;
    public final static int goto_detect = 2131821585;
    public final static int goto_doubao = 2131821586;
    public final static int goto_doubao_tips = 2131821587;
    public final static int goto_huawei_music = 2131821588;
    /**
     * Fourth and fifth skipped values: 2131821589 and 2131821590 lie between goto_huawei_music at
     * 2131821588 and this field at 2131821591. Position 87 with offset 2131821591 - 2131821499 =
     * 92 gives a difference of 5. That counts the two values here plus 2131821523, 2131821539 and
     * 2131821542 before them.
     */
    public final static int goto_modify = 2131821591;
    public final static int goto_my_huawei = 2131821592;
    public final static int goto_other_app = 2131821593;
    public final static int goto_pared = 2131821594;
    public final static int goto_remove = 2131821595;
    public final static int goto_theme_app = 2131821596;
    /**
     * Sixth skipped value: 2131821597 lies between goto_theme_app at 2131821596 and this field at
     * 2131821598. Position 93 with offset 99 gives a difference of 6, one per skipped value so
     * far.
     */
    public final static int goto_voice_assistant = 2131821598;
    public final static int goto_voice_assistant_desc = 2131821599;
    /**
     * Seventh skipped value: 2131821600 lies between goto_voice_assistant_desc at 2131821599 and
     * this field at 2131821601. Position 95 with offset 102 gives a difference of 7. The hd_
     * fields below it keep rising by one each, up to hd_switch_hold_on_tips_honey at 2131821608.
     */
    public final static int hauwei_health_app = 2131821601;
    public final static int hd_spatial_audio_disabled = 2131821602;
    public final static int hd_spatial_audio_disabled_honey = 2131821603;
    public final static int hd_switch_disabled = 2131821604;
    public final static int hd_switch_disabled_tips = 2131821605;
    public final static int hd_switch_hold_on = 2131821606;
    public final static int hd_switch_hold_on_tips = 2131821607;
    public final static int hd_switch_hold_on_tips_honey = 2131821608;
    /**
     * Starts 15 head_control fields with consecutive values 2131821609 to 2131821623; the
     * difference 14 matches the 14 steps between the first and last of them. The run continues
     * without a skip into the headphone_ and headset_ fields, up to headset_search_purpose at
     * 2131821637.
     */
    public final static int head_control_answer_phone_title = 2131821609;
    public final static int head_control_enter_title = 2131821610;
    public final static int head_control_introduction_title = 2131821611;
    public final static int head_control_learn_about_title = 2131821612;
    public final static int head_control_nod_slow_title = 2131821613;
    public final static int head_control_nod_small_title = 2131821614;
    public final static int head_control_nod_title = 2131821615;
    public final static int head_control_shake_head_title = 2131821616;
    public final static int head_control_shake_slow_title = 2131821617;
    public final static int head_control_shake_small_title = 2131821618;
    public final static int head_control_tutorials_begin_content = 2131821619;
    public final static int head_control_tutorials_nod_content = 2131821620;
    public final static int head_control_tutorials_shake_content = 2131821621;
    public final static int head_control_tutorials_success_content = 2131821622;
    public final static int head_control_tutorials_success_title = 2131821623;
    public final static int headphone_battery_left_power_decline_contnt = 2131821624;
    public final static int headphone_battery_power_decline = 2131821625;
    public final static int headphone_battery_power_decline_contnt = 2131821626;
    public final static int headphone_battery_right_power_decline_contnt = 2131821627;
    public final static int headphone_maintenance = 2131821628;
    public final static int headphones_battery_life_reduced_desc = 2131821629;
    public final static int headphones_battery_life_reduced_new = 2131821630;
    public final static int headphones_cleaning_text_body = 2131821631;
    public final static int headphones_cleaning_text_title = 2131821632;
    public final static int headset_is_being_certified = 2131821633;
    public final static int headset_not_in_box = 2131821634;
    public final static int headset_search_field = 2131821635;
    public final static int headset_search_function = 2131821636;
    public final static int headset_search_purpose = 2131821637;
    /**
     * Eighth skipped value: 2131821638 lies between headset_search_purpose at 2131821637 and this
     * field at 2131821639. Position 132 with offset 140 gives a difference of 8. From here on, no
     * value is skipped until 2131821828, so the next 189 fields each rise by exactly one.
     */
    public final static int health_care = 2131821639;
    public final static int health_care_content = 2131821640;
    public final static int health_care_info = 2131821641;
    public final static int health_care_install_hw_health = 2131821642;
    public final static int health_care_install_hw_health_new = 2131821643;
    public final static int health_care_services = 2131821644;
    public final static int health_care_services_cap = 2131821645;
    public final static int health_care_services_collect_data = 2131821646;
    public final static int health_care_services_content = 2131821647;
    public final static int health_care_setting_subtitle = 2131821648;
    public final static int health_care_statement_privacy = 2131821649;
    public final static int health_care_to_bind = 2131821650;
    /**
     * Starts 94 health_cervical fields, from this one through health_cervical_year at 2131821744.
     * Their values are consecutive: 2131821744 - 2131821651 = 93, matching the 93 steps across the
     * run. The suffixes are placed by character order, for example re_assessment_tips before
     * ready, because an underscore sorts before the letter a.
     */
    public final static int health_cervical = 2131821651;
    public final static int health_cervical_activity = 2131821652;
    public final static int health_cervical_assessment_doing = 2131821653;
    public final static int health_cervical_assessment_done = 2131821654;
    public final static int health_cervical_assessment_fail = 2131821655;
    public final static int health_cervical_assessment_fail_direction = 2131821656;
    public final static int health_cervical_assessment_fail_init = 2131821657;
    public final static int health_cervical_assessment_fail_move = 2131821658;
    public final static int health_cervical_assessment_fail_null = 2131821659;
    public final static int health_cervical_assessment_fail_quite = 2131821660;
    public final static int health_cervical_assessment_front_back = 2131821661;
    public final static int health_cervical_assessment_guide = 2131821662;
    public final static int health_cervical_assessment_guide_tips = 2131821663;
    public final static int health_cervical_assessment_left_right = 2131821664;
    public final static int health_cervical_assessment_poor = 2131821665;
    public final static int health_cervical_assessment_ready = 2131821666;
    public final static int health_cervical_assessment_result = 2131821667;
    public final static int health_cervical_assessment_rotate = 2131821668;
    public final static int health_cervical_assessment_subtitle = 2131821669;
    public final static int health_cervical_assessment_tips = 2131821670;
    public final static int health_cervical_assessment_title = 2131821671;
    public final static int health_cervical_assessment_wait = 2131821672;
    public final static int health_cervical_assessment_wait_assessment = 2131821673;
    public final static int health_cervical_assessment_warm_tips = 2131821674;
    public final static int health_cervical_back = 2131821675;
    public final static int health_cervical_class_subtitle = 2131821676;
    public final static int health_cervical_class_title = 2131821677;
    public final static int health_cervical_content = 2131821678;
    public final static int health_cervical_day = 2131821679;
    public final static int health_cervical_disconnect = 2131821680;
    public final static int health_cervical_down_head_duration_content = 2131821681;
    public final static int health_cervical_down_head_duration_title = 2131821682;
    public final static int health_cervical_during_time_period = 2131821683;
    public final static int health_cervical_flex = 2131821684;
    public final static int health_cervical_front = 2131821685;
    public final static int health_cervical_head_down_duration_ratio = 2131821686;
    public final static int health_cervical_head_down_value = 2131821687;
    public final static int health_cervical_head_down_value_ar = 2131821688;
    public final static int health_cervical_interpretation = 2131821689;
    public final static int health_cervical_left = 2131821690;
    public final static int health_cervical_left_flexion = 2131821691;
    public final static int health_cervical_month = 2131821692;
    public final static int health_cervical_notification = 2131821693;
    public final static int health_cervical_notification_duration = 2131821694;
    public final static int health_cervical_notification_duration_tips = 2131821695;
    public final static int health_cervical_notification_tips = 2131821696;
    public final static int health_cervical_open = 2131821697;
    public final static int health_cervical_open_tips = 2131821698;
    public final static int health_cervical_press = 2131821699;
    public final static int health_cervical_press_different_down = 2131821700;
    public final static int health_cervical_press_different_even_mild = 2131821701;
    public final static int health_cervical_press_different_even_moderate = 2131821702;
    public final static int health_cervical_press_different_even_severe = 2131821703;
    public final static int health_cervical_press_different_up = 2131821704;
    public final static int health_cervical_range_normal_asymmetry_normal = 2131821705;
    public final static int health_cervical_range_normal_asymmetry_poor = 2131821706;
    public final static int health_cervical_range_poor_asymmetry_normal = 2131821707;
    public final static int health_cervical_range_poor_asymmetry_poor = 2131821708;
    public final static int health_cervical_re_assessment_confirm = 2131821709;
    public final static int health_cervical_re_assessment_result_tips = 2131821710;
    public final static int health_cervical_re_assessment_tips = 2131821711;
    public final static int health_cervical_ready = 2131821712;
    public final static int health_cervical_reference_content = 2131821713;
    public final static int health_cervical_reference_title = 2131821714;
    public final static int health_cervical_right = 2131821715;
    public final static int health_cervical_right_flexion = 2131821716;
    public final static int health_cervical_rotate = 2131821717;
    public final static int health_cervical_select_time = 2131821718;
    public final static int health_cervical_service_stop = 2131821719;
    public final static int health_cervical_service_stop_button_clean = 2131821720;
    public final static int health_cervical_service_stop_button_two = 2131821721;
    public final static int health_cervical_service_stop_clean_tips = 2131821722;
    public final static int health_cervical_service_stop_tips = 2131821723;
    public final static int health_cervical_settings = 2131821724;
    public final static int health_cervical_state = 2131821725;
    public final static int health_cervical_state_good = 2131821726;
    public final static int health_cervical_state_good_tips = 2131821727;
    public final static int health_cervical_state_normal = 2131821728;
    public final static int health_cervical_state_null = 2131821729;
    public final static int health_cervical_state_other_tips = 2131821730;
    public final static int health_cervical_state_warning = 2131821731;
    public final static int health_cervical_state_warning_tips = 2131821732;
    public final static int health_cervical_state_wear_less = 2131821733;
    public final static int health_cervical_state_wear_tips = 2131821734;
    public final static int health_cervical_symmetry_flex = 2131821735;
    public final static int health_cervical_symmetry_ng = 2131821736;
    public final static int health_cervical_symmetry_pass = 2131821737;
    public final static int health_cervical_symmetry_rorate = 2131821738;
    public final static int health_cervical_today_weight_ratio = 2131821739;
    public final static int health_cervical_wear_time = 2131821740;
    public final static int health_cervical_week = 2131821741;
    public final static int health_cervical_weight_ratio = 2131821742;
    public final static int health_cervical_weight_ratio_tips = 2131821743;
    public final static int health_cervical_year = 2131821744;
    /**
     * Two health_m fields follow the health_cervical run because the letter c sorts before m; four
     * healthh_ fields then follow them because an underscore sorts before the second h. Their
     * values continue from 2131821745 to 2131821751 with no skip.
     */
    public final static int health_measure_prepar = 2131821745;
    public final static int health_measuring = 2131821746;
    public final static int healthh_alerts_tips = 2131821747;
    public final static int healthh_alerts_title = 2131821748;
    public final static int healthh_alerts_title_tips = 2131821749;
    public final static int healthh_alerts_title_tips_contnt = 2131821750;
    public final static int healthh_alerts_title_tips_contnt_no_earmuff = 2131821751;
    /**
     * Starts 66 hearing fields, from this one through hearing_switch_detail_enhance at 2131821817,
     * again with consecutive values: 2131821817 - 2131821751 = 66 steps back to the last healthh_
     * field, one per field. The heart_rate fields after them continue the same run, up to
     * heart_rate_tip at 2131821827.
     */
    public final static int hearing_add_device_audio_permission = 2131821752;
    public final static int hearing_add_device_audio_permission_prompt = 2131821753;
    public final static int hearing_add_device_audio_permission_sdcard = 2131821754;
    public final static int hearing_add_device_audio_permission_sdcard_common = 2131821755;
    public final static int hearing_apply = 2131821756;
    public final static int hearing_appraise = 2131821757;
    public final static int hearing_appraise_apply = 2131821758;
    public final static int hearing_appraise_detail = 2131821759;
    public final static int hearing_appraise_eixt = 2131821760;
    public final static int hearing_appraise_eixt_msg = 2131821761;
    public final static int hearing_appraise_error = 2131821762;
    public final static int hearing_appraise_finish = 2131821763;
    public final static int hearing_appraise_high_hz = 2131821764;
    public final static int hearing_appraise_left_can_listen = 2131821765;
    public final static int hearing_appraise_loss = 2131821766;
    public final static int hearing_appraise_loss_mild = 2131821767;
    public final static int hearing_appraise_loss_moderate = 2131821768;
    public final static int hearing_appraise_loss_normal = 2131821769;
    public final static int hearing_appraise_loss_severe = 2131821770;
    public final static int hearing_appraise_loss_slight = 2131821771;
    public final static int hearing_appraise_low_hz = 2131821772;
    public final static int hearing_appraise_now_can_listen = 2131821773;
    public final static int hearing_appraise_prepare = 2131821774;
    public final static int hearing_appraise_prepare_step1 = 2131821775;
    public final static int hearing_appraise_prepare_step2 = 2131821776;
    public final static int hearing_appraise_prepare_step3 = 2131821777;
    public final static int hearing_appraise_prepare_step4 = 2131821778;
    public final static int hearing_appraise_quiet_environment = 2131821779;
    public final static int hearing_appraise_right_can_listen = 2131821780;
    public final static int hearing_appraise_sensitivity = 2131821781;
    public final static int hearing_call_detail = 2131821782;
    public final static int hearing_call_enhance = 2131821783;
    public final static int hearing_can_listen = 2131821784;
    public final static int hearing_cannot_listen = 2131821785;
    public final static int hearing_custom = 2131821786;
    public final static int hearing_custom_appraise = 2131821787;
    public final static int hearing_custom_appraise_first = 2131821788;
    public final static int hearing_custom_listen = 2131821789;
    public final static int hearing_environment_detail = 2131821790;
    public final static int hearing_environment_enhance = 2131821791;
    public final static int hearing_error_detail = 2131821792;
    public final static int hearing_exit_msg = 2131821793;
    public final static int hearing_experience_optimization = 2131821794;
    public final static int hearing_finish_normal_detail = 2131821795;
    public final static int hearing_finish_suggestion_detail = 2131821796;
    public final static int hearing_finish_with_apply = 2131821797;
    public final static int hearing_finish_without_apply = 2131821798;
    public final static int hearing_frequency = 2131821799;
    public final static int hearing_frequency_now = 2131821800;
    public final static int hearing_go_on_msg = 2131821801;
    public final static int hearing_high = 2131821802;
    public final static int hearing_iscall_toast = 2131821803;
    public final static int hearing_isquite = 2131821804;
    public final static int hearing_low = 2131821805;
    public final static int hearing_my_effect = 2131821806;
    public final static int hearing_open = 2131821807;
    public final static int hearing_read_detail = 2131821808;
    public final static int hearing_read_enhance = 2131821809;
    public final static int hearing_set_effect = 2131821810;
    public final static int hearing_set_enhance_effect = 2131821811;
    public final static int hearing_standard = 2131821812;
    public final static int hearing_standard_listen = 2131821813;
    public final static int hearing_start_appraise = 2131821814;
    public final static int hearing_switch = 2131821815;
    public final static int hearing_switch_detail = 2131821816;
    public final static int hearing_switch_detail_enhance = 2131821817;
    public final static int heart_rate_desc = 2131821818;
    public final static int heart_rate_high_remind = 2131821819;
    public final static int heart_rate_high_remind_desc = 2131821820;
    public final static int heart_rate_is_below = 2131821821;
    public final static int heart_rate_is_higher = 2131821822;
    public final static int heart_rate_low_remind = 2131821823;
    public final static int heart_rate_low_remind_desc = 2131821824;
    public final static int heart_rate_measure_setting_desc = 2131821825;
    public final static int heart_rate_remind_card_title = 2131821826;
    public final static int heart_rate_tip = 2131821827;
    /**
     * Ninth skipped value: 2131821828 lies between heart_rate_tip at 2131821827 and this field at
     * 2131821829. Position 321 with offset 2131821829 - 2131821499 = 330 gives a difference of 9.
     * This field opens 24 hello_morning fields, which end at hello_morning_tone, 2131821854.
     */
    public final static int hello_morning = 2131821829;
    public final static int hello_morning_alerts_tips = 2131821830;
    public final static int hello_morning_content_audio = 2131821831;
    public final static int hello_morning_content_hello = 2131821832;
    public final static int hello_morning_content_hello_length_tips = 2131821833;
    public final static int hello_morning_content_schedule = 2131821834;
    public final static int hello_morning_content_weather = 2131821835;
    public final static int hello_morning_current_bj_location = 2131821836;
    public final static int hello_morning_current_gz_location = 2131821837;
    public final static int hello_morning_current_location = 2131821838;
    public final static int hello_morning_current_sh_location = 2131821839;
    public final static int hello_morning_current_sz_location = 2131821840;
    /**
     * Tenth and eleventh skipped values: 2131821841 and 2131821842 lie between
     * hello_morning_current_sz_location at 2131821840 and this field at 2131821843, inside the
     * hello_morning run. Position 333 with offset 344 gives a difference of 11. So the 24
     * hello_morning fields span 26 values, 2131821829 through 2131821854.
     */
    public final static int hello_morning_recom_city = 2131821843;
    public final static int hello_morning_recom_location = 2131821844;
    public final static int hello_morning_seach_edit = 2131821845;
    public final static int hello_morning_select_city = 2131821846;
    public final static int hello_morning_timer_start = 2131821847;
    public final static int hello_morning_tips_earphones = 2131821848;
    public final static int hello_morning_tips_glasses = 2131821849;
    public final static int hello_morning_tips_rule = 2131821850;
    public final static int hello_morning_tips_rule_lens = 2131821851;
    public final static int hello_morning_tips_title = 2131821852;
    public final static int hello_morning_tips_xima_custom_rule = 2131821853;
    public final static int hello_morning_tone = 2131821854;
    /**
     * Starts the help_ fields, which follow hello_morning_tone because the letter l sorts before
     * p. The value climbs by one from 2131821854 to 2131821855 here.
     */
    public final static int help_and_service = 2131821855;
    public final static int help_bluetooth_pair = 2131821856;
    /**
     * Twelfth skipped value: 2131821857 lies between help_bluetooth_pair at 2131821856 and this
     * field at 2131821858. Position 347 with offset 359 gives a difference of 12. No value is
     * skipped after this point.
     */
    public final static int help_device_sn = 2131821858;
    public final static int help_double_connection = 2131821859;
    public final static int help_ear_health = 2131821860;
    public final static int help_maintenance = 2131821861;
    public final static int help_more = 2131821862;
    public final static int help_noise_control = 2131821863;
    public final static int help_out_warranty = 2131821864;
    public final static int help_recommend = 2131821865;
    public final static int help_scorll_pressed = 2131821866;
    public final static int help_server_maintenance_products = 2131821867;
    public final static int help_server_no_device = 2131821868;
    public final static int help_server_product_functions = 2131821869;
    public final static int help_server_troubleshooting = 2131821870;
    public final static int help_server_usage_guide = 2131821871;
    public final static int help_skill = 2131821872;
    public final static int help_smart_detection = 2131821873;
    public final static int help_take_headset = 2131821874;
    public final static int help_top_requestion = 2131821875;
    public final static int help_under_warranty = 2131821876;
    public final static int help_update = 2131821877;
    /**
     * The field here comes after the help_ fields and before the hero_ fields, because help sorts
     * before here, and here is a prefix of hero, so it sorts first. Its value 2131821878 sits one
     * above help_update at 2131821877 and one below hero_both_earbuds_are_not_wear at 2131821879.
     */
    public final static int here = 2131821878;
    public final static int hero_both_earbuds_are_not_wear = 2131821879;
    public final static int hero_call = 2131821880;
    public final static int hero_call_detail_new = 2131821881;
    public final static int hero_clear_vocals = 2131821882;
    public final static int hero_dialog_item_sound_text = 2131821883;
    public final static int hero_good = 2131821884;
    /**
     * Last field before the closing one. It is at position 374 and has offset 2131821885 -
     * 2131821499 = 386, so the difference stays at 12, the same count as at the previous skip. Its
     * name sorts before hero_hd_call_title because text and title share the letter t and then e
     * sorts before i, which keeps the final value, 2131821886, as the largest in the class.
     */
    public final static int hero_hd_call_text_new = 2131821885;
    /**
     * This last value is 0x7F11053E. Counting from 2131821499 to 2131821886 inclusive gives 388
     * possible values, but only 376 fields here carry a literal value. So the gaps described above
     * add up to 12 values that no field in this class holds.
     */
    public final static int hero_hd_call_title = 2131821886;
}
