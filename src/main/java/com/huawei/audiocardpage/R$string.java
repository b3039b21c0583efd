package com.huawei.audiocardpage;

// This file is an excerpt of the generated R.string resource-ID class. It holds the string
// resource ID constants from the mermaid_* entries through the ota_* entries. It uses no
// members declared elsewhere in the class.
public final class R$string {
    /**
     * Every field here is a compile-time constant, so javac copies the number into each class that
     * reads it rather than loading the field at run time. A changed value reaches callers only
     * when they are recompiled with this class. That is why these IDs should come from
     * regenerating the class from the resources, not from hand edits.
     */
    public static final int mermaid_continue_tutorial_or_not=0x7f1206c7;
    /**
     * Within this file the values rise with the names' sort order.
     * mermaid_continue_tutorial_or_not is 0x7f1206c7 and the next name gets 0x7f1206c8. Resource
     * IDs like these can change between builds, so an ID should not be stored outside the app and
     * expected to mean the same string later.
     */
    public static final int mermaid_correct_method=0x7f1206c8;
    /**
     * Every ID in this file has the same upper 16 bits, 0x7f12, and differs only in the low 16
     * bits, from 0x06c7 up to 0x0888. The top byte 0x7f is below 0x80, so each value is a positive
     * int. Plain < and > comparisons therefore follow the same order as the hex listing.
     */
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
    public static final int mermaid_more_than_10s=0x7f1206d5;
    public static final int mermaid_more_than_20s=0x7f1206d6;
    public static final int mermaid_nice=0x7f1206d7;
    public static final int mermaid_no_sure=0x7f1206d8;
    public static final int mermaid_no_thanks=0x7f1206d9;
    public static final int mermaid_one_out_of_three=0x7f1206da;
    public static final int mermaid_one_out_of_two=0x7f1206db;
    public static final int mermaid_pinch_and_release=0x7f1206dc;
    public static final int mermaid_pinch_and_release_again=0x7f1206dd;
    public static final int mermaid_pinch_middle=0x7f1206de;
    public static final int mermaid_pinch_stem_again=0x7f1206df;
    public static final int mermaid_pinch_stem_twice=0x7f1206e0;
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
    /**
     * The mermaid_ run is unbroken. 0x7f1206c7 through 0x7f1206fa is 0x33 + 1 = 52 values for the
     * 52 mermaid_ names above. The numbering carries straight on here: mermaid_with_two_fingers is
     * 0x7f1206fa and message_bluetooth_not_open is 0x7f1206fb.
     */
    public static final int message_bluetooth_not_open=0x7f1206fb;
    public static final int message_device_not_pared=0x7f1206fc;
    public static final int mic_permission_description=0x7f1206fd;
    public static final int microphone_permissions=0x7f1206fe;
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
    public static final int moose_slide_u_d=0x7f12070b;
    public static final int moose_slide_u_d_title=0x7f12070c;
    public static final int moose_touch_double_start_music=0x7f12070d;
    public static final int moose_touch_double_stop_music=0x7f12070e;
    public static final int moose_touch_settings_previous_next=0x7f12070f;
    public static final int moose_touch_three_next_music=0x7f120710;
    public static final int more=0x7f120711;
    public static final int more_devices_supporting=0x7f120712;
    public static final int more_settings_environment_increase_volume_instruction_new=0x7f120713;
    public static final int more_settings_environment_increase_volume_new=0x7f120714;
    public static final int more_settings_environment_perception_volume_instruction_new=0x7f120715;
    public static final int more_settings_environment_perception_volume_new=0x7f120716;
    public static final int more_tip=0x7f120717;
    /**
     * Here the numbering jumps. more_tip is 0x7f120717 and msg_go_to_open_bluetooth is 0x7f12071e,
     * seven apart rather than one. IDs are not contiguous across the class, so code must never
     * compute one string ID by adding an offset to another. Always name the constant.
     */
    public static final int msg_go_to_open_bluetooth=0x7f12071e;
    public static final int msg_go_to_open_bluetooth_for_music=0x7f12071f;
    public static final int msg_no_network=0x7f120720;
    /**
     * A larger jump: msg_no_network is 0x7f120720 and multi_connect_primary_desc_glass is
     * 0x7f120744, which is 0x24 = 36 apart.
     */
    public static final int multi_connect_primary_desc_glass=0x7f120744;
    public static final int multi_connect_primary_desc_headset=0x7f120745;
    public static final int music_fm=0x7f120746;
    public static final int music_fm_content=0x7f120747;
    public static final int music_fm_toast_success=0x7f120748;
    public static final int my=0x7f120749;
    /**
     * my is 0x7f120749 but my_device is 0x7f12074b. A range check such as id >= my && id <=
     * my_setting_help would also accept 0x7f12074a, which no name in this file holds.
     */
    public static final int my_device=0x7f12074b;
    public static final int my_device_model=0x7f12074c;
    public static final int my_devices=0x7f12074d;
    public static final int my_huawei=0x7f12074e;
    public static final int my_setting_button=0x7f12074f;
    public static final int my_setting_feeback=0x7f120750;
    public static final int my_setting_help=0x7f120751;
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
     * nearby_discovering is 0x7f120760 and nearby_hold_either_earphone is 0x7f12076a, ten apart.
     * The nearby_ names are not one unbroken block, so a test on the name prefix cannot be turned
     * into a numeric range test.
     */
    public static final int nearby_hold_either_earphone=0x7f12076a;
    public static final int nearby_m1_subtitle_text_media_or_call_control_headsets=0x7f12076b;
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
    public static final int nearby_title_text_volume_control=0x7f12079d;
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
     * network_Losing keeps its capital L exactly as written. Java field names are case-sensitive,
     * so references must use that casing. Its place before network_setting matches ASCII order,
     * where upper-case letters sort before lower-case ones.
     */
    public static final int network_Losing=0x7f1207b1;
    public static final int network_setting=0x7f1207b2;
    public static final int network_settings=0x7f1207b3;
    public static final int network_tips=0x7f1207b4;
    public static final int network_touch_to_retry=0x7f1207b5;
    public static final int network_unavailable=0x7f1207b6;
    public static final int network_unstable=0x7f1207b7;
    /**
     * This field holds only the ID of a string resource. The text is read at run time through the
     * platform's Resources lookup, so the string can vary by locale or other resource qualifiers
     * without this number changing.
     */
    public static final int networkkit_httpdns_domain=0x7f1207b8;
    public static final int never_shutdown=0x7f1207b9;
    public static final int next=0x7f1207ba;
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
    public static final int no_connect_device_new=0x7f1207d1;
    public static final int no_login_logout_service_msg=0x7f1207d2;
    public static final int no_network=0x7f1207d3;
    public static final int no_power_consumption_details_tip=0x7f1207d4;
    public static final int no_search_results=0x7f1207d5;
    public static final int noise_control_setting=0x7f1207d7;
    public static final int noise_reduction=0x7f1207d8;
    public static final int normal=0x7f1207d9;
    public static final int not_first_paired=0x7f1207da;
    public static final int not_first_paired_tips=0x7f1207db;
    public static final int not_found_device_help=0x7f1207dc;
    public static final int not_found_devices_to_connect_tips=0x7f1207dd;
    public static final int not_sliding_forward=0x7f1207df;
    public static final int notconnected=0x7f1207e0;
    public static final int notice_all=0x7f1207e1;
    public static final int notice_collect_info_oversea=0x7f1207e2;
    public static final int notice_collected_title=0x7f1207e3;
    public static final int notice_confirm=0x7f1207e4;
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
    /**
     * one_day, one_ear_wear_detected and one_hours sit at 0x7f12084d, 0x7f12084e and 0x7f12084f.
     * The order comes from their names, not their meaning, so neighbouring IDs do not imply
     * related text.
     */
    public static final int one_day=0x7f12084d;
    public static final int one_ear_wear_detected=0x7f12084e;
    public static final int one_hours=0x7f12084f;
    public static final int ongoing=0x7f120850;
    public static final int only_gesture_wakeup_supported=0x7f120851;
    public static final int open_bluetooth_state=0x7f120852;
    public static final int open_bluetooth_warn=0x7f120853;
    public static final int open_bluetooth_warn_for_remove=0x7f120854;
    public static final int open_personal_information_collection=0x7f120855;
    public static final int open_personal_information_collection2=0x7f120856;
    public static final int open_source_license=0x7f120857;
    public static final int open_third_parties_info=0x7f120859;
    public static final int opennow=0x7f12085a;
    public static final int oppo_allow_notification=0x7f12085c;
    public static final int oppo_auto_start=0x7f12085d;
    public static final int oppo_background_action=0x7f12085e;
    public static final int oppo_lock_bacground=0x7f12085f;
    public static final int oppo_show_dialog=0x7f120860;
    public static final int oppo_tip_dialog=0x7f120861;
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
    public static final int order_by_letter=0x7f120870;
    /**
     * No two names in this file share a value. A switch over these constants would fail to compile
     * on duplicate case labels, and a map keyed by ID would let one entry silently replace
     * another. order_by_letter, just above, is 0x7f120870.
     */
    public static final int ota_bluetooth_download_failure=0x7f120871;
    /**
     * The ota_ entries form one unbroken run, 0x7f120871 to 0x7f120888. That is 0x17 + 1 = 24
     * values for the 24 ota_ names, in name order.
     */
    public static final int ota_bluetooth_update_failed=0x7f120872;
    public static final int ota_box_cover_closed=0x7f120873;
    public static final int ota_box_cover_opened=0x7f120874;
    public static final int ota_box_low_battery=0x7f120875;
    public static final int ota_bt_not_connect_on_download=0x7f120876;
    public static final int ota_data_verification_failed=0x7f120877;
    public static final int ota_device_low_battery=0x7f120878;
    /**
     * ota_device_low_battery and ota_device_low_battery2 are separate resources with their own
     * IDs, 0x7f120878 and 0x7f120879. Choosing one does not fall back to the other.
     */
    public static final int ota_device_low_battery2=0x7f120879;
    public static final int ota_device_updating=0x7f12087a;
    public static final int ota_download_failed=0x7f12087b;
    /**
     * Names are used as they stand. The generated field name must match the resource's own name
     * exactly, so renaming a field here without renaming the resource breaks the link between them
     * on the next regeneration.
     */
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
    public static final int ota_headsets_not_in_box=0x7f120888;
}
