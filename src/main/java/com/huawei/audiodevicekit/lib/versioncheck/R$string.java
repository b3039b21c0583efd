/*
 * Holds a fixed table of named int constants, one per name, that other code reads by field
 * reference instead of writing the number itself. The class is final and has only a private
 * constructor, so it is never subclassed or instantiated and every use goes through its static
 * fields. Each field is static final and set from a literal, which makes it a compile-time
 * constant: Java copies the value into every class that references it, so a changed value reaches
 * a caller only once that caller is recompiled. Fields are listed sorted by name, with uppercase
 * before lowercase, and their values rise in that same order, with gaps.
 */
package com.huawei.audiodevicekit.lib.versioncheck;

/**
 * The type R string
 *
 */
public final class R$string {
    /**
     * Sorts ahead of every abc_ name because an uppercase letter comes before any lowercase letter
     * in character order. Its value, 2131820547, is also the smallest in the class, so the name
     * order and the value order begin together.
     */
    public static final int Fuji_touch_settings_title_multiple_click = 2131820547;

    /**
     * Its value is 2131820553, six above the previous field's 2131820547. Values are therefore not
     * consecutive, and code must not derive one constant from another by adding an offset. Always
     * refer to the field by name.
     */
    public static final int abc_action_bar_home_description = 2131820553;

    public static final int abc_action_bar_up_description = 2131820554;

    public static final int abc_action_menu_overflow_description = 2131820555;

    public static final int abc_action_mode_done = 2131820556;

    public static final int abc_activity_chooser_view_see_all = 2131820557;

    public static final int abc_activitychooserview_choose_application = 2131820558;

    /**
     * This field and abc_capital_on hold 2131820559 and 2131820560. Because both are distinct
     * compile-time constants, a caller can tell them apart with == or use them as case labels in a
     * switch, and two labels with equal values could not compile.
     */
    public static final int abc_capital_off = 2131820559;

    public static final int abc_capital_on = 2131820560;

    public static final int abc_menu_alt_shortcut_label = 2131820561;

    public static final int abc_menu_ctrl_shortcut_label = 2131820562;

    public static final int abc_menu_delete_shortcut_label = 2131820563;

    public static final int abc_menu_enter_shortcut_label = 2131820564;

    public static final int abc_menu_function_shortcut_label = 2131820565;

    public static final int abc_menu_meta_shortcut_label = 2131820566;

    public static final int abc_menu_shift_shortcut_label = 2131820567;

    public static final int abc_menu_space_shortcut_label = 2131820568;

    public static final int abc_menu_sym_shortcut_label = 2131820569;

    public static final int abc_prepend_shortcut_label = 2131820570;

    public static final int abc_search_hint = 2131820571;

    public static final int abc_searchview_description_clear = 2131820572;

    public static final int abc_searchview_description_query = 2131820573;

    public static final int abc_searchview_description_search = 2131820574;

    public static final int abc_searchview_description_submit = 2131820575;

    public static final int abc_searchview_description_voice = 2131820576;

    public static final int abc_shareactionprovider_share_with = 2131820577;

    public static final int abc_shareactionprovider_share_with_application = 2131820578;

    public static final int abc_toolbar_collapse_description = 2131820579;

    /**
     * The value jumps from 2131820579 on the previous field to 2131820596 here, a gap of 17. The
     * gap confirms that the numbers follow no per-field increment inside this class.
     */
    public static final int accessory_audio_manager = 2131820596;

    public static final int accessory_audio_ota_no_net = 2131820602;

    public static final int accessory_audio_ota_size = 2131820603;

    public static final int accessory_device_setting = 2131820621;

    public static final int accessory_nps_answer_required = 2131820655;

    public static final int accessory_nps_card_reject = 2131820658;

    public static final int accessory_nps_card_title = 2131820659;

    public static final int accessory_nps_essay_ans_hint = 2131820660;

    public static final int accessory_nps_question = 2131820661;

    public static final int accessory_nps_submit = 2131820662;

    public static final int accessory_nps_title = 2131820664;

    public static final int accessory_setting = 2131820670;

    public static final int accessory_smart_wear_detection = 2131820674;

    public static final int accessory_smart_wear_detection_tip = 2131820675;

    public static final int ag_sdk_cbg_root = 2131820739;

    public static final int ai_voice = 2131820741;

    public static final int analysis_and_improvement = 2131820748;

    public static final int analysis_and_improvement_details = 2131820749;

    public static final int attend_nps_activity = 2131820766;

    /**
     * The trailing 2 is part of the name as it stands. No field without the suffix appears in this
     * class, so the name does not pair this field with any other.
     */
    public static final int audio_privacy_statement2 = 2131820793;

    public static final int audio_value_added_services = 2131820809;

    public static final int audio_value_added_services_sub_title = 2131820817;

    public static final int base_cancel = 2131820836;

    public static final int base_more_settings = 2131820871;

    /**
     * The spelling samrt is part of the identifier. Referencing code must use exactly this
     * spelling, because a field with the letters in another order does not exist here and would
     * fail to compile.
     */
    public static final int base_noise_samrt_detail_extend = 2131820900;

    public static final int base_noise_samrt_detail_extend_title = 2131820901;

    public static final int base_prompt = 2131820920;

    public static final int base_touch_setting_left_slide_title = 2131820932;

    public static final int base_touch_setting_right_slide_title = 2131820933;

    public static final int base_touch_settings_tap = 2131820937;

    public static final int base_touch_settings_three_click_title = 2131820938;

    /**
     * The value, 2131820940, is a plain int constant like every other field. Nothing in this class
     * checks or limits how callers use it.
     */
    public static final int base_version = 2131820940;

    public static final int browser = 2131820968;

    public static final int btn_stop = 2131820969;

    /**
     * Several fields here carry cancel-like names: base_cancel = 2131820836, this button_cancle =
     * 2131820974, mermaid_cancel = 2131822275 and upsdk_cancel = 2131823413. Each has its own
     * value, so they are not interchangeable, and swapping one name for another changes which
     * identifier a caller receives.
     */
    public static final int button_cancle = 2131820974;

    public static final int button_ok = 2131820977;

    public static final int cancel_download = 2131820990;

    public static final int check_silent_state = 2131821025;

    public static final int check_silent_state_oversea = 2131821026;

    public static final int choose_cloud_environment = 2131821029;

    public static final int click_download = 2131821036;

    public static final int close_adjust_volume = 2131821038;

    public static final int cloud_environment_beta = 2131821043;

    public static final int cloud_environment_commercial = 2131821044;

    public static final int cloud_environment_test = 2131821045;

    public static final int detail = 2131821094;

    public static final int download_failed_tips = 2131821146;

    public static final int download_failed_tips_title = 2131821147;

    public static final int download_gesture_resource = 2131821148;

    public static final int download_now = 2131821149;

    public static final int download_succeed_tips = 2131821151;

    public static final int download_tips = 2131821152;

    public static final int download_tips_actives = 2131821153;

    public static final int download_tips_passives = 2131821154;

    public static final int download_tips_title = 2131821155;

    public static final int downloading_tips = 2131821158;

    public static final int earphones_do_not_match_different = 2131821200;

    public static final int earphones_do_not_match_left_box = 2131821201;

    public static final int earphones_do_not_match_left_right_box = 2131821202;

    public static final int earphones_do_not_match_right_box = 2131821203;

    public static final int earphones_does_charging_case = 2131821204;

    /**
     * This field and the next, emui_text_font_family_regular, are adjacent in value: 2131821211
     * and 2131821212. Like every field, each is only a number, and what it identifies is resolved
     * outside this class.
     */
    public static final int emui_text_font_family_medium = 2131821211;

    public static final int emui_text_font_family_regular = 2131821212;

    public static final int eq_back = 2131821223;

    public static final int exception_network = 2131821274;

    public static final int fiji_touch_settings_subtitle_double_click_any = 2131821470;

    public static final int goto_browser_tip = 2131821584;

    public static final int goto_huawei_music = 2131821588;

    public static final int goto_my_huawei = 2131821592;

    public static final int goto_other_app = 2131821593;

    public static final int goto_theme_app = 2131821596;

    public static final int headset_search_field = 2131821635;

    public static final int headset_search_function = 2131821636;

    public static final int headset_search_purpose = 2131821637;

    public static final int hero_non_talking_double_click_title_new = 2131821900;

    public static final int hero_press_and_hold_new = 2131821905;

    public static final int hero_press_left_headset = 2131821907;

    public static final int hero_press_right_headset = 2131821910;

    public static final int hms_apk_not_installed_hints = 2131821934;

    public static final int hms_bindfaildlg_message = 2131821935;

    public static final int hms_bindfaildlg_title = 2131821936;

    public static final int hms_confirm = 2131821937;

    public static final int hms_is_spoof = 2131821938;

    public static final int hms_spoof_hints = 2131821939;

    public static final int hold_all_ear_noise_control_sub_title = 2131821940;

    public static final int hold_down_all_ear_noise_control_sub_title = 2131821941;

    public static final int huawei_user_experience_improvement_plan = 2131821962;

    public static final int hw_music = 2131821963;

    public static final int hwedittext_count_msg = 2131821967;

    public static final int hwedittext_font_family = 2131821968;

    public static final int hwmusic_app_name = 2131821981;

    /**
     * The hwswitch_capital_off and hwswitch_capital_on pair, 2131821993 and 2131821994, lies far
     * from the abc_capital_off and abc_capital_on pair, 2131820559 and 2131820560. Matching
     * suffixes do not mean equal values.
     */
    public static final int hwswitch_capital_off = 2131821993;

    public static final int hwswitch_capital_on = 2131821994;

    public static final int ic_theme_card = 2131821995;

    public static final int join = 2131822012;

    public static final int jumping_to = 2131822018;

    public static final int kila_media_playback_talking_long_press_title = 2131822025;

    public static final int knowit = 2131822029;

    public static final int lafite_all_press_title = 2131822056;

    public static final int lafite_initiate_pairing = 2131822072;

    public static final int lafite_left_right_earphone = 2131822075;

    public static final int lafite_pause_broadcast = 2131822088;

    public static final int lafite_quick_remind_broadcast_title = 2131822095;

    public static final int loading = 2131822141;

    public static final int logout_service = 2131822150;

    public static final int m4_touch_settings_double_click_a_call_title = 2131822245;

    public static final int m4_touch_settings_double_click_title = 2131822246;

    public static final int mermaid_cancel = 2131822275;

    public static final int mermaid_retry = 2131822313;

    public static final int moose_touch_settings_previous_next = 2131822351;

    public static final int more_settings_environment_increase_volume_instruction_new = 2131822355;

    public static final int more_settings_environment_increase_volume_new = 2131822356;

    public static final int my_huawei = 2131822414;

    public static final int nearby_skip = 2131822459;

    public static final int network_setting = 2131822514;

    public static final int network_unavailable = 2131822518;

    public static final int network_unstable = 2131822519;

    /**
     * The name starts with networkkit while its neighbours start with network, yet it still sorts
     * here by plain character order: networkkit follows network_unstable because k comes after the
     * underscore.
     */
    public static final int networkkit_httpdns_domain = 2131822520;

    public static final int next = 2131822522;

    public static final int nile_setting_long_click_left_ear = 2131822531;

    public static final int nile_setting_long_click_right_ear = 2131822532;

    public static final int notice_confirm = 2131822564;

    public static final int nps_card_content = 2131822588;

    public static final int nps_essay_ans_hint = 2131822590;

    public static final int nps_network_disconnection = 2131822592;

    public static final int nps_over_sea_attend_nps_activity = 2131822594;

    public static final int nps_over_sea_in_order = 2131822596;

    public static final int nps_over_sea_nps_page_lable = 2131822597;

    public static final int nps_over_sea_nps_privacy_end = 2131822598;

    public static final int nps_over_sea_nps_welcome_accept = 2131822599;

    public static final int nps_over_sea_retail_user = 2131822600;

    /**
     * The misspelled questioinnaire is kept in the identifier, and the next field,
     * nps_over_sea_this_questionnaire, spells the word differently. Callers must use each name
     * exactly as declared.
     */
    public static final int nps_over_sea_the_questioinnaire = 2131822602;

    public static final int nps_over_sea_this_questionnaire = 2131822603;

    public static final int nps_over_sea_try_again = 2131822604;

    public static final int nps_over_sea_you_have = 2131822605;

    public static final int nps_privacy_question = 2131822607;

    public static final int nps_privacy_statement = 2131822608;

    public static final int offline_activity_privacy_details = 2131822618;

    /**
     * The fid fields are offline_box_fid = 2131822619, offline_left_fid = 2131822644 and
     * offline_right_fid = 2131822663. They are spread through the alphabetical order, so their
     * values are not adjacent and cannot be reached from one another by arithmetic.
     */
    public static final int offline_box_fid = 2131822619;

    public static final int offline_disconnect_multi_device = 2131822620;

    public static final int offline_find_box_unactivate_warning = 2131822623;

    public static final int offline_find_device_headset_unmatch_warning = 2131822632;

    public static final int offline_find_device_unowner_box_warning = 2131822634;

    public static final int offline_find_device_unowner_headset_warning = 2131822635;

    public static final int offline_find_headset_unactivate_warning = 2131822636;

    public static final int offline_headset_not_ready = 2131822641;

    public static final int offline_hms_not_support = 2131822642;

    public static final int offline_left_fid = 2131822644;

    public static final int offline_markstatus_box_notification_content = 2131822645;

    public static final int offline_markstatus_headset_notification_content = 2131822646;

    public static final int offline_markstatus_notification_content = 2131822647;

    public static final int offline_privacy_link = 2131822648;

    public static final int offline_privacy_statement_contact = 2131822649;

    public static final int offline_privacy_statement_content_address = 2131822650;

    public static final int offline_privacy_statement_content_info = 2131822651;

    public static final int offline_privacy_statement_content_info_cancle = 2131822652;

    public static final int offline_privacy_statement_content_manager = 2131822653;

    public static final int offline_privacy_statement_head = 2131822654;

    public static final int offline_privacy_statement_stop_service = 2131822655;

    public static final int offline_privacy_statement_title_2 = 2131822656;

    public static final int offline_privacy_statement_title_3 = 2131822657;

    public static final int offline_privacy_statement_title_3_1 = 2131822658;

    public static final int offline_privacy_statement_title_4 = 2131822659;

    public static final int offline_privacy_stop_service = 2131822660;

    public static final int offline_right_fid = 2131822663;

    public static final int offline_unmarkstatus_box_notification_content = 2131822666;

    public static final int offline_unmarkstatus_headset_notification_content = 2131822667;

    public static final int open_bluetooth_warn = 2131822675;

    public static final int open_bluetooth_warn_for_remove = 2131822676;

    public static final int open_personal_information_collection = 2131822677;

    /**
     * Its value is exactly one above open_personal_information_collection, 2131822678 against
     * 2131822677. This follows only from sorted order with no name between them and carries no
     * meaning a caller should rely on.
     */
    public static final int open_personal_information_collection2 = 2131822678;

    public static final int opennow = 2131822682;

    public static final int orange_hold_left_ear_noise_control_sub_title = 2131822693;

    public static final int orange_hold_right_ear_noise_control_sub_title = 2131822694;

    public static final int privacy_huawei_children = 2131822842;

    public static final int privacy_offline_content = 2131822843;

    public static final int privacy_offline_tip = 2131822844;

    public static final int privacy_offline_title = 2131822845;

    public static final int privacy_statement_cervical_health_title_5 = 2131822873;

    public static final int privacy_statement_content_end = 2131822875;

    public static final int privacy_statement_details_aam = 2131822876;

    public static final int privacy_statement_optimization_service = 2131822878;

    public static final int privacy_statement_this_link = 2131822879;

    public static final int privacy_statement_update_time = 2131822885;

    public static final int privilege_content = 2131822888;

    public static final int privilege_receive = 2131822891;

    public static final int privilege_title = 2131822897;

    public static final int search_menu_title = 2131823011;

    public static final int second_jump_app_tip = 2131823013;

    public static final int short_audio_delay = 2131823052;

    public static final int short_audio_fmunstall_content = 2131823058;

    public static final int short_audio_install = 2131823065;

    public static final int short_audio_multiple_click_left = 2131823066;

    public static final int short_audio_multiple_click_left_decrease = 2131823067;

    public static final int short_audio_multiple_click_left_touch_area = 2131823069;

    public static final int short_audio_multiple_click_right = 2131823070;

    public static final int short_audio_multiple_click_right_increase = 2131823071;

    public static final int short_audio_multiple_click_right_touch_area = 2131823073;

    public static final int short_audio_multiple_click_tip = 2131823074;

    public static final int short_audio_unstall = 2131823097;

    public static final int smart_charge_text = 2131823110;

    public static final int smart_charge_the_cancel_tip_text = 2131823111;

    public static final int smart_charge_tip_text = 2131823112;

    /**
     * The three spec_ip fields hold 2131823257, 2131823258 and 2131823259, so index 0, 1 and 2
     * happen to line up with consecutive values. Nothing in this class ties the index in the name
     * to the value.
     */
    public static final int spec_ip_0 = 2131823257;

    public static final int spec_ip_1 = 2131823258;

    public static final int spec_ip_2 = 2131823259;

    public static final int status_bar_notification_info_overflow = 2131823278;

    public static final int tell_you_later = 2131823308;

    public static final int theme_app = 2131823314;

    public static final int theme_default = 2131823315;

    public static final int theme_download_cancel = 2131823317;

    public static final int theme_download_text = 2131823318;

    public static final int theme_in_use = 2131823319;

    public static final int theme_more = 2131823320;

    public static final int theme_more_topics = 2131823321;

    public static final int theme_network_exception = 2131823322;

    public static final int theme_official = 2131823323;

    public static final int theme_resource_download = 2131823324;

    public static final int theme_resource_update = 2131823325;

    public static final int theme_unpublish_tips = 2131823327;

    public static final int theme_use = 2131823328;

    public static final int theme_used = 2131823329;

    public static final int tip_find_device = 2131823338;

    public static final int tip_invalid_input_device = 2131823339;

    public static final int translator_name = 2131823381;

    public static final int translator_subtitle = 2131823382;

    /**
     * The upsdk_ fields run without gaps: 22 names from here to upsdk_update_check_no_new_version
     * hold 22 consecutive values, 2131823408 through 2131823429. This contiguity comes from the
     * order and is not kept by any code here.
     */
    public static final int upsdk_app_download_info_new = 2131823408;

    public static final int upsdk_app_download_installing = 2131823409;

    public static final int upsdk_app_size = 2131823410;

    public static final int upsdk_app_version = 2131823411;

    public static final int upsdk_appstore_install = 2131823412;

    public static final int upsdk_cancel = 2131823413;

    public static final int upsdk_checking_update_prompt = 2131823414;

    public static final int upsdk_choice_update = 2131823415;

    public static final int upsdk_detail = 2131823416;

    public static final int upsdk_getting_message_fail_prompt_toast = 2131823417;

    public static final int upsdk_mobile_dld_warn = 2131823418;

    public static final int upsdk_no_available_network_prompt_toast = 2131823419;

    public static final int upsdk_ota_app_name = 2131823420;

    public static final int upsdk_ota_cancel = 2131823421;

    public static final int upsdk_ota_force_cancel_new = 2131823422;

    public static final int upsdk_ota_notify_updatebtn = 2131823423;

    public static final int upsdk_ota_title = 2131823424;

    public static final int upsdk_storage_utils = 2131823425;

    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131823426;

    public static final int upsdk_third_app_dl_install_failed = 2131823427;

    public static final int upsdk_third_app_dl_sure_cancel_download = 2131823428;

    public static final int upsdk_update_check_no_new_version = 2131823429;

    /**
     * The version_check_ fields span 2131823451 to 2131823470, which is 20 values for 18 names.
     * Values 2131823457 and 2131823469 are skipped, after version_check_firmware_version_name and
     * version_check_upgrade, so even a group sharing a prefix may have holes.
     */
    public static final int version_check_already_latest_version = 2131823451;

    public static final int version_check_app_upgrade_toast = 2131823452;

    public static final int version_check_comm_notification_context = 2131823453;

    public static final int version_check_details = 2131823454;

    public static final int version_check_fireware_upgrade_fail = 2131823455;

    public static final int version_check_firmware_version_name = 2131823456;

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

    public static final int version_check_waiting_updating_complete = 2131823470;

    /**
     * This field holds the largest value in the class, 2131823528, and still fits in a Java int,
     * whose maximum is 2147483647. Because every field is a plain int, comparisons and switch
     * labels work without widening.
     */
    public static final int wlan_download = 2131823528;

    /**
     * Being private and empty, the constructor stops other classes from writing new R$string(),
     * and being the only constructor it also stops subclassing in practice, on top of the final
     * modifier. All access therefore goes through the static fields above, and the class carries
     * no per-instance state.
     */
    private R$string() {
    }
}
