/*
 * Maps string resource names to fixed int IDs, with one public static final field per name and no
 * methods or state beyond these constants. Every value shares the high bits 0x7f11, and the low 16
 * bits climb by one per field in listing order, from 0x05ec to 0x074e, except for a single step of
 * two between m1_fit_level_main_test_continue and m1_fit_level_main_test_sub_new. Each field is a
 * constant expression, so Java copies its value into any class that reads it at compile time. An
 * edit here reaches those readers only when they are recompiled.
 */
package com.huawei.smartaudio;

/**
 * Generated string resource ID constants.
 */
public final class R$string {
    /**
     * First and lowest ID in the list. 0x7f1105ec is 2131822060 in decimal, which is the form it
     * takes when the int is printed or logged. Its low half, 0x05ec = 1516, is the base for the
     * offsets worked out in later comments.
     */
    public static final int lafite_customary_side_off_angle= 0x7f1105ec;
    public static final int lafite_customized_head_down_duration_reminder= 0x7f1105ed;
    public static final int lafite_display_lighting_effect= 0x7f1105ee;
    public static final int lafite_double_click= 0x7f1105ef;
    public static final int lafite_down_head_angle_today= 0x7f1105f0;
    public static final int lafite_duration_fatigue= 0x7f1105f1;
    public static final int lafite_duration_fatigue_today= 0x7f1105f2;
    public static final int lafite_fatigue_alert_in_this_time_period= 0x7f1105f3;
    public static final int lafite_feature_advisor= 0x7f1105f4;
    public static final int lafite_get_used_to_bowing_your_head= 0x7f1105f5;
    public static final int lafite_imum_fatigue_index_during= 0x7f1105f6;
    public static final int lafite_index_peak_fatigue_today= 0x7f1105f7;
    public static final int lafite_initiate_pairing= 0x7f1105f8;
    /**
     * The zero-based position here is 13, so the value is 0x7f1105ec + 0xd = 0x7f1105f9. Any field
     * above the step of two can be checked the same way: first value plus zero-based position.
     */
    public static final int lafite_language_ja= 0x7f1105f9;
    public static final int lafite_lateral_angle_today= 0x7f1105fa;
    public static final int lafite_left_right_earphone= 0x7f1105fb;
    public static final int lafite_light_effect_setting_working= 0x7f1105fc;
    public static final int lafite_light_relaxation= 0x7f1105fd;
    public static final int lafite_long_click_glasses_leg= 0x7f1105fe;
    public static final int lafite_long_click_next_step= 0x7f1105ff;
    public static final int lafite_long_click_tips= 0x7f110600;
    public static final int lafite_maximum_fatigue_index= 0x7f110601;
    public static final int lafite_maximum_fatigue_index_during= 0x7f110602;
    public static final int lafite_moderate_fatigue= 0x7f110603;
    public static final int lafite_more_analysis= 0x7f110604;
    /**
     * A field name only labels the constant, so its length has no bearing on the ID. This longest
     * name in the list still takes the next value after the field above it, 0x7f110604 + 1 =
     * 0x7f110605.
     */
    public static final int lafite_nearby_subtitle_text_media_or_call_control_eyeglasses= 0x7f110605;
    public static final int lafite_number_fatigue_reminders_today= 0x7f110606;
    public static final int lafite_occurred_in= 0x7f110607;
    public static final int lafite_pause_broadcast= 0x7f110608;
    public static final int lafite_pause_light_relaxation_guide_voice= 0x7f110609;
    public static final int lafite_percentage_of_time_of_fatigue= 0x7f11060a;
    public static final int lafite_please_wear_glasses_title= 0x7f11060b;
    public static final int lafite_presentation_in_call= 0x7f11060c;
    public static final int lafite_presentation_media_playing= 0x7f11060d;
    public static final int lafite_proportion_cervical_vertebra_fatigue= 0x7f11060e;
    public static final int lafite_quick_remind_broadcast_title= 0x7f11060f;
    /**
     * real_time_fatigue_index and real_time_risk_index differ first at 'f' versus 'r', so the
     * fatigue name takes the lower ID, 0x7f110610, and the risk name takes 0x7f110611.
     */
    public static final int lafite_real_time_fatigue_index= 0x7f110610;
    public static final int lafite_real_time_risk_index= 0x7f110611;
    public static final int lafite_reminder_fatigue_today= 0x7f110612;
    public static final int lafite_reminders_based_duration_continuous_head_bowing= 0x7f110613;
    public static final int lafite_retreat_left_operate_title= 0x7f110614;
    public static final int lafite_retreat_right_operate_title= 0x7f110615;
    public static final int lafite_scientific_reminder= 0x7f110616;
    public static final int lafite_severe_fatigue= 0x7f110617;
    public static final int lafite_slide_back= 0x7f110618;
    public static final int lafite_slide_f_b= 0x7f110619;
    public static final int lafite_slide_f_b_title= 0x7f11061a;
    public static final int lafite_slide_forward= 0x7f11061b;
    public static final int lafite_today_cervical_vertebra_fatigue_proportion= 0x7f11061c;
    public static final int lafite_touch_settings_subtitle_double_knock_any= 0x7f11061d;
    public static final int lafite_touch_settings_subtitle_double_knock_left= 0x7f11061e;
    public static final int lafite_touch_settings_subtitle_double_knock_right= 0x7f11061f;
    /**
     * This field and lute_update_cancel_updating (0x7f110655) end in the same words but are
     * separate constants 0x35 = 53 apart. Changing one value never changes the other, and code
     * must not swap one for the other on the strength of the shared suffix.
     */
    public static final int lafite_update_cancel_updating= 0x7f110620;
    public static final int lafite_volume_gesture_learning_title= 0x7f110621;
    public static final int lafite_wear_retry_title= 0x7f110622;
    public static final int lafite_wearing_glasses_title= 0x7f110623;
    /**
     * The first language_ name follows the last lafite_ name with no gap: 0x7f110623 + 1 =
     * 0x7f110624. The break falls here because the two prefixes first differ at 'f' versus 'n'.
     */
    public static final int language_change_timeout= 0x7f110624;
    public static final int language_data_lost= 0x7f110625;
    public static final int language_is_changing= 0x7f110626;
    public static final int language_list_updated= 0x7f110627;
    public static final int language_switch_completed= 0x7f110628;
    public static final int language_switch_fail= 0x7f110629;
    public static final int large_ear_mode_tips= 0x7f11062a;
    public static final int large_ear_mode_title= 0x7f11062b;
    /**
     * The zero-based position is 36, giving 0x05ec + 36 = 1552 = 0x062c as the low half. The full
     * ID 0x7f11062c is what any reader of learn_more has compiled in.
     */
    public static final int learn_more= 0x7f11062c;
    public static final int leave_for_call= 0x7f11062d;
    public static final int left_earphone_battery_life_reduced_desc= 0x7f11062e;
    public static final int left_light_tar_tips= 0x7f11062f;
    public static final int left_light_tar_tips_casually= 0x7f110630;
    public static final int left_light_tar_tips_casually_new= 0x7f110631;
    public static final int left_light_tar_title= 0x7f110632;
    public static final int left_right_identify_tips_casually= 0x7f110633;
    public static final int left_right_identify_title= 0x7f110634;
    public static final int left_right_identify_title_for_robin= 0x7f110635;
    public static final int left_right_translate= 0x7f110636;
    public static final int left_right_translate_desc= 0x7f110637;
    public static final int lens_legs_initiate_pairing= 0x7f110638;
    public static final int light_setting= 0x7f110639;
    public static final int link_to_audio_device_kit= 0x7f11063a;
    public static final int listen_now= 0x7f11063b;
    public static final int listening_to_music= 0x7f11063c;
    /**
     * As a constant expression, this value can serve as a case label in a switch over resource
     * IDs. That compiles only because no two fields here share a value, which the strictly rising
     * sequence guarantees.
     */
    public static final int loading= 0x7f11063d;
    public static final int local_device_name= 0x7f11063e;
    public static final int local_machine= 0x7f11063f;
    public static final int local_voice_assistant= 0x7f110640;
    public static final int location_permission_description= 0x7f110641;
    public static final int location_permission_description_detail= 0x7f110642;
    public static final int lock_bacground_content= 0x7f110643;
    public static final int login_register= 0x7f110644;
    public static final int login_user= 0x7f110645;
    public static final int logout_service= 0x7f110646;
    /**
     * The all, left and right variants take the consecutive IDs 0x7f110647 through 0x7f110649 only
     * because their names sort next to each other. The numbers carry no side meaning, so code must
     * not derive one variant's ID from another by adding or subtracting.
     */
    public static final int long_hold_all_ear_noise_control_sub_title= 0x7f110647;
    public static final int long_hold_left_ear_noise_control_sub_title= 0x7f110648;
    public static final int long_hold_right_ear_noise_control_sub_title= 0x7f110649;
    /**
     * long_presee_ names sort ahead of long_press_ names because, where they first differ, 'e'
     * precedes 's'. They therefore hold 0x7f11064a and 0x7f11064b, and long_press_left_touch_area
     * follows at 0x7f11064c.
     */
    public static final int long_presee_mode_title= 0x7f11064a;
    public static final int long_presee_wakeup_continuous_conversation= 0x7f11064b;
    public static final int long_press_left_touch_area= 0x7f11064c;
    public static final int long_press_right_touch_area= 0x7f11064d;
    public static final int loud_volume= 0x7f11064e;
    public static final int low_battery_tips= 0x7f11064f;
    /**
     * The lute_ block starts directly after low_battery_tips (0x7f11064f), since 'o' precedes 'u'
     * in the second letter. It runs from 0x7f110650 to lute_update_success at 0x7f11065a, eleven
     * IDs in all.
     */
    public static final int lute_audio_delete_device= 0x7f110650;
    public static final int lute_audio_update_tips= 0x7f110651;
    public static final int lute_audio_update_tips1= 0x7f110652;
    public static final int lute_speaker_bettery= 0x7f110653;
    public static final int lute_update_bettery_low= 0x7f110654;
    public static final int lute_update_cancel_updating= 0x7f110655;
    public static final int lute_update_during_upgrade= 0x7f110656;
    public static final int lute_update_failed_bluetooth_disconnect= 0x7f110657;
    public static final int lute_update_quit_ota= 0x7f110658;
    public static final int lute_update_restart_and_reconnect= 0x7f110659;
    public static final int lute_update_success= 0x7f11065a;
    /**
     * m1_ names come right after the lute_ block because 'm' follows 'l'. They precede
     * maintenance_ because the digit '1' sorts before the letter 'a'. That places m1_fit_level at
     * 0x7f11065b.
     */
    public static final int m1_fit_level= 0x7f11065b;
    public static final int m1_fit_level_anc_effect= 0x7f11065c;
    public static final int m1_fit_level_anc_effect_title= 0x7f11065d;
    public static final int m1_fit_level_continue_btn= 0x7f11065e;
    public static final int m1_fit_level_done_btn= 0x7f11065f;
    public static final int m1_fit_level_main= 0x7f110660;
    public static final int m1_fit_level_main_new= 0x7f110661;
    public static final int m1_fit_level_main_sub= 0x7f110662;
    public static final int m1_fit_level_main_sub_new= 0x7f110663;
    /**
     * This is the last field whose value still equals the first value plus its zero-based
     * position: 0x05ec + 120 = 1636 = 0x0664.
     */
    public static final int m1_fit_level_main_test_continue= 0x7f110664;
    /**
     * 0x7f110666 is two above the previous field, and no field here holds 0x7f110665, so a scan of
     * these constants for that number finds nothing. From this field to the end, each value is the
     * first value plus zero-based position plus one; at position 121, 0x05ec + 122 = 1638 =
     * 0x0666.
     */
    public static final int m1_fit_level_main_test_sub_new= 0x7f110666;
    public static final int m1_fit_level_media_quality= 0x7f110667;
    public static final int m1_fit_level_media_quality_title= 0x7f110668;
    public static final int m1_fit_level_result_adjust_or_try_other_size_zallavio= 0x7f110669;
    public static final int m1_fit_level_result_bad_short= 0x7f11066a;
    public static final int m1_fit_level_result_both_title= 0x7f11066b;
    public static final int m1_fit_level_result_good_short= 0x7f11066c;
    public static final int m1_fit_level_result_good_title= 0x7f11066d;
    public static final int m1_fit_level_result_left_title= 0x7f11066e;
    public static final int m1_fit_level_result_right_title= 0x7f11066f;
    public static final int m1_fit_level_result_title= 0x7f110670;
    public static final int m1_fit_level_retry_btn= 0x7f110671;
    public static final int m1_fit_level_start_btn= 0x7f110672;
    public static final int m1_fit_level_test_main_title= 0x7f110673;
    public static final int m1_fit_level_testing_btn= 0x7f110674;
    public static final int m1_fit_level_tip= 0x7f110675;
    public static final int m1_fit_level_tip_title= 0x7f110676;
    /**
     * This field checks the shifted rule: zero-based position 138 plus one gives 0x05ec + 139 =
     * 1655 = 0x0677, matching 0x7f110677.
     */
    public static final int m1_hearing_test= 0x7f110677;
    public static final int m1_touch_settings_light_once_description= 0x7f110678;
    public static final int m1_touch_settings_light_once_description1= 0x7f110679;
    public static final int m1_touch_settings_light_once_description2= 0x7f11067a;
    public static final int m1_touch_settings_light_once_title= 0x7f11067b;
    public static final int m1_touch_settings_light_third_description= 0x7f11067c;
    public static final int m1_touch_settings_light_third_title= 0x7f11067d;
    public static final int m1_touch_settings_light_title= 0x7f11067e;
    public static final int m1_touch_settings_light_twice_description= 0x7f11067f;
    public static final int m1_touch_settings_light_twice_description1= 0x7f110680;
    public static final int m1_touch_settings_light_twice_description2= 0x7f110681;
    public static final int m1_touch_settings_light_twice_title= 0x7f110682;
    public static final int m1_touch_settings_pressed_anc= 0x7f110683;
    public static final int m1_touch_settings_pressed_left_subtitle= 0x7f110684;
    public static final int m1_touch_settings_pressed_left_subtitle_new= 0x7f110685;
    public static final int m1_touch_settings_pressed_right_subtitle= 0x7f110686;
    public static final int m1_touch_settings_pressed_right_subtitle_new= 0x7f110687;
    public static final int m1_touch_settings_pressed_title= 0x7f110688;
    public static final int m1_touch_settings_pressed_voice_assistant= 0x7f110689;
    public static final int m1_voice_print= 0x7f11068a;
    public static final int m1_voice_record= 0x7f11068b;
    public static final int m1_voice_record_detail= 0x7f11068c;
    public static final int m3_click_images_description= 0x7f11068d;
    public static final int m3_quality_first_sub= 0x7f11068e;
    /**
     * m4_central_all sorts before m4_central_sound and its _master_ variants, because 'a' precedes
     * 's'. It takes 0x7f11068f, one above m3_quality_first_sub at 0x7f11068e.
     */
    public static final int m4_central_all= 0x7f11068f;
    public static final int m4_central_sound= 0x7f110690;
    public static final int m4_central_sound_master_balance= 0x7f110691;
    public static final int m4_central_sound_master_balance_desc= 0x7f110692;
    public static final int m4_central_sound_master_classical= 0x7f110693;
    public static final int m4_central_sound_master_classical_desc= 0x7f110694;
    public static final int m4_common_features= 0x7f110695;
    public static final int m4_earbud_hearing_switch= 0x7f110696;
    public static final int m4_earbud_hearing_switch_memory= 0x7f110697;
    public static final int m4_earbud_hearing_switch_memory_tip= 0x7f110698;
    public static final int m4_earbud_hearing_switch_silicone= 0x7f110699;
    public static final int m4_earbud_hearing_switch_silicone_tip= 0x7f11069a;
    public static final int m4_earbud_hearing_switch_tip= 0x7f11069b;
    public static final int m4_fit_wear_reminder_detail_banner= 0x7f11069c;
    public static final int m4_fit_wear_reminder_do_not_fit_well= 0x7f11069d;
    public static final int m4_fit_wear_reminder_off= 0x7f11069e;
    public static final int m4_fit_wear_reminder_tip= 0x7f11069f;
    public static final int m4_gesture_control= 0x7f1106a0;
    public static final int m4_hearing_switch= 0x7f1106a1;
    public static final int m4_huawei_central_sound_effects= 0x7f1106a2;
    public static final int m4_quick_start_guide= 0x7f1106a3;
    public static final int m4_smart_charge_more_desc= 0x7f1106a4;
    public static final int m4_touch_settings_double_click_a_call_title= 0x7f1106a5;
    public static final int m4_touch_settings_double_click_title= 0x7f1106a6;
    public static final int m4_voice_assistant_pinch_assistant= 0x7f1106a7;
    public static final int m4_voice_assistant_pinch_smart_assistant= 0x7f1106a8;
    /**
     * This is the first name after the m4_ block. Its value 0x7f1106a9 fits the shifted rule:
     * zero-based position 188 plus one gives 0x05ec + 189 = 1705 = 0x06a9.
     */
    public static final int maintenance_tip= 0x7f1106a9;
    public static final int male= 0x7f1106aa;
    public static final int manage_device= 0x7f1106ab;
    public static final int marvelous= 0x7f1106ac;
    /**
     * The material_ block follows marvelous (0x7f1106ac) and holds fifteen consecutive IDs, from
     * 0x7f1106ad to material_timepicker_text_input_mode_description at 0x7f1106bb.
     */
    public static final int material_clock_display_divider= 0x7f1106ad;
    public static final int material_clock_toggle_content_description= 0x7f1106ae;
    public static final int material_hour_selection= 0x7f1106af;
    public static final int material_hour_suffix= 0x7f1106b0;
    public static final int material_minute_selection= 0x7f1106b1;
    public static final int material_minute_suffix= 0x7f1106b2;
    public static final int material_slider_range_end= 0x7f1106b3;
    public static final int material_slider_range_start= 0x7f1106b4;
    public static final int material_timepicker_am= 0x7f1106b5;
    public static final int material_timepicker_clock_mode_description= 0x7f1106b6;
    public static final int material_timepicker_hour= 0x7f1106b7;
    public static final int material_timepicker_minute= 0x7f1106b8;
    public static final int material_timepicker_pm= 0x7f1106b9;
    public static final int material_timepicker_select_time= 0x7f1106ba;
    public static final int material_timepicker_text_input_mode_description= 0x7f1106bb;
    /**
     * The measure_ names take 0x7f1106bc through 0x7f1106bf. mee_time_is_forbidden then follows at
     * 0x7f1106c0, since 'a' precedes 'e' in the third letter.
     */
    public static final int measure_fail_tips= 0x7f1106bc;
    public static final int measure_heart_rate= 0x7f1106bd;
    public static final int measure_wear_left= 0x7f1106be;
    public static final int measure_wear_right= 0x7f1106bf;
    public static final int mee_time_is_forbidden= 0x7f1106c0;
    public static final int mermaid_appraise_eixt_msg= 0x7f1106c1;
    public static final int mermaid_awesome= 0x7f1106c2;
    public static final int mermaid_cancel= 0x7f1106c3;
    public static final int mermaid_completed_practice= 0x7f1106c4;
    public static final int mermaid_continue_detection_or_not= 0x7f1106c5;
    public static final int mermaid_continue_is_detection_or_not= 0x7f1106c6;
    public static final int mermaid_continue_tutorial_or_not= 0x7f1106c7;
    public static final int mermaid_correct_method= 0x7f1106c8;
    public static final int mermaid_do_not_want= 0x7f1106c9;
    public static final int mermaid_earbuds_disconnected= 0x7f1106ca;
    public static final int mermaid_easily_remove_earphone= 0x7f1106cb;
    public static final int mermaid_exit= 0x7f1106cc;
    public static final int mermaid_exit_practice_or_not= 0x7f1106cd;
    public static final int mermaid_fitting_detect_tip= 0x7f1106ce;
    public static final int mermaid_good_job= 0x7f1106cf;
    public static final int mermaid_got_it= 0x7f1106d0;
    public static final int mermaid_learn_how_to_control= 0x7f1106d1;
    public static final int mermaid_learn_tapping_gestures= 0x7f1106d2;
    public static final int mermaid_long_press_again= 0x7f1106d3;
    public static final int mermaid_long_press_to_switch= 0x7f1106d4;
    /**
     * The 10s and 20s names differ only at '1' versus '2', which sets their order and gives this
     * field 0x7f1106d5 and the next one 0x7f1106d6.
     */
    public static final int mermaid_more_than_10s= 0x7f1106d5;
    public static final int mermaid_more_than_20s= 0x7f1106d6;
    public static final int mermaid_nice= 0x7f1106d7;
    public static final int mermaid_no_sure= 0x7f1106d8;
    public static final int mermaid_no_thanks= 0x7f1106d9;
    /**
     * 'three' sorts before 'two', so mermaid_one_out_of_three gets the lower ID 0x7f1106da and
     * mermaid_one_out_of_two gets 0x7f1106db. The ID order follows spelling, not any count in the
     * names.
     */
    public static final int mermaid_one_out_of_three= 0x7f1106da;
    public static final int mermaid_one_out_of_two= 0x7f1106db;
    public static final int mermaid_pinch_and_release= 0x7f1106dc;
    public static final int mermaid_pinch_and_release_again= 0x7f1106dd;
    public static final int mermaid_pinch_middle= 0x7f1106de;
    public static final int mermaid_pinch_stem_again= 0x7f1106df;
    public static final int mermaid_pinch_stem_twice= 0x7f1106e0;
    public static final int mermaid_practice_again= 0x7f1106e1;
    public static final int mermaid_practice_again_end= 0x7f1106e2;
    public static final int mermaid_practice_again_new= 0x7f1106e3;
    public static final int mermaid_practice_is_not_completed= 0x7f1106e4;
    public static final int mermaid_press_and_release= 0x7f1106e5;
    public static final int mermaid_press_once_again_to_resume= 0x7f1106e6;
    public static final int mermaid_press_once_to_pause= 0x7f1106e7;
    public static final int mermaid_press_twice_to_next= 0x7f1106e8;
    public static final int mermaid_retry= 0x7f1106e9;
    public static final int mermaid_smart_wear_detection= 0x7f1106ea;
    public static final int mermaid_start_practicing= 0x7f1106eb;
    public static final int mermaid_start_practicing_both_earbuds= 0x7f1106ec;
    /**
     * By the same spelling rule, mermaid_three_out_of_three holds 0x7f1106ed, well below
     * mermaid_two_out_of_three at 0x7f1106f2. Code must not assume these progress names carry
     * consecutive or ordered IDs.
     */
    public static final int mermaid_three_out_of_three= 0x7f1106ed;
    public static final int mermaid_token_done= 0x7f1106ee;
    public static final int mermaid_try_again= 0x7f1106ef;
    public static final int mermaid_try_again_as_shown= 0x7f1106f0;
    public static final int mermaid_tutorial= 0x7f1106f1;
    public static final int mermaid_two_out_of_three= 0x7f1106f2;
    public static final int mermaid_two_out_of_two= 0x7f1106f3;
    public static final int mermaid_use_left_earphone_only= 0x7f1106f4;
    public static final int mermaid_use_right_earphone_only= 0x7f1106f5;
    public static final int mermaid_very_good= 0x7f1106f6;
    public static final int mermaid_wear_earbuds_to_continue= 0x7f1106f7;
    public static final int mermaid_well= 0x7f1106f8;
    public static final int mermaid_when_ready= 0x7f1106f9;
    public static final int mermaid_with_two_fingers= 0x7f1106fa;
    /**
     * The message_ names follow the last mermaid_ name, mermaid_with_two_fingers at 0x7f1106fa,
     * because 'r' precedes 's' where the two first differ. That gives this field 0x7f1106fb.
     */
    public static final int message_bluetooth_not_open= 0x7f1106fb;
    public static final int message_device_not_pared= 0x7f1106fc;
    public static final int mic_permission_description= 0x7f1106fd;
    public static final int microphone_permissions= 0x7f1106fe;
    public static final int mobile_network_download_tips= 0x7f1106ff;
    /**
     * mobile_network_download_tips is 0x7f1106ff and this field is 0x7f110700. Adding one carries
     * out of the low byte, so these IDs must be compared as whole ints and never by their last
     * byte alone.
     */
    public static final int modify_device_empty_input= 0x7f110700;
    public static final int modify_device_location_room_irregularity_info_allspace= 0x7f110701;
    public static final int modify_device_name_can_not_contains_special_characters= 0x7f110702;
    public static final int modify_device_name_max_word_limit_exceeded= 0x7f110703;
    public static final int modify_fail= 0x7f110704;
    public static final int modify_success= 0x7f110705;
    /**
     * The moose_ block runs from 0x7f110706 to moose_touch_three_next_music at 0x7f110710. It
     * follows the modify_ names because, where they first differ, 'd' precedes 'o'.
     */
    public static final int moose_equalizer_bass_desc= 0x7f110706;
    public static final int moose_nearby_subtitle_text_toggle_songs= 0x7f110707;
    public static final int moose_press_wake_up_voice_assistant= 0x7f110708;
    public static final int moose_slide_backward= 0x7f110709;
    public static final int moose_slide_forward= 0x7f11070a;
    public static final int moose_slide_u_d= 0x7f11070b;
    public static final int moose_slide_u_d_title= 0x7f11070c;
    public static final int moose_touch_double_start_music= 0x7f11070d;
    public static final int moose_touch_double_stop_music= 0x7f11070e;
    public static final int moose_touch_settings_previous_next= 0x7f11070f;
    public static final int moose_touch_three_next_music= 0x7f110710;
    /**
     * more, at 0x7f110711, comes before every more_ name, and more_tip (0x7f110717) comes before
     * morning_greeting_audio (0x7f110718). In both cases the shorter name sorts first where it
     * matches, and 'e' precedes 'n'.
     */
    public static final int more= 0x7f110711;
    public static final int more_devices_supporting= 0x7f110712;
    public static final int more_settings_environment_increase_volume_instruction_new= 0x7f110713;
    public static final int more_settings_environment_increase_volume_new= 0x7f110714;
    public static final int more_settings_environment_perception_volume_instruction_new= 0x7f110715;
    public static final int more_settings_environment_perception_volume_new= 0x7f110716;
    public static final int more_tip= 0x7f110717;
    /**
     * The three card_tips names end in the digits 1 to 3 and take 0x7f110719 through 0x7f11071b.
     * Their order comes from the digit, not from any field elsewhere.
     */
    public static final int morning_greeting_audio= 0x7f110718;
    public static final int morning_greeting_card_tips_type1= 0x7f110719;
    public static final int morning_greeting_card_tips_type2= 0x7f11071a;
    public static final int morning_greeting_card_tips_type3= 0x7f11071b;
    public static final int morning_greeting_schedule= 0x7f11071c;
    public static final int morning_greeting_weather= 0x7f11071d;
    public static final int msg_go_to_open_bluetooth= 0x7f11071e;
    public static final int msg_go_to_open_bluetooth_for_music= 0x7f11071f;
    public static final int msg_no_network= 0x7f110720;
    /**
     * The mtrl_ block begins right after msg_no_network (0x7f110720) because 's' precedes 't'. It
     * runs to mtrl_picker_toggle_to_year_selection at 0x7f110743, thirty-five IDs.
     */
    public static final int mtrl_badge_numberless_content_description= 0x7f110721;
    public static final int mtrl_chip_close_icon_content_description= 0x7f110722;
    public static final int mtrl_exceed_max_badge_number_content_description= 0x7f110723;
    public static final int mtrl_exceed_max_badge_number_suffix= 0x7f110724;
    public static final int mtrl_picker_a11y_next_month= 0x7f110725;
    public static final int mtrl_picker_a11y_prev_month= 0x7f110726;
    public static final int mtrl_picker_announce_current_selection= 0x7f110727;
    public static final int mtrl_picker_cancel= 0x7f110728;
    public static final int mtrl_picker_confirm= 0x7f110729;
    public static final int mtrl_picker_date_header_selected= 0x7f11072a;
    public static final int mtrl_picker_date_header_title= 0x7f11072b;
    public static final int mtrl_picker_date_header_unselected= 0x7f11072c;
    public static final int mtrl_picker_day_of_week_column_header= 0x7f11072d;
    public static final int mtrl_picker_invalid_format= 0x7f11072e;
    /**
     * This field sits between mtrl_picker_invalid_format (0x7f11072e) and
     * mtrl_picker_invalid_format_use (0x7f110730). The bare name sorts first, and 'e' precedes 'u'
     * among the suffixed ones.
     */
    public static final int mtrl_picker_invalid_format_example= 0x7f11072f;
    public static final int mtrl_picker_invalid_format_use= 0x7f110730;
    public static final int mtrl_picker_invalid_range= 0x7f110731;
    public static final int mtrl_picker_navigate_to_year_description= 0x7f110732;
    public static final int mtrl_picker_out_of_range= 0x7f110733;
    public static final int mtrl_picker_range_header_only_end_selected= 0x7f110734;
    public static final int mtrl_picker_range_header_only_start_selected= 0x7f110735;
    public static final int mtrl_picker_range_header_selected= 0x7f110736;
    public static final int mtrl_picker_range_header_title= 0x7f110737;
    public static final int mtrl_picker_range_header_unselected= 0x7f110738;
    public static final int mtrl_picker_save= 0x7f110739;
    public static final int mtrl_picker_text_input_date_hint= 0x7f11073a;
    public static final int mtrl_picker_text_input_date_range_end_hint= 0x7f11073b;
    public static final int mtrl_picker_text_input_date_range_start_hint= 0x7f11073c;
    public static final int mtrl_picker_text_input_day_abbr= 0x7f11073d;
    public static final int mtrl_picker_text_input_month_abbr= 0x7f11073e;
    public static final int mtrl_picker_text_input_year_abbr= 0x7f11073f;
    public static final int mtrl_picker_toggle_to_calendar_input_mode= 0x7f110740;
    public static final int mtrl_picker_toggle_to_day_selection= 0x7f110741;
    public static final int mtrl_picker_toggle_to_text_input_mode= 0x7f110742;
    public static final int mtrl_picker_toggle_to_year_selection= 0x7f110743;
    /**
     * The glass and headset variants differ first at 'g' versus 'h'. That gives this field
     * 0x7f110744 and the headset field 0x7f110745.
     */
    public static final int multi_connect_primary_desc_glass= 0x7f110744;
    public static final int multi_connect_primary_desc_headset= 0x7f110745;
    public static final int music_fm= 0x7f110746;
    public static final int music_fm_content= 0x7f110747;
    public static final int music_fm_toast_success= 0x7f110748;
    /**
     * my sorts ahead of every my_ name because a name that is a prefix of another comes first. It
     * takes 0x7f110749, and my_collection follows at 0x7f11074a.
     */
    public static final int my= 0x7f110749;
    public static final int my_collection= 0x7f11074a;
    public static final int my_device= 0x7f11074b;
    public static final int my_device_model= 0x7f11074c;
    public static final int my_devices= 0x7f11074d;
    /**
     * Last and highest ID, 0x7f11074e, which is 2131822414 in decimal. The 354 fields span 355
     * numbers from first to last; the extra number is 0x7f110665, which no field holds.
     */
    public static final int my_huawei= 0x7f11074e;
}
