package com.huawei.audiocardpage;

/**
 * Holds int IDs for string resources. Every field is a static final int set from a literal, so
 * javac copies the number into each class that reads it. A class compiled against one copy of this
 * file keeps the old number if a value here changes and that class is not rebuilt.
 */
public final class R$string {

    /**
     * Android resource IDs are assigned when resources are built and can differ in another build.
     * Refer to these fields by name rather than copying the numbers into other code or into stored
     * data, where an old number could point at a different string.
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
     * This block's values are lower than the block above it, so field order in this file does not
     * follow numeric order. Nothing here depends on position, and each ID is matched by value
     * only.
     */
    public static final int ota_high_packet_loss_rate                 = 2131822729;
    public static final int ota_invalid_data                          = 2131822730;
    public static final int ota_master_slave_headsets_not_connected   = 2131822731;
    public static final int ota_reporting_valid_packets_time_out      = 2131822732;

    /**
     * The values continue from the last field of the first block, so moving fields between blocks
     * changes nothing.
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
    public static final int otter_touch_settings_left_ear_and_right_ear_new = 2131822754;

    public static final int otter_touch_settings_next     = 2131822755;
    public static final int otter_touch_settings_previous = 2131822756;

    /**
     * There are gaps between some neighbouring values, such as the step from this field to the
     * next. No field has any of the missing numbers, and none should be filled in by hand.
     */
    public static final int oversea_account_notify = 2131822757;
    public static final int pair_device_firmware_low = 2131822759;
    public static final int pass_through_external_voice = 2131822760;
    public static final int percent = 2131822766;

    /**
     * permission1 to permission6 are six separate IDs with consecutive values. Code that needs one
     * of them must name the field, since no index arithmetic over them appears here.
     */
    public static final int permission1 = 2131822767;
    public static final int permission2 = 2131822768;
    public static final int permission3 = 2131822769;
    public static final int permission4 = 2131822770;
    public static final int permission5 = 2131822771;
    public static final int permission6 = 2131822772;

    /**
     * A new block starts one past permission6, so the numbering runs on across the blank line.
     */
    public static final int permission_bluetooth_description_with_name  = 2131822773;
    public static final int permission_description_total                = 2131822774;
    public static final int permission_device_information_content      = 2131822775;
    public static final int permission_device_information_title        = 2131822776;
    public static final int permission_internet_content                = 2131822777;

    public static final int permission_internet_title  = 2131822778;
    public static final int permission_location_content = 2131822779;
    public static final int permission_location_title  = 2131822780;

    public static final int personal_data          = 2131822782;
    public static final int personal_info_quotation = 2131822783;

    public static final int personal_info_table_field    = 2131822784;
    public static final int personal_info_table_method   = 2131822785;
    public static final int personal_info_table_purpose  = 2131822786;
    public static final int personal_info_table_scenario = 2131822787;

    public static final int personal_info_table_type = 2131822788;

    public static final int personal_one_month    = 2131822789;
    public static final int personal_one_year     = 2131822790;
    public static final int personal_seven_day    = 2131822791;
    public static final int personal_three_month  = 2131822792;
    /**
     * The value jumps by three from the previous field, another gap that no shown field fills.
     */
    public static final int piano_h_quiet_environment_for_set_up_later  = 2131822795;

    public static final int piano_h_quiet_environment_for_testing_result   = 2131822796;
    public static final int piano_h_quiet_environment_for_testing_result_tip = 2131822797;
    public static final int piano_h_quiet_environment_for_testing_tip   = 2131822798;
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
     * The value jumps by six from pinch_left, so this field is not the next in sequence after it.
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
     * The value skips one from the previous field.
     */
    public static final int privacy_statement = 2131822847;
    public static final int privacy_statement_add_service_tips = 2131822848;
    /**
     * The numeric suffixes in these names are part of each name only. The IDs rise by one per
     * field regardless of suffix depth, so a suffix such as _1_1_0_1 cannot be worked out from its
     * value, or the reverse.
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
     * This field and the next have near-identical names but different values, so they are two
     * resources. Removing or merging either breaks any code that names it.
     */
    public static final int privacy_statement_update_conetent = 2131822882;
    public static final int privacy_statement_update_content = 2131822883;
    /**
     * The _new variant has its own value one above the previous field and does not replace it.
     * Both stay valid at the same time.
     */
    public static final int privacy_statement_update_content_new = 2131822884;
    public static final int privacy_statement_update_time  = 2131822885;
    public static final int privacy_statement_update_title = 2131822886;
    public static final int privacy_welcome = 2131822887;
    public static final int privilege_content = 2131822888;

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
    public static final int product_experience = 2131822906;
    public static final int product_feature_dora_back_tips = 2131822907;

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

    public static final int recording_music = 2131822933;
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
    public static final int resource_down_loading = 2131822945;
    public static final int resource_download_failed = 2131822946;
    public static final int right_earphone_battery_life_reduced_desc = 2131822947;
    public static final int roc_audio_update_tips = 2131822948;

    public static final int roc_cover_description  = 2131822949;
    public static final int roc_device_connect_failed = 2131822950;
    public static final int roc_device_status_unusual = 2131822951;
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

    public static final int roc_smart_quality_off = 2131822974;
    public static final int roc_smart_quality_on  = 2131822975;
    public static final int roc_smart_quality_sub = 2131822976;
    public static final int roc_smart_quality_title = 2131822977;
    public static final int roc_stability_first  = 2131822978;
    public static final int roc_stability_first_sub   = 2131822979;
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
    /**
     * Field names are kept exactly as they appear, because callers bind to the spelling. Renaming
     * a field means updating every reference.
     */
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
    public static final int saga_fit_level_fail_title  = 2131823000;
    public static final int saga_three_click_title = 2131823001;
    public static final int sax_low_configuration_earbud_hear_switch_desc  = 2131823002;
    public static final int sax_voice_assistant_pinch_assistant = 2131823003;

    /**
     * scaning_tip, scaning_tip_all and scaning_tip_all_new hold three consecutive values and are
     * three separate resources.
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
     * The value skips one from the previous field.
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
     * The value skips one from service_manager, and sexes then skips two more.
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
     * The value skips one from short_audio_delay.
     */
    public static final int short_audio_dialog_content_dora_close = 2131823054;
    public static final int short_audio_dialog_content_dora_open  = 2131823055;
    public static final int short_audio_dialog_content_other  = 2131823056;

    /**
     * The value skips one from the previous field.
     */
    public static final int short_audio_fmunstall_content = 2131823058;
    public static final int short_audio_hints = 2131823059;
    public static final int short_audio_hold_left  = 2131823060;
    public static final int short_audio_hold_left_glasses  = 2131823061;
    public static final int short_audio_hold_left_lens  = 2131823062;
    public static final int short_audio_hold_right  = 2131823063;

    public static final int short_audio_hold_right_glasses = 2131823064;
    public static final int short_audio_install = 2131823065;
    /**
     * short_audio_multiple_click_left, declared two lines below, has a value one lower than this
     * field. Sorting the fields by value would change their order but no value.
     */
    public static final int short_audio_multiple_click_left_decrease = 2131823067;
    public static final int short_audio_multiple_click_left_decrease_tip  = 2131823068;
    /**
     * Declared out of numeric order. Its value sits between short_audio_install and
     * short_audio_multiple_click_left_decrease.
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
    public static final int short_audio_tips_rule_lens_new  = 2131823092;
    public static final int short_audio_tips_rule_pinch  = 2131823093;
    public static final int short_audio_tips_rule_three_click = 2131823094;
    public static final int short_audio_tips_rule_three_click_area = 2131823095;
    public static final int short_audio_tips_title = 2131823096;

    /**
     * The value runs on from short_audio_tips_title.
     */
    public static final int short_audio_unstall   = 2131823097;
    public static final int short_cut_access_tip   = 2131823098;
    public static final int shortcut  = 2131823099;
    public static final int show_dialog_content  = 2131823100;
    /**
     * The value skips one from the previous field.
     */
    public static final int silence_warning_tip  = 2131823102;

    public static final int silence_warning_tip_new = 2131823103;
    public static final int smart = 2131823104;
    public static final int smart_audio_plugin  = 2131823105;
    public static final int smart_charge = 2131823106;
    public static final int smart_charge_cancel_tip_text = 2131823107;

    public static final int smart_charge_desc = 2131823108;
    public static final int smart_charge_more_desc = 2131823109;
    public static final int smart_charge_text = 2131823110;
    public static final int smart_charge_the_cancel_tip_text = 2131823111;
    public static final int smart_charge_tip_text = 2131823112;

    public static final int smart_decoder_title = 2131823113;
    public static final int smart_detect = 2131823114;
    public static final int smart_dual_core_noise_cancellation  = 2131823115;
    public static final int smart_game_tips = 2131823116;
    public static final int smart_game_title  = 2131823117;
    public static final int smart_hd_decoder_title   = 2131823118;

    public static final int smart_hd_description  = 2131823119;
    public static final int smart_hd_description_1 = 2131823120;
    public static final int smart_life_plug_in_version = 2131823121;
    public static final int smart_pass_throught   = 2131823122;
    public static final int smart_passthrough_revert = 2131823123;

    public static final int smart_passthrough_revert_tip  = 2131823124;
    /**
     * This is the highest value in the class, one above the previous field. A new field is not
     * safe to add by hand with the next number, because the resource build may already have given
     * that number to another resource.
     */
    public static final int smart_record_ambient_recording = 2131823125;
}
