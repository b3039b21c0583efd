/*
 * Declares string resource IDs as int constants on a single final class, one public static final
 * int per resource name, running alphabetically from mermaid_continue_tutorial_or_not to
 * smart_record_ambient_recording. Nothing here executes: there are no methods, no mutable state
 * and no required call order, so the whole contract is the pairing of each name with its value.
 * The first run of values is written in hexadecimal and the later runs in decimal, and Java gives
 * both forms the same int type. Every field is a compile-time constant, so a class that reads one
 * has the number copied into it when that class is compiled.
 */
package com.huawei.audiocardpage;

// This file is an excerpt of the generated R.string resource-ID class. It holds the string
// resource ID constants from the mermaid_* entries through the ota_* entries. It uses no
// members declared elsewhere in the class.
public final class R$string {
    /**
     * Opens a hexadecimal run that rises by exactly one per line through more_tip at 0x7f120717,
     * which is 81 constants and 80 steps. In decimal 0x7f1206c7 is 2131887815. That is the figure
     * to use when comparing these IDs with the decimal-written constants further down. Because the
     * field is a static final int set from a literal, it is a constant expression and can serve as
     * a case label in a switch.
     */
    public static final int mermaid_continue_tutorial_or_not=0x7f1206c7;
    /**
     * Each field is public, so any class can read it, and final, so nothing can reassign it at run
     * time. If a value here is edited, classes compiled against the old value keep the old number
     * until they are rebuilt, because Java inlines constant fields at the point of use.
     */
    public static final int mermaid_correct_method=0x7f1206c8;
    public static final int mermaid_do_not_want=0x7f1206c9;
    public static final int mermaid_earbuds_disconnected=0x7f1206ca;
    public static final int mermaid_easily_remove_earphone=0x7f1206cb;
    public static final int mermaid_exit=0x7f1206cc;
    public static final int mermaid_exit_practice_or_not=0x7f1206cd;
    public static final int mermaid_fitting_detect_tip=0x7f1206ce;
    public static final int mermaid_good_job=0x7f1206cf;
    public static final int mermaid_got_it=0x7f1206d0;
    public static final int mermaid_learn_how_to_control=0x7f1206d1;
    public static final int mermaid_learn_tapping_gestures=0x7f1206d2;
    public static final int mermaid_long_press_again=0x7f1206d3;
    public static final int mermaid_long_press_to_switch=0x7f1206d4;
    /**
     * The 10 and 20 in these two names belong to the identifiers only. The values are 0x7f1206d5
     * and 0x7f1206d6 and hold no duration, so no time can be derived from the constant itself.
     */
    public static final int mermaid_more_than_10s=0x7f1206d5;
    public static final int mermaid_more_than_20s=0x7f1206d6;
    public static final int mermaid_nice=0x7f1206d7;
    public static final int mermaid_no_sure=0x7f1206d8;
    public static final int mermaid_no_thanks=0x7f1206d9;
    /**
     * one_out_of_three is 0x7f1206da and one_out_of_two is 0x7f1206db, which puts the two-step
     * name above the three-step name. The IDs follow the alphabetical order of the names, not any
     * count or progress order.
     */
    public static final int mermaid_one_out_of_three=0x7f1206da;
    public static final int mermaid_one_out_of_two=0x7f1206db;
    public static final int mermaid_pinch_and_release=0x7f1206dc;
    public static final int mermaid_pinch_and_release_again=0x7f1206dd;
    public static final int mermaid_pinch_middle=0x7f1206de;
    public static final int mermaid_pinch_stem_again=0x7f1206df;
    public static final int mermaid_pinch_stem_twice=0x7f1206e0;
    /**
     * practice_again, practice_again_end and practice_again_new hold 0x7f1206e1, 0x7f1206e2 and
     * 0x7f1206e3. A suffix cannot be appended to an int, so code choosing among these variants has
     * to name the exact constant it wants.
     */
    public static final int mermaid_practice_again=0x7f1206e1;
    public static final int mermaid_practice_again_end=0x7f1206e2;
    public static final int mermaid_practice_again_new=0x7f1206e3;
    public static final int mermaid_practice_is_not_completed=0x7f1206e4;
    public static final int mermaid_press_and_release=0x7f1206e5;
    public static final int mermaid_press_once_again_to_resume=0x7f1206e6;
    public static final int mermaid_press_once_to_pause=0x7f1206e7;
    public static final int mermaid_press_twice_to_next=0x7f1206e8;
    public static final int mermaid_retry=0x7f1206e9;
    public static final int mermaid_smart_wear_detection=0x7f1206ea;
    public static final int mermaid_start_practicing=0x7f1206eb;
    public static final int mermaid_start_practicing_both_earbuds=0x7f1206ec;
    /**
     * three_out_of_three is 0x7f1206ed, which is lower than two_out_of_three at 0x7f1206f2.
     * Comparing these IDs numerically says nothing about the step count in their names.
     */
    public static final int mermaid_three_out_of_three=0x7f1206ed;
    public static final int mermaid_token_done=0x7f1206ee;
    public static final int mermaid_try_again=0x7f1206ef;
    public static final int mermaid_try_again_as_shown=0x7f1206f0;
    public static final int mermaid_tutorial=0x7f1206f1;
    public static final int mermaid_two_out_of_three=0x7f1206f2;
    public static final int mermaid_two_out_of_two=0x7f1206f3;
    public static final int mermaid_use_left_earphone_only=0x7f1206f4;
    public static final int mermaid_use_right_earphone_only=0x7f1206f5;
    public static final int mermaid_very_good=0x7f1206f6;
    public static final int mermaid_wear_earbuds_to_continue=0x7f1206f7;
    public static final int mermaid_well=0x7f1206f8;
    public static final int mermaid_when_ready=0x7f1206f9;
    public static final int mermaid_with_two_fingers=0x7f1206fa;
    public static final int message_bluetooth_not_open=0x7f1206fb;
    public static final int message_device_not_pared=0x7f1206fc;
    /**
     * mic_permission_description (0x7f1206fd) and microphone_permissions (0x7f1206fe) are
     * adjacent, separate IDs. Using one where the other is meant still compiles and quietly
     * selects the other entry.
     */
    public static final int mic_permission_description=0x7f1206fd;
    public static final int microphone_permissions=0x7f1206fe;
    /**
     * The run carries from 0x7f1206ff on this line to 0x7f120700 on the next, still a step of one.
     * The change in the third hex digit marks no boundary between groups of names.
     */
    public static final int mobile_network_download_tips=0x7f1206ff;
    public static final int modify_device_empty_input=0x7f120700;
    public static final int modify_device_location_room_irregularity_info_allspace=0x7f120701;
    public static final int modify_device_name_can_not_contains_special_characters=0x7f120702;
    public static final int modify_device_name_max_word_limit_exceeded=0x7f120703;
    public static final int modify_fail=0x7f120704;
    public static final int modify_success=0x7f120705;
    public static final int moose_equalizer_bass_desc=0x7f120706;
    public static final int moose_nearby_subtitle_text_toggle_songs=0x7f120707;
    public static final int moose_press_wake_up_voice_assistant=0x7f120708;
    public static final int moose_slide_backward=0x7f120709;
    public static final int moose_slide_forward=0x7f12070a;
    /**
     * moose_slide_u_d is 0x7f12070b, while nearby_slide_u_d is 0x7f12077c and orange_slide_u_d is
     * 0x7f12086a. Shared suffixes under different prefixes are unrelated constants, and this one's
     * _title sibling is simply the next value, 0x7f12070c.
     */
    public static final int moose_slide_u_d=0x7f12070b;
    public static final int moose_slide_u_d_title=0x7f12070c;
    public static final int moose_touch_double_start_music=0x7f12070d;
    public static final int moose_touch_double_stop_music=0x7f12070e;
    public static final int moose_touch_settings_previous_next=0x7f12070f;
    public static final int moose_touch_three_next_music=0x7f120710;
    /**
     * A one-word name such as more is a full constant at 0x7f120711. Short names like this, my and
     * next sit among the long ones purely by alphabetical position.
     */
    public static final int more=0x7f120711;
    public static final int more_devices_supporting=0x7f120712;
    public static final int more_settings_environment_increase_volume_instruction_new=0x7f120713;
    public static final int more_settings_environment_increase_volume_new=0x7f120714;
    public static final int more_settings_environment_perception_volume_instruction_new=0x7f120715;
    public static final int more_settings_environment_perception_volume_new=0x7f120716;
    public static final int more_tip=0x7f120717;
    /**
     * The one-by-one run ends here: more_tip is 0x7f120717 and msg_go_to_open_bluetooth is
     * 0x7f12071e, a step of 7. Neighbouring declarations need not hold neighbouring values, so
     * looping over a numeric range will not visit exactly these fields.
     */
    public static final int msg_go_to_open_bluetooth=0x7f12071e;
    public static final int msg_go_to_open_bluetooth_for_music=0x7f12071f;
    public static final int msg_no_network=0x7f120720;
    /**
     * Another jump: msg_no_network is 0x7f120720 and multi_connect_primary_desc_glass is
     * 0x7f120744, a step of 0x24, or 36.
     */
    public static final int multi_connect_primary_desc_glass=0x7f120744;
    public static final int multi_connect_primary_desc_headset=0x7f120745;
    public static final int music_fm=0x7f120746;
    public static final int music_fm_content=0x7f120747;
    public static final int music_fm_toast_success=0x7f120748;
    public static final int my=0x7f120749;
    /**
     * my is 0x7f120749 and my_device is 0x7f12074b, a step of 2. Even adjacent short names can lie
     * more than one apart.
     */
    public static final int my_device=0x7f12074b;
    public static final int my_device_model=0x7f12074c;
    public static final int my_devices=0x7f12074d;
    public static final int my_huawei=0x7f12074e;
    public static final int my_setting_button=0x7f12074f;
    public static final int my_setting_feeback=0x7f120750;
    public static final int my_setting_help=0x7f120751;
    /**
     * my_setting_help is 0x7f120751 and nb_not_setting is 0x7f120755, a step of 4.
     */
    public static final int nb_not_setting=0x7f120755;
    public static final int nearby_button_cancel=0x7f120757;
    public static final int nearby_button_connect=0x7f120758;
    public static final int nearby_button_experience=0x7f120759;
    public static final int nearby_button_known=0x7f12075a;
    public static final int nearby_connect_failed=0x7f12075b;
    public static final int nearby_connect_success=0x7f12075c;
    public static final int nearby_connected=0x7f12075d;
    public static final int nearby_connecting=0x7f12075e;
    public static final int nearby_devices_permission=0x7f12075f;
    public static final int nearby_discovering=0x7f120760;
    /**
     * nearby_discovering is 0x7f120760 and nearby_hold_either_earphone is 0x7f12076a, a step of
     * 10.
     */
    public static final int nearby_hold_either_earphone=0x7f12076a;
    public static final int nearby_m1_subtitle_text_media_or_call_control_headsets=0x7f12076b;
    /**
     * nearby_m1_subtitle_text_media_or_call_control_headsets is 0x7f12076b and this constant is
     * 0x7f12076e, a step of 3.
     */
    public static final int nearby_nemo_subtitle_text_noise_control_headsets=0x7f12076e;
    public static final int nearby_notification_content_text=0x7f12076f;
    public static final int nearby_preset_still_connect=0x7f120770;
    public static final int nearby_preset_update_check=0x7f120771;
    public static final int nearby_preset_update_tips=0x7f120772;
    public static final int nearby_preset_update_title=0x7f120773;
    public static final int nearby_setup=0x7f120775;
    public static final int nearby_setup_not_paired_neckband_text=0x7f120778;
    public static final int nearby_setup_not_paired_text=0x7f120779;
    public static final int nearby_setup_text=0x7f12077a;
    public static final int nearby_skip=0x7f12077b;
    public static final int nearby_slide_u_d=0x7f12077c;
    public static final int nearby_subtitle_text_diminishing_volume_new=0x7f12077e;
    public static final int nearby_subtitle_text_earphones_not_paired=0x7f12077f;
    public static final int nearby_subtitle_text_enlarging_volume_new=0x7f120780;
    public static final int nearby_subtitle_text_media_or_call_control_headsets=0x7f120781;
    /**
     * The headsets variant above is 0x7f120781 and this _any_area_new variant is 0x7f120783. Names
     * sharing a long prefix still cannot be reached from one another by adding a fixed offset.
     */
    public static final int nearby_subtitle_text_media_or_call_control_headsets_any_area_new=0x7f120783;
    public static final int nearby_subtitle_text_media_or_call_control_neckband=0x7f120786;
    public static final int nearby_subtitle_text_noise_control_headsets=0x7f120787;
    public static final int nearby_subtitle_text_noise_control_neckband=0x7f120788;
    public static final int nearby_subtitle_text_switch_control=0x7f120789;
    public static final int nearby_subtitle_text_toggle_songs_new=0x7f12078b;
    public static final int nearby_subtitle_text_volume_adjusts_new=0x7f12078c;
    public static final int nearby_subtitle_text_volume_control_headset=0x7f12078d;
    public static final int nearby_subtitle_text_volume_control_neckband=0x7f12078e;
    public static final int nearby_subtitle_text_wearing_guidance_adjustment_new=0x7f120791;
    public static final int nearby_subtitle_text_wearing_guidance_new=0x7f120792;
    public static final int nearby_subtitle_text_wearing_guidance_preparation_new=0x7f120794;
    public static final int nearby_title_text_media_or_call_control=0x7f120799;
    public static final int nearby_title_text_noise_control=0x7f12079a;
    public static final int nearby_title_text_switch_control=0x7f12079b;
    /**
     * nearby_title_text_switch_control is 0x7f12079b and volume_control is 0x7f12079d, a step of 2
     * even inside one title_text_ group.
     */
    public static final int nearby_title_text_volume_control=0x7f12079d;
    /**
     * The nemo_ constants run one apart from 0x7f12079f to 0x7f1207b0, which is 18 values in
     * alphabetical order of their suffixes.
     */
    public static final int nemo_exactly=0x7f12079f;
    public static final int nemo_incall_click_title=0x7f1207a0;
    public static final int nemo_long_hold_again_step=0x7f1207a1;
    public static final int nemo_long_hold_step=0x7f1207a2;
    public static final int nemo_long_hold_tips=0x7f1207a3;
    public static final int nemo_non_talking_double_click_title=0x7f1207a4;
    public static final int nemo_perfect=0x7f1207a5;
    public static final int nemo_press_onces_again_tips=0x7f1207a6;
    public static final int nemo_press_onces_tips=0x7f1207a7;
    public static final int nemo_press_thrice_again_tips=0x7f1207a8;
    public static final int nemo_press_thrice_step=0x7f1207a9;
    public static final int nemo_press_twice_step=0x7f1207aa;
    public static final int nemo_press_twice_tips=0x7f1207ab;
    public static final int nemo_smart_hd_codec_title=0x7f1207ac;
    public static final int nemo_smart_hd_description=0x7f1207ad;
    public static final int nemo_take_out_headset_text=0x7f1207ae;
    public static final int nemo_touch_settings_heart_temp=0x7f1207af;
    public static final int nemo_touch_settings_title_light_hold=0x7f1207b0;
    /**
     * The capital L is part of this identifier. Java names are case-sensitive, so a reference to
     * network_losing would not resolve to 0x7f1207b1.
     */
    public static final int network_Losing=0x7f1207b1;
    public static final int network_setting=0x7f1207b2;
    /**
     * network_setting (0x7f1207b2) and network_settings (0x7f1207b3) differ only by the final s
     * but are two IDs. Choosing the wrong one compiles and selects the other entry.
     */
    public static final int network_settings=0x7f1207b3;
    public static final int network_tips=0x7f1207b4;
    public static final int network_touch_to_retry=0x7f1207b5;
    public static final int network_unavailable=0x7f1207b6;
    public static final int network_unstable=0x7f1207b7;
    public static final int networkkit_httpdns_domain=0x7f1207b8;
    public static final int never_shutdown=0x7f1207b9;
    public static final int next=0x7f1207ba;
    /**
     * The nile_ constants run one apart from 0x7f1207bb to 0x7f1207ce, which is 20 values.
     */
    public static final int nile_audio_ota_adjusted=0x7f1207bb;
    public static final int nile_audio_ota_bk_auto_update_desc=0x7f1207bc;
    public static final int nile_go_setting=0x7f1207bd;
    public static final int nile_left_ear_long_click_tip=0x7f1207be;
    public static final int nile_setting_dialog_content=0x7f1207bf;
    public static final int nile_setting_dialog_title=0x7f1207c0;
    public static final int nile_setting_dialog_title_new=0x7f1207c1;
    public static final int nile_setting_long_click=0x7f1207c2;
    public static final int nile_setting_long_click_left_ear=0x7f1207c3;
    public static final int nile_setting_long_click_right_ear=0x7f1207c4;
    public static final int nile_setting_powder_double_click=0x7f1207c5;
    public static final int nile_setting_power_double_click_change_device=0x7f1207c6;
    public static final int nile_update_all_low_battary=0x7f1207c7;
    public static final int nile_update_download_fail=0x7f1207c8;
    public static final int nile_update_failed_bluetooth_disconnect=0x7f1207c9;
    public static final int nile_update_install=0x7f1207ca;
    public static final int nile_update_not_support=0x7f1207cb;
    public static final int nile_update_update_failed_package=0x7f1207cc;
    public static final int nile_wifi_auto_sub=0x7f1207cd;
    public static final int nile_wifi_auto_sub_oversea=0x7f1207ce;
    public static final int no_changelog=0x7f1207cf;
    public static final int no_connect_device=0x7f1207d0;
    /**
     * no_connect_device is 0x7f1207d0 and no_connect_device_new is 0x7f1207d1. The _new form
     * replaces nothing in this class; both remain valid, separate constants.
     */
    public static final int no_connect_device_new=0x7f1207d1;
    public static final int no_login_logout_service_msg=0x7f1207d2;
    /**
     * no_network (0x7f1207d3) and msg_no_network (0x7f120720) share words but are distinct IDs,
     * and swapping one for the other still compiles.
     */
    public static final int no_network=0x7f1207d3;
    public static final int no_power_consumption_details_tip=0x7f1207d4;
    public static final int no_search_results=0x7f1207d5;
    /**
     * no_search_results is 0x7f1207d5 and noise_control_setting is 0x7f1207d7, a step of 2.
     */
    public static final int noise_control_setting=0x7f1207d7;
    public static final int noise_reduction=0x7f1207d8;
    public static final int normal=0x7f1207d9;
    public static final int not_first_paired=0x7f1207da;
    public static final int not_first_paired_tips=0x7f1207db;
    public static final int not_found_device_help=0x7f1207dc;
    public static final int not_found_devices_to_connect_tips=0x7f1207dd;
    /**
     * not_found_devices_to_connect_tips is 0x7f1207dd and not_sliding_forward is 0x7f1207df, a
     * step of 2.
     */
    public static final int not_sliding_forward=0x7f1207df;
    public static final int notconnected=0x7f1207e0;
    public static final int notice_all=0x7f1207e1;
    public static final int notice_collect_info_oversea=0x7f1207e2;
    public static final int notice_collected_title=0x7f1207e3;
    public static final int notice_confirm=0x7f1207e4;
    /**
     * The trailing 2 is part of the name, not an index. notice_confirm is 0x7f1207e4 and
     * notice_confirm2 is 0x7f1207e5; they happen to be consecutive, but nothing in the class ties
     * them, so adding 1 is no reliable way to reach one from the other.
     */
    public static final int notice_confirm2=0x7f1207e5;
    public static final int notice_disagree=0x7f1207e6;
    public static final int notice_feature=0x7f1207e7;
    public static final int notice_flight=0x7f1207e8;
    public static final int notice_info=0x7f1207e9;
    public static final int notice_info_cervical_health=0x7f1207ea;
    public static final int notice_info_new=0x7f1207eb;
    public static final int notice_main=0x7f1207ec;
    public static final int notice_main_describe=0x7f1207ed;
    public static final int notice_not_play=0x7f1207ee;
    public static final int notice_phone_call=0x7f1207ef;
    public static final int notice_play=0x7f1207f0;
    public static final int notice_privacy_content=0x7f1207f1;
    public static final int notice_privacy_title=0x7f1207f2;
    public static final int notice_request_permission=0x7f1207f3;
    public static final int notice_request_permission_new=0x7f1207f4;
    public static final int notice_request_permission_oversea=0x7f1207f5;
    public static final int notice_requires_title=0x7f1207f6;
    public static final int notice_user_content=0x7f1207f7;
    public static final int notice_user_title=0x7f1207f8;
    public static final int notice_weather=0x7f1207f9;
    public static final int notification_content=0x7f1207fa;
    public static final int nps_answer_required=0x7f1207fb;
    public static final int nps_card_content=0x7f1207fc;
    public static final int nps_card_join_later=0x7f1207fd;
    public static final int nps_essay_ans_hint=0x7f1207fe;
    public static final int nps_improve_product_experience_notice=0x7f1207ff;
    public static final int nps_network_disconnection=0x7f120800;
    public static final int nps_next_question=0x7f120801;
    /**
     * The nps_over_sea_ constants form an unbroken run from 0x7f120802 to 0x7f12080d, which is 12
     * values.
     */
    public static final int nps_over_sea_attend_nps_activity=0x7f120802;
    public static final int nps_over_sea_entry_permission_description=0x7f120803;
    public static final int nps_over_sea_in_order=0x7f120804;
    public static final int nps_over_sea_nps_page_lable=0x7f120805;
    public static final int nps_over_sea_nps_privacy_end=0x7f120806;
    public static final int nps_over_sea_nps_welcome_accept=0x7f120807;
    public static final int nps_over_sea_retail_user=0x7f120808;
    public static final int nps_over_sea_the_input_content=0x7f120809;
    public static final int nps_over_sea_the_questioinnaire=0x7f12080a;
    public static final int nps_over_sea_this_questionnaire=0x7f12080b;
    public static final int nps_over_sea_try_again=0x7f12080c;
    public static final int nps_over_sea_you_have=0x7f12080d;
    public static final int nps_privacy_end=0x7f12080e;
    public static final int nps_privacy_question=0x7f12080f;
    public static final int nps_privacy_statement=0x7f120810;
    public static final int nps_question=0x7f120811;
    public static final int nps_questionnaire=0x7f120812;
    public static final int nps_submit=0x7f120813;
    public static final int nps_title=0x7f120814;
    public static final int nps_user_experience_questionnaire=0x7f120815;
    public static final int number_of_uses=0x7f120816;
    public static final int off_and_pass_through=0x7f120817;
    public static final int offical_preset_eq=0x7f120818;
    /**
     * The offline_ constants run one apart from 0x7f120819 to 0x7f12084c, which is 52 values. The
     * _box_, _headset_ and plain notification variants are each separate IDs.
     */
    public static final int offline_about_this=0x7f120819;
    public static final int offline_activity_privacy_details=0x7f12081a;
    public static final int offline_box_fid=0x7f12081b;
    public static final int offline_disconnect_multi_device=0x7f12081c;
    public static final int offline_error_account=0x7f12081d;
    public static final int offline_error_location_content=0x7f12081e;
    public static final int offline_find_box_unactivate_warning=0x7f12081f;
    public static final int offline_find_device_disable_offline=0x7f120820;
    public static final int offline_find_device_disabled_offline_describe=0x7f120821;
    public static final int offline_find_device_enable_offline=0x7f120822;
    public static final int offline_find_device_enable_offline_describe=0x7f120823;
    public static final int offline_find_device_enable_warning=0x7f120824;
    public static final int offline_find_device_enabled_offline=0x7f120825;
    public static final int offline_find_device_enabled_offline_describe=0x7f120826;
    public static final int offline_find_device_enabled_offline_title=0x7f120827;
    public static final int offline_find_device_headset_unmatch_warning=0x7f120828;
    public static final int offline_find_device_toenable_offline_title=0x7f120829;
    public static final int offline_find_device_unowner_box_warning=0x7f12082a;
    public static final int offline_find_device_unowner_headset_warning=0x7f12082b;
    public static final int offline_find_headset_unactivate_warning=0x7f12082c;
    public static final int offline_finding_content=0x7f12082d;
    public static final int offline_finding_reminder=0x7f12082e;
    public static final int offline_first_connect_content=0x7f12082f;
    public static final int offline_first_connect_title=0x7f120830;
    public static final int offline_headset_not_ready=0x7f120831;
    public static final int offline_hms_not_support=0x7f120832;
    public static final int offline_learn_more=0x7f120833;
    public static final int offline_left_fid=0x7f120834;
    public static final int offline_markstatus_box_notification_content=0x7f120835;
    public static final int offline_markstatus_headset_notification_content=0x7f120836;
    public static final int offline_markstatus_notification_content=0x7f120837;
    public static final int offline_privacy_link=0x7f120838;
    public static final int offline_privacy_statement_contact=0x7f120839;
    public static final int offline_privacy_statement_content_address=0x7f12083a;
    public static final int offline_privacy_statement_content_info=0x7f12083b;
    public static final int offline_privacy_statement_content_info_cancle=0x7f12083c;
    public static final int offline_privacy_statement_content_manager=0x7f12083d;
    public static final int offline_privacy_statement_head=0x7f12083e;
    public static final int offline_privacy_statement_stop_service=0x7f12083f;
    public static final int offline_privacy_statement_title_2=0x7f120840;
    public static final int offline_privacy_statement_title_3=0x7f120841;
    public static final int offline_privacy_statement_title_3_1=0x7f120842;
    public static final int offline_privacy_statement_title_4=0x7f120843;
    public static final int offline_privacy_stop_service=0x7f120844;
    public static final int offline_put_in_the_box=0x7f120845;
    public static final int offline_reconnect_title=0x7f120846;
    public static final int offline_right_fid=0x7f120847;
    public static final int offline_set_enable=0x7f120848;
    public static final int offline_set_enable_tips=0x7f120849;
    public static final int offline_unmarkstatus_box_notification_content=0x7f12084a;
    public static final int offline_unmarkstatus_headset_notification_content=0x7f12084b;
    public static final int offline_unmarkstatus_notification_content=0x7f12084c;
    public static final int one_day=0x7f12084d;
    public static final int one_ear_wear_detected=0x7f12084e;
    /**
     * one_day is 0x7f12084d and one_hours is 0x7f12084f, with one_ear_wear_detected between them.
     * The values rise with the alphabetical order of the names, not with the length of the period
     * named.
     */
    public static final int one_hours=0x7f12084f;
    public static final int ongoing=0x7f120850;
    public static final int only_gesture_wakeup_supported=0x7f120851;
    public static final int open_bluetooth_state=0x7f120852;
    public static final int open_bluetooth_warn=0x7f120853;
    public static final int open_bluetooth_warn_for_remove=0x7f120854;
    public static final int open_personal_information_collection=0x7f120855;
    public static final int open_personal_information_collection2=0x7f120856;
    public static final int open_source_license=0x7f120857;
    /**
     * open_source_license is 0x7f120857 and open_third_parties_info is 0x7f120859, a step of 2.
     */
    public static final int open_third_parties_info=0x7f120859;
    public static final int opennow=0x7f12085a;
    public static final int oppo_allow_notification=0x7f12085c;
    public static final int oppo_auto_start=0x7f12085d;
    public static final int oppo_background_action=0x7f12085e;
    public static final int oppo_lock_bacground=0x7f12085f;
    public static final int oppo_show_dialog=0x7f120860;
    public static final int oppo_tip_dialog=0x7f120861;
    /**
     * The constant before this one is 0x7f120861 and orange_any_earphone is 0x7f120863, a step of
     * 2.
     */
    public static final int orange_any_earphone=0x7f120863;
    public static final int orange_double_click_any_earphone=0x7f120864;
    public static final int orange_hold_left_ear_noise_control_sub_title=0x7f120865;
    public static final int orange_hold_right_ear_noise_control_sub_title=0x7f120866;
    public static final int orange_long_click_any_earphone=0x7f120867;
    public static final int orange_long_press_exchange_again_title=0x7f120868;
    public static final int orange_slide_down=0x7f120869;
    public static final int orange_slide_u_d=0x7f12086a;
    public static final int orange_slide_up=0x7f12086b;
    public static final int orca_long_press_exchange_again_title=0x7f12086c;
    public static final int orca_long_press_to_switch=0x7f12086d;
    /**
     * orca_long_press_to_switch is 0x7f12086d and order_by_letter is 0x7f120870, a step of 3.
     */
    public static final int order_by_letter=0x7f120870;
    /**
     * The ota_ constants start here at 0x7f120871 and rise by one to ota_headsets_not_in_box at
     * 0x7f120888, which is 24 values. The remaining ota_ names below switch to decimal literals.
     */
    public static final int ota_bluetooth_download_failure=0x7f120871;
    public static final int ota_bluetooth_update_failed=0x7f120872;
    public static final int ota_box_cover_closed=0x7f120873;
    public static final int ota_box_cover_opened=0x7f120874;
    public static final int ota_box_low_battery=0x7f120875;
    public static final int ota_bt_not_connect_on_download=0x7f120876;
    public static final int ota_data_verification_failed=0x7f120877;
    public static final int ota_device_low_battery=0x7f120878;
    public static final int ota_device_low_battery2=0x7f120879;
    public static final int ota_device_updating=0x7f12087a;
    public static final int ota_download_failed=0x7f12087b;
    public static final int ota_empty_parms=0x7f12087c;
    public static final int ota_fail_to_allocate_memory=0x7f12087d;
    public static final int ota_failed_to_verify_image_transfer=0x7f12087e;
    public static final int ota_file_not_exist=0x7f12087f;
    public static final int ota_firmware_download_timeout=0x7f120880;
    public static final int ota_firmware_exception=0x7f120881;
    public static final int ota_firmware_package_error=0x7f120882;
    public static final int ota_firmware_package_verification_failed=0x7f120883;
    public static final int ota_firmware_version_error=0x7f120884;
    public static final int ota_flash_erasing_failure=0x7f120885;
    public static final int ota_header_verification_failed=0x7f120886;
    public static final int ota_headset_not_in_box=0x7f120887;
    /**
     * This is the last hexadecimal value. 0x7f120888 is 2131888264 in decimal, larger than every
     * decimal literal that follows, so sorting these fields by value would not keep their
     * declaration order.
     */
    public static final int ota_headsets_not_in_box=0x7f120888;

    /**
     * From here on the values are written in decimal. This block holds 2131822733 to 2131822741,
     * nine consecutive values, and the extra spaces before each equals sign are alignment only,
     * with no effect on the values.
     */
    public static final int ota_same_firmware_version              = 2131822733;
    public static final int ota_success                            = 2131822734;
    public static final int ota_transfer_file_failed               = 2131822735;
    public static final int ota_transportation_verification_failed = 2131822736;
    public static final int ota_two_side_not_connect               = 2131822737;
    public static final int ota_unzip_failed                       = 2131822738;
    public static final int ota_upgrade_eyeglasses                 = 2131822739;
    public static final int ota_upgrade_not_allowed                = 2131822740;
    public static final int ota_upgrade_package_size_exception     = 2131822741;

    /**
     * These four values, 2131822729 to 2131822732, sit just below ota_same_firmware_version at
     * 2131822733 even though they are declared after it. Together with the block above and the
     * next two lines, the ota_ tail covers 2131822729 to 2131822743 with no gaps, but not in line
     * order.
     */
    public static final int ota_high_packet_loss_rate                 = 2131822729;
    public static final int ota_invalid_data                          = 2131822730;
    public static final int ota_master_slave_headsets_not_connected   = 2131822731;
    public static final int ota_reporting_valid_packets_time_out      = 2131822732;

    /**
     * This continues at 2131822742, one past ota_upgrade_package_size_exception at 2131822741. The
     * count then rises by one through otter_touch_settings_previous at 2131822756.
     */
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
    /**
     * The plain left_ear_and_right_ear constant is 2131822753 and the _new one is 2131822754. Both
     * stay valid, so code has to pick the one it means.
     */
    public static final int otter_touch_settings_left_ear_and_right_ear_new = 2131822754;

    /**
     * next at 2131822755 comes before previous at 2131822756. This follows the alphabetical order
     * of the names rather than any navigation order.
     */
    public static final int otter_touch_settings_next     = 2131822755;
    public static final int otter_touch_settings_previous = 2131822756;

    /**
     * oversea_account_notify is 2131822757 and pair_device_firmware_low is 2131822759, a step of
     * 2.
     */
    public static final int oversea_account_notify = 2131822757;
    public static final int pair_device_firmware_low = 2131822759;
    public static final int pass_through_external_voice = 2131822760;
    /**
     * pass_through_external_voice is 2131822760 and percent is 2131822766, a step of 6.
     */
    public static final int percent = 2131822766;

    /**
     * permission1 through permission6 hold 2131822767 to 2131822772, one apart. The digits belong
     * to the names and the class enforces no arithmetic link, so an index-based lookup is only
     * dependable if it lists the six constants explicitly.
     */
    public static final int permission1 = 2131822767;
    public static final int permission2 = 2131822768;
    public static final int permission3 = 2131822769;
    public static final int permission4 = 2131822770;
    public static final int permission5 = 2131822771;
    public static final int permission6 = 2131822772;

    /**
     * permission_bluetooth_description_with_name takes 2131822773, one past permission6. The
     * permission_ block then runs without gaps to permission_location_title at 2131822780.
     */
    public static final int permission_bluetooth_description_with_name  = 2131822773;
    public static final int permission_description_total                = 2131822774;
    public static final int permission_device_information_content      = 2131822775;
    public static final int permission_device_information_title        = 2131822776;
    public static final int permission_internet_content                = 2131822777;

    public static final int permission_internet_title  = 2131822778;
    public static final int permission_location_content = 2131822779;
    public static final int permission_location_title  = 2131822780;

    /**
     * permission_location_title is 2131822780 and personal_data is 2131822782, a step of 2.
     */
    public static final int personal_data          = 2131822782;
    public static final int personal_info_quotation = 2131822783;

    public static final int personal_info_table_field    = 2131822784;
    public static final int personal_info_table_method   = 2131822785;
    public static final int personal_info_table_purpose  = 2131822786;
    public static final int personal_info_table_scenario = 2131822787;

    public static final int personal_info_table_type = 2131822788;

    /**
     * The four period names hold 2131822789 to 2131822792 in the alphabetical order one_month,
     * one_year, seven_day, three_month. The values therefore do not rise with the length of the
     * period.
     */
    public static final int personal_one_month    = 2131822789;
    public static final int personal_one_year     = 2131822790;
    public static final int personal_seven_day    = 2131822791;
    public static final int personal_three_month  = 2131822792;
    /**
     * personal_three_month is 2131822792 and this constant is 2131822795, a step of 3.
     */
    public static final int piano_h_quiet_environment_for_set_up_later  = 2131822795;

    public static final int piano_h_quiet_environment_for_testing_result   = 2131822796;
    public static final int piano_h_quiet_environment_for_testing_result_tip = 2131822797;
    public static final int piano_h_quiet_environment_for_testing_tip   = 2131822798;
    /**
     * The pinch_chat_ constants form an unbroken run from 2131822799 to 2131822823, which is 25
     * values. The blank lines inside the run separate nothing in value.
     */
    public static final int pinch_chat = 2131822799;
    public static final int pinch_chat_aam_need_update_dialog_message = 2131822800;
    public static final int pinch_chat_aam_not_support = 2131822801;
    public static final int pinch_chat_app_need_update_dialog_pos_btn = 2131822802;
    public static final int pinch_chat_app_need_update_dialog_title = 2131822803;
    public static final int pinch_chat_func_des_title = 2131822804;
    public static final int pinch_chat_goto_select = 2131822805;
    public static final int pinch_chat_guide_title = 2131822806;

    public static final int pinch_chat_meetime_need_update_dialog_message = 2131822807;
    public static final int pinch_chat_meetime_not_support = 2131822808;
    public static final int pinch_chat_nice = 2131822809;
    public static final int pinch_chat_open_functions = 2131822810;
    public static final int pinch_chat_operation = 2131822811;
    public static final int pinch_chat_other_equipment = 2131822812;

    public static final int pinch_chat_pinch_func_change_warning_dialog_message = 2131822813;
    public static final int pinch_chat_pinch_func_change_warning_dialog_sure = 2131822814;
    public static final int pinch_chat_pinch_func_change_warning_dialog_title = 2131822815;
    public static final int pinch_chat_prompt = 2131822816;
    public static final int pinch_chat_protect_detail = 2131822817;

    public static final int pinch_chat_protect_title = 2131822818;
    public static final int pinch_chat_select_contact_title = 2131822819;
    public static final int pinch_chat_send_massage = 2131822820;
    public static final int pinch_chat_skills = 2131822821;
    public static final int pinch_chat_switch_change_warning_dialog_message = 2131822822;

    public static final int pinch_chat_trial = 2131822823;
    public static final int pinch_failed  = 2131822824;
    public static final int pinch_gesture = 2131822825;
    public static final int pinch_guide_text = 2131822826;
    public static final int pinch_left  = 2131822827;
    /**
     * pinch_left is 2131822827 and this constant is 2131822833, a step of 6. The next one,
     * please_wear_glasses, is 2131822835, a further step of 2.
     */
    public static final int please_bind_huawei_health = 2131822833;

    public static final int please_wear_glasses = 2131822835;
    public static final int popular_activities = 2131822836;
    public static final int press_and_speak = 2131822837;
    public static final int press_to_speak_release_to_stop = 2131822838;
    public static final int primary_device_set_tips = 2131822839;

    public static final int primary_device_set_tips2 = 2131822840;
    public static final int privacy_dialog_detail_content = 2131822841;
    public static final int privacy_huawei_children = 2131822842;
    public static final int privacy_offline_content = 2131822843;
    public static final int privacy_offline_tip = 2131822844;

    public static final int privacy_offline_title = 2131822845;
    /**
     * privacy_offline_title is 2131822845 and privacy_statement is 2131822847, a step of 2.
     */
    public static final int privacy_statement = 2131822847;
    public static final int privacy_statement_add_service_tips = 2131822848;
    /**
     * The cervical_health constants run one apart from 2131822849 to 2131822873. Suffixes such as
     * 1_1_0_1 are plain characters that follow string sort, so content_1_1_0 (2131822850) comes
     * before content_1_1_0_1 (2131822851), and every content_ entry comes before the head, summary
     * and title_ entries.
     */
    public static final int privacy_statement_cervical_health_content_1_0  = 2131822849;
    public static final int privacy_statement_cervical_health_content_1_1_0 = 2131822850;
    public static final int privacy_statement_cervical_health_content_1_1_0_1 = 2131822851;
    public static final int privacy_statement_cervical_health_content_2_0 = 2131822852;
    public static final int privacy_statement_cervical_health_content_2_1 = 2131822853;
    public static final int privacy_statement_cervical_health_content_3_0 = 2131822854;
    public static final int privacy_statement_cervical_health_content_3_1_0 = 2131822855;
    public static final int privacy_statement_cervical_health_content_3_1_0_1 = 2131822856;
    public static final int privacy_statement_cervical_health_content_3_2_0 = 2131822857;
    public static final int privacy_statement_cervical_health_content_4_0 = 2131822858;
    public static final int privacy_statement_cervical_health_content_4_0_1 = 2131822859;
    public static final int privacy_statement_cervical_health_content_5_0 = 2131822860;
    public static final int privacy_statement_cervical_health_content_5_1 = 2131822861;
    public static final int privacy_statement_cervical_health_head = 2131822862;
    public static final int privacy_statement_cervical_health_head_1 = 2131822863;
    public static final int privacy_statement_cervical_health_head_2 = 2131822864;
    public static final int privacy_statement_cervical_health_summary = 2131822865;
    public static final int privacy_statement_cervical_health_title_1 = 2131822866;
    public static final int privacy_statement_cervical_health_title_1_1 = 2131822867;
    public static final int privacy_statement_cervical_health_title_2 = 2131822868;
    public static final int privacy_statement_cervical_health_title_3 = 2131822869;
    public static final int privacy_statement_cervical_health_title_3_1 = 2131822870;
    public static final int privacy_statement_cervical_health_title_3_2 = 2131822871;
    public static final int privacy_statement_cervical_health_title_4 = 2131822872;
    public static final int privacy_statement_cervical_health_title_5 = 2131822873;
    public static final int privacy_statement_content_detail = 2131822874;
    public static final int privacy_statement_content_end = 2131822875;
    public static final int privacy_statement_details_aam = 2131822876;
    public static final int privacy_statement_optimization_details_aam_with_sign = 2131822877;

    public static final int privacy_statement_optimization_service = 2131822878;
    public static final int privacy_statement_this_link = 2131822879;
    public static final int privacy_statement_title  = 2131822880;
    public static final int privacy_statement_title_new = 2131822881;
    /**
     * privacy_statement_update_conetent (2131822882) and privacy_statement_update_content
     * (2131822883) are two separate constants one apart. A reference to either compiles, and each
     * resolves only to its own ID.
     */
    public static final int privacy_statement_update_conetent = 2131822882;
    public static final int privacy_statement_update_content = 2131822883;
    public static final int privacy_statement_update_content_new = 2131822884;
    public static final int privacy_statement_update_time  = 2131822885;
    public static final int privacy_statement_update_title = 2131822886;
    public static final int privacy_welcome = 2131822887;
    public static final int privilege_content = 2131822888;

    /**
     * The privilege_ constants run without gaps from 2131822888 to 2131822901, which is 14 values.
     */
    public static final int privilege_description  = 2131822889;
    public static final int privilege_out_warranty = 2131822890;
    public static final int privilege_receive = 2131822891;
    public static final int privilege_repair   = 2131822892;
    public static final int privilege_repair_long_effective   = 2131822893;
    public static final int privilege_repair_status = 2131822894;
    public static final int privilege_three_guarantees  = 2131822895;
    public static final int privilege_three_guarantees_scope  = 2131822896;

    public static final int privilege_title = 2131822897;
    public static final int privilege_under_warranty = 2131822898;
    public static final int privilege_valid_util = 2131822899;
    public static final int privilege_warranty_expiration_date = 2131822900;
    public static final int privilege_warranty_status = 2131822901;
    /**
     * privilege_warranty_status is 2131822901 and product_experience is 2131822906, a step of 5.
     */
    public static final int product_experience = 2131822906;
    public static final int product_feature_dora_back_tips = 2131822907;

    /**
     * The product_feature_ constants that begin with the line above run one apart from 2131822907
     * to 2131822919. They are followed directly by product_nps_content at 2131822920 and
     * prompt_language at 2131822921.
     */
    public static final int product_feature_dora_broadcast_content  = 2131822908;
    public static final int product_feature_dora_broadcast_tone = 2131822909;
    public static final int product_feature_dora_contact_chat = 2131822910;
    public static final int product_feature_dora_continue_setting = 2131822911;
    public static final int product_feature_dora_hilinksrv_privacy_click = 2131822912;

    public static final int product_feature_dora_hilinksrv_privacy_tips = 2131822913;
    public static final int product_feature_dora_hw_account_tips = 2131822914;
    public static final int product_feature_dora_important_event = 2131822915;
    public static final int product_feature_dora_not_cloud_tips = 2131822916;
    public static final int product_feature_dora_remind_content = 2131822917;

    public static final int product_feature_dora_subheader  = 2131822918;
    public static final int product_feature_dora_to_love_music = 2131822919;
    public static final int product_nps_content  = 2131822920;
    public static final int prompt_language = 2131822921;

    public static final int puffer_touch_settings_double_click_left_title = 2131822922;
    public static final int puffer_touch_settings_double_click_rigth_title = 2131822923;
    public static final int purpose_content   = 2131822924;
    public static final int quick_click_mode = 2131822925;
    public static final int quick_remind = 2131822926;

    public static final int quick_remind_flight = 2131822927;
    public static final int quick_remind_flight_recourse  = 2131822928;
    public static final int quick_remind_tips_rule = 2131822929;
    public static final int re_detection = 2131822930;
    public static final int read_privacy_statement_hint = 2131822931;

    /**
     * read_privacy_statement_hint is 2131822931 and recording_music is 2131822933, a step of 2.
     */
    public static final int recording_music = 2131822933;
    /**
     * release_to_translate_cn (2131822934) and release_to_translate_en (2131822935) are picked by
     * name only. Code cannot build the language suffix onto an int, so it has to branch between
     * the two constants.
     */
    public static final int release_to_translate_cn = 2131822934;
    public static final int release_to_translate_en = 2131822935;
    public static final int request_allow_text = 2131822936;
    public static final int request_cancel_text = 2131822937;

    public static final int request_confirm_text = 2131822938;
    public static final int request_permission  = 2131822939;
    public static final int request_permission_use = 2131822940;
    public static final int request_scan_confirm_text = 2131822941;
    public static final int request_scan_permission = 2131822942;

    public static final int request_system_notice_open = 2131822943;
    /**
     * request_system_notice_open is 2131822943 and resource_down_loading is 2131822945, a step of
     * 2.
     */
    public static final int resource_down_loading = 2131822945;
    public static final int resource_download_failed = 2131822946;
    public static final int right_earphone_battery_life_reduced_desc = 2131822947;
    /**
     * The roc_ constants run without gaps from 2131822948 here to roc_update_write_data_error at
     * 2131822995, which is 48 values.
     */
    public static final int roc_audio_update_tips = 2131822948;

    public static final int roc_cover_description  = 2131822949;
    public static final int roc_device_connect_failed = 2131822950;
    public static final int roc_device_status_unusual = 2131822951;
    /**
     * roc_double_click_description, _description1 and _description2 hold 2131822952, 2131822953
     * and 2131822954. The unsuffixed name sorts first.
     */
    public static final int roc_double_click_description = 2131822952;
    public static final int roc_double_click_description1 = 2131822953;

    public static final int roc_double_click_description2 = 2131822954;
    public static final int roc_firmware_check_failed = 2131822955;
    public static final int roc_firmware_error = 2131822956;
    public static final int roc_firmware_transport_timeout = 2131822957;
    public static final int roc_lock_description  = 2131822958;

    public static final int roc_press_description = 2131822959;
    public static final int roc_press_description1 = 2131822960;
    public static final int roc_press_description2 = 2131822961;
    /**
     * roc_press_description2_title (2131822962) falls between roc_press_description2 (2131822961)
     * and roc_press_description3 (2131822963), because string sort places the _title suffix before
     * the digit 3.
     */
    public static final int roc_press_description2_title = 2131822962;
    public static final int roc_press_description3 = 2131822963;

    public static final int roc_press_description3_tips = 2131822964;
    public static final int roc_quality_first = 2131822965;
    public static final int roc_quality_first_sub = 2131822966;
    public static final int roc_quality_mode_both = 2131822967;

    public static final int roc_quality_mode_connection = 2131822968;
    public static final int roc_quality_mode_quality  = 2131822969;
    public static final int roc_quality_mode_quality_sub = 2131822970;
    public static final int roc_quality_mode_title  = 2131822971;
    public static final int roc_slide_back_forth = 2131822972;
    public static final int roc_slide_back_forth_description = 2131822973;

    /**
     * roc_smart_quality_off (2131822974) sits one below roc_smart_quality_on (2131822975) only by
     * alphabetical order. Code mapping a boolean to these IDs has to choose each constant
     * explicitly.
     */
    public static final int roc_smart_quality_off = 2131822974;
    public static final int roc_smart_quality_on  = 2131822975;
    public static final int roc_smart_quality_sub = 2131822976;
    public static final int roc_smart_quality_title = 2131822977;
    public static final int roc_stability_first  = 2131822978;
    public static final int roc_stability_first_sub   = 2131822979;
    /**
     * roc_touch_lock is 2131822980, while its counterpart roc_touch_unlock is 2131822989. Paired
     * names are not adjacent when other names sort between them.
     */
    public static final int roc_touch_lock  = 2131822980;

    public static final int roc_touch_look_dialog_confirm = 2131822981;
    public static final int roc_touch_look_dialog_msg = 2131822982;
    public static final int roc_touch_look_dialog_title = 2131822983;
    public static final int roc_touch_settings_cover_title = 2131822984;
    public static final int roc_touch_settings_double_click_title = 2131822985;
    public static final int roc_touch_settings_press_title = 2131822986;
    public static final int roc_touch_settings_slide_back_fount = 2131822987;
    public static final int roc_touch_settings_slide_up_down = 2131822988;

    public static final int roc_touch_unlock  = 2131822989;
    public static final int roc_update_all_low_battary = 2131822990;
    public static final int roc_update_not_support = 2131822991;
    public static final int roc_update_param_error  = 2131822992;
    public static final int roc_update_status_failed = 2131822993;

    public static final int roc_update_success_tips = 2131822994;
    public static final int roc_update_write_data_error  = 2131822995;
    public static final int saga_click_images_description = 2131822996;
    public static final int saga_double_click_in_call_setting  = 2131822997;
    public static final int saga_double_click_left_setting = 2131822998;

    public static final int saga_double_click_right_setting = 2131822999;
    /**
     * saga_fit_level_fail_title at 2131823000 follows saga_double_click_right_setting at
     * 2131822999 directly. The rollover in the decimal digits is not a gap.
     */
    public static final int saga_fit_level_fail_title  = 2131823000;
    public static final int saga_three_click_title = 2131823001;
    public static final int sax_low_configuration_earbud_hear_switch_desc  = 2131823002;
    public static final int sax_voice_assistant_pinch_assistant = 2131823003;

    /**
     * The constant before this one is 2131823003 and scaning_tip is 2131823005, a step of 2. The
     * four scaning_tip variants then take 2131823005 to 2131823008.
     */
    public static final int scaning_tip = 2131823005;
    public static final int scaning_tip_all = 2131823006;
    public static final int scaning_tip_all_new  = 2131823007;
    public static final int scaning_tip_permission = 2131823008;
    public static final int search_default_question_content = 2131823009;

    public static final int search_eq_name_placeholder = 2131823010;
    public static final int search_menu_title  = 2131823011;
    public static final int search_no_result = 2131823012;
    public static final int second_jump_app_tip = 2131823013;
    public static final int second_pair = 2131823014;

    public static final int second_pair_tips  = 2131823015;
    public static final int select_age_content_text  = 2131823016;
    public static final int select_all = 2131823017;
    public static final int select_device = 2131823018;
    public static final int select_sexes = 2131823019;

    public static final int select_sexes_content_text = 2131823020;
    /**
     * select_sexes_content_text is 2131823020 and select_translation_mode is 2131823022, a step of
     * 2.
     */
    public static final int select_translation_mode  = 2131823022;
    public static final int self_service_download_android_update  = 2131823023;
    public static final int selfservice_edit_clear = 2131823024;
    public static final int selfservice_frequentlyaskedquestions = 2131823025;

    public static final int selfservice_historical_search  = 2131823026;
    public static final int selfservice_seach_edit = 2131823027;
    public static final int selfservice_seach_edit_hint = 2131823028;
    public static final int selfservice_seach_empty = 2131823029;
    public static final int selfservice_troubleshooting = 2131823030;

    public static final int sensor_calibration  = 2131823031;
    public static final int sensor_calibration_prompt  = 2131823032;
    public static final int sensor_information  = 2131823033;
    public static final int sensor_purpose_content   = 2131823034;
    public static final int sensor_text_calibration  = 2131823035;

    public static final int service_agreement_rules = 2131823036;
    public static final int service_card = 2131823037;

    public static final int service_manager = 2131823038;
    /**
     * service_manager is 2131823038 and set_failed is 2131823040, a step of 2. After set_success
     * at 2131823041, sexes is 2131823044, a step of 3.
     */
    public static final int set_failed = 2131823040;
    public static final int set_success = 2131823041;
    public static final int sexes = 2131823044;
    public static final int share_featured_eq_content = 2131823045;

    public static final int share_featured_eq_description = 2131823046;
    public static final int shark_touch_double_left_click = 2131823047;
    public static final int shark_touch_double_right_click = 2131823048;
    public static final int shark_touch_setting_open_noise = 2131823049;
    public static final int shark_touch_setting_play_next = 2131823050;

    public static final int short_audio  = 2131823051;
    public static final int short_audio_delay = 2131823052;
    /**
     * short_audio_delay is 2131823052 and this constant is 2131823054, a step of 2. After
     * short_audio_dialog_content_other at 2131823056, short_audio_fmunstall_content is 2131823058,
     * another step of 2.
     */
    public static final int short_audio_dialog_content_dora_close = 2131823054;
    public static final int short_audio_dialog_content_dora_open  = 2131823055;
    public static final int short_audio_dialog_content_other  = 2131823056;

    public static final int short_audio_fmunstall_content = 2131823058;
    public static final int short_audio_hints = 2131823059;
    public static final int short_audio_hold_left  = 2131823060;
    public static final int short_audio_hold_left_glasses  = 2131823061;
    public static final int short_audio_hold_left_lens  = 2131823062;
    public static final int short_audio_hold_right  = 2131823063;

    public static final int short_audio_hold_right_glasses = 2131823064;
    public static final int short_audio_install = 2131823065;
    public static final int short_audio_multiple_click_left_decrease = 2131823067;
    public static final int short_audio_multiple_click_left_decrease_tip  = 2131823068;
    /**
     * short_audio_multiple_click_left is 2131823066, lower than the two constants declared just
     * above it (2131823067 and 2131823068). With it included, the values from
     * short_audio_fmunstall_content at 2131823058 to show_dialog_content at 2131823100 form an
     * unbroken run of 43.
     */
    public static final int short_audio_multiple_click_left = 2131823066;
    public static final int short_audio_multiple_click_left_touch_area = 2131823069;
    public static final int short_audio_multiple_click_right = 2131823070;
    public static final int short_audio_multiple_click_right_increase = 2131823071;
    public static final int short_audio_multiple_click_right_increase_tip = 2131823072;
    public static final int short_audio_multiple_click_right_touch_area = 2131823073;
    public static final int short_audio_multiple_click_tip  = 2131823074;
    public static final int short_audio_oversea_support  = 2131823075;

    public static final int short_audio_pinch_func_change_warning_dialog_message = 2131823076;
    public static final int short_audio_pinch_left = 2131823077;
    public static final int short_audio_pinch_right  = 2131823078;
    public static final int short_audio_reset = 2131823079;
    public static final int short_audio_settings  = 2131823080;
    public static final int short_audio_start = 2131823081;
    public static final int short_audio_support = 2131823082;

    public static final int short_audio_three_click_left = 2131823083;
    public static final int short_audio_three_click_left_touch_area = 2131823084;
    public static final int short_audio_three_click_right = 2131823085;
    public static final int short_audio_three_click_right_touch_area = 2131823086;
    public static final int short_audio_tips = 2131823087;
    public static final int short_audio_tips_alerts_tips = 2131823088;

    public static final int short_audio_tips_rule = 2131823089;
    public static final int short_audio_tips_rule_hold_glasses = 2131823090;
    public static final int short_audio_tips_rule_lens = 2131823091;
    /**
     * short_audio_tips_rule_lens (2131823091) and short_audio_tips_rule_lens_new (2131823092) are
     * separate IDs. Neither one aliases the other.
     */
    public static final int short_audio_tips_rule_lens_new  = 2131823092;
    public static final int short_audio_tips_rule_pinch  = 2131823093;
    public static final int short_audio_tips_rule_three_click = 2131823094;
    public static final int short_audio_tips_rule_three_click_area = 2131823095;
    public static final int short_audio_tips_title = 2131823096;

    public static final int short_audio_unstall   = 2131823097;
    public static final int short_cut_access_tip   = 2131823098;
    public static final int shortcut  = 2131823099;
    public static final int show_dialog_content  = 2131823100;
    /**
     * show_dialog_content is 2131823100 and silence_warning_tip is 2131823102, a step of 2.
     */
    public static final int silence_warning_tip  = 2131823102;

    public static final int silence_warning_tip_new = 2131823103;
    /**
     * The smart_ constants run without gaps from 2131823104 to 2131823125, which is 22 values.
     */
    public static final int smart = 2131823104;
    public static final int smart_audio_plugin  = 2131823105;
    public static final int smart_charge = 2131823106;
    public static final int smart_charge_cancel_tip_text = 2131823107;

    public static final int smart_charge_desc = 2131823108;
    public static final int smart_charge_more_desc = 2131823109;
    public static final int smart_charge_text = 2131823110;
    /**
     * smart_charge_the_cancel_tip_text (2131823111) and smart_charge_cancel_tip_text (2131823107)
     * share all but one word yet are four apart. The extra word moves this one past
     * smart_charge_text in sort order.
     */
    public static final int smart_charge_the_cancel_tip_text = 2131823111;
    public static final int smart_charge_tip_text = 2131823112;

    public static final int smart_decoder_title = 2131823113;
    public static final int smart_detect = 2131823114;
    public static final int smart_dual_core_noise_cancellation  = 2131823115;
    public static final int smart_game_tips = 2131823116;
    public static final int smart_game_title  = 2131823117;
    /**
     * smart_hd_decoder_title is 2131823118 and smart_decoder_title is 2131823113. The hd_ infix
     * makes a different constant rather than a variant reachable by offset.
     */
    public static final int smart_hd_decoder_title   = 2131823118;

    public static final int smart_hd_description  = 2131823119;
    public static final int smart_hd_description_1 = 2131823120;
    public static final int smart_life_plug_in_version = 2131823121;
    public static final int smart_pass_throught   = 2131823122;
    public static final int smart_passthrough_revert = 2131823123;

    public static final int smart_passthrough_revert_tip  = 2131823124;
    /**
     * This is the last constant, at 2131823125, the largest decimal literal in the class. It is
     * still below the smallest hexadecimal value above, 0x7f1206c7, which is 2131887815.
     */
    public static final int smart_record_ambient_recording = 2131823125;
}
