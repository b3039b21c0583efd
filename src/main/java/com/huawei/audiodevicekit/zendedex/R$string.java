/*
 * Holds int constants that name string resources, each a public static final field with a
 * hexadecimal literal, so callers pass a name such as hero_good wherever a string resource ID is
 * expected and never handle the raw number. No methods or instance state exist; every field is
 * read statically and none can change at run time. Names ascend in character order from
 * hero_clear_vocals to mermaid_more_than_20s, and values ascend in the same order but with gaps.
 * As a result, a value can be found by binary search over the sorted fields, but it cannot be
 * computed from a neighbour's value.
 */
package com.huawei.audiodevicekit.zendedex;

// String resource identifiers for the hero, high performance, HMS, laboratory,
// lafite, language, lute, m1, m4 and mermaid features, plus related UI text.
public final class R$string {
    /**
     * Every value here shares the upper 16 bits 0x7f11 and differs only in the low 16 bits, which
     * hold the entry index under Android's resource ID layout. Because 0x7f is below 0x80, every
     * value is a positive int, so signed comparison orders them the same way as their hex form.
     * For example, 0x7f11053a prints as 2131821882 when logged as a plain int.
     */
    public static final int hero_clear_vocals=0x7f11053a;
    public static final int hero_dialog_item_sound_text=0x7f11053b;
    public static final int hero_good=0x7f11053c;
    /**
     * Each field is a constant variable in Java's terms, so any class that reads it copies
     * 0x7f11053d into its own code when that class is compiled. Changing the literal here reaches
     * those classes only after they are compiled again.
     */
    public static final int hero_hd_call_text_new=0x7f11053d;
    public static final int hero_hd_call_title=0x7f11053e;
    public static final int hero_headset_sound_pickup_detail=0x7f11053f;
    public static final int hero_headset_sound_record=0x7f110540;
    public static final int hero_high_detail_content=0x7f110541;
    public static final int hero_incall_double_click_text=0x7f110542;
    public static final int hero_incall_double_click_title_new=0x7f110543;
    public static final int hero_learn_how_to_control=0x7f110544;
    public static final int hero_left_earphone=0x7f110545;
    public static final int hero_listener_music_desc=0x7f110546;
    public static final int hero_long_press_close_title=0x7f110547;
    public static final int hero_long_press_open_close=0x7f110548;
    public static final int hero_long_press_open_close_title=0x7f110549;
    public static final int hero_long_press_open_title=0x7f11054a;
    /**
     * Ordering follows character codes, not words. hero_noise_on_off (0x7f11054b) comes before
     * hero_non_talking_double_click_title_new (0x7f11054c) because at the eighth character 'i'
     * sorts below 'n'.
     */
    public static final int hero_noise_on_off=0x7f11054b;
    public static final int hero_non_talking_double_click_title_new=0x7f11054c;
    public static final int hero_optimizing_sound_quality=0x7f11054d;
    public static final int hero_pinch_middle=0x7f11054e;
    /**
     * A name that extends another by a suffix sorts right after it, so hero_pinch_middle2 follows
     * hero_pinch_middle with the next value, 0x7f11054f. The two are separate IDs, and code that
     * reads one never gets the other.
     */
    public static final int hero_pinch_middle2=0x7f11054f;
    public static final int hero_press_and_hold=0x7f110550;
    public static final int hero_press_and_hold_new=0x7f110551;
    public static final int hero_press_any_headset_new=0x7f110552;
    public static final int hero_press_left_headset=0x7f110553;
    public static final int hero_press_once_again_to_resume=0x7f110554;
    public static final int hero_press_once_to_pause=0x7f110555;
    public static final int hero_press_right_headset=0x7f110556;
    public static final int hero_quality_mode_title=0x7f110557;
    public static final int hero_real_live=0x7f110558;
    public static final int hero_right_earphone=0x7f110559;
    public static final int hero_slide_down=0x7f11055a;
    public static final int hero_slide_down_title=0x7f11055b;
    public static final int hero_slide_u_d=0x7f11055c;
    public static final int hero_slide_u_d_title=0x7f11055d;
    public static final int hero_slide_up=0x7f11055e;
    public static final int hero_slide_up_title=0x7f11055f;
    public static final int hero_sound_pickup_dialog_item_hd=0x7f110560;
    public static final int hero_sound_pickup_text=0x7f110561;
    public static final int hero_sound_quality=0x7f110562;
    public static final int hero_sound_record_mode=0x7f110563;
    public static final int hero_touch_settings_press_title=0x7f110564;
    public static final int hero_vocals_detail=0x7f110565;
    public static final int hero_when_ready=0x7f110566;
    public static final int hero_when_ready_pad=0x7f110567;
    public static final int hero_with_two_fingers=0x7f110568;
    /**
     * The value jumps here from 0x7f110568 to 0x7f11056a. Adding one to hero_with_two_fingers
     * gives 0x7f110569, which no field in this class holds, so look up an ID by its name rather
     * than by an offset from a neighbour.
     */
    public static final int high_performance_mode=0x7f11056a;
    public static final int high_performance_mode_desc=0x7f11056b;
    public static final int high_performance_mode_title=0x7f11056c;
    public static final int historical_activity=0x7f11056d;
    /**
     * The hms_ fields run one apart from 0x7f11056e to 0x7f110573, six values for six names.
     * Nothing in the type marks them as a group, so code that works on all of them has to list
     * each constant.
     */
    public static final int hms_apk_not_installed_hints=0x7f11056e;
    public static final int hms_bindfaildlg_message=0x7f11056f;
    public static final int hms_bindfaildlg_title=0x7f110570;
    public static final int hms_confirm=0x7f110571;
    public static final int hms_is_spoof=0x7f110572;
    public static final int hms_spoof_hints=0x7f110573;
    public static final int hold_all_ear_noise_control_sub_title=0x7f110574;
    public static final int hold_down_all_ear_noise_control_sub_title=0x7f110575;
    public static final int hold_ear_noise_control_sub_title=0x7f110576;
    /**
     * The hold_ names sort as all, down, ear, left, right, to_talk, but their values are not
     * evenly spaced. 0x7f110576 is followed by 0x7f110579, skipping two values, and 0x7f110579 by
     * 0x7f11057d, skipping three.
     */
    public static final int hold_left_ear_noise_control_sub_title=0x7f110579;
    public static final int hold_right_ear_noise_control_sub_title=0x7f11057d;
    public static final int hold_to_talk_cn=0x7f11057e;
    public static final int hold_to_talk_en=0x7f11057f;
    public static final int honor_device_name=0x7f110580;
    public static final int hota_notification=0x7f110581;
    public static final int hota_title=0x7f110582;
    /**
     * The int is the ID of a string resource, not the digits the name mentions. Resolving
     * 0x7f110583 through the platform's resource lookup is what yields the text.
     */
    public static final int hotline_number=0x7f110583;
    public static final int how_to_clean_text=0x7f110584;
    /**
     * The gap here runs from 0x7f110584 to 0x7f110587, skipping two values, even though
     * how_to_clean_text and how_to_wear are neighbours by name.
     */
    public static final int how_to_wear=0x7f110587;
    public static final int how_user_data=0x7f110588;
    public static final int huawei_music_plug_in_version=0x7f110589;
    public static final int huawei_user_experience_improvement_plan=0x7f11058a;
    public static final int hw_music=0x7f11058b;
    /**
     * hw_music sorts before hwalphaindexerlistview_label because the underscore, code 0x5f, is
     * lower than the letter a at 0x61. Any name with an underscore at a given position precedes a
     * name with a lowercase letter there, while digits at 0x30 to 0x39 precede both.
     */
    public static final int hwalphaindexerlistview_label=0x7f11058c;
    public static final int hwalphaindexerlistview_text_medium=0x7f11058d;
    public static final int hwalphaindexerlistview_text_regular=0x7f11058e;
    public static final int hwedittext_count_msg=0x7f11058f;
    public static final int hwedittext_font_family=0x7f110590;
    /**
     * The step from hwedittext_font_family at 0x7f110590 to this 0x7f11059d skips twelve
     * indices. Ordering by name still holds across the jump.
     */
    public static final int hwmusic_app_name=0x7f11059d;
    /**
     * The hwmusic_ entries run one apart from hwmusic_app_name up to hwmusic_zone at 0x7f1105a8,
     * twelve consecutive values for twelve names.
     */
    public static final int hwmusic_bt_connecting=0x7f11059e;
    public static final int hwmusic_bt_not_supported=0x7f11059f;
    public static final int hwmusic_connect_fail=0x7f1105a0;
    public static final int hwmusic_connect_success=0x7f1105a1;
    public static final int hwmusic_connect_system=0x7f1105a2;
    public static final int hwmusic_connected=0x7f1105a3;
    public static final int hwmusic_device_found_finish=0x7f1105a4;
    public static final int hwmusic_device_not_found=0x7f1105a5;
    public static final int hwmusic_not_connect=0x7f1105a6;
    public static final int hwmusic_re_scan=0x7f1105a7;
    public static final int hwmusic_zone=0x7f1105a8;
    /**
     * The off entry comes before the on entry, 0x7f1105a9 then 0x7f1105aa, because at the first
     * differing character 'f' sorts below 'n'.
     */
    public static final int hwswitch_capital_off=0x7f1105a9;
    public static final int hwswitch_capital_on=0x7f1105aa;
    public static final int ic_theme_card=0x7f1105ab;
    /**
     * This value skips one index after ic_theme_card at 0x7f1105ab. As with the other IDs here, it
     * counts as a resource reference only when passed to an API that takes one; used as plain
     * arithmetic it has no meaning.
     */
    public static final int icp_number_huawei_smart_audio=0x7f1105ad;
    public static final int improvement_des=0x7f1105ae;
    /**
     * From improvement_des at 0x7f1105ae to 0x7f1105b3 four values are skipped, and init_volume at
     * 0x7f1105b5 skips one more, so three names adjacent by order lie across two separate gaps.
     */
    public static final int info_content=0x7f1105b3;
    public static final int init_volume=0x7f1105b5;
    public static final int intelligence_alert=0x7f1105b6;
    public static final int intelligent_life=0x7f1105b7;
    public static final int interpretation_translate=0x7f1105b8;
    public static final int interpretation_translate_desc=0x7f1105b9;
    public static final int introduction_featured_eq=0x7f1105ba;
    /**
     * join at 0x7f1105bc skips one value after introduction_featured_eq at 0x7f1105ba, so the
     * i-to-j boundary in the names does not line up with a round number in the values.
     */
    public static final int join=0x7f1105bc;
    public static final int jump_bluetooth_for_modify_name=0x7f1105bd;
    public static final int jump_bluetooth_for_modify_title=0x7f1105be;
    public static final int jump_bluetooth_for_remove_content=0x7f1105bf;
    public static final int jump_bluetooth_for_remove_title=0x7f1105c0;
    public static final int jump_sports_broadcast_page_hint=0x7f1105c1;
    public static final int jumping_to=0x7f1105c2;
    /**
     * keep_trying skips three values after jumping_to. From 0x7f1105c2 to 0x7f1105c6 the
     * difference is 4, leaving 0x7f1105c3 through 0x7f1105c5 held by no field here.
     */
    public static final int keep_trying=0x7f1105c6;
    public static final int kila_ear_handle_long_press_tips=0x7f1105c7;
    public static final int kila_incall_state_press_hold_title=0x7f1105c8;
    public static final int kila_media_playback_talking_long_press_title=0x7f1105c9;
    public static final int knock_two_left_touch_area=0x7f1105ca;
    public static final int knock_two_right_touch_area=0x7f1105cb;
    public static final int know=0x7f1105cc;
    public static final int knowit=0x7f1105cd;
    /**
     * laboratory sorts ahead of every laboratory_ name because a string that is a prefix of
     * another comes first. From 0x7f1105ce the run continues one apart to 0x7f1105e7, giving 26
     * values for 26 names.
     */
    public static final int laboratory=0x7f1105ce;
    public static final int laboratory_auto_start=0x7f1105cf;
    public static final int laboratory_background_action=0x7f1105d0;
    public static final int laboratory_clear_app=0x7f1105d1;
    public static final int laboratory_connect_tip=0x7f1105d2;
    public static final int laboratory_connect_window=0x7f1105d3;
    public static final int laboratory_des_title=0x7f1105d4;
    public static final int laboratory_function=0x7f1105d5;
    public static final int laboratory_lock_background=0x7f1105d6;
    public static final int laboratory_next=0x7f1105d7;
    public static final int laboratory_no_background=0x7f1105d8;
    public static final int laboratory_no_open_app=0x7f1105d9;
    public static final int laboratory_notifcation=0x7f1105da;
    public static final int laboratory_permission_open=0x7f1105db;
    public static final int laboratory_previous=0x7f1105dc;
    public static final int laboratory_setting_tip=0x7f1105dd;
    public static final int laboratory_show_dialog=0x7f1105de;
    public static final int laboratory_spatial_audio=0x7f1105df;
    public static final int laboratory_spatial_audio_tip=0x7f1105e0;
    public static final int laboratory_speed_progress=0x7f1105e1;
    public static final int laboratory_volume_adjust_faq_link_content=0x7f1105e2;
    public static final int laboratory_volume_adjust_faq_tips=0x7f1105e3;
    public static final int laboratory_volume_adjust_press_ball=0x7f1105e4;
    public static final int laboratory_volume_adjust_press_bean=0x7f1105e5;
    public static final int laboratory_volume_adjust_switch_new_tips=0x7f1105e6;
    public static final int laboratory_volume_adjust_switch_primary_text=0x7f1105e7;
    /**
     * The lafite_ entries take 0x7f1105e8 through 0x7f110623 with no gaps, starting right after
     * the last laboratory_ value. The difference 0x3b, or 59, plus one matches the sixty names in
     * the run.
     */
    public static final int lafite_all_press_title=0x7f1105e8;
    public static final int lafite_average_pitch_angle_during_this_time_period=0x7f1105e9;
    public static final int lafite_average_side_deflection_angle_during_this_timeperiod=0x7f1105ea;
    public static final int lafite_cervical_vertebra_fatigue=0x7f1105eb;
    public static final int lafite_customary_side_off_angle=0x7f1105ec;
    public static final int lafite_customized_head_down_duration_reminder=0x7f1105ed;
    public static final int lafite_display_lighting_effect=0x7f1105ee;
    public static final int lafite_double_click=0x7f1105ef;
    public static final int lafite_down_head_angle_today=0x7f1105f0;
    public static final int lafite_duration_fatigue=0x7f1105f1;
    public static final int lafite_duration_fatigue_today=0x7f1105f2;
    public static final int lafite_fatigue_alert_in_this_time_period=0x7f1105f3;
    public static final int lafite_feature_advisor=0x7f1105f4;
    public static final int lafite_get_used_to_bowing_your_head=0x7f1105f5;
    public static final int lafite_imum_fatigue_index_during=0x7f1105f6;
    public static final int lafite_index_peak_fatigue_today=0x7f1105f7;
    public static final int lafite_initiate_pairing=0x7f1105f8;
    /**
     * lafite_language_ja sits among the lafite_ entries, not the language_ ones, because grouping
     * follows the full name. At the third character 'f' of lafite sorts below 'n' of language.
     */
    public static final int lafite_language_ja=0x7f1105f9;
    public static final int lafite_lateral_angle_today=0x7f1105fa;
    public static final int lafite_left_right_earphone=0x7f1105fb;
    public static final int lafite_light_effect_setting_working=0x7f1105fc;
    public static final int lafite_light_relaxation=0x7f1105fd;
    public static final int lafite_long_click_glasses_leg=0x7f1105fe;
    public static final int lafite_long_click_next_step=0x7f1105ff;
    public static final int lafite_long_click_tips=0x7f110600;
    public static final int lafite_maximum_fatigue_index=0x7f110601;
    public static final int lafite_maximum_fatigue_index_during=0x7f110602;
    public static final int lafite_moderate_fatigue=0x7f110603;
    public static final int lafite_more_analysis=0x7f110604;
    public static final int lafite_nearby_subtitle_text_media_or_call_control_eyeglasses=0x7f110605;
    public static final int lafite_number_fatigue_reminders_today=0x7f110606;
    public static final int lafite_occurred_in=0x7f110607;
    public static final int lafite_pause_broadcast=0x7f110608;
    public static final int lafite_pause_light_relaxation_guide_voice=0x7f110609;
    public static final int lafite_percentage_of_time_of_fatigue=0x7f11060a;
    public static final int lafite_please_wear_glasses_title=0x7f11060b;
    public static final int lafite_presentation_in_call=0x7f11060c;
    public static final int lafite_presentation_media_playing=0x7f11060d;
    public static final int lafite_proportion_cervical_vertebra_fatigue=0x7f11060e;
    public static final int lafite_quick_remind_broadcast_title=0x7f11060f;
    public static final int lafite_real_time_fatigue_index=0x7f110610;
    public static final int lafite_real_time_risk_index=0x7f110611;
    public static final int lafite_reminder_fatigue_today=0x7f110612;
    public static final int lafite_reminders_based_duration_continuous_head_bowing=0x7f110613;
    public static final int lafite_retreat_left_operate_title=0x7f110614;
    public static final int lafite_retreat_right_operate_title=0x7f110615;
    public static final int lafite_scientific_reminder=0x7f110616;
    public static final int lafite_severe_fatigue=0x7f110617;
    public static final int lafite_slide_back=0x7f110618;
    public static final int lafite_slide_f_b=0x7f110619;
    public static final int lafite_slide_f_b_title=0x7f11061a;
    public static final int lafite_slide_forward=0x7f11061b;
    public static final int lafite_today_cervical_vertebra_fatigue_proportion=0x7f11061c;
    public static final int lafite_touch_settings_subtitle_double_knock_any=0x7f11061d;
    public static final int lafite_touch_settings_subtitle_double_knock_left=0x7f11061e;
    public static final int lafite_touch_settings_subtitle_double_knock_right=0x7f11061f;
    public static final int lafite_update_cancel_updating=0x7f110620;
    public static final int lafite_volume_gesture_learning_title=0x7f110621;
    public static final int lafite_wear_retry_title=0x7f110622;
    public static final int lafite_wearing_glasses_title=0x7f110623;
    /**
     * The language_ entries begin at 0x7f110624, one past the last lafite_ value at 0x7f110623, so
     * no gap separates the two prefixes.
     */
    public static final int language_change_timeout=0x7f110624;
    public static final int language_data_lost=0x7f110625;
    public static final int language_is_changing=0x7f110626;
    public static final int language_list_updated=0x7f110627;
    public static final int language_switch_completed=0x7f110628;
    public static final int language_switch_fail=0x7f110629;
    public static final int large_ear_mode_tips=0x7f11062a;
    public static final int large_ear_mode_title=0x7f11062b;
    public static final int learn_more=0x7f11062c;
    public static final int leave_for_call=0x7f11062d;
    public static final int left_earphone_battery_life_reduced_desc=0x7f11062e;
    public static final int left_light_tar_tips=0x7f11062f;
    public static final int left_light_tar_tips_casually=0x7f110630;
    public static final int left_light_tar_tips_casually_new=0x7f110631;
    public static final int left_light_tar_title=0x7f110632;
    /**
     * The value skips two here, from 0x7f110632 to 0x7f110635. The left_light_tar_ names before it
     * and the left_right_ names after it are not packed together.
     */
    public static final int left_right_identify_title_for_robin=0x7f110635;
    public static final int left_right_translate=0x7f110636;
    public static final int left_right_translate_desc=0x7f110637;
    public static final int lens_legs_initiate_pairing=0x7f110638;
    public static final int light_setting=0x7f110639;
    public static final int link_to_audio_device_kit=0x7f11063a;
    public static final int listen_now=0x7f11063b;
    public static final int listening_to_music=0x7f11063c;
    public static final int loading=0x7f11063d;
    public static final int local_device_name=0x7f11063e;
    /**
     * local_voice_assistant at 0x7f110640 skips one value after local_device_name at 0x7f11063e,
     * although the two share the local_ prefix and sit next to each other by name.
     */
    public static final int local_voice_assistant=0x7f110640;
    public static final int location_permission_description=0x7f110641;
    public static final int location_permission_description_detail=0x7f110642;
    public static final int lock_bacground_content=0x7f110643;
    /**
     * login_user skips one value after lock_bacground_content at 0x7f110643, one of several
     * single-step gaps in this stretch.
     */
    public static final int login_user=0x7f110645;
    public static final int logout_service=0x7f110646;
    public static final int long_hold_all_ear_noise_control_sub_title=0x7f110647;
    public static final int long_hold_left_ear_noise_control_sub_title=0x7f110648;
    public static final int long_hold_right_ear_noise_control_sub_title=0x7f110649;
    /**
     * long_presee_ names sort before long_press_ names because at the tenth character 'e' is below
     * 's'. This is why the two groups are not interleaved.
     */
    public static final int long_presee_mode_title=0x7f11064a;
    public static final int long_presee_wakeup_continuous_conversation=0x7f11064b;
    public static final int long_press_left_touch_area=0x7f11064c;
    public static final int long_press_right_touch_area=0x7f11064d;
    public static final int loud_volume=0x7f11064e;
    public static final int low_battery_tips=0x7f11064f;
    public static final int lute_audio_delete_device=0x7f110650;
    public static final int lute_audio_update_tips=0x7f110651;
    public static final int lute_audio_update_tips1=0x7f110652;
    public static final int lute_speaker_bettery=0x7f110653;
    public static final int lute_update_bettery_low=0x7f110654;
    public static final int lute_update_cancel_updating=0x7f110655;
    public static final int lute_update_during_upgrade=0x7f110656;
    public static final int lute_update_failed_bluetooth_disconnect=0x7f110657;
    public static final int lute_update_quit_ota=0x7f110658;
    public static final int lute_update_restart_and_reconnect=0x7f110659;
    public static final int lute_update_success=0x7f11065a;
    /**
     * Names with a digit after the leading m sort before names with a letter there, so the m1_,
     * m3_ and m4_ groups all come ahead of maintenance_tip at 0x7f1106a9.
     */
    public static final int m1_fit_level=0x7f11065b;
    public static final int m1_fit_level_anc_effect=0x7f11065c;
    public static final int m1_fit_level_anc_effect_title=0x7f11065d;
    public static final int m1_fit_level_continue_btn=0x7f11065e;
    public static final int m1_fit_level_done_btn=0x7f11065f;
    public static final int m1_fit_level_main=0x7f110660;
    public static final int m1_fit_level_main_new=0x7f110661;
    public static final int m1_fit_level_main_sub=0x7f110662;
    public static final int m1_fit_level_main_sub_new=0x7f110663;
    public static final int m1_fit_level_main_test_continue=0x7f110664;
    /**
     * The value skips one here, from 0x7f110664 to 0x7f110666, in the middle of the
     * m1_fit_level_main_ names.
     */
    public static final int m1_fit_level_main_test_sub_new=0x7f110666;
    public static final int m1_fit_level_media_quality=0x7f110667;
    public static final int m1_fit_level_media_quality_title=0x7f110668;
    public static final int m1_fit_level_result_adjust_or_try_other_size_zallavio=0x7f110669;
    public static final int m1_fit_level_result_bad_short=0x7f11066a;
    public static final int m1_fit_level_result_both_title=0x7f11066b;
    public static final int m1_fit_level_result_good_short=0x7f11066c;
    public static final int m1_fit_level_result_good_title=0x7f11066d;
    public static final int m1_fit_level_result_left_title=0x7f11066e;
    public static final int m1_fit_level_result_right_title=0x7f11066f;
    public static final int m1_fit_level_result_title=0x7f110670;
    public static final int m1_fit_level_retry_btn=0x7f110671;
    public static final int m1_fit_level_start_btn=0x7f110672;
    public static final int m1_fit_level_test_main_title=0x7f110673;
    public static final int m1_fit_level_testing_btn=0x7f110674;
    public static final int m1_fit_level_tip=0x7f110675;
    public static final int m1_fit_level_tip_title=0x7f110676;
    public static final int m1_hearing_test=0x7f110677;
    public static final int m1_touch_settings_light_once_description=0x7f110678;
    public static final int m1_touch_settings_light_once_description1=0x7f110679;
    public static final int m1_touch_settings_light_once_description2=0x7f11067a;
    public static final int m1_touch_settings_light_once_title=0x7f11067b;
    public static final int m1_touch_settings_light_third_description=0x7f11067c;
    public static final int m1_touch_settings_light_third_title=0x7f11067d;
    public static final int m1_touch_settings_light_title=0x7f11067e;
    public static final int m1_touch_settings_light_twice_description=0x7f11067f;
    public static final int m1_touch_settings_light_twice_description1=0x7f110680;
    public static final int m1_touch_settings_light_twice_description2=0x7f110681;
    public static final int m1_touch_settings_light_twice_title=0x7f110682;
    public static final int m1_touch_settings_pressed_anc=0x7f110683;
    public static final int m1_touch_settings_pressed_left_subtitle=0x7f110684;
    public static final int m1_touch_settings_pressed_left_subtitle_new=0x7f110685;
    public static final int m1_touch_settings_pressed_right_subtitle=0x7f110686;
    public static final int m1_touch_settings_pressed_right_subtitle_new=0x7f110687;
    public static final int m1_touch_settings_pressed_title=0x7f110688;
    public static final int m1_touch_settings_pressed_voice_assistant=0x7f110689;
    public static final int m1_voice_print=0x7f11068a;
    public static final int m1_voice_record=0x7f11068b;
    public static final int m1_voice_record_detail=0x7f11068c;
    /**
     * m3_click_images_description follows m1_voice_record_detail with the next value, 0x7f11068d.
     * Order goes by the digit after the m, not by the length of the prefix.
     */
    public static final int m3_click_images_description=0x7f11068d;
    public static final int m3_quality_first_sub=0x7f11068e;
    /**
     * The m4_ entries run one apart from 0x7f11068f to 0x7f1106a8, and the longer names that share
     * a stem, such as the _desc and _tip forms, each sort directly after their shorter stem.
     */
    public static final int m4_central_all=0x7f11068f;
    public static final int m4_central_sound=0x7f110690;
    public static final int m4_central_sound_master_balance=0x7f110691;
    public static final int m4_central_sound_master_balance_desc=0x7f110692;
    public static final int m4_central_sound_master_classical=0x7f110693;
    public static final int m4_central_sound_master_classical_desc=0x7f110694;
    public static final int m4_common_features=0x7f110695;
    public static final int m4_earbud_hearing_switch=0x7f110696;
    public static final int m4_earbud_hearing_switch_memory=0x7f110697;
    public static final int m4_earbud_hearing_switch_memory_tip=0x7f110698;
    public static final int m4_earbud_hearing_switch_silicone=0x7f110699;
    public static final int m4_earbud_hearing_switch_silicone_tip=0x7f11069a;
    public static final int m4_earbud_hearing_switch_tip=0x7f11069b;
    public static final int m4_fit_wear_reminder_detail_banner=0x7f11069c;
    public static final int m4_fit_wear_reminder_do_not_fit_well=0x7f11069d;
    public static final int m4_fit_wear_reminder_off=0x7f11069e;
    public static final int m4_fit_wear_reminder_tip=0x7f11069f;
    public static final int m4_gesture_control=0x7f1106a0;
    public static final int m4_hearing_switch=0x7f1106a1;
    public static final int m4_huawei_central_sound_effects=0x7f1106a2;
    public static final int m4_quick_start_guide=0x7f1106a3;
    public static final int m4_smart_charge_more_desc=0x7f1106a4;
    public static final int m4_touch_settings_double_click_a_call_title=0x7f1106a5;
    public static final int m4_touch_settings_double_click_title=0x7f1106a6;
    public static final int m4_voice_assistant_pinch_assistant=0x7f1106a7;
    public static final int m4_voice_assistant_pinch_smart_assistant=0x7f1106a8;
    public static final int maintenance_tip=0x7f1106a9;
    public static final int male=0x7f1106aa;
    public static final int manage_device=0x7f1106ab;
    public static final int marvelous=0x7f1106ac;
    /**
     * This is the widest gap in the class: from marvelous at 0x7f1106ac to 0x7f1106bc the
     * difference is 0x10, or 16, which leaves fifteen values held by no field.
     */
    public static final int measure_fail_tips=0x7f1106bc;
    public static final int measure_heart_rate=0x7f1106bd;
    public static final int measure_wear_left=0x7f1106be;
    public static final int measure_wear_right=0x7f1106bf;
    public static final int mee_time_is_forbidden=0x7f1106c0;
    /**
     * The mermaid_ entries run one apart from 0x7f1106c1 to the end at 0x7f1106d6, 22 values for
     * 22 names.
     */
    public static final int mermaid_appraise_eixt_msg=0x7f1106c1;
    public static final int mermaid_awesome=0x7f1106c2;
    public static final int mermaid_cancel=0x7f1106c3;
    public static final int mermaid_completed_practice=0x7f1106c4;
    public static final int mermaid_continue_detection_or_not=0x7f1106c5;
    public static final int mermaid_continue_is_detection_or_not=0x7f1106c6;
    public static final int mermaid_continue_tutorial_or_not=0x7f1106c7;
    public static final int mermaid_correct_method=0x7f1106c8;
    public static final int mermaid_do_not_want=0x7f1106c9;
    public static final int mermaid_earbuds_disconnected=0x7f1106ca;
    public static final int mermaid_easily_remove_earphone=0x7f1106cb;
    public static final int mermaid_exit=0x7f1106cc;
    public static final int mermaid_exit_practice_or_not=0x7f1106cd;
    public static final int mermaid_fitting_detect_tip=0x7f1106ce;
    public static final int mermaid_good_job=0x7f1106cf;
    public static final int mermaid_got_it=0x7f1106d0;
    public static final int mermaid_learn_how_to_control=0x7f1106d1;
    public static final int mermaid_learn_tapping_gestures=0x7f1106d2;
    public static final int mermaid_long_press_again=0x7f1106d3;
    public static final int mermaid_long_press_to_switch=0x7f1106d4;
    /**
     * The digits in these names belong to the identifier; no field holds a duration. 10s sorts
     * before 20s because the character '1' is below '2'.
     */
    public static final int mermaid_more_than_10s=0x7f1106d5;
    /**
     * This name and value are the highest in the class, at 0x7f1106d6, which prints as 2131822294.
     * The span from 0x7f11053a is 0x19c, or 412, so 413 index positions are covered, more than the
     * number of fields because of the gaps.
     */
    public static final int mermaid_more_than_20s=0x7f1106d6;
}
