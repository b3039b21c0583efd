/*
 * Declares one public int constant per string name, each read through a static reference such as
 * R$string.pinch_chat. The class has no methods, no mutable state and no call order to keep;
 * callers only compare or pass these numbers. Every initializer is a literal, so each field is a
 * compile-time constant that the Java compiler copies into any class that uses it. Down the list,
 * each value is larger than the one on the line before it, and no two are equal.
 */
package com.huawei.audiodevicekit.detailsettings;

/**
 * String resource identifiers.
 */
public final class R$string {
    /**
     * Worked number: 0x7f1108b2 is 2131822770 in decimal, the form a log line or debugger usually
     * prints for an int. The next two constants are 2131822771 and 2131822772. Every value in the
     * class is below 0x7fffffff, so every one is a positive int, and signed comparison orders them
     * the same way the hex literals read.
     */
    public static final int permission4 = 0x7f1108b2;
    /**
     * Because each field is static, final and set from a literal, javac inlines the number into
     * every class that reads it. If one value here changes, any class compiled against the old
     * value keeps the old number until that class is recompiled too.
     */
    public static final int permission5 = 0x7f1108b3;
    public static final int permission6 = 0x7f1108b4;
    public static final int permission_bluetooth_description_with_name = 0x7f1108b5;
    /**
     * permission_description_total stands alone between the single bluetooth entry and the paired
     * _content/_title names that follow. It is its own value, 0x7f1108b6, and does not relate
     * arithmetically to its neighbours in any way code may use.
     */
    public static final int permission_description_total = 0x7f1108b6;
    public static final int permission_device_information_content = 0x7f1108b7;
    public static final int permission_device_information_title = 0x7f1108b8;
    /**
     * Each _content/_title pair is two separate ints that differ by one: internet content is
     * 0x7f1108b9 and internet title is 0x7f1108ba. Both have type int, so passing one where the
     * other belongs compiles without complaint. Only the name in the reference tells them apart.
     */
    public static final int permission_internet_content = 0x7f1108b9;
    public static final int permission_internet_title = 0x7f1108ba;
    public static final int permission_location_content = 0x7f1108bb;
    public static final int permission_location_title = 0x7f1108bc;
    /**
     * The step from permission_location_title (0x7f1108bc) to personal_data (0x7f1108be, decimal
     * 2131822782) is 2, not 1. Code must not work out a neighbouring identifier by adding or
     * subtracting one. It must name the field it needs.
     */
    public static final int personal_data = 0x7f1108be;
    public static final int personal_info_quotation = 0x7f1108bf;
    /**
     * The five personal_info_table_* values run from 0x7f1108c0 to 0x7f1108c4 without a break.
     * Their order follows the spelling of the suffixes, so iteration order should come from an
     * explicit list rather than from arithmetic on these numbers.
     */
    public static final int personal_info_table_field = 0x7f1108c0;
    public static final int personal_info_table_method = 0x7f1108c1;
    public static final int personal_info_table_purpose = 0x7f1108c2;
    public static final int personal_info_table_scenario = 0x7f1108c3;
    public static final int personal_info_table_type = 0x7f1108c4;
    /**
     * The four duration-like names take values in name order, not in order of any length of time:
     * one_month 0x7f1108c5, one_year 0x7f1108c6, seven_day 0x7f1108c7, three_month 0x7f1108c8.
     * Code that maps a period to one of these must map each case explicitly, not sort by value.
     */
    public static final int personal_one_month = 0x7f1108c5;
    public static final int personal_one_year = 0x7f1108c6;
    public static final int personal_seven_day = 0x7f1108c7;
    public static final int personal_three_month = 0x7f1108c8;
    /**
     * The jump from 0x7f1108c8 to 0x7f1108cb is 3, another place where consecutive lines do not
     * hold consecutive numbers.
     */
    public static final int piano_h_quiet_environment_for_set_up_later = 0x7f1108cb;
    public static final int piano_h_quiet_environment_for_testing_result = 0x7f1108cc;
    public static final int piano_h_quiet_environment_for_testing_result_tip = 0x7f1108cd;
    public static final int piano_h_quiet_environment_for_testing_tip = 0x7f1108ce;
    /**
     * The pinch_chat block runs without a break from 0x7f1108cf (2131822799) to 0x7f1108e7
     * (2131822823), which is 25 constants for 25 values. Within the block, the order is by name
     * only. The dialog title, message and button entries for one dialog are not adjacent.
     */
    public static final int pinch_chat = 0x7f1108cf;
    public static final int pinch_chat_aam_need_update_dialog_message = 0x7f1108d0;
    public static final int pinch_chat_aam_not_support = 0x7f1108d1;
    public static final int pinch_chat_app_need_update_dialog_pos_btn = 0x7f1108d2;
    public static final int pinch_chat_app_need_update_dialog_title = 0x7f1108d3;
    public static final int pinch_chat_func_des_title = 0x7f1108d4;
    public static final int pinch_chat_goto_select = 0x7f1108d5;
    public static final int pinch_chat_guide_title = 0x7f1108d6;
    public static final int pinch_chat_meetime_need_update_dialog_message = 0x7f1108d7;
    public static final int pinch_chat_meetime_not_support = 0x7f1108d8;
    public static final int pinch_chat_nice = 0x7f1108d9;
    public static final int pinch_chat_open_functions = 0x7f1108da;
    public static final int pinch_chat_operation = 0x7f1108db;
    public static final int pinch_chat_other_equipment = 0x7f1108dc;
    /**
     * The _message, _sure and _title entries of pinch_chat_pinch_func_change_warning_dialog sit at
     * 0x7f1108dd, 0x7f1108de and 0x7f1108df. Each is passed on its own, so changing one leaves the
     * other two as they are.
     */
    public static final int pinch_chat_pinch_func_change_warning_dialog_message = 0x7f1108dd;
    public static final int pinch_chat_pinch_func_change_warning_dialog_sure = 0x7f1108de;
    public static final int pinch_chat_pinch_func_change_warning_dialog_title = 0x7f1108df;
    public static final int pinch_chat_prompt = 0x7f1108e0;
    public static final int pinch_chat_protect_detail = 0x7f1108e1;
    public static final int pinch_chat_protect_title = 0x7f1108e2;
    public static final int pinch_chat_select_contact_title = 0x7f1108e3;
    public static final int pinch_chat_send_massage = 0x7f1108e4;
    public static final int pinch_chat_skills = 0x7f1108e5;
    public static final int pinch_chat_switch_change_warning_dialog_message = 0x7f1108e6;
    public static final int pinch_chat_trial = 0x7f1108e7;
    public static final int pinch_failed = 0x7f1108e8;
    /**
     * Being constant expressions, these fields can serve as case labels, for example case
     * R$string.pinch_gesture:, and javac checks that no two labels in one switch are equal. Since
     * every value here is distinct, any set of these names is a legal set of labels.
     */
    public static final int pinch_gesture = 0x7f1108e9;
    public static final int pinch_guide_text = 0x7f1108ea;
    public static final int pinch_left = 0x7f1108eb;
    /**
     * The values skip from 0x7f1108eb to 0x7f1108f1, a step of 6, and from 0x7f1108f1 to
     * 0x7f1108f3 on the next line.
     */
    public static final int please_bind_huawei_health = 0x7f1108f1;
    public static final int please_wear_glasses = 0x7f1108f3;
    public static final int popular_activities = 0x7f1108f4;
    public static final int press_and_speak = 0x7f1108f5;
    public static final int press_to_speak_release_to_stop = 0x7f1108f6;
    public static final int primary_device_set_tips = 0x7f1108f7;
    public static final int primary_device_set_tips2 = 0x7f1108f8;
    public static final int privacy_dialog_detail_content = 0x7f1108f9;
    public static final int privacy_huawei_children = 0x7f1108fa;
    public static final int privacy_offline_content = 0x7f1108fb;
    public static final int privacy_offline_tip = 0x7f1108fc;
    public static final int privacy_offline_title = 0x7f1108fd;
    /**
     * Worked number across a hex boundary: privacy_statement is 0x7f1108ff (2131822847), and the
     * next constant is 0x7f110900 (2131822848). The low digits roll over from ff to 00 while the
     * decimal value still rises by exactly one.
     */
    public static final int privacy_statement = 0x7f1108ff;
    public static final int privacy_statement_add_service_tips = 0x7f110900;
    /**
     * The cervical_health suffixes are ordered as text, not as section numbers. For example
     * content_1_1_0 (0x7f110902) comes before content_1_1_0_1 (0x7f110903), and every content_*
     * value is below head (0x7f11090e) and the title_* values starting at 0x7f110912. Code that
     * builds a page from these must list the identifiers in the order it needs.
     */
    public static final int privacy_statement_cervical_health_content_1_0 = 0x7f110901;
    public static final int privacy_statement_cervical_health_content_1_1_0 = 0x7f110902;
    public static final int privacy_statement_cervical_health_content_1_1_0_1 = 0x7f110903;
    public static final int privacy_statement_cervical_health_content_2_0 = 0x7f110904;
    public static final int privacy_statement_cervical_health_content_2_1 = 0x7f110905;
    public static final int privacy_statement_cervical_health_content_3_0 = 0x7f110906;
    public static final int privacy_statement_cervical_health_content_3_1_0 = 0x7f110907;
    public static final int privacy_statement_cervical_health_content_3_1_0_1 = 0x7f110908;
    public static final int privacy_statement_cervical_health_content_3_2_0 = 0x7f110909;
    public static final int privacy_statement_cervical_health_content_4_0 = 0x7f11090a;
    public static final int privacy_statement_cervical_health_content_4_0_1 = 0x7f11090b;
    public static final int privacy_statement_cervical_health_content_5_0 = 0x7f11090c;
    public static final int privacy_statement_cervical_health_content_5_1 = 0x7f11090d;
    public static final int privacy_statement_cervical_health_head = 0x7f11090e;
    public static final int privacy_statement_cervical_health_head_1 = 0x7f11090f;
    public static final int privacy_statement_cervical_health_head_2 = 0x7f110910;
    public static final int privacy_statement_cervical_health_summary = 0x7f110911;
    public static final int privacy_statement_cervical_health_title_1 = 0x7f110912;
    public static final int privacy_statement_cervical_health_title_1_1 = 0x7f110913;
    public static final int privacy_statement_cervical_health_title_2 = 0x7f110914;
    public static final int privacy_statement_cervical_health_title_3 = 0x7f110915;
    public static final int privacy_statement_cervical_health_title_3_1 = 0x7f110916;
    public static final int privacy_statement_cervical_health_title_3_2 = 0x7f110917;
    public static final int privacy_statement_cervical_health_title_4 = 0x7f110918;
    public static final int privacy_statement_cervical_health_title_5 = 0x7f110919;
    public static final int privacy_statement_content_detail = 0x7f11091a;
    public static final int privacy_statement_content_end = 0x7f11091b;
    public static final int privacy_statement_details_aam = 0x7f11091c;
    public static final int privacy_statement_optimization_details_aam_with_sign = 0x7f11091d;
    public static final int privacy_statement_optimization_service = 0x7f11091e;
    public static final int privacy_statement_this_link = 0x7f11091f;
    public static final int privacy_statement_title = 0x7f110920;
    public static final int privacy_statement_title_new = 0x7f110921;
    /**
     * privacy_statement_update_conetent (0x7f110922) and privacy_statement_update_content
     * (0x7f110923) are two different constants one apart, next to a third, _content_new
     * (0x7f110924). A reference resolves to whichever spelling it names, so renaming either field
     * breaks every class that uses that spelling.
     */
    public static final int privacy_statement_update_conetent = 0x7f110922;
    public static final int privacy_statement_update_content = 0x7f110923;
    public static final int privacy_statement_update_content_new = 0x7f110924;
    public static final int privacy_statement_update_time = 0x7f110925;
    public static final int privacy_statement_update_title = 0x7f110926;
    public static final int privacy_welcome = 0x7f110927;
    /**
     * The privilege_* block fills 0x7f110928 through 0x7f110935 without a break, 14 values for the
     * 14 names through privilege_warranty_status.
     */
    public static final int privilege_content = 0x7f110928;
    public static final int privilege_description = 0x7f110929;
    public static final int privilege_out_warranty = 0x7f11092a;
    public static final int privilege_receive = 0x7f11092b;
    public static final int privilege_repair = 0x7f11092c;
    public static final int privilege_repair_long_effective = 0x7f11092d;
    public static final int privilege_repair_status = 0x7f11092e;
    public static final int privilege_three_guarantees = 0x7f11092f;
    public static final int privilege_three_guarantees_scope = 0x7f110930;
    public static final int privilege_title = 0x7f110931;
    public static final int privilege_under_warranty = 0x7f110932;
    public static final int privilege_valid_util = 0x7f110933;
    public static final int privilege_warranty_expiration_date = 0x7f110934;
    public static final int privilege_warranty_status = 0x7f110935;
    /**
     * After privilege_warranty_status (0x7f110935), product_experience takes 0x7f11093a, a step of
     * 5.
     */
    public static final int product_experience = 0x7f11093a;
    public static final int product_feature_dora_back_tips = 0x7f11093b;
    public static final int product_feature_dora_broadcast_content = 0x7f11093c;
    public static final int product_feature_dora_broadcast_tone = 0x7f11093d;
    public static final int product_feature_dora_contact_chat = 0x7f11093e;
    public static final int product_feature_dora_continue_setting = 0x7f11093f;
    public static final int product_feature_dora_hilinksrv_privacy_click = 0x7f110940;
    public static final int product_feature_dora_hilinksrv_privacy_tips = 0x7f110941;
    public static final int product_feature_dora_hw_account_tips = 0x7f110942;
    public static final int product_feature_dora_important_event = 0x7f110943;
    public static final int product_feature_dora_not_cloud_tips = 0x7f110944;
    public static final int product_feature_dora_remind_content = 0x7f110945;
    public static final int product_feature_dora_subheader = 0x7f110946;
    public static final int product_feature_dora_to_love_music = 0x7f110947;
    public static final int product_nps_content = 0x7f110948;
    /**
     * Code that reads these fields by reflection gets them through Class.getFields or
     * getDeclaredFields. Neither guarantees declaration order, so any loop over them must sort by
     * name or value itself and not rely on the order shown here.
     */
    public static final int prompt_language = 0x7f110949;
    /**
     * The left and right double-click titles are 0x7f11094a and 0x7f11094b. The right one's name
     * is spelled rigth, so code must use that exact spelling to reach it.
     */
    public static final int puffer_touch_settings_double_click_left_title = 0x7f11094a;
    public static final int puffer_touch_settings_double_click_rigth_title = 0x7f11094b;
    public static final int purpose_content = 0x7f11094c;
    public static final int quick_click_mode = 0x7f11094d;
    public static final int quick_remind = 0x7f11094e;
    public static final int quick_remind_flight = 0x7f11094f;
    public static final int quick_remind_flight_recourse = 0x7f110950;
    public static final int quick_remind_tips_rule = 0x7f110951;
    public static final int re_detection = 0x7f110952;
    public static final int read_privacy_statement_hint = 0x7f110953;
    public static final int recording_music = 0x7f110955;
    public static final int release_to_translate_cn = 0x7f110956;
    public static final int release_to_translate_en = 0x7f110957;
    /**
     * The request_* entries are adjacent ints from 0x7f110958 to 0x7f11095f. The allow, cancel and
     * confirm texts are separate values, so one dialog's buttons are set field by field.
     */
    public static final int request_allow_text = 0x7f110958;
    public static final int request_cancel_text = 0x7f110959;
    public static final int request_confirm_text = 0x7f11095a;
    public static final int request_permission = 0x7f11095b;
    public static final int request_permission_use = 0x7f11095c;
    public static final int request_scan_confirm_text = 0x7f11095d;
    public static final int request_scan_permission = 0x7f11095e;
    public static final int request_system_notice_open = 0x7f11095f;
    public static final int reset_device_name = 0x7f110960;
    public static final int resource_down_loading = 0x7f110961;
    public static final int resource_download_failed = 0x7f110962;
    public static final int right_earphone_battery_life_reduced_desc = 0x7f110963;
    /**
     * The roc_* block runs from 0x7f110964 to 0x7f110993 without a break: 0x993 minus 0x964 is
     * 0x2f, or 47, so it holds 48 values for the 48 roc_ names.
     */
    public static final int roc_audio_update_tips = 0x7f110964;
    public static final int roc_cover_description = 0x7f110965;
    public static final int roc_device_connect_failed = 0x7f110966;
    public static final int roc_device_status_unusual = 0x7f110967;
    public static final int roc_double_click_description = 0x7f110968;
    public static final int roc_double_click_description1 = 0x7f110969;
    public static final int roc_double_click_description2 = 0x7f11096a;
    public static final int roc_firmware_check_failed = 0x7f11096b;
    public static final int roc_firmware_error = 0x7f11096c;
    public static final int roc_firmware_transport_timeout = 0x7f11096d;
    public static final int roc_lock_description = 0x7f11096e;
    public static final int roc_press_description = 0x7f11096f;
    public static final int roc_press_description1 = 0x7f110970;
    public static final int roc_press_description2 = 0x7f110971;
    public static final int roc_press_description2_title = 0x7f110972;
    public static final int roc_press_description3 = 0x7f110973;
    public static final int roc_press_description3_tips = 0x7f110974;
    public static final int roc_quality_first = 0x7f110975;
    public static final int roc_quality_first_sub = 0x7f110976;
    public static final int roc_quality_mode_both = 0x7f110977;
    public static final int roc_quality_mode_connection = 0x7f110978;
    public static final int roc_quality_mode_quality = 0x7f110979;
    public static final int roc_quality_mode_quality_sub = 0x7f11097a;
    public static final int roc_quality_mode_title = 0x7f11097b;
    public static final int roc_slide_back_forth = 0x7f11097c;
    public static final int roc_slide_back_forth_description = 0x7f11097d;
    /**
     * roc_smart_quality_off (0x7f11097e) and roc_smart_quality_on (0x7f11097f) are two fields.
     * Code that picks one from a boolean must hold both references, for example flag ?
     * roc_smart_quality_on : roc_smart_quality_off. Adding 1 to the off value would depend on the
     * current numbering, which these fields do not promise.
     */
    public static final int roc_smart_quality_off = 0x7f11097e;
    public static final int roc_smart_quality_on = 0x7f11097f;
    public static final int roc_smart_quality_sub = 0x7f110980;
    public static final int roc_smart_quality_title = 0x7f110981;
    public static final int roc_stability_first = 0x7f110982;
    public static final int roc_stability_first_sub = 0x7f110983;
    public static final int roc_touch_lock = 0x7f110984;
    public static final int roc_touch_look_dialog_confirm = 0x7f110985;
    public static final int roc_touch_look_dialog_msg = 0x7f110986;
    public static final int roc_touch_look_dialog_title = 0x7f110987;
    public static final int roc_touch_settings_cover_title = 0x7f110988;
    public static final int roc_touch_settings_double_click_title = 0x7f110989;
    public static final int roc_touch_settings_press_title = 0x7f11098a;
    public static final int roc_touch_settings_slide_back_fount = 0x7f11098b;
    public static final int roc_touch_settings_slide_up_down = 0x7f11098c;
    public static final int roc_touch_unlock = 0x7f11098d;
    public static final int roc_update_all_low_battary = 0x7f11098e;
    public static final int roc_update_not_support = 0x7f11098f;
    public static final int roc_update_param_error = 0x7f110990;
    public static final int roc_update_status_failed = 0x7f110991;
    public static final int roc_update_success_tips = 0x7f110992;
    public static final int roc_update_write_data_error = 0x7f110993;
    /**
     * The saga_* values run from 0x7f110994 to 0x7f110999. They are unrelated in number to the
     * roc_ touch entries above, even where the names describe similar gestures.
     */
    public static final int saga_click_images_description = 0x7f110994;
    public static final int saga_double_click_in_call_setting = 0x7f110995;
    public static final int saga_double_click_left_setting = 0x7f110996;
    public static final int saga_double_click_right_setting = 0x7f110997;
    public static final int saga_fit_level_fail_title = 0x7f110998;
    public static final int saga_three_click_title = 0x7f110999;
    public static final int sax_low_configuration_earbud_hear_switch_desc = 0x7f11099a;
    public static final int sax_voice_assistant_pinch_assistant = 0x7f11099b;
    /**
     * From sax_voice_assistant_pinch_assistant (0x7f11099b) to scaning_tip (0x7f11099d), the step
     * is 2.
     */
    public static final int scaning_tip = 0x7f11099d;
    public static final int scaning_tip_all = 0x7f11099e;
    public static final int scaning_tip_all_new = 0x7f11099f;
    public static final int scaning_tip_permission = 0x7f1109a0;
    public static final int search_default_question_content = 0x7f1109a1;
    public static final int search_eq_name_placeholder = 0x7f1109a2;
    public static final int search_menu_title = 0x7f1109a3;
    public static final int search_no_result = 0x7f1109a4;
    public static final int second_jump_app_tip = 0x7f1109a5;
    public static final int second_pair = 0x7f1109a6;
    public static final int second_pair_tips = 0x7f1109a7;
    public static final int select_age_content_text = 0x7f1109a8;
    public static final int select_all = 0x7f1109a9;
    public static final int select_device = 0x7f1109aa;
    public static final int select_sexes = 0x7f1109ab;
    public static final int select_sexes_content_text = 0x7f1109ac;
    public static final int select_translation_mode = 0x7f1109ae;
    public static final int self_service_download_android_update = 0x7f1109af;
    public static final int selfservice_edit_clear = 0x7f1109b0;
    public static final int selfservice_frequentlyaskedquestions = 0x7f1109b1;
    public static final int selfservice_historical_search = 0x7f1109b2;
    public static final int selfservice_seach_edit = 0x7f1109b3;
    public static final int selfservice_seach_edit_hint = 0x7f1109b4;
    public static final int selfservice_seach_empty = 0x7f1109b5;
    public static final int selfservice_troubleshooting = 0x7f1109b6;
    public static final int sensor_calibration = 0x7f1109b7;
    public static final int sensor_calibration_prompt = 0x7f1109b8;
    public static final int sensor_information = 0x7f1109b9;
    public static final int sensor_purpose_content = 0x7f1109ba;
    public static final int sensor_text_calibration = 0x7f1109bb;
    public static final int service_agreement_rules = 0x7f1109bc;
    public static final int service_card = 0x7f1109bd;
    public static final int service_manager = 0x7f1109be;
    /**
     * set_failed is 0x7f1109c0 and set_success is 0x7f1109c1, so a result-to-message choice has
     * two constants to pick between and no other encoding.
     */
    public static final int set_failed = 0x7f1109c0;
    public static final int set_success = 0x7f1109c1;
    public static final int sexes = 0x7f1109c4;
    public static final int share_featured_eq_content = 0x7f1109c5;
    public static final int share_featured_eq_description = 0x7f1109c6;
    public static final int shark_touch_double_left_click = 0x7f1109c7;
    public static final int shark_touch_double_right_click = 0x7f1109c8;
    public static final int shark_touch_setting_open_noise = 0x7f1109c9;
    public static final int shark_touch_setting_play_next = 0x7f1109ca;
    /**
     * The short_audio block starts at 0x7f1109cb. Its names fan out into variants such as _left,
     * _left_glasses and _left_lens, each with its own value, so a caller choosing per device must
     * select the field by name.
     */
    public static final int short_audio = 0x7f1109cb;
    public static final int short_audio_delay = 0x7f1109cc;
    public static final int short_audio_dialog_content_dora_close = 0x7f1109ce;
    public static final int short_audio_dialog_content_dora_open = 0x7f1109cf;
    public static final int short_audio_dialog_content_other = 0x7f1109d0;
    public static final int short_audio_fmunstall_content = 0x7f1109d2;
    public static final int short_audio_hints = 0x7f1109d3;
    public static final int short_audio_hold_left = 0x7f1109d4;
    public static final int short_audio_hold_left_glasses = 0x7f1109d5;
    public static final int short_audio_hold_left_lens = 0x7f1109d6;
    public static final int short_audio_hold_right = 0x7f1109d7;
    public static final int short_audio_hold_right_glasses = 0x7f1109d8;
    public static final int short_audio_install = 0x7f1109d9;
    public static final int short_audio_multiple_click_left = 0x7f1109da;
    public static final int short_audio_multiple_click_left_decrease = 0x7f1109db;
    public static final int short_audio_multiple_click_left_decrease_tip = 0x7f1109dc;
    public static final int short_audio_multiple_click_left_touch_area = 0x7f1109dd;
    public static final int short_audio_multiple_click_right = 0x7f1109de;
    public static final int short_audio_multiple_click_right_increase = 0x7f1109df;
    public static final int short_audio_multiple_click_right_increase_tip = 0x7f1109e0;
    public static final int short_audio_multiple_click_right_touch_area = 0x7f1109e1;
    public static final int short_audio_multiple_click_tip = 0x7f1109e2;
    public static final int short_audio_oversea_support = 0x7f1109e3;
    public static final int short_audio_pinch_func_change_warning_dialog_message = 0x7f1109e4;
    public static final int short_audio_pinch_left = 0x7f1109e5;
    public static final int short_audio_pinch_right = 0x7f1109e6;
    public static final int short_audio_reset = 0x7f1109e7;
    public static final int short_audio_settings = 0x7f1109e8;
    public static final int short_audio_start = 0x7f1109e9;
    public static final int short_audio_support = 0x7f1109ea;
    public static final int short_audio_three_click_left = 0x7f1109eb;
    public static final int short_audio_three_click_left_touch_area = 0x7f1109ec;
    public static final int short_audio_three_click_right = 0x7f1109ed;
    public static final int short_audio_three_click_right_touch_area = 0x7f1109ee;
    public static final int short_audio_tips = 0x7f1109ef;
    public static final int short_audio_tips_alerts_tips = 0x7f1109f0;
    public static final int short_audio_tips_rule = 0x7f1109f1;
    /**
     * The short_audio_tips_rule variants from 0x7f1109f1 to 0x7f1109f7 are seven distinct ints,
     * including both _lens (0x7f1109f3) and _lens_new (0x7f1109f4). Referring to one does not
     * bring in the other.
     */
    public static final int short_audio_tips_rule_hold_glasses = 0x7f1109f2;
    public static final int short_audio_tips_rule_lens = 0x7f1109f3;
    public static final int short_audio_tips_rule_lens_new = 0x7f1109f4;
    public static final int short_audio_tips_rule_pinch = 0x7f1109f5;
    public static final int short_audio_tips_rule_three_click = 0x7f1109f6;
    public static final int short_audio_tips_rule_three_click_area = 0x7f1109f7;
    public static final int short_audio_tips_title = 0x7f1109f8;
    public static final int short_audio_unstall = 0x7f1109f9;
    public static final int short_cut_access_tip = 0x7f1109fa;
    public static final int shortcut = 0x7f1109fb;
    public static final int show_dialog_content = 0x7f1109fc;
    public static final int silence_warning_tip = 0x7f1109fe;
    public static final int silence_warning_tip_new = 0x7f1109ff;
    /**
     * Worked number: smart is 0x7f110a00, which is 2131823104 in decimal. It is the first value
     * here whose low three hex digits start with a.
     */
    public static final int smart = 0x7f110a00;
    public static final int smart_audio_plugin = 0x7f110a01;
    public static final int smart_charge = 0x7f110a02;
    public static final int smart_charge_cancel_tip_text = 0x7f110a03;
    public static final int smart_charge_desc = 0x7f110a04;
    public static final int smart_charge_more_desc = 0x7f110a05;
    public static final int smart_charge_text = 0x7f110a06;
    public static final int smart_charge_the_cancel_tip_text = 0x7f110a07;
    public static final int smart_charge_tip_text = 0x7f110a08;
    public static final int smart_decoder_title = 0x7f110a09;
    public static final int smart_detect = 0x7f110a0a;
    public static final int smart_dual_core_noise_cancellation = 0x7f110a0b;
    public static final int smart_game_tips = 0x7f110a0c;
    public static final int smart_game_title = 0x7f110a0d;
    public static final int smart_hd_decoder_title = 0x7f110a0e;
    public static final int smart_hd_description = 0x7f110a0f;
    public static final int smart_hd_description_1 = 0x7f110a10;
    public static final int smart_life_plug_in_version = 0x7f110a11;
    public static final int smart_pass_throught = 0x7f110a12;
    public static final int smart_passthrough_revert = 0x7f110a13;
    public static final int smart_passthrough_revert_tip = 0x7f110a14;
    /**
     * The smart_record block runs without a break from 0x7f110a15 to the last constant,
     * 0x7f110a3d. The difference is 0x28, or 40, giving 41 values for the 41 names to the end of
     * the class.
     */
    public static final int smart_record_ambient_recording = 0x7f110a15;
    public static final int smart_record_auto_saving = 0x7f110a16;
    public static final int smart_record_auto_storage = 0x7f110a17;
    public static final int smart_record_auto_storage_subtitle = 0x7f110a18;
    public static final int smart_record_auto_storage_subtitle2 = 0x7f110a19;
    public static final int smart_record_bind_account_content = 0x7f110a1a;
    public static final int smart_record_call_media_recording = 0x7f110a1b;
    public static final int smart_record_call_recording = 0x7f110a1c;
    public static final int smart_record_change_current_device = 0x7f110a1d;
    public static final int smart_record_charging_box_upside_down_content = 0x7f110a1e;
    public static final int smart_record_clear_data = 0x7f110a1f;
    public static final int smart_record_clear_data_content = 0x7f110a20;
    public static final int smart_record_clear_data_title = 0x7f110a21;
    public static final int smart_record_close_msg = 0x7f110a22;
    public static final int smart_record_common_error_tips = 0x7f110a23;
    public static final int smart_record_current_device = 0x7f110a24;
    public static final int smart_record_delete_fail = 0x7f110a25;
    public static final int smart_record_delete_fail_exporting_tips = 0x7f110a26;
    public static final int smart_record_delete_msg = 0x7f110a27;
    public static final int smart_record_deselect_all = 0x7f110a28;
    public static final int smart_record_double_click_charging_case_button = 0x7f110a29;
    public static final int smart_record_double_click_dialog_tip_new = 0x7f110a2a;
    public static final int smart_record_double_click_live_recording = 0x7f110a2b;
    public static final int smart_record_duplicate_file_name = 0x7f110a2c;
    public static final int smart_record_earbuds_business_busy = 0x7f110a2d;
    public static final int smart_record_earbuds_storage = 0x7f110a2e;
    public static final int smart_record_empty_file_name = 0x7f110a2f;
    public static final int smart_record_export_fail_exporting_tips = 0x7f110a30;
    public static final int smart_record_functional_guidance = 0x7f110a31;
    public static final int smart_record_gesture_title = 0x7f110a32;
    /**
     * Each _v2 name sits one above its plain form in this area, for example gesture_title
     * 0x7f110a32 and gesture_title_v2 0x7f110a33. Each is still a separate field that callers
     * choose between explicitly.
     */
    public static final int smart_record_gesture_title_v2 = 0x7f110a33;
    public static final int smart_record_go_to_export = 0x7f110a34;
    public static final int smart_record_guide_content_app_click = 0x7f110a35;
    public static final int smart_record_guide_content_box_click = 0x7f110a36;
    public static final int smart_record_guide_content_box_click_v2 = 0x7f110a37;
    public static final int smart_record_guide_content_gesture = 0x7f110a38;
    public static final int smart_record_guide_content_gesture_v2 = 0x7f110a39;
    public static final int smart_record_guide_content_supports = 0x7f110a3a;
    public static final int smart_record_guide_content_supports_v2 = 0x7f110a3b;
    public static final int smart_record_guide_sub_content_box_click_v2 = 0x7f110a3c;
    /**
     * The last value, 0x7f110a3d, is 2131823165. That is 395 above the first, 2131822770, so the
     * 373 constants here all fall in a range of 396 ints.
     */
    public static final int smart_record_guide_sub_content_gesture_v2 = 0x7f110a3d;
}
