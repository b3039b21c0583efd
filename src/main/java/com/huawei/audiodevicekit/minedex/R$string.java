/*
 * Holds integer identifiers for string entries, one public static final int per entry, grouped in
 * a final class that cannot be instantiated. Other code passes these numbers wherever a string
 * entry is looked up by ID. The first group of fields, down to one_ear_wear_detected, is declared
 * without a value and gets its number in the static block, so those reads happen at run time after
 * class initialization. The fields from smart_record_guide_content_app_click on are set where they
 * are declared, which makes them compile-time constants. Across both groups the numbers strictly
 * increase in the order the fields are declared, so no two fields share a value.
 */
package com.huawei.audiodevicekit.minedex;

// Resource identifiers for string entries; some of them are set in the static block below.
public final class R$string
{

	/**
	 * Declared without an initializer, so Java requires the static block to assign it exactly once
	 * before the class finishes initializing. Because of that it is not a constant variable: code
	 * elsewhere reads the field at run time instead of inlining the number, and it cannot appear
	 * as a switch case label or an annotation value.
	 */
	public static final int button_cancle;

	/**
	 * Gets 0x7f11025f in the static block, three above download_tips_passives' 0x7f110262 minus
	 * three. Because the number lives only in the static block, a change there takes effect for
	 * callers without recompiling them.
	 */
	public static final int download_succeed_tips;

	public static final int download_tips_passives;

	/**
	 * This field and gesture_guidance_ensure_wear_title receive adjacent values, 0x7f1103ec and
	 * 0x7f1103ed, in the static block. That adjacency comes from the assigned numbers alone, and
	 * code should not derive one ID from the other.
	 */
	public static final int gesture_guidance_confirm_wear;

	public static final int gesture_guidance_ensure_wear_title;

	public static final int gesture_guidance_voice_road_used;

	/**
	 * Gets 0x7f110401, directly after gesture_guidance_voice_road_used's 0x7f110400. The hex
	 * digits roll over from 0x3ff to 0x400 between the two gesture groups, so neighbouring fields
	 * are not guaranteed to share a prefix.
	 */
	public static final int gesture_iscall_toast;

	public static final int lafite_long_click_next_step;

	public static final int m1_fit_level_continue_btn;

	/**
	 * The mermaid_ fields that follow are all blank finals set in the static block, with values
	 * from 0x7f1106c4 to 0x7f1106f7. The steps between them are uneven, for example 0x6c4 to 0x6c7
	 * is 3 and 0x6d5 to 0x6e4 is 15, so they cannot be indexed as a run.
	 */
	public static final int mermaid_completed_practice;

	public static final int mermaid_continue_tutorial_or_not;

	public static final int mermaid_do_not_want;

	public static final int mermaid_exit;

	public static final int mermaid_exit_practice_or_not;

	public static final int mermaid_got_it;

	public static final int mermaid_more_than_10s;

	public static final int mermaid_practice_is_not_completed;

	public static final int mermaid_retry;

	public static final int mermaid_use_left_earphone_only;

	public static final int mermaid_use_right_earphone_only;

	public static final int mermaid_wear_earbuds_to_continue;

	public static final int nile_audio_ota_adjusted;

	/**
	 * Last field without an initializer. It is assigned 0x7f11084e, the largest of the
	 * static-block values, and that is still below 0x7f110a35, the smallest value set at a
	 * declaration.
	 */
	public static final int one_ear_wear_detected;

	/**
	 * First field with a constant initializer, which makes it a compile-time constant. Java copies
	 * the number into every class that references it when that class is compiled, so changing the
	 * value here has no effect on already-compiled callers until they are rebuilt. As an example
	 * of the magnitude, 0x7f110a35 is 2131823157 in decimal, and it stays positive in an int
	 * because the top hex digit 7 is below 8.
	 */
	public static final int smart_record_guide_content_app_click=0x7f110a35;

	/**
	 * Exactly one above the previous field, 0x7f110a36 versus 0x7f110a35. The smart_record_ run
	 * that follows keeps this step of one up to smart_record_update_conditions_not_met at
	 * 0x7f110a73.
	 */
	public static final int smart_record_guide_content_box_click=0x7f110a36;

	public static final int smart_record_guide_content_box_click_v2=0x7f110a37;

	public static final int smart_record_guide_content_gesture=0x7f110a38;

	public static final int smart_record_guide_content_gesture_v2=0x7f110a39;

	public static final int smart_record_guide_content_supports=0x7f110a3a;

	public static final int smart_record_guide_content_supports_v2=0x7f110a3b;

	public static final int smart_record_guide_sub_content_box_click_v2=0x7f110a3c;

	public static final int smart_record_guide_sub_content_gesture_v2=0x7f110a3d;

	public static final int smart_record_guide_sub_content_supports=0x7f110a3e;

	public static final int smart_record_guide_sub_content_supports_v2=0x7f110a3f;

	public static final int smart_record_guide_title_app_click=0x7f110a40;

	public static final int smart_record_guide_title_app_click_v2=0x7f110a41;

	public static final int smart_record_guide_title_box_click=0x7f110a42;

	public static final int smart_record_guide_title_box_click_v2=0x7f110a43;

	public static final int smart_record_guide_title_gesture=0x7f110a44;

	public static final int smart_record_guide_title_gesture_v2=0x7f110a45;

	/**
	 * Continues the consecutive run: 0x7f110a46 follows smart_record_guide_title_gesture_v2 at
	 * 0x7f110a45. Because these are constants, they can be used directly as case labels when a
	 * switch chooses between them.
	 */
	public static final int smart_record_in_box_tips=0x7f110a46;

	public static final int smart_record_invalid_symbols=0x7f110a47;

	public static final int smart_record_keep_foreground=0x7f110a48;

	public static final int smart_record_legal_risk_content=0x7f110a49;

	public static final int smart_record_legal_risk_title=0x7f110a4a;

	public static final int smart_record_local_storage=0x7f110a4b;

	public static final int smart_record_log_upload_tips=0x7f110a4c;

	public static final int smart_record_low_battery_content=0x7f110a4d;

	public static final int smart_record_low_battery_title=0x7f110a4e;

	public static final int smart_record_media_recording=0x7f110a4f;

	public static final int smart_record_not_enough_space_left=0x7f110a50;

	public static final int smart_record_not_enough_space_right=0x7f110a51;

	public static final int smart_record_not_supported=0x7f110a52;

	public static final int smart_record_operation_settings=0x7f110a53;

	public static final int smart_record_ota_record_file_require_delete=0x7f110a54;

	public static final int smart_record_ota_record_file_require_exporting=0x7f110a55;

	public static final int smart_record_ota_upgrade_failed=0x7f110a56;

	public static final int smart_record_private_content=0x7f110a57;

	public static final int smart_record_private_content_ailife=0x7f110a58;

	public static final int smart_record_put_in_box_tips=0x7f110a59;

	public static final int smart_record_recording=0x7f110a5a;

	public static final int smart_record_rename=0x7f110a5b;

	public static final int smart_record_save_all_success_tips=0x7f110a5c;

	public static final int smart_record_save_all_to_local=0x7f110a5d;

	public static final int smart_record_save_all_to_phone=0x7f110a5e;

	public static final int smart_record_save_all_to_phone_detail=0x7f110a5f;

	public static final int smart_record_save_all_to_phone_detail_v2=0x7f110a60;

	public static final int smart_record_save_and_experience=0x7f110a61;

	public static final int smart_record_save_file_to_recorder=0x7f110a62;

	public static final int smart_record_saving=0x7f110a63;

	public static final int smart_record_service=0x7f110a64;

	public static final int smart_record_service_cap=0x7f110a65;

	public static final int smart_record_settings=0x7f110a66;

	public static final int smart_record_share=0x7f110a67;

	public static final int smart_record_storage_space_full_tips=0x7f110a68;

	public static final int smart_record_subtitle=0x7f110a69;

	public static final int smart_record_subtitle_ambient_recording=0x7f110a6a;

	public static final int smart_record_subtitle_call_recording=0x7f110a6b;

	public static final int smart_record_subtitle_media_recording=0x7f110a6c;

	public static final int smart_record_tap_the_headphones_twice=0x7f110a6d;

	public static final int smart_record_tap_the_headphones_twice_recording=0x7f110a6e;

	public static final int smart_record_title=0x7f110a6f;

	public static final int smart_record_to_be_auto_saved=0x7f110a70;

	public static final int smart_record_transfer_save=0x7f110a71;

	public static final int smart_record_transfer_to=0x7f110a72;

	public static final int smart_record_update_conditions_not_met=0x7f110a73;

	/**
	 * 0x7f110a74 continues the step of one from the smart_record_ group. The sequence is broken
	 * only by the next few sound_ and spatial_ fields.
	 */
	public static final int smart_tellegent_notice=0x7f110a74;

	public static final int sound_card=0x7f110a75;

	public static final int sound_effect=0x7f110a76;

	/**
	 * The numbering jumps from sound_effect's 0x7f110a76 to 0x7f110a7a, a gap of 4. Numbers
	 * between declared fields are unused in this class, so code that walks IDs by adding 1 would
	 * land on values that no field here names.
	 */
	public static final int sound_quality_preference=0x7f110a7a;

	public static final int spatial_audio=0x7f110a7b;

	public static final int spatial_audio_download_fail_toast=0x7f110a7d;

	public static final int spatial_audio_experience=0x7f110a7e;

	public static final int spatial_audio_experience_honey=0x7f110a7f;

	public static final int spatial_audio_experience_zone=0x7f110a80;

	/**
	 * Another gap: spatial_audio_experience_zone is 0x7f110a80 and this field is 0x7f110a82,
	 * skipping 0x7f110a81. The spatial_ fields also skip 0x7f110a93 and 0x7f110a94 before
	 * spatial_audio_tips.
	 */
	public static final int spatial_audio_fixed=0x7f110a82;

	public static final int spatial_audio_follow=0x7f110a83;

	public static final int spatial_audio_honey=0x7f110a84;

	public static final int spatial_audio_ind_hvs_title=0x7f110a85;

	public static final int spatial_audio_mode=0x7f110a86;

	public static final int spatial_audio_mode_cinemas=0x7f110a87;

	public static final int spatial_audio_mode_default=0x7f110a88;

	public static final int spatial_audio_mode_listen_book=0x7f110a89;

	public static final int spatial_audio_mode_music_hall=0x7f110a8a;

	public static final int spatial_audio_new_tips=0x7f110a8b;

	public static final int spatial_audio_new_tips_dove1=0x7f110a8c;

	public static final int spatial_audio_new_tips_dove2=0x7f110a8d;

	public static final int spatial_audio_new_tips_dove3=0x7f110a8e;

	public static final int spatial_audio_new_tips_dove4=0x7f110a8f;

	public static final int spatial_audio_new_tips_honey=0x7f110a90;

	public static final int spatial_audio_new_tips_indhvs_conch=0x7f110a91;

	public static final int spatial_audio_open_indhvs_tips_conch=0x7f110a92;

	public static final int spatial_audio_tips=0x7f110a95;

	public static final int spatial_download_desc=0x7f110a97;

	/**
	 * spec_ip_0, spec_ip_1 and spec_ip_2 hold 0x7f110a99, 0x7f110a9a and 0x7f110a9b. spec_ip_0 + 1
	 * == spec_ip_1 is true only for these particular assigned numbers, so selecting one by an
	 * index offset depends on values that can change whenever the class is regenerated.
	 */
	public static final int spec_ip_0=0x7f110a99;

	public static final int spec_ip_1=0x7f110a9a;

	public static final int spec_ip_2=0x7f110a9b;

	public static final int sports_broadcast=0x7f110a9d;

	public static final int sports_broadcast_enable_details=0x7f110a9e;

	public static final int sports_broadcast_exercise_time=0x7f110a9f;

	public static final int sports_broadcast_heart_rate=0x7f110aa0;

	public static final int sports_broadcast_heat=0x7f110aa1;

	public static final int sports_broadcast_movement_distance=0x7f110aa2;

	public static final int sports_broadcast_pace=0x7f110aa3;

	public static final int sports_broadcast_speed=0x7f110aa4;

	public static final int sports_broadcast_statement_content=0x7f110aa5;

	public static final int sports_broadcast_statement_desc=0x7f110aa6;

	public static final int sports_broadcast_statement_title=0x7f110aa7;

	public static final int start_calibration=0x7f110aa9;

	public static final int start_calibration_prompt=0x7f110aaa;

	public static final int start_using=0x7f110aab;

	public static final int statement_update_title=0x7f110aac;

	public static final int statement_update_title_new=0x7f110aad;

	/**
	 * 0x7f110aae is followed by stop_health_care_content at 0x7f110ab0, so the step here is 2, not
	 * 1.
	 */
	public static final int status_bar_notification_info_overflow=0x7f110aae;

	public static final int stop_health_care_content=0x7f110ab0;

	public static final int stop_local_service=0x7f110ab1;

	public static final int stop_service_closing=0x7f110ab2;

	public static final int stop_service_data_loss=0x7f110ab3;

	public static final int stop_service_data_loss_v2=0x7f110ab4;

	public static final int stop_service_no_impact=0x7f110ab5;

	public static final int stop_service_warning=0x7f110ab6;

	public static final int storage_permission_description=0x7f110ab7;

	public static final int sub_title_left_three_click_noise_control_mode=0x7f110ab8;

	public static final int sub_title_right_three_click_noise_control_mode=0x7f110ab9;

	public static final int subheading_scene_eq=0x7f110aba;

	public static final int subheading_style_eq=0x7f110abb;

	public static final int support_description=0x7f110abd;

	public static final int swipe_forward=0x7f110abe;

	public static final int system_notice_not_open=0x7f110abf;

	public static final int system_notice_oversea=0x7f110ac0;

	public static final int system_voice_assistant=0x7f110ac1;

	public static final int tab_device=0x7f110ac2;

	public static final int tab_find=0x7f110ac3;

	/**
	 * 0x7f110ac5 follows tab_find at 0x7f110ac3, skipping 0x7f110ac4. The tap_voice_assistant_
	 * variants then run in steps of one to 0x7f110aca.
	 */
	public static final int tap_either_blue_area_twice_to_pause_the_music=0x7f110ac5;

	public static final int tap_voice_assistant_tap_assistant=0x7f110ac6;

	public static final int tap_voice_assistant_tap_assistant_for_M4=0x7f110ac7;

	public static final int tap_voice_assistant_tap_assistant_for_Orca=0x7f110ac8;

	public static final int tap_voice_assistant_tap_assistant_for_glasses=0x7f110ac9;

	public static final int tap_voice_assistant_tap_smart_assistant=0x7f110aca;

	public static final int telephone_permissions=0x7f110acb;

	public static final int tell_you_later=0x7f110acc;

	public static final int temper_error=0x7f110acd;

	public static final int temper_wears_time_deficient=0x7f110ace;

	public static final int temper_wears_time_less1=0x7f110acf;

	public static final int terms_and_conditions=0x7f110ad0;

	public static final int the_trial=0x7f110ad1;

	public static final int theme_app=0x7f110ad2;

	public static final int theme_default=0x7f110ad3;

	public static final int theme_detail=0x7f110ad4;

	public static final int theme_download_cancel=0x7f110ad5;

	public static final int theme_download_text=0x7f110ad6;

	public static final int theme_in_use=0x7f110ad7;

	public static final int theme_more=0x7f110ad8;

	public static final int theme_more_topics=0x7f110ad9;

	public static final int theme_network_exception=0x7f110ada;

	public static final int theme_official=0x7f110adb;

	public static final int theme_resource_download=0x7f110adc;

	public static final int theme_resource_update=0x7f110add;

	public static final int theme_tips=0x7f110ade;

	public static final int theme_unpublish_tips=0x7f110adf;

	public static final int theme_use=0x7f110ae0;

	public static final int theme_used=0x7f110ae1;

	public static final int third_party_notification_bar_content=0x7f110ae2;

	public static final int third_party_notification_bar_content_double=0x7f110ae3;

	/**
	 * Follows third_party_notification_bar_content_double at 0x7f110ae3 with 0x7f110ae5, skipping
	 * one number. The run then continues by one through many tip_, toast_, tone_ and translate_
	 * fields.
	 */
	public static final int three_side_touch_area_to_switch=0x7f110ae5;

	public static final int three_side_touch_area_to_switch_title=0x7f110ae6;

	public static final int three_taps_to_switch=0x7f110ae7;

	public static final int tip_cant_set_four_mode=0x7f110ae8;

	public static final int tip_detect=0x7f110ae9;

	public static final int tip_find_device=0x7f110aea;

	public static final int tip_invalid_input_device=0x7f110aeb;

	public static final int title_go_to_open_bluetooth=0x7f110aec;

	public static final int toast_noise_control=0x7f110aed;

	public static final int toast_noise_control_amphora=0x7f110aee;

	public static final int toast_voice_enhance=0x7f110aef;

	public static final int tone_headset_boxes_low_battery=0x7f110af0;

	public static final int tone_headset_failed=0x7f110af1;

	public static final int tone_headset_ota_state=0x7f110af2;

	public static final int tone_headset_out_box=0x7f110af3;

	public static final int tone_headset_transmission_state=0x7f110af4;

	public static final int top=0x7f110af5;

	public static final int touch_again_exit=0x7f110af6;

	public static final int touchsetting_double_click=0x7f110af7;

	public static final int translate_add_shortcut=0x7f110af8;

	public static final int translate_chinese_cn=0x7f110af9;

	public static final int translate_chinese_en=0x7f110afa;

	public static final int translate_english_cn=0x7f110afb;

	public static final int translate_english_en=0x7f110afc;

	public static final int translate_function_desc=0x7f110afd;

	public static final int translate_history_function=0x7f110afe;

	public static final int translate_item_hints=0x7f110aff;

	/**
	 * A worked rollover: translate_item_hints is 0x7f110aff, and this field is 0x7f110b00, still
	 * exactly one higher. The third hex digit changes from a to b while the sequence itself stays
	 * unbroken.
	 */
	public static final int translate_listening_cn=0x7f110b00;

	public static final int translate_listening_en=0x7f110b01;

	public static final int translate_no=0x7f110b02;

	public static final int translate_record=0x7f110b03;

	public static final int translate_save_history=0x7f110b04;

	public static final int translate_start_interp=0x7f110b05;

	public static final int translate_start_talk_cn=0x7f110b06;

	public static final int translate_start_talk_en=0x7f110b07;

	public static final int translate_stop_interp=0x7f110b08;

	public static final int translate_stop_talk_cn=0x7f110b09;

	public static final int translate_stop_talk_en=0x7f110b0a;

	public static final int translate_swaps_language=0x7f110b0b;

	public static final int translate_translating_cn=0x7f110b0c;

	public static final int translate_translating_en=0x7f110b0d;

	public static final int translating_exits=0x7f110b0e;

	public static final int translation_fail=0x7f110b0f;

	public static final int translation_headphones_no_sound_cn=0x7f110b10;

	public static final int translation_headphones_no_sound_en=0x7f110b11;

	public static final int translation_phone_no_sound_cn=0x7f110b12;

	public static final int translation_phone_no_sound_en=0x7f110b13;

	/**
	 * The _cn and _en fields come in pairs with adjacent values, for example
	 * translation_phone_no_sound_cn at 0x7f110b12 and translation_phone_no_sound_en at 0x7f110b13.
	 * This one, 0x7f110b14, has no _en neighbour, so pairs cannot be assumed for every _cn field.
	 */
	public static final int translation_reminder_fail_cn=0x7f110b14;

	public static final int translator_name=0x7f110b15;

	public static final int translator_subtitle=0x7f110b16;

	public static final int try_now=0x7f110b17;

	public static final int tutorials_interrupted_title=0x7f110b18;

	public static final int tutorials_nod_tips_v2=0x7f110b19;

	public static final int tutorials_shake_tips_v2=0x7f110b1a;

	public static final int tv_entry_title_text=0x7f110b1b;

	public static final int tv_screen_broadcast_tips=0x7f110b1c;

	public static final int tv_volumeadjust_title_text=0x7f110b1d;

	/**
	 * 0x7f110b1e, followed by uint_million at 0x7f110b1f. Both are ordinary string IDs, not
	 * numeric scale factors, so they are looked up as text like every other field here.
	 */
	public static final int uint_billion=0x7f110b1e;

	public static final int uint_million=0x7f110b1f;

	public static final int ulc_setting_guide_non_first_pairing_tips=0x7f110b20;

	public static final int ulc_touch_settings_press_decrease_volume=0x7f110b21;

	public static final int ulc_touch_settings_press_increase_volume=0x7f110b22;

	public static final int undata=0x7f110b23;

	public static final int unpacking_prompt_default_new=0x7f110b24;

	public static final int unpacking_prompt_hits_downloading=0x7f110b25;

	public static final int unpacking_prompt_hits_uneditable=0x7f110b26;

	public static final int unpacking_prompt_note=0x7f110b27;

	public static final int unpacking_prompt_setting_switch=0x7f110b28;

	public static final int unpacking_prompt_tone=0x7f110b29;

	public static final int unpacking_system_prompt_tone=0x7f110b2a;

	public static final int update_attention=0x7f110b2b;

	public static final int update_language_list=0x7f110b2c;

	public static final int update_tips_title=0x7f110b2d;

	public static final int update_user_agreement=0x7f110b2e;

	public static final int updating_tips=0x7f110b2f;

	/**
	 * Largest gap in the class: updating_tips is 0x7f110b2f and this field is 0x7f110b46, a jump
	 * of 0x17, or 23 unused numbers, in between.
	 */
	public static final int use_for_broadcasts=0x7f110b46;

	public static final int use_for_read_broadcasts=0x7f110b47;

	public static final int use_location_des=0x7f110b48;

	public static final int use_purpose=0x7f110b49;

	public static final int use_record_des=0x7f110b4a;

	public static final int use_record_des_new=0x7f110b4b;

	public static final int use_scenarios=0x7f110b4c;

	public static final int use_storage_des=0x7f110b4d;

	public static final int use_storage_des_new=0x7f110b4e;

	public static final int user_agreement=0x7f110b4f;

	public static final int user_exp_contain1=0x7f110b50;

	public static final int user_exp_contain2=0x7f110b51;

	public static final int user_id=0x7f110b52;

	public static final int user_id_purpose_content=0x7f110b53;

	/**
	 * 0x7f110b55 follows user_id_purpose_content at 0x7f110b53, skipping 0x7f110b54.
	 * vdp_downloading then skips 0x7f110b57 after user_protocol_title_new.
	 */
	public static final int user_protocol_title=0x7f110b55;

	public static final int user_protocol_title_new=0x7f110b56;

	public static final int vdp_downloading=0x7f110b58;

	public static final int vdp_list_updating=0x7f110b59;

	public static final int vdp_transmitting=0x7f110b5a;

	/**
	 * The version_check_ fields run without gaps from 0x7f110b5b to 0x7f110b6e. They are still
	 * independent constants, and each is inlined separately into the code that uses it.
	 */
	public static final int version_check_already_latest_version=0x7f110b5b;

	public static final int version_check_app_upgrade_toast=0x7f110b5c;

	public static final int version_check_comm_notification_context=0x7f110b5d;

	public static final int version_check_details=0x7f110b5e;

	public static final int version_check_fireware_upgrade_fail=0x7f110b5f;

	public static final int version_check_firmware_version_name=0x7f110b60;

	public static final int version_check_for_updates=0x7f110b61;

	public static final int version_check_found_new_version=0x7f110b62;

	public static final int version_check_found_upgrade_content=0x7f110b63;

	public static final int version_check_glasses_firmware_version_name=0x7f110b64;

	public static final int version_check_loading_necessary_info=0x7f110b65;

	public static final int version_check_name=0x7f110b66;

	public static final int version_check_now_upgrade=0x7f110b67;

	public static final int version_check_spp_disconnected=0x7f110b68;

	public static final int version_check_upcoming_update=0x7f110b69;

	public static final int version_check_update_failed=0x7f110b6a;

	public static final int version_check_updating=0x7f110b6b;

	public static final int version_check_upgrade=0x7f110b6c;

	public static final int version_check_upgrade_step_tips=0x7f110b6d;

	public static final int version_check_waiting_updating_complete=0x7f110b6e;

	public static final int view_details=0x7f110b6f;

	public static final int view_more=0x7f110b70;

	public static final int vivo_allow_notification=0x7f110b71;

	public static final int vivo_auto_start=0x7f110b72;

	public static final int vivo_background_action=0x7f110b73;

	public static final int vivo_lock_bacground=0x7f110b74;

	public static final int vivo_origin_auto_start=0x7f110b75;

	public static final int vivo_origin_show_dialog=0x7f110b76;

	public static final int vivo_show_dialog=0x7f110b77;

	public static final int voice_assistant=0x7f110b78;

	public static final int voice_assistant_dialog_content_VA_open_left=0x7f110b79;

	public static final int voice_assistant_dialog_content_VA_open_right=0x7f110b7a;

	public static final int voice_assistant_headp_double_click_tips=0x7f110b7b;

	public static final int voice_assistant_headp_double_smart_assistant=0x7f110b7c;

	public static final int voice_assistant_headp_tips=0x7f110b7d;

	public static final int voice_assistant_sub_title=0x7f110b7e;

	public static final int voice_assistant_support_doubao=0x7f110b7f;

	public static final int voice_assistant_support_doubao_desc=0x7f110b80;

	public static final int voice_assistant_tip=0x7f110b81;

	public static final int voice_assistant_tips_rule=0x7f110b82;

	/**
	 * 0x7f110b84 follows voice_assistant_tips_rule at 0x7f110b82, skipping one. The voice_wakeup_
	 * fields after it are consecutive up to 0x7f110b8e.
	 */
	public static final int voice_road_used=0x7f110b84;

	public static final int voice_wakeup_reminder_content=0x7f110b85;

	public static final int voice_wakeup_reminder_title=0x7f110b86;

	public static final int voice_wakeup_tips=0x7f110b87;

	public static final int voice_wakeup_tips_doubao=0x7f110b88;

	public static final int voice_wakeup_tips_headset=0x7f110b89;

	public static final int voice_wakeup_tips_headset_for_conch=0x7f110b8a;

	public static final int voice_wakeup_tips_new=0x7f110b8b;

	public static final int voice_wakeup_tips_xiaoyi=0x7f110b8c;

	public static final int voice_wakeup_tips_xiaoyi_oversea=0x7f110b8d;

	public static final int voice_wakeup_title=0x7f110b8e;

	public static final int volume_detection=0x7f110b8f;

	public static final int volume_preference=0x7f110b90;

	public static final int wakeup_doubao_hot_word=0x7f110b91;

	public static final int walrus_settings_double_click=0x7f110b92;

	public static final int walrus_settings_double_click_image_content=0x7f110b93;

	public static final int walrus_settings_double_click_image_title=0x7f110b94;

	public static final int walrus_settings_long_click=0x7f110b95;

	public static final int walrus_settings_long_click_image_content=0x7f110b96;

	public static final int walrus_settings_long_click_image_title=0x7f110b97;

	public static final int walrus_settings_long_click_noise_control_sub=0x7f110b98;

	public static final int walrus_settings_nothing=0x7f110b99;

	public static final int wearing_guidance=0x7f110b9a;

	public static final int wearing_guidance_adjusting_the_position_desc=0x7f110b9b;

	public static final int wearing_guidance_adjusting_the_position_desc_for_robin=0x7f110b9c;

	public static final int wearing_guidance_adjusting_the_position_horizontal_desc=0x7f110b9d;

	public static final int wearing_guidance_adjusting_the_position_horizontal_desc_for_robin=0x7f110b9e;

	public static final int wearing_guidance_moose_tips=0x7f110b9f;

	public static final int wearing_guidance_preparation_desc=0x7f110ba0;

	public static final int wearing_guidance_preparation_desc_for_robin=0x7f110ba1;

	public static final int wearing_the_headset=0x7f110ba2;

	public static final int welcome=0x7f110ba3;

	public static final int welcome_name=0x7f110ba4;

	/**
	 * Another single skip: welcome_name is 0x7f110ba4 and this field is 0x7f110ba6.
	 */
	public static final int when_ready_tip=0x7f110ba6;

	public static final int wind_noise_mode=0x7f110ba7;

	public static final int wlan_download=0x7f110ba8;

	public static final int xiao_chang=0x7f110ba9;

	public static final int xiaoyi_control_headphones=0x7f110baa;

	public static final int xiaoyi_translate=0x7f110bab;

	public static final int xm_allow_notification=0x7f110bac;

	public static final int xm_auto_start=0x7f110bad;

	public static final int xm_background_action=0x7f110bae;

	public static final int xm_background_dialog=0x7f110baf;

	/**
	 * Last declared field and the largest value in the class, 0x7f110bb0. Every number in the
	 * class therefore lies between 0x7f1101ae from the static block and this one.
	 */
	public static final int xm_lock_bacground=0x7f110bb0;

/**
 * Runs once when the class is initialized, before any read of the blank finals can see a value.
 * Each of the 23 fields declared without an initializer must be assigned here exactly once;
 * leaving one out or assigning one twice is a compile error for a static final field.
 */
static
{
	// The smallest number in the class. The assignments below follow the field declaration order
	// and their values strictly increase, from 0x7f1101ae up to 0x7f11084e.
	button_cancle=0x7f1101ae;
	download_succeed_tips=0x7f11025f;
	download_tips_passives=0x7f110262;
	gesture_guidance_confirm_wear=0x7f1103ec;
	gesture_guidance_ensure_wear_title=0x7f1103ed;
	// 0x7f110400 and the next line's 0x7f110401 are adjacent, while the line above jumps from
	// 0x7f1103ed to 0x7f110400, a step of 19.
	gesture_guidance_voice_road_used=0x7f110400;
	gesture_iscall_toast=0x7f110401;
	lafite_long_click_next_step=0x7f1105ff;
	m1_fit_level_continue_btn=0x7f11065e;
	// The mermaid_ assignments from here to 0x7f1106f7 keep the increasing order with uneven
	// steps, for example 0x6cd to 0x6d0 is 3 and 0x6e9 to 0x6f4 is 11.
	mermaid_completed_practice=0x7f1106c4;
	mermaid_continue_tutorial_or_not=0x7f1106c7;
	mermaid_do_not_want=0x7f1106c9;
	mermaid_exit=0x7f1106cc;
	mermaid_exit_practice_or_not=0x7f1106cd;
	mermaid_got_it=0x7f1106d0;
	mermaid_more_than_10s=0x7f1106d5;
	mermaid_practice_is_not_completed=0x7f1106e4;
	mermaid_retry=0x7f1106e9;
	mermaid_use_left_earphone_only=0x7f1106f4;
	mermaid_use_right_earphone_only=0x7f1106f5;
	mermaid_wear_earbuds_to_continue=0x7f1106f7;
	// 0x7f1107bb comes after mermaid_wear_earbuds_to_continue's 0x7f1106f7, a jump of 0xc4, or
	// 196.
	nile_audio_ota_adjusted=0x7f1107bb;
	// The final assignment. After it, every blank final in the class has its value and the static
	// initializer is complete.
	one_ear_wear_detected=0x7f11084e;
}

	/**
	 * Private, so no code outside the class can create an instance, and since the class is final
	 * it cannot be subclassed either. All access goes through the static fields.
	 */
	private R$string() {}

}
