/*
 * Maps string resource names to the int IDs that Android resource lookups such as
 * Resources.getString or TextView.setText accept. There are no methods and no mutable state: each
 * field is a static final int that callers read by name and hand to the platform, which resolves
 * it to text for the current locale. The values follow the usual Android resource ID layout of
 * package byte, type byte and 16-bit entry index. In the assigned lines the values increase down
 * the list, so the declaration order matches the entry order of this type in the resource table
 * rather than strict alphabetical order of names. Fields with an initializer are compile-time
 * constants, while the fields declared without one are not.
 */
package com.huawei.audiodevicekit.devicesettings;

// Generated string resource IDs, covering resource names from
// "can_wakeup_voice_assistant" through "gesture_close_cover_title". Some constants
// are declared here without values because their values are assigned in other parts.
public final class R$string {
  /**
   * Worked split of the layout for 0x7f1101bc: the top byte 0x7f is the package ID, the next byte
   * 0x11 is the resource type ID for strings in this table, and the low 16 bits 0x01bc give entry
   * index 444. Every initialized field here shares the 0x7f11 prefix, so only the low half
   * distinguishes them. Because these are compile-time constants, Java copies the number into each
   * class that reads it, so a caller compiled against an older value keeps that value until it is
   * recompiled.
   */
  public static final int can_wakeup_voice_assistant = 0x7f1101bc;
  public static final int cancel_confirmation = 0x7f1101bd;
  public static final int cancel_download = 0x7f1101be;
  public static final int cannot_viewed_current_content = 0x7f1101bf;
  /**
   * The value jumps from 0x7f1101bf to 0x7f1101c1, so 0x7f1101c0 belongs to no field here. Entry
   * numbers are not dense, and code must not derive one ID from a neighbour by adding or
   * subtracting one.
   */
  public static final int case_number_aam = 0x7f1101c1;
  public static final int cervical_health_average_pitch_angle = 0x7f1101c2;
  public static final int cervical_health_average_slide_angle = 0x7f1101c3;
  public static final int cervical_health_dialog_content = 0x7f1101c4;
  public static final int cervical_health_dialog_title = 0x7f1101c5;
  public static final int cervical_health_fatigue_alert = 0x7f1101c6;
  public static final int cervical_health_fixed_duration = 0x7f1101c7;
  /**
   * The capital D in this name is part of the Java identifier as it stands. Identifiers are
   * case-sensitive, so a reference spelled with a lowercase d will not compile against this field.
   */
  public static final int cervical_health_fixed_duration_Description = 0x7f1101c8;
  public static final int cervical_health_occurred_time = 0x7f1101c9;
  public static final int cervical_health_personal_info_service_field = 0x7f1101ca;
  public static final int cervical_health_personal_info_service_method = 0x7f1101cb;
  public static final int cervical_health_personal_info_service_purpose = 0x7f1101cc;
  public static final int cervical_health_personal_info_service_scenario = 0x7f1101cd;
  public static final int cervical_health_personal_info_service_type = 0x7f1101ce;
  public static final int cervical_health_personal_info_title = 0x7f1101cf;
  public static final int cervical_health_privacy_statement = 0x7f1101d0;
  public static final int cervical_health_privacy_statement_title = 0x7f1101d1;
  public static final int cervical_health_risk_index = 0x7f1101d2;
  public static final int cervical_health_switch_failed = 0x7f1101d3;
  public static final int cervical_health_switch_success = 0x7f1101d4;
  public static final int cervical_spine_health_enabled = 0x7f1101d5;
  public static final int change_language = 0x7f1101d6;
  /**
   * The entry index goes from 0x1d6 on the line above to 0x1da here, skipping three indices (0x1d7
   * to 0x1d9). This is a second example of gaps in the numbering.
   */
  public static final int charging_case_setting = 0x7f1101da;
  public static final int charging_tip = 0x7f1101db;
  public static final int charging_tip_desc = 0x7f1101dc;
  public static final int charging_tip_desc_new = 0x7f1101dd;
  public static final int charging_tip_more_desc = 0x7f1101de;
  public static final int charging_tip_support_prompt_tone_desc = 0x7f1101df;
  public static final int check_new_version = 0x7f1101e0;
  public static final int check_silent_state = 0x7f1101e1;
  public static final int check_silent_state_oversea = 0x7f1101e2;
  public static final int china = 0x7f1101e3;
  /**
   * Again the sequence skips one slot: 0x7f1101e3 is followed by 0x7f1101e5, and 0x7f1101e4 has no
   * field in this class.
   */
  public static final int choose_cloud_environment = 0x7f1101e5;
  public static final int clean_cache = 0x7f1101e7;
  public static final int clean_cloud_data = 0x7f1101e8;
  public static final int clean_cloud_data_fail = 0x7f1101e9;
  public static final int clean_cloud_data_success = 0x7f1101ea;
  public static final int click_download = 0x7f1101ec;
  public static final int click_to_view = 0x7f1101ed;
  public static final int close_adjust_volume = 0x7f1101ee;
  public static final int close_all_importance_tip = 0x7f1101ef;
  public static final int close_cover_tips = 0x7f1101f0;
  /**
   * A static final field with no initializer is not a compile-time constant. Unlike its
   * neighbours, it cannot appear as a case label in a switch or as an annotation element value,
   * and readers fetch it from this class at run time instead of having the number copied in. Java
   * also requires such a field to be assigned exactly once while the class initializes. Its
   * neighbours 0x7f1101f0 and 0x7f1101f3 are not evidence of what value it holds.
   */
  public static final int cloud_clear;
  public static final int cloud_environment_beta = 0x7f1101f3;
  public static final int cloud_environment_commercial = 0x7f1101f4;
  public static final int cloud_environment_test = 0x7f1101f5;
  public static final int collapse_button = 0x7f1101f6;
  public static final int collect_content = 0x7f1101f7;
  public static final int collect_info = 0x7f1101f8;
  /**
   * This is the same kind of field as cloud_clear: declared final without a value. Any switch over
   * string IDs must use if/else comparisons when it includes this field.
   */
  public static final int collect_personal_heart_rate_data;
  public static final int collected_personal_information_content = 0x7f1101fa;
  public static final int collected_personal_information_title = 0x7f1101fb;
  /**
   * This is another final field without a value, sitting between common_ui entries whose numbers
   * are 0x7f1101fb and 0x7f1101fe. Comparisons that include it happen with the run-time value, not
   * a literal.
   */
  public static final int common_ui_custom_name_tip_info;
  public static final int common_ui_name = 0x7f1101fe;
  public static final int common_ui_naming_prompt;
  public static final int complete_check_text = 0x7f110200;
  public static final int complete_check_tips = 0x7f110201;
  public static final int configuration_cannot_canceled = 0x7f110202;
  public static final int configuration_guide = 0x7f110203;
  public static final int configured = 0x7f110204;
  public static final int configuring = 0x7f110205;
  public static final int confirm_to_close = 0x7f110206;
  public static final int conflig_dlg = 0x7f110207;
  public static final int connected = 0x7f110208;
  public static final int connected_device = 0x7f110209;
  public static final int continue_heart_rate_measure = 0x7f11020b;
  public static final int continue_heart_rate_measure_desc = 0x7f11020c;
  public static final int continuous_adjust_volume = 0x7f11020d;
  public static final int continuous_conversation = 0x7f11020e;
  public static final int cooper_learn_how_to_control = 0x7f11020f;
  public static final int correct_wearing_the_headset = 0x7f110210;
  public static final int course_unit = 0x7f110211;
  public static final int current_heart_rate = 0x7f110212;
  public static final int custom_eq_is_full_tip = 0x7f110213;
  public static final int custom_eq_subtitle = 0x7f110214;
  public static final int customer_service_phone = 0x7f110215;
  public static final int data_privacy = 0x7f110216;
  /**
   * This begins a run of six consecutive fields, down to deactivate_service_warning, that all lack
   * initializers. None of the six may be used where Java requires a constant expression, such as
   * switch case labels, annotation arguments or initializers of other compile-time constants.
   */
  public static final int deactivate_service;
  public static final int deactivate_service_choose_stop_new;
  public static final int deactivate_service_closing;
  public static final int deactivate_service_cloud_data_loss_new;
  public static final int deactivate_service_data_loss_new;
  public static final int deactivate_service_warning;
  /**
   * Numbering resumes at 0x7f11021d after the uninitialized run. The surrounding assigned values,
   * 0x7f11020c before the run and 0x7f11021d here, leave room in the index range, but the shown
   * code fixes no mapping from those slots to the six names.
   */
  public static final int decibel = 0x7f11021d;
  public static final int degrees_celsius = 0x7f11021e;
  public static final int delete_device = 0x7f11021f;
  public static final int delete_device_ask = 0x7f110220;
  public static final int delete_mode_selected = 0x7f110221;
  public static final int delete_selected = 0x7f110222;
  public static final int description_of_hq_record = 0x7f110224;
  public static final int description_spatial_sound_effects = 0x7f110225;
  public static final int detail = 0x7f110226;
  public static final int device_bluetooth_service = 0x7f110227;
  public static final int device_connect_manager = 0x7f110228;
  public static final int device_detail = 0x7f110229;
  public static final int device_ensure_enabled = 0x7f11022a;
  public static final int device_factory_name = 0x7f11022b;
  /**
   * This is a final field without an initializer, like cloud_clear. It sits among device_* entries
   * that all have literal values, so mixing them in a switch would separate it from its
   * neighbours.
   */
  public static final int device_info;
  public static final int device_location_permission = 0x7f11022d;
  public static final int device_location_service = 0x7f11022e;
  public static final int device_mac_info = 0x7f11022f;
  /**
   * The entry index goes from 0x22f to 0x231, skipping 0x230. This is another gap of one.
   */
  public static final int device_model = 0x7f110231;
  public static final int device_model_purpose_content = 0x7f110232;
  public static final int device_model_scenarios_content = 0x7f110233;
  /**
   * This field lacks an initializer, so it is not a constant expression. The same holds for
   * device_settings_button, device_version_info and device_version_info_harmony a few lines below.
   */
  public static final int device_name;
  public static final int device_not_bind_doubao = 0x7f110235;
  public static final int device_privilege = 0x7f110236;
  public static final int device_settings_button;
  public static final int device_settings_feedback = 0x7f110238;
  public static final int device_settings_title = 0x7f110239;
  public static final int device_version_info;
  public static final int device_version_info_harmony;
  /**
   * The index jumps from 0x239 to 0x23e after the uninitialized device_version_info pair. Literal
   * values resume here, and any arithmetic over IDs would cross an unaccounted span.
   */
  public static final int dialog_login_new_account_content = 0x7f11023e;
  public static final int dialog_noise_explain_content = 0x7f11023f;
  public static final int dialog_temperature_measurement_in_anc = 0x7f110240;
  public static final int dialog_temperature_measurement_in_anc_within_five_minuter = 0x7f110241;
  public static final int dialog_temperature_measurement_in_call = 0x7f110242;
  public static final int dialog_temperature_measurement_incoming_call = 0x7f110243;
  public static final int dialog_text_cancel = 0x7f110244;
  public static final int dialog_text_confirm = 0x7f110245;
  public static final int dictionary_verify_title = 0x7f110246;
  public static final int disable_audio_device_kit = 0x7f110247;
  public static final int disable_service_for_aam = 0x7f110248;
  public static final int disable_sth = 0x7f110249;
  public static final int disconnect_device = 0x7f11024a;
  public static final int disconnected = 0x7f11024b;
  public static final int diva_long_press_exchange_again_title = 0x7f11024c;
  public static final int diva_long_press_open_title = 0x7f11024d;
  public static final int diva_long_press_to_switch = 0x7f11024e;
  public static final int done_quality = 0x7f11024f;
  public static final int dont_let_go = 0x7f110250;
  public static final int dot_check_device_title = 0x7f110251;
  public static final int dot_check_enter = 0x7f110252;
  public static final int dot_check_manual_close_enforce = 0x7f110253;
  public static final int dot_check_the_data_dictionary = 0x7f110254;
  public static final int dot_check_the_reported_batches = 0x7f110255;
  public static final int dot_check_title_data_manage = 0x7f110256;
  public static final int doubao_tech_preview = 0x7f110257;
  public static final int doubao_undownload = 0x7f110258;
  public static final int download_doubao = 0x7f110259;
  public static final int download_failed_tips = 0x7f11025a;
  public static final int download_failed_tips_title = 0x7f11025b;
  public static final int download_gesture_resource = 0x7f11025c;
  public static final int download_now = 0x7f11025d;
  public static final int download_resources_succeed = 0x7f11025e;
  public static final int download_succeed_tips = 0x7f11025f;
  public static final int download_tips = 0x7f110260;
  public static final int download_tips_actives = 0x7f110261;
  public static final int download_tips_passives = 0x7f110262;
  public static final int download_tips_title = 0x7f110263;
  public static final int download_title = 0x7f110264;
  public static final int downloading_resources = 0x7f110265;
  public static final int downloading_tips = 0x7f110266;
  public static final int drop_content = 0x7f110267;
  public static final int drop_reminder = 0x7f110268;
  public static final int drop_reminder_tts_content = 0x7f110269;
  public static final int dual_ear_headphones_battery_life_reduced_desc = 0x7f11026a;
  public static final int dualconn_close_prompt = 0x7f11026b;
  /**
   * The names switch from dualconn_close_prompt to cynoria_auto, which breaks alphabetical order,
   * yet the value continues directly from 0x7f11026b to 0x7f11026c. Ordering follows the entry
   * index, not the spelling. A maintainer inserting a name should keep the value sequence, not
   * alphabetical position, as the guide to where the number fits.
   */
  public static final int cynoria_auto = 0x7f11026c;
  public static final int cynoria_auto_connect = 0x7f11026d;
  public static final int cynoria_auto_connect_desc = 0x7f11026e;
  public static final int cynoria_auto_connect_desc_equipment = 0x7f11026f;
  public static final int cynoria_cannot_connect = 0x7f110270;
  public static final int cynoria_cannot_connect_watch = 0x7f110271;
  public static final int cynoria_close_audio_switch_tips = 0x7f110272;
  public static final int cynoria_close_dual_tips = 0x7f110273;
  public static final int cynoria_connect_device_tips = 0x7f110274;
  public static final int cynoria_connect_device_warning = 0x7f110275;
  public static final int cynoria_connecting_warning = 0x7f110276;
  public static final int cynoria_devices_bonded = 0x7f110277;
  public static final int cynoria_disconnect_tips = 0x7f110278;
  public static final int cynoria_disconnect_warning = 0x7f110279;
  public static final int cynoria_double_devices_connect_desc = 0x7f11027a;
  public static final int cynoria_double_devices_connect_desc_equipment = 0x7f11027b;
  public static final int cynoria_double_devices_switch_desc = 0x7f11027c;
  public static final int cynoria_has_conn_local = 0x7f11027d;
  public static final int cynoria_list_prompt = 0x7f11027e;
  public static final int cynoria_list_prompt_equipment = 0x7f11027f;
  public static final int cynoria_pdl_devices = 0x7f110280;
  public static final int cynoria_primary_device = 0x7f110281;
  public static final int cynoria_primary_device_desc = 0x7f110282;
  public static final int cynoria_primary_device_desc_equipment = 0x7f110283;
  public static final int cynoria_primary_device_title = 0x7f110284;
  public static final int cynoria_submit_disconnect = 0x7f110285;
  public static final int cynoria_try_to_conn_another = 0x7f110286;
  public static final int cynoria_unpair = 0x7f110287;
  public static final int cynoria_unpair_tips = 0x7f110288;
  public static final int cynoria_unpair_warning = 0x7f110289;
  /**
   * The cynoria block ends at 0x7f110289, and the numbering continues without a gap into
   * ear_volume at 0x7f11028a. This shows the whole renamed block occupies one contiguous stretch
   * of indices, 0x26c to 0x289, which is thirty entries.
   */
  public static final int ear_volume = 0x7f11028a;
  public static final int earbud_selection_guide_content = 0x7f11028b;
  public static final int earbud_selection_guide_experience = 0x7f11028c;
  public static final int earbud_selection_guide_more = 0x7f11028d;
  /**
   * Here 0x7f11028e is skipped between earbud_selection_guide_more and earphone_tips. This is a
   * single-slot gap.
   */
  public static final int earphone_tips = 0x7f11028f;
  public static final int earphones_do_not_match_different = 0x7f110290;
  public static final int earphones_do_not_match_left_box = 0x7f110291;
  public static final int earphones_do_not_match_left_right_box = 0x7f110292;
  public static final int earphones_do_not_match_right_box = 0x7f110293;
  public static final int earphones_does_charging_case = 0x7f110294;
  public static final int edit_age = 0x7f110295;
  public static final int effects_tip_at_sharing_audio = 0x7f110296;
  public static final int effects_tip_at_sound_quality_prioritized = 0x7f110297;
  public static final int empty_content = 0x7f110298;
  public static final int empty_device_subtitle = 0x7f110299;
  public static final int empty_device_title = 0x7f11029a;
  /**
   * This field has no initializer, while its sibling on the next line has the literal 0x7f11029c.
   * The pair cannot be handled uniformly in constant contexts.
   */
  public static final int emui_text_font_family_medium;
  public static final int emui_text_font_family_regular = 0x7f11029c;
  public static final int enable_noise_cancel = 0x7f11029d;
  public static final int enable_permission_management_content = 0x7f11029e;
  public static final int enable_permission_management_title = 0x7f11029f;
  public static final int enabled = 0x7f1102a0;
  public static final int end_trial = 0x7f1102a1;
  public static final int ended = 0x7f1102a2;
  public static final int entering = 0x7f1102a3;
  public static final int eq_add_custom = 0x7f1102a4;
  public static final int eq_ai = 0x7f1102a5;
  public static final int eq_ai_new_desc = 0x7f1102a6;
  public static final int eq_back = 0x7f1102a7;
  public static final int eq_base_mode = 0x7f1102a8;
  public static final int eq_broadcast_guest_voice = 0x7f1102a9;
  public static final int eq_broadcast_guest_voice_desc = 0x7f1102aa;
  public static final int eq_clear_voice = 0x7f1102ab;
  public static final int eq_clear_voice_desc = 0x7f1102ac;
  public static final int eq_clear_voice_new_desc = 0x7f1102ad;
  public static final int eq_custom_mode = 0x7f1102ae;
  public static final int eq_delete_sound = 0x7f1102af;
  public static final int eq_divare_desc = 0x7f1102b0;
  public static final int eq_extend_mode = 0x7f1102b1;
  public static final int eq_extended_classics = 0x7f1102b2;
  public static final int eq_extended_classics_desc = 0x7f1102b3;
  public static final int eq_extended_hifi = 0x7f1102b4;
  public static final int eq_extended_hifi_desc = 0x7f1102b5;
  public static final int eq_extended_hifi_new_desc = 0x7f1102b6;
  public static final int eq_extended_sports = 0x7f1102b7;
  public static final int eq_extended_sports_desc = 0x7f1102b8;
  public static final int eq_listen_book = 0x7f1102b9;
  public static final int eq_listen_book_desc = 0x7f1102ba;
  public static final int eq_motion_mode = 0x7f1102bb;
  public static final int eq_movie = 0x7f1102bc;
  public static final int eq_movie_desc = 0x7f1102bd;
  public static final int eq_play_game = 0x7f1102be;
  public static final int eq_play_game_desc = 0x7f1102bf;
  public static final int eq_rename_duplicate = 0x7f1102c0;
  public static final int eq_rename_to = 0x7f1102c1;
  public static final int eq_same_name = 0x7f1102c2;
  public static final int eq_save = 0x7f1102c3;
  /**
   * The value moves from 0x2c3 to 0x2c5, skipping 0x2c4 between eq_save and eq_setting_desc.
   */
  public static final int eq_setting_desc = 0x7f1102c5;
  public static final int eq_setting_max = 0x7f1102c6;
  public static final int eq_sound_default = 0x7f1102c7;
  public static final int eq_sound_default_balanced_desc = 0x7f1102c8;
  public static final int eq_sound_default_desc = 0x7f1102c9;
  public static final int eq_sound_default_new_desc = 0x7f1102ca;
  public static final int eq_tip_finish = 0x7f1102cb;
  public static final int eq_yue_zhang_bass = 0x7f1102cc;
  public static final int eq_yue_zhang_classical = 0x7f1102cd;
  public static final int eq_yue_zhang_equilibrium = 0x7f1102ce;
  public static final int eq_yue_zhang_voice = 0x7f1102cf;
  public static final int equalizer_bass = 0x7f1102d0;
  public static final int equalizer_bass_desc = 0x7f1102d1;
  public static final int equalizer_chai_yuan = 0x7f1102d2;
  public static final int equalizer_default = 0x7f1102d3;
  public static final int equalizer_sdk = 0x7f1102d4;
  public static final int equalizer_tenor = 0x7f1102d5;
  public static final int equalizer_tenor_desc = 0x7f1102d6;
  /**
   * The index jumps from 0x2d6 to 0x2d9 after equalizer_tenor_desc, leaving two indices without a
   * field here.
   */
  public static final int exception_device_status = 0x7f1102d9;
  public static final int exception_network = 0x7f1102da;
  public static final int exit_translation = 0x7f1102db;
  /**
   * From exit_translation at 0x2db to this field at 0x2e6 the index skips ten slots, 0x2dc through
   * 0x2e5. This is the widest gap so far in this block.
   */
  public static final int eyeglasses_cleaning_text_body = 0x7f1102e6;
  public static final int eyeglasses_cleaning_text_title = 0x7f1102e7;
  /**
   * Two more slots, 0x2e8 and 0x2e9, are skipped between the eyeglasses entries and
   * face2face_translate.
   */
  public static final int face2face_translate = 0x7f1102ea;
  public static final int face2face_translate_desc = 0x7f1102eb;
  /**
   * This is an uninitialized final field placed before factory_reset_audio_busy_prompt at
   * 0x7f1102ed. Its value comes only from run-time assignment during class initialization.
   */
  public static final int factory_name;
  public static final int factory_reset_audio_busy_prompt = 0x7f1102ed;
  public static final int factory_reset_check_dialog_confirm = 0x7f1102ee;
  public static final int factory_reset_check_dialog_title = 0x7f1102ef;
  public static final int factory_reset_content = 0x7f1102f0;
  public static final int factory_reset_content_prompt = 0x7f1102f1;
  public static final int factory_reset_content_step1 = 0x7f1102f2;
  public static final int factory_reset_content_step2 = 0x7f1102f3;
  public static final int factory_reset_content_step3 = 0x7f1102f4;
  public static final int factory_reset_disconnection_prompt = 0x7f1102f5;
  public static final int factory_reset_do_button = 0x7f1102f6;
  public static final int factory_reset_doing = 0x7f1102f7;
  public static final int factory_reset_doing_prompt = 0x7f1102f8;
  public static final int factory_reset_done = 0x7f1102f9;
  public static final int factory_reset_done_prompt = 0x7f1102fa;
  public static final int factory_reset_low_battery_prompt = 0x7f1102fb;
  public static final int factory_reset_status_incorrect_prompt = 0x7f1102fc;
  public static final int factory_reset_title = 0x7f1102fd;
  /**
   * The factory_reset_* fields from 0x2ed to 0x2fd are consecutive with no gaps. They continue
   * straight into faform at 0x2fe, so that stretch is dense.
   */
  public static final int faform_battery_dialog_sub_title = 0x7f1102fe;
  public static final int faform_battery_dialog_title = 0x7f1102ff;
  /**
   * The index leaps from 0x2ff to 0x303, skipping three entries between
   * faform_battery_dialog_title and feature_tip.
   */
  public static final int feature_tip = 0x7f110303;
  public static final int featured_eq = 0x7f110304;
  /**
   * From featured_eq at 0x304 to female at 0x374 the index advances by 0x70, or 112 entries, which
   * is the largest jump in this class. It shows that alphabetically adjacent names can be far
   * apart numerically.
   */
  public static final int female = 0x7f110374;
  public static final int fiji_find_my_glasses = 0x7f110375;
  public static final int fiji_language_cn = 0x7f110376;
  public static final int fiji_language_en = 0x7f110377;
  public static final int fiji_language_followsystem = 0x7f110378;
  public static final int fiji_language_ko = 0x7f110379;
  public static final int fiji_more_settings_environment_increase_volume = 0x7f11037a;
  public static final int fiji_more_settings_environment_increase_volume_instruction = 0x7f11037b;
  public static final int fiji_more_settings_environment_increase_volume_instruction_new = 0x7f11037c;
  public static final int fiji_more_settings_environment_increase_volume_new = 0x7f11037d;
  public static final int fiji_more_settings_environment_perception_volume = 0x7f11037e;
  public static final int fiji_more_settings_environment_perception_volume_instruction = 0x7f11037f;
  public static final int fiji_more_settings_environment_perception_volume_instruction_new = 0x7f110380;
  public static final int fiji_more_settings_environment_perception_volume_new = 0x7f110381;
  public static final int fiji_more_settings_language = 0x7f110382;
  public static final int fiji_more_settings_smart_broadcast_detail = 0x7f110383;
  public static final int fiji_more_settings_smart_greeting = 0x7f110384;
  public static final int fiji_more_settings_smart_greeting_instruction = 0x7f110385;
  public static final int fiji_more_settings_smart_volume = 0x7f110386;
  public static final int fiji_more_settings_wear_detection_detail = 0x7f110387;
  /**
   * Several fiji_pair_device_* fields, here and at the _iscall_ismusic, _question, _success and
   * _upgrading lines, have no initializer. They alternate with assigned ones such as 0x7f110389
   * and 0x7f11038f, so this group mixes compile-time constants with run-time-assigned finals.
   */
  public static final int fiji_pair_device_confirm;
  public static final int fiji_pair_device_des1 = 0x7f110389;
  public static final int fiji_pair_device_des2 = 0x7f11038a;
  public static final int fiji_pair_device_des3 = 0x7f11038b;
  public static final int fiji_pair_device_dialog_confirm = 0x7f11038c;
  public static final int fiji_pair_device_failed = 0x7f11038d;
  public static final int fiji_pair_device_iscall_ismusic;
  public static final int fiji_pair_device_pairing = 0x7f11038f;
  public static final int fiji_pair_device_question;
  public static final int fiji_pair_device_start = 0x7f110391;
  public static final int fiji_pair_device_success;
  /**
   * This initialized field sits next to the uninitialized fiji_pair_device_success. The two names
   * differ only by the suffix, so a caller using the wrong one still compiles, but in a different
   * kind of expression context.
   */
  public static final int fiji_pair_device_successful = 0x7f110393;
  public static final int fiji_pair_device_upgrading;
  public static final int fiji_phone_speech = 0x7f110395;
  public static final int fiji_switch_state_off = 0x7f110396;
  public static final int fiji_switch_state_on = 0x7f110397;
  public static final int fiji_touch_settings_face_to_face = 0x7f110398;
  public static final int fiji_touch_settings_maintitle_double_click_any = 0x7f110399;
  public static final int fiji_touch_settings_no_function = 0x7f11039a;
  public static final int fiji_touch_settings_pair_device = 0x7f11039b;
  public static final int fiji_touch_settings_play_pause = 0x7f11039c;
  public static final int fiji_touch_settings_previous_next = 0x7f11039d;
  public static final int fiji_touch_settings_subtitle_double_click_any = 0x7f11039e;
  public static final int fiji_touch_settings_subtitle_double_click_left = 0x7f11039f;
  public static final int fiji_touch_settings_subtitle_double_click_right = 0x7f1103a0;
  public static final int fiji_touch_settings_subtitle_light_hold_left = 0x7f1103a1;
  public static final int fiji_touch_settings_subtitle_slide_left = 0x7f1103a2;
  public static final int fiji_touch_settings_subtitle_slide_right = 0x7f1103a3;
  public static final int fiji_touch_settings_title_double_click = 0x7f1103a4;
  public static final int fiji_touch_settings_title_light_hold = 0x7f1103a5;
  public static final int fiji_touch_settings_title_slide = 0x7f1103a6;
  public static final int fiji_touch_settings_voice_memo = 0x7f1103a7;
  public static final int fiji_touch_settings_volume = 0x7f1103a8;
  public static final int fiji_touch_settings_wake_voice_assistant = 0x7f1103a9;
  public static final int fiji_voice_record = 0x7f1103aa;
  public static final int fiji_voice_record_detail = 0x7f1103ab;
  /**
   * The fijilite_* fields continue the fiji range without a gap, 0x3ab to 0x3ac, even though the
   * prefix changes.
   */
  public static final int fijilite_incall_double_click_title_new = 0x7f1103ac;
  public static final int fijilite_incall_press_title_new = 0x7f1103ad;
  public static final int fijilite_left_earphone = 0x7f1103ae;
  public static final int fijilite_press_title_new = 0x7f1103af;
  public static final int fijilite_right_earphone = 0x7f1103b0;
  public static final int find_device_base_tip = 0x7f1103b1;
  public static final int find_device_base_tip_with_map = 0x7f1103b2;
  public static final int find_device_cannot_sound = 0x7f1103b3;
  public static final int find_device_connecting = 0x7f1103b4;
  public static final int find_device_connecting_detail = 0x7f1103b5;
  public static final int find_device_device_unconnected = 0x7f1103b6;
  public static final int find_device_enable_chat = 0x7f1103b7;
  public static final int find_device_headset_watch_body = 0x7f1103b8;
  public static final int find_device_inner_conn_failed = 0x7f1103b9;
  public static final int find_device_inner_connecting = 0x7f1103ba;
  public static final int find_device_left_sounding = 0x7f1103bb;
  public static final int find_device_longtime_sounding = 0x7f1103bc;
  public static final int find_device_map = 0x7f1103bd;
  public static final int find_device_map_app_tip = 0x7f1103be;
  public static final int find_device_map_app_without_conn_tip = 0x7f1103bf;
  public static final int find_device_map_describe = 0x7f1103c0;
  public static final int find_device_no_find = 0x7f1103c1;
  public static final int find_device_right_sounding = 0x7f1103c2;
  public static final int find_device_sound_level_warning = 0x7f1103c3;
  public static final int find_device_sound_level_warning_title = 0x7f1103c4;
  public static final int find_device_sounding_now = 0x7f1103c5;
  public static final int find_device_start_sound = 0x7f1103c6;
  public static final int find_device_stop_sounding = 0x7f1103c7;
  public static final int find_device_support_swapping_tips = 0x7f1103c8;
  public static final int find_device_unconnected = 0x7f1103c9;
  public static final int find_device_wearing_warning = 0x7f1103ca;
  public static final int firmware_size_text = 0x7f1103cb;
  public static final int first_paired = 0x7f1103cc;
  public static final int first_paired_tips = 0x7f1103cd;
  public static final int first_power_on = 0x7f1103ce;
  public static final int first_power_on_tips = 0x7f1103cf;
  public static final int fitting_detect_detail = 0x7f1103d0;
  public static final int forbidden = 0x7f1103d1;
  public static final int friendly_reminder = 0x7f1103d2;
  public static final int game_low_latency_tips = 0x7f1103d4;
  public static final int game_low_latency_title = 0x7f1103d5;
  public static final int general_settings_a2dp = 0x7f1103d6;
  public static final int general_settings_all_information = 0x7f1103d7;
  /**
   * This begins a run of five general_settings_* fields without initializers, through
   * general_settings_disconnecting. It is followed by general_settings_do_not_share at 0x7f1103dd;
   * the two assigned entries before the run are 0x7f1103d6 and 0x7f1103d7.
   */
  public static final int general_settings_disconnect_a2dp_detail;
  public static final int general_settings_disconnect_a2dp_title;
  public static final int general_settings_disconnect_hfp_detail;
  public static final int general_settings_disconnect_hfp_title;
  public static final int general_settings_disconnecting;
  public static final int general_settings_do_not_share = 0x7f1103dd;
  public static final int general_settings_hfp = 0x7f1103de;
  public static final int general_settings_name_and_number = 0x7f1103df;
  /**
   * This is another uninitialized field, between name_and_number at 0x7f1103df and
   * sync_volume_with_phone at 0x7f1103e1. It cannot be a switch case label.
   */
  public static final int general_settings_share_and_call;
  public static final int general_settings_sync_volume_with_phone = 0x7f1103e1;
  public static final int generic_country_remark = 0x7f1103e2;
  /**
   * The value goes from 0x3e2 to 0x3e4, skipping one slot. The following genesis_app_name_new
   * field has no initializer.
   */
  public static final int genesis_app_name = 0x7f1103e4;
  public static final int genesis_app_name_new;
  /**
   * The gesture_close_cover pair takes 0x3e7 and 0x3e8. Between genesis_app_name at 0x3e4 and
   * here, the slots 0x3e5 and 0x3e6 have no literal value in this class.
   */
  public static final int gesture_close_cover_content = 0x7f1103e7;
  /**
   * This is the last and highest value in the class, 0x7f1103e8, whose low 16 bits equal 1000.
   * Reading 0x7f1101bc at the top as 444, the assigned fields span entry indices 444 through 1000.
   */
  public static final int gesture_close_cover_title = 0x7f1103e8;
}
