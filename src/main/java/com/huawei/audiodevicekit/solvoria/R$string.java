/*
 * Maps string resource names to int identifiers, held as public static final fields of a final
 * class that cannot be instantiated. Most fields get their value in the declaration itself, so
 * they are compile-time constants that the Java compiler copies straight into every class that
 * reads them. Three fields are blank finals set in the static block when the class is initialized,
 * so code reading them fetches the value at run time, which triggers loading of this class. There
 * are no methods, and nothing changes after class initialization, so callers only ever read
 * fields.
 */
package com.huawei.audiodevicekit.solvoria;

/**
 * String resource identifiers. Three of them are assigned in a static block.
 */
public final class R$string {
    /**
     * smart_record_bind_account_content
     */
    public static final int smart_record_bind_account_content = 2131823130;

    /**
     * smart_record_call_media_recording
     */
    public static final int smart_record_call_media_recording = 2131823131;

    /**
     * smart_record_call_recording
     */
    public static final int smart_record_call_recording = 2131823132;

    /**
     * smart_record_change_current_device
     */
    public static final int smart_record_change_current_device = 2131823133;

    /**
     * smart_record_charging_box_upside_down_content
     */
    public static final int smart_record_charging_box_upside_down_content = 2131823134;

    /**
     * smart_record_clear_data
     */
    public static final int smart_record_clear_data = 2131823135;

    /**
     * smart_record_clear_data_content
     */
    public static final int smart_record_clear_data_content = 2131823136;

    /**
     * smart_record_clear_data_title
     */
    public static final int smart_record_clear_data_title = 2131823137;

    /**
     * smart_record_close_msg
     */
    public static final int smart_record_close_msg = 2131823138;

    /**
     * smart_record_common_error_tips
     */
    public static final int smart_record_common_error_tips = 2131823139;

    /**
     * smart_record_current_device
     */
    public static final int smart_record_current_device = 2131823140;

    /**
     * smart_record_delete_fail
     */
    public static final int smart_record_delete_fail = 2131823141;

    /**
     * smart_record_delete_fail_exporting_tips
     */
    public static final int smart_record_delete_fail_exporting_tips = 2131823142;

    /**
     * smart_record_delete_msg
     */
    public static final int smart_record_delete_msg = 2131823143;

    /**
     * smart_record_deselect_all
     */
    public static final int smart_record_deselect_all = 2131823144;

    /**
     * smart_record_double_click_charging_case_button
     */
    public static final int smart_record_double_click_charging_case_button = 2131823145;

    /**
     * smart_record_double_click_dialog_tip_new
     */
    public static final int smart_record_double_click_dialog_tip_new = 2131823146;

    /**
     * smart_record_double_click_live_recording
     */
    public static final int smart_record_double_click_live_recording = 2131823147;

    /**
     * smart_record_duplicate_file_name
     */
    public static final int smart_record_duplicate_file_name = 2131823148;

    /**
     * smart_record_earbuds_business_busy
     */
    public static final int smart_record_earbuds_business_busy = 2131823149;

    /**
     * smart_record_earbuds_storage
     */
    public static final int smart_record_earbuds_storage = 2131823150;

    /**
     * smart_record_empty_file_name
     */
    public static final int smart_record_empty_file_name = 2131823151;

    /**
     * smart_record_export_fail_exporting_tips
     */
    public static final int smart_record_export_fail_exporting_tips = 2131823152;

    /**
     * smart_record_functional_guidance
     */
    public static final int smart_record_functional_guidance = 2131823153;

    /**
     * smart_record_gesture_title
     */
    public static final int smart_record_gesture_title = 2131823154;

    /**
     * smart_record_gesture_title_v2
     */
    public static final int smart_record_gesture_title_v2 = 2131823155;

    /**
     * smart_record_go_to_export
     */
    public static final int smart_record_go_to_export = 2131823156;

    /**
     * smart_record_guide_content_app_click
     */
    public static final int smart_record_guide_content_app_click = 2131823157;

    /**
     * smart_record_guide_content_box_click
     */
    public static final int smart_record_guide_content_box_click = 2131823158;

    /**
     * smart_record_guide_content_box_click_v2
     */
    public static final int smart_record_guide_content_box_click_v2 = 2131823159;

    /**
     * smart_record_guide_content_gesture
     */
    public static final int smart_record_guide_content_gesture = 2131823160;

    /**
     * smart_record_guide_content_gesture_v2
     */
    public static final int smart_record_guide_content_gesture_v2 = 2131823161;

    /**
     * smart_record_guide_content_supports
     */
    public static final int smart_record_guide_content_supports = 2131823162;

    /**
     * smart_record_guide_content_supports_v2
     */
    public static final int smart_record_guide_content_supports_v2 = 2131823163;

    /**
     * smart_record_guide_sub_content_box_click_v2
     */
    public static final int smart_record_guide_sub_content_box_click_v2 = 2131823164;

    /**
     * smart_record_guide_sub_content_gesture_v2
     */
    public static final int smart_record_guide_sub_content_gesture_v2 = 2131823165;

    /**
     * smart_record_guide_sub_content_supports
     */
    public static final int smart_record_guide_sub_content_supports = 2131823166;

    /**
     * smart_record_guide_sub_content_supports_v2
     */
    public static final int smart_record_guide_sub_content_supports_v2 = 2131823167;

    /**
     * smart_record_guide_title_app_click
     */
    public static final int smart_record_guide_title_app_click = 2131823168;

    /**
     * smart_record_guide_title_app_click_v2
     */
    public static final int smart_record_guide_title_app_click_v2 = 2131823169;

    /**
     * smart_record_guide_title_box_click
     */
    public static final int smart_record_guide_title_box_click = 2131823170;

    /**
     * smart_record_guide_title_box_click_v2
     */
    public static final int smart_record_guide_title_box_click_v2 = 2131823171;

    /**
     * smart_record_guide_title_gesture
     */
    public static final int smart_record_guide_title_gesture = 2131823172;

    /**
     * smart_record_guide_title_gesture_v2
     */
    public static final int smart_record_guide_title_gesture_v2 = 2131823173;

    /**
     * smart_record_in_box_tips
     */
    public static final int smart_record_in_box_tips = 2131823174;

    /**
     * smart_record_invalid_symbols
     */
    public static final int smart_record_invalid_symbols = 2131823175;

    /**
     * smart_record_keep_foreground
     */
    public static final int smart_record_keep_foreground = 2131823176;

    /**
     * smart_record_legal_risk_content
     */
    public static final int smart_record_legal_risk_content = 2131823177;

    /**
     * smart_record_legal_risk_title
     */
    public static final int smart_record_legal_risk_title = 2131823178;

    /**
     * smart_record_local_storage
     */
    public static final int smart_record_local_storage = 2131823179;

    /**
     * smart_record_log_upload_tips
     */
    public static final int smart_record_log_upload_tips = 2131823180;

    /**
     * smart_record_low_battery_content
     */
    public static final int smart_record_low_battery_content = 2131823181;

    /**
     * smart_record_low_battery_title
     */
    public static final int smart_record_low_battery_title = 2131823182;

    /**
     * smart_record_media_recording
     */
    public static final int smart_record_media_recording = 2131823183;

    /**
     * smart_record_not_enough_space_left
     */
    public static final int smart_record_not_enough_space_left = 2131823184;

    /**
     * smart_record_not_enough_space_right
     */
    public static final int smart_record_not_enough_space_right = 2131823185;

    /**
     * smart_record_not_supported
     */
    public static final int smart_record_not_supported = 2131823186;

    /**
     * smart_record_operation_settings
     */
    public static final int smart_record_operation_settings = 2131823187;

    /**
     * smart_record_ota_record_file_require_delete
     */
    public static final int smart_record_ota_record_file_require_delete = 2131823188;

    /**
     * smart_record_ota_record_file_require_exporting
     */
    public static final int smart_record_ota_record_file_require_exporting = 2131823189;

    /**
     * smart_record_ota_upgrade_failed
     */
    public static final int smart_record_ota_upgrade_failed = 2131823190;

    /**
     * smart_record_private_content
     */
    public static final int smart_record_private_content = 2131823191;

    /**
     * smart_record_private_content_ailife
     */
    public static final int smart_record_private_content_ailife = 2131823192;

    /**
     * smart_record_put_in_box_tips
     */
    public static final int smart_record_put_in_box_tips = 2131823193;

    /**
     * smart_record_recording
     */
    public static final int smart_record_recording = 2131823194;

    /**
     * smart_record_rename
     */
    public static final int smart_record_rename = 2131823195;

    /**
     * smart_record_save_all_success_tips
     */
    public static final int smart_record_save_all_success_tips = 2131823196;

    /**
     * smart_record_save_all_to_local
     */
    public static final int smart_record_save_all_to_local = 2131823197;

    /**
     * smart_record_save_all_to_phone
     */
    public static final int smart_record_save_all_to_phone = 2131823198;

    /**
     * smart_record_save_all_to_phone_detail
     */
    public static final int smart_record_save_all_to_phone_detail = 2131823199;

    /**
     * smart_record_save_all_to_phone_detail_v2
     */
    public static final int smart_record_save_all_to_phone_detail_v2 = 2131823200;

    /**
     * smart_record_save_and_experience
     */
    public static final int smart_record_save_and_experience = 2131823201;

    /**
     * smart_record_save_file_to_recorder
     */
    public static final int smart_record_save_file_to_recorder = 2131823202;

    /**
     * smart_record_saving
     */
    public static final int smart_record_saving = 2131823203;

    /**
     * smart_record_service
     */
    public static final int smart_record_service = 2131823204;

    /**
     * smart_record_service_cap
     */
    public static final int smart_record_service_cap = 2131823205;

    /**
     * smart_record_settings
     */
    public static final int smart_record_settings = 2131823206;

    /**
     * smart_record_share
     */
    public static final int smart_record_share = 2131823207;

    /**
     * smart_record_storage_space_full_tips
     */
    public static final int smart_record_storage_space_full_tips = 2131823208;

    /**
     * smart_record_subtitle
     */
    public static final int smart_record_subtitle = 2131823209;

    /**
     * smart_record_subtitle_ambient_recording
     */
    public static final int smart_record_subtitle_ambient_recording = 2131823210;

    /**
     * smart_record_subtitle_call_recording
     */
    public static final int smart_record_subtitle_call_recording = 2131823211;

    /**
     * smart_record_subtitle_media_recording
     */
    public static final int smart_record_subtitle_media_recording = 2131823212;

    /**
     * smart_record_tap_the_headphones_twice
     */
    public static final int smart_record_tap_the_headphones_twice = 2131823213;

    /**
     * smart_record_tap_the_headphones_twice_recording
     */
    public static final int smart_record_tap_the_headphones_twice_recording = 2131823214;

    /**
     * smart_record_title
     */
    public static final int smart_record_title = 2131823215;

    /**
     * smart_record_to_be_auto_saved
     */
    public static final int smart_record_to_be_auto_saved = 2131823216;

    /**
     * smart_record_transfer_save
     */
    public static final int smart_record_transfer_save = 2131823217;

    /**
     * smart_record_transfer_to
     */
    public static final int smart_record_transfer_to = 2131823218;

    /**
     * smart_record_update_conditions_not_met
     */
    public static final int smart_record_update_conditions_not_met = 2131823219;

    /**
     * smart_tellegent_notice
     */
    public static final int smart_tellegent_notice = 2131823220;


    /**
     * smart_wear_detection_tip
     */
    public static final int accessory_smart_wear_detection_tip;

    /**
     * wear_detection
     */
    public static final int accessory_wear_detection;

    /**
     * wear_detection_detail
     */
    public static final int fiji_more_settings_wear_detection_detail;

    /**
     * sound_card
     */
    public static final int sound_card = 2131823221;

    /**
     * sound_effect
     */
    public static final int sound_effect = 2131823222;

    /**
     * sound_quality_preference
     */
    public static final int sound_quality_preference = 2131823226;

    /**
     * spatial_audio
     */
    public static final int spatial_audio = 2131823227;

    /**
     * spatial_audio_download_fail_toast
     */
    public static final int spatial_audio_download_fail_toast = 2131823229;

    /**
     * spatial_audio_experience
     */
    public static final int spatial_audio_experience = 2131823230;

    /**
     * spatial_audio_experience_honey
     */
    public static final int spatial_audio_experience_honey = 2131823231;

    /**
     * spatial_audio_experience_zone
     */
    public static final int spatial_audio_experience_zone = 2131823232;

    /**
     * spatial_audio_fixed
     */
    public static final int spatial_audio_fixed = 2131823234;

    /**
     * spatial_audio_follow
     */
    public static final int spatial_audio_follow = 2131823235;

    /**
     * spatial_audio_honey
     */
    public static final int spatial_audio_honey = 2131823236;

    /**
     * spatial_audio_ind_hvs_title
     */
    public static final int spatial_audio_ind_hvs_title = 2131823237;

    /**
     * spatial_audio_mode
     */
    public static final int spatial_audio_mode = 2131823238;

    /**
     * cinemas
     */
    public static final int spatial_audio_mode_cinemas = 2131823239;

    /**
     * default
     */
    public static final int spatial_audio_mode_default = 2131823240;

    /**
     * listen_book
     */
    public static final int spatial_audio_mode_listen_book = 2131823241;

    /**
     * music_hall
     */
    public static final int spatial_audio_mode_music_hall = 2131823242;

    /**
     * spatial_audio_new_tips
     */
    public static final int spatial_audio_new_tips = 2131823243;

    /**
     * spatial_audio_new_tips_dove1
     */
    public static final int spatial_audio_new_tips_dove1 = 2131823244;

    /**
     * spatial_audio_new_tips_dove2
     */
    public static final int spatial_audio_new_tips_dove2 = 2131823245;

    /**
     * spatial_audio_new_tips_dove3
     */
    public static final int spatial_audio_new_tips_dove3 = 2131823246;

    /**
     * spatial_audio_new_tips_dove4
     */
    public static final int spatial_audio_new_tips_dove4 = 2131823247;

    /**
     * spatial_audio_new_tips_honey
     */
    public static final int spatial_audio_new_tips_honey = 2131823248;

    /**
     * spatial_audio_new_tips_indhvs_conch
     */
    public static final int spatial_audio_new_tips_indhvs_conch = 2131823249;

    /**
     * spatial_audio_open_indhvs_tips_conch
     */
    public static final int spatial_audio_open_indhvs_tips_conch = 2131823250;

    /**
     * spatial_audio_tips
     */
    public static final int spatial_audio_tips = 2131823253;

    /**
     * spatial_download_desc
     */
    public static final int spatial_download_desc = 2131823255;

    /**
     * spec_ip_0
     */
    public static final int spec_ip_0 = 2131823257;

    /**
     * spec_ip_1
     */
    public static final int spec_ip_1 = 2131823258;

    /**
     * spec_ip_2
     */
    public static final int spec_ip_2 = 2131823259;

    /**
     * sports_broadcast
     */
    public static final int sports_broadcast = 2131823261;

    /**
     * sports_broadcast_enable_details
     */
    public static final int sports_broadcast_enable_details = 2131823262;

    /**
     * sports_broadcast_exercise_time
     */
    public static final int sports_broadcast_exercise_time = 2131823263;

    /**
     * sports_broadcast_heart_rate
     */
    public static final int sports_broadcast_heart_rate = 2131823264;

    /**
     * sports_broadcast_heat
     */
    public static final int sports_broadcast_heat = 2131823265;

    /**
     * sports_broadcast_movement_distance
     */
    public static final int sports_broadcast_movement_distance = 2131823266;

    /**
     * sports_broadcast_pace
     */
    public static final int sports_broadcast_pace = 2131823267;

    /**
     * sports_broadcast_speed
     */
    public static final int sports_broadcast_speed = 2131823268;

    /**
     * sports_broadcast_statement_content
     */
    public static final int sports_broadcast_statement_content = 2131823269;

    /**
     * sports_broadcast_statement_desc
     */
    public static final int sports_broadcast_statement_desc = 2131823270;

    /**
     * sports_broadcast_statement_title
     */
    public static final int sports_broadcast_statement_title = 2131823271;

    /**
     * start_calibration
     */
    public static final int start_calibration = 2131823273;

    /**
     * start_calibration_prompt
     */
    public static final int start_calibration_prompt = 2131823274;

    /**
     * start_using
     */
    public static final int start_using = 2131823275;

    /**
     * statement_update_title
     */
    public static final int statement_update_title = 2131823276;

    /**
     * statement_update_title_new
     */
    public static final int statement_update_title_new = 2131823277;

    /**
     * status_bar_notification_info_overflow
     */
    public static final int status_bar_notification_info_overflow = 2131823278;


    /**
     * stop_health_care_content
     */
    public static final int stop_health_care_content = 2131823280;

    /**
     * stop_local_service
     */
    public static final int stop_local_service = 2131823281;

    /**
     * stop_service_closing
     */
    public static final int stop_service_closing = 2131823282;

    /**
     * stop_service_data_loss
     */
    public static final int stop_service_data_loss = 2131823283;

    /**
     * stop_service_data_loss_v2
     */
    public static final int stop_service_data_loss_v2 = 2131823284;

    /**
     * stop_service_no_impact
     */
    public static final int stop_service_no_impact = 2131823285;

    /**
     * stop_service_warning
     */
    public static final int stop_service_warning = 2131823286;

    /**
     * storage_permission_description
     */
    public static final int storage_permission_description = 2131823287;

    /**
     * sub_title_left_three_click_noise_control_mode
     */
    public static final int sub_title_left_three_click_noise_control_mode = 2131823288;

    /**
     * sub_title_right_three_click_noise_control_mode
     */
    public static final int sub_title_right_three_click_noise_control_mode = 2131823289;

    /**
     * subheading_scene_eq
     */
    public static final int subheading_scene_eq = 2131823290;

    /**
     * subheading_style_eq
     */
    public static final int subheading_style_eq = 2131823291;

    /**
     * support_description
     */
    public static final int support_description = 2131823293;

    /**
     * swipe_forward
     */
    public static final int swipe_forward = 2131823294;

    /**
     * system_notice_not_open
     */
    public static final int system_notice_not_open = 2131823295;

    /**
     * system_notice_oversea
     */
    public static final int system_notice_oversea = 2131823296;

    /**
     * system_voice_assistant
     */
    public static final int system_voice_assistant = 2131823297;

    /**
     * tab_device
     */
    public static final int tab_device = 2131823298;

    /**
     * tab_find
     */
    public static final int tab_find = 2131823299;


    /**
     * tap_either_blue_area_twice_to_pause_the_music
     */
    public static final int tap_either_blue_area_twice_to_pause_the_music = 2131823301;

    /**
     * tap_voice_assistant_tap_assistant
     */
    public static final int tap_voice_assistant_tap_assistant = 2131823302;

    /**
     * tap_voice_assistant_tap_assistant_for_M4
     */
    public static final int tap_voice_assistant_tap_assistant_for_M4 = 2131823303;

    /**
     * tap_voice_assistant_tap_assistant_for_Orca
     */
    public static final int tap_voice_assistant_tap_assistant_for_Orca = 2131823304;

    /**
     * tap_voice_assistant_tap_assistant_for_glasses
     */
    public static final int tap_voice_assistant_tap_assistant_for_glasses = 2131823305;

    /**
     * tap_voice_assistant_tap_smart_assistant
     */
    public static final int tap_voice_assistant_tap_smart_assistant = 2131823306;

    /**
     * telephone_permissions
     */
    public static final int telephone_permissions = 2131823307;

    /**
     * tell_you_later
     */
    public static final int tell_you_later = 2131823308;

    /**
     * temper_error
     */
    public static final int temper_error = 2131823309;

    /**
     * temper_wears_time_deficient
     */
    public static final int temper_wears_time_deficient = 2131823310;

    /**
     * temper_wears_time_less1
     */
    public static final int temper_wears_time_less1 = 2131823311;

    /**
     * terms_and_conditions
     */
    public static final int terms_and_conditions = 2131823312;

    /**
     * the_trial
     */
    public static final int the_trial = 2131823313;

    /**
     * theme_app
     */
    public static final int theme_app = 2131823314;

    /**
     * theme_default
     */
    public static final int theme_default= 2131823315;

    /**
     * theme_detail
     */
    public static final int theme_detail= 2131823316;

    /**
     * theme_download_cancel
     */
    public static final int theme_download_cancel= 2131823317;

    /**
     * theme_download_text
     */
    public static final int theme_download_text= 2131823318;

    /**
     * theme_in_use
     */
    public static final int theme_in_use= 2131823319;

    /**
     * theme_more
     */
    public static final int theme_more= 2131823320;

    /**
     * theme_more_topics
     */
    public static final int theme_more_topics= 2131823321;

    /**
     * theme_network_exception
     */
    public static final int theme_network_exception= 2131823322;

    /**
     * theme_official
     */
    public static final int theme_official= 2131823323;

    /**
     * theme_resource_download
     */
    public static final int theme_resource_download= 2131823324;

    /**
     * theme_resource_update
     */
    public static final int theme_resource_update= 2131823325;

    /**
     * theme_tips
     */
    public static final int theme_tips= 2131823326;

    /**
     * theme_unpublish_tips
     */
    public static final int theme_unpublish_tips= 2131823327;

    /**
     * theme_use
     */
    public static final int theme_use= 2131823328;

    /**
     * theme_used
     */
    public static final int theme_used= 2131823329;

    /**
     * third_party_notification_bar_content
     */
    public static final int third_party_notification_bar_content = 2131823330;

    /**
     * third_party_notification_bar_content_double
     */
    public static final int third_party_notification_bar_content_double = 2131823331;

    /**
     * three_side_touch_area_to_switch
     */
    public static final int three_side_touch_area_to_switch = 2131823333;

    /**
     * three_side_touch_area_to_switch_title
     */
    public static final int three_side_touch_area_to_switch_title = 2131823334;

    /**
     * three_taps_to_switch
     */
    public static final int three_taps_to_switch= 2131823335;

    /**
     * tip_cant_set_four_mode
     */
    public static final int tip_cant_set_four_mode= 2131823336;

    /**
     * tip_detect
     */
    public static final int tip_detect= 2131823337;

    /**
     * tip_find_device
     */
    public static final int tip_find_device= 2131823338;

    /**
     * tip_invalid_input_device
     */
    public static final int tip_invalid_input_device= 2131823339;

    /**
     * title_go_to_open_bluetooth
     */
    public static final int title_go_to_open_bluetooth= 2131823340;

    /**
     * toast_noise_control
     */
    public static final int toast_noise_control= 2131823341;

    /**
     * toast_noise_control_amphora
     */
    public static final int toast_noise_control_amphora= 2131823342;

    /**
     * toast_voice_enhance
     */
    public static final int toast_voice_enhance= 2131823343;

    /**
     * tone_headset_boxes_low_battery
     */
    public static final int tone_headset_boxes_low_battery = 2131823344;

    /**
     * tone_headset_failed
     */
    public static final int tone_headset_failed= 2131823345;

    /**
     * tone_headset_ota_state
     */
    public static final int tone_headset_ota_state= 2131823346;

    /**
     * tone_headset_out_box
     */
    public static final int tone_headset_out_box = 2131823347;

    /**
     * tone_headset_transmission_state
     */
    public static final int tone_headset_transmission_state= 2131823348;

    /**
     * top
     */
    public static final int top= 2131823349;

    /**
     * touch_again_exit
     */
    public static final int touch_again_exit= 2131823350;

    /**
     * touchsetting_double_click
     */
    public static final int touchsetting_double_click= 2131823351;

    /**
     * translate_add_shortcut
     */
    public static final int translate_add_shortcut= 2131823352;

    /**
     * translate_chinese_cn
     */
    public static final int translate_chinese_cn= 2131823353;

    /**
     * translate_chinese_en
     */
    public static final int translate_chinese_en= 2131823354;

    /**
     * translate_english_cn
     */
    public static final int translate_english_cn= 2131823355;

    /**
     * translate_english_en
     */
    public static final int translate_english_en= 2131823356;

    /**
     * translate_function_desc
     */
    public static final int translate_function_desc= 2131823357;

    /**
     * translate_history_function
     */
    public static final int translate_history_function= 2131823358;

    /**
     * translate_item_hints
     */
    public static final int translate_item_hints= 2131823359;

    /**
     * translate_listening_cn
     */
    public static final int translate_listening_cn= 2131823360;

    /**
     * translate_listening_en
     */
    public static final int translate_listening_en= 2131823361;

    /**
     * translate_no
     */
    public static final int translate_no= 2131823362;

    /**
     * translate_record
     */
    public static final int translate_record= 2131823363;

    /**
     * translate_save_history
     */
    public static final int translate_save_history= 2131823364;

    /**
     * translate_start_interp
     */
    public static final int translate_start_interp= 2131823365;

    /**
     * translate_start_talk_cn
     */
    public static final int translate_start_talk_cn= 2131823366;

    /**
     * translate_start_talk_en
     */
    public static final int translate_start_talk_en= 2131823367;

    /**
     * translate_stop_interp
     */
    public static final int translate_stop_interp= 2131823368;

    /**
     * translate_stop_talk_cn
     */
    public static final int translate_stop_talk_cn= 2131823369;

    /**
     * translate_stop_talk_en
     */
    public static final int translate_stop_talk_en= 2131823370;

    /**
     * translate_swaps_language
     */
    public static final int translate_swaps_language= 2131823371;

    /**
     * translate_translating_cn
     */
    public static final int translate_translating_cn= 2131823372;

    /**
     * translate_translating_en
     */
    public static final int translate_translating_en= 2131823373;

    /**
     * translating_exits
     */
    public static final int translating_exits= 2131823374;

    /**
     * translation_fail
     */
    public static final int translation_fail= 2131823375;

    /**
     * translation_headphones_no_sound_cn
     */
    public static final int translation_headphones_no_sound_cn= 2131823376;

    /**
     * translation_headphones_no_sound_en
     */
    public static final int translation_headphones_no_sound_en= 2131823377;

    /**
     * translation_phone_no_sound_cn
     */
    public static final int translation_phone_no_sound_cn= 2131823378;

    /**
     * translation_phone_no_sound_en
     */
    public static final int translation_phone_no_sound_en= 2131823379;

    /**
     * translation_reminder_fail_cn
     */
    public static final int translation_reminder_fail_cn= 2131823380;

    /**
     * translator_name
     */
    public static final int translator_name= 2131823381;

    /**
     * translator_subtitle
     */
    public static final int translator_subtitle= 2131823382;

    /**
     * try_now
     */
    public static final int try_now= 2131823383;

    /**
     * tutorials_interrupted_title
     */
    public static final int tutorials_interrupted_title= 2131823384;

    /**
     * tutorials_nod_tips_v2
     */
    public static final int tutorials_nod_tips_v2 = 2131823385;

    /**
     * tutorials_shake_tips_v2
     */
    public static final int tutorials_shake_tips_v2 = 2131823386;

    /**
     * tv_entry_title_text
     */
    public static final int tv_entry_title_text= 2131823387;

    /**
     * tv_screen_broadcast_tips
     */
    public static final int tv_screen_broadcast_tips= 2131823388;

    /**
     * tv_volumeadjust_title_text
     */
    public static final int tv_volumeadjust_title_text= 2131823389;

    /**
     * uint_billion
     */
    public static final int uint_billion= 2131823390;

    /**
     * uint_million
     */
    public static final int uint_million= 2131823391;

    /**
     * ulc_setting_guide_non_first_pairing_tips
     */
    public static final int ulc_setting_guide_non_first_pairing_tips = 2131823392;

    /**
     * ulc_touch_settings_press_decrease_volume
     */
    public static final int ulc_touch_settings_press_decrease_volume = 2131823393;

    /**
     * ulc_touch_settings_press_increase_volume
     */
    public static final int ulc_touch_settings_press_increase_volume = 2131823394;

    /**
     * undata
     */
    public static final int undata= 2131823395;

    /**
     * unpacking_prompt_default_new
     */
    public static final int unpacking_prompt_default_new= 2131823396;

    /**
     * unpacking_prompt_hits_downloading
     */
    public static final int unpacking_prompt_hits_downloading= 2131823397;

    /**
     * unpacking_prompt_hits_uneditable
     */
    public static final int unpacking_prompt_hits_uneditable= 2131823398;

    /**
     * unpacking_prompt_note
     */
    public static final int unpacking_prompt_note= 2131823399;

    /**
     * unpacking_prompt_setting_switch
     */
    public static final int unpacking_prompt_setting_switch= 2131823400;

    /**
     * unpacking_prompt_tone
     */
    public static final int unpacking_prompt_tone= 2131823401;

    /**
     * unpacking_system_prompt_tone
     */
    public static final int unpacking_system_prompt_tone= 2131823402;

    /**
     * update_attention
     */
    public static final int update_attention= 2131823403;

    /**
     * update_language_list
     */
    public static final int update_language_list= 2131823404;

    /**
     * update_tips_title
     */
    public static final int update_tips_title= 2131823405;

    /**
     * update_user_agreement
     */
    public static final int update_user_agreement= 2131823406;

    /**
     * updating_tips
     */
    public static final int updating_tips = 2131823407;

    /**
     * use_for_broadcasts
     */
    public static final int use_for_broadcasts = 2131823430;

    /**
     * use_for_read_broadcasts
     */
    public static final int use_for_read_broadcasts = 2131823431;

    /**
     * use_location_des
     */
    public static final int use_location_des= 2131823432;

    /**
     * use_purpose
     */
    public static final int use_purpose = 2131823433;

    /**
     * use_record_des
     */
    public static final int use_record_des= 2131823434;

    /**
     * use_record_des_new
     */
    public static final int use_record_des_new= 2131823435;

    /**
     * use_scenarios
     */
    public static final int use_scenarios = 2131823436;

    /**
     * use_storage_des
     */
    public static final int use_storage_des= 2131823437;

    /**
     * use_storage_des_new
     */
    public static final int use_storage_des_new= 2131823438;

    /**
     * user_agreement
     */
    public static final int user_agreement= 2131823439;

    /**
     * user_exp_contain1
     */
    public static final int user_exp_contain1= 2131823440;

    /**
     * user_exp_contain2
     */
    public static final int user_exp_contain2= 2131823441;

    /**
     * user_id
     */
    public static final int user_id = 2131823442;

    /**
     * user_id_purpose_content
     */
    public static final int user_id_purpose_content = 2131823443;

    /**
     * user_protocol_title
     */
    public static final int user_protocol_title= 2131823445;

    /**
     * user_protocol_title_new
     */
    public static final int user_protocol_title_new= 2131823446;

    /**
     * vdp_downloading
     */
    public static final int vdp_downloading= 2131823448;

    /**
     * vdp_list_updating
     */
    public static final int vdp_list_updating= 2131823449;

    /**
     * vdp_transmitting
     */
    public static final int vdp_transmitting= 2131823450;

    /**
     * version_check_already_latest_version
     */
    public static final int version_check_already_latest_version= 2131823451;

    /**
     * version_check_app_upgrade_toast
     */
    public static final int version_check_app_upgrade_toast= 2131823452;

    /**
     * version_check_comm_notification_context
     */
    public static final int version_check_comm_notification_context= 2131823453;

    /**
     * version_check_details
     */
    public static final int version_check_details= 2131823454;

    /**
     * version_check_fireware_upgrade_fail
     */
    public static final int version_check_fireware_upgrade_fail= 2131823455;

    /**
     * version_check_firmware_version_name
     */
    public static final int version_check_firmware_version_name= 2131823456;

    /**
     * version_check_for_updates
     */
    public static final int version_check_for_updates= 2131823457;

    /**
     * version_check_found_new_version
     */
    public static final int version_check_found_new_version= 2131823458;

    /**
     * version_check_found_upgrade_content
     */
    public static final int version_check_found_upgrade_content= 2131823459;

    /**
     * version_check_glasses_firmware_version_name
     */
    public static final int version_check_glasses_firmware_version_name= 2131823460;

    /**
     * version_check_loading_necessary_info
     */
    public static final int version_check_loading_necessary_info= 2131823461;

    /**
     * version_check_name
     */
    public static final int version_check_name= 2131823462;

    /**
     * version_check_now_upgrade
     */
    public static final int version_check_now_upgrade= 2131823463;

    /**
     * version_check_spp_disconnected
     */
    public static final int version_check_spp_disconnected= 2131823464;

    /**
     * version_check_upcoming_update
     */
    public static final int version_check_upcoming_update = 2131823465;

    /**
     * version_check_update_failed
     */
    public static final int version_check_update_failed= 2131823466;

    /**
     * version_check_updating
     */
    public static final int version_check_updating= 2131823467;

    /**
     * version_check_upgrade
     */
    public static final int version_check_upgrade= 2131823468;

    /**
     * version_check_upgrade_step_tips
     */
    public static final int version_check_upgrade_step_tips= 2131823469;

    /**
     * version_check_waiting_updating_complete
     */
    public static final int version_check_waiting_updating_complete= 2131823470;

    /**
     * view_details
     */
    public static final int view_details= 2131823471;

    /**
     * view_more
     */
    public static final int view_more= 2131823472;

    /**
     * vivo_allow_notification
     */
    public static final int vivo_allow_notification= 2131823473;

    /**
     * vivo_auto_start
     */
    public static final int vivo_auto_start= 2131823474;

    /**
     * vivo_background_action
     */
    public static final int vivo_background_action= 2131823475;

    /**
     * vivo_lock_bacground
     */
    public static final int vivo_lock_bacground= 2131823476;

    /**
     * vivo_origin_auto_start
     */
    public static final int vivo_origin_auto_start= 2131823477;

    /**
     * vivo_origin_show_dialog
     */
    public static final int vivo_origin_show_dialog= 2131823478;

    /**
     * vivo_show_dialog
     */
    public static final int vivo_show_dialog= 2131823479;

    /**
     * voice_assistant
     */
    public static final int voice_assistant= 2131823480;

    /**
     * voice_assistant_dialog_content_VA_open_left
     */
    public static final int voice_assistant_dialog_content_VA_open_left = 2131823481;

    /**
     * voice_assistant_dialog_content_VA_open_right
     */
    public static final int voice_assistant_dialog_content_VA_open_right = 2131823482;

    /**
     * voice_assistant_headp_double_click_tips
     */
    public static final int voice_assistant_headp_double_click_tips = 2131823483;

    /**
     * voice_assistant_headp_double_smart_assistant
     */
    public static final int voice_assistant_headp_double_smart_assistant = 2131823484;

    /**
     * voice_assistant_headp_tips
     */
    public static final int voice_assistant_headp_tips = 2131823485;

    /**
     * voice_assistant_sub_title
     */
    public static final int voice_assistant_sub_title = 2131823486;

    /**
     * voice_assistant_support_doubao
     */
    public static final int voice_assistant_support_doubao = 2131823487;

    /**
     * voice_assistant_support_doubao_desc
     */
    public static final int voice_assistant_support_doubao_desc = 2131823488;

    /**
     * voice_assistant_tip
     */
    public static final int voice_assistant_tip = 2131823489;

    /**
     * voice_assistant_tips_rule
     */
    public static final int voice_assistant_tips_rule= 2131823490;

    /**
     * voice_road_used
     */
    public static final int voice_road_used = 2131823492;

    /**
     * voice_wakeup_reminder_content
     */
    public static final int voice_wakeup_reminder_content= 2131823493;

    /**
     * voice_wakeup_reminder_title
     */
    public static final int voice_wakeup_reminder_title= 2131823494;

    /**
     * voice_wakeup_tips
     */
    public static final int voice_wakeup_tips= 2131823495;

    /**
     * voice_wakeup_tips_doubao
     */
    public static final int voice_wakeup_tips_doubao= 2131823496;

    /**
     * voice_wakeup_tips_headset
     */
    public static final int voice_wakeup_tips_headset= 2131823497;

    /**
     * voice_wakeup_tips_headset_for_conch
     */
    public static final int voice_wakeup_tips_headset_for_conch= 2131823498;

    /**
     * voice_wakeup_tips_new
     */
    public static final int voice_wakeup_tips_new= 2131823499;

    /**
     * voice_wakeup_tips_xiaoyi
     */
    public static final int voice_wakeup_tips_xiaoyi= 2131823500;

    /**
     * voice_wakeup_tips_xiaoyi_oversea
     */
    public static final int voice_wakeup_tips_xiaoyi_oversea= 2131823501;

    /**
     * voice_wakeup_title
     */
    public static final int voice_wakeup_title= 2131823502;

    /**
     * volume_detection
     */
    public static final int volume_detection = 2131823503;

    /**
     * volume_preference
     */
    public static final int volume_preference= 2131823504;

    /**
     * wakeup_doubao_hot_word
     */
    public static final int wakeup_doubao_hot_word = 2131823505;

    /**
     * walrus_settings_double_click
     */
    public static final int walrus_settings_double_click= 2131823506;

    /**
     * walrus_settings_double_click_image_content
     */
    public static final int walrus_settings_double_click_image_content = 2131823507;

    /**
     * walrus_settings_double_click_image_title
     */
    public static final int walrus_settings_double_click_image_title = 2131823508;

    /**
     * walrus_settings_long_click
     */
    public static final int walrus_settings_long_click= 2131823509;

    /**
     * walrus_settings_long_click_image_content
     */
    public static final int walrus_settings_long_click_image_content = 2131823510;

    /**
     * walrus_settings_long_click_image_title
     */
    public static final int walrus_settings_long_click_image_title = 2131823511;

    /**
     * walrus_settings_long_click_noise_control_sub
     */
    public static final int walrus_settings_long_click_noise_control_sub= 2131823512;

    /**
     * walrus_settings_nothing
     */
    public static final int walrus_settings_nothing= 2131823513;

    /**
     * wearing_guidance
     */
    public static final int wearing_guidance = 2131823514;

    /**
     * wearing_guidance_adjusting_the_position_desc
     */
    public static final int wearing_guidance_adjusting_the_position_desc = 2131823515;

    /**
     * wearing_guidance_adjusting_the_position_desc_for_robin
     */
    public static final int wearing_guidance_adjusting_the_position_desc_for_robin = 2131823516;

    /**
     * wearing_guidance_adjusting_the_position_horizontal_desc
     */
    public static final int wearing_guidance_adjusting_the_position_horizontal_desc= 2131823517;

    /**
     * wearing_guidance_adjusting_the_position_horizontal_desc_for_robin
     */
    public static final int wearing_guidance_adjusting_the_position_horizontal_desc_for_robin
            = 2131823518;

    /**
     * wearing_guidance_moose_tips
     */
    public static final int wearing_guidance_moose_tips= 2131823519;

    /**
     * wearing_guidance_preparation_desc
     */
    public static final int wearing_guidance_preparation_desc = 2131823520;

    /**
     * wearing_guidance_preparation_desc_for_robin
     */
    public static final int wearing_guidance_preparation_desc_for_robin = 2131823521;

    /**
     * wearing_the_headset
     */
    public static final int wearing_the_headset= 2131823522;

    /**
     * welcome
     */
    public static final int welcome= 2131823523;

    /**
     * welcome_name
     */
    public static final int welcome_name= 2131823524;

    /**
     * when_ready_tip
     */
    public static final int when_ready_tip= 2131823526;

    /**
     * wind_noise_mode
     */
    public static final int wind_noise_mode= 2131823527;

    /**
     * wlan_download
     */
    public static final int wlan_download= 2131823528;

    /**
     * xiao_chang
     */
    public static final int xiao_chang= 2131823529;

    /**
     * xiaoyi_control_headphones
     */
    public static final int xiaoyi_control_headphones= 2131823530;

    /**
     * xiaoyi_translate
     */
    public static final int xiaoyi_translate= 2131823531;

    /**
     * xm_allow_notification
     */
    public static final int xm_allow_notification= 2131823532;

    /**
     * xm_auto_start
     */
    public static final int xm_auto_start= 2131823533;

    /**
     * xm_background_action
     */
    public static final int xm_background_action= 2131823534;

    /**
     * xm_background_dialog
     */
    public static final int xm_background_dialog= 2131823535;

    /**
     * xm_lock_bacground
     */
    public static final int xm_lock_bacground= 2131823536;

    static {
        // Each blank final declared above must be assigned exactly once here, or the class will
        // not compile. A second assignment also fails to compile. Because these three get no
        // initializer in their declarations, they are not constant variables. As a result, they
        // cannot serve as case labels in a switch statement or in annotation values, unlike the
        // inline-initialized fields. Reading one from another class goes through a field access at
        // run time rather than a copied literal.
        accessory_smart_wear_detection_tip = 2131820675;
        // None of the three assignments reads another field, so their order within the block does
        // not affect the result. The static block runs after every inline initializer, since Java
        // runs static initializers in textual order. Code inside this class that read one of these
        // fields before this point would see zero. No such code exists here.
        accessory_wear_detection = 2131820714;
        // Because this value is assigned at class initialization rather than inlined, changing it
        // takes effect for callers once this class alone is recompiled. Changing an
        // inline-initialized constant, by contrast, requires recompiling every class that reads
        // it, or those classes keep the old number. This value and the two before it are lower
        // than the declared constants around them. Any code that relies on ordering or ranges of
        // these identifiers must therefore not assume they follow declaration order.
        fiji_more_settings_wear_detection_detail = 2131821447;
    }

    /**
     * The private constructor, together with the final modifier on the class, means the class can
     * never be instantiated or subclassed from elsewhere. Its static fields are the only members
     * callers can use.
     */
    private R$string() {
    }
}
