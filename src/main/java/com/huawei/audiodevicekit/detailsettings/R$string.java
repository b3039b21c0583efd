package com.huawei.audiodevicekit.detailsettings;

/**
 * Each field holds an Android resource ID for one string entry, which a caller passes to
 * Resources.getString or Context.getString. The numbers must match the resource table packed into
 * the same APK. An ID that is not in that table makes getString throw Resources.NotFoundException
 * instead of returning a fallback.
 */
public final class R$string {
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hero_real_live = 2131821912;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hero_sound_record_mode = 2131821923;
    /**
     * These are compile-time constants, so javac copies each value into every class that reads it.
     * Editing a number here has no effect on classes already compiled against the old value until
     * they are rebuilt as well.
     */
    public static final int hero_incall_double_click_text = 2131821890;
    public static final int hero_incall_double_click_title_new = 2131821891;
    public static final int hero_learn_how_to_control = 2131821892;
    /**
     * Because the fields are constants, they can also serve as switch case labels. Two fields with
     * the same value would then fail to compile in such a switch, and outside a switch they would
     * show the same text.
     */
    public static final int hero_left_earphone = 2131821893;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_listener_music_desc = 2131821894;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_long_press_close_title = 2131821895;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_long_press_open_close = 2131821896;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_long_press_open_close_title = 2131821897;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_long_press_open_title = 2131821898;
    /**
     * Each value packs a package byte, a type byte and an entry index into one int. For example,
     * 2131821899 is 0x7F11054B: the high byte 0x7F, then 0x11, then the entry 0x054B.
     */
    public static final int hero_noise_on_off = 2131821899;
    public static final int hero_non_talking_double_click_title_new = 2131821900;
    public static final int hero_optimizing_sound_quality = 2131821901;
    public static final int hero_pinch_middle = 2131821902;
    public static final int hero_pinch_middle2 = 2131821903;
    public static final int hero_press_and_hold = 2131821904;
    public static final int hero_press_and_hold_new = 2131821905;
    public static final int hero_press_any_headset_new = 2131821906;
    public static final int hero_press_left_headset = 2131821907;
    public static final int hero_press_once_again_to_resume = 2131821908;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_press_once_to_pause = 2131821909;
    public static final int hero_press_right_headset = 2131821910;
    public static final int hero_quality_mode_title = 2131821911;
    /**
     * The value steps from 2131821911 to 2131821913 here, so the numbering is not contiguous. A
     * new entry's ID cannot be worked out by adding one to its neighbour.
     */
    public static final int hero_right_earphone = 2131821913;

    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_slide_down_title = 2131821915;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_slide_down = 2131821914;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_slide_u_d_title = 2131821917;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_slide_u_d = 2131821916;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_slide_up_title = 2131821919;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_slide_up = 2131821918;

    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_sound_pickup_dialog_item_hd = 2131821920;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hero_sound_pickup_text = 2131821921;
    /**
     * Values follow the resource table and not the order of the fields. In the slide entries
     * above, each *_title field is declared first but holds the higher number, for example
     * hero_slide_down_title = 2131821915 and hero_slide_down = 2131821914. Reordering the
     * declarations changes nothing.
     */
    public static final int hero_sound_quality = 2131821922;
    /**
     * Here the value jumps from 2131821922 to 2131821924. This field must keep the exact number
     * the table gives it, not one chosen to close the gap.
     */
    public static final int hero_touch_settings_press_title = 2131821924;
    public static final int hero_vocals_detail = 2131821925;
    public static final int hero_when_ready = 2131821926;
    public static final int hero_when_ready_pad = 2131821927;
    public static final int hero_with_two_fingers = 2131821928;

    /**
     * The three high_performance_mode entries are separate IDs (2131821930, 2131821931 and
     * 2131821932). Swapping the fields would show the title text where the mode label or
     * description belongs.
     */
    public static final int high_performance_mode = 2131821930;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int high_performance_mode_desc = 2131821931;
    public static final int high_performance_mode_title = 2131821932;

    public static final int historical_activity = 2131821933;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hms_apk_not_installed_hints = 2131821934;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hms_bindfaildlg_message = 2131821935;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hms_bindfaildlg_title = 2131821936;
    /**
     * Each hms_* key maps to exactly one ID. Lookups go by the int value, so renaming a field
     * keeps the text it points to, while changing its number points it at a different entry.
     */
    public static final int hms_confirm = 2131821937;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hms_is_spoof = 2131821938;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hms_spoof_hints = 2131821939;
    public static final int hold_all_ear_noise_control_sub_title = 2131821940;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hold_down_all_ear_noise_control_sub_title = 2131821941;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hold_ear_noise_control_sub_title = 2131821942;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hold_left_ear_noise_control_sub_title = 2131821945;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hold_right_ear_noise_control_sub_title = 2131821949;
    /**
     * The _cn and _en keys are two distinct entries (2131821950 and 2131821951). Which one a
     * screen shows depends only on the ID the caller passes, not on the device locale.
     */
    public static final int hold_to_talk_cn = 2131821950;
    public static final int hold_to_talk_en = 2131821951;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int honor_device_name = 2131821952;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hota_notification = 2131821953;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hota_title = 2131821954;
    public static final int hotline_number = 2131821955;
    public static final int how_to_clean_text = 2131821956;
    public static final int how_to_wear = 2131821959;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int how_user_data = 2131821960;
    /**
     * Field names are used exactly as spelled here. Code that refers to a field by its name must
     * match that spelling character for character, or it will not compile.
     */
    public static final int huawei_music_plug_in_version = 2131821961;
    public static final int huawei_user_experience_improvement_plan = 2131821962;
    public static final int hw_music = 2131821963;

    public static final int hwalphaindexerlistview_label = 2131821964;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hwalphaindexerlistview_text_medium = 2131821965;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int hwalphaindexerlistview_text_regular = 2131821966;
    public static final int hwedittext_count_msg = 2131821967;
    public static final int hwedittext_font_family = 2131821968;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hwmusic_app_name = 2131821981;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hwmusic_bt_connecting = 2131821982;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hwmusic_bt_not_supported = 2131821983;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hwmusic_connect_fail = 2131821984;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hwmusic_connect_success = 2131821985;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hwmusic_connect_system = 2131821986;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hwmusic_connected = 2131821987;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hwmusic_device_found_finish = 2131821988;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hwmusic_device_not_found = 2131821989;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hwmusic_not_connect = 2131821990;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int hwmusic_re_scan = 2131821991;
    public static final int hwmusic_zone = 2131821992;
    /**
     * The off and on labels are adjacent entries, 2131821993 and 2131821994. Code must pick each
     * one by its field, not by adding an offset to the other's ID.
     */
    public static final int hwswitch_capital_off = 2131821993;
    public static final int hwswitch_capital_on = 2131821994;
    public static final int ic_theme_card = 2131821995;
    public static final int icp_number_huawei_smart_audio = 2131821997;
    public static final int improvement_des = 2131821998;
    public static final int info_content = 2131822003;
    public static final int init_volume = 2131822005;
    public static final int intelligence_alert = 2131822006;
    public static final int intelligent_life = 2131822007;
    public static final int interpretation_translate = 2131822008;
    public static final int interpretation_translate_desc = 2131822009;
    public static final int introduction_featured_eq = 2131822010;
    public static final int join = 2131822012;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int jump_bluetooth_for_modify_name = 2131822013;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int jump_bluetooth_for_modify_title = 2131822014;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int jump_bluetooth_for_remove_content = 2131822015;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int jump_bluetooth_for_remove_title = 2131822016;
    public static final int jump_sports_broadcast_page_hint = 2131822017;
    public static final int jumping_to = 2131822018;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int keep_trying = 2131822022;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int kila_ear_handle_long_press_tips = 2131822023;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int kila_incall_state_press_hold_title = 2131822024;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int kila_media_playback_talking_long_press_title = 2131822025;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int knock_two_left_touch_area = 2131822026;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int knock_two_right_touch_area = 2131822027;
    /**
     * know and knowit are separate entries with their own IDs, 2131822028 and 2131822029, even
     * though the names are close.
     */
    public static final int know = 2131822028;
    public static final int knowit = 2131822029;
    public static final int laboratory = 2131822030;
    public static final int laboratory_auto_start = 2131822031;
    public static final int laboratory_background_action = 2131822032;
    public static final int laboratory_clear_app = 2131822033;
    public static final int laboratory_connect_tip = 2131822034;
    public static final int laboratory_connect_window = 2131822035;
    public static final int laboratory_des_title = 2131822036;
    public static final int laboratory_function = 2131822037;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int laboratory_lock_background = 2131822038;
    public static final int laboratory_next = 2131822039;
    public static final int laboratory_no_background = 2131822040;
    public static final int laboratory_no_open_app = 2131822041;
    public static final int laboratory_notifcation = 2131822042;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int laboratory_permission_open = 2131822043;
    public static final int laboratory_previous = 2131822044;
    public static final int laboratory_setting_tip = 2131822045;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int laboratory_show_dialog = 2131822046;
    public static final int laboratory_spatial_audio = 2131822047;
    public static final int laboratory_spatial_audio_tip = 2131822048;
    public static final int laboratory_speed_progress = 2131822049;
    public static final int laboratory_volume_adjust_faq_link_content = 2131822050;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int laboratory_volume_adjust_faq_tips = 2131822051;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int laboratory_volume_adjust_press_ball = 2131822052;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int laboratory_volume_adjust_press_bean = 2131822053;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int laboratory_volume_adjust_switch_new_tips = 2131822054;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int laboratory_volume_adjust_switch_primary_text = 2131822055;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lafite_all_press_title = 2131822056;
    public static final int lafite_average_pitch_angle_during_this_time_period = 2131822057;
    public static final int lafite_average_side_deflection_angle_during_this_timeperiod = 2131822058;
    public static final int lafite_cervical_vertebra_fatigue = 2131822059;
    public static final int lafite_customary_side_off_angle = 2131822060;
    public static final int lafite_customized_head_down_duration_reminder = 2131822061;
    public static final int lafite_display_lighting_effect = 2131822062;
    public static final int lafite_double_click = 2131822063;
    public static final int lafite_down_head_angle_today = 2131822064;
    public static final int lafite_duration_fatigue = 2131822065;
    public static final int lafite_duration_fatigue_today = 2131822066;
    public static final int lafite_fatigue_alert_in_this_time_period = 2131822067;
    public static final int lafite_feature_advisor = 2131822068;
    public static final int lafite_get_used_to_bowing_your_head = 2131822069;
    public static final int lafite_imum_fatigue_index_during = 2131822070;
    public static final int lafite_index_peak_fatigue_today = 2131822071;
    public static final int lafite_initiate_pairing = 2131822072;
    /**
     * This entry is a string resource like the others; the suffix in its name does not set the
     * locale. Android still picks the translation for the ID from the device configuration when
     * getString runs.
     */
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
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lafite_nearby_subtitle_text_media_or_call_control_eyeglasses = 2131822085;
    public static final int lafite_number_fatigue_reminders_today = 2131822086;
    public static final int lafite_occurred_in = 2131822087;
    public static final int lafite_pause_broadcast = 2131822088;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lafite_pause_light_relaxation_guide_voice = 2131822089;
    public static final int lafite_percentage_of_time_of_fatigue = 2131822090;
    public static final int lafite_please_wear_glasses_title = 2131822091;
    public static final int lafite_presentation_in_call = 2131822092;
    public static final int lafite_presentation_media_playing = 2131822093;
    public static final int lafite_proportion_cervical_vertebra_fatigue = 2131822094;
    public static final int lafite_quick_remind_broadcast_title = 2131822095;
    public static final int lafite_real_time_fatigue_index = 2131822096;
    public static final int lafite_real_time_risk_index = 2131822097;
    public static final int lafite_reminder_fatigue_today = 2131822098;
    public static final int lafite_reminders_based_duration_continuous_head_bowing = 2131822099;
    public static final int lafite_retreat_left_operate_title = 2131822100;
    public static final int lafite_retreat_right_operate_title = 2131822101;
    public static final int lafite_scientific_reminder = 2131822102;
    public static final int lafite_severe_fatigue = 2131822103;
    public static final int lafite_slide_back = 2131822104;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lafite_slide_f_b = 2131822105;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lafite_slide_f_b_title = 2131822106;
    public static final int lafite_slide_forward = 2131822107;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lafite_today_cervical_vertebra_fatigue_proportion = 2131822108;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lafite_touch_settings_subtitle_double_knock_any = 2131822109;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lafite_touch_settings_subtitle_double_knock_left = 2131822110;
    public static final int lafite_touch_settings_subtitle_double_knock_right = 2131822111;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lafite_update_cancel_updating = 2131822112;
    public static final int lafite_volume_gesture_learning_title = 2131822113;
    public static final int lafite_wear_retry_title = 2131822114;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lafite_wearing_glasses_title = 2131822115;
    /**
     * The language_* status strings are six consecutive IDs, 2131822116 through 2131822121. Code
     * must still refer to each by its field, since nothing in this class guarantees the run stays
     * consecutive.
     */
    public static final int language_change_timeout = 2131822116;
    public static final int language_data_lost = 2131822117;
    public static final int language_is_changing = 2131822118;
    public static final int language_list_updated = 2131822119;
    public static final int language_switch_completed = 2131822120;
    public static final int language_switch_fail = 2131822121;
    public static final int large_ear_mode_tips = 2131822122;
    public static final int large_ear_mode_title = 2131822123;
    public static final int learn_more = 2131822124;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int leave_for_call = 2131822125;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int left_earphone_battery_life_reduced_desc = 2131822126;
    public static final int left_light_tar_tips = 2131822127;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int left_light_tar_tips_casually = 2131822128;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int left_light_tar_tips_casually_new = 2131822129;
    public static final int left_light_tar_title = 2131822130;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int left_right_identify_title_for_robin = 2131822133;
    public static final int left_right_translate = 2131822134;
    public static final int left_right_translate_desc = 2131822135;
    public static final int lens_legs_initiate_pairing = 2131822136;
    public static final int light_setting = 2131822137;
    public static final int link_to_audio_device_kit = 2131822138;
    public static final int listen_now = 2131822139;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int listening_to_music = 2131822140;
    /**
     * loading continues from 2131822139 to 2131822141. The declaration just above it sits in
     * between, which is the order the resource table assigns.
     */
    public static final int loading = 2131822141;
    public static final int local_device_name = 2131822142;
    public static final int local_voice_assistant = 2131822144;
    public static final int location_permission_description = 2131822145;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int location_permission_description_detail = 2131822146;
    public static final int lock_bacground_content = 2131822147;
    public static final int login_user = 2131822149;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int logout_service = 2131822150;
    public static final int long_hold_all_ear_noise_control_sub_title = 2131822151;
    public static final int long_hold_left_ear_noise_control_sub_title = 2131822152;
    public static final int long_hold_right_ear_noise_control_sub_title = 2131822153;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int long_presee_mode_title = 2131822154;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int long_presee_wakeup_continuous_conversation = 2131822155;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int long_press_left_touch_area = 2131822156;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int long_press_right_touch_area = 2131822157;
    public static final int loud_volume = 2131822158;
    public static final int low_battery_tips = 2131822159;
    public static final int lute_audio_delete_device = 2131822160;
    public static final int lute_audio_update_tips = 2131822161;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lute_audio_update_tips1 = 2131822162;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lute_speaker_bettery = 2131822163;
    public static final int lute_update_bettery_low = 2131822164;
    public static final int lute_update_cancel_updating = 2131822165;
    public static final int lute_update_during_upgrade = 2131822166;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lute_update_failed_bluetooth_disconnect = 2131822167;
    public static final int lute_update_quit_ota = 2131822168;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int lute_update_restart_and_reconnect = 2131822169;
    public static final int lute_update_success = 2131822170;
    /**
     * The m1_fit_level_* fields run from 2131822171 upward with one step skipped before
     * m1_fit_level_main_test_sub_new (2131822182). A prefix never implies a fixed range of IDs.
     */
    public static final int m1_fit_level = 2131822171;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_fit_level_anc_effect = 2131822172;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_fit_level_anc_effect_title = 2131822173;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_fit_level_continue_btn = 2131822174;
    /**
     * The done button ID is 2131822175. It has to match the table entry for its key on its own
     * terms, regardless of the field declared just before it.
     */
    public static final int m1_fit_level_done_btn = 2131822175;
    public static final int m1_fit_level_main = 2131822176;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_fit_level_main_new = 2131822177;
    public static final int m1_fit_level_main_sub = 2131822178;
    public static final int m1_fit_level_main_sub_new = 2131822179;
    public static final int m1_fit_level_main_test_continue = 2131822180;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_fit_level_main_test_sub_new = 2131822182;
    public static final int m1_fit_level_media_quality = 2131822183;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_fit_level_media_quality_title = 2131822184;
    //CHECKSTYLE IGNORE 1 LINE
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
    public static final int m1_fit_level_tip = 2131822197;
    public static final int m1_fit_level_tip_title = 2131822198;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_hearing_test = 2131822199;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_light_once_description = 2131822200;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_light_once_description1 = 2131822201;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_light_once_description2 = 2131822202;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_light_once_title = 2131822203;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_light_third_description = 2131822204;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_light_third_title = 2131822205;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_light_title = 2131822206;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_light_twice_description = 2131822207;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_light_twice_description1 = 2131822208;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_light_twice_description2 = 2131822209;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_light_twice_title = 2131822210;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_pressed_anc = 2131822211;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_pressed_left_subtitle = 2131822212;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_pressed_left_subtitle_new = 2131822213;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_pressed_right_subtitle = 2131822214;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_pressed_right_subtitle_new = 2131822215;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_touch_settings_pressed_title = 2131822216;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int m1_touch_settings_pressed_voice_assistant = 2131822217;
    /**
     * m1_voice_print is 2131822218, which follows the m1_touch_settings_* block. Within a prefix
     * group, names and IDs both run in alphabetical order, but that ordering only helps reading
     * and is not something lookups rely on.
     */
    public static final int m1_voice_print = 2131822218;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_voice_record = 2131822219;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m1_voice_record_detail = 2131822220;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m3_click_images_description = 2131822221;
    public static final int m3_quality_first_sub = 2131822222;
    public static final int m4_central_all = 2131822223;
    public static final int m4_central_sound = 2131822224;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_central_sound_master_balance = 2131822225;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_central_sound_master_balance_desc = 2131822226;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_central_sound_master_classical = 2131822227;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_central_sound_master_classical_desc = 2131822228;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_common_features = 2131822229;
    public static final int m4_earbud_hearing_switch = 2131822230;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_earbud_hearing_switch_memory = 2131822231;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_earbud_hearing_switch_memory_tip = 2131822232;
    public static final int m4_earbud_hearing_switch_silicone = 2131822233;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_earbud_hearing_switch_silicone_tip = 2131822234;
    public static final int m4_earbud_hearing_switch_tip = 2131822235;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_fit_wear_reminder_detail_banner = 2131822236;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_fit_wear_reminder_do_not_fit_well = 2131822237;
    public static final int m4_fit_wear_reminder_off = 2131822238;
    public static final int m4_fit_wear_reminder_tip = 2131822239;
    public static final int m4_gesture_control = 2131822240;
    public static final int m4_hearing_switch = 2131822241;
    public static final int m4_huawei_central_sound_effects = 2131822242;
    public static final int m4_quick_start_guide = 2131822243;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_smart_charge_more_desc = 2131822244;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_touch_settings_double_click_a_call_title = 2131822245;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_touch_settings_double_click_title = 2131822246;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int m4_voice_assistant_pinch_assistant = 2131822247;
    public static final int m4_voice_assistant_pinch_smart_assistant = 2131822248;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int maintenance_tip = 2131822249;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int male = 2131822250;
    public static final int manage_device = 2131822251;
    public static final int marvelous = 2131822252;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int measure_fail_tips = 2131822268;
    public static final int measure_heart_rate = 2131822269;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int measure_wear_left = 2131822270;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int measure_wear_right = 2131822271;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mee_time_is_forbidden = 2131822272;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_appraise_eixt_msg = 2131822273;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_awesome = 2131822274;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_cancel = 2131822275;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_completed_practice = 2131822276;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_continue_detection_or_not = 2131822277;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_continue_is_detection_or_not = 2131822278;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_continue_tutorial_or_not = 2131822279;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_correct_method = 2131822280;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_do_not_want = 2131822281;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_earbuds_disconnected = 2131822282;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_easily_remove_earphone = 2131822283;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int mermaid_exit = 2131822284;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_exit_practice_or_not = 2131822285;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_fitting_detect_tip = 2131822286;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_good_job = 2131822287;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_got_it = 2131822288;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_learn_how_to_control = 2131822289;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_learn_tapping_gestures = 2131822290;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_long_press_again = 2131822291;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_long_press_to_switch = 2131822292;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int mermaid_more_than_10s = 2131822293;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_more_than_20s = 2131822294;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_nice = 2131822295;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_no_sure = 2131822296;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_no_thanks = 2131822297;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int mermaid_one_out_of_three = 2131822298;
    //CHECKSTYLE IGNORE UnusedCode FOR NEXT 1 LINE
    public static final int mermaid_one_out_of_two = 2131822299;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_pinch_and_release = 2131822300;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_pinch_and_release_again = 2131822301;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_pinch_middle = 2131822302;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_pinch_stem_again = 2131822303;
    /**
     * All mermaid_* strings resolve through the same resource table as the rest. A field whose
     * number does not belong to the APK fails only when the string is looked up at runtime, not
     * when the code compiles.
     */
    public static final int mermaid_pinch_stem_twice = 2131822304;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_practice_again = 2131822305;
    //CHECKSTYLE IGNORE 1 LINE
    public static final int mermaid_practice_again_end = 2131822306;
}
