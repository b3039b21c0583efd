/*
 * Maps resource names to the int IDs that Android resource lookups take, in a holder that cannot
 * be instantiated and has no mutable state. Two kinds of field coexist here. Fields with an inline
 * literal are constant variables: javac copies their value into every class that reads them, and
 * reading them never initializes this class. The remaining fields are blank finals, so every read
 * is a real static field access. The first such read from another class makes the JVM run the
 * static block once, and that read then returns the number assigned there.
 */
package com.huawei.audiodevicekit.evnedex;

// Android string resource IDs for touch settings, voice assistant, spatial audio,
// sports broadcast, theme, translation, version check and related screens.
// Fields declared without a value are assigned in the static initializer below.
public final class R$string {

    /**
     * javac replaces every outside read of this field with 2131823351. Changing the literal here
     * therefore has no effect on readers that are already compiled until they are rebuilt. Because
     * it is a constant expression, it can also serve as a switch case label or as an annotation
     * element value.
     */
    public static final int touchsetting_double_click = 2131823351;

    /**
     * This field is a blank final, unlike the walrus_settings_ constants around it, so it is not a
     * constant expression and cannot be a switch case label. A read from another class first
     * triggers initialization of R$string and then yields 2131823506 from the static block.
     */
    public static final int walrus_settings_double_click;

    /**
     * The static block sets this field to 2131820920. Code that branches on this ID has to compare
     * with if statements, because a switch case needs a compile-time constant.
     */
    public static final int base_prompt;

    /**
     * This title ID is 2131823508 and the content ID below is 2131823507, one apart. Both are
     * plain ints, so passing one where the other is expected compiles without complaint and only
     * shows up as the wrong text at runtime.
     */
    public static final int walrus_settings_double_click_image_title = 2131823508;

    public static final int walrus_settings_double_click_image_content = 2131823507;

    /**
     * The walrus_settings_ IDs run consecutively from 2131823506 to 2131823513 in the alphabetical
     * order of their names: double_click, its image content and title, long_click, its image
     * content and title, long_click_noise_control_sub, and nothing. Only double_click among them
     * is set in the static block rather than inline.
     */
    public static final int walrus_settings_long_click_image_title = 2131823511;

    /**
     * The static block gives this field 2131821894. Since it is not a constant variable, the
     * bytecode of any class that uses it holds a field reference rather than this number.
     */
    public static final int hero_listener_music_desc;

    public static final int gesture_guidance_adjust_volume;

    public static final int nile_setting_long_click;

    public static final int nile_setting_long_click_left_ear;

    /**
     * nile_setting_powder_double_click receives 2131822533, while the two nile_setting_long_click
     * fields above receive 2131822530 and 2131822531. All three values live only in the static
     * block.
     */
    public static final int nile_setting_powder_double_click;

    public static final int saga_double_click_left_setting;

    public static final int saga_double_click_right_setting;

    public static final int walrus_settings_long_click_image_content = 2131823510;

    public static final int walrus_settings_long_click = 2131823509;

    public static final int short_audio;

    public static final int m4_gesture_control;

    public static final int tv_volumeadjust_title_text;

    /**
     * The plain and oversea support texts are separate IDs, 2131823082 and 2131823075, both set in
     * the static block. A caller picks one of them itself; nothing here chooses by region.
     */
    public static final int short_audio_support;

    public static final int short_audio_oversea_support;

    public static final int support_description = 2131823293;

    public static final int short_audio_pinch_func_change_warning_dialog_message;

    public static final int short_audio_dialog_content_dora_close;

    /**
     * The left and right variants are distinct IDs, 2131823481 and 2131823482. Exchanging them
     * still compiles and only shows the other ear's text.
     */
    public static final int voice_assistant_dialog_content_VA_open_left = 2131823481;

    public static final int voice_assistant_dialog_content_VA_open_right = 2131823482;

    public static final int short_audio_reset;

    public static final int walrus_settings_nothing = 2131823513;

    public static final int short_audio_hints;

    public static final int swipe_forward = 2131823294;

    /**
     * The right touch-area text gets 2131823086 and its left counterpart gets 2131823084. The
     * static block keeps these apart from the sub_title_ three-click pair, which gets 2131823289
     * for right and 2131823288 for left.
     */
    public static final int short_audio_three_click_right_touch_area;

    public static final int tip_detect = 2131823337;

    public static final int accessory_audio_ota_cancel;

    public static final int anc_title;

    public static final int sub_title_right_three_click_noise_control_mode;

    public static final int touch_again_exit = 2131823350;

    public static final int toast_noise_control_amphora = 2131823342;

    public static final int sub_title_left_three_click_noise_control_mode;

    public static final int short_audio_three_click_left_touch_area;

    public static final int roc_touch_settings_double_click_title;

    public static final int roc_press_description2;

    public static final int roc_touch_settings_press_title;

    public static final int roc_touch_look_dialog_msg;

    public static final int roc_touch_look_dialog_confirm;

    public static final int roc_touch_look_dialog_title;

    public static final int roc_touch_lock;

    /**
     * base_cancel (2131820836) and button_cancle (2131820974) are different IDs. Replacing one
     * with the other at a call site changes which resource text is shown.
     */
    public static final int base_cancel;

    public static final int three_taps_to_switch = 2131823335;

    public static final int m1_touch_settings_light_twice_description1;

    public static final int fiji_pair_device_des2;

    public static final int unpacking_prompt_note = 2131823399;

    public static final int unpacking_prompt_tone = 2131823401;

    public static final int unpacking_prompt_setting_switch = 2131823400;

    public static final int tip_invalid_input_device = 2131823339;

    public static final int base_touch_setting_slide_title;

    public static final int unpacking_prompt_hits_uneditable = 2131823398;

    public static final int unpacking_prompt_hits_downloading = 2131823397;

    public static final int hero_incall_double_click_text;

    public static final int unpacking_prompt_default_new = 2131823396;

    public static final int walrus_settings_long_click_noise_control_sub = 2131823512;

    public static final int accessory_update_state_success;

    public static final int ulc_touch_settings_press_decrease_volume = 2131823393;

    public static final int ulc_touch_settings_press_increase_volume = 2131823394;

    public static final int button_cancle;

    public static final int fiji_touch_settings_subtitle_slide_right;

    public static final int fijilite_press_title_new;

    public static final int translate_add_shortcut = 2131823352;

    public static final int download_succeed_tips;

    public static final int download_tips_actives;

    public static final int fiji_pair_device_pairing;

    public static final int fiji_pair_device_successful;

    public static final int fiji_pair_device_start;

    public static final int fiji_pair_device_failed;

    public static final int fiji_touch_settings_maintitle_double_click_any;

    public static final int fiji_touch_settings_no_function;

    public static final int fiji_touch_settings_play_pause;

    public static final int fiji_touch_settings_previous_next;

    public static final int fiji_touch_settings_subtitle_double_click_left;

    public static final int fiji_touch_settings_subtitle_double_click_right;

    public static final int fiji_touch_settings_subtitle_slide_left;

    public static final int fiji_touch_settings_title_double_click;

    public static final int fiji_touch_settings_title_light_hold;

    public static final int spatial_audio_ind_hvs_title = 2131823237;

    public static final int fiji_touch_settings_title_slide;

    public static final int fiji_touch_settings_volume;

    public static final int fiji_touch_settings_wake_voice_assistant;

    public static final int user_protocol_title = 2131823445;

    public static final int translate_function_desc = 2131823357;

    public static final int temper_wears_time_deficient = 2131823310;

    public static final int tone_headset_ota_state = 2131823346;

    /**
     * The laboratory FAQ link content and tips IDs are 2131822050 and 2131822051, both assigned
     * only in the static block.
     */
    public static final int laboratory_volume_adjust_faq_link_content;

    public static final int laboratory_volume_adjust_faq_tips;

    public static final int tone_headset_failed = 2131823345;

    /**
     * The pinch_chat warning dialog IDs are spread across the field list but assigned together in
     * the static block: title 2131822815, confirm button 2131822814, and message 2131822813. The
     * short_audio warning message is a separate ID, 2131823076.
     */
    public static final int pinch_chat_pinch_func_change_warning_dialog_title;

    public static final int tone_headset_transmission_state = 2131823348;

    public static final int pinch_chat_pinch_func_change_warning_dialog_sure;

    public static final int temper_error = 2131823309;

    public static final int update_user_agreement = 2131823406;

    public static final int tone_headset_out_box = 2131823347;

    public static final int tone_headset_boxes_low_battery = 2131823344;

    public static final int toast_noise_control = 2131823341;

    public static final int version_check_upgrade_step_tips = 2131823469;

    public static final int version_check_already_latest_version = 2131823451;

    public static final int version_check_details = 2131823454;

    public static final int version_check_found_upgrade_content = 2131823459;

    public static final int version_check_fireware_upgrade_fail = 2131823455;

    public static final int wearing_the_headset = 2131823522;

    public static final int wearing_guidance_adjusting_the_position_desc_for_robin = 2131823516;

    public static final int jump_sports_broadcast_page_hint;

    public static final int use_record_des_new = 2131823435;

    public static final int stop_service_data_loss_v2 = 2131823284;

    public static final int version_check_glasses_firmware_version_name = 2131823460;

    public static final int version_check_loading_necessary_info = 2131823461;

    public static final int version_check_now_upgrade = 2131823463;

    public static final int wearing_guidance_moose_tips = 2131823519;

    public static final int version_check_updating = 2131823467;

    public static final int version_check_waiting_updating_complete = 2131823470;

    public static final int update_attention = 2131823403;

    public static final int use_storage_des_new = 2131823438;

    /**
     * The voice_wakeup_tips fields occupy 2131823495 through 2131823501, one inline literal per
     * variant. Each screen or device case has to name the exact field it shows, because nothing
     * maps a variant to its ID.
     */
    public static final int voice_wakeup_tips_doubao = 2131823496;

    public static final int wearing_guidance_preparation_desc_for_robin = 2131823521;

    public static final int spatial_audio_honey = 2131823236;

    public static final int wind_noise_mode = 2131823527;

    public static final int stop_health_care_content = 2131823280;

    public static final int sports_broadcast_pace = 2131823267;

    public static final int voice_assistant_sub_title = 2131823486;

    public static final int vdp_transmitting = 2131823450;

    public static final int vdp_list_updating = 2131823449;

    public static final int tip_find_device = 2131823338;

    public static final int voice_assistant_headp_double_smart_assistant = 2131823484;

    public static final int voice_assistant_headp_double_click_tips = 2131823483;

    public static final int sound_effect = 2131823222;

    public static final int toast_voice_enhance = 2131823343;

    public static final int user_protocol_title_new = 2131823446;

    public static final int temper_wears_time_less1 = 2131823311;

    public static final int spatial_audio_follow = 2131823235;

    public static final int status_bar_notification_info_overflow = 2131823278;

    public static final int spatial_download_desc = 2131823255;

    public static final int use_scenarios = 2131823436;

    public static final int version_check_found_new_version = 2131823458;

    public static final int spatial_audio_experience_honey = 2131823231;

    public static final int spatial_audio = 2131823227;

    public static final int vdp_downloading = 2131823448;

    public static final int voice_assistant_tips_rule = 2131823490;

    public static final int translate_start_interp = 2131823365;

    public static final int use_storage_des = 2131823437;

    public static final int statement_update_title_new = 2131823277;

    public static final int xiaoyi_translate = 2131823531;

    public static final int version_check_comm_notification_context = 2131823453;

    public static final int tap_either_blue_area_twice_to_pause_the_music = 2131823301;

    public static final int tell_you_later = 2131823308;

    public static final int vivo_allow_notification = 2131823473;

    public static final int version_check_upcoming_update = 2131823465;

    public static final int vivo_lock_bacground = 2131823476;

    public static final int vivo_background_action = 2131823475;

    public static final int vivo_auto_start = 2131823474;

    public static final int vivo_origin_show_dialog = 2131823478;

    public static final int vivo_origin_auto_start = 2131823477;

    public static final int voice_wakeup_tips_headset = 2131823497;

    public static final int wearing_guidance = 2131823514;

    public static final int update_tips_title = 2131823405;

    public static final int use_for_broadcasts = 2131823430;

    public static final int update_language_list = 2131823404;

    public static final int use_for_read_broadcasts = 2131823431;

    public static final int use_location_des = 2131823432;

    public static final int use_purpose = 2131823433;

    public static final int use_record_des = 2131823434;

    public static final int wlan_download = 2131823528;

    public static final int version_check_spp_disconnected = 2131823464;

    public static final int version_check_update_failed = 2131823466;

    public static final int view_details = 2131823471;

    public static final int view_more = 2131823472;

    public static final int version_check_upgrade = 2131823468;

    public static final int voice_assistant = 2131823480;

    public static final int voice_assistant_headp_tips = 2131823485;

    public static final int voice_assistant_tip = 2131823489;

    public static final int voice_road_used = 2131823492;

    public static final int voice_wakeup_reminder_content = 2131823493;

    public static final int voice_wakeup_tips_xiaoyi = 2131823500;

    public static final int voice_wakeup_title = 2131823502;

    public static final int welcome = 2131823523;

    public static final int when_ready_tip = 2131823526;

    public static final int xiaoyi_control_headphones = 2131823530;

    public static final int xm_auto_start = 2131823533;

    public static final int xiao_chang = 2131823529;

    public static final int xm_allow_notification = 2131823532;

    public static final int xm_background_dialog = 2131823535;

    public static final int xm_background_action = 2131823534;

    public static final int xm_lock_bacground = 2131823536;

    public static final int hero_touch_settings_press_title;

    public static final int otter_touch_settings_next;

    public static final int otter_touch_settings_previous;

    public static final int pinch_chat_pinch_func_change_warning_dialog_message;

    public static final int pinch_chat_prompt;

    public static final int quick_click_mode;

    public static final int request_scan_confirm_text;

    public static final int sound_quality_preference = 2131823226;

    public static final int spatial_audio_download_fail_toast = 2131823229;

    public static final int spatial_audio_experience = 2131823230;

    public static final int spatial_audio_experience_zone = 2131823232;

    public static final int spatial_audio_fixed = 2131823234;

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

    public static final int spatial_audio_tips = 2131823253;

    /**
     * The three spec_ip IDs happen to be consecutive, 2131823257 to 2131823259. This class gives
     * no guarantee of that, so picking one by index should name each field rather than add an
     * offset to spec_ip_0.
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

    public static final int sports_broadcast_speed = 2131823268;

    public static final int sports_broadcast_statement_content = 2131823269;

    public static final int sports_broadcast_statement_desc = 2131823270;

    public static final int sports_broadcast_statement_title = 2131823271;

    public static final int start_calibration = 2131823273;

    public static final int start_calibration_prompt = 2131823274;

    public static final int start_using = 2131823275;

    public static final int statement_update_title = 2131823276;

    public static final int stop_local_service = 2131823281;

    public static final int stop_service_closing = 2131823282;

    public static final int stop_service_data_loss = 2131823283;

    public static final int stop_service_no_impact = 2131823285;

    public static final int stop_service_warning = 2131823286;

    public static final int storage_permission_description = 2131823287;

    public static final int subheading_scene_eq = 2131823290;

    public static final int subheading_style_eq = 2131823291;

    public static final int system_notice_not_open = 2131823295;

    public static final int system_notice_oversea = 2131823296;

    public static final int system_voice_assistant = 2131823297;

    public static final int tab_device = 2131823298;

    public static final int tab_find = 2131823299;

    public static final int tap_voice_assistant_tap_assistant = 2131823302;

    public static final int tap_voice_assistant_tap_assistant_for_M4 = 2131823303;

    public static final int tap_voice_assistant_tap_assistant_for_Orca = 2131823304;

    public static final int tap_voice_assistant_tap_assistant_for_glasses = 2131823305;

    public static final int tap_voice_assistant_tap_smart_assistant = 2131823306;

    public static final int telephone_permissions = 2131823307;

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

    public static final int three_side_touch_area_to_switch = 2131823333;

    public static final int three_side_touch_area_to_switch_title = 2131823334;

    public static final int tip_cant_set_four_mode = 2131823336;

    public static final int title_go_to_open_bluetooth = 2131823340;

    public static final int top = 2131823349;

    /**
     * Each language label comes in a _cn and an _en form with its own ID, for example 2131823353
     * and 2131823354. Here the caller decides which form to show; no lookup joins the pair.
     */
    public static final int translate_chinese_cn = 2131823353;

    public static final int translate_chinese_en = 2131823354;

    public static final int translate_english_cn = 2131823355;

    public static final int translate_english_en = 2131823356;

    public static final int translate_history_function = 2131823358;

    public static final int translate_item_hints = 2131823359;

    public static final int translate_listening_cn = 2131823360;

    public static final int translate_listening_en = 2131823361;

    public static final int translate_no = 2131823362;

    public static final int translate_record = 2131823363;

    public static final int translate_save_history = 2131823364;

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

    public static final int tutorials_nod_tips_v2 = 2131823385;

    public static final int tutorials_shake_tips_v2 = 2131823386;

    public static final int tv_entry_title_text = 2131823387;

    public static final int tv_screen_broadcast_tips = 2131823388;

    /**
     * uint_billion (2131823390) and uint_million (2131823391) are only resource IDs, not numeric
     * scales. Formatting a large count has to load the resource text and combine it with the
     * number elsewhere.
     */
    public static final int uint_billion = 2131823390;

    public static final int uint_million = 2131823391;

    public static final int ulc_setting_guide_non_first_pairing_tips = 2131823392;

    public static final int undata = 2131823395;

    public static final int unpacking_system_prompt_tone = 2131823402;

    public static final int updating_tips = 2131823407;

    public static final int user_agreement = 2131823439;

    public static final int user_exp_contain1 = 2131823440;

    public static final int user_exp_contain2 = 2131823441;

    public static final int user_id = 2131823442;

    public static final int user_id_purpose_content = 2131823443;

    public static final int version_check_app_upgrade_toast = 2131823452;

    public static final int version_check_firmware_version_name = 2131823456;

    public static final int version_check_for_updates = 2131823457;

    public static final int version_check_name = 2131823462;

    public static final int vivo_show_dialog = 2131823479;

    public static final int voice_assistant_support_doubao = 2131823487;

    public static final int voice_assistant_support_doubao_desc = 2131823488;

    public static final int voice_wakeup_reminder_title = 2131823494;

    public static final int voice_wakeup_tips = 2131823495;

    public static final int voice_wakeup_tips_headset_for_conch = 2131823498;

    public static final int voice_wakeup_tips_new = 2131823499;

    public static final int voice_wakeup_tips_xiaoyi_oversea = 2131823501;

    public static final int volume_detection = 2131823503;

    public static final int volume_preference = 2131823504;

    public static final int wakeup_doubao_hot_word = 2131823505;

    public static final int wearing_guidance_adjusting_the_position_desc = 2131823515;

    public static final int wearing_guidance_adjusting_the_position_horizontal_desc = 2131823517;

    public static final int wearing_guidance_adjusting_the_position_horizontal_desc_for_robin = 2131823518;

    public static final int wearing_guidance_preparation_desc = 2131823520;

    /**
     * This is the last inline constant, 2131823524. Like every field with a literal, it stays
     * usable even if the static block below were never run, because readers hold a copy of the
     * value.
     */
    public static final int welcome_name = 2131823524;

    static {
        // Java's definite-assignment rules require each blank final field to be assigned exactly
        // once in this block. Omitting one, or assigning one twice, is a compile error. The order
        // of the lines does not matter because no assignment reads another field.
        accessory_audio_ota_cancel = 2131820598;
        accessory_update_state_success = 2131820707;
        anc_title = 2131820758;
        base_cancel = 2131820836;
        base_prompt = 2131820920;
        base_touch_setting_slide_title = 2131820934;
        button_cancle = 2131820974;
        download_succeed_tips = 2131821151;
        download_tips_actives = 2131821153;
        fiji_pair_device_des2 = 2131821450;
        fiji_pair_device_failed = 2131821453;
        fiji_pair_device_pairing = 2131821455;
        fiji_pair_device_start = 2131821457;
        fiji_pair_device_successful = 2131821459;
        fiji_touch_settings_maintitle_double_click_any = 2131821465;
        fiji_touch_settings_no_function = 2131821466;
        fiji_touch_settings_play_pause = 2131821468;
        fiji_touch_settings_previous_next = 2131821469;
        fiji_touch_settings_subtitle_double_click_left = 2131821471;
        fiji_touch_settings_subtitle_double_click_right = 2131821472;
        fiji_touch_settings_subtitle_slide_left = 2131821474;
        fiji_touch_settings_subtitle_slide_right = 2131821475;
        fiji_touch_settings_title_double_click = 2131821476;
        fiji_touch_settings_title_light_hold = 2131821477;
        fiji_touch_settings_title_slide = 2131821478;
        fiji_touch_settings_volume = 2131821480;
        fiji_touch_settings_wake_voice_assistant = 2131821481;
        fijilite_press_title_new = 2131821487;
        gesture_guidance_adjust_volume = 2131821545;
        hero_incall_double_click_text = 2131821890;
        hero_listener_music_desc = 2131821894;
        hero_touch_settings_press_title = 2131821924;
        jump_sports_broadcast_page_hint = 2131822017;
        laboratory_volume_adjust_faq_link_content = 2131822050;
        laboratory_volume_adjust_faq_tips = 2131822051;
        m1_touch_settings_light_twice_description1 = 2131822208;
        m4_gesture_control = 2131822240;
        nile_setting_long_click = 2131822530;
        nile_setting_long_click_left_ear = 2131822531;
        nile_setting_powder_double_click = 2131822533;
        otter_touch_settings_next = 2131822755;
        otter_touch_settings_previous = 2131822756;
        pinch_chat_pinch_func_change_warning_dialog_message = 2131822813;
        pinch_chat_pinch_func_change_warning_dialog_sure = 2131822814;
        pinch_chat_pinch_func_change_warning_dialog_title = 2131822815;
        pinch_chat_prompt = 2131822816;
        quick_click_mode = 2131822925;
        request_scan_confirm_text = 2131822941;
        roc_press_description2 = 2131822961;
        roc_touch_lock = 2131822980;
        roc_touch_look_dialog_confirm = 2131822981;
        roc_touch_look_dialog_msg = 2131822982;
        roc_touch_look_dialog_title = 2131822983;
        roc_touch_settings_double_click_title = 2131822985;
        roc_touch_settings_press_title = 2131822986;
        saga_double_click_left_setting = 2131822998;
        saga_double_click_right_setting = 2131822999;
        short_audio = 2131823051;
        short_audio_dialog_content_dora_close = 2131823054;
        short_audio_hints = 2131823059;
        short_audio_oversea_support = 2131823075;
        short_audio_pinch_func_change_warning_dialog_message = 2131823076;
        short_audio_reset = 2131823079;
        short_audio_support = 2131823082;
        short_audio_three_click_left_touch_area = 2131823084;
        short_audio_three_click_right_touch_area = 2131823086;
        sub_title_left_three_click_noise_control_mode = 2131823288;
        sub_title_right_three_click_noise_control_mode = 2131823289;
        tv_volumeadjust_title_text = 2131823389;
        // A newly added blank final field needs its own assignment in this block. An inline
        // literal would instead make it a compile-time constant that readers copy into their own
        // code.
        walrus_settings_double_click = 2131823506;
    }

    /**
     * The private constructor, together with the final class, means the fields are only ever
     * reached statically. No instance can be created, even by a subclass.
     */
    private R$string() {}
}
