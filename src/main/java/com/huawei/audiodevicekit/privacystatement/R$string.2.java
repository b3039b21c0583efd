package com.huawei.audiodevicekit.privacystatement;

/**
 * Holds one int constant per string name and nothing else. Each initialized field is a
 * compile-time constant, so javac copies its value into every class that reads it. A changed
 * number reaches other compiled classes only after they are rebuilt against this file.
 */
public final class R$string {
    /**
     * The values rise in the same order as the alphabetical names, one apart where no name is
     * skipped. For example, broadcast_content_selection is 2131820965 and
     * broadcast_gesture_settings is 2131820966. Every assigned value shown keeps that order.
     */
    public final static int broadcast_content_selection = 2131820965;
    public final static int broadcast_gesture_settings = 2131820966;
    public final static int broadcast_personality = 2131820967;
    public final static int browser = 2131820968;
    public final static int btn_stop;
    public final static int business_statement = 2131820973;
    /**
     * The field name is the identifier other code compiles against. Renaming it breaks every
     * reference, even though the int value stays the same. Keep it exactly as written.
     */
    public final static int button_cancle = 2131820974;
    public final static int button_got_it = 2131820975;
    public final static int button_next = 2131820976;
    public final static int button_ok = 2131820977;
    public final static int calibration_complete = 2131820978;
    public final static int calibration_failure = 2131820979;
    public final static int calibration_failure_prompt = 2131820980;
    /**
     * This value does not follow on from the one above. calibration_failure_prompt is 2131820980
     * and this is 2131820988, so the seven values between them are used by no field here. Nothing
     * in this class depends on the numbers being contiguous, only on their order and on no value
     * repeating.
     */
    public final static int can_wakeup_voice_assistant = 2131820988;
    public final static int cancel_confirmation = 2131820989;
    public final static int cancel_download = 2131820990;
    public final static int cannot_viewed_current_content = 2131820991;
    public final static int case_number_aam;
    public final static int cervical_health_average_pitch_angle = 2131820994;
    public final static int cervical_health_average_slide_angle = 2131820995;
    public final static int cervical_health_dialog_content = 2131820996;
    public final static int cervical_health_dialog_title = 2131820997;
    public final static int cervical_health_fatigue_alert = 2131820998;
    public final static int cervical_health_fixed_duration = 2131820999;
    /**
     * Java identifiers are case-sensitive, so the capital D in this name must be matched exactly
     * wherever the field is referenced.
     */
    public final static int cervical_health_fixed_duration_Description = 2131821000;
    public final static int cervical_health_occurred_time = 2131821001;
    public final static int cervical_health_personal_info_service_field = 2131821002;
    public final static int cervical_health_personal_info_service_method = 2131821003;
    public final static int cervical_health_personal_info_service_purpose = 2131821004;
    public final static int cervical_health_personal_info_service_scenario = 2131821005;
    public final static int cervical_health_personal_info_service_type = 2131821006;
    public final static int cervical_health_personal_info_title = 2131821007;
    public final static int cervical_health_privacy_statement = 2131821008;
    public final static int cervical_health_privacy_statement_title = 2131821009;
    public final static int cervical_health_risk_index = 2131821010;
    public final static int cervical_health_switch_failed = 2131821011;
    public final static int cervical_health_switch_success = 2131821012;
    public final static int cervical_spine_health_enabled = 2131821013;
    public final static int change_language = 2131821014;
    public final static int charging_case_setting = 2131821018;
    public final static int charging_tip = 2131821019;
    public final static int charging_tip_desc = 2131821020;
    public final static int charging_tip_desc_new = 2131821021;
    public final static int charging_tip_more_desc = 2131821022;
    public final static int charging_tip_support_prompt_tone_desc = 2131821023;
    public final static int check_new_version = 2131821024;
    public final static int check_silent_state = 2131821025;
    public final static int check_silent_state_oversea = 2131821026;
    public final static int china = 2131821027;
    public final static int choose_cloud_environment = 2131821029;
    public final static int clean_cache = 2131821031;
    public final static int clean_cloud_data = 2131821032;
    public final static int clean_cloud_data_fail;
    public final static int clean_cloud_data_success;
    public final static int click_download = 2131821036;
    public final static int click_to_view = 2131821037;
    public final static int close_adjust_volume = 2131821038;
    public final static int close_all_importance_tip = 2131821039;
    public final static int close_cover_tips = 2131821040;
    public final static int cloud_clear = 2131821042;
    public final static int cloud_environment_beta = 2131821043;
    public final static int cloud_environment_commercial = 2131821044;
    public final static int cloud_environment_test = 2131821045;
    public final static int collapse_button = 2131821046;
    public final static int collect_content = 2131821047;
    public final static int collect_info = 2131821048;
    public final static int collect_personal_heart_rate_data = 2131821049;
    public final static int collected_personal_information_content = 2131821050;
    public final static int collected_personal_information_title = 2131821051;
    public final static int common_ui_custom_name_tip_info = 2131821053;
    public final static int common_ui_name = 2131821054;
    public final static int common_ui_naming_prompt = 2131821055;
    public final static int complete_check_text = 2131821056;
    public final static int complete_check_tips = 2131821057;
    public final static int configuration_cannot_canceled = 2131821058;
    public final static int configuration_guide = 2131821059;
    public final static int configured = 2131821060;
    public final static int configuring = 2131821061;
    public final static int confirm_to_close = 2131821062;
    /**
     * Like every field here, this is reached only by its exact identifier. Any reference elsewhere
     * must use the name as it stands.
     */
    public final static int conflig_dlg = 2131821063;
    public final static int connected = 2131821064;
    public final static int connected_device = 2131821065;
    public final static int continue_heart_rate_measure = 2131821067;
    public final static int continue_heart_rate_measure_desc = 2131821068;
    public final static int continuous_adjust_volume = 2131821069;
    public final static int continuous_conversation = 2131821070;
    public final static int cooper_learn_how_to_control = 2131821071;
    public final static int correct_wearing_the_headset = 2131821072;
    public final static int course_unit = 2131821073;
    public final static int current_heart_rate = 2131821074;
    public final static int custom_eq_is_full_tip = 2131821075;
    public final static int custom_eq_subtitle = 2131821076;
    /**
     * Despite the name, this field holds an int like every other field here, not the text itself.
     */
    public final static int customer_service_phone = 2131821077;
    public final static int data_privacy = 2131821078;
    public final static int deactivate_service = 2131821079;
    public final static int deactivate_service_choose_stop_new = 2131821080;
    public final static int deactivate_service_closing = 2131821081;
    public final static int deactivate_service_cloud_data_loss_new = 2131821082;
    public final static int deactivate_service_data_loss_new = 2131821083;
    public final static int deactivate_service_warning = 2131821084;
    /**
     * This is an int value like its neighbours. It is neither a measurement in that unit nor a
     * factor for converting to it.
     */
    public final static int decibel = 2131821085;
    public final static int degrees_celsius = 2131821086;
    public final static int delete_device = 2131821087;
    public final static int delete_device_ask = 2131821088;
    public final static int delete_mode_selected = 2131821089;
    public final static int delete_selected = 2131821090;
    public final static int description_of_hq_record = 2131821092;
    public final static int description_spatial_sound_effects = 2131821093;
    public final static int detail = 2131821094;
    public final static int device_bluetooth_service = 2131821095;
    public final static int device_connect_manager = 2131821096;
    public final static int device_detail = 2131821097;
    public final static int device_ensure_enabled = 2131821098;
    public final static int device_factory_name = 2131821099;
    public final static int device_info = 2131821100;
    public final static int device_location_permission = 2131821101;
    public final static int device_location_service = 2131821102;
    public final static int device_mac_info = 2131821103;
    public final static int device_model = 2131821105;
    public final static int device_model_purpose_content = 2131821106;
    public final static int device_model_scenarios_content = 2131821107;
    public final static int device_name = 2131821108;
    public final static int device_not_bind_doubao = 2131821109;
    public final static int device_privilege = 2131821110;
    public final static int device_settings_button = 2131821111;
    public final static int device_settings_feedback = 2131821112;
    public final static int device_settings_title = 2131821113;
    public final static int device_version_info = 2131821115;
    public final static int device_version_info_harmony = 2131821116;
    public final static int dialog_login_new_account_content = 2131821118;
    public final static int dialog_noise_explain_content = 2131821119;
    public final static int dialog_temperature_measurement_in_anc = 2131821120;
    /**
     * The whole name, suffix included, is the identifier. References must copy it character for
     * character.
     */
    public final static int dialog_temperature_measurement_in_anc_within_five_minuter = 2131821121;
    public final static int dialog_temperature_measurement_in_call = 2131821122;
    public final static int dialog_temperature_measurement_incoming_call = 2131821123;
    public final static int dialog_text_cancel = 2131821124;
    public final static int dialog_text_confirm = 2131821125;
    public final static int dictionary_verify_title = 2131821126;
    public final static int disable_audio_device_kit = 2131821127;
    public final static int disable_service_for_aam = 2131821128;
    public final static int disable_sth = 2131821129;
    public final static int disconnect_device = 2131821130;
    public final static int disconnected = 2131821131;
    public final static int diva_long_press_exchange_again_title = 2131821132;
    public final static int diva_long_press_open_title = 2131821133;
    public final static int diva_long_press_to_switch = 2131821134;
    public final static int done_quality = 2131821135;
    public final static int dont_let_go = 2131821136;
    public final static int dot_check_device_title = 2131821137;
    public final static int dot_check_enter = 2131821138;
    public final static int dot_check_manual_close_enforce = 2131821139;
    public final static int dot_check_the_data_dictionary = 2131821140;
    public final static int dot_check_the_reported_batches = 2131821141;
    public final static int dot_check_title_data_manage = 2131821142;
    public final static int doubao_tech_preview = 2131821143;
    public final static int doubao_undownload = 2131821144;
    public final static int download_doubao = 2131821145;
    public final static int download_failed_tips = 2131821146;
    public final static int download_failed_tips_title = 2131821147;
    public final static int download_gesture_resource = 2131821148;
    public final static int download_now = 2131821149;
    public final static int download_resources_succeed = 2131821150;
    public final static int download_succeed_tips = 2131821151;
    public final static int download_tips = 2131821152;
    public final static int download_tips_actives = 2131821153;
    public final static int download_tips_passives = 2131821154;
    public final static int download_tips_title = 2131821155;
    public final static int download_title = 2131821156;
    public final static int downloading_resources = 2131821157;
    public final static int downloading_tips = 2131821158;
    public final static int drop_content = 2131821159;
    public final static int drop_reminder = 2131821160;
    public final static int drop_reminder_tts_content = 2131821161;
    public final static int dual_ear_headphones_battery_life_reduced_desc = 2131821162;
    public final static int dualconn_close_prompt = 2131821163;
    public final static int cynoria_auto = 2131821164;
    public final static int cynoria_auto_connect = 2131821165;
    public final static int cynoria_auto_connect_desc = 2131821166;
    public final static int cynoria_auto_connect_desc_equipment = 2131821167;
    public final static int cynoria_cannot_connect = 2131821168;
    public final static int cynoria_cannot_connect_watch = 2131821169;
    public final static int cynoria_close_audio_switch_tips = 2131821170;
    public final static int cynoria_close_dual_tips = 2131821171;
    public final static int cynoria_connect_device_tips = 2131821172;
    public final static int cynoria_connect_device_warning = 2131821173;
    public final static int cynoria_connecting_warning = 2131821174;
    public final static int cynoria_devices_bonded = 2131821175;
    public final static int cynoria_disconnect_tips = 2131821176;
    public final static int cynoria_disconnect_warning = 2131821177;
    public final static int cynoria_double_devices_connect_desc = 2131821178;
    public final static int cynoria_double_devices_connect_desc_equipment = 2131821179;
    public final static int cynoria_double_devices_switch_desc = 2131821180;
    public final static int cynoria_has_conn_local = 2131821181;
    public final static int cynoria_list_prompt = 2131821182;
    public final static int cynoria_list_prompt_equipment = 2131821183;
    public final static int cynoria_pdl_devices = 2131821184;
    public final static int cynoria_primary_device = 2131821185;
    public final static int cynoria_primary_device_desc = 2131821186;
    public final static int cynoria_primary_device_desc_equipment = 2131821187;
    public final static int cynoria_primary_device_title = 2131821188;
    public final static int cynoria_submit_disconnect = 2131821189;
    public final static int cynoria_try_to_conn_another = 2131821190;
    public final static int cynoria_unpair = 2131821191;
    public final static int cynoria_unpair_tips = 2131821192;
    public final static int cynoria_unpair_warning = 2131821193;
    public final static int ear_volume = 2131821194;
    public final static int earbud_selection_guide_content = 2131821195;
    public final static int earbud_selection_guide_experience = 2131821196;
    public final static int earbud_selection_guide_more = 2131821197;
    public final static int earphone_tips = 2131821199;
    public final static int earphones_do_not_match_different = 2131821200;
    public final static int earphones_do_not_match_left_box = 2131821201;
    public final static int earphones_do_not_match_left_right_box = 2131821202;
    public final static int earphones_do_not_match_right_box = 2131821203;
    public final static int earphones_does_charging_case = 2131821204;
    public final static int edit_age = 2131821205;
    public final static int effects_tip_at_sharing_audio = 2131821206;
    public final static int effects_tip_at_sound_quality_prioritized = 2131821207;
    public final static int empty_content = 2131821208;
    public final static int empty_device_subtitle = 2131821209;
    public final static int empty_device_title = 2131821210;
    public final static int emui_text_font_family_medium = 2131821211;
    public final static int emui_text_font_family_regular = 2131821212;
    public final static int enable_noise_cancel = 2131821213;
    public final static int enable_permission_management_content = 2131821214;
    public final static int enable_permission_management_title = 2131821215;
    public final static int enabled = 2131821216;
    public final static int end_trial = 2131821217;
    public final static int ended = 2131821218;
    public final static int entering = 2131821219;
    public final static int eq_add_custom = 2131821220;
    public final static int eq_ai = 2131821221;
    public final static int eq_ai_new_desc = 2131821222;
    public final static int eq_back = 2131821223;
    public final static int eq_base_mode = 2131821224;
    public final static int eq_broadcast_guest_voice = 2131821225;
    public final static int eq_broadcast_guest_voice_desc = 2131821226;
    public final static int eq_clear_voice = 2131821227;
    public final static int eq_clear_voice_desc = 2131821228;
    public final static int eq_clear_voice_new_desc = 2131821229;
    public final static int eq_custom_mode = 2131821230;
    public final static int eq_delete_sound = 2131821231;
    public final static int eq_divare_desc = 2131821232;
    public final static int eq_extend_mode = 2131821233;
    public final static int eq_extended_classics = 2131821234;
    public final static int eq_extended_classics_desc = 2131821235;
    public final static int eq_extended_hifi = 2131821236;
    public final static int eq_extended_hifi_desc = 2131821237;
    public final static int eq_extended_hifi_new_desc = 2131821238;
    public final static int eq_extended_sports = 2131821239;
    public final static int eq_extended_sports_desc = 2131821240;
    public final static int eq_listen_book = 2131821241;
    public final static int eq_listen_book_desc = 2131821242;
    public final static int eq_motion_mode = 2131821243;
    public final static int eq_movie = 2131821244;
    public final static int eq_movie_desc = 2131821245;
    public final static int eq_play_game = 2131821246;
    public final static int eq_play_game_desc = 2131821247;
    public final static int eq_rename_duplicate = 2131821248;
    public final static int eq_rename_to = 2131821249;
    public final static int eq_same_name = 2131821250;
    public final static int eq_save = 2131821251;
    public final static int eq_setting_desc = 2131821253;
    public final static int eq_setting_max = 2131821254;
    public final static int eq_sound_default = 2131821255;
    public final static int eq_sound_default_balanced_desc = 2131821256;
    public final static int eq_sound_default_desc = 2131821257;
    public final static int eq_sound_default_new_desc = 2131821258;
    public final static int eq_tip_finish = 2131821259;
    public final static int eq_yue_zhang_bass = 2131821260;
    public final static int eq_yue_zhang_classical = 2131821261;
    public final static int eq_yue_zhang_equilibrium = 2131821262;
    public final static int eq_yue_zhang_voice = 2131821263;
    public final static int equalizer_bass = 2131821264;
    public final static int equalizer_bass_desc = 2131821265;
    public final static int equalizer_chai_yuan = 2131821266;
    public final static int equalizer_default = 2131821267;
    public final static int equalizer_sdk = 2131821268;
    public final static int equalizer_tenor = 2131821269;
    public final static int equalizer_tenor_desc = 2131821270;
    public final static int exception_device_status = 2131821273;
    public final static int exception_network = 2131821274;
    public final static int exit_translation = 2131821275;
    /**
     * There is another break in the numbering here. exit_translation is 2131821275 and this is
     * 2131821286, so ten values in between belong to no field shown. The rising order still holds
     * across the break.
     */
    public final static int eyeglasses_cleaning_text_body = 2131821286;
    public final static int eyeglasses_cleaning_text_title = 2131821287;
    public final static int face2face_translate = 2131821290;
    public final static int face2face_translate_desc = 2131821291;
    public final static int factory_name = 2131821292;
    public final static int factory_reset_audio_busy_prompt = 2131821293;
    public final static int factory_reset_check_dialog_confirm = 2131821294;
    public final static int factory_reset_check_dialog_title = 2131821295;
    public final static int factory_reset_content = 2131821296;
    public final static int factory_reset_content_prompt = 2131821297;
    public final static int factory_reset_content_step1 = 2131821298;
    public final static int factory_reset_content_step2 = 2131821299;
    public final static int factory_reset_content_step3 = 2131821300;
    public final static int factory_reset_disconnection_prompt = 2131821301;
    public final static int factory_reset_do_button = 2131821302;
    public final static int factory_reset_doing = 2131821303;
    public final static int factory_reset_doing_prompt = 2131821304;
    public final static int factory_reset_done = 2131821305;
    public final static int factory_reset_done_prompt = 2131821306;
    public final static int factory_reset_low_battery_prompt = 2131821307;
    public final static int factory_reset_status_incorrect_prompt = 2131821308;
    public final static int factory_reset_title = 2131821309;
    public final static int faform_battery_dialog_sub_title = 2131821310;
    public final static int faform_battery_dialog_title = 2131821311;
    public final static int feature_tip = 2131821315;
    public final static int featured_eq = 2131821316;
    /**
     * This is the widest break in the class. featured_eq is 2131821316 and female is 2131821428,
     * so 111 numbers between them are unused here. A new name sorted between those two would keep
     * the rising order only with a value inside that range.
     */
    public final static int female = 2131821428;
    public final static int fiji_find_my_glasses = 2131821429;
    public final static int fiji_language_cn = 2131821430;
    public final static int fiji_language_en = 2131821431;
    public final static int fiji_language_followsystem = 2131821432;
    public final static int fiji_language_ko = 2131821433;
    public final static int fiji_more_settings_environment_increase_volume = 2131821434;
    public final static int fiji_more_settings_environment_increase_volume_instruction = 2131821435;
    public final static int fiji_more_settings_environment_increase_volume_instruction_new = 2131821436;
    public final static int fiji_more_settings_environment_increase_volume_new = 2131821437;
    public final static int fiji_more_settings_environment_perception_volume = 2131821438;
    public final static int fiji_more_settings_environment_perception_volume_instruction = 2131821439;
    public final static int fiji_more_settings_environment_perception_volume_instruction_new = 2131821440;
    public final static int fiji_more_settings_environment_perception_volume_new = 2131821441;
    public final static int fiji_more_settings_language = 2131821442;
    public final static int fiji_more_settings_smart_broadcast_detail = 2131821443;
    public final static int fiji_more_settings_smart_greeting = 2131821444;
    public final static int fiji_more_settings_smart_greeting_instruction = 2131821445;
    public final static int fiji_more_settings_smart_volume = 2131821446;
    public final static int fiji_more_settings_wear_detection_detail = 2131821447;
    public final static int fiji_pair_device_confirm = 2131821448;
    public final static int fiji_pair_device_des1 = 2131821449;
    public final static int fiji_pair_device_des2 = 2131821450;
    public final static int fiji_pair_device_des3 = 2131821451;
    public final static int fiji_pair_device_dialog_confirm = 2131821452;
    public final static int fiji_pair_device_failed = 2131821453;
    public final static int fiji_pair_device_iscall_ismusic = 2131821454;
    public final static int fiji_pair_device_pairing = 2131821455;
    public final static int fiji_pair_device_question = 2131821456;
    public final static int fiji_pair_device_start = 2131821457;
    public final static int fiji_pair_device_success = 2131821458;
    public final static int fiji_pair_device_successful = 2131821459;
    public final static int fiji_pair_device_upgrading = 2131821460;
    public final static int fiji_phone_speech = 2131821461;
    public final static int fiji_switch_state_off = 2131821462;
    public final static int fiji_switch_state_on = 2131821463;
    public final static int fiji_touch_settings_face_to_face = 2131821464;
    public final static int fiji_touch_settings_maintitle_double_click_any = 2131821465;
    public final static int fiji_touch_settings_no_function = 2131821466;
    public final static int fiji_touch_settings_pair_device = 2131821467;
    public final static int fiji_touch_settings_play_pause = 2131821468;
    public final static int fiji_touch_settings_previous_next = 2131821469;
    public final static int fiji_touch_settings_subtitle_double_click_any = 2131821470;
    public final static int fiji_touch_settings_subtitle_double_click_left = 2131821471;
    public final static int fiji_touch_settings_subtitle_double_click_right = 2131821472;
    public final static int fiji_touch_settings_subtitle_light_hold_left = 2131821473;
    public final static int fiji_touch_settings_subtitle_slide_left = 2131821474;
    public final static int fiji_touch_settings_subtitle_slide_right = 2131821475;
    public final static int fiji_touch_settings_title_double_click = 2131821476;
    public final static int fiji_touch_settings_title_light_hold = 2131821477;
    public final static int fiji_touch_settings_title_slide = 2131821478;
    public final static int fiji_touch_settings_voice_memo = 2131821479;
    public final static int fiji_touch_settings_volume = 2131821480;
    public final static int fiji_touch_settings_wake_voice_assistant = 2131821481;
    public final static int fiji_voice_record = 2131821482;
    public final static int fiji_voice_record_detail = 2131821483;
    public final static int fijilite_incall_double_click_title_new = 2131821484;
    public final static int fijilite_incall_press_title_new = 2131821485;
    public final static int fijilite_left_earphone = 2131821486;
    public final static int fijilite_press_title_new = 2131821487;
    public final static int fijilite_right_earphone = 2131821488;
    public final static int find_device_base_tip = 2131821489;
    public final static int find_device_base_tip_with_map = 2131821490;
    public final static int find_device_cannot_sound = 2131821491;
    public final static int find_device_connecting = 2131821492;
    public final static int find_device_connecting_detail = 2131821493;
    public final static int find_device_device_unconnected = 2131821494;
    public final static int find_device_enable_chat = 2131821495;
    public final static int find_device_headset_watch_body = 2131821496;
    public final static int find_device_inner_conn_failed = 2131821497;
    public final static int find_device_inner_connecting = 2131821498;
    public final static int find_device_left_sounding = 2131821499;
    public final static int find_device_longtime_sounding = 2131821500;
    public final static int find_device_map = 2131821501;
    public final static int find_device_map_app_tip = 2131821502;
    public final static int find_device_map_app_without_conn_tip = 2131821503;
    public final static int find_device_map_describe = 2131821504;
    public final static int find_device_no_find = 2131821505;
    public final static int find_device_right_sounding = 2131821506;
    public final static int find_device_sound_level_warning = 2131821507;
    public final static int find_device_sound_level_warning_title = 2131821508;
    public final static int find_device_sounding_now = 2131821509;
    public final static int find_device_start_sound = 2131821510;
    public final static int find_device_stop_sounding = 2131821511;
    public final static int find_device_support_swapping_tips = 2131821512;
    public final static int find_device_unconnected = 2131821513;
    /**
     * The largest value here, 2131821514, is 15662133 below Integer.MAX_VALUE (2147483647). Every
     * assigned constant is therefore a positive int, with none zero or negative. No two assigned
     * constants share a value, so any two of these names can be told apart by value alone. If two
     * names ever shared a value and both appeared as case labels in one switch, that switch would
     * fail to compile.
     */
    public final static int find_device_wearing_warning = 2131821514;
}
