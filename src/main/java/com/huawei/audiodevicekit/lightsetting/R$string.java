/*
 * Holds a flat table of public int constants that other code reads by name; there are no methods,
 * no instance state and no required order of calls, so reading a field only loads its value. Each
 * field with an initializer is a constant variable, which the Java language lets appear as a
 * switch case label and resolves into each class that uses it, so a changed value reaches callers
 * only after they are rebuilt. Declaration order is not value order: the first part of the class
 * is scattered, while the tail runs in name order with rising values.
 */
package com.huawei.audiodevicekit.lightsetting;

/**
 * Final, so no subclass can add or shadow fields; with no constructor written it still gets the
 * default public one, but an instance carries nothing, so fields are read through the class name.
 * Every valued field lies between 2131821867 and 2131822278, a span of 411, well below the int
 * maximum of 2147483647, so none wraps negative.
 */
public final class R$string {

    /**
     * One of twelve fields sharing this prefix that fill the contiguous run 2131821981 to
     * 2131821992; they are declared far apart, so neighbours are found by value, not by position
     * in the source.
     */
    public static final int hwmusic_bt_not_supported = 2131821983;

    /**
     * Sits one above the _label entry at 2131821964 and one below _text_regular at 2131821966, so
     * within this trio values rise in the same order as the names sort.
     */
    public static final int hwalphaindexerlistview_text_medium = 2131821965;

    /**
     * Its _cn partner holds 2131821950, exactly one lower, matching cn sorting before en; any code
     * choosing between the two by value depends on them staying distinct.
     */
    public static final int hold_to_talk_en = 2131821951;

    public static final int hwalphaindexerlistview_text_regular = 2131821966;

    public static final int icp_number_huawei_smart_audio = 2131821997;

    public static final int jumping_to = 2131822018;

    public static final int hwalphaindexerlistview_label = 2131821964;

    public static final int lock_bacground_content = 2131822147;

    public static final int how_user_data = 2131821960;

    /**
     * interpretation_translate_desc at 2131822009 and this field at 2131822012 bracket
     * introduction_featured_eq at 2131822010, and no field here holds 2131822011, so values are
     * not packed without holes.
     */
    public static final int join = 2131822012;

    public static final int how_to_clean_text = 2131821956;

    public static final int historical_activity = 2131821933;

    public static final int hold_to_talk_cn = 2131821950;

    /**
     * With the modify_name, modify_title and remove_title variants it fills 2131822013 through
     * 2131822016, the two modify entries first because modify sorts before remove.
     */
    public static final int jump_bluetooth_for_remove_content = 2131822015;

    public static final int interpretation_translate_desc = 2131822009;

    public static final int jump_bluetooth_for_remove_title = 2131822016;

    /**
     * Lies between listening_to_music at 2131822140 and local_device_name at 2131822142, so the
     * name order lis, loa, loc is mirrored exactly by the values.
     */
    public static final int loading = 2131822141;

    public static final int hwmusic_connect_success = 2131821985;

    public static final int interpretation_translate = 2131822008;

    public static final int keep_trying = 2131822022;

    /**
     * The laboratory_ group spans 2131822030, held by the bare laboratory field, up to 2131822055;
     * this entry is third, right after laboratory_auto_start at 2131822031.
     */
    public static final int laboratory_background_action = 2131822032;

    public static final int info_content = 2131822003;

    /**
     * Middle one of three kila_ fields valued 2131822023 to 2131822025, because incall sorts
     * between ear and media.
     */
    public static final int kila_incall_state_press_hold_title = 2131822024;

    public static final int laboratory_des_title = 2131822036;

    /**
     * Directly follows the three hwalphaindexerlistview_ values and precedes font_family at
     * 2131821968; the next value held by any field is 2131821981, a jump of 13.
     */
    public static final int hwedittext_count_msg = 2131821967;

    public static final int hw_music = 2131821963;

    /**
     * Paired with the _on field at 2131821994; off sorts before on, so it takes the lower value,
     * and both sit just after the twelve-entry run ending at 2131821992.
     */
    public static final int hwswitch_capital_off = 2131821993;

    public static final int here = 2131821878;

    /**
     * hota_notification holds 2131821953, this one 2131821954, and hotline_number follows at
     * 2131821955, since hota sorts before hotl.
     */
    public static final int hota_title = 2131821954;

    public static final int help_smart_detection = 2131821873;

    public static final int help_server_product_functions = 2131821869;

    /**
     * Comes right after manage_device at 2131822251; male at 2131822250 and maintenance_tip at
     * 2131822249 precede them, matching the sort order mai, mal, man, mar.
     */
    public static final int marvelous = 2131822252;

    public static final int how_to_wear = 2131821959;

    /**
     * First of four measure_ values, 2131822268 to 2131822271, after which mee_time_is_forbidden
     * takes 2131822272 and the mermaid_ fields run up to the top of the range.
     */
    public static final int measure_fail_tips = 2131822268;

    public static final int help_take_headset = 2131821874;

    public static final int listen_now = 2131822139;

    public static final int know = 2131822028;

    public static final int laboratory = 2131822030;

    public static final int lafite_feature_advisor = 2131822068;

    public static final int knock_two_left_touch_area = 2131822026;

    public static final int help_top_requestion = 2131821875;

    /**
     * long_hold_ entries take 2131822151 to 2131822153, the two long_presee_ entries 2131822154
     * and 2131822155, and the long_press_ ones 2131822156 and 2131822157, because presee sorts
     * before press.
     */
    public static final int long_presee_mode_title = 2131822154;

    public static final int intelligence_alert = 2131822006;

    public static final int help_server_no_device = 2131821868;

    public static final int laboratory_no_open_app = 2131822041;

    public static final int hota_notification = 2131821953;

    public static final int lafite_get_used_to_bowing_your_head = 2131822069;

    /**
     * Immediately followed in value by laboratory_spatial_audio_tip at 2131822048, since a name
     * sorts before the same name with a suffix added, and then by laboratory_speed_progress at
     * 2131822049.
     */
    public static final int laboratory_spatial_audio = 2131822047;

    public static final int improvement_des = 2131821998;

    public static final int logout_service = 2131822150;

    /**
     * Sits between lafite_display_lighting_effect at 2131822062 and lafite_down_head_angle_today
     * at 2131822064: dis, dou, dow in name order.
     */
    public static final int lafite_double_click = 2131822063;

    public static final int left_earphone_battery_life_reduced_desc = 2131822126;

    public static final int mermaid_cancel = 2131822275;

    public static final int lafite_all_press_title = 2131822056;

    public static final int hwedittext_font_family = 2131821968;

    public static final int help_server_troubleshooting = 2131821870;

    public static final int laboratory_permission_open = 2131822043;

    public static final int hms_is_spoof = 2131821938;

    public static final int hms_bindfaildlg_title = 2131821936;

    /**
     * The m1_fit_level group runs from the bare m1_fit_level at 2131822171 to
     * m1_fit_level_tip_title at 2131822198, and m1_hearing_test follows at 2131822199.
     */
    public static final int m1_fit_level_main_test_continue = 2131822180;

    public static final int init_volume = 2131822005;

    public static final int laboratory_connect_window = 2131822035;

    public static final int left_right_translate = 2131822134;

    public static final int lafite_retreat_right_operate_title = 2131822101;

    public static final int laboratory_lock_background = 2131822038;

    /**
     * The four left_light_tar_ fields occupy 2131822127 to 2131822130, with this one last because
     * title sorts after tips and its longer variants.
     */
    public static final int left_light_tar_title = 2131822130;

    public static final int lafite_display_lighting_effect = 2131822062;

    public static final int lafite_customized_head_down_duration_reminder = 2131822061;

    public static final int lafite_pause_broadcast = 2131822088;

    public static final int hotline_number = 2131821955;

    /**
     * lute_ fields cover 2131822160 to 2131822170, and the lute_update_ entries begin at
     * 2131822164, right after this one.
     */
    public static final int lute_speaker_bettery = 2131822163;

    public static final int measure_wear_left = 2131822270;

    public static final int help_under_warranty = 2131821876;

    public static final int m3_click_images_description = 2131822221;

    public static final int maintenance_tip = 2131822249;

    public static final int m1_fit_level_main_test_sub_new = 2131822182;

    public static final int hold_all_ear_noise_control_sub_title = 2131821940;

    /**
     * With its _desc and _title variants it fills 2131821930 to 2131821932, just after the hero_
     * run ending at 2131821928; historical_activity then takes 2131821933.
     */
    public static final int high_performance_mode = 2131821930;

    public static final int lafite_presentation_in_call = 2131822092;

    public static final int lute_update_cancel_updating = 2131822165;

    public static final int jump_sports_broadcast_page_hint = 2131822017;

    public static final int long_press_left_touch_area = 2131822156;

    public static final int hwmusic_connected = 2131821987;

    public static final int lafite_index_peak_fatigue_today = 2131822071;

    public static final int long_hold_right_ear_noise_control_sub_title = 2131822153;

    public static final int lafite_down_head_angle_today = 2131822064;

    public static final int knock_two_right_touch_area = 2131822027;

    public static final int hwmusic_zone = 2131821992;

    public static final int lafite_initiate_pairing = 2131822072;

    public static final int hms_bindfaildlg_message = 2131821935;

    public static final int laboratory_notifcation = 2131822042;

    public static final int lute_update_failed_bluetooth_disconnect = 2131822167;

    public static final int laboratory_volume_adjust_press_bean = 2131822053;

    public static final int jump_bluetooth_for_modify_title = 2131822014;

    public static final int lute_update_bettery_low = 2131822164;

    /**
     * The two m3_ fields, 2131822221 and 2131822222, separate the m1_ values, which end at
     * 2131822220, from the m4_ values, which start at 2131822223.
     */
    public static final int m3_quality_first_sub = 2131822222;

    public static final int m1_fit_level_tip = 2131822197;

    public static final int laboratory_speed_progress = 2131822049;

    public static final int laboratory_volume_adjust_faq_link_content = 2131822050;

    public static final int laboratory_connect_tip = 2131822034;

    public static final int intelligent_life = 2131822007;

    public static final int laboratory_setting_tip = 2131822045;

    public static final int laboratory_show_dialog = 2131822046;

    public static final int local_device_name = 2131822142;

    public static final int laboratory_volume_adjust_faq_tips = 2131822051;

    public static final int m1_fit_level_anc_effect = 2131822172;

    public static final int m1_fit_level_main = 2131822176;

    /**
     * Opens the language_ block, 2131822116 to 2131822121, directly after
     * lafite_wearing_glasses_title at 2131822115, the highest lafite_ value.
     */
    public static final int language_change_timeout = 2131822116;

    public static final int high_performance_mode_desc = 2131821931;

    public static final int mermaid_appraise_eixt_msg = 2131822273;

    public static final int mermaid_completed_practice = 2131822276;

    public static final int manage_device = 2131822251;

    public static final int learn_more = 2131822124;

    public static final int huawei_user_experience_improvement_plan = 2131821962;

    public static final int language_data_lost = 2131822117;

    public static final int left_right_identify_title_for_robin = 2131822133;

    public static final int location_permission_description = 2131822145;

    public static final int laboratory_volume_adjust_press_ball = 2131822052;

    /**
     * Falls between m4_central_sound_master_classical_desc at 2131822228 and
     * m4_earbud_hearing_switch at 2131822230; the m4_ group closes at 2131822248.
     */
    public static final int m4_common_features = 2131822229;

    public static final int low_battery_tips = 2131822159;

    public static final int m1_voice_record_detail = 2131822220;

    public static final int hold_down_all_ear_noise_control_sub_title = 2131821941;

    public static final int large_ear_mode_tips = 2131822122;

    /**
     * Worked case of the ordering: light_third_title holds 2131822205 and light_twice_description
     * 2131822207, and light_title sorts between third and twice, so it gets 2131822206.
     */
    public static final int m1_touch_settings_light_title = 2131822206;

    public static final int local_voice_assistant = 2131822144;

    public static final int m1_fit_level_media_quality = 2131822183;

    public static final int leave_for_call = 2131822125;

    public static final int long_hold_left_ear_noise_control_sub_title = 2131822152;

    public static final int language_list_updated = 2131822119;

    public static final int laboratory_function = 2131822037;

    public static final int long_presee_wakeup_continuous_conversation = 2131822155;

    public static final int measure_heart_rate = 2131822269;

    public static final int mee_time_is_forbidden = 2131822272;

    /**
     * From here to the end, each field that carries a value is declared in ascending value order,
     * so a new entry placed by name keeps the tail sorted both ways.
     */
    public static final int help_server_maintenance_products = 2131821867;

    public static final int help_server_usage_guide = 2131821871;

    public static final int help_skill = 2131821872;

    public static final int help_update = 2131821877;

    /**
     * Starts the hero_ run of 50 consecutive values, 2131821879 here up to 2131821928 for
     * hero_with_two_fingers, one field per value with no holes.
     */
    public static final int hero_both_earbuds_are_not_wear = 2131821879;

    public static final int hero_call = 2131821880;

    public static final int hero_call_detail_new = 2131821881;

    public static final int hero_clear_vocals = 2131821882;

    public static final int hero_dialog_item_sound_text = 2131821883;

    public static final int hero_good = 2131821884;

    public static final int hero_hd_call_text_new = 2131821885;

    public static final int hero_hd_call_title = 2131821886;

    public static final int hero_headset_sound_pickup_detail = 2131821887;

    public static final int hero_headset_sound_record = 2131821888;

    public static final int hero_high_detail_content = 2131821889;

    public static final int hero_incall_double_click_text = 2131821890;

    public static final int hero_incall_double_click_title_new = 2131821891;

    public static final int hero_learn_how_to_control = 2131821892;

    public static final int hero_left_earphone = 2131821893;

    public static final int hero_listener_music_desc = 2131821894;

    public static final int hero_long_press_close_title = 2131821895;

    public static final int hero_long_press_open_close = 2131821896;

    public static final int hero_long_press_open_close_title = 2131821897;

    public static final int hero_long_press_open_title = 2131821898;

    public static final int hero_noise_on_off = 2131821899;

    public static final int hero_non_talking_double_click_title_new = 2131821900;

    public static final int hero_optimizing_sound_quality = 2131821901;

    public static final int hero_pinch_middle = 2131821902;

    /**
     * One above hero_pinch_middle at 2131821902, because the shorter name sorts first and no other
     * name falls between them.
     */
    public static final int hero_pinch_middle2 = 2131821903;

    public static final int hero_press_and_hold = 2131821904;

    /**
     * The _new variant holds 2131821905, one above hero_press_and_hold; the base name without
     * suffix sorts, and numbers, first.
     */
    public static final int hero_press_and_hold_new = 2131821905;

    public static final int hero_press_any_headset_new = 2131821906;

    public static final int hero_press_left_headset = 2131821907;

    public static final int hero_press_once_again_to_resume = 2131821908;

    public static final int hero_press_once_to_pause = 2131821909;

    public static final int hero_press_right_headset = 2131821910;

    public static final int hero_quality_mode_title = 2131821911;

    public static final int hero_real_live = 2131821912;

    public static final int hero_right_earphone = 2131821913;

    public static final int hero_slide_down = 2131821914;

    public static final int hero_slide_down_title = 2131821915;

    public static final int hero_slide_u_d = 2131821916;

    public static final int hero_slide_u_d_title = 2131821917;

    public static final int hero_slide_up = 2131821918;

    public static final int hero_slide_up_title = 2131821919;

    public static final int hero_sound_pickup_dialog_item_hd = 2131821920;

    public static final int hero_sound_pickup_text = 2131821921;

    public static final int hero_sound_quality = 2131821922;

    public static final int hero_sound_record_mode = 2131821923;

    public static final int hero_touch_settings_press_title = 2131821924;

    public static final int hero_vocals_detail = 2131821925;

    public static final int hero_when_ready = 2131821926;

    public static final int hero_when_ready_pad = 2131821927;

    public static final int hero_with_two_fingers = 2131821928;

    public static final int high_performance_mode_title = 2131821932;

    public static final int hms_apk_not_installed_hints = 2131821934;

    public static final int hms_confirm = 2131821937;

    public static final int hms_spoof_hints = 2131821939;

    /**
     * The hold_ entries here take 2131821940, 2131821941, 2131821942, 2131821945 and 2131821949,
     * so values need not be consecutive even between names that sort next to each other.
     */
    public static final int hold_ear_noise_control_sub_title = 2131821942;

    public static final int hold_left_ear_noise_control_sub_title = 2131821945;

    public static final int hold_right_ear_noise_control_sub_title = 2131821949;

    public static final int honor_device_name = 2131821952;

    public static final int huawei_music_plug_in_version = 2131821961;

    public static final int hwmusic_app_name = 2131821981;

    public static final int hwmusic_bt_connecting = 2131821982;

    public static final int hwmusic_connect_fail = 2131821984;

    public static final int hwmusic_connect_system = 2131821986;

    public static final int hwmusic_device_found_finish = 2131821988;

    public static final int hwmusic_device_not_found = 2131821989;

    public static final int hwmusic_not_connect = 2131821990;

    public static final int hwmusic_re_scan = 2131821991;

    public static final int hwswitch_capital_on = 2131821994;

    public static final int ic_theme_card = 2131821995;

    public static final int introduction_featured_eq = 2131822010;

    public static final int jump_bluetooth_for_modify_name = 2131822013;

    public static final int kila_ear_handle_long_press_tips = 2131822023;

    public static final int kila_media_playback_talking_long_press_title = 2131822025;

    public static final int knowit = 2131822029;

    public static final int laboratory_auto_start = 2131822031;

    public static final int laboratory_clear_app = 2131822033;

    public static final int laboratory_next = 2131822039;

    public static final int laboratory_no_background = 2131822040;

    public static final int laboratory_previous = 2131822044;

    public static final int laboratory_spatial_audio_tip = 2131822048;

    public static final int laboratory_volume_adjust_switch_new_tips = 2131822054;

    public static final int laboratory_volume_adjust_switch_primary_text = 2131822055;

    /**
     * Second lafite_ value; lafite_all_press_title takes the first, 2131822056, though it is
     * declared much earlier in the class.
     */
    public static final int lafite_average_pitch_angle_during_this_time_period = 2131822057;

    public static final int lafite_average_side_deflection_angle_during_this_timeperiod = 2131822058;

    public static final int lafite_cervical_vertebra_fatigue = 2131822059;

    public static final int lafite_customary_side_off_angle = 2131822060;

    public static final int lafite_duration_fatigue = 2131822065;

    public static final int lafite_duration_fatigue_today = 2131822066;

    public static final int lafite_fatigue_alert_in_this_time_period = 2131822067;

    public static final int lafite_imum_fatigue_index_during = 2131822070;

    public static final int lafite_language_ja = 2131822073;

    public static final int lafite_lateral_angle_today = 2131822074;

    public static final int lafite_left_right_earphone = 2131822075;

    public static final int lafite_light_effect_setting_working = 2131822076;

    public static final int lafite_light_relaxation = 2131822077;

    public static final int lafite_long_click_glasses_leg = 2131822078;

    public static final int lafite_long_click_next_step = 2131822079;

    public static final int lafite_long_click_tips = 2131822080;

    public static final int lafite_maximum_fatigue_index = 2131822081;

    public static final int lafite_maximum_fatigue_index_during = 2131822082;

    public static final int lafite_moderate_fatigue = 2131822083;

    public static final int lafite_more_analysis = 2131822084;

    public static final int lafite_nearby_subtitle_text_media_or_call_control_eyeglasses = 2131822085;

    public static final int lafite_number_fatigue_reminders_today = 2131822086;

    public static final int lafite_occurred_in = 2131822087;

    public static final int lafite_pause_light_relaxation_guide_voice = 2131822089;

    public static final int lafite_percentage_of_time_of_fatigue = 2131822090;

    public static final int lafite_please_wear_glasses_title = 2131822091;

    public static final int lafite_presentation_media_playing = 2131822093;

    public static final int lafite_proportion_cervical_vertebra_fatigue = 2131822094;

    public static final int lafite_quick_remind_broadcast_title = 2131822095;

    public static final int lafite_real_time_fatigue_index = 2131822096;

    public static final int lafite_real_time_risk_index = 2131822097;

    public static final int lafite_reminder_fatigue_today = 2131822098;

    public static final int lafite_reminders_based_duration_continuous_head_bowing = 2131822099;

    public static final int lafite_retreat_left_operate_title = 2131822100;

    public static final int lafite_scientific_reminder = 2131822102;

    public static final int lafite_severe_fatigue = 2131822103;

    public static final int lafite_slide_back = 2131822104;

    public static final int lafite_slide_f_b = 2131822105;

    public static final int lafite_slide_f_b_title = 2131822106;

    public static final int lafite_slide_forward = 2131822107;

    public static final int lafite_today_cervical_vertebra_fatigue_proportion = 2131822108;

    /**
     * any, left and right take 2131822109, 2131822110 and 2131822111 in that alphabetical order,
     * not in a left-to-right order.
     */
    public static final int lafite_touch_settings_subtitle_double_knock_any = 2131822109;

    public static final int lafite_touch_settings_subtitle_double_knock_left = 2131822110;

    public static final int lafite_touch_settings_subtitle_double_knock_right = 2131822111;

    public static final int lafite_update_cancel_updating = 2131822112;

    public static final int lafite_volume_gesture_learning_title = 2131822113;

    public static final int lafite_wear_retry_title = 2131822114;

    public static final int lafite_wearing_glasses_title = 2131822115;

    public static final int language_is_changing = 2131822118;

    public static final int language_switch_completed = 2131822120;

    public static final int language_switch_fail = 2131822121;

    public static final int large_ear_mode_title = 2131822123;

    public static final int left_light_tar_tips = 2131822127;

    public static final int left_light_tar_tips_casually = 2131822128;

    public static final int left_light_tar_tips_casually_new = 2131822129;

    public static final int left_right_translate_desc = 2131822135;

    public static final int lens_legs_initiate_pairing = 2131822136;

    public static final int light_setting;

    public static final int link_to_audio_device_kit = 2131822138;

    public static final int listening_to_music = 2131822140;

    public static final int location_permission_description_detail = 2131822146;

    public static final int login_user = 2131822149;

    public static final int long_hold_all_ear_noise_control_sub_title = 2131822151;

    public static final int long_press_right_touch_area = 2131822157;

    public static final int loud_volume = 2131822158;

    public static final int lute_audio_delete_device = 2131822160;

    public static final int lute_audio_update_tips = 2131822161;

    public static final int lute_audio_update_tips1 = 2131822162;

    public static final int lute_update_during_upgrade = 2131822166;

    public static final int lute_update_quit_ota = 2131822168;

    public static final int lute_update_restart_and_reconnect = 2131822169;

    public static final int lute_update_success = 2131822170;

    /**
     * The bare prefix field is the lowest of its group; the two anc_effect entries follow at
     * 2131822172 and 2131822173.
     */
    public static final int m1_fit_level = 2131822171;

    public static final int m1_fit_level_anc_effect_title = 2131822173;

    public static final int m1_fit_level_continue_btn = 2131822174;

    public static final int m1_fit_level_done_btn = 2131822175;

    public static final int m1_fit_level_main_new = 2131822177;

    public static final int m1_fit_level_main_sub = 2131822178;

    public static final int m1_fit_level_main_sub_new = 2131822179;

    public static final int m1_fit_level_media_quality_title = 2131822184;

    public static final int m1_fit_level_result_adjust_or_try_other_size_zallavio = 2131822185;

    public static final int m1_fit_level_result_bad_short = 2131822186;

    public static final int m1_fit_level_result_both_title = 2131822187;

    public static final int m1_fit_level_result_good_short = 2131822188;

    public static final int m1_fit_level_result_good_title = 2131822189;

    public static final int m1_fit_level_result_left_title = 2131822190;

    public static final int m1_fit_level_result_right_title = 2131822191;

    public static final int m1_fit_level_result_title = 2131822192;

    public static final int m1_fit_level_retry_btn = 2131822193;

    public static final int m1_fit_level_start_btn = 2131822194;

    public static final int m1_fit_level_test_main_title = 2131822195;

    public static final int m1_fit_level_testing_btn = 2131822196;

    public static final int m1_fit_level_tip_title = 2131822198;

    public static final int m1_hearing_test = 2131822199;

    /**
     * The light_once_ entries hold 2131822200 to 2131822203, coming before light_third_ and
     * light_title in both name and value.
     */
    public static final int m1_touch_settings_light_once_description = 2131822200;

    public static final int m1_touch_settings_light_once_description1 = 2131822201;

    public static final int m1_touch_settings_light_once_description2 = 2131822202;

    public static final int m1_touch_settings_light_once_title = 2131822203;

    public static final int m1_touch_settings_light_third_description = 2131822204;

    public static final int m1_touch_settings_light_third_title = 2131822205;

    public static final int m1_touch_settings_light_twice_description = 2131822207;

    public static final int m1_touch_settings_light_twice_description1 = 2131822208;

    public static final int m1_touch_settings_light_twice_description2 = 2131822209;

    public static final int m1_touch_settings_light_twice_title = 2131822210;

    public static final int m1_touch_settings_pressed_anc = 2131822211;

    public static final int m1_touch_settings_pressed_left_subtitle = 2131822212;

    public static final int m1_touch_settings_pressed_left_subtitle_new = 2131822213;

    public static final int m1_touch_settings_pressed_right_subtitle = 2131822214;

    public static final int m1_touch_settings_pressed_right_subtitle_new = 2131822215;

    public static final int m1_touch_settings_pressed_title = 2131822216;

    public static final int m1_touch_settings_pressed_voice_assistant = 2131822217;

    public static final int m1_voice_print = 2131822218;

    public static final int m1_voice_record = 2131822219;

    public static final int m4_central_all = 2131822223;

    public static final int m4_central_sound = 2131822224;

    public static final int m4_central_sound_master_balance = 2131822225;

    public static final int m4_central_sound_master_balance_desc = 2131822226;

    public static final int m4_central_sound_master_classical = 2131822227;

    public static final int m4_central_sound_master_classical_desc = 2131822228;

    public static final int m4_earbud_hearing_switch = 2131822230;

    public static final int m4_earbud_hearing_switch_memory = 2131822231;

    public static final int m4_earbud_hearing_switch_memory_tip = 2131822232;

    public static final int m4_earbud_hearing_switch_silicone = 2131822233;

    public static final int m4_earbud_hearing_switch_silicone_tip = 2131822234;

    public static final int m4_earbud_hearing_switch_tip = 2131822235;

    public static final int m4_fit_wear_reminder_detail_banner = 2131822236;

    public static final int m4_fit_wear_reminder_do_not_fit_well = 2131822237;

    public static final int m4_fit_wear_reminder_off = 2131822238;

    public static final int m4_fit_wear_reminder_tip = 2131822239;

    public static final int m4_gesture_control = 2131822240;

    public static final int m4_hearing_switch = 2131822241;

    public static final int m4_huawei_central_sound_effects = 2131822242;

    public static final int m4_quick_start_guide = 2131822243;

    public static final int m4_smart_charge_more_desc = 2131822244;

    public static final int m4_touch_settings_double_click_a_call_title = 2131822245;

    public static final int m4_touch_settings_double_click_title = 2131822246;

    public static final int m4_voice_assistant_pinch_assistant = 2131822247;

    public static final int m4_voice_assistant_pinch_smart_assistant = 2131822248;

    /**
     * Follows m4_voice_assistant_pinch_smart_assistant at 2131822248 with one value between; since
     * digits sort before letters, every m1_, m3_ and m4_ value is below the ma values, 2131822249
     * to 2131822252.
     */
    public static final int male = 2131822250;

    public static final int measure_wear_right = 2131822271;

    public static final int mermaid_awesome = 2131822274;

    public static final int mermaid_continue_detection_or_not = 2131822277;

    /**
     * Highest value in the class and the last declaration; mermaid_continue_detection_or_not, one
     * lower, sorts first because d comes before i.
     */
    public static final int mermaid_continue_is_detection_or_not = 2131822278;
}
