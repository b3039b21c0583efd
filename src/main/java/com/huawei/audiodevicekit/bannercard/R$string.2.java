package com.huawei.audiodevicekit.bannercard;

/**
 * Holds the string resource IDs for this package as int constants, each matching the aapt value
 * noted above it. Every initializer is a compile-time constant, so javac copies the number into
 * any class that reads it. Editing a value here changes nothing for callers already compiled; they
 * keep the old number until rebuilt. A value that no longer matches the resource table at runtime
 * makes a lookup return a different string or throw Resources.NotFoundException. Entries run in
 * ascending order of value, and names run alphabetically alongside them. The numbers are not
 * contiguous (0x7f110717 is followed by 0x7f11071e), so an unused slot must not be assumed free.
 * No two names share a value here; a shared value would make the two strings impossible to tell
 * apart. Because the constants are constant expressions, they can also appear as switch case
 * labels.
 */
public final class R$string {
    // aapt resource value: 0x7f1106f5
    public static final int mermaid_use_right_earphone_only = 0x7f1106f5;

    // aapt resource value: 0x7f1106f6
    public static final int mermaid_very_good = 0x7f1106f6;

    // aapt resource value: 0x7f1106f7
    public static final int mermaid_wear_earbuds_to_continue = 0x7f1106f7;

    // aapt resource value: 0x7f1106f8
    public static final int mermaid_well = 0x7f1106f8;

    // aapt resource value: 0x7f1106f9
    public static final int mermaid_when_ready = 0x7f1106f9;

    // aapt resource value: 0x7f1106fa
    public static final int mermaid_with_two_fingers = 0x7f1106fa;

    // aapt resource value: 0x7f1106fb
    public static final int message_bluetooth_not_open = 0x7f1106fb;

    // aapt resource value: 0x7f1106fc
    public static final int message_device_not_pared = 0x7f1106fc;

    // aapt resource value: 0x7f1106fd
    public static final int mic_permission_description = 0x7f1106fd;

    // aapt resource value: 0x7f1106fe
    public static final int microphone_permissions = 0x7f1106fe;

    // aapt resource value: 0x7f1106ff
    public static final int mobile_network_download_tips = 0x7f1106ff;

    // aapt resource value: 0x7f110700
    public static final int modify_device_empty_input = 0x7f110700;

    // aapt resource value: 0x7f110701
    public static final int modify_device_location_room_irregularity_info_allspace = 0x7f110701;

    // aapt resource value: 0x7f110702
    public static final int modify_device_name_can_not_contains_special_characters = 0x7f110702;

    // aapt resource value: 0x7f110703
    public static final int modify_device_name_max_word_limit_exceeded = 0x7f110703;

    // aapt resource value: 0x7f110704
    public static final int modify_fail = 0x7f110704;

    // aapt resource value: 0x7f110705
    public static final int modify_success = 0x7f110705;

    // aapt resource value: 0x7f110706
    public static final int moose_equalizer_bass_desc = 0x7f110706;

    // aapt resource value: 0x7f110707
    public static final int moose_nearby_subtitle_text_toggle_songs = 0x7f110707;

    // aapt resource value: 0x7f110708
    public static final int moose_press_wake_up_voice_assistant = 0x7f110708;

    // aapt resource value: 0x7f110709
    public static final int moose_slide_backward = 0x7f110709;

    // aapt resource value: 0x7f11070a
    public static final int moose_slide_forward = 0x7f11070a;

    // aapt resource value: 0x7f11070b
    public static final int moose_slide_u_d = 0x7f11070b;

    // aapt resource value: 0x7f11070c
    public static final int moose_slide_u_d_title = 0x7f11070c;

    // aapt resource value: 0x7f11070d
    public static final int moose_touch_double_start_music = 0x7f11070d;

    // aapt resource value: 0x7f11070e
    public static final int moose_touch_double_stop_music = 0x7f11070e;

    // aapt resource value: 0x7f11070f
    public static final int moose_touch_settings_previous_next = 0x7f11070f;

    // aapt resource value: 0x7f110710
    public static final int moose_touch_three_next_music = 0x7f110710;

    // aapt resource value: 0x7f110711
    public static final int more = 0x7f110711;

    // aapt resource value: 0x7f110712
    public static final int more_devices_supporting = 0x7f110712;

    // aapt resource value: 0x7f110713
    public static final int more_settings_environment_increase_volume_instruction_new = 0x7f110713;

    // aapt resource value: 0x7f110714
    public static final int more_settings_environment_increase_volume_new = 0x7f110714;

    // aapt resource value: 0x7f110715
    public static final int more_settings_environment_perception_volume_instruction_new = 0x7f110715;

    // aapt resource value: 0x7f110716
    public static final int more_settings_environment_perception_volume_new = 0x7f110716;

    // aapt resource value: 0x7f110717
    public static final int more_tip = 0x7f110717;

    // aapt resource value: 0x7f11071e
    public static final int msg_go_to_open_bluetooth = 0x7f11071e;

    // aapt resource value: 0x7f11071f
    public static final int msg_go_to_open_bluetooth_for_music = 0x7f11071f;

    // aapt resource value: 0x7f110720
    public static final int msg_no_network = 0x7f110720;

    // aapt resource value: 0x7f110721
    public static final int mtrl_badge_numberless_content_description = 0x7f110721;

    // aapt resource value: 0x7f110722
    public static final int mtrl_chip_close_icon_content_description = 0x7f110722;

    // aapt resource value: 0x7f110723
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110723;

    // aapt resource value: 0x7f110724
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110724;

    // aapt resource value: 0x7f110725
    public static final int mtrl_picker_a11y_next_month = 0x7f110725;

    // aapt resource value: 0x7f110726
    public static final int mtrl_picker_a11y_prev_month = 0x7f110726;

    // aapt resource value: 0x7f110727
    public static final int mtrl_picker_announce_current_selection = 0x7f110727;

    // aapt resource value: 0x7f110728
    public static final int mtrl_picker_cancel = 0x7f110728;

    // aapt resource value: 0x7f110729
    public static final int mtrl_picker_confirm = 0x7f110729;

    // aapt resource value: 0x7f11072a
    public static final int mtrl_picker_date_header_selected = 0x7f11072a;

    // aapt resource value: 0x7f11072b
    public static final int mtrl_picker_date_header_title = 0x7f11072b;

    // aapt resource value: 0x7f11072c
    public static final int mtrl_picker_date_header_unselected = 0x7f11072c;

    // aapt resource value: 0x7f11072d
    public static final int mtrl_picker_day_of_week_column_header = 0x7f11072d;

    // aapt resource value: 0x7f11072e
    public static final int mtrl_picker_invalid_format = 0x7f11072e;

    // aapt resource value: 0x7f11072f
    public static final int mtrl_picker_invalid_format_example = 0x7f11072f;

    // aapt resource value: 0x7f110730
    public static final int mtrl_picker_invalid_format_use = 0x7f110730;

    // aapt resource value: 0x7f110731
    public static final int mtrl_picker_invalid_range = 0x7f110731;

    // aapt resource value: 0x7f110732
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110732;

    // aapt resource value: 0x7f110733
    public static final int mtrl_picker_out_of_range = 0x7f110733;

    // aapt resource value: 0x7f110734
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110734;

    // aapt resource value: 0x7f110735
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110735;

    // aapt resource value: 0x7f110736
    public static final int mtrl_picker_range_header_selected = 0x7f110736;

    // aapt resource value: 0x7f110737
    public static final int mtrl_picker_range_header_title = 0x7f110737;

    // aapt resource value: 0x7f110738
    public static final int mtrl_picker_range_header_unselected = 0x7f110738;

    // aapt resource value: 0x7f110739
    public static final int mtrl_picker_save = 0x7f110739;

    // aapt resource value: 0x7f11073a
    public static final int mtrl_picker_text_input_date_hint = 0x7f11073a;

    // aapt resource value: 0x7f11073b
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11073b;

    // aapt resource value: 0x7f11073c
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11073c;

    // aapt resource value: 0x7f11073d
    public static final int mtrl_picker_text_input_day_abbr = 0x7f11073d;

    // aapt resource value: 0x7f11073e
    public static final int mtrl_picker_text_input_month_abbr = 0x7f11073e;

    // aapt resource value: 0x7f11073f
    public static final int mtrl_picker_text_input_year_abbr = 0x7f11073f;

    // aapt resource value: 0x7f110740
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110740;

    // aapt resource value: 0x7f110741
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110741;

    // aapt resource value: 0x7f110742
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110742;

    // aapt resource value: 0x7f110743
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f110743;

    // aapt resource value: 0x7f110744
    public static final int multi_connect_primary_desc_glass = 0x7f110744;

    // aapt resource value: 0x7f110745
    public static final int multi_connect_primary_desc_headset = 0x7f110745;

    // aapt resource value: 0x7f110746
    public static final int music_fm = 0x7f110746;

    // aapt resource value: 0x7f110747
    public static final int music_fm_content = 0x7f110747;

    // aapt resource value: 0x7f110748
    public static final int music_fm_toast_success = 0x7f110748;

    // aapt resource value: 0x7f110749
    public static final int my = 0x7f110749;

    // aapt resource value: 0x7f11074b
    public static final int my_device = 0x7f11074b;

    // aapt resource value: 0x7f11074c
    public static final int my_device_model = 0x7f11074c;

    // aapt resource value: 0x7f11074d
    public static final int my_devices = 0x7f11074d;

    // aapt resource value: 0x7f11074e
    public static final int my_huawei = 0x7f11074e;

    // aapt resource value: 0x7f11074f
    public static final int my_setting_button = 0x7f11074f;

    // aapt resource value: 0x7f110750
    public static final int my_setting_feeback = 0x7f110750;

    // aapt resource value: 0x7f110751
    public static final int my_setting_help = 0x7f110751;

    // aapt resource value: 0x7f110755
    public static final int nb_not_setting = 0x7f110755;

    // aapt resource value: 0x7f110757
    public static final int nearby_button_cancel = 0x7f110757;

    // aapt resource value: 0x7f110758
    public static final int nearby_button_connect = 0x7f110758;

    // aapt resource value: 0x7f110759
    public static final int nearby_button_experience = 0x7f110759;

    // aapt resource value: 0x7f11075a
    public static final int nearby_button_known = 0x7f11075a;

    // aapt resource value: 0x7f11075b
    public static final int nearby_connect_failed = 0x7f11075b;

    // aapt resource value: 0x7f11075c
    public static final int nearby_connect_success = 0x7f11075c;

    // aapt resource value: 0x7f11075d
    public static final int nearby_connected = 0x7f11075d;

    // aapt resource value: 0x7f11075e
    public static final int nearby_connecting = 0x7f11075e;

    // aapt resource value: 0x7f11075f
    public static final int nearby_devices_permission = 0x7f11075f;

    // aapt resource value: 0x7f110760
    public static final int nearby_discovering = 0x7f110760;

    // aapt resource value: 0x7f11076a
    public static final int nearby_hold_either_earphone = 0x7f11076a;

    // aapt resource value: 0x7f11076b
    public static final int nearby_m1_subtitle_text_media_or_call_control_headsets = 0x7f11076b;

    // aapt resource value: 0x7f11076e
    public static final int nearby_nemo_subtitle_text_noise_control_headsets = 0x7f11076e;

    // aapt resource value: 0x7f11076f
    public static final int nearby_notification_content_text = 0x7f11076f;

    // aapt resource value: 0x7f110770
    public static final int nearby_preset_still_connect = 0x7f110770;

    // aapt resource value: 0x7f110771
    public static final int nearby_preset_update_check = 0x7f110771;

    // aapt resource value: 0x7f110772
    public static final int nearby_preset_update_tips = 0x7f110772;

    // aapt resource value: 0x7f110773
    public static final int nearby_preset_update_title = 0x7f110773;

    // aapt resource value: 0x7f110775
    public static final int nearby_setup = 0x7f110775;

    // aapt resource value: 0x7f110778
    public static final int nearby_setup_not_paired_neckband_text = 0x7f110778;

    // aapt resource value: 0x7f110779
    public static final int nearby_setup_not_paired_text = 0x7f110779;

    // aapt resource value: 0x7f11077a
    public static final int nearby_setup_text = 0x7f11077a;

    // aapt resource value: 0x7f11077b
    public static final int nearby_skip = 0x7f11077b;

    // aapt resource value: 0x7f11077c
    public static final int nearby_slide_u_d = 0x7f11077c;

    // aapt resource value: 0x7f11077e
    public static final int nearby_subtitle_text_diminishing_volume_new = 0x7f11077e;

    // aapt resource value: 0x7f11077f
    public static final int nearby_subtitle_text_earphones_not_paired = 0x7f11077f;

    // aapt resource value: 0x7f110780
    public static final int nearby_subtitle_text_enlarging_volume_new = 0x7f110780;

    // aapt resource value: 0x7f110781
    public static final int nearby_subtitle_text_media_or_call_control_headsets = 0x7f110781;

    // aapt resource value: 0x7f110783
    public static final int nearby_subtitle_text_media_or_call_control_headsets_any_area_new = 0x7f110783;

    // aapt resource value: 0x7f110786
    public static final int nearby_subtitle_text_media_or_call_control_neckband = 0x7f110786;

    // aapt resource value: 0x7f110787
    public static final int nearby_subtitle_text_noise_control_headsets = 0x7f110787;

    // aapt resource value: 0x7f110788
    public static final int nearby_subtitle_text_noise_control_neckband = 0x7f110788;

    // aapt resource value: 0x7f110789
    public static final int nearby_subtitle_text_switch_control = 0x7f110789;

    // aapt resource value: 0x7f11078b
    public static final int nearby_subtitle_text_toggle_songs_new = 0x7f11078b;

    // aapt resource value: 0x7f11078c
    public static final int nearby_subtitle_text_volume_adjusts_new = 0x7f11078c;

    // aapt resource value: 0x7f11078d
    public static final int nearby_subtitle_text_volume_control_headset = 0x7f11078d;

    // aapt resource value: 0x7f11078e
    public static final int nearby_subtitle_text_volume_control_neckband = 0x7f11078e;

    // aapt resource value: 0x7f110791
    public static final int nearby_subtitle_text_wearing_guidance_adjustment_new = 0x7f110791;

    // aapt resource value: 0x7f110792
    public static final int nearby_subtitle_text_wearing_guidance_new = 0x7f110792;

    // aapt resource value: 0x7f110794
    public static final int nearby_subtitle_text_wearing_guidance_preparation_new = 0x7f110794;

    // aapt resource value: 0x7f110799
    public static final int nearby_title_text_media_or_call_control = 0x7f110799;

    // aapt resource value: 0x7f11079a
    public static final int nearby_title_text_noise_control = 0x7f11079a;

    // aapt resource value: 0x7f11079b
    public static final int nearby_title_text_switch_control = 0x7f11079b;

    // aapt resource value: 0x7f11079d
    public static final int nearby_title_text_volume_control = 0x7f11079d;

    // aapt resource value: 0x7f11079f
    public static final int nemo_exactly = 0x7f11079f;

    // aapt resource value: 0x7f1107a0
    public static final int nemo_incall_click_title = 0x7f1107a0;

    // aapt resource value: 0x7f1107a1
    public static final int nemo_long_hold_again_step = 0x7f1107a1;

    // aapt resource value: 0x7f1107a2
    public static final int nemo_long_hold_step = 0x7f1107a2;

    // aapt resource value: 0x7f1107a3
    public static final int nemo_long_hold_tips = 0x7f1107a3;

    // aapt resource value: 0x7f1107a4
    public static final int nemo_non_talking_double_click_title = 0x7f1107a4;

    // aapt resource value: 0x7f1107a5
    public static final int nemo_perfect = 0x7f1107a5;

    // aapt resource value: 0x7f1107a6
    public static final int nemo_press_onces_again_tips = 0x7f1107a6;

    // aapt resource value: 0x7f1107a7
    public static final int nemo_press_onces_tips = 0x7f1107a7;

    // aapt resource value: 0x7f1107a8
    public static final int nemo_press_thrice_again_tips = 0x7f1107a8;

    // aapt resource value: 0x7f1107a9
    public static final int nemo_press_thrice_step = 0x7f1107a9;

    // aapt resource value: 0x7f1107aa
    public static final int nemo_press_twice_step = 0x7f1107aa;

    // aapt resource value: 0x7f1107ab
    public static final int nemo_press_twice_tips = 0x7f1107ab;

    // aapt resource value: 0x7f1107ac
    public static final int nemo_smart_hd_codec_title = 0x7f1107ac;

    // aapt resource value: 0x7f1107ad
    public static final int nemo_smart_hd_description = 0x7f1107ad;

    // aapt resource value: 0x7f1107ae
    public static final int nemo_take_out_headset_text = 0x7f1107ae;

    // aapt resource value: 0x7f1107af
    public static final int nemo_touch_settings_heart_temp = 0x7f1107af;

    // aapt resource value: 0x7f1107b0
    public static final int nemo_touch_settings_title_light_hold = 0x7f1107b0;

    // aapt resource value: 0x7f1107b1
    public static final int network_Losing = 0x7f1107b1;

    // aapt resource value: 0x7f1107b2
    public static final int network_setting = 0x7f1107b2;

    // aapt resource value: 0x7f1107b3
    public static final int network_settings = 0x7f1107b3;

    // aapt resource value: 0x7f1107b4
    public static final int network_tips = 0x7f1107b4;

    // aapt resource value: 0x7f1107b5
    public static final int network_touch_to_retry = 0x7f1107b5;

    // aapt resource value: 0x7f1107b6
    public static final int network_unavailable = 0x7f1107b6;

    // aapt resource value: 0x7f1107b7
    public static final int network_unstable = 0x7f1107b7;

    // aapt resource value: 0x7f1107b8
    public static final int networkkit_httpdns_domain = 0x7f1107b8;

    // aapt resource value: 0x7f1107b9
    public static final int never_shutdown = 0x7f1107b9;

    // aapt resource value: 0x7f1107ba
    public static final int next = 0x7f1107ba;

    // aapt resource value: 0x7f1107bb
    public static final int nile_audio_ota_adjusted = 0x7f1107bb;

    // aapt resource value: 0x7f1107bc
    public static final int nile_audio_ota_bk_auto_update_desc = 0x7f1107bc;

    // aapt resource value: 0x7f1107bd
    public static final int nile_go_setting = 0x7f1107bd;

    // aapt resource value: 0x7f1107be
    public static final int nile_left_ear_long_click_tip = 0x7f1107be;

    // aapt resource value: 0x7f1107bf
    public static final int nile_setting_dialog_content = 0x7f1107bf;

    // aapt resource value: 0x7f1107c0
    public static final int nile_setting_dialog_title = 0x7f1107c0;

    // aapt resource value: 0x7f1107c1
    public static final int nile_setting_dialog_title_new = 0x7f1107c1;

    // aapt resource value: 0x7f1107c2
    public static final int nile_setting_long_click = 0x7f1107c2;

    // aapt resource value: 0x7f1107c3
    public static final int nile_setting_long_click_left_ear = 0x7f1107c3;

    // aapt resource value: 0x7f1107c4
    public static final int nile_setting_long_click_right_ear = 0x7f1107c4;

    // aapt resource value: 0x7f1107c5
    public static final int nile_setting_powder_double_click = 0x7f1107c5;

    // aapt resource value: 0x7f1107c6
    public static final int nile_setting_power_double_click_change_device = 0x7f1107c6;

    // aapt resource value: 0x7f1107c7
    public static final int nile_update_all_low_battary = 0x7f1107c7;

    // aapt resource value: 0x7f1107c8
    public static final int nile_update_download_fail = 0x7f1107c8;

    // aapt resource value: 0x7f1107c9
    public static final int nile_update_failed_bluetooth_disconnect = 0x7f1107c9;

    // aapt resource value: 0x7f1107ca
    public static final int nile_update_install = 0x7f1107ca;

    // aapt resource value: 0x7f1107cb
    public static final int nile_update_not_support = 0x7f1107cb;

    // aapt resource value: 0x7f1107cc
    public static final int nile_update_update_failed_package = 0x7f1107cc;

    // aapt resource value: 0x7f1107cd
    public static final int nile_wifi_auto_sub = 0x7f1107cd;

    // aapt resource value: 0x7f1107ce
    public static final int nile_wifi_auto_sub_oversea = 0x7f1107ce;

    // aapt resource value: 0x7f1107cf
    public static final int no_changelog = 0x7f1107cf;

    // aapt resource value: 0x7f1107d0
    public static final int no_connect_device = 0x7f1107d0;

    // aapt resource value: 0x7f1107d1
    public static final int no_connect_device_new = 0x7f1107d1;

    // aapt resource value: 0x7f1107d2
    public static final int no_login_logout_service_msg = 0x7f1107d2;

    // aapt resource value: 0x7f1107d3
    public static final int no_network = 0x7f1107d3;

    // aapt resource value: 0x7f1107d4
    public static final int no_power_consumption_details_tip = 0x7f1107d4;

    // aapt resource value: 0x7f1107d5
    public static final int no_search_results = 0x7f1107d5;

    // aapt resource value: 0x7f1107d7
    public static final int noise_control_setting = 0x7f1107d7;

    // aapt resource value: 0x7f1107d8
    public static final int noise_reduction = 0x7f1107d8;

    // aapt resource value: 0x7f1107d9
    public static final int normal = 0x7f1107d9;

    // aapt resource value: 0x7f1107da
    public static final int not_first_paired = 0x7f1107da;

    // aapt resource value: 0x7f1107db
    public static final int not_first_paired_tips = 0x7f1107db;

    // aapt resource value: 0x7f1107dc
    public static final int not_found_device_help = 0x7f1107dc;

    // aapt resource value: 0x7f1107dd
    public static final int not_found_devices_to_connect_tips = 0x7f1107dd;

    // aapt resource value: 0x7f1107df
    public static final int not_sliding_forward = 0x7f1107df;

    // aapt resource value: 0x7f1107e0
    public static final int notconnected = 0x7f1107e0;

    // aapt resource value: 0x7f1107e1
    public static final int notice_all = 0x7f1107e1;

    // aapt resource value: 0x7f1107e2
    public static final int notice_collect_info_oversea = 0x7f1107e2;

    // aapt resource value: 0x7f1107e3
    public static final int notice_collected_title = 0x7f1107e3;

    // aapt resource value: 0x7f1107e4
    public static final int notice_confirm = 0x7f1107e4;

    // aapt resource value: 0x7f1107e5
    public static final int notice_confirm2 = 0x7f1107e5;

    // aapt resource value: 0x7f1107e6
    public static final int notice_disagree = 0x7f1107e6;

    // aapt resource value: 0x7f1107e7
    public static final int notice_feature = 0x7f1107e7;

    // aapt resource value: 0x7f1107e8
    public static final int notice_flight = 0x7f1107e8;

    // aapt resource value: 0x7f1107e9
    public static final int notice_info = 0x7f1107e9;

    // aapt resource value: 0x7f1107ea
    public static final int notice_info_cervical_health = 0x7f1107ea;

    // aapt resource value: 0x7f1107eb
    public static final int notice_info_new = 0x7f1107eb;

    // aapt resource value: 0x7f1107ec
    public static final int notice_main = 0x7f1107ec;

    // aapt resource value: 0x7f1107ed
    public static final int notice_main_describe = 0x7f1107ed;

    // aapt resource value: 0x7f1107ee
    public static final int notice_not_play = 0x7f1107ee;

    // aapt resource value: 0x7f1107ef
    public static final int notice_phone_call = 0x7f1107ef;

    // aapt resource value: 0x7f1107f0
    public static final int notice_play = 0x7f1107f0;

    // aapt resource value: 0x7f1107f1
    public static final int notice_privacy_content = 0x7f1107f1;

    // aapt resource value: 0x7f1107f2
    public static final int notice_privacy_title = 0x7f1107f2;

    // aapt resource value: 0x7f1107f3
    public static final int notice_request_permission = 0x7f1107f3;

    // aapt resource value: 0x7f1107f4
    public static final int notice_request_permission_new = 0x7f1107f4;

    // aapt resource value: 0x7f1107f5
    public static final int notice_request_permission_oversea = 0x7f1107f5;

    // aapt resource value: 0x7f1107f6
    public static final int notice_requires_title = 0x7f1107f6;

    // aapt resource value: 0x7f1107f7
    public static final int notice_user_content = 0x7f1107f7;

    // aapt resource value: 0x7f1107f8
    public static final int notice_user_title = 0x7f1107f8;

    // aapt resource value: 0x7f1107f9
    public static final int notice_weather = 0x7f1107f9;

    // aapt resource value: 0x7f1107fa
    public static final int notification_content = 0x7f1107fa;

    // aapt resource value: 0x7f1107fb
    public static final int nps_answer_required = 0x7f1107fb;

    // aapt resource value: 0x7f1107fc
    public static final int nps_card_content = 0x7f1107fc;

    // aapt resource value: 0x7f1107fd
    public static final int nps_card_join_later = 0x7f1107fd;

    // aapt resource value: 0x7f1107fe
    public static final int nps_essay_ans_hint = 0x7f1107fe;

    // aapt resource value: 0x7f1107ff
    public static final int nps_improve_product_experience_notice = 0x7f1107ff;

    // aapt resource value: 0x7f110800
    public static final int nps_network_disconnection = 0x7f110800;

    // aapt resource value: 0x7f110801
    public static final int nps_next_question = 0x7f110801;

    // aapt resource value: 0x7f110802
    public static final int nps_over_sea_attend_nps_activity = 0x7f110802;

    // aapt resource value: 0x7f110803
    public static final int nps_over_sea_entry_permission_description = 0x7f110803;

    // aapt resource value: 0x7f110804
    public static final int nps_over_sea_in_order = 0x7f110804;

    // aapt resource value: 0x7f110805
    public static final int nps_over_sea_nps_page_lable = 0x7f110805;

    // aapt resource value: 0x7f110806
    public static final int nps_over_sea_nps_privacy_end = 0x7f110806;

    // aapt resource value: 0x7f110807
    public static final int nps_over_sea_nps_welcome_accept = 0x7f110807;

    // aapt resource value: 0x7f110808
    public static final int nps_over_sea_retail_user = 0x7f110808;

    // aapt resource value: 0x7f110809
    public static final int nps_over_sea_the_input_content = 0x7f110809;

    // aapt resource value: 0x7f11080a
    public static final int nps_over_sea_the_questioinnaire = 0x7f11080a;

    // aapt resource value: 0x7f11080b
    public static final int nps_over_sea_this_questionnaire = 0x7f11080b;

    // aapt resource value: 0x7f11080c
    public static final int nps_over_sea_try_again = 0x7f11080c;

    // aapt resource value: 0x7f11080d
    public static final int nps_over_sea_you_have = 0x7f11080d;

    // aapt resource value: 0x7f11080e
    public static final int nps_privacy_end = 0x7f11080e;

    // aapt resource value: 0x7f11080f
    public static final int nps_privacy_question = 0x7f11080f;

    // aapt resource value: 0x7f110810
    public static final int nps_privacy_statement = 0x7f110810;

    // aapt resource value: 0x7f110811
    public static final int nps_question = 0x7f110811;

    // aapt resource value: 0x7f110812
    public static final int nps_questionnaire = 0x7f110812;

    // aapt resource value: 0x7f110813
    public static final int nps_submit = 0x7f110813;

    // aapt resource value: 0x7f110814
    public static final int nps_title = 0x7f110814;

    // aapt resource value: 0x7f110815
    public static final int nps_user_experience_questionnaire = 0x7f110815;

    // aapt resource value: 0x7f110816
    public static final int number_of_uses = 0x7f110816;

    // aapt resource value: 0x7f110817
    public static final int off_and_pass_through = 0x7f110817;

    // aapt resource value: 0x7f110818
    public static final int offical_preset_eq = 0x7f110818;

    // aapt resource value: 0x7f110819
    public static final int offline_about_this = 0x7f110819;

    // aapt resource value: 0x7f11081a
    public static final int offline_activity_privacy_details = 0x7f11081a;

    // aapt resource value: 0x7f11081b
    public static final int offline_box_fid = 0x7f11081b;

    // aapt resource value: 0x7f11081c
    public static final int offline_disconnect_multi_device = 0x7f11081c;

    // aapt resource value: 0x7f11081d
    public static final int offline_error_account = 0x7f11081d;

    // aapt resource value: 0x7f11081e
    public static final int offline_error_location_content = 0x7f11081e;

    // aapt resource value: 0x7f11081f
    public static final int offline_find_box_unactivate_warning = 0x7f11081f;

    // aapt resource value: 0x7f110820
    public static final int offline_find_device_disable_offline = 0x7f110820;

    // aapt resource value: 0x7f110821
    public static final int offline_find_device_disabled_offline_describe = 0x7f110821;

    // aapt resource value: 0x7f110822
    public static final int offline_find_device_enable_offline = 0x7f110822;

    // aapt resource value: 0x7f110823
    public static final int offline_find_device_enable_offline_describe = 0x7f110823;

    // aapt resource value: 0x7f110824
    public static final int offline_find_device_enable_warning = 0x7f110824;

    // aapt resource value: 0x7f110825
    public static final int offline_find_device_enabled_offline = 0x7f110825;

    // aapt resource value: 0x7f110826
    public static final int offline_find_device_enabled_offline_describe = 0x7f110826;

    // aapt resource value: 0x7f110827
    public static final int offline_find_device_enabled_offline_title = 0x7f110827;

    // aapt resource value: 0x7f110828
    public static final int offline_find_device_headset_unmatch_warning = 0x7f110828;

    // aapt resource value: 0x7f110829
    public static final int offline_find_device_toenable_offline_title = 0x7f110829;

    // aapt resource value: 0x7f11082a
    public static final int offline_find_device_unowner_box_warning = 0x7f11082a;

    // aapt resource value: 0x7f11082b
    public static final int offline_find_device_unowner_headset_warning = 0x7f11082b;

    // aapt resource value: 0x7f11082c
    public static final int offline_find_headset_unactivate_warning = 0x7f11082c;

    // aapt resource value: 0x7f11082d
    public static final int offline_finding_content = 0x7f11082d;

    // aapt resource value: 0x7f11082e
    public static final int offline_finding_reminder = 0x7f11082e;

    // aapt resource value: 0x7f11082f
    public static final int offline_first_connect_content = 0x7f11082f;

    // aapt resource value: 0x7f110830
    public static final int offline_first_connect_title = 0x7f110830;

    // aapt resource value: 0x7f110831
    public static final int offline_headset_not_ready = 0x7f110831;

    // aapt resource value: 0x7f110832
    public static final int offline_hms_not_support = 0x7f110832;

    public static final int offline_learn_more;

    // aapt resource value: 0x7f110834
    public static final int offline_left_fid = 0x7f110834;

    // aapt resource value: 0x7f110835
    public static final int offline_markstatus_box_notification_content = 0x7f110835;

    // aapt resource value: 0x7f110836
    public static final int offline_markstatus_headset_notification_content = 0x7f110836;

    // aapt resource value: 0x7f110837
    public static final int offline_markstatus_notification_content = 0x7f110837;

    // aapt resource value: 0x7f110838
    public static final int offline_privacy_link = 0x7f110838;

    // aapt resource value: 0x7f110839
    public static final int offline_privacy_statement_contact = 0x7f110839;

    // aapt resource value: 0x7f11083a
    public static final int offline_privacy_statement_content_address = 0x7f11083a;

    // aapt resource value: 0x7f11083b
    public static final int offline_privacy_statement_content_info = 0x7f11083b;

    // aapt resource value: 0x7f11083c
    public static final int offline_privacy_statement_content_info_cancle = 0x7f11083c;

    // aapt resource value: 0x7f11083d
    public static final int offline_privacy_statement_content_manager = 0x7f11083d;

    // aapt resource value: 0x7f11083e
    public static final int offline_privacy_statement_head = 0x7f11083e;

    // aapt resource value: 0x7f11083f
    public static final int offline_privacy_statement_stop_service = 0x7f11083f;

    // aapt resource value: 0x7f110840
    public static final int offline_privacy_statement_title_2 = 0x7f110840;

    // aapt resource value: 0x7f110841
    public static final int offline_privacy_statement_title_3 = 0x7f110841;

    // aapt resource value: 0x7f110842
    public static final int offline_privacy_statement_title_3_1 = 0x7f110842;

    // aapt resource value: 0x7f110843
    public static final int offline_privacy_statement_title_4 = 0x7f110843;

    // aapt resource value: 0x7f110844
    public static final int offline_privacy_stop_service = 0x7f110844;

    // aapt resource value: 0x7f110845
    public static final int offline_put_in_the_box = 0x7f110845;

    // aapt resource value: 0x7f110846
    public static final int offline_reconnect_title = 0x7f110846;

    // aapt resource value: 0x7f110847
    public static final int offline_right_fid = 0x7f110847;

    // aapt resource value: 0x7f110848
    public static final int offline_set_enable = 0x7f110848;

    // aapt resource value: 0x7f110849
    public static final int offline_set_enable_tips = 0x7f110849;

    // aapt resource value: 0x7f11084a
    public static final int offline_unmarkstatus_box_notification_content = 0x7f11084a;

    // aapt resource value: 0x7f11084b
    public static final int offline_unmarkstatus_headset_notification_content = 0x7f11084b;

    // aapt resource value: 0x7f11084c
    public static final int offline_unmarkstatus_notification_content = 0x7f11084c;

    // aapt resource value: 0x7f11084d
    public static final int one_day = 0x7f11084d;

    // aapt resource value: 0x7f11084e
    public static final int one_ear_wear_detected = 0x7f11084e;

    // aapt resource value: 0x7f11084f
    public static final int one_hours = 0x7f11084f;

    // aapt resource value: 0x7f110850
    public static final int ongoing = 0x7f110850;

    // aapt resource value: 0x7f110851
    public static final int only_gesture_wakeup_supported = 0x7f110851;

    // aapt resource value: 0x7f110852
    public static final int open_bluetooth_state = 0x7f110852;

    // aapt resource value: 0x7f110853
    public static final int open_bluetooth_warn = 0x7f110853;

    // aapt resource value: 0x7f110854
    public static final int open_bluetooth_warn_for_remove = 0x7f110854;

    // aapt resource value: 0x7f110855
    public static final int open_personal_information_collection = 0x7f110855;

    // aapt resource value: 0x7f110856
    public static final int open_personal_information_collection2 = 0x7f110856;

    // aapt resource value: 0x7f110857
    public static final int open_source_license = 0x7f110857;

    // aapt resource value: 0x7f110859
    public static final int open_third_parties_info = 0x7f110859;

    // aapt resource value: 0x7f11085a
    public static final int opennow = 0x7f11085a;

    // aapt resource value: 0x7f11085c
    public static final int oppo_allow_notification = 0x7f11085c;

    // aapt resource value: 0x7f11085d
    public static final int oppo_auto_start = 0x7f11085d;

    // aapt resource value: 0x7f11085e
    public static final int oppo_background_action = 0x7f11085e;

    // aapt resource value: 0x7f11085f
    public static final int oppo_lock_bacground = 0x7f11085f;

    // aapt resource value: 0x7f110860
    public static final int oppo_show_dialog = 0x7f110860;

    // aapt resource value: 0x7f110861
    public static final int oppo_tip_dialog = 0x7f110861;

    // aapt resource value: 0x7f110863
    public static final int orange_any_earphone = 0x7f110863;

    // aapt resource value: 0x7f110864
    public static final int orange_double_click_any_earphone = 0x7f110864;

    // aapt resource value: 0x7f110865
    public static final int orange_hold_left_ear_noise_control_sub_title = 0x7f110865;

    // aapt resource value: 0x7f110866
    public static final int orange_hold_right_ear_noise_control_sub_title = 0x7f110866;

    // aapt resource value: 0x7f110867
    public static final int orange_long_click_any_earphone = 0x7f110867;

    // aapt resource value: 0x7f110868
    public static final int orange_long_press_exchange_again_title = 0x7f110868;

    // aapt resource value: 0x7f110869
    public static final int orange_slide_down = 0x7f110869;

    // aapt resource value: 0x7f11086a
    public static final int orange_slide_u_d = 0x7f11086a;

    // aapt resource value: 0x7f11086b
    public static final int orange_slide_up = 0x7f11086b;

    // aapt resource value: 0x7f11086c
    public static final int orca_long_press_exchange_again_title = 0x7f11086c;

    // aapt resource value: 0x7f11086d
    public static final int orca_long_press_to_switch = 0x7f11086d;

    // aapt resource value: 0x7f110870
    public static final int order_by_letter = 0x7f110870;

    // aapt resource value: 0x7f110871
    public static final int ota_bluetooth_download_failure = 0x7f110871;

    // aapt resource value: 0x7f110872
    public static final int ota_bluetooth_update_failed = 0x7f110872;

    // aapt resource value: 0x7f110873
    public static final int ota_box_cover_closed = 0x7f110873;

    // aapt resource value: 0x7f110874
    public static final int ota_box_cover_opened = 0x7f110874;

    // aapt resource value: 0x7f110875
    public static final int ota_box_low_battery = 0x7f110875;

    // aapt resource value: 0x7f110876
    public static final int ota_bt_not_connect_on_download = 0x7f110876;

    // aapt resource value: 0x7f110877
    public static final int ota_data_verification_failed = 0x7f110877;

    // aapt resource value: 0x7f110878
    public static final int ota_device_low_battery = 0x7f110878;

    // aapt resource value: 0x7f110879
    public static final int ota_device_low_battery2 = 0x7f110879;

    // aapt resource value: 0x7f11087a
    public static final int ota_device_updating = 0x7f11087a;

    // aapt resource value: 0x7f11087b
    public static final int ota_download_failed = 0x7f11087b;

    // aapt resource value: 0x7f11087c
    public static final int ota_empty_parms = 0x7f11087c;

    // aapt resource value: 0x7f11087d
    public static final int ota_fail_to_allocate_memory = 0x7f11087d;

    // aapt resource value: 0x7f11087e
    public static final int ota_failed_to_verify_image_transfer = 0x7f11087e;

    // aapt resource value: 0x7f11087f
    public static final int ota_file_not_exist = 0x7f11087f;

    // aapt resource value: 0x7f110880
    public static final int ota_firmware_download_timeout = 0x7f110880;

    // aapt resource value: 0x7f110881
    public static final int ota_firmware_exception = 0x7f110881;

    // aapt resource value: 0x7f110882
    public static final int ota_firmware_package_error = 0x7f110882;

    // aapt resource value: 0x7f110883
    public static final int ota_firmware_package_verification_failed = 0x7f110883;

    // aapt resource value: 0x7f110884
    public static final int ota_firmware_version_error = 0x7f110884;

    // aapt resource value: 0x7f110885
    public static final int ota_flash_erasing_failure = 0x7f110885;

    // aapt resource value: 0x7f110886
    public static final int ota_header_verification_failed = 0x7f110886;

    // aapt resource value: 0x7f110887
    public static final int ota_headset_not_in_box = 0x7f110887;

    // aapt resource value: 0x7f110888
    public static final int ota_headsets_not_in_box = 0x7f110888;

    // aapt resource value: 0x7f110889
    public static final int ota_high_packet_loss_rate = 0x7f110889;

    // aapt resource value: 0x7f11088a
    public static final int ota_invalid_data = 0x7f11088a;

    // aapt resource value: 0x7f11088b
    public static final int ota_master_slave_headsets_not_connected = 0x7f11088b;

    // aapt resource value: 0x7f11088c
    public static final int ota_reporting_valid_packets_time_out = 0x7f11088c;

    // aapt resource value: 0x7f11088d
    public static final int ota_same_firmware_version = 0x7f11088d;

    // aapt resource value: 0x7f11088e
    public static final int ota_success = 0x7f11088e;

    // aapt resource value: 0x7f11088f
    public static final int ota_transfer_file_failed = 0x7f11088f;

    // aapt resource value: 0x7f110890
    public static final int ota_transportation_verification_failed = 0x7f110890;

    // aapt resource value: 0x7f110891
    public static final int ota_two_side_not_connect = 0x7f110891;

    // aapt resource value: 0x7f110892
    public static final int ota_unzip_failed = 0x7f110892;

    // aapt resource value: 0x7f110893
    public static final int ota_upgrade_eyeglasses = 0x7f110893;

    // aapt resource value: 0x7f110894
    public static final int ota_upgrade_not_allowed = 0x7f110894;

    // aapt resource value: 0x7f110895
    public static final int ota_upgrade_package_size_exception = 0x7f110895;

    // aapt resource value: 0x7f110896
    public static final int ota_upgrade_speaker = 0x7f110896;

    // aapt resource value: 0x7f110897
    public static final int ota_write_data_failed = 0x7f110897;

    // aapt resource value: 0x7f110898
    public static final int otter_honor_headset_user_agreement = 0x7f110898;

    // aapt resource value: 0x7f110899
    public static final int otter_honor_privacy_statement = 0x7f110899;

    // aapt resource value: 0x7f11089a
    public static final int otter_honor_privacy_statement_agree = 0x7f11089a;

    // aapt resource value: 0x7f11089b
    public static final int otter_honor_privacy_statement_content = 0x7f11089b;

    // aapt resource value: 0x7f11089c
    public static final int otter_honor_privacy_statement_content_overseas = 0x7f11089c;

    // aapt resource value: 0x7f11089d
    public static final int otter_honor_silent_upgrade = 0x7f11089d;

    // aapt resource value: 0x7f11089e
    public static final int otter_touch_settings_double_click_double_title = 0x7f11089e;
}
