/*
 * Supplies int identifiers as public static final fields that other classes read by name. The
 * class keeps no changing state and does nothing beyond class initialization. All fields but two
 * have literal initializers, so they are compile-time constants that javac copies into each class
 * that uses them; a changed value reaches a caller only after that caller is recompiled. The two
 * game low latency fields have no initializer, so callers load them from this class at run time.
 * Values rise strictly in declaration order from the first literal field to the last, with gaps,
 * and no two fields share a value.
 */
package com.huawei.audiodevicekit.velvenex;

// String resource identifiers for the game low latency, smart record, spatial audio, sports broadcast,
// translation, version check, voice assistant, wearing guidance and related strings. A static block
// assigns the game low latency identifiers; the private constructor prevents instantiation.
public final class R$string {

    /**
     * Blank final: declared without a value and assigned exactly once by the static initializer at
     * the end of the class. It is not a constant expression, so a reference elsewhere reads this
     * field at run time, and that first access triggers initialization of this class. For the same
     * reason it cannot be a case label in a switch, which needs a constant. Its value, 2131821524,
     * is below every literal in the class.
     */
    public static final int game_low_latency_tips;

    /**
     * Follows the same blank-final rule as the tips field: the compiler rejects the class if the
     * static initializer leaves it unassigned or assigns it twice. Its value, 2131821525, is
     * exactly one more than the tips value, although the static initializer assigns it first.
     */
    public static final int game_low_latency_title;

    /**
     * First literal-initialized field and the lowest literal in the class; from here each field
     * holds a larger value than the one declared before it. Because the literal makes this a
     * constant variable, a caller compiled against 2131823127 keeps that number until it is
     * rebuilt, even if this line changes.
     */
    public static final int smart_record_auto_storage = 2131823127;

    public static final int smart_record_auto_storage_subtitle = 2131823128;

    public static final int smart_record_auto_storage_subtitle2 = 2131823129;

    public static final int smart_record_bind_account_content = 2131823130;

    public static final int smart_record_call_media_recording = 2131823131;

    public static final int smart_record_call_recording = 2131823132;

    public static final int smart_record_change_current_device = 2131823133;

    public static final int smart_record_charging_box_upside_down_content = 2131823134;

    public static final int smart_record_clear_data = 2131823135;

    public static final int smart_record_clear_data_content = 2131823136;

    public static final int smart_record_clear_data_title = 2131823137;

    public static final int smart_record_close_msg = 2131823138;

    public static final int smart_record_common_error_tips = 2131823139;

    public static final int smart_record_current_device = 2131823140;

    public static final int smart_record_delete_fail = 2131823141;

    /**
     * The delete_fail_exporting_tips and export_fail_exporting_tips identifiers, 2131823142 and
     * 2131823152, are distinct and unrelated by value. Their place in the sequence follows
     * declaration order, not any grouping by meaning.
     */
    public static final int smart_record_delete_fail_exporting_tips = 2131823142;

    public static final int smart_record_delete_msg = 2131823143;

    public static final int smart_record_deselect_all = 2131823144;

    public static final int smart_record_double_click_charging_case_button = 2131823145;

    public static final int smart_record_double_click_dialog_tip_new = 2131823146;

    public static final int smart_record_double_click_live_recording = 2131823147;

    public static final int smart_record_duplicate_file_name = 2131823148;

    public static final int smart_record_earbuds_business_busy = 2131823149;

    public static final int smart_record_earbuds_storage = 2131823150;

    public static final int smart_record_empty_file_name = 2131823151;

    public static final int smart_record_export_fail_exporting_tips = 2131823152;

    public static final int smart_record_functional_guidance = 2131823153;

    /**
     * A _v2 field is its own identifier and is not derived from its base: gesture_title is
     * 2131823154 and gesture_title_v2 is 2131823155. Callers pick one or the other by name.
     */
    public static final int smart_record_gesture_title = 2131823154;

    public static final int smart_record_gesture_title_v2 = 2131823155;

    public static final int smart_record_go_to_export = 2131823156;

    public static final int smart_record_guide_content_app_click = 2131823157;

    public static final int smart_record_guide_content_box_click = 2131823158;

    public static final int smart_record_guide_content_box_click_v2 = 2131823159;

    public static final int smart_record_guide_content_gesture = 2131823160;

    public static final int smart_record_guide_content_gesture_v2 = 2131823161;

    public static final int smart_record_guide_content_supports = 2131823162;

    public static final int smart_record_guide_content_supports_v2 = 2131823163;

    public static final int smart_record_guide_sub_content_box_click_v2 = 2131823164;

    public static final int smart_record_guide_sub_content_gesture_v2 = 2131823165;

    public static final int smart_record_guide_sub_content_supports = 2131823166;

    public static final int smart_record_guide_sub_content_supports_v2 = 2131823167;

    /**
     * The three guide titles each have a _v2 partner one greater in value: app_click is
     * 2131823168/2131823169, box_click is 2131823170/2131823171, and gesture is
     * 2131823172/2131823173.
     */
    public static final int smart_record_guide_title_app_click = 2131823168;

    public static final int smart_record_guide_title_app_click_v2 = 2131823169;

    public static final int smart_record_guide_title_box_click = 2131823170;

    public static final int smart_record_guide_title_box_click_v2 = 2131823171;

    public static final int smart_record_guide_title_gesture = 2131823172;

    public static final int smart_record_guide_title_gesture_v2 = 2131823173;

    public static final int smart_record_in_box_tips = 2131823174;

    public static final int smart_record_invalid_symbols = 2131823175;

    public static final int smart_record_keep_foreground = 2131823176;

    public static final int smart_record_legal_risk_content = 2131823177;

    public static final int smart_record_legal_risk_title = 2131823178;

    public static final int smart_record_local_storage = 2131823179;

    public static final int smart_record_log_upload_tips = 2131823180;

    public static final int smart_record_low_battery_content = 2131823181;

    public static final int smart_record_low_battery_title = 2131823182;

    public static final int smart_record_media_recording = 2131823183;

    /**
     * The _left and _right variants hold adjacent values, 2131823184 and 2131823185. No code here
     * maps a side to an identifier, so a caller must name the field it wants.
     */
    public static final int smart_record_not_enough_space_left = 2131823184;

    public static final int smart_record_not_enough_space_right = 2131823185;

    public static final int smart_record_not_supported = 2131823186;

    public static final int smart_record_operation_settings = 2131823187;

    public static final int smart_record_ota_record_file_require_delete = 2131823188;

    public static final int smart_record_ota_record_file_require_exporting = 2131823189;

    public static final int smart_record_ota_upgrade_failed = 2131823190;

    public static final int smart_record_private_content = 2131823191;

    public static final int smart_record_private_content_ailife = 2131823192;

    public static final int smart_record_put_in_box_tips = 2131823193;

    public static final int smart_record_recording = 2131823194;

    public static final int smart_record_rename = 2131823195;

    public static final int smart_record_save_all_success_tips = 2131823196;

    public static final int smart_record_save_all_to_local = 2131823197;

    public static final int smart_record_save_all_to_phone = 2131823198;

    public static final int smart_record_save_all_to_phone_detail = 2131823199;

    public static final int smart_record_save_all_to_phone_detail_v2 = 2131823200;

    public static final int smart_record_save_and_experience = 2131823201;

    public static final int smart_record_save_file_to_recorder = 2131823202;

    public static final int smart_record_saving = 2131823203;

    public static final int smart_record_service = 2131823204;

    public static final int smart_record_service_cap = 2131823205;

    public static final int smart_record_settings = 2131823206;

    public static final int smart_record_share = 2131823207;

    public static final int smart_record_storage_space_full_tips = 2131823208;

    public static final int smart_record_subtitle = 2131823209;

    public static final int smart_record_subtitle_ambient_recording = 2131823210;

    public static final int smart_record_subtitle_call_recording = 2131823211;

    public static final int smart_record_subtitle_media_recording = 2131823212;

    public static final int smart_record_tap_the_headphones_twice = 2131823213;

    public static final int smart_record_tap_the_headphones_twice_recording = 2131823214;

    public static final int smart_record_title = 2131823215;

    public static final int smart_record_to_be_auto_saved = 2131823216;

    public static final int smart_record_transfer_save = 2131823217;

    public static final int smart_record_transfer_to = 2131823218;

    public static final int smart_record_update_conditions_not_met = 2131823219;

    /**
     * The smart_record run ends at 2131823219, and this field continues at 2131823220 with no gap,
     * so the prefix has no separate numbering range.
     */
    public static final int smart_tellegent_notice = 2131823220;

    public static final int sound_card = 2131823221;

    public static final int sound_effect = 2131823222;

    /**
     * The sequence jumps here from 2131823222 to 2131823226, leaving three values with no field in
     * this class. Code must not step from one identifier to the next by adding one.
     */
    public static final int sound_quality_preference = 2131823226;

    public static final int spatial_audio = 2131823227;

    /**
     * Another gap: 2131823228 has no field, so spatial_audio and spatial_audio_download_fail_toast
     * differ by two.
     */
    public static final int spatial_audio_download_fail_toast = 2131823229;

    public static final int spatial_audio_experience = 2131823230;

    public static final int spatial_audio_experience_honey = 2131823231;

    public static final int spatial_audio_experience_zone = 2131823232;

    /**
     * Gap: 2131823233 belongs to no field between spatial_audio_experience_zone and
     * spatial_audio_fixed.
     */
    public static final int spatial_audio_fixed = 2131823234;

    public static final int spatial_audio_follow = 2131823235;

    public static final int spatial_audio_honey = 2131823236;

    public static final int spatial_audio_ind_hvs_title = 2131823237;

    public static final int spatial_audio_mode = 2131823238;

    public static final int spatial_audio_mode_cinemas = 2131823239;

    public static final int spatial_audio_mode_default = 2131823240;

    public static final int spatial_audio_mode_listen_book = 2131823241;

    public static final int spatial_audio_mode_music_hall = 2131823242;

    public static final int spatial_audio_new_tips = 2131823243;

    public static final int spatial_audio_new_tips_dove1 = 2131823244;

    public static final int spatial_audio_new_tips_dove2 = 2131823245;

    public static final int spatial_audio_new_tips_dove3 = 2131823246;

    public static final int spatial_audio_new_tips_dove4 = 2131823247;

    public static final int spatial_audio_new_tips_honey = 2131823248;

    public static final int spatial_audio_new_tips_indhvs_conch = 2131823249;

    public static final int spatial_audio_open_indhvs_tips_conch = 2131823250;

    /**
     * Gap: 2131823251 and 2131823252 have no field here, so spatial_audio_tips is three above
     * spatial_audio_open_indhvs_tips_conch.
     */
    public static final int spatial_audio_tips = 2131823253;

    /**
     * Gap: 2131823254 has no field, between spatial_audio_tips and spatial_download_desc.
     */
    public static final int spatial_download_desc = 2131823255;

    /**
     * spec_ip_0 through spec_ip_2 are consecutive, 2131823257 to 2131823259, so base plus index
     * gives each of the three. That holds only for this trio: 2131823256 before it and 2131823260
     * after it have no field.
     */
    public static final int spec_ip_0 = 2131823257;

    public static final int spec_ip_1 = 2131823258;

    public static final int spec_ip_2 = 2131823259;

    public static final int sports_broadcast = 2131823261;

    public static final int sports_broadcast_enable_details = 2131823262;

    public static final int sports_broadcast_exercise_time = 2131823263;

    public static final int sports_broadcast_heart_rate = 2131823264;

    public static final int sports_broadcast_heat = 2131823265;

    public static final int sports_broadcast_movement_distance = 2131823266;

    public static final int sports_broadcast_pace = 2131823267;

    public static final int sports_broadcast_speed = 2131823268;

    public static final int sports_broadcast_statement_content = 2131823269;

    public static final int sports_broadcast_statement_desc = 2131823270;

    public static final int sports_broadcast_statement_title = 2131823271;

    /**
     * Gap: 2131823272 has no field, so start_calibration is two above
     * sports_broadcast_statement_title.
     */
    public static final int start_calibration = 2131823273;

    public static final int start_calibration_prompt = 2131823274;

    public static final int start_using = 2131823275;

    public static final int statement_update_title = 2131823276;

    public static final int statement_update_title_new = 2131823277;

    public static final int status_bar_notification_info_overflow = 2131823278;

    /**
     * Gap: 2131823279 has no field between status_bar_notification_info_overflow and
     * stop_health_care_content.
     */
    public static final int stop_health_care_content = 2131823280;

    public static final int stop_local_service = 2131823281;

    public static final int stop_service_closing = 2131823282;

    public static final int stop_service_data_loss = 2131823283;

    public static final int stop_service_data_loss_v2 = 2131823284;

    public static final int stop_service_no_impact = 2131823285;

    public static final int stop_service_warning = 2131823286;

    public static final int storage_permission_description = 2131823287;

    public static final int sub_title_left_three_click_noise_control_mode = 2131823288;

    public static final int sub_title_right_three_click_noise_control_mode = 2131823289;

    public static final int subheading_scene_eq = 2131823290;

    public static final int subheading_style_eq = 2131823291;

    /**
     * Gap: 2131823292 has no field between subheading_style_eq and support_description.
     */
    public static final int support_description = 2131823293;

    public static final int swipe_forward = 2131823294;

    public static final int system_notice_not_open = 2131823295;

    public static final int system_notice_oversea = 2131823296;

    public static final int system_voice_assistant = 2131823297;

    public static final int tab_device = 2131823298;

    public static final int tab_find = 2131823299;

    /**
     * Gap: 2131823300 has no field between tab_find and this field.
     */
    public static final int tap_either_blue_area_twice_to_pause_the_music = 2131823301;

    public static final int tap_voice_assistant_tap_assistant = 2131823302;

    /**
     * The tap_voice_assistant fields occupy a gap-free block from 2131823302 to 2131823306. The
     * _for_ variants are separate identifiers that callers choose by name.
     */
    public static final int tap_voice_assistant_tap_assistant_for_M4 = 2131823303;

    public static final int tap_voice_assistant_tap_assistant_for_Orca = 2131823304;

    public static final int tap_voice_assistant_tap_assistant_for_glasses = 2131823305;

    public static final int tap_voice_assistant_tap_smart_assistant = 2131823306;

    public static final int telephone_permissions = 2131823307;

    public static final int tell_you_later = 2131823308;

    public static final int temper_error = 2131823309;

    public static final int temper_wears_time_deficient = 2131823310;

    public static final int temper_wears_time_less1 = 2131823311;

    public static final int terms_and_conditions = 2131823312;

    public static final int the_trial = 2131823313;

    public static final int theme_app = 2131823314;

    public static final int theme_default = 2131823315;

    public static final int theme_detail = 2131823316;

    public static final int theme_download_cancel = 2131823317;

    public static final int theme_download_text = 2131823318;

    public static final int theme_in_use = 2131823319;

    public static final int theme_more = 2131823320;

    public static final int theme_more_topics = 2131823321;

    public static final int theme_network_exception = 2131823322;

    public static final int theme_official = 2131823323;

    public static final int theme_resource_download = 2131823324;

    public static final int theme_resource_update = 2131823325;

    public static final int theme_tips = 2131823326;

    public static final int theme_unpublish_tips = 2131823327;

    public static final int theme_use = 2131823328;

    public static final int theme_used = 2131823329;

    public static final int third_party_notification_bar_content = 2131823330;

    public static final int third_party_notification_bar_content_double = 2131823331;

    /**
     * Gap: 2131823332 has no field between third_party_notification_bar_content_double and this
     * field.
     */
    public static final int three_side_touch_area_to_switch = 2131823333;

    public static final int three_side_touch_area_to_switch_title = 2131823334;

    public static final int three_taps_to_switch = 2131823335;

    public static final int tip_cant_set_four_mode = 2131823336;

    public static final int tip_detect = 2131823337;

    public static final int tip_find_device = 2131823338;

    public static final int tip_invalid_input_device = 2131823339;

    public static final int title_go_to_open_bluetooth = 2131823340;

    public static final int toast_noise_control = 2131823341;

    public static final int toast_noise_control_amphora = 2131823342;

    public static final int toast_voice_enhance = 2131823343;

    public static final int tone_headset_boxes_low_battery = 2131823344;

    public static final int tone_headset_failed = 2131823345;

    public static final int tone_headset_ota_state = 2131823346;

    public static final int tone_headset_out_box = 2131823347;

    public static final int tone_headset_transmission_state = 2131823348;

    public static final int top = 2131823349;

    public static final int touch_again_exit = 2131823350;

    public static final int touchsetting_double_click = 2131823351;

    public static final int translate_add_shortcut = 2131823352;

    /**
     * Each _cn field pairs with an _en field one greater in value, _cn first:
     * 2131823353/2131823354 here. The english, listening, start_talk, stop_talk, translating,
     * headphones_no_sound and phone_no_sound fields follow the same pattern.
     * translation_reminder_fail_cn has no _en partner in this class.
     */
    public static final int translate_chinese_cn = 2131823353;

    public static final int translate_chinese_en = 2131823354;

    public static final int translate_english_cn = 2131823355;

    public static final int translate_english_en = 2131823356;

    public static final int translate_function_desc = 2131823357;

    public static final int translate_history_function = 2131823358;

    public static final int translate_item_hints = 2131823359;

    public static final int translate_listening_cn = 2131823360;

    public static final int translate_listening_en = 2131823361;

    public static final int translate_no = 2131823362;

    public static final int translate_record = 2131823363;

    public static final int translate_save_history = 2131823364;

    public static final int translate_start_interp = 2131823365;

    public static final int translate_start_talk_cn = 2131823366;

    public static final int translate_start_talk_en = 2131823367;

    public static final int translate_stop_interp = 2131823368;

    public static final int translate_stop_talk_cn = 2131823369;

    public static final int translate_stop_talk_en = 2131823370;

    public static final int translate_swaps_language = 2131823371;

    public static final int translate_translating_cn = 2131823372;

    public static final int translate_translating_en = 2131823373;

    public static final int translating_exits = 2131823374;

    public static final int translation_fail = 2131823375;

    public static final int translation_headphones_no_sound_cn = 2131823376;

    public static final int translation_headphones_no_sound_en = 2131823377;

    public static final int translation_phone_no_sound_cn = 2131823378;

    public static final int translation_phone_no_sound_en = 2131823379;

    public static final int translation_reminder_fail_cn = 2131823380;

    public static final int translator_name = 2131823381;

    public static final int translator_subtitle = 2131823382;

    public static final int try_now = 2131823383;

    public static final int tutorials_interrupted_title = 2131823384;

    /**
     * The two tutorials _v2 fields have no unsuffixed counterpart in this class, so the suffix
     * does not mean that an older identifier exists alongside them.
     */
    public static final int tutorials_nod_tips_v2 = 2131823385;

    public static final int tutorials_shake_tips_v2 = 2131823386;

    public static final int tv_entry_title_text = 2131823387;

    public static final int tv_screen_broadcast_tips = 2131823388;

    public static final int tv_volumeadjust_title_text = 2131823389;

    public static final int uint_billion = 2131823390;

    public static final int uint_million = 2131823391;

    public static final int ulc_setting_guide_non_first_pairing_tips = 2131823392;

    public static final int ulc_touch_settings_press_decrease_volume = 2131823393;

    public static final int ulc_touch_settings_press_increase_volume = 2131823394;

    public static final int undata = 2131823395;

    public static final int unpacking_prompt_default_new = 2131823396;

    public static final int unpacking_prompt_hits_downloading = 2131823397;

    public static final int unpacking_prompt_hits_uneditable = 2131823398;

    public static final int unpacking_prompt_note = 2131823399;

    public static final int unpacking_prompt_setting_switch = 2131823400;

    public static final int unpacking_prompt_tone = 2131823401;

    public static final int unpacking_system_prompt_tone = 2131823402;

    public static final int update_attention = 2131823403;

    public static final int update_language_list = 2131823404;

    public static final int update_tips_title = 2131823405;

    public static final int update_user_agreement = 2131823406;

    public static final int updating_tips = 2131823407;

    /**
     * Largest gap in the class: updating_tips is 2131823407 and this field is 2131823430, so the
     * twenty-two values from 2131823408 to 2131823429 have no field here.
     */
    public static final int use_for_broadcasts = 2131823430;

    public static final int use_for_read_broadcasts = 2131823431;

    public static final int use_location_des = 2131823432;

    public static final int use_purpose = 2131823433;

    public static final int use_record_des = 2131823434;

    public static final int use_record_des_new = 2131823435;

    public static final int use_scenarios = 2131823436;

    public static final int use_storage_des = 2131823437;

    public static final int use_storage_des_new = 2131823438;

    public static final int user_agreement = 2131823439;

    public static final int user_exp_contain1 = 2131823440;

    public static final int user_exp_contain2 = 2131823441;

    public static final int user_id = 2131823442;

    public static final int user_id_purpose_content = 2131823443;

    /**
     * Gap: 2131823444 has no field between user_id_purpose_content and user_protocol_title.
     */
    public static final int user_protocol_title = 2131823445;

    public static final int user_protocol_title_new = 2131823446;

    /**
     * Gap: 2131823447 has no field between user_protocol_title_new and vdp_downloading.
     */
    public static final int vdp_downloading = 2131823448;

    public static final int vdp_list_updating = 2131823449;

    public static final int vdp_transmitting = 2131823450;

    /**
     * The version_check fields form a gap-free block of twenty values, 2131823451 to 2131823470,
     * in declaration order.
     */
    public static final int version_check_already_latest_version = 2131823451;

    public static final int version_check_app_upgrade_toast = 2131823452;

    public static final int version_check_comm_notification_context = 2131823453;

    public static final int version_check_details = 2131823454;

    public static final int version_check_fireware_upgrade_fail = 2131823455;

    public static final int version_check_firmware_version_name = 2131823456;

    public static final int version_check_for_updates = 2131823457;

    public static final int version_check_found_new_version = 2131823458;

    public static final int version_check_found_upgrade_content = 2131823459;

    public static final int version_check_glasses_firmware_version_name = 2131823460;

    public static final int version_check_loading_necessary_info = 2131823461;

    public static final int version_check_name = 2131823462;

    public static final int version_check_now_upgrade = 2131823463;

    public static final int version_check_spp_disconnected = 2131823464;

    public static final int version_check_upcoming_update = 2131823465;

    public static final int version_check_update_failed = 2131823466;

    public static final int version_check_updating = 2131823467;

    public static final int version_check_upgrade = 2131823468;

    public static final int version_check_upgrade_step_tips = 2131823469;

    public static final int version_check_waiting_updating_complete = 2131823470;

    public static final int view_details = 2131823471;

    public static final int view_more = 2131823472;

    public static final int vivo_allow_notification = 2131823473;

    public static final int vivo_auto_start = 2131823474;

    public static final int vivo_background_action = 2131823475;

    public static final int vivo_lock_bacground = 2131823476;

    public static final int vivo_origin_auto_start = 2131823477;

    public static final int vivo_origin_show_dialog = 2131823478;

    public static final int vivo_show_dialog = 2131823479;

    public static final int voice_assistant = 2131823480;

    public static final int voice_assistant_dialog_content_VA_open_left = 2131823481;

    public static final int voice_assistant_dialog_content_VA_open_right = 2131823482;

    public static final int voice_assistant_headp_double_click_tips = 2131823483;

    public static final int voice_assistant_headp_double_smart_assistant = 2131823484;

    public static final int voice_assistant_headp_tips = 2131823485;

    public static final int voice_assistant_sub_title = 2131823486;

    public static final int voice_assistant_support_doubao = 2131823487;

    public static final int voice_assistant_support_doubao_desc = 2131823488;

    public static final int voice_assistant_tip = 2131823489;

    public static final int voice_assistant_tips_rule = 2131823490;

    /**
     * Gap: 2131823491 has no field between voice_assistant_tips_rule and voice_road_used.
     */
    public static final int voice_road_used = 2131823492;

    public static final int voice_wakeup_reminder_content = 2131823493;

    public static final int voice_wakeup_reminder_title = 2131823494;

    public static final int voice_wakeup_tips = 2131823495;

    public static final int voice_wakeup_tips_doubao = 2131823496;

    public static final int voice_wakeup_tips_headset = 2131823497;

    public static final int voice_wakeup_tips_headset_for_conch = 2131823498;

    public static final int voice_wakeup_tips_new = 2131823499;

    public static final int voice_wakeup_tips_xiaoyi = 2131823500;

    public static final int voice_wakeup_tips_xiaoyi_oversea = 2131823501;

    public static final int voice_wakeup_title = 2131823502;

    public static final int volume_detection = 2131823503;

    public static final int volume_preference = 2131823504;

    public static final int wakeup_doubao_hot_word = 2131823505;

    public static final int walrus_settings_double_click = 2131823506;

    public static final int walrus_settings_double_click_image_content = 2131823507;

    public static final int walrus_settings_double_click_image_title = 2131823508;

    public static final int walrus_settings_long_click = 2131823509;

    public static final int walrus_settings_long_click_image_content = 2131823510;

    public static final int walrus_settings_long_click_image_title = 2131823511;

    public static final int walrus_settings_long_click_noise_control_sub = 2131823512;

    public static final int walrus_settings_nothing = 2131823513;

    public static final int wearing_guidance = 2131823514;

    public static final int wearing_guidance_adjusting_the_position_desc = 2131823515;

    public static final int wearing_guidance_adjusting_the_position_desc_for_robin = 2131823516;

    public static final int wearing_guidance_adjusting_the_position_horizontal_desc = 2131823517;

    public static final int wearing_guidance_adjusting_the_position_horizontal_desc_for_robin = 2131823518;

    public static final int wearing_guidance_moose_tips = 2131823519;

    public static final int wearing_guidance_preparation_desc = 2131823520;

    public static final int wearing_guidance_preparation_desc_for_robin = 2131823521;

    public static final int wearing_the_headset = 2131823522;

    public static final int welcome = 2131823523;

    public static final int welcome_name = 2131823524;

    /**
     * Gap: 2131823525 has no field between welcome_name and when_ready_tip.
     */
    public static final int when_ready_tip = 2131823526;

    public static final int wind_noise_mode = 2131823527;

    public static final int wlan_download = 2131823528;

    public static final int xiao_chang = 2131823529;

    public static final int xiaoyi_control_headphones = 2131823530;

    public static final int xiaoyi_translate = 2131823531;

    public static final int xm_allow_notification = 2131823532;

    public static final int xm_auto_start = 2131823533;

    public static final int xm_background_action = 2131823534;

    public static final int xm_background_dialog = 2131823535;

    /**
     * Last and highest value in the class, 2131823536. That is 15,660,111 below Integer.MAX_VALUE
     * (2147483647), and an int literal above that bound does not compile.
     */
    public static final int xm_lock_bacground = 2131823536;

    /**
     * Takes no arguments and does nothing. The class is also final and has only static fields, so
     * every value is read as R$string.name with no instance.
     */
    private R$string() {
    }

    static {
        // Runs once, when the JVM initializes the class, before any caller can read these two
        // fields; after that they never change. The order of the two assignments has no effect,
        // because neither value depends on the other.
        game_low_latency_title = 2131821525;
        // After this assignment both blank finals are definitely assigned, which the compiler
        // requires by the end of the static initializers.
        game_low_latency_tips = 2131821524;
    }
}
