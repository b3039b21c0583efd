/*
 * Holds integer IDs that the Android platform turns into localized text through calls such as
 * Context.getString(int), so UI code names a string by its constant rather than by its number. The
 * class has no methods and no mutable state; each member is a public static final int that other
 * classes read directly. The values rise in the listed order, which follows the alphabetical order
 * of the names, and some numbers are skipped, so a value means nothing beyond identity. Because
 * each field is a constant variable, Java copies its value into every class that reads it. Those
 * classes must be rebuilt after a value here changes.
 */
package com.huawei.audiodevicekit.cynono;

// String resource identifier constants for device finding, gestures, health, hearing and hello-morning features.
public final class R$string {


        /**
         * The matching right-side constant, find_device_right_sounding, is 0x7f1103c2. That is
         * seven above this 0x7f1103bb, not one, because the longtime and map names sort between
         * "left" and "right". Code that picks a side must name each constant and cannot add an
         * offset.
         */
        public static final int find_device_left_sounding=0x7f1103bb;

        public static final int find_device_longtime_sounding=0x7f1103bc;

        public static final int find_device_map=0x7f1103bd;

        public static final int find_device_map_app_tip=0x7f1103be;

        public static final int find_device_map_app_without_conn_tip=0x7f1103bf;

        public static final int find_device_map_describe=0x7f1103c0;

        public static final int find_device_no_find=0x7f1103c1;

        public static final int find_device_right_sounding=0x7f1103c2;

        /**
         * The warning body and its title have their own IDs, 0x7f1103c3 and 0x7f1103c4, so a
         * dialog built from them needs two lookups. The body sorts first because its name is a
         * prefix of the _title name.
         */
        public static final int find_device_sound_level_warning=0x7f1103c3;

        public static final int find_device_sound_level_warning_title=0x7f1103c4;

        public static final int find_device_sounding_now=0x7f1103c5;

        public static final int find_device_start_sound=0x7f1103c6;

        public static final int find_device_stop_sounding=0x7f1103c7;

        public static final int find_device_support_swapping_tips=0x7f1103c8;

        public static final int find_device_unconnected=0x7f1103c9;

        public static final int find_device_wearing_warning=0x7f1103ca;

        public static final int firmware_size_text=0x7f1103cb;

        public static final int first_paired=0x7f1103cc;

        public static final int first_paired_tips=0x7f1103cd;

        public static final int first_power_on=0x7f1103ce;

        public static final int first_power_on_tips=0x7f1103cf;

        public static final int fitting_detect_detail=0x7f1103d0;

        public static final int forbidden=0x7f1103d1;

        /**
         * The next constant, game_low_latency_tips, is 0x7f1103d4, two above this 0x7f1103d2. A
         * loop from 0x7f1103bb to 0x7f1103d5 would reach 0x7f1103d3, which no constant in this
         * class holds, so the IDs must not be walked as a dense range.
         */
        public static final int friendly_reminder=0x7f1103d2;

        public static final int game_low_latency_tips=0x7f1103d4;

        public static final int game_low_latency_title=0x7f1103d5;

        public static final int general_settings_a2dp=0x7f1103d6;

        public static final int general_settings_all_information=0x7f1103d7;

        /**
         * Each disconnect message has separate detail and title IDs: 0x7f1103d8 and 0x7f1103d9
         * here, and 0x7f1103da and 0x7f1103db for the hfp pair below. In both pairs the detail
         * sorts before the title, which is only a result of name order.
         */
        public static final int general_settings_disconnect_a2dp_detail=0x7f1103d8;

        public static final int general_settings_disconnect_a2dp_title=0x7f1103d9;

        public static final int general_settings_disconnect_hfp_detail=0x7f1103da;

        public static final int general_settings_disconnect_hfp_title=0x7f1103db;

        public static final int general_settings_disconnecting=0x7f1103dc;

        public static final int general_settings_do_not_share=0x7f1103dd;

        public static final int general_settings_hfp=0x7f1103de;

        public static final int general_settings_name_and_number=0x7f1103df;

        public static final int general_settings_share_and_call=0x7f1103e0;

        public static final int general_settings_sync_volume_with_phone=0x7f1103e1;

        public static final int generic_country_remark=0x7f1103e2;

        /**
         * This constant and the _new variant on the next line are two distinct IDs, 0x7f1103e4 and
         * 0x7f1103e5. Choosing one is a decision in the calling code; no field here links the two
         * or falls back from one to the other.
         */
        public static final int genesis_app_name=0x7f1103e4;

        public static final int genesis_app_name_new=0x7f1103e5;

        /**
         * The content ID 0x7f1103e7 sits two above the preceding 0x7f1103e5, a further spot where
         * the numbering skips a value.
         */
        public static final int gesture_close_cover_content=0x7f1103e7;

        public static final int gesture_close_cover_title=0x7f1103e8;

        public static final int gesture_guidance_adjust_volume=0x7f1103e9;

        public static final int gesture_guidance_adjust_volume_tips=0x7f1103ea;

        public static final int gesture_guidance_adjust_volume_title=0x7f1103eb;

        public static final int gesture_guidance_confirm_wear=0x7f1103ec;

        public static final int gesture_guidance_ensure_wear_title=0x7f1103ed;

        /**
         * The four step-counter strings run by name, not by step. four is 0x7f1103ee, one is
         * 0x7f1103f5, three is 0x7f1103fd and two is 0x7f1103fe. Code that maps step numbers 1 to
         * 4 onto these IDs needs an explicit table, because neither subtraction nor a comparison
         * of the IDs gives the step order.
         */
        public static final int gesture_guidance_four_out_of_four=0x7f1103ee;

        public static final int gesture_guidance_increase_volume_tips=0x7f1103ef;

        public static final int gesture_guidance_long_hold_and_release=0x7f1103f0;

        public static final int gesture_guidance_multiple_click_decrease=0x7f1103f1;

        public static final int gesture_guidance_multiple_click_increase=0x7f1103f2;

        public static final int gesture_guidance_next_song=0x7f1103f3;

        public static final int gesture_guidance_next_song_tips=0x7f1103f4;

        public static final int gesture_guidance_one_out_of_four=0x7f1103f5;

        public static final int gesture_guidance_pause_music=0x7f1103f6;

        public static final int gesture_guidance_pause_music_tips=0x7f1103f7;

        public static final int gesture_guidance_previous_song=0x7f1103f8;

        public static final int gesture_guidance_previous_song_tips=0x7f1103f9;

        public static final int gesture_guidance_reduce_volume_tips=0x7f1103fa;

        public static final int gesture_guidance_resume_music=0x7f1103fb;

        public static final int gesture_guidance_resume_music_tips=0x7f1103fc;

        public static final int gesture_guidance_three_out_of_four=0x7f1103fd;

        public static final int gesture_guidance_two_out_of_four=0x7f1103fe;

        /**
         * This value, 0x7f1103ff (2131821567), and the next, 0x7f110400 (2131821568), differ by
         * one even though the low byte wraps from ff to 00. Both values are below 2^31, so they
         * stay positive in a signed int.
         */
        public static final int gesture_guidance_usb_insert_tips=0x7f1103ff;

        public static final int gesture_guidance_voice_road_used=0x7f110400;

        public static final int gesture_iscall_toast=0x7f110401;

        /**
         * The three slide constants take 0x7f110402, 0x7f110403 and 0x7f110404 in the order down,
         * up, up_down. They are separate IDs, so text for the combined gesture is never built from
         * the two single ones.
         */
        public static final int gesture_slide_down_comfort_bean=0x7f110402;

        public static final int gesture_slide_up_comfort_bean=0x7f110403;

        public static final int gesture_slide_up_down_comfort_bean=0x7f110404;

        public static final int gesture_wake=0x7f110405;

        public static final int gesture_wakeup_tips=0x7f110406;

        public static final int get_device_sn_info=0x7f110407;

        public static final int get_device_sn_info_prompt=0x7f110408;

        public static final int glasses_common_features=0x7f110409;

        public static final int glasses_fit_level_test_main_title=0x7f11040a;

        public static final int glasses_head_control_tutorials_begin_content=0x7f11040b;

        public static final int go_quickly_new=0x7f11040c;

        public static final int go_to_connected=0x7f11040d;

        public static final int go_to_set_notice=0x7f11040e;

        public static final int goto_bind=0x7f11040f;

        public static final int goto_browser_tip=0x7f110410;

        public static final int goto_detect=0x7f110411;

        public static final int goto_doubao=0x7f110412;

        public static final int goto_doubao_tips=0x7f110413;

        public static final int goto_huawei_music=0x7f110414;

        /**
         * goto_modify, at 0x7f110417, is three above the preceding 0x7f110414. This is the widest
         * step so far and shows that two neighbouring names can sit several numbers apart.
         */
        public static final int goto_modify=0x7f110417;

        public static final int goto_my_huawei=0x7f110418;

        public static final int goto_other_app=0x7f110419;

        public static final int goto_pared=0x7f11041a;

        public static final int goto_remove=0x7f11041b;

        public static final int goto_theme_app=0x7f11041c;

        public static final int goto_voice_assistant=0x7f11041e;

        public static final int goto_voice_assistant_desc=0x7f11041f;

        public static final int hauwei_health_app=0x7f110421;

        /**
         * The _honey suffix gives a separate ID, here 0x7f110423 next to 0x7f110422 and again for
         * hd_switch_hold_on_tips at 0x7f110428. Nothing in these fields chooses between the plain
         * and suffixed forms.
         */
        public static final int hd_spatial_audio_disabled=0x7f110422;

        public static final int hd_spatial_audio_disabled_honey=0x7f110423;

        public static final int hd_switch_disabled=0x7f110424;

        public static final int hd_switch_disabled_tips=0x7f110425;

        public static final int hd_switch_hold_on=0x7f110426;

        public static final int hd_switch_hold_on_tips=0x7f110427;

        public static final int hd_switch_hold_on_tips_honey=0x7f110428;

        public static final int head_control_answer_phone_title=0x7f110429;

        public static final int head_control_enter_title=0x7f11042a;

        public static final int head_control_introduction_title=0x7f11042b;

        public static final int head_control_learn_about_title=0x7f11042c;

        /**
         * The nod and shake families each have a plain title plus slow and small variants. Name
         * order places nod_slow and nod_small before the plain nod title, at 0x7f11042d,
         * 0x7f11042e and 0x7f11042f. The shake group is laid out differently, with shake_head at
         * 0x7f110430 ahead of its variants.
         */
        public static final int head_control_nod_slow_title=0x7f11042d;

        public static final int head_control_nod_small_title=0x7f11042e;

        public static final int head_control_nod_title=0x7f11042f;

        public static final int head_control_shake_head_title=0x7f110430;

        public static final int head_control_shake_slow_title=0x7f110431;

        public static final int head_control_shake_small_title=0x7f110432;

        public static final int head_control_tutorials_begin_content=0x7f110433;

        public static final int head_control_tutorials_nod_content=0x7f110434;

        public static final int head_control_tutorials_shake_content=0x7f110435;

        public static final int head_control_tutorials_success_content=0x7f110436;

        public static final int head_control_tutorials_success_title=0x7f110437;

        /**
         * Left, general and right battery-decline content get 0x7f110438, 0x7f11043a and
         * 0x7f11043b. The shared title, at 0x7f110439, falls between them, so side-specific text
         * cannot be reached from the general one by a fixed step.
         */
        public static final int headphone_battery_left_power_decline_contnt=0x7f110438;

        public static final int headphone_battery_power_decline=0x7f110439;

        public static final int headphone_battery_power_decline_contnt=0x7f11043a;

        public static final int headphone_battery_right_power_decline_contnt=0x7f11043b;

        public static final int headphone_maintenance=0x7f11043c;

        public static final int headphones_battery_life_reduced_desc=0x7f11043d;

        public static final int headphones_battery_life_reduced_new=0x7f11043e;

        public static final int headphones_cleaning_text_body=0x7f11043f;

        public static final int headphones_cleaning_text_title=0x7f110440;

        public static final int headset_is_being_certified=0x7f110441;

        public static final int headset_not_in_box=0x7f110442;

        public static final int headset_search_field=0x7f110443;

        public static final int headset_search_function=0x7f110444;

        public static final int headset_search_purpose=0x7f110445;

        /**
         * health_care, at 0x7f110447, sits two above the preceding 0x7f110445. Its many suffixed
         * forms, such as _content and the _services group, follow in name order from 0x7f110448 to
         * 0x7f110452.
         */
        public static final int health_care=0x7f110447;

        public static final int health_care_content=0x7f110448;

        public static final int health_care_info=0x7f110449;

        public static final int health_care_install_hw_health=0x7f11044a;

        public static final int health_care_install_hw_health_new=0x7f11044b;

        public static final int health_care_services=0x7f11044c;

        public static final int health_care_services_cap=0x7f11044d;

        public static final int health_care_services_collect_data=0x7f11044e;

        public static final int health_care_services_content=0x7f11044f;

        public static final int health_care_setting_subtitle=0x7f110450;

        public static final int health_care_statement_privacy=0x7f110451;

        public static final int health_care_to_bind=0x7f110452;

        public static final int health_cervical=0x7f110453;

        public static final int health_cervical_activity=0x7f110454;

        public static final int health_cervical_assessment_doing=0x7f110455;

        public static final int health_cervical_assessment_done=0x7f110456;

        /**
         * The bare failure string, 0x7f110457, sorts ahead of its five suffixed reasons, which are
         * direction, init, move, null and quite at 0x7f110458 to 0x7f11045c. A caller that has a
         * failure reason must map each reason to its own constant.
         */
        public static final int health_cervical_assessment_fail=0x7f110457;

        public static final int health_cervical_assessment_fail_direction=0x7f110458;

        public static final int health_cervical_assessment_fail_init=0x7f110459;

        public static final int health_cervical_assessment_fail_move=0x7f11045a;

        public static final int health_cervical_assessment_fail_null=0x7f11045b;

        public static final int health_cervical_assessment_fail_quite=0x7f11045c;

        public static final int health_cervical_assessment_front_back=0x7f11045d;

        public static final int health_cervical_assessment_guide=0x7f11045e;

        public static final int health_cervical_assessment_guide_tips=0x7f11045f;

        public static final int health_cervical_assessment_left_right=0x7f110460;

        public static final int health_cervical_assessment_poor=0x7f110461;

        public static final int health_cervical_assessment_ready=0x7f110462;

        public static final int health_cervical_assessment_result=0x7f110463;

        public static final int health_cervical_assessment_rotate=0x7f110464;

        public static final int health_cervical_assessment_subtitle=0x7f110465;

        public static final int health_cervical_assessment_tips=0x7f110466;

        public static final int health_cervical_assessment_title=0x7f110467;

        public static final int health_cervical_assessment_wait=0x7f110468;

        public static final int health_cervical_assessment_wait_assessment=0x7f110469;

        public static final int health_cervical_assessment_warm_tips=0x7f11046a;

        public static final int health_cervical_back=0x7f11046b;

        public static final int health_cervical_class_subtitle=0x7f11046c;

        public static final int health_cervical_class_title=0x7f11046d;

        public static final int health_cervical_content=0x7f11046e;

        /**
         * The period labels are not ordered by length. day is 0x7f11046f, month is 0x7f11047c,
         * week is 0x7f1104ad and year is 0x7f1104b0, so comparing the IDs gives no ordering of
         * periods.
         */
        public static final int health_cervical_day=0x7f11046f;

        public static final int health_cervical_disconnect=0x7f110470;

        public static final int health_cervical_down_head_duration_content=0x7f110471;

        public static final int health_cervical_down_head_duration_title=0x7f110472;

        public static final int health_cervical_during_time_period=0x7f110473;

        public static final int health_cervical_flex=0x7f110474;

        public static final int health_cervical_front=0x7f110475;

        public static final int health_cervical_head_down_duration_ratio=0x7f110476;

        /**
         * The _ar variant on the next line is its own ID, 0x7f110478. The calling code decides
         * when to read it in place of this 0x7f110477.
         */
        public static final int health_cervical_head_down_value=0x7f110477;

        public static final int health_cervical_head_down_value_ar=0x7f110478;

        public static final int health_cervical_interpretation=0x7f110479;

        public static final int health_cervical_left=0x7f11047a;

        public static final int health_cervical_left_flexion=0x7f11047b;

        public static final int health_cervical_month=0x7f11047c;

        public static final int health_cervical_notification=0x7f11047d;

        public static final int health_cervical_notification_duration=0x7f11047e;

        public static final int health_cervical_notification_duration_tips=0x7f11047f;

        public static final int health_cervical_notification_tips=0x7f110480;

        public static final int health_cervical_open=0x7f110481;

        public static final int health_cervical_open_tips=0x7f110482;

        public static final int health_cervical_press=0x7f110483;

        public static final int health_cervical_press_different_down=0x7f110484;

        /**
         * Here mild, moderate and severe take 0x7f110485, 0x7f110486 and 0x7f110487. Severity and
         * alphabetical order agree only by chance, so ranking severity by ID would break if the
         * names changed.
         */
        public static final int health_cervical_press_different_even_mild=0x7f110485;

        public static final int health_cervical_press_different_even_moderate=0x7f110486;

        public static final int health_cervical_press_different_even_severe=0x7f110487;

        public static final int health_cervical_press_different_up=0x7f110488;

        /**
         * These four constants cover each pairing of range result and asymmetry result exactly
         * once. normal/normal is 0x7f110489, normal/poor is 0x7f11048a, poor/normal is 0x7f11048b
         * and poor/poor is 0x7f11048c. Picking one takes both results into account.
         */
        public static final int health_cervical_range_normal_asymmetry_normal=0x7f110489;

        public static final int health_cervical_range_normal_asymmetry_poor=0x7f11048a;

        public static final int health_cervical_range_poor_asymmetry_normal=0x7f11048b;

        public static final int health_cervical_range_poor_asymmetry_poor=0x7f11048c;

        public static final int health_cervical_re_assessment_confirm=0x7f11048d;

        public static final int health_cervical_re_assessment_result_tips=0x7f11048e;

        public static final int health_cervical_re_assessment_tips=0x7f11048f;

        public static final int health_cervical_ready=0x7f110490;

        public static final int health_cervical_reference_content=0x7f110491;

        public static final int health_cervical_reference_title=0x7f110492;

        public static final int health_cervical_right=0x7f110493;

        public static final int health_cervical_right_flexion=0x7f110494;

        public static final int health_cervical_rotate=0x7f110495;

        public static final int health_cervical_select_time=0x7f110496;

        public static final int health_cervical_service_stop=0x7f110497;

        public static final int health_cervical_service_stop_button_clean=0x7f110498;

        public static final int health_cervical_service_stop_button_two=0x7f110499;

        public static final int health_cervical_service_stop_clean_tips=0x7f11049a;

        public static final int health_cervical_service_stop_tips=0x7f11049b;

        public static final int health_cervical_settings=0x7f11049c;

        public static final int health_cervical_state=0x7f11049d;

        /**
         * The state labels good, normal, null, warning and wear_less follow name order, not any
         * rank of state. Each _tips companion sits right after its label, as good_tips does at
         * 0x7f11049f after good at 0x7f11049e.
         */
        public static final int health_cervical_state_good=0x7f11049e;

        public static final int health_cervical_state_good_tips=0x7f11049f;

        public static final int health_cervical_state_normal=0x7f1104a0;

        public static final int health_cervical_state_null=0x7f1104a1;

        public static final int health_cervical_state_other_tips=0x7f1104a2;

        public static final int health_cervical_state_warning=0x7f1104a3;

        public static final int health_cervical_state_warning_tips=0x7f1104a4;

        public static final int health_cervical_state_wear_less=0x7f1104a5;

        public static final int health_cervical_state_wear_tips=0x7f1104a6;

        public static final int health_cervical_symmetry_flex=0x7f1104a7;

        public static final int health_cervical_symmetry_ng=0x7f1104a8;

        public static final int health_cervical_symmetry_pass=0x7f1104a9;

        public static final int health_cervical_symmetry_rorate=0x7f1104aa;

        public static final int health_cervical_today_weight_ratio=0x7f1104ab;

        public static final int health_cervical_wear_time=0x7f1104ac;

        public static final int health_cervical_week=0x7f1104ad;

        public static final int health_cervical_weight_ratio=0x7f1104ae;

        public static final int health_cervical_weight_ratio_tips=0x7f1104af;

        public static final int health_cervical_year=0x7f1104b0;

        public static final int health_measure_prepar=0x7f1104b1;

        public static final int health_measuring=0x7f1104b2;

        public static final int healthh_alerts_tips=0x7f1104b3;

        public static final int healthh_alerts_title=0x7f1104b4;

        public static final int healthh_alerts_title_tips=0x7f1104b5;

        public static final int healthh_alerts_title_tips_contnt=0x7f1104b6;

        /**
         * The _no_earmuff form, 0x7f1104b7, is a separate ID from the plain contnt text at
         * 0x7f1104b6. Which one to show is left to the caller.
         */
        public static final int healthh_alerts_title_tips_contnt_no_earmuff=0x7f1104b7;

        public static final int hearing_add_device_audio_permission=0x7f1104b8;

        public static final int hearing_add_device_audio_permission_prompt=0x7f1104b9;

        public static final int hearing_add_device_audio_permission_sdcard=0x7f1104ba;

        public static final int hearing_add_device_audio_permission_sdcard_common=0x7f1104bb;

        public static final int hearing_apply=0x7f1104bc;

        public static final int hearing_appraise=0x7f1104bd;

        public static final int hearing_appraise_apply=0x7f1104be;

        public static final int hearing_appraise_detail=0x7f1104bf;

        public static final int hearing_appraise_eixt=0x7f1104c0;

        public static final int hearing_appraise_eixt_msg=0x7f1104c1;

        public static final int hearing_appraise_error=0x7f1104c2;

        public static final int hearing_appraise_finish=0x7f1104c3;

        public static final int hearing_appraise_high_hz=0x7f1104c4;

        public static final int hearing_appraise_left_can_listen=0x7f1104c5;

        public static final int hearing_appraise_loss=0x7f1104c6;

        /**
         * The hearing-loss grades sort as mild 0x7f1104c7, moderate 0x7f1104c8, normal 0x7f1104c9,
         * severe 0x7f1104ca and slight 0x7f1104cb. The IDs therefore do not rank hearing level,
         * and a grade-to-text mapping has to list each one.
         */
        public static final int hearing_appraise_loss_mild=0x7f1104c7;

        public static final int hearing_appraise_loss_moderate=0x7f1104c8;

        public static final int hearing_appraise_loss_normal=0x7f1104c9;

        public static final int hearing_appraise_loss_severe=0x7f1104ca;

        public static final int hearing_appraise_loss_slight=0x7f1104cb;

        public static final int hearing_appraise_low_hz=0x7f1104cc;

        public static final int hearing_appraise_now_can_listen=0x7f1104cd;

        public static final int hearing_appraise_prepare=0x7f1104ce;

        /**
         * The four preparation steps are consecutive, 0x7f1104cf to 0x7f1104d2, only because their
         * names differ in the final digit. An expression like step1 + (n - 1) depends on that name
         * layout and would break if another name sorted between them.
         */
        public static final int hearing_appraise_prepare_step1=0x7f1104cf;

        public static final int hearing_appraise_prepare_step2=0x7f1104d0;

        public static final int hearing_appraise_prepare_step3=0x7f1104d1;

        public static final int hearing_appraise_prepare_step4=0x7f1104d2;

        public static final int hearing_appraise_quiet_environment=0x7f1104d3;

        public static final int hearing_appraise_right_can_listen=0x7f1104d4;

        public static final int hearing_appraise_sensitivity=0x7f1104d5;

        public static final int hearing_call_detail=0x7f1104d6;

        public static final int hearing_call_enhance=0x7f1104d7;

        /**
         * can_listen, at 0x7f1104d8, and cannot_listen, at 0x7f1104d9, are adjacent. hearing_high
         * (0x7f1104ea) and hearing_low (0x7f1104ed) are not, so paired opposites have no fixed
         * distance.
         */
        public static final int hearing_can_listen=0x7f1104d8;

        public static final int hearing_cannot_listen=0x7f1104d9;

        public static final int hearing_custom=0x7f1104da;

        public static final int hearing_custom_appraise=0x7f1104db;

        public static final int hearing_custom_appraise_first=0x7f1104dc;

        public static final int hearing_custom_listen=0x7f1104dd;

        public static final int hearing_environment_detail=0x7f1104de;

        public static final int hearing_environment_enhance=0x7f1104df;

        public static final int hearing_error_detail=0x7f1104e0;

        public static final int hearing_exit_msg=0x7f1104e1;

        public static final int hearing_experience_optimization=0x7f1104e2;

        public static final int hearing_finish_normal_detail=0x7f1104e3;

        public static final int hearing_finish_suggestion_detail=0x7f1104e4;

        public static final int hearing_finish_with_apply=0x7f1104e5;

        public static final int hearing_finish_without_apply=0x7f1104e6;

        public static final int hearing_frequency=0x7f1104e7;

        public static final int hearing_frequency_now=0x7f1104e8;

        public static final int hearing_go_on_msg=0x7f1104e9;

        public static final int hearing_high=0x7f1104ea;

        public static final int hearing_iscall_toast=0x7f1104eb;

        public static final int hearing_isquite=0x7f1104ec;

        public static final int hearing_low=0x7f1104ed;

        public static final int hearing_my_effect=0x7f1104ee;

        public static final int hearing_open=0x7f1104ef;

        public static final int hearing_read_detail=0x7f1104f0;

        public static final int hearing_read_enhance=0x7f1104f1;

        public static final int hearing_set_effect=0x7f1104f2;

        public static final int hearing_set_enhance_effect=0x7f1104f3;

        public static final int hearing_standard=0x7f1104f4;

        public static final int hearing_standard_listen=0x7f1104f5;

        public static final int hearing_start_appraise=0x7f1104f6;

        public static final int hearing_switch=0x7f1104f7;

        public static final int hearing_switch_detail=0x7f1104f8;

        public static final int hearing_switch_detail_enhance=0x7f1104f9;

        public static final int heart_rate_desc=0x7f1104fa;

        /**
         * Each of the high and low reminders has a title and a _desc. Names that sort between
         * "high" and "low" push the low pair to 0x7f1104ff and 0x7f110500, five above the high
         * pair at 0x7f1104fb and 0x7f1104fc.
         */
        public static final int heart_rate_high_remind=0x7f1104fb;

        public static final int heart_rate_high_remind_desc=0x7f1104fc;

        public static final int heart_rate_is_below=0x7f1104fd;

        public static final int heart_rate_is_higher=0x7f1104fe;

        public static final int heart_rate_low_remind=0x7f1104ff;

        public static final int heart_rate_low_remind_desc=0x7f110500;

        public static final int heart_rate_measure_setting_desc=0x7f110501;

        public static final int heart_rate_remind_card_title=0x7f110502;

        public static final int heart_rate_tip=0x7f110503;

        /**
         * hello_morning, at 0x7f110505, sits two above heart_rate_tip at 0x7f110503. Its suffixed
         * forms follow in name order through 0x7f11051e.
         */
        public static final int hello_morning=0x7f110505;

        public static final int hello_morning_alerts_tips=0x7f110506;

        public static final int hello_morning_content_audio=0x7f110507;

        public static final int hello_morning_content_hello=0x7f110508;

        public static final int hello_morning_content_hello_length_tips=0x7f110509;

        public static final int hello_morning_content_schedule=0x7f11050a;

        public static final int hello_morning_content_weather=0x7f11050b;

        /**
         * The unsuffixed current_location, at 0x7f11050e, sorts between the gz and sh variants.
         * The five location IDs run from 0x7f11050c to 0x7f110510, so the generic text is not at
         * either end of the range.
         */
        public static final int hello_morning_current_bj_location=0x7f11050c;

        public static final int hello_morning_current_gz_location=0x7f11050d;

        public static final int hello_morning_current_location=0x7f11050e;

        public static final int hello_morning_current_sh_location=0x7f11050f;

        public static final int hello_morning_current_sz_location=0x7f110510;

        /**
         * recom_city, at 0x7f110513, is three above the preceding 0x7f110510.
         */
        public static final int hello_morning_recom_city=0x7f110513;

        public static final int hello_morning_recom_location=0x7f110514;

        public static final int hello_morning_seach_edit=0x7f110515;

        public static final int hello_morning_select_city=0x7f110516;

        public static final int hello_morning_timer_start=0x7f110517;

        /**
         * The earphones and glasses tips are distinct IDs, 0x7f110518 and 0x7f110519. The caller
         * picks one by naming it; neither field refers to the other.
         */
        public static final int hello_morning_tips_earphones=0x7f110518;

        public static final int hello_morning_tips_glasses=0x7f110519;

        public static final int hello_morning_tips_rule=0x7f11051a;

        public static final int hello_morning_tips_rule_lens=0x7f11051b;

        public static final int hello_morning_tips_title=0x7f11051c;

        public static final int hello_morning_tips_xima_custom_rule=0x7f11051d;

        public static final int hello_morning_tone=0x7f11051e;

        public static final int help_and_service=0x7f11051f;

        public static final int help_bluetooth_pair=0x7f110520;

        /**
         * help_device_sn, at 0x7f110522, is two above help_bluetooth_pair at 0x7f110520. This is
         * the last skipped value before the hero group.
         */
        public static final int help_device_sn=0x7f110522;

        public static final int help_double_connection=0x7f110523;

        public static final int help_ear_health=0x7f110524;

        public static final int help_maintenance=0x7f110525;

        public static final int help_more=0x7f110526;

        public static final int help_noise_control=0x7f110527;

        public static final int help_out_warranty=0x7f110528;

        public static final int help_recommend=0x7f110529;

        public static final int help_scorll_pressed=0x7f11052a;

        public static final int help_server_maintenance_products=0x7f11052b;

        public static final int help_server_no_device=0x7f11052c;

        public static final int help_server_product_functions=0x7f11052d;

        public static final int help_server_troubleshooting=0x7f11052e;

        public static final int help_server_usage_guide=0x7f11052f;

        public static final int help_skill=0x7f110530;

        public static final int help_smart_detection=0x7f110531;

        public static final int help_take_headset=0x7f110532;

        public static final int help_top_requestion=0x7f110533;

        public static final int help_under_warranty=0x7f110534;

        public static final int help_update=0x7f110535;

        public static final int here=0x7f110536;

        public static final int hero_both_earbuds_are_not_wear=0x7f110537;

        public static final int hero_call=0x7f110538;

        public static final int hero_call_detail_new=0x7f110539;

        public static final int hero_clear_vocals=0x7f11053a;

        public static final int hero_dialog_item_sound_text=0x7f11053b;

        public static final int hero_good=0x7f11053c;

        public static final int hero_hd_call_text_new=0x7f11053d;

        /**
         * This highest value, 0x7f11053e, ends a span that starts at 0x7f1103bb. The span covers
         * 388 values and holds 376 constants, with 12 values skipped along the way.
         */
        public static final int hero_hd_call_title=0x7f11053e;
}
