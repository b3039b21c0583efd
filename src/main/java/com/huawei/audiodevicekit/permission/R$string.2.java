/*
 * Maps string resource names to fixed int identifiers, with one public static final int per entry
 * and no methods, instances or mutable state. Callers name a string by its field and get back the
 * int that Android resource lookups take to fetch that string's text. Each value is a compile-time
 * constant, so Java copies it into every class that reads the field; a changed value reaches those
 * classes only when they are recompiled. Across this run the values strictly increase in the same
 * order as the names sort, so no two fields here share a value.
 */
package com.huawei.audiodevicekit.permission;

// This file is an excerpt: part 6 of 7 of the R$string class. It holds the
// static int resource identifiers for string entries, from ota_transfer_file_failed
// through smart_record_call_media_recording. The other parts declare the rest.
public final class R$string {
  /**
   * The ints follow the Android resource id layout: the top byte is the package id, the next byte
   * is the type id (here the one shared by all these string entries), and the low 16 bits are the
   * entry index. For example, 0x7f11088f splits into package 0x7f, type 0x11 and entry 0x088f,
   * which is 2191.
   */
  public static final int ota_transfer_file_failed=0x7f11088f;
  public static final int ota_transportation_verification_failed=0x7f110890;
  public static final int ota_two_side_not_connect=0x7f110891;
  public static final int ota_unzip_failed=0x7f110892;
  public static final int ota_upgrade_eyeglasses=0x7f110893;
  public static final int ota_upgrade_not_allowed=0x7f110894;
  public static final int ota_upgrade_package_size_exception=0x7f110895;
  public static final int ota_upgrade_speaker=0x7f110896;
  public static final int ota_write_data_failed=0x7f110897;
  /**
   * The otter_ names sort after every ota_ name because 't' comes after 'a'. Their ids continue
   * upward from the last ota_ value, 0x7f110897, to 0x7f110898.
   */
  public static final int otter_honor_headset_user_agreement=0x7f110898;
  public static final int otter_honor_privacy_statement=0x7f110899;
  public static final int otter_honor_privacy_statement_agree=0x7f11089a;
  public static final int otter_honor_privacy_statement_content=0x7f11089b;
  public static final int otter_honor_privacy_statement_content_overseas=0x7f11089c;
  public static final int otter_honor_silent_upgrade=0x7f11089d;
  /**
   * The double_click titles order as double, left, right by name. Their ids rise by one each, from
   * 0x7f11089e to 0x7f1108a0.
   */
  public static final int otter_touch_settings_double_click_double_title=0x7f11089e;
  public static final int otter_touch_settings_double_click_left_title=0x7f11089f;
  public static final int otter_touch_settings_double_click_right_title=0x7f1108a0;
  public static final int otter_touch_settings_left_ear_and_right_ear=0x7f1108a1;
  public static final int otter_touch_settings_left_ear_and_right_ear_new=0x7f1108a2;
  public static final int otter_touch_settings_next=0x7f1108a3;
  public static final int otter_touch_settings_previous=0x7f1108a4;
  public static final int oversea_account_notify=0x7f1108a5;
  public static final int pair_device_firmware_low=0x7f1108a7;
  public static final int pass_through_external_voice=0x7f1108a8;
  public static final int percent=0x7f1108ae;
  /**
   * The six numbered permission fields hold six consecutive values, 0x7f1108af through 0x7f1108b4.
   * The digit '1' sorts before '_', so these come ahead of every permission_ name that follows.
   */
  public static final int permission1=0x7f1108af;
  public static final int permission2=0x7f1108b0;
  public static final int permission3=0x7f1108b1;
  public static final int permission4=0x7f1108b2;
  public static final int permission5=0x7f1108b3;
  public static final int permission6=0x7f1108b4;
  public static final int permission_bluetooth_description_with_name=0x7f1108b5;
  public static final int permission_description_total=0x7f1108b6;
  /**
   * Each permission_*_content entry sits directly before its *_title partner, because "content"
   * sorts before "title". For example, the device information pair is 0x7f1108b7 and 0x7f1108b8.
   */
  public static final int permission_device_information_content=0x7f1108b7;
  public static final int permission_device_information_title=0x7f1108b8;
  public static final int permission_internet_content=0x7f1108b9;
  public static final int permission_internet_title=0x7f1108ba;
  public static final int permission_location_content=0x7f1108bb;
  public static final int permission_location_title=0x7f1108bc;
  public static final int personal_data=0x7f1108be;
  public static final int personal_info_quotation=0x7f1108bf;
  public static final int personal_info_table_field=0x7f1108c0;
  public static final int personal_info_table_method=0x7f1108c1;
  public static final int personal_info_table_purpose=0x7f1108c2;
  public static final int personal_info_table_scenario=0x7f1108c3;
  public static final int personal_info_table_type=0x7f1108c4;
  /**
   * The four duration names sort as one_month, one_year, seven_day, three_month. That order does
   * not match the length of the period, so the relative size of these ids says nothing about which
   * period is longer.
   */
  public static final int personal_one_month=0x7f1108c5;
  public static final int personal_one_year=0x7f1108c6;
  public static final int personal_seven_day=0x7f1108c7;
  public static final int personal_three_month=0x7f1108c8;
  /**
   * The four piano_h entries form one block. The "for_set_up_later" name sorts first, so it holds
   * the lowest value, 0x7f1108cb.
   */
  public static final int piano_h_quiet_environment_for_set_up_later=0x7f1108cb;
  public static final int piano_h_quiet_environment_for_testing_result=0x7f1108cc;
  public static final int piano_h_quiet_environment_for_testing_result_tip=0x7f1108cd;
  public static final int piano_h_quiet_environment_for_testing_tip=0x7f1108ce;
  /**
   * The bare pinch_chat name is a prefix of every name below it that starts with pinch_chat_, so
   * it takes the lowest id of that run. It is followed by
   * pinch_chat_aam_need_update_dialog_message at 0x7f1108d0.
   */
  public static final int pinch_chat=0x7f1108cf;
  public static final int pinch_chat_aam_need_update_dialog_message=0x7f1108d0;
  public static final int pinch_chat_aam_not_support=0x7f1108d1;
  public static final int pinch_chat_app_need_update_dialog_pos_btn=0x7f1108d2;
  public static final int pinch_chat_app_need_update_dialog_title=0x7f1108d3;
  public static final int pinch_chat_func_des_title=0x7f1108d4;
  public static final int pinch_chat_goto_select=0x7f1108d5;
  public static final int pinch_chat_guide_title=0x7f1108d6;
  public static final int pinch_chat_meetime_need_update_dialog_message=0x7f1108d7;
  public static final int pinch_chat_meetime_not_support=0x7f1108d8;
  public static final int pinch_chat_nice=0x7f1108d9;
  public static final int pinch_chat_open_functions=0x7f1108da;
  public static final int pinch_chat_operation=0x7f1108db;
  public static final int pinch_chat_other_equipment=0x7f1108dc;
  /**
   * These three warning dialog fields differ only in their last word. Message, sure and title sort
   * in that order, so their ids are 0x7f1108dd, 0x7f1108de and 0x7f1108df.
   */
  public static final int pinch_chat_pinch_func_change_warning_dialog_message=0x7f1108dd;
  public static final int pinch_chat_pinch_func_change_warning_dialog_sure=0x7f1108de;
  public static final int pinch_chat_pinch_func_change_warning_dialog_title=0x7f1108df;
  public static final int pinch_chat_prompt=0x7f1108e0;
  public static final int pinch_chat_protect_detail=0x7f1108e1;
  public static final int pinch_chat_protect_title=0x7f1108e2;
  public static final int pinch_chat_select_contact_title=0x7f1108e3;
  public static final int pinch_chat_send_massage=0x7f1108e4;
  public static final int pinch_chat_skills=0x7f1108e5;
  public static final int pinch_chat_switch_change_warning_dialog_message=0x7f1108e6;
  public static final int pinch_chat_trial=0x7f1108e7;
  /**
   * The pinch_failed name sorts after all pinch_chat_ names because 'f' follows 'c'. Its id
   * therefore rises past the last of them, 0x7f1108e7.
   */
  public static final int pinch_failed=0x7f1108e8;
  public static final int pinch_gesture=0x7f1108e9;
  public static final int pinch_guide_text=0x7f1108ea;
  public static final int pinch_left=0x7f1108eb;
  public static final int please_bind_huawei_health=0x7f1108f1;
  public static final int please_wear_glasses=0x7f1108f3;
  public static final int popular_activities=0x7f1108f4;
  public static final int press_and_speak=0x7f1108f5;
  public static final int press_to_speak_release_to_stop=0x7f1108f6;
  public static final int primary_device_set_tips=0x7f1108f7;
  public static final int primary_device_set_tips2=0x7f1108f8;
  /**
   * The privacy_ block opens with dialog_detail_content, since "dialog" sorts before "huawei",
   * "offline" and "statement" under plain character order.
   */
  public static final int privacy_dialog_detail_content=0x7f1108f9;
  public static final int privacy_huawei_children=0x7f1108fa;
  public static final int privacy_offline_content=0x7f1108fb;
  public static final int privacy_offline_tip=0x7f1108fc;
  public static final int privacy_offline_title=0x7f1108fd;
  public static final int privacy_statement=0x7f1108ff;
  public static final int privacy_statement_add_service_tips=0x7f110900;
  /**
   * The cervical health suffixes are ordered character by character. For example, _1_0 is
   * 0x7f110901, _1_1_0 is 0x7f110902 and _1_1_0_1 is 0x7f110903, so a longer suffix with the same
   * start follows the shorter one.
   */
  public static final int privacy_statement_cervical_health_content_1_0=0x7f110901;
  public static final int privacy_statement_cervical_health_content_1_1_0=0x7f110902;
  public static final int privacy_statement_cervical_health_content_1_1_0_1=0x7f110903;
  public static final int privacy_statement_cervical_health_content_2_0=0x7f110904;
  public static final int privacy_statement_cervical_health_content_2_1=0x7f110905;
  public static final int privacy_statement_cervical_health_content_3_0=0x7f110906;
  public static final int privacy_statement_cervical_health_content_3_1_0=0x7f110907;
  public static final int privacy_statement_cervical_health_content_3_1_0_1=0x7f110908;
  public static final int privacy_statement_cervical_health_content_3_2_0=0x7f110909;
  public static final int privacy_statement_cervical_health_content_4_0=0x7f11090a;
  public static final int privacy_statement_cervical_health_content_4_0_1=0x7f11090b;
  public static final int privacy_statement_cervical_health_content_5_0=0x7f11090c;
  public static final int privacy_statement_cervical_health_content_5_1=0x7f11090d;
  /**
   * Every cervical health content entry ranks below head, summary and title because "content"
   * sorts first. In this block the head ids start at 0x7f11090e and the title ids end at
   * 0x7f110919.
   */
  public static final int privacy_statement_cervical_health_head=0x7f11090e;
  public static final int privacy_statement_cervical_health_head_1=0x7f11090f;
  public static final int privacy_statement_cervical_health_head_2=0x7f110910;
  public static final int privacy_statement_cervical_health_summary=0x7f110911;
  public static final int privacy_statement_cervical_health_title_1=0x7f110912;
  public static final int privacy_statement_cervical_health_title_1_1=0x7f110913;
  public static final int privacy_statement_cervical_health_title_2=0x7f110914;
  public static final int privacy_statement_cervical_health_title_3=0x7f110915;
  public static final int privacy_statement_cervical_health_title_3_1=0x7f110916;
  public static final int privacy_statement_cervical_health_title_3_2=0x7f110917;
  public static final int privacy_statement_cervical_health_title_4=0x7f110918;
  public static final int privacy_statement_cervical_health_title_5=0x7f110919;
  public static final int privacy_statement_content_detail=0x7f11091a;
  public static final int privacy_statement_content_end=0x7f11091b;
  public static final int privacy_statement_details_aam=0x7f11091c;
  public static final int privacy_statement_optimization_details_aam_with_sign=0x7f11091d;
  public static final int privacy_statement_optimization_service=0x7f11091e;
  public static final int privacy_statement_this_link=0x7f11091f;
  public static final int privacy_statement_title=0x7f110920;
  public static final int privacy_statement_title_new=0x7f110921;
  /**
   * The update_conetent and update_content fields are separate constants with different values,
   * 0x7f110922 and 0x7f110923. A lookup through one reaches a different entry than a lookup
   * through the other.
   */
  public static final int privacy_statement_update_conetent=0x7f110922;
  public static final int privacy_statement_update_content=0x7f110923;
  public static final int privacy_statement_update_content_new=0x7f110924;
  public static final int privacy_statement_update_time=0x7f110925;
  public static final int privacy_statement_update_title=0x7f110926;
  public static final int privacy_welcome=0x7f110927;
  /**
   * The privilege_ entries run from content at 0x7f110928 to warranty_status at 0x7f110935. Each
   * step in this block adds exactly one.
   */
  public static final int privilege_content=0x7f110928;
  public static final int privilege_description=0x7f110929;
  public static final int privilege_out_warranty=0x7f11092a;
  public static final int privilege_receive=0x7f11092b;
  public static final int privilege_repair=0x7f11092c;
  public static final int privilege_repair_long_effective=0x7f11092d;
  public static final int privilege_repair_status=0x7f11092e;
  public static final int privilege_three_guarantees=0x7f11092f;
  public static final int privilege_three_guarantees_scope=0x7f110930;
  public static final int privilege_title=0x7f110931;
  public static final int privilege_under_warranty=0x7f110932;
  public static final int privilege_valid_util=0x7f110933;
  public static final int privilege_warranty_expiration_date=0x7f110934;
  public static final int privilege_warranty_status=0x7f110935;
  public static final int product_experience=0x7f11093a;
  /**
   * These product_feature entries share one prefix, so their order and their ids follow the word
   * after "dora_". The order runs from back_tips at 0x7f11093b up to to_love_music at 0x7f110947.
   */
  public static final int product_feature_dora_back_tips=0x7f11093b;
  public static final int product_feature_dora_broadcast_content=0x7f11093c;
  public static final int product_feature_dora_broadcast_tone=0x7f11093d;
  public static final int product_feature_dora_contact_chat=0x7f11093e;
  public static final int product_feature_dora_continue_setting=0x7f11093f;
  public static final int product_feature_dora_hilinksrv_privacy_click=0x7f110940;
  public static final int product_feature_dora_hilinksrv_privacy_tips=0x7f110941;
  public static final int product_feature_dora_hw_account_tips=0x7f110942;
  public static final int product_feature_dora_important_event=0x7f110943;
  public static final int product_feature_dora_not_cloud_tips=0x7f110944;
  public static final int product_feature_dora_remind_content=0x7f110945;
  public static final int product_feature_dora_subheader=0x7f110946;
  public static final int product_feature_dora_to_love_music=0x7f110947;
  public static final int product_nps_content=0x7f110948;
  public static final int prompt_language=0x7f110949;
  /**
   * The two puffer_ fields keep their names exactly as written. A reference must use the same
   * spelling, because any other spelling names no field here.
   */
  public static final int puffer_touch_settings_double_click_left_title=0x7f11094a;
  public static final int puffer_touch_settings_double_click_rigth_title=0x7f11094b;
  public static final int purpose_content=0x7f11094c;
  public static final int quick_click_mode=0x7f11094d;
  public static final int quick_remind=0x7f11094e;
  public static final int quick_remind_flight=0x7f11094f;
  public static final int quick_remind_flight_recourse=0x7f110950;
  public static final int quick_remind_tips_rule=0x7f110951;
  /**
   * The re_detection name sorts before read_privacy_statement_hint because '_' comes before 'a' in
   * character order. Its id, 0x7f110952, is therefore the lower of the two.
   */
  public static final int re_detection=0x7f110952;
  public static final int read_privacy_statement_hint=0x7f110953;
  public static final int recording_music=0x7f110955;
  public static final int release_to_translate_cn=0x7f110956;
  public static final int release_to_translate_en=0x7f110957;
  /**
   * In the request_ block, allow, cancel and confirm come first, then permission and
   * permission_use. Scan and system names follow, and ids rise in that same order from 0x7f110958
   * to 0x7f11095f.
   */
  public static final int request_allow_text=0x7f110958;
  public static final int request_cancel_text=0x7f110959;
  public static final int request_confirm_text=0x7f11095a;
  public static final int request_permission=0x7f11095b;
  public static final int request_permission_use=0x7f11095c;
  public static final int request_scan_confirm_text=0x7f11095d;
  public static final int request_scan_permission=0x7f11095e;
  public static final int request_system_notice_open=0x7f11095f;
  public static final int resource_down_loading=0x7f110961;
  public static final int resource_download_failed=0x7f110962;
  public static final int right_earphone_battery_life_reduced_desc=0x7f110963;
  /**
   * The roc_ block is the longest uniform-prefix run in this excerpt. Its ids start at 0x7f110964
   * and rise by one per field through the update entries.
   */
  public static final int roc_audio_update_tips=0x7f110964;
  public static final int roc_cover_description=0x7f110965;
  public static final int roc_device_connect_failed=0x7f110966;
  public static final int roc_device_status_unusual=0x7f110967;
  public static final int roc_double_click_description=0x7f110968;
  public static final int roc_double_click_description1=0x7f110969;
  public static final int roc_double_click_description2=0x7f11096a;
  public static final int roc_firmware_check_failed=0x7f11096b;
  public static final int roc_firmware_error=0x7f11096c;
  public static final int roc_firmware_transport_timeout=0x7f11096d;
  public static final int roc_lock_description=0x7f11096e;
  public static final int roc_press_description=0x7f11096f;
  public static final int roc_press_description1=0x7f110970;
  public static final int roc_press_description2=0x7f110971;
  public static final int roc_press_description2_title=0x7f110972;
  public static final int roc_press_description3=0x7f110973;
  public static final int roc_press_description3_tips=0x7f110974;
  public static final int roc_quality_first=0x7f110975;
  public static final int roc_quality_first_sub=0x7f110976;
  /**
   * The quality mode names sort as both, connection, quality, quality_sub and title. They hold the
   * consecutive ids 0x7f110977 through 0x7f11097b.
   */
  public static final int roc_quality_mode_both=0x7f110977;
  public static final int roc_quality_mode_connection=0x7f110978;
  public static final int roc_quality_mode_quality=0x7f110979;
  public static final int roc_quality_mode_quality_sub=0x7f11097a;
  public static final int roc_quality_mode_title=0x7f11097b;
  public static final int roc_slide_back_forth=0x7f11097c;
  public static final int roc_slide_back_forth_description=0x7f11097d;
  public static final int roc_smart_quality_off=0x7f11097e;
  public static final int roc_smart_quality_on=0x7f11097f;
  public static final int roc_smart_quality_sub=0x7f110980;
  public static final int roc_smart_quality_title=0x7f110981;
  public static final int roc_stability_first=0x7f110982;
  public static final int roc_stability_first_sub=0x7f110983;
  /**
   * The names touch_lock and touch_look_* differ by one letter. Because 'c' sorts before 'o', the
   * lock entry, 0x7f110984, comes before the three dialog entries.
   */
  public static final int roc_touch_lock=0x7f110984;
  public static final int roc_touch_look_dialog_confirm=0x7f110985;
  public static final int roc_touch_look_dialog_msg=0x7f110986;
  public static final int roc_touch_look_dialog_title=0x7f110987;
  public static final int roc_touch_settings_cover_title=0x7f110988;
  public static final int roc_touch_settings_double_click_title=0x7f110989;
  public static final int roc_touch_settings_press_title=0x7f11098a;
  public static final int roc_touch_settings_slide_back_fount=0x7f11098b;
  public static final int roc_touch_settings_slide_up_down=0x7f11098c;
  /**
   * The touch_unlock entry sorts after the touch_settings_ names because 'u' follows 's'. That
   * places it at 0x7f11098d, just before the update_ entries.
   */
  public static final int roc_touch_unlock=0x7f11098d;
  public static final int roc_update_all_low_battary=0x7f11098e;
  public static final int roc_update_not_support=0x7f11098f;
  public static final int roc_update_param_error=0x7f110990;
  public static final int roc_update_status_failed=0x7f110991;
  public static final int roc_update_success_tips=0x7f110992;
  public static final int roc_update_write_data_error=0x7f110993;
  /**
   * The saga_ names sort before sax_ because 'g' precedes 'x' after "sa". The sax_ entries follow
   * at 0x7f11099a and 0x7f11099b.
   */
  public static final int saga_click_images_description=0x7f110994;
  public static final int saga_double_click_in_call_setting=0x7f110995;
  public static final int saga_double_click_left_setting=0x7f110996;
  public static final int saga_double_click_right_setting=0x7f110997;
  public static final int saga_fit_level_fail_title=0x7f110998;
  public static final int saga_three_click_title=0x7f110999;
  public static final int sax_low_configuration_earbud_hear_switch_desc=0x7f11099a;
  public static final int sax_voice_assistant_pinch_assistant=0x7f11099b;
  /**
   * The scaning_tip names share one prefix, so the bare name comes first and the _all, _all_new
   * and _permission variants follow it in character order.
   */
  public static final int scaning_tip=0x7f11099d;
  public static final int scaning_tip_all=0x7f11099e;
  public static final int scaning_tip_all_new=0x7f11099f;
  public static final int scaning_tip_permission=0x7f1109a0;
  public static final int search_default_question_content=0x7f1109a1;
  public static final int search_eq_name_placeholder=0x7f1109a2;
  public static final int search_menu_title=0x7f1109a3;
  public static final int search_no_result=0x7f1109a4;
  public static final int second_jump_app_tip=0x7f1109a5;
  public static final int second_pair=0x7f1109a6;
  public static final int second_pair_tips=0x7f1109a7;
  public static final int select_age_content_text=0x7f1109a8;
  public static final int select_all=0x7f1109a9;
  public static final int select_device=0x7f1109aa;
  public static final int select_sexes=0x7f1109ab;
  public static final int select_sexes_content_text=0x7f1109ac;
  public static final int select_translation_mode=0x7f1109ae;
  /**
   * The self_service_ name sorts before every selfservice_ name because '_' precedes 's'. That
   * gives it the id just below the selfservice block, 0x7f1109af.
   */
  public static final int self_service_download_android_update=0x7f1109af;
  public static final int selfservice_edit_clear=0x7f1109b0;
  public static final int selfservice_frequentlyaskedquestions=0x7f1109b1;
  public static final int selfservice_historical_search=0x7f1109b2;
  public static final int selfservice_seach_edit=0x7f1109b3;
  public static final int selfservice_seach_edit_hint=0x7f1109b4;
  public static final int selfservice_seach_empty=0x7f1109b5;
  public static final int selfservice_troubleshooting=0x7f1109b6;
  public static final int sensor_calibration=0x7f1109b7;
  public static final int sensor_calibration_prompt=0x7f1109b8;
  public static final int sensor_information=0x7f1109b9;
  public static final int sensor_purpose_content=0x7f1109ba;
  public static final int sensor_text_calibration=0x7f1109bb;
  public static final int service_agreement_rules=0x7f1109bc;
  public static final int service_card=0x7f1109bd;
  public static final int service_manager=0x7f1109be;
  public static final int set_failed=0x7f1109c0;
  public static final int set_success=0x7f1109c1;
  /**
   * The sexes and select_sexes fields are separate constants with unrelated positions. Here sexes
   * holds 0x7f1109c4 and select_sexes holds 0x7f1109ab.
   */
  public static final int sexes=0x7f1109c4;
  public static final int share_featured_eq_content=0x7f1109c5;
  public static final int share_featured_eq_description=0x7f1109c6;
  public static final int shark_touch_double_left_click=0x7f1109c7;
  public static final int shark_touch_double_right_click=0x7f1109c8;
  public static final int shark_touch_setting_open_noise=0x7f1109c9;
  public static final int shark_touch_setting_play_next=0x7f1109ca;
  /**
   * The bare short_audio name is a prefix of every short_audio_ name that follows, so it holds the
   * lowest id of this run, 0x7f1109cb.
   */
  public static final int short_audio=0x7f1109cb;
  public static final int short_audio_delay=0x7f1109cc;
  public static final int short_audio_dialog_content_dora_close=0x7f1109ce;
  public static final int short_audio_dialog_content_dora_open=0x7f1109cf;
  public static final int short_audio_dialog_content_other=0x7f1109d0;
  public static final int short_audio_fmunstall_content=0x7f1109d2;
  public static final int short_audio_hints=0x7f1109d3;
  /**
   * The hold_left variants come before the hold_right variants, and within each side the bare name
   * precedes its suffixed forms. For example, hold_left is 0x7f1109d4 and hold_left_glasses is
   * 0x7f1109d5.
   */
  public static final int short_audio_hold_left=0x7f1109d4;
  public static final int short_audio_hold_left_glasses=0x7f1109d5;
  public static final int short_audio_hold_left_lens=0x7f1109d6;
  public static final int short_audio_hold_right=0x7f1109d7;
  public static final int short_audio_hold_right_glasses=0x7f1109d8;
  public static final int short_audio_install=0x7f1109d9;
  /**
   * Each side's multiple_click names run from the bare name through its decrease or increase forms
   * to touch_area. The left side spans 0x7f1109da to 0x7f1109dd and the right side spans
   * 0x7f1109de to 0x7f1109e1.
   */
  public static final int short_audio_multiple_click_left=0x7f1109da;
  public static final int short_audio_multiple_click_left_decrease=0x7f1109db;
  public static final int short_audio_multiple_click_left_decrease_tip=0x7f1109dc;
  public static final int short_audio_multiple_click_left_touch_area=0x7f1109dd;
  public static final int short_audio_multiple_click_right=0x7f1109de;
  public static final int short_audio_multiple_click_right_increase=0x7f1109df;
  public static final int short_audio_multiple_click_right_increase_tip=0x7f1109e0;
  public static final int short_audio_multiple_click_right_touch_area=0x7f1109e1;
  public static final int short_audio_multiple_click_tip=0x7f1109e2;
  public static final int short_audio_oversea_support=0x7f1109e3;
  public static final int short_audio_pinch_func_change_warning_dialog_message=0x7f1109e4;
  public static final int short_audio_pinch_left=0x7f1109e5;
  public static final int short_audio_pinch_right=0x7f1109e6;
  public static final int short_audio_reset=0x7f1109e7;
  public static final int short_audio_settings=0x7f1109e8;
  public static final int short_audio_start=0x7f1109e9;
  public static final int short_audio_support=0x7f1109ea;
  public static final int short_audio_three_click_left=0x7f1109eb;
  public static final int short_audio_three_click_left_touch_area=0x7f1109ec;
  public static final int short_audio_three_click_right=0x7f1109ed;
  public static final int short_audio_three_click_right_touch_area=0x7f1109ee;
  public static final int short_audio_tips=0x7f1109ef;
  public static final int short_audio_tips_alerts_tips=0x7f1109f0;
  /**
   * The tips_rule variants extend one shared prefix, so the bare tips_rule, 0x7f1109f1, precedes
   * hold_glasses, lens, lens_new, pinch and the two three_click forms.
   */
  public static final int short_audio_tips_rule=0x7f1109f1;
  public static final int short_audio_tips_rule_hold_glasses=0x7f1109f2;
  public static final int short_audio_tips_rule_lens=0x7f1109f3;
  public static final int short_audio_tips_rule_lens_new=0x7f1109f4;
  public static final int short_audio_tips_rule_pinch=0x7f1109f5;
  public static final int short_audio_tips_rule_three_click=0x7f1109f6;
  public static final int short_audio_tips_rule_three_click_area=0x7f1109f7;
  public static final int short_audio_tips_title=0x7f1109f8;
  public static final int short_audio_unstall=0x7f1109f9;
  /**
   * The short_cut_access_tip and shortcut fields are separate constants, 0x7f1109fa and
   * 0x7f1109fb. They sit next to each other because "short_" sorts before "shortc".
   */
  public static final int short_cut_access_tip=0x7f1109fa;
  public static final int shortcut=0x7f1109fb;
  public static final int show_dialog_content=0x7f1109fc;
  public static final int silence_warning_tip=0x7f1109fe;
  public static final int silence_warning_tip_new=0x7f1109ff;
  /**
   * The bare smart name, 0x7f110a00, is the lowest in the smart_ run, since it is a prefix of
   * every name after it.
   */
  public static final int smart=0x7f110a00;
  public static final int smart_audio_plugin=0x7f110a01;
  public static final int smart_charge=0x7f110a02;
  public static final int smart_charge_cancel_tip_text=0x7f110a03;
  public static final int smart_charge_desc=0x7f110a04;
  public static final int smart_charge_more_desc=0x7f110a05;
  public static final int smart_charge_text=0x7f110a06;
  public static final int smart_charge_the_cancel_tip_text=0x7f110a07;
  public static final int smart_charge_tip_text=0x7f110a08;
  public static final int smart_decoder_title=0x7f110a09;
  public static final int smart_detect=0x7f110a0a;
  public static final int smart_dual_core_noise_cancellation=0x7f110a0b;
  public static final int smart_game_tips=0x7f110a0c;
  public static final int smart_game_title=0x7f110a0d;
  public static final int smart_hd_decoder_title=0x7f110a0e;
  public static final int smart_hd_description=0x7f110a0f;
  public static final int smart_hd_description_1=0x7f110a10;
  public static final int smart_life_plug_in_version=0x7f110a11;
  /**
   * The smart_pass_throught name sorts before smart_passthrough_revert because '_' precedes 't'
   * after "pass". Their ids are 0x7f110a12 and 0x7f110a13.
   */
  public static final int smart_pass_throught=0x7f110a12;
  public static final int smart_passthrough_revert=0x7f110a13;
  public static final int smart_passthrough_revert_tip=0x7f110a14;
  /**
   * The smart_record_ entries close this run. The last one, call_media_recording, is 0x7f110a1b,
   * and its low 16 bits give entry index 0x0a1b, which is 2587.
   */
  public static final int smart_record_ambient_recording=0x7f110a15;
  public static final int smart_record_auto_saving=0x7f110a16;
  public static final int smart_record_auto_storage=0x7f110a17;
  public static final int smart_record_auto_storage_subtitle=0x7f110a18;
  public static final int smart_record_auto_storage_subtitle2=0x7f110a19;
  public static final int smart_record_bind_account_content=0x7f110a1a;
  public static final int smart_record_call_media_recording=0x7f110a1b;

}
