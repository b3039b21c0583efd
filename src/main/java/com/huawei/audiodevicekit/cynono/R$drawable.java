/*
 * Maps drawable resource names to fixed int identifiers, which the program passes to Android
 * resource lookups such as Resources.getDrawable or ImageView.setImageResource instead of the
 * names themselves. Every value begins with 0x7f08. Under Android's package/type/entry ID layout,
 * that means the values differ only in the low 16-bit entry number, which rises down the list from
 * 0x0007 to 0x067f. The class holds nothing but these constants and needs no call order. All
 * fields but one are compile-time constants; the one exception is filled in by the static block
 * near the end, which runs during class initialization before that field can be read.
 */
package com.huawei.audiodevicekit.cynono;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * callers only read its static fields, as in R$drawable.ic_close. None of the values is 0, so
 * callers can keep 0 as a "no drawable" marker, matching the platform's Resources.ID_NULL, without
 * colliding with any entry here.
 */
public final class R$drawable {
  /**
   * The first value, 0x7f080007, equals 2131230727 in decimal (0x7f080000 is 2131230720, plus 7),
   * which is the form a debugger or an int log line shows. Because the field is static final with
   * a constant initializer, javac copies the number into every class that reads it. A changed
   * value here therefore only reaches callers that are recompiled too.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * Entries near the top step by exactly one (0x07, 0x08, 0x09 and on), but this does not hold for
   * the whole list. Gaps appear further down, so an ID must always be taken from its own field and
   * never computed from a neighbour.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The trailing digits in names such as _000 and _015 are part of the identifier only. They do
   * not relate to the value: these two fields are 0x7f08000c and 0x7f08000d, adjacent entries one
   * apart, not fifteen apart.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * As with the pair above, the digit suffixes 00001 and 00012 carry no numeric meaning for the
   * ID. The two values are consecutive, 0x7f080014 and 0x7f080015.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  /**
   * All values begin with 0x7f, which is below 0x80, so each is a positive Java int. For example,
   * 0x7f08001a is 2131230746. Ordering comparisons with < and > therefore behave as the hex order
   * suggests, with no sign surprises.
   */
  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * The entries from here run without a break from 0x7f080056 to 0x7f080067. Code that stores one
   * of these IDs in a preference or a database stores this exact number, so such saved data only
   * stays valid while the value does not change.
   */
  public static final int accessory_background_dialog = 0x7f080056;

  public static final int accessory_background_view = 0x7f080057;

  public static final int accessory_bg_nps_card = 0x7f080058;

  public static final int accessory_button_press_color = 0x7f080059;

  public static final int accessory_button_select_press = 0x7f08005a;

  public static final int accessory_checkbox_style = 0x7f08005b;

  public static final int accessory_checktextbox_style = 0x7f08005c;

  public static final int accessory_common_dialog_button_click_bg = 0x7f08005d;

  public static final int accessory_common_dialog_shape_rectangle_gray = 0x7f08005e;

  public static final int accessory_connect_anim = 0x7f08005f;

  public static final int accessory_gray_background_dialog = 0x7f080060;

  public static final int accessory_img_circle_red = 0x7f080061;

  public static final int accessory_img_holder_red = 0x7f080062;

  public static final int accessory_selector_btn_big_bg = 0x7f080063;

  public static final int accessory_selector_list_check = 0x7f080064;

  public static final int accessory_selector_main_label_bg = 0x7f080065;

  public static final int accessory_shape_blank = 0x7f080066;

  public static final int accessory_shape_parrel_with_cornor = 0x7f080067;

  public static final int adk_ic_public_spinner = 0x7f080068;

  public static final int adk_switch_checked_bg = 0x7f080069;

  public static final int adk_switch_checked_disabled_emui = 0x7f08006a;

  public static final int adk_switch_selector_inner_emui = 0x7f08006b;

  public static final int adk_switch_selector_track_emui = 0x7f08006c;

  public static final int adk_switch_track_on2off = 0x7f08006d;

  /**
   * This is the first gap in the list. anc_shape_card is 0x7f08006e but the next field is
   * 0x7f080074, six entries later. Adding 1 to this ID would therefore give a number that matches
   * no field in this class.
   */
  public static final int anc_shape_card = 0x7f08006e;

  public static final int audio_webview_bg_shape_card = 0x7f080074;

  public static final int audio_webview_bg_shape_card_fragment = 0x7f080075;

  public static final int audiodevicekit_checkbox_off2on = 0x7f080076;

  public static final int audiodevicekit_checkbox_on2off_normal = 0x7f080077;

  public static final int audiodevicekit_checkbox_selector_emui_normal = 0x7f080078;

  public static final int audiodevicekit_radiobutton_checked_bg = 0x7f080079;

  public static final int audiodevicekit_radiobutton_checked_disable_bg = 0x7f08007a;

  public static final int audiodevicekit_radiobutton_off2on = 0x7f08007b;

  public static final int audiodevicekit_radiobutton_on2off = 0x7f08007c;

  public static final int audiodevicekit_radiobutton_selector_emuil = 0x7f08007d;

  public static final int audiodevicekit_radiobutton_unchecked_bg = 0x7f08007e;

  public static final int audiodevicekit_switch_track_off2on = 0x7f08007f;

  public static final int audiodevicekit_vector_off_disable_normal = 0x7f080080;

  public static final int audiodevicekit_vector_off_normal = 0x7f080081;

  public static final int audiodevicekit_vector_on_disable_normal = 0x7f080082;

  public static final int audiodevicekit_vector_on_normal = 0x7f080083;

  public static final int audiosdk_bg_error = 0x7f080084;

  public static final int audiosdk_circle_point = 0x7f080085;

  /**
   * Another gap: audiosdk_circle_point is 0x7f080085 and this field is 0x7f080088, three apart.
   * Name order and adjacency in the list do not promise consecutive values.
   */
  public static final int base_bg_btn_grey = 0x7f080088;

  public static final int base_bg_custom_dialog = 0x7f080089;

  public static final int base_bg_down_complete_btn = 0x7f08008a;

  public static final int base_bg_down_icon_bg = 0x7f08008b;

  public static final int base_bg_down_update_btn = 0x7f08008c;

  /**
   * base_bg_down_update_btn at 0x7f08008c is followed by this field at 0x7f08008f, so the step
   * here is three rather than one.
   */
  public static final int base_bg_progress_hub = 0x7f08008f;

  public static final int base_bg_selector_main_label = 0x7f080090;

  public static final int base_bg_shape_card = 0x7f080091;

  public static final int base_edittext_focused = 0x7f080092;

  public static final int base_edittext_normal = 0x7f080093;

  public static final int base_edittext_selector = 0x7f080094;

  public static final int base_genesis_bg_down_update_btn = 0x7f080095;

  public static final int base_genesis_bg_down_update_btn_blue = 0x7f080096;

  public static final int base_genesis_bg_down_update_btn_red = 0x7f080097;

  public static final int base_gesture_entry_bg = 0x7f080098;

  /**
   * base_gesture_entry_bg is 0x7f080098 and this field is 0x7f08009a, skipping one number. Look up
   * entries by name, not by position.
   */
  public static final int base_style_blue_radio_btn_selector = 0x7f08009a;

  public static final int base_style_checkbox_square = 0x7f08009b;

  public static final int base_style_orange_radio_btn_selector = 0x7f08009c;

  public static final int base_style_radio_btn_selector = 0x7f08009d;

  public static final int base_style_red_radio_btn_selector = 0x7f08009e;

  public static final int base_style_switch_btn = 0x7f08009f;

  public static final int base_subtablayout_item_bg = 0x7f0800a0;

  public static final int base_subtablayout_item_bg_dark = 0x7f0800a1;

  public static final int base_subtablayout_item_bg_translucent = 0x7f0800a2;

  public static final int base_subtablayout_item_shape = 0x7f0800a3;

  public static final int base_subtablayout_item_shape_dark = 0x7f0800a4;

  public static final int base_subtablayout_item_shape_translucent = 0x7f0800a5;

  public static final int base_subtablayout_underline = 0x7f0800a6;

  /**
   * There is a ten-entry gap here, from base_subtablayout_underline at 0x7f0800a6 to this field at
   * 0x7f0800b0.
   */
  public static final int bg_banner_placehold = 0x7f0800b0;

  public static final int bg_base_multi_layer_item = 0x7f0800b1;

  /**
   * bg_base_multi_layer_item is 0x7f0800b1 and this field is 0x7f0800b9, eight apart. The three
   * bg_device_item_* fields that follow do step by one: 0xb9, 0xba, 0xbb.
   */
  public static final int bg_device_item_normal = 0x7f0800b9;

  public static final int bg_device_item_pressed = 0x7f0800ba;

  public static final int bg_device_item_select = 0x7f0800bb;

  public static final int bg_device_scann = 0x7f0800bc;

  public static final int bg_device_scann_blue = 0x7f0800bd;

  public static final int bg_image_with_corners = 0x7f0800c2;

  public static final int bg_image_with_theme = 0x7f0800c3;

  public static final int bg_list_item_select = 0x7f0800c5;

  public static final int bg_noise_icon = 0x7f0800c7;

  public static final int bg_radius_bottom = 0x7f0800c8;

  public static final int bg_radius_top = 0x7f0800c9;

  /**
   * The btn_* entries from here to btn_radio_on_to_off_mtrl_animation form an unbroken run from
   * 0x7f0800d1 to 0x7f0800d8. Even so, the gap before them (bg_radius_top is 0x7f0800c9) means the
   * run cannot be reached by offset from earlier fields.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800d1;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d2;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d3;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d4;

  public static final int btn_radio_off_mtrl = 0x7f0800d5;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d6;

  public static final int btn_radio_on_mtrl = 0x7f0800d7;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d8;

  public static final int button_text_color = 0x7f0800d9;

  public static final int close_btn = 0x7f0800e3;

  public static final int common_dialog_user_comfirm_bg = 0x7f0800e4;

  public static final int common_setting_primary = 0x7f0800e8;

  public static final int connect_loading_icon = 0x7f0800eb;

  public static final int copy_hwbutton_selector_borderless_emui = 0x7f0800ec;

  public static final int delete_red = 0x7f0800ed;

  public static final int device_action_menu_left_bg = 0x7f0800f4;

  public static final int device_action_menu_right_bg = 0x7f0800f5;

  public static final int dialog_button = 0x7f080102;

  public static final int dialog_button_click_bg = 0x7f080103;

  public static final int dialog_shape_add_hilinkservice_privacy_bg = 0x7f080104;

  public static final int dialog_shape_rectangle_gray = 0x7f080105;

  public static final int dialog_user_comfirm_bg = 0x7f080106;

  public static final int dora_base_bg_shape_input_card = 0x7f080107;

  public static final int dora_shape_bg_search_tag_blue = 0x7f080108;

  public static final int dot_1654 = 0x7f080109;

  public static final int drawable_select_circle = 0x7f08010a;

  /**
   * Here the names stop following alphabetical order, since the cynoria_* block comes after
   * drawable_select_circle. The values still continue upward from 0x7f08010a to 0x7f08010b. To
   * find a field from a number seen at run time, search by value rather than by expected name
   * position.
   */
  public static final int cynoria_ic_bluetooth = 0x7f08010b;

  public static final int cynoria_ic_bluetooth_activated = 0x7f08010c;

  public static final int cynoria_ic_bluetooth_line = 0x7f08010d;

  public static final int cynoria_ic_matebook = 0x7f08010e;

  public static final int cynoria_ic_matebook_activated = 0x7f08010f;

  public static final int cynoria_ic_matebook_line = 0x7f080110;

  public static final int cynoria_ic_pad = 0x7f080111;

  public static final int cynoria_ic_pad_activated = 0x7f080112;

  public static final int cynoria_ic_pad_line = 0x7f080113;

  public static final int cynoria_ic_phone = 0x7f080114;

  public static final int cynoria_ic_phone_activated = 0x7f080115;

  public static final int cynoria_ic_phone_line = 0x7f080116;

  public static final int cynoria_ic_smartscreen = 0x7f080117;

  public static final int cynoria_ic_smartscreen_activated = 0x7f080118;

  public static final int cynoria_ic_smartscreen_line = 0x7f080119;

  public static final int cynoria_ic_watch = 0x7f08011a;

  public static final int cynoria_ic_watch_activated = 0x7f08011b;

  public static final int cynoria_ic_watch_line = 0x7f08011c;

  /**
   * The digit group in this name is part of the identifier only. The field's value is 0x7f08011d,
   * the next number after cynoria_ic_watch_line at 0x7f08011c.
   */
  public static final int earphone_15616_fill_1 = 0x7f08011d;

  public static final int edit_text_cursor_drawable = 0x7f08011e;

  public static final int emui_horizontal_bolded_divider = 0x7f08011f;

  public static final int emui_horizontal_bolded_divider_dark = 0x7f080120;

  public static final int emui_horizontal_bolded_divider_no_padding = 0x7f080121;

  public static final int emui_horizontal_bolded_divider_no_padding_dark = 0x7f080122;

  public static final int emui_horizontal_divider = 0x7f080123;

  public static final int emui_horizontal_divider_dark = 0x7f080124;

  public static final int emui_horizontal_divider_nopadding = 0x7f080125;

  public static final int emui_horizontal_divider_nopadding_dark = 0x7f080126;

  public static final int eq_tip_shape = 0x7f080127;

  /**
   * The widest gap so far: eq_tip_shape is 0x7f080127 and this field is 0x7f080167, 64 entries
   * later.
   */
  public static final int genesis_checkbox_off2on = 0x7f080167;

  /**
   * The plain, _blue and _red variants are separate fields with separate values, here 0x7f080167,
   * 0x7f080168 and 0x7f080169. Switching between variants at run time means choosing the field.
   * The step of one between them is not dependable elsewhere: the next group,
   * genesis_switch_checked_bg, starts at 0x7f080183, four past genesis_selector_list_check_red.
   */
  public static final int genesis_checkbox_off2on_blue = 0x7f080168;

  public static final int genesis_checkbox_off2on_red = 0x7f080169;

  public static final int genesis_checkbox_on2off_normal = 0x7f08016a;

  public static final int genesis_checkbox_on2off_normal_blue = 0x7f08016b;

  public static final int genesis_checkbox_on2off_normal_red = 0x7f08016c;

  public static final int genesis_checkbox_selector_normal = 0x7f08016d;

  public static final int genesis_checkbox_selector_normal_blue = 0x7f08016e;

  public static final int genesis_checkbox_selector_normal_red = 0x7f08016f;

  public static final int genesis_checkbox_vector_border = 0x7f080170;

  public static final int genesis_checkbox_vector_on_disable_normal = 0x7f080171;

  public static final int genesis_checkbox_vector_on_disable_normal_blue = 0x7f080172;

  public static final int genesis_checkbox_vector_on_disable_normal_red = 0x7f080173;

  public static final int genesis_checkbox_vector_on_normal = 0x7f080174;

  public static final int genesis_checkbox_vector_on_normal_blue = 0x7f080175;

  public static final int genesis_checkbox_vector_on_normal_red = 0x7f080176;

  public static final int genesis_checktextbox_style = 0x7f080177;

  public static final int genesis_checktextbox_style_blue = 0x7f080178;

  public static final int genesis_checktextbox_style_red = 0x7f080179;

  public static final int genesis_radiobutton_selector = 0x7f08017a;

  public static final int genesis_radiobutton_selector_blue = 0x7f08017b;

  public static final int genesis_radiobutton_selector_red = 0x7f08017c;

  public static final int genesis_selector_list_check = 0x7f08017d;

  public static final int genesis_selector_list_check_blue = 0x7f08017e;

  public static final int genesis_selector_list_check_red = 0x7f08017f;

  /**
   * genesis_selector_list_check_red is 0x7f08017f and this field is 0x7f080183, so three values
   * are skipped between the two groups.
   */
  public static final int genesis_switch_checked_bg = 0x7f080183;

  public static final int genesis_switch_checked_bg_blue = 0x7f080184;

  public static final int genesis_switch_checked_bg_red = 0x7f080185;

  public static final int genesis_switch_checked_disabled_bg = 0x7f080186;

  public static final int genesis_switch_checked_disabled_bg_blue = 0x7f080187;

  public static final int genesis_switch_checked_disabled_bg_red = 0x7f080188;

  public static final int genesis_switch_selector_track = 0x7f080189;

  public static final int genesis_switch_selector_track_blue = 0x7f08018a;

  public static final int genesis_switch_selector_track_red = 0x7f08018b;

  public static final int genesis_switch_track_off2on = 0x7f08018c;

  public static final int genesis_switch_track_off2on_blue = 0x7f08018d;

  public static final int genesis_switch_track_off2on_red = 0x7f08018e;

  public static final int genesis_switch_track_on2off = 0x7f08018f;

  public static final int genesis_switch_track_on2off_blue = 0x7f080190;

  public static final int genesis_switch_track_on2off_red = 0x7f080191;

  /**
   * The digit suffixes here (00030, 00041, 00032) are names only. The values are the consecutive
   * 0x7f080192, 0x7f080193 and 0x7f080194, followed by hands_zero at 0x7f080195.
   */
  public static final int hands_double_click_00030 = 0x7f080192;

  public static final int hands_double_click_00041 = 0x7f080193;

  public static final int hands_press_00032 = 0x7f080194;

  public static final int hands_zero = 0x7f080195;

  /**
   * hands_zero is 0x7f080195 and this field is 0x7f080198, three apart.
   */
  public static final int hearing_shape_rect_point = 0x7f080198;

  public static final int huawei_header = 0x7f080199;

  public static final int hwalphaindexerlistview_bg_label = 0x7f08019a;

  public static final int hwalphaindexerlistview_bg_label_dark = 0x7f08019b;

  public static final int hwalphaindexerlistview_bg_label_translucent = 0x7f08019c;

  public static final int hwalphaindexerlistview_text_bg_focus = 0x7f08019d;

  public static final int hwalphaindexerlistview_text_bg_focus_dark = 0x7f08019e;

  public static final int hwalphaindexerlistview_text_bg_focus_translucent = 0x7f08019f;

  public static final int hwalphaindexerlistview_text_bg_hover = 0x7f0801a0;

  public static final int hwalphaindexerlistview_text_bg_hover_dark = 0x7f0801a1;

  public static final int hwalphaindexerlistview_text_bg_hover_translucent = 0x7f0801a2;

  public static final int hwalphaindexerlistview_text_bg_select = 0x7f0801a3;

  public static final int hwalphaindexerlistview_text_bg_select_dark = 0x7f0801a4;

  public static final int hwalphaindexerlistview_text_bg_select_translucent = 0x7f0801a5;

  public static final int hwappbarpattern_back = 0x7f0801a6;

  public static final int hwappbarpattern_back_disable = 0x7f0801a7;

  public static final int hwappbarpattern_cancel = 0x7f0801a8;

  public static final int hwappbarpattern_cancel_disable = 0x7f0801a9;

  public static final int hwappbarpattern_favorites = 0x7f0801aa;

  public static final int hwappbarpattern_focus_shape = 0x7f0801ab;

  public static final int hwappbarpattern_focus_shape_dark = 0x7f0801ac;

  public static final int hwappbarpattern_focus_shape_translucent = 0x7f0801ad;

  public static final int hwappbarpattern_hovered_or_pressed_shape = 0x7f0801ae;

  public static final int hwappbarpattern_hovered_or_pressed_shape_dark = 0x7f0801af;

  public static final int hwappbarpattern_hovered_or_pressed_shape_translucent = 0x7f0801b0;

  public static final int hwappbarpattern_ok = 0x7f0801b1;

  public static final int hwappbarpattern_ok_disable = 0x7f0801b2;

  public static final int hwappbarpattern_press_shape = 0x7f0801b3;

  public static final int hwappbarpattern_press_shape_dark = 0x7f0801b4;

  public static final int hwappbarpattern_press_shape_translucent = 0x7f0801b5;

  public static final int hwappbarpattern_selector_item_bg = 0x7f0801b6;

  public static final int hwappbarpattern_selector_item_bg_dark = 0x7f0801b7;

  public static final int hwappbarpattern_selector_item_bg_translucent = 0x7f0801b8;

  public static final int hwappbarpattern_selector_public_back = 0x7f0801b9;

  public static final int hwappbarpattern_selector_public_cancel = 0x7f0801ba;

  public static final int hwappbarpattern_selector_public_ok = 0x7f0801bb;

  public static final int hwbottomsheet_background = 0x7f0801bc;

  public static final int hwbottomsheet_close_button = 0x7f0801bd;

  public static final int hwbottomsheet_close_button_dark = 0x7f0801be;

  public static final int hwbottomsheet_dowm_middle_anim = 0x7f0801bf;

  public static final int hwbottomsheet_down_up_anim = 0x7f0801c0;

  public static final int hwbottomsheet_dragcontent_background = 0x7f0801c1;

  public static final int hwbottomsheet_dragcontent_white = 0x7f0801c2;

  public static final int hwbottomsheet_indicate_background = 0x7f0801c3;

  public static final int hwbottomsheet_indicate_background_focused = 0x7f0801c4;

  public static final int hwbottomsheet_indicate_background_hovered = 0x7f0801c5;

  public static final int hwbottomsheet_indicate_down = 0x7f0801c6;

  public static final int hwbottomsheet_indicate_down_big_with_anim = 0x7f0801c7;

  public static final int hwbottomsheet_indicate_down_scale_big = 0x7f0801c8;

  public static final int hwbottomsheet_indicate_down_scale_normal = 0x7f0801c9;

  public static final int hwbottomsheet_indicate_down_with_anim = 0x7f0801ca;

  public static final int hwbottomsheet_indicate_middle = 0x7f0801cb;

  public static final int hwbottomsheet_indicate_middle_big_with_anim = 0x7f0801cc;

  public static final int hwbottomsheet_indicate_middle_scale_big = 0x7f0801cd;

  public static final int hwbottomsheet_indicate_middle_scale_normal = 0x7f0801ce;

  public static final int hwbottomsheet_indicate_middle_with_anim = 0x7f0801cf;

  public static final int hwbottomsheet_indicate_up = 0x7f0801d0;

  public static final int hwbottomsheet_indicate_up_big_with_anim = 0x7f0801d1;

  public static final int hwbottomsheet_indicate_up_scale_big = 0x7f0801d2;

  public static final int hwbottomsheet_indicate_up_scale_normal = 0x7f0801d3;

  public static final int hwbottomsheet_indicate_up_with_anim = 0x7f0801d4;

  public static final int hwbottomsheet_middle_down_anim = 0x7f0801d5;

  public static final int hwbottomsheet_middle_up_anim = 0x7f0801d6;

  public static final int hwbottomsheet_up_down_anim = 0x7f0801d7;

  public static final int hwbottomsheet_up_middle_anim = 0x7f0801d8;

  public static final int hwbutton_borderless = 0x7f0801d9;

  public static final int hwbutton_borderless_dark_focused = 0x7f0801da;

  public static final int hwbutton_borderless_dark_hovered_or_pressed = 0x7f0801db;

  public static final int hwbutton_borderless_dark_pressed = 0x7f0801dc;

  public static final int hwbutton_borderless_focused = 0x7f0801dd;

  public static final int hwbutton_borderless_hovered_or_pressed = 0x7f0801de;

  public static final int hwbutton_borderless_pressed = 0x7f0801df;

  public static final int hwbutton_borderless_small = 0x7f0801e0;

  public static final int hwbutton_borderless_small_dark_focused = 0x7f0801e1;

  public static final int hwbutton_borderless_small_dark_hovered_or_pressed = 0x7f0801e2;

  public static final int hwbutton_borderless_small_dark_pressed = 0x7f0801e3;

  public static final int hwbutton_borderless_small_focused = 0x7f0801e4;

  public static final int hwbutton_borderless_small_hovered_or_pressed = 0x7f0801e5;

  public static final int hwbutton_borderless_small_pressed = 0x7f0801e6;

  public static final int hwbutton_borderless_small_translucent_focused = 0x7f0801e7;

  public static final int hwbutton_borderless_small_translucent_hovered_or_pressed = 0x7f0801e8;

  public static final int hwbutton_borderless_small_translucent_pressed = 0x7f0801e9;

  public static final int hwbutton_borderless_translucent_focused = 0x7f0801ea;

  public static final int hwbutton_borderless_translucent_hovered_or_pressed = 0x7f0801eb;

  public static final int hwbutton_borderless_translucent_pressed = 0x7f0801ec;

  /**
   * In the hwbutton_* groups that follow, the _dark and _translucent variants of one base name are
   * not placed next to each other in every group. For example, hwbutton_default_emui is
   * 0x7f0801ed, its _dark form is 0x7f0801ee, but its _translucent form is 0x7f0801f8. A variant's
   * ID cannot be derived from the base ID by a fixed offset.
   */
  public static final int hwbutton_default_emui = 0x7f0801ed;

  public static final int hwbutton_default_emui_dark = 0x7f0801ee;

  public static final int hwbutton_default_emui_disable_drawable = 0x7f0801ef;

  public static final int hwbutton_default_emui_disable_drawable_dark = 0x7f0801f0;

  public static final int hwbutton_default_emui_disable_drawable_translucent = 0x7f0801f1;

  public static final int hwbutton_default_emui_drawable = 0x7f0801f2;

  public static final int hwbutton_default_emui_drawable_dark = 0x7f0801f3;

  public static final int hwbutton_default_emui_drawable_translucent = 0x7f0801f4;

  public static final int hwbutton_default_emui_pressed_layer = 0x7f0801f5;

  public static final int hwbutton_default_emui_pressed_layer_dark = 0x7f0801f6;

  public static final int hwbutton_default_emui_pressed_layer_translucent = 0x7f0801f7;

  public static final int hwbutton_default_emui_translucent = 0x7f0801f8;

  public static final int hwbutton_default_small_emui = 0x7f0801f9;

  public static final int hwbutton_default_small_emui_dark = 0x7f0801fa;

  public static final int hwbutton_default_small_emui_disable_drawable = 0x7f0801fb;

  public static final int hwbutton_default_small_emui_disable_drawable_dark = 0x7f0801fc;

  public static final int hwbutton_default_small_emui_disable_drawable_translucent = 0x7f0801fd;

  public static final int hwbutton_default_small_emui_drawable = 0x7f0801fe;

  public static final int hwbutton_default_small_emui_drawable_dark = 0x7f0801ff;

  public static final int hwbutton_default_small_emui_drawable_translucent = 0x7f080200;

  public static final int hwbutton_default_small_emui_pressed_layer = 0x7f080201;

  public static final int hwbutton_default_small_emui_pressed_layer_dark = 0x7f080202;

  public static final int hwbutton_default_small_emui_pressed_layer_translucent = 0x7f080203;

  public static final int hwbutton_default_small_emui_translucent = 0x7f080204;

  public static final int hwbutton_emphasize_adk = 0x7f080205;

  public static final int hwbutton_emphasize_adk_disable_drawable = 0x7f080206;

  public static final int hwbutton_emphasize_adk_drawable = 0x7f080207;

  public static final int hwbutton_emphasize_audiokit = 0x7f080208;

  public static final int hwbutton_emphasize_audiokit_disable_drawable = 0x7f080209;

  public static final int hwbutton_emphasize_audiokit_drawable = 0x7f08020a;

  public static final int hwbutton_emphasize_emui = 0x7f08020b;

  public static final int hwbutton_emphasize_emui_dark = 0x7f08020c;

  public static final int hwbutton_emphasize_emui_disable_drawable = 0x7f08020d;

  public static final int hwbutton_emphasize_emui_disable_drawable_dark = 0x7f08020e;

  public static final int hwbutton_emphasize_emui_disable_drawable_translucent = 0x7f08020f;

  public static final int hwbutton_emphasize_emui_drawable = 0x7f080210;

  public static final int hwbutton_emphasize_emui_drawable_dark = 0x7f080211;

  public static final int hwbutton_emphasize_emui_drawable_translucent = 0x7f080212;

  public static final int hwbutton_emphasize_emui_pressed_layer = 0x7f080213;

  public static final int hwbutton_emphasize_emui_pressed_layer_dark = 0x7f080214;

  public static final int hwbutton_emphasize_emui_pressed_layer_translucent = 0x7f080215;

  public static final int hwbutton_emphasize_emui_translucent = 0x7f080216;

  public static final int hwbutton_emphasize_small_emui = 0x7f080217;

  public static final int hwbutton_emphasize_small_emui_dark = 0x7f080218;

  public static final int hwbutton_emphasize_small_emui_disable_drawable = 0x7f080219;

  public static final int hwbutton_emphasize_small_emui_disable_drawable_dark = 0x7f08021a;

  public static final int hwbutton_emphasize_small_emui_disable_drawable_translucent = 0x7f08021b;

  public static final int hwbutton_emphasize_small_emui_drawable = 0x7f08021c;

  public static final int hwbutton_emphasize_small_emui_drawable_dark = 0x7f08021d;

  public static final int hwbutton_emphasize_small_emui_drawable_translucent = 0x7f08021e;

  public static final int hwbutton_emphasize_small_emui_pressed_layer = 0x7f08021f;

  public static final int hwbutton_emphasize_small_emui_pressed_layer_dark = 0x7f080220;

  public static final int hwbutton_emphasize_small_emui_pressed_layer_translucent = 0x7f080221;

  public static final int hwbutton_emphasize_small_emui_translucent = 0x7f080222;

  public static final int hwbutton_focused_outer_stroke = 0x7f080223;

  public static final int hwbutton_focused_outer_stroke_dark = 0x7f080224;

  public static final int hwbutton_focused_outer_stroke_dark_small = 0x7f080225;

  public static final int hwbutton_focused_outer_stroke_small = 0x7f080226;

  public static final int hwbutton_focused_outer_stroke_translucent = 0x7f080227;

  public static final int hwbutton_focused_outer_stroke_translucent_small = 0x7f080228;

  public static final int hwbutton_selector_borderless_emui = 0x7f080229;

  public static final int hwbutton_selector_borderless_emui_dark = 0x7f08022a;

  public static final int hwbutton_selector_borderless_emui_small = 0x7f08022b;

  public static final int hwbutton_selector_borderless_emui_small_dark = 0x7f08022c;

  public static final int hwbutton_selector_borderless_emui_small_translucent = 0x7f08022d;

  public static final int hwbutton_selector_borderless_emui_translucent = 0x7f08022e;

  public static final int hwbutton_shape_bg = 0x7f08022f;

  public static final int hwbutton_shape_press_bg = 0x7f080230;

  public static final int hwcheckbox_focused_bg_large = 0x7f080231;

  public static final int hwcheckbox_focused_bg_large_dark = 0x7f080232;

  public static final int hwcheckbox_focused_bg_large_translucent = 0x7f080233;

  public static final int hwcheckbox_focused_bg_normal = 0x7f080234;

  public static final int hwcheckbox_focused_bg_normal_dark = 0x7f080235;

  public static final int hwcheckbox_focused_bg_normal_translucent = 0x7f080236;

  public static final int hwcheckbox_focused_bg_small = 0x7f080237;

  public static final int hwcheckbox_focused_bg_small_dark = 0x7f080238;

  public static final int hwcheckbox_focused_bg_small_translucent = 0x7f080239;

  public static final int hwcheckbox_hovered_bg_large = 0x7f08023a;

  public static final int hwcheckbox_hovered_bg_large_dark = 0x7f08023b;

  public static final int hwcheckbox_hovered_bg_large_translucent = 0x7f08023c;

  public static final int hwcheckbox_hovered_bg_normal = 0x7f08023d;

  public static final int hwcheckbox_hovered_bg_normal_dark = 0x7f08023e;

  public static final int hwcheckbox_hovered_bg_normal_translucent = 0x7f08023f;

  public static final int hwcheckbox_hovered_bg_small = 0x7f080240;

  public static final int hwcheckbox_hovered_bg_small_dark = 0x7f080241;

  public static final int hwcheckbox_hovered_bg_small_translucent = 0x7f080242;

  /**
   * The size and theme variants of each state below are separate fields. For example, the large,
   * large_dark and large_translucent forms of off2on are 0x7f080243, 0x7f080244 and 0x7f080245,
   * while normal starts at 0x7f080246. Code that picks a variant by size and theme has to map each
   * combination to its own field.
   */
  public static final int hwcheckbox_off2on_large = 0x7f080243;

  public static final int hwcheckbox_off2on_large_dark = 0x7f080244;

  public static final int hwcheckbox_off2on_large_translucent = 0x7f080245;

  public static final int hwcheckbox_off2on_normal = 0x7f080246;

  public static final int hwcheckbox_off2on_normal_dark = 0x7f080247;

  public static final int hwcheckbox_off2on_normal_translucent = 0x7f080248;

  public static final int hwcheckbox_off2on_small = 0x7f080249;

  public static final int hwcheckbox_off2on_small_dark = 0x7f08024a;

  public static final int hwcheckbox_off2on_small_translucent = 0x7f08024b;

  public static final int hwcheckbox_off_dark_large = 0x7f08024c;

  public static final int hwcheckbox_off_dark_normal = 0x7f08024d;

  public static final int hwcheckbox_off_dark_small = 0x7f08024e;

  public static final int hwcheckbox_off_disable_dark_large = 0x7f08024f;

  public static final int hwcheckbox_off_disable_dark_normal = 0x7f080250;

  public static final int hwcheckbox_off_disable_dark_small = 0x7f080251;

  public static final int hwcheckbox_off_disable_large = 0x7f080252;

  public static final int hwcheckbox_off_disable_large_translucent = 0x7f080253;

  public static final int hwcheckbox_off_disable_normal = 0x7f080254;

  public static final int hwcheckbox_off_disable_normal_translucent = 0x7f080255;

  public static final int hwcheckbox_off_disable_small = 0x7f080256;

  public static final int hwcheckbox_off_disable_small_translucent = 0x7f080257;

  public static final int hwcheckbox_off_disabled_focused_large = 0x7f080258;

  public static final int hwcheckbox_off_disabled_focused_large_dark = 0x7f080259;

  public static final int hwcheckbox_off_disabled_focused_large_translucent = 0x7f08025a;

  public static final int hwcheckbox_off_disabled_focused_normal = 0x7f08025b;

  public static final int hwcheckbox_off_disabled_focused_normal_dark = 0x7f08025c;

  public static final int hwcheckbox_off_disabled_focused_normal_translucent = 0x7f08025d;

  public static final int hwcheckbox_off_disabled_focused_small = 0x7f08025e;

  public static final int hwcheckbox_off_disabled_focused_small_dark = 0x7f08025f;

  public static final int hwcheckbox_off_disabled_focused_small_translucent = 0x7f080260;

  public static final int hwcheckbox_off_focused_large = 0x7f080261;

  public static final int hwcheckbox_off_focused_large_dark = 0x7f080262;

  public static final int hwcheckbox_off_focused_large_translucent = 0x7f080263;

  public static final int hwcheckbox_off_focused_normal = 0x7f080264;

  public static final int hwcheckbox_off_focused_normal_dark = 0x7f080265;

  public static final int hwcheckbox_off_focused_normal_translucent = 0x7f080266;

  public static final int hwcheckbox_off_focused_small = 0x7f080267;

  public static final int hwcheckbox_off_focused_small_dark = 0x7f080268;

  public static final int hwcheckbox_off_focused_small_translucent = 0x7f080269;

  public static final int hwcheckbox_off_hover_large = 0x7f08026a;

  public static final int hwcheckbox_off_hover_large_dark = 0x7f08026b;

  public static final int hwcheckbox_off_hover_large_translucent = 0x7f08026c;

  public static final int hwcheckbox_off_hover_normal = 0x7f08026d;

  public static final int hwcheckbox_off_hover_normal_dark = 0x7f08026e;

  public static final int hwcheckbox_off_hover_normal_translucent = 0x7f08026f;

  public static final int hwcheckbox_off_hover_small = 0x7f080270;

  public static final int hwcheckbox_off_hover_small_dark = 0x7f080271;

  public static final int hwcheckbox_off_hover_small_translucent = 0x7f080272;

  public static final int hwcheckbox_off_large = 0x7f080273;

  public static final int hwcheckbox_off_large_translucent = 0x7f080274;

  public static final int hwcheckbox_off_normal = 0x7f080275;

  public static final int hwcheckbox_off_normal_translucent = 0x7f080276;

  public static final int hwcheckbox_off_small = 0x7f080277;

  public static final int hwcheckbox_off_small_translucent = 0x7f080278;

  public static final int hwcheckbox_on2off_large = 0x7f080279;

  public static final int hwcheckbox_on2off_large_dark = 0x7f08027a;

  public static final int hwcheckbox_on2off_large_translucent = 0x7f08027b;

  public static final int hwcheckbox_on2off_normal = 0x7f08027c;

  public static final int hwcheckbox_on2off_normal_dark = 0x7f08027d;

  public static final int hwcheckbox_on2off_normal_translucent = 0x7f08027e;

  public static final int hwcheckbox_on2off_small = 0x7f08027f;

  public static final int hwcheckbox_on2off_small_dark = 0x7f080280;

  public static final int hwcheckbox_on2off_small_translucent = 0x7f080281;

  public static final int hwcheckbox_on_dark_large = 0x7f080282;

  public static final int hwcheckbox_on_dark_normal = 0x7f080283;

  public static final int hwcheckbox_on_dark_small = 0x7f080284;

  public static final int hwcheckbox_on_disable_dark_large = 0x7f080285;

  public static final int hwcheckbox_on_disable_dark_normal = 0x7f080286;

  public static final int hwcheckbox_on_disable_dark_small = 0x7f080287;

  public static final int hwcheckbox_on_disable_large = 0x7f080288;

  public static final int hwcheckbox_on_disable_large_translucent = 0x7f080289;

  public static final int hwcheckbox_on_disable_normal = 0x7f08028a;

  public static final int hwcheckbox_on_disable_normal_translucent = 0x7f08028b;

  public static final int hwcheckbox_on_disable_small = 0x7f08028c;

  public static final int hwcheckbox_on_disable_small_translucent = 0x7f08028d;

  public static final int hwcheckbox_on_disabled_focused_large = 0x7f08028e;

  public static final int hwcheckbox_on_disabled_focused_large_dark = 0x7f08028f;

  public static final int hwcheckbox_on_disabled_focused_large_translucent = 0x7f080290;

  public static final int hwcheckbox_on_disabled_focused_normal = 0x7f080291;

  public static final int hwcheckbox_on_disabled_focused_normal_dark = 0x7f080292;

  public static final int hwcheckbox_on_disabled_focused_normal_translucent = 0x7f080293;

  public static final int hwcheckbox_on_disabled_focused_small = 0x7f080294;

  public static final int hwcheckbox_on_disabled_focused_small_dark = 0x7f080295;

  public static final int hwcheckbox_on_disabled_focused_small_translucent = 0x7f080296;

  public static final int hwcheckbox_on_focused_large = 0x7f080297;

  public static final int hwcheckbox_on_focused_large_dark = 0x7f080298;

  public static final int hwcheckbox_on_focused_large_translucent = 0x7f080299;

  public static final int hwcheckbox_on_focused_normal = 0x7f08029a;

  public static final int hwcheckbox_on_focused_normal_dark = 0x7f08029b;

  public static final int hwcheckbox_on_focused_normal_translucent = 0x7f08029c;

  public static final int hwcheckbox_on_focused_small = 0x7f08029d;

  public static final int hwcheckbox_on_focused_small_dark = 0x7f08029e;

  public static final int hwcheckbox_on_focused_small_translucent = 0x7f08029f;

  public static final int hwcheckbox_on_hover_large = 0x7f0802a0;

  public static final int hwcheckbox_on_hover_large_dark = 0x7f0802a1;

  public static final int hwcheckbox_on_hover_large_translucent = 0x7f0802a2;

  public static final int hwcheckbox_on_hover_normal = 0x7f0802a3;

  public static final int hwcheckbox_on_hover_normal_dark = 0x7f0802a4;

  public static final int hwcheckbox_on_hover_normal_translucent = 0x7f0802a5;

  public static final int hwcheckbox_on_hover_small = 0x7f0802a6;

  public static final int hwcheckbox_on_hover_small_dark = 0x7f0802a7;

  public static final int hwcheckbox_on_hover_small_translucent = 0x7f0802a8;

  public static final int hwcheckbox_on_large = 0x7f0802a9;

  public static final int hwcheckbox_on_large_translucent = 0x7f0802aa;

  public static final int hwcheckbox_on_normal = 0x7f0802ab;

  public static final int hwcheckbox_on_normal_translucent = 0x7f0802ac;

  public static final int hwcheckbox_on_small = 0x7f0802ad;

  public static final int hwcheckbox_on_small_translucent = 0x7f0802ae;

  public static final int hwcheckbox_selector_emui_large = 0x7f0802af;

  public static final int hwcheckbox_selector_emui_large_dark = 0x7f0802b0;

  /**
   * The _v21 suffix is part of the name, and these are separate entries with their own values:
   * hwcheckbox_selector_emui_large_dark is 0x7f0802b0 and this field is 0x7f0802b1. A caller that
   * wants the _v21 drawable must reference this field explicitly.
   */
  public static final int hwcheckbox_selector_emui_large_dark_v21 = 0x7f0802b1;

  public static final int hwcheckbox_selector_emui_large_translucent = 0x7f0802b2;

  public static final int hwcheckbox_selector_emui_large_translucent_v21 = 0x7f0802b3;

  public static final int hwcheckbox_selector_emui_large_v21 = 0x7f0802b4;

  public static final int hwcheckbox_selector_emui_normal = 0x7f0802b5;

  public static final int hwcheckbox_selector_emui_normal_dark = 0x7f0802b6;

  public static final int hwcheckbox_selector_emui_normal_dark_v21 = 0x7f0802b7;

  public static final int hwcheckbox_selector_emui_normal_translucent = 0x7f0802b8;

  public static final int hwcheckbox_selector_emui_normal_translucent_v21 = 0x7f0802b9;

  public static final int hwcheckbox_selector_emui_normal_v21 = 0x7f0802ba;

  public static final int hwcheckbox_selector_emui_small = 0x7f0802bb;

  public static final int hwcheckbox_selector_emui_small_dark = 0x7f0802bc;

  public static final int hwcheckbox_selector_emui_small_dark_v21 = 0x7f0802bd;

  public static final int hwcheckbox_selector_emui_small_translucent = 0x7f0802be;

  public static final int hwcheckbox_selector_emui_small_translucent_v21 = 0x7f0802bf;

  public static final int hwcheckbox_selector_emui_small_v21 = 0x7f0802c0;

  public static final int hwcheckbox_selector_normal_audio = 0x7f0802c1;

  public static final int hwcheckbox_vector_off_disable_large = 0x7f0802c2;

  public static final int hwcheckbox_vector_off_disable_large_dark = 0x7f0802c3;

  public static final int hwcheckbox_vector_off_disable_large_translucent = 0x7f0802c4;

  public static final int hwcheckbox_vector_off_disable_normal = 0x7f0802c5;

  public static final int hwcheckbox_vector_off_disable_normal_dark = 0x7f0802c6;

  public static final int hwcheckbox_vector_off_disable_normal_translucent = 0x7f0802c7;

  public static final int hwcheckbox_vector_off_disable_small = 0x7f0802c8;

  public static final int hwcheckbox_vector_off_disable_small_dark = 0x7f0802c9;

  public static final int hwcheckbox_vector_off_disable_small_translucent = 0x7f0802ca;

  public static final int hwcheckbox_vector_off_large = 0x7f0802cb;

  public static final int hwcheckbox_vector_off_large_dark = 0x7f0802cc;

  public static final int hwcheckbox_vector_off_large_translucent = 0x7f0802cd;

  public static final int hwcheckbox_vector_off_normal = 0x7f0802ce;

  public static final int hwcheckbox_vector_off_normal_dark = 0x7f0802cf;

  public static final int hwcheckbox_vector_off_normal_translucent = 0x7f0802d0;

  public static final int hwcheckbox_vector_off_small = 0x7f0802d1;

  public static final int hwcheckbox_vector_off_small_dark = 0x7f0802d2;

  public static final int hwcheckbox_vector_off_small_translucent = 0x7f0802d3;

  public static final int hwcheckbox_vector_on_disable_large = 0x7f0802d4;

  public static final int hwcheckbox_vector_on_disable_large_dark = 0x7f0802d5;

  public static final int hwcheckbox_vector_on_disable_large_translucent = 0x7f0802d6;

  public static final int hwcheckbox_vector_on_disable_normal = 0x7f0802d7;

  public static final int hwcheckbox_vector_on_disable_normal_audio = 0x7f0802d8;

  public static final int hwcheckbox_vector_on_disable_normal_dark = 0x7f0802d9;

  public static final int hwcheckbox_vector_on_disable_normal_translucent = 0x7f0802da;

  public static final int hwcheckbox_vector_on_disable_small = 0x7f0802db;

  public static final int hwcheckbox_vector_on_disable_small_dark = 0x7f0802dc;

  public static final int hwcheckbox_vector_on_disable_small_translucent = 0x7f0802dd;

  public static final int hwcheckbox_vector_on_large = 0x7f0802de;

  public static final int hwcheckbox_vector_on_large_dark = 0x7f0802df;

  public static final int hwcheckbox_vector_on_large_translucent = 0x7f0802e0;

  public static final int hwcheckbox_vector_on_normal = 0x7f0802e1;

  public static final int hwcheckbox_vector_on_normal_audio = 0x7f0802e2;

  public static final int hwcheckbox_vector_on_normal_dark = 0x7f0802e3;

  public static final int hwcheckbox_vector_on_normal_translucent = 0x7f0802e4;

  public static final int hwcheckbox_vector_on_small = 0x7f0802e5;

  public static final int hwcheckbox_vector_on_small_dark = 0x7f0802e6;

  public static final int hwcheckbox_vector_on_small_translucent = 0x7f0802e7;

  public static final int hwedittext_bg_error = 0x7f0802e8;

  public static final int hwedittext_bg_error_dark = 0x7f0802e9;

  public static final int hwedittext_bg_error_translucent = 0x7f0802ea;

  public static final int hwedittext_bg_error_white = 0x7f0802eb;

  public static final int hwedittext_bg_error_white_dark = 0x7f0802ec;

  public static final int hwedittext_bg_error_white_translucent = 0x7f0802ed;

  public static final int hwedittext_bubble = 0x7f0802ee;

  public static final int hwedittext_bubble_dark = 0x7f0802ef;

  public static final int hwedittext_bubble_error = 0x7f0802f0;

  public static final int hwedittext_bubble_error_dark = 0x7f0802f1;

  public static final int hwedittext_bubble_error_translucent = 0x7f0802f2;

  public static final int hwedittext_bubble_error_white = 0x7f0802f3;

  public static final int hwedittext_bubble_error_white_dark = 0x7f0802f4;

  public static final int hwedittext_bubble_error_white_translucent = 0x7f0802f5;

  public static final int hwedittext_bubble_translucent = 0x7f0802f6;

  public static final int hwedittext_bubble_white = 0x7f0802f7;

  public static final int hwedittext_bubble_white_dark = 0x7f0802f8;

  public static final int hwedittext_bubble_white_translucent = 0x7f0802f9;

  public static final int hwedittext_cursor = 0x7f0802fa;

  public static final int hwedittext_default_bubble_emui = 0x7f0802fb;

  public static final int hwedittext_default_bubble_emui_dark = 0x7f0802fc;

  public static final int hwedittext_default_bubble_emui_translucent = 0x7f0802fd;

  public static final int hwedittext_default_bubble_emui_white = 0x7f0802fe;

  public static final int hwedittext_default_bubble_emui_white_dark = 0x7f0802ff;

  public static final int hwedittext_default_bubble_emui_white_translucent = 0x7f080300;

  public static final int hwedittext_default_bubble_focus_emui = 0x7f080301;

  public static final int hwedittext_default_bubble_focus_emui_dark = 0x7f080302;

  public static final int hwedittext_default_bubble_focus_emui_translucent = 0x7f080303;

  public static final int hwedittext_default_bubble_hovered_or_pressed_emui = 0x7f080304;

  public static final int hwedittext_default_bubble_hovered_or_pressed_emui_dark = 0x7f080305;

  public static final int hwedittext_default_bubble_hovered_or_pressed_emui_translucent = 0x7f080306;

  public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui = 0x7f080307;

  public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui_dark = 0x7f080308;

  public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui_translucent = 0x7f080309;

  public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui = 0x7f08030a;

  public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui_dark = 0x7f08030b;

  public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui_translucent = 0x7f08030c;

  public static final int hwedittext_default_bubble_press_emui = 0x7f08030d;

  public static final int hwedittext_default_bubble_press_emui_dark = 0x7f08030e;

  public static final int hwedittext_default_bubble_press_emui_translucent = 0x7f08030f;

  public static final int hwedittext_default_bubble_press_white_error_emui = 0x7f080310;

  public static final int hwedittext_default_bubble_press_white_error_emui_dark = 0x7f080311;

  public static final int hwedittext_default_bubble_press_white_error_emui_translucent = 0x7f080312;

  public static final int hwedittext_default_linear_actived_bottom_line_emui = 0x7f080313;

  public static final int hwedittext_default_linear_actived_bottom_line_emui_dark = 0x7f080314;

  public static final int hwedittext_default_linear_actived_bottom_line_emui_translucent = 0x7f080315;

  public static final int hwedittext_default_linear_actived_emui = 0x7f080316;

  public static final int hwedittext_default_linear_actived_emui_dark = 0x7f080317;

  public static final int hwedittext_default_linear_actived_emui_translucent = 0x7f080318;

  public static final int hwedittext_default_linear_bottom_line_emui = 0x7f080319;

  public static final int hwedittext_default_linear_bottom_line_emui_dark = 0x7f08031a;

  public static final int hwedittext_default_linear_bottom_line_emui_translucent = 0x7f08031b;

  public static final int hwedittext_default_linear_emui = 0x7f08031c;

  public static final int hwedittext_default_linear_emui_dark = 0x7f08031d;

  public static final int hwedittext_default_linear_emui_translucent = 0x7f08031e;

  public static final int hwedittext_default_linear_error_bottom_line_emui = 0x7f08031f;

  public static final int hwedittext_default_linear_error_bottom_line_emui_dark = 0x7f080320;

  public static final int hwedittext_default_linear_error_bottom_line_emui_translucent = 0x7f080321;

  public static final int hwedittext_default_linear_error_emui = 0x7f080322;

  public static final int hwedittext_default_linear_error_emui_dark = 0x7f080323;

  public static final int hwedittext_default_linear_error_emui_translucent = 0x7f080324;

  public static final int hwedittext_default_linear_focus_emui = 0x7f080325;

  public static final int hwedittext_default_linear_focus_emui_dark = 0x7f080326;

  public static final int hwedittext_default_linear_focus_emui_translucent = 0x7f080327;

  public static final int hwedittext_default_linear_hovered_or_pressed_emui = 0x7f080328;

  public static final int hwedittext_default_linear_hovered_or_pressed_emui_dark = 0x7f080329;

  public static final int hwedittext_default_linear_hovered_or_pressed_emui_translucent = 0x7f08032a;

  public static final int hwedittext_default_linear_icon_focus_emui = 0x7f08032b;

  public static final int hwedittext_default_linear_icon_focus_emui_dark = 0x7f08032c;

  public static final int hwedittext_default_linear_icon_focus_emui_translucent = 0x7f08032d;

  public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui = 0x7f08032e;

  public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui_dark = 0x7f08032f;

  public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui_translucent = 0x7f080330;

  public static final int hwedittext_default_linear_icon_press_emui = 0x7f080331;

  public static final int hwedittext_default_linear_icon_press_emui_dark = 0x7f080332;

  public static final int hwedittext_default_linear_icon_press_emui_translucent = 0x7f080333;

  public static final int hwedittext_default_linear_press_emui = 0x7f080334;

  public static final int hwedittext_default_linear_press_emui_dark = 0x7f080335;

  public static final int hwedittext_default_linear_press_emui_translucent = 0x7f080336;

  public static final int hwedittext_ic_visibility_off_password = 0x7f080337;

  public static final int hwedittext_ic_visibility_off_password_dark = 0x7f080338;

  public static final int hwedittext_ic_visibility_off_password_translucent = 0x7f080339;

  public static final int hwedittext_ic_visibility_password = 0x7f08033a;

  public static final int hwedittext_ic_visibility_password_dark = 0x7f08033b;

  public static final int hwedittext_ic_visibility_password_translucent = 0x7f08033c;

  public static final int hwedittext_icon_res_hot_bubble = 0x7f08033d;

  public static final int hwedittext_icon_res_hot_bubble_dark = 0x7f08033e;

  public static final int hwedittext_icon_res_hot_bubble_translucent = 0x7f08033f;

  public static final int hwedittext_icon_res_hot_linear = 0x7f080340;

  public static final int hwedittext_icon_res_hot_linear_dark = 0x7f080341;

  public static final int hwedittext_icon_res_hot_linear_translucent = 0x7f080342;

  public static final int hwedittext_linear = 0x7f080343;

  public static final int hwedittext_linear_dark = 0x7f080344;

  public static final int hwedittext_linear_error = 0x7f080345;

  public static final int hwedittext_linear_error_dark = 0x7f080346;

  public static final int hwedittext_linear_error_translucent = 0x7f080347;

  public static final int hwedittext_linear_translucent = 0x7f080348;

  public static final int hwedittext_space = 0x7f080349;

  public static final int hwedittext_space_dark = 0x7f08034a;

  public static final int hwedittext_space_translucent = 0x7f08034b;

  /**
   * The digit groups in these hwic_device names are identifiers only and bear no relation to the
   * values. The whole run goes from 0x7f08034c to hwic_device_round_box_case at 0x7f08036d, one
   * step at a time, in list order.
   */
  public static final int hwic_device_13568_case = 0x7f08034c;

  public static final int hwic_device_13568_fill_case = 0x7f08034d;

  public static final int hwic_device_15616_case = 0x7f08034e;

  public static final int hwic_device_15616_fill_case = 0x7f08034f;

  public static final int hwic_device_16641_case = 0x7f080350;

  public static final int hwic_device_16642_case = 0x7f080351;

  public static final int hwic_device_16643_case = 0x7f080352;

  public static final int hwic_device_16643_case_red = 0x7f080353;

  public static final int hwic_device_16643_case_yellow = 0x7f080354;

  public static final int hwic_device_16644_case = 0x7f080355;

  public static final int hwic_device_16646_case = 0x7f080356;

  public static final int hwic_device_16647_case = 0x7f080357;

  public static final int hwic_device_16648_case = 0x7f080358;

  public static final int hwic_device_16661_case = 0x7f080359;

  public static final int hwic_device_5888_case = 0x7f08035a;

  public static final int hwic_device_5888_fill_case = 0x7f08035b;

  public static final int hwic_device_cooper_box_case = 0x7f08035c;

  public static final int hwic_device_cooper_box_case_red = 0x7f08035d;

  public static final int hwic_device_cooper_box_case_yellow = 0x7f08035e;

  public static final int hwic_device_diva_box_case = 0x7f08035f;

  public static final int hwic_device_hero_box_case = 0x7f080360;

  public static final int hwic_device_hero_box_case_red = 0x7f080361;

  public static final int hwic_device_hero_box_case_yellow = 0x7f080362;

  public static final int hwic_device_honey_box_case = 0x7f080363;

  public static final int hwic_device_honey_box_case_red = 0x7f080364;

  public static final int hwic_device_honey_box_case_yellow = 0x7f080365;

  public static final int hwic_device_lipstick_box_case = 0x7f080366;

  public static final int hwic_device_oval_box_case = 0x7f080367;

  public static final int hwic_device_puffer_box_case = 0x7f080368;

  public static final int hwic_device_puffer_box_case_red = 0x7f080369;

  public static final int hwic_device_puffer_box_case_yellow = 0x7f08036a;

  public static final int hwic_device_rectangular_box_case = 0x7f08036b;

  public static final int hwic_device_robin_box_case = 0x7f08036c;

  public static final int hwic_device_round_box_case = 0x7f08036d;

  /**
   * hwic_device_round_box_case is 0x7f08036d and this field is 0x7f080377, a gap of ten.
   */
  public static final int hwimagebutton_capsule_default_emui = 0x7f080377;

  public static final int hwimagebutton_capsule_default_emui_dark = 0x7f080378;

  public static final int hwimagebutton_capsule_pressed_layer = 0x7f080379;

  public static final int hwimagebutton_capsule_pressed_layer_dark = 0x7f08037a;

  public static final int hwimagebutton_circle_connected_emui = 0x7f08037b;

  public static final int hwimagebutton_circle_connected_emui_dark = 0x7f08037c;

  public static final int hwimagebutton_circle_default_emui = 0x7f08037d;

  public static final int hwimagebutton_circle_default_emui_dark = 0x7f08037e;

  public static final int hwimagebutton_circle_handup_emui = 0x7f08037f;

  public static final int hwimagebutton_circle_handup_emui_dark = 0x7f080380;

  public static final int hwimagebutton_circle_pressed_layer = 0x7f080381;

  public static final int hwimagebutton_circle_pressed_layer_dark = 0x7f080382;

  public static final int hwlistpattern_arrow_down = 0x7f080383;

  public static final int hwlistpattern_arrow_down_img = 0x7f080384;

  public static final int hwlistpattern_arrow_right = 0x7f080385;

  public static final int hwlistpattern_arrow_right_img = 0x7f080386;

  public static final int hwmusic_card_bg = 0x7f080387;

  public static final int hwprogressbar_bg_common_emui = 0x7f080388;

  public static final int hwprogressbar_bg_emui = 0x7f080389;

  public static final int hwprogressbar_bg_emui_dark = 0x7f08038a;

  public static final int hwprogressbar_bg_emui_translucent = 0x7f08038b;

  public static final int hwprogressbar_horizontal_audiokit = 0x7f08038c;

  public static final int hwprogressbar_horizontal_emui = 0x7f08038d;

  public static final int hwprogressbar_horizontal_emui_dark = 0x7f08038e;

  public static final int hwprogressbar_horizontal_emui_translucent = 0x7f08038f;

  public static final int hwprogressbar_primary_common_emui = 0x7f080390;

  public static final int hwprogressbar_primary_emui = 0x7f080391;

  public static final int hwprogressbar_primary_emui_dark = 0x7f080392;

  public static final int hwprogressbar_primary_emui_translucent = 0x7f080393;

  public static final int hwprogressbar_secondary_common_emui = 0x7f080394;

  public static final int hwprogressbar_secondary_emui = 0x7f080395;

  public static final int hwprogressbar_secondary_emui_dark = 0x7f080396;

  public static final int hwprogressbar_secondary_emui_translucent = 0x7f080397;

  public static final int hwprogressbutton_btn_disable_bg = 0x7f080398;

  public static final int hwprogressbutton_btn_normal_bg = 0x7f080399;

  public static final int hwprogressbutton_btn_pressed = 0x7f08039a;

  public static final int hwprogressbutton_item_shape = 0x7f08039b;

  public static final int hwprogressbutton_selector_btn_disable_bg_tint = 0x7f08039c;

  public static final int hwprogressbutton_selector_btn_normal_bg_tint = 0x7f08039d;

  public static final int hwprogressbutton_selector_item_bg = 0x7f08039e;

  public static final int hwprogressbutton_widget_layer = 0x7f08039f;

  public static final int hwprogressbutton_widget_normal_bg = 0x7f0803a0;

  public static final int hwprogressbutton_widget_pressed_bg = 0x7f0803a1;

  public static final int hwprogressbutton_widget_progress = 0x7f0803a2;

  public static final int hwprogressbutton_widget_progress_bg = 0x7f0803a3;

  public static final int hwprogressbutton_widget_progress_layer = 0x7f0803a4;

  public static final int hwprogressbutton_widget_selector = 0x7f0803a5;

  public static final int hwradiobutton_checked_bg = 0x7f0803a6;

  public static final int hwradiobutton_checked_bg_focused = 0x7f0803a7;

  public static final int hwradiobutton_checked_bg_hover = 0x7f0803a8;

  public static final int hwradiobutton_checked_dark_bg = 0x7f0803a9;

  public static final int hwradiobutton_checked_dark_bg_focused = 0x7f0803aa;

  public static final int hwradiobutton_checked_dark_bg_hover = 0x7f0803ab;

  public static final int hwradiobutton_checked_disable_bg = 0x7f0803ac;

  public static final int hwradiobutton_checked_disable_dark_bg = 0x7f0803ad;

  public static final int hwradiobutton_checked_disable_translucent_bg = 0x7f0803ae;

  public static final int hwradiobutton_checked_translucent_bg = 0x7f0803af;

  public static final int hwradiobutton_checked_translucent_bg_focused = 0x7f0803b0;

  public static final int hwradiobutton_checked_translucent_bg_hover = 0x7f0803b1;

  public static final int hwradiobutton_focused_bg = 0x7f0803b2;

  public static final int hwradiobutton_focused_bg_dark = 0x7f0803b3;

  public static final int hwradiobutton_focused_bg_translucent = 0x7f0803b4;

  public static final int hwradiobutton_hovered_bg = 0x7f0803b5;

  public static final int hwradiobutton_hovered_bg_dark = 0x7f0803b6;

  public static final int hwradiobutton_hovered_bg_translucent = 0x7f0803b7;

  public static final int hwradiobutton_off = 0x7f0803b8;

  public static final int hwradiobutton_off2on = 0x7f0803b9;

  public static final int hwradiobutton_off2on_dark = 0x7f0803ba;

  public static final int hwradiobutton_off2on_translucent = 0x7f0803bb;

  public static final int hwradiobutton_off_dark = 0x7f0803bc;

  public static final int hwradiobutton_off_disable = 0x7f0803bd;

  public static final int hwradiobutton_off_disable_dark = 0x7f0803be;

  public static final int hwradiobutton_off_disable_focused = 0x7f0803bf;

  public static final int hwradiobutton_off_disable_focused_dark = 0x7f0803c0;

  public static final int hwradiobutton_off_disable_focused_translucent = 0x7f0803c1;

  public static final int hwradiobutton_off_disable_translucent = 0x7f0803c2;

  public static final int hwradiobutton_off_focused = 0x7f0803c3;

  public static final int hwradiobutton_off_focused_dark = 0x7f0803c4;

  public static final int hwradiobutton_off_focused_translucent = 0x7f0803c5;

  public static final int hwradiobutton_off_hover = 0x7f0803c6;

  public static final int hwradiobutton_off_hover_dark = 0x7f0803c7;

  public static final int hwradiobutton_off_hover_translucent = 0x7f0803c8;

  public static final int hwradiobutton_off_translucent = 0x7f0803c9;

  public static final int hwradiobutton_on = 0x7f0803ca;

  public static final int hwradiobutton_on2off = 0x7f0803cb;

  public static final int hwradiobutton_on2off_dark = 0x7f0803cc;

  public static final int hwradiobutton_on2off_translucent = 0x7f0803cd;

  public static final int hwradiobutton_on_dark = 0x7f0803ce;

  public static final int hwradiobutton_on_disable = 0x7f0803cf;

  public static final int hwradiobutton_on_disable_dark = 0x7f0803d0;

  public static final int hwradiobutton_on_disable_focused = 0x7f0803d1;

  public static final int hwradiobutton_on_disable_focused_dark = 0x7f0803d2;

  public static final int hwradiobutton_on_disable_focused_translucent = 0x7f0803d3;

  public static final int hwradiobutton_on_disable_translucent = 0x7f0803d4;

  public static final int hwradiobutton_on_focused = 0x7f0803d5;

  public static final int hwradiobutton_on_focused_dark = 0x7f0803d6;

  public static final int hwradiobutton_on_focused_translucent = 0x7f0803d7;

  public static final int hwradiobutton_on_hover = 0x7f0803d8;

  public static final int hwradiobutton_on_hover_dark = 0x7f0803d9;

  public static final int hwradiobutton_on_hover_translucent = 0x7f0803da;

  public static final int hwradiobutton_on_translucent = 0x7f0803db;

  public static final int hwradiobutton_selector_emui = 0x7f0803dc;

  public static final int hwradiobutton_selector_emui_dark = 0x7f0803dd;

  public static final int hwradiobutton_selector_emui_translucent = 0x7f0803de;

  public static final int hwradiobutton_unchecked_bg = 0x7f0803df;

  public static final int hwradiobutton_unchecked_bg_focused = 0x7f0803e0;

  public static final int hwradiobutton_unchecked_bg_hover = 0x7f0803e1;

  public static final int hwradiobutton_unchecked_dark_bg = 0x7f0803e2;

  public static final int hwradiobutton_unchecked_dark_bg_focused = 0x7f0803e3;

  public static final int hwradiobutton_unchecked_dark_bg_hover = 0x7f0803e4;

  public static final int hwradiobutton_unchecked_disable_bg = 0x7f0803e5;

  public static final int hwradiobutton_unchecked_disable_dark_bg = 0x7f0803e6;

  public static final int hwradiobutton_unchecked_disable_translucent_bg = 0x7f0803e7;

  public static final int hwradiobutton_unchecked_translucent_bg = 0x7f0803e8;

  public static final int hwradiobutton_unchecked_translucent_bg_focused = 0x7f0803e9;

  public static final int hwradiobutton_unchecked_translucent_bg_hover = 0x7f0803ea;

  /**
   * There is another gap of ten here: hwradiobutton_unchecked_translucent_bg_hover is 0x7f0803ea
   * and this field is 0x7f0803f4.
   */
  public static final int hwsearchview_shape_normal = 0x7f0803f4;

  public static final int hwsearchview_shape_normal_white = 0x7f0803f5;

  public static final int hwseekbar_circle_acetate_emui = 0x7f0803f6;

  public static final int hwseekbar_circle_dark_emui = 0x7f0803f7;

  public static final int hwseekbar_circle_emui = 0x7f0803f8;

  public static final int hwseekbar_default_oval_focused_dark_emui = 0x7f0803f9;

  public static final int hwseekbar_default_oval_focused_emui = 0x7f0803fa;

  public static final int hwseekbar_default_thumb_disable_dark_emui = 0x7f0803fb;

  public static final int hwseekbar_default_thumb_disable_emui = 0x7f0803fc;

  public static final int hwseekbar_default_thumb_normal_dark_emui = 0x7f0803fd;

  public static final int hwseekbar_default_thumb_normal_emui = 0x7f0803fe;

  public static final int hwseekbar_default_thumb_pressed_dark_emui = 0x7f0803ff;

  public static final int hwseekbar_default_thumb_pressed_emui = 0x7f080400;

  public static final int hwseekbar_default_track_bg_dark_emui = 0x7f080401;

  public static final int hwseekbar_default_track_bg_emui = 0x7f080402;

  public static final int hwseekbar_default_track_progress_audiokiti = 0x7f080403;

  public static final int hwseekbar_default_track_progress_dark_emui = 0x7f080404;

  public static final int hwseekbar_default_track_progress_emui = 0x7f080405;

  public static final int hwseekbar_defualt_secondary_progress_dark_emui = 0x7f080406;

  public static final int hwseekbar_defualt_secondary_progress_emui = 0x7f080407;

  public static final int hwseekbar_oval_hover_dark_emui = 0x7f080408;

  public static final int hwseekbar_oval_hover_emui = 0x7f080409;

  public static final int hwseekbar_selector_thumb_dark_emui = 0x7f08040a;

  public static final int hwseekbar_selector_thumb_emui = 0x7f08040b;

  public static final int hwseekbar_selector_tip_bubble_dark_emui = 0x7f08040c;

  public static final int hwseekbar_selector_tip_bubble_emui = 0x7f08040d;

  public static final int hwseekbar_selector_tip_single_dark_emui = 0x7f08040e;

  public static final int hwseekbar_selector_tip_single_emui = 0x7f08040f;

  public static final int hwseekbar_slider_bg_foused_dark_emui = 0x7f080410;

  public static final int hwseekbar_slider_bg_foused_emui = 0x7f080411;

  public static final int hwseekbar_slider_focused_dark_emui = 0x7f080412;

  public static final int hwseekbar_slider_focused_emui = 0x7f080413;

  public static final int hwseekbar_slider_selector_bg_dark_emui = 0x7f080414;

  public static final int hwseekbar_slider_selector_bg_emui = 0x7f080415;

  public static final int hwseekbar_slider_selector_thumb_dark_emui = 0x7f080416;

  public static final int hwseekbar_slider_selector_thumb_emui = 0x7f080417;

  public static final int hwseekbar_slider_thumb_disable_dark_emui = 0x7f080418;

  public static final int hwseekbar_slider_thumb_disable_emui = 0x7f080419;

  public static final int hwseekbar_slider_thumb_normal_dark_emui = 0x7f08041a;

  public static final int hwseekbar_slider_thumb_normal_emui = 0x7f08041b;

  public static final int hwseekbar_slider_thumb_pressed_dark_emui = 0x7f08041c;

  public static final int hwseekbar_slider_thumb_pressed_emui = 0x7f08041d;

  public static final int hwseekbar_slider_track_bg_dark_emui = 0x7f08041e;

  public static final int hwseekbar_slider_track_bg_emui = 0x7f08041f;

  public static final int hwseekbar_slider_track_enabled_dark_emui = 0x7f080420;

  public static final int hwseekbar_slider_track_enabled_emui = 0x7f080421;

  public static final int hwseekbar_slider_track_progress_enable_dark_emui = 0x7f080422;

  public static final int hwseekbar_slider_track_progress_enable_emui = 0x7f080423;

  public static final int hwseekbar_tip_bubble_bg = 0x7f080424;

  public static final int hwseekbar_tip_bubble_dark_bg = 0x7f080425;

  public static final int hwseekbar_tip_single_bg = 0x7f080426;

  public static final int hwseekbar_tip_single_dark_bg = 0x7f080427;

  public static final int hwseekbar_track_enable_audiokit = 0x7f080428;

  public static final int hwseekbar_track_enable_dark_emui = 0x7f080429;

  public static final int hwseekbar_track_enable_emui = 0x7f08042a;

  public static final int hwspinner_bg_focused = 0x7f08042b;

  public static final int hwspinner_bg_focused_dark = 0x7f08042c;

  public static final int hwspinner_bg_focused_translucent = 0x7f08042d;

  public static final int hwspinner_bg_hovered_or_pressed = 0x7f08042e;

  public static final int hwspinner_bg_hovered_or_pressed_dark = 0x7f08042f;

  public static final int hwspinner_bg_hovered_or_pressed_translucent = 0x7f080430;

  public static final int hwspinner_default_emui = 0x7f080431;

  public static final int hwspinner_disabled_emui = 0x7f080432;

  public static final int hwspinner_divider_horizontal_gray_emui = 0x7f080433;

  public static final int hwspinner_divider_horizontal_gray_emui_dark = 0x7f080434;

  public static final int hwspinner_item_card_bg = 0x7f080435;

  public static final int hwspinner_item_card_bg_dark = 0x7f080436;

  public static final int hwspinner_list_selector_background_focused = 0x7f080437;

  public static final int hwspinner_list_selector_background_focused_dark = 0x7f080438;

  public static final int hwspinner_list_selector_background_hovered_or_pressed = 0x7f080439;

  public static final int hwspinner_list_selector_background_hovered_or_pressed_dark = 0x7f08043a;

  public static final int hwspinner_list_selector_background_pressed = 0x7f08043b;

  public static final int hwspinner_list_selector_background_pressed_dark = 0x7f08043c;

  public static final int hwspinner_list_selector_background_selected = 0x7f08043d;

  public static final int hwspinner_list_selector_background_selected_dark = 0x7f08043e;

  public static final int hwspinner_list_selector_emui = 0x7f08043f;

  public static final int hwspinner_list_selector_emui_dark = 0x7f080440;

  public static final int hwspinner_menu = 0x7f080441;

  public static final int hwspinner_menu_bg = 0x7f080442;

  public static final int hwspinner_menu_bg_dark = 0x7f080443;

  public static final int hwspinner_menu_bg_translucent = 0x7f080444;

  public static final int hwspinner_menu_dark = 0x7f080445;

  public static final int hwspinner_menu_translucent = 0x7f080446;

  public static final int hwspinner_selector_background_emui = 0x7f080447;

  public static final int hwspinner_selector_background_emui_dark = 0x7f080448;

  public static final int hwspinner_selector_background_emui_translucent = 0x7f080449;

  public static final int hwsubheader_ic_public_arrow = 0x7f08044a;

  public static final int hwsubheader_selector_more_state = 0x7f08044b;

  public static final int hwsubheader_selector_more_state_focused = 0x7f08044c;

  public static final int hwsubheader_selector_more_state_hovered_or_pressed = 0x7f08044d;

  public static final int hwsubheader_selector_more_state_pressed = 0x7f08044e;

  public static final int hwsubheader_selector_pressed = 0x7f08044f;

  public static final int hwsubheader_selector_state = 0x7f080450;

  public static final int hwsubheader_selector_state_focused = 0x7f080451;

  public static final int hwsubheader_selector_state_hovered_or_pressed = 0x7f080452;

  public static final int hwsubheader_selector_state_pressed = 0x7f080453;

  public static final int hwsubtab_imagespan = 0x7f080454;

  public static final int hwsubtab_item_focus = 0x7f080455;

  public static final int hwsubtab_item_focus_dark = 0x7f080456;

  public static final int hwsubtab_item_focus_translucent = 0x7f080457;

  public static final int hwsubtab_item_hovered_or_pressed = 0x7f080458;

  public static final int hwsubtab_item_hovered_or_pressed_dark = 0x7f080459;

  public static final int hwsubtab_item_hovered_or_pressed_translucent = 0x7f08045a;

  public static final int hwsubtab_item_shape = 0x7f08045b;

  public static final int hwsubtab_item_shape_dark = 0x7f08045c;

  public static final int hwsubtab_item_shape_translucent = 0x7f08045d;

  public static final int hwsubtab_selector_item_bg = 0x7f08045e;

  public static final int hwsubtab_selector_item_bg_dark = 0x7f08045f;

  public static final int hwsubtab_selector_item_bg_translucent = 0x7f080460;

  public static final int hwsubtab_underline = 0x7f080461;

  public static final int hwswitch_bg_disabled_emui = 0x7f080462;

  public static final int hwswitch_bg_disabled_emui_dark = 0x7f080463;

  public static final int hwswitch_bg_disabled_emui_translucent = 0x7f080464;

  public static final int hwswitch_bg_off_emui = 0x7f080465;

  public static final int hwswitch_bg_off_emui_dark = 0x7f080466;

  public static final int hwswitch_bg_off_emui_translucent = 0x7f080467;

  public static final int hwswitch_bg_on_disabled_emui = 0x7f080468;

  public static final int hwswitch_bg_on_disabled_emui_dark = 0x7f080469;

  public static final int hwswitch_bg_on_disabled_emui_translucent = 0x7f08046a;

  public static final int hwswitch_bg_on_emui = 0x7f08046b;

  public static final int hwswitch_bg_on_emui_dark = 0x7f08046c;

  public static final int hwswitch_bg_on_emui_translucent = 0x7f08046d;

  public static final int hwswitch_checked_bg = 0x7f08046e;

  public static final int hwswitch_checked_bg_dark = 0x7f08046f;

  public static final int hwswitch_checked_bg_translucent = 0x7f080470;

  public static final int hwswitch_checked_disabled_emui = 0x7f080471;

  public static final int hwswitch_cheked_disable_emui_dark = 0x7f080472;

  public static final int hwswitch_cheked_disable_emui_translucent = 0x7f080473;

  public static final int hwswitch_hovered_bg = 0x7f080474;

  public static final int hwswitch_hovered_bg_dark = 0x7f080475;

  public static final int hwswitch_hovered_bg_translucent = 0x7f080476;

  public static final int hwswitch_selector_hovered = 0x7f080477;

  public static final int hwswitch_selector_hovered_dark = 0x7f080478;

  public static final int hwswitch_selector_hovered_translucent = 0x7f080479;

  public static final int hwswitch_selector_inner_emui = 0x7f08047a;

  public static final int hwswitch_selector_inner_emui_17 = 0x7f08047b;

  public static final int hwswitch_selector_inner_emui_dark = 0x7f08047c;

  public static final int hwswitch_selector_inner_emui_dark_or_translucent_17 = 0x7f08047d;

  public static final int hwswitch_selector_inner_emui_translucent = 0x7f08047e;

  public static final int hwswitch_selector_track_emui = 0x7f08047f;

  public static final int hwswitch_selector_track_emui_17 = 0x7f080480;

  public static final int hwswitch_selector_track_emui_dark = 0x7f080481;

  public static final int hwswitch_selector_track_emui_dark_17 = 0x7f080482;

  public static final int hwswitch_selector_track_emui_translucent = 0x7f080483;

  public static final int hwswitch_selector_track_emui_translucent_17 = 0x7f080484;

  public static final int hwswitch_thumb = 0x7f080485;

  public static final int hwswitch_thumb_dark = 0x7f080486;

  public static final int hwswitch_thumb_disable_dark = 0x7f080487;

  public static final int hwswitch_thumb_disable_emui = 0x7f080488;

  public static final int hwswitch_thumb_disable_translucent = 0x7f080489;

  public static final int hwswitch_thumb_emui = 0x7f08048a;

  public static final int hwswitch_thumb_emui_disable = 0x7f08048b;

  public static final int hwswitch_thumb_emui_disable_dark_or_translucent = 0x7f08048c;

  public static final int hwswitch_thumb_translucent = 0x7f08048d;

  public static final int hwswitch_track_off2on = 0x7f08048e;

  public static final int hwswitch_track_off2on_dark = 0x7f08048f;

  public static final int hwswitch_track_off2on_translucent = 0x7f080490;

  public static final int hwswitch_track_on2off = 0x7f080491;

  public static final int hwswitch_track_on2off_dark = 0x7f080492;

  public static final int hwswitch_track_on2off_translucent = 0x7f080493;

  public static final int hwswitch_unchecked_bg = 0x7f080494;

  public static final int hwswitch_unchecked_bg_dark = 0x7f080495;

  public static final int hwswitch_unchecked_bg_translucent = 0x7f080496;

  public static final int hwswitch_unchecked_disable_emui = 0x7f080497;

  public static final int hwswitch_unchecked_disable_emui_dark = 0x7f080498;

  public static final int hwswitch_unchecked_disable_emui_translucent = 0x7f080499;

  /**
   * The ic_* fields start here at 0x7f08049a. From this point to the end of the list, gaps are
   * frequent, for example ic_arrow_small at 0x7f08049f followed by ic_battery at 0x7f0804a3.
   */
  public static final int ic_about_logo = 0x7f08049a;

  public static final int ic_adk_back = 0x7f08049b;

  public static final int ic_adk_hwradiobutton_on = 0x7f08049c;

  public static final int ic_adk_more = 0x7f08049d;

  public static final int ic_aosp = 0x7f08049e;

  public static final int ic_arrow_small = 0x7f08049f;

  public static final int ic_battery = 0x7f0804a3;

  public static final int ic_battery_100 = 0x7f0804a4;

  public static final int ic_battery_100_red = 0x7f0804a5;

  public static final int ic_battery_100_yellow = 0x7f0804a6;

  public static final int ic_battery_charging = 0x7f0804a7;

  public static final int ic_battery_charging_red = 0x7f0804a8;

  public static final int ic_battery_charging_yellow = 0x7f0804a9;

  public static final int ic_battery_d = 0x7f0804aa;

  public static final int ic_battery_d_red = 0x7f0804ab;

  public static final int ic_battery_d_yellow = 0x7f0804ac;

  public static final int ic_battery_form_l = 0x7f0804ad;

  public static final int ic_battery_form_r = 0x7f0804ae;

  public static final int ic_battery_l = 0x7f0804af;

  /**
   * ic_battery_l is 0x7f0804af but this field is 0x7f0804b1, so the _red and _yellow variants do
   * not sit at base+1 and base+2. ic_battery_r at 0x7f0804b3 and ic_battery_r_red at 0x7f0804b5
   * have the same gap.
   */
  public static final int ic_battery_l_red = 0x7f0804b1;

  public static final int ic_battery_l_yellow = 0x7f0804b2;

  public static final int ic_battery_r = 0x7f0804b3;

  public static final int ic_battery_r_red = 0x7f0804b5;

  public static final int ic_battery_r_yellow = 0x7f0804b6;

  public static final int ic_battery_rtl = 0x7f0804b7;

  /**
   * ic_battery_rtl is 0x7f0804b7 and this field is 0x7f0804b9, skipping one value.
   */
  public static final int ic_beta_spatial = 0x7f0804b9;

  public static final int ic_camera_parabar_story_notice = 0x7f0804c1;

  public static final int ic_charging = 0x7f0804c2;

  public static final int ic_circle_recording = 0x7f0804c3;

  public static final int ic_circled_bg = 0x7f0804c4;

  public static final int ic_close = 0x7f0804c6;

  public static final int ic_close_circle = 0x7f0804c7;

  public static final int ic_close_off = 0x7f0804c8;

  public static final int ic_close_on = 0x7f0804c9;

  public static final int ic_cloud_download = 0x7f0804ca;

  public static final int ic_collect = 0x7f0804cb;

  public static final int ic_delete_eq = 0x7f0804ce;

  public static final int ic_device_battery = 0x7f0804cf;

  public static final int ic_device_battery_charging = 0x7f0804d0;

  public static final int ic_device_battery_charging_tws = 0x7f0804d1;

  public static final int ic_device_battery_earphone_double = 0x7f0804d2;

  /**
   * ic_device_battery_earphone_double is 0x7f0804d2 and this field is 0x7f0804d4. The left and
   * right fields are consecutive (0x4d4, 0x4d5), but the step from double is two.
   */
  public static final int ic_device_battery_earphone_left = 0x7f0804d4;

  public static final int ic_device_battery_earphone_right = 0x7f0804d5;

  /**
   * A large gap: ic_device_battery_earphone_right is 0x7f0804d5 and ic_done is 0x7f0804ff, 42
   * entries later.
   */
  public static final int ic_done = 0x7f0804ff;

  public static final int ic_dot_normal = 0x7f080500;

  public static final int ic_dot_selected = 0x7f080501;

  public static final int ic_earphone = 0x7f080503;

  public static final int ic_edit = 0x7f080505;

  public static final int ic_edit_simple = 0x7f080506;

  public static final int ic_end = 0x7f080507;

  public static final int ic_failed = 0x7f080508;

  public static final int ic_favourites = 0x7f080509;

  public static final int ic_harmony_arrow_right = 0x7f080512;

  public static final int ic_hd_recording = 0x7f080514;

  public static final int ic_head_control = 0x7f080515;

  public static final int ic_help = 0x7f080516;

  public static final int ic_hm_noise_awarene_on = 0x7f080517;

  public static final int ic_icon_nb_title = 0x7f08051b;

  public static final int ic_intelligence_about = 0x7f08051d;

  public static final int ic_list_arrow_right = 0x7f080522;

  public static final int ic_locate = 0x7f080525;

  public static final int ic_lock_audio = 0x7f080526;

  public static final int ic_loud_volume = 0x7f080527;

  public static final int ic_new_search = 0x7f08052f;

  public static final int ic_next = 0x7f080530;

  public static final int ic_noise_aeroplanes = 0x7f080531;

  public static final int ic_noise_awarene = 0x7f080532;

  public static final int ic_noise_awarene_off = 0x7f080533;

  public static final int ic_noise_canceling = 0x7f080534;

  public static final int ic_noise_canceling_off = 0x7f080535;

  public static final int ic_noise_off = 0x7f080536;

  public static final int ic_noise_off_not = 0x7f080537;

  public static final int ic_noise_on = 0x7f080538;

  public static final int ic_noise_railway = 0x7f080539;

  public static final int ic_noise_subways = 0x7f08053a;

  public static final int ic_normal_volume = 0x7f08053c;

  public static final int ic_notepad_tudo = 0x7f08053d;

  public static final int ic_ota_update_setting = 0x7f080542;

  public static final int ic_otaupdate_next = 0x7f080543;

  public static final int ic_pause = 0x7f080544;

  public static final int ic_pb_round = 0x7f080545;

  public static final int ic_penetrate_off = 0x7f080546;

  public static final int ic_penetrate_on = 0x7f080547;

  public static final int ic_pic_bg_parr = 0x7f080548;

  public static final int ic_play = 0x7f080549;

  public static final int ic_privacy = 0x7f08054c;

  public static final int ic_public_add = 0x7f08054d;

  public static final int ic_public_app = 0x7f08054f;

  public static final int ic_public_arrow_down = 0x7f080550;

  public static final int ic_public_arrow_left = 0x7f080551;

  public static final int ic_public_arrow_right = 0x7f080552;

  public static final int ic_public_arrow_up = 0x7f080553;

  public static final int ic_public_back = 0x7f080554;

  public static final int ic_public_cancel = 0x7f080555;

  public static final int ic_public_cancel_audio_device_kit = 0x7f080556;

  public static final int ic_public_cancel_filled = 0x7f080557;

  public static final int ic_public_close = 0x7f080558;

  public static final int ic_public_club = 0x7f080559;

  public static final int ic_public_delete = 0x7f08055b;

  public static final int ic_public_delete_filled = 0x7f08055c;

  public static final int ic_public_delete_gray = 0x7f08055d;

  public static final int ic_public_detail_black = 0x7f08055e;

  public static final int ic_public_detail_gray = 0x7f08055f;

  public static final int ic_public_detail_new = 0x7f080560;

  public static final int ic_public_edit = 0x7f080561;

  public static final int ic_public_error = 0x7f080562;

  public static final int ic_public_fail = 0x7f080563;

  public static final int ic_public_feedback = 0x7f080564;

  public static final int ic_public_help = 0x7f080565;

  public static final int ic_public_ic_public_arrow_left_courses = 0x7f080566;

  public static final int ic_public_ic_public_arrow_right_courses = 0x7f080567;

  public static final int ic_public_ic_public_cancel = 0x7f080568;

  public static final int ic_public_no_content = 0x7f080569;

  public static final int ic_public_notes = 0x7f08056a;

  public static final int ic_public_nps = 0x7f08056b;

  public static final int ic_public_ok = 0x7f08056c;

  public static final int ic_public_refresh = 0x7f08056d;

  public static final int ic_public_ring_audio = 0x7f08056e;

  /**
   * Unlike every other field, this one has no initializer, so it is a blank final rather than a
   * constant variable. javac cannot copy its value into callers; each read fetches it at run time,
   * and the first such read triggers class initialization, which runs the static block. It also
   * cannot appear as a switch case label or in an annotation value, where the neighbouring fields
   * could. Its value, set below, is 0x7f08056f, between ic_public_ring_audio at 0x7f08056e and
   * ic_public_search at 0x7f080570.
   */
  public static final int ic_public_save;

  public static final int ic_public_search = 0x7f080570;

  public static final int ic_public_settings = 0x7f080571;

  public static final int ic_public_share = 0x7f080572;

  public static final int ic_public_theme = 0x7f080575;

  public static final int ic_public_upgrade = 0x7f080576;

  public static final int ic_public_view_list_filled = 0x7f080577;

  public static final int ic_question_title_card_positive = 0x7f080579;

  public static final int ic_quickstart = 0x7f08057a;

  public static final int ic_record_pause = 0x7f08057b;

  public static final int ic_record_stop = 0x7f08057c;

  public static final int ic_round_pb = 0x7f080581;

  public static final int ic_search = 0x7f080582;

  public static final int ic_search_no_result = 0x7f080583;

  public static final int ic_search_tag = 0x7f080584;

  public static final int ic_select_all_normal = 0x7f080585;

  public static final int ic_select_all_selected = 0x7f080586;

  public static final int ic_selected = 0x7f080587;

  public static final int ic_service_card = 0x7f080588;

  public static final int ic_share = 0x7f08058a;

  public static final int ic_shortcuts = 0x7f08058b;

  public static final int ic_subtitle_arrow_right = 0x7f080595;

  public static final int ic_succeeded = 0x7f080596;

  public static final int ic_theme_card = 0x7f08059e;

  public static final int ic_tone_quality = 0x7f0805a1;

  public static final int ic_translator = 0x7f0805a4;

  public static final int ic_ulc_box = 0x7f0805a5;

  public static final int ic_ulc_box_red = 0x7f0805a6;

  public static final int ic_ulc_box_yellow = 0x7f0805a7;

  public static final int ic_update_arrow = 0x7f0805a9;

  /**
   * ic_update_arrow is 0x7f0805a9 and this field is 0x7f0805b2, nine apart.
   */
  public static final int ic_user_portrait = 0x7f0805b2;

  public static final int ic_view_parallel_status = 0x7f0805b3;

  public static final int ic_view_parallel_status_white = 0x7f0805b4;

  public static final int ic_wear_detection = 0x7f0805b5;

  public static final int ic_wearing_fit = 0x7f0805b6;

  public static final int ic_yinsi_light = 0x7f0805b8;

  public static final int icon_box = 0x7f0805bb;

  public static final int icon_box_red = 0x7f0805bc;

  public static final int icon_box_yellow = 0x7f0805bd;

  public static final int icon_left_ear = 0x7f0805bf;

  public static final int icon_menu_more = 0x7f0805c0;

  public static final int icon_publick_back = 0x7f0805c1;

  public static final int icon_right_ear = 0x7f0805c2;

  /**
   * The icon_tab_device_* names carry letter and digit groups that are identifiers only. The
   * values run unbroken from 0x7f0805ca to 0x7f0805e3 in list order.
   */
  public static final int icon_tab_device = 0x7f0805ca;

  public static final int icon_tab_device_hero_normal = 0x7f0805cb;

  public static final int icon_tab_device_hero_select = 0x7f0805cc;

  public static final int icon_tab_device_honey_normal = 0x7f0805cd;

  public static final int icon_tab_device_honey_select = 0x7f0805ce;

  public static final int icon_tab_device_nemo_normal = 0x7f0805cf;

  public static final int icon_tab_device_nemo_select = 0x7f0805d0;

  public static final int icon_tab_device_orange_normal = 0x7f0805d1;

  public static final int icon_tab_device_otter_normal = 0x7f0805d2;

  public static final int icon_tab_device_otter_select = 0x7f0805d3;

  public static final int icon_tab_device_select = 0x7f0805d4;

  public static final int icon_tab_device_selector = 0x7f0805d5;

  public static final int icon_tab_device_ulc_normal = 0x7f0805d6;

  public static final int icon_tab_device_ulc_select = 0x7f0805d7;

  public static final int icon_tab_device_za07_selector = 0x7f0805d8;

  public static final int icon_tab_device_za09_selector = 0x7f0805d9;

  public static final int icon_tab_device_zaa0_selector = 0x7f0805da;

  public static final int icon_tab_device_zaa1_selector = 0x7f0805db;

  public static final int icon_tab_device_zaa4_selector = 0x7f0805dc;

  public static final int icon_tab_device_zaa6_selector = 0x7f0805dd;

  public static final int icon_tab_device_zaa7_selector = 0x7f0805de;

  public static final int icon_tab_device_zaa9_selector = 0x7f0805df;

  public static final int icon_tab_device_zaab_selector = 0x7f0805e0;

  public static final int icon_tab_device_zaad_select = 0x7f0805e1;

  public static final int icon_tab_device_zaaf_selector = 0x7f0805e2;

  public static final int icon_tab_device_zaag_selector = 0x7f0805e3;

  public static final int icon_voice_assistant = 0x7f0805ea;

  public static final int img_anr_selected = 0x7f0805eb;

  public static final int img_anr_touch_bg_unselected = 0x7f0805ec;

  public static final int img_anr_touch_bg_up = 0x7f0805ed;

  public static final int img_anr_touch_hover = 0x7f0805ee;

  public static final int img_anr_touch_point = 0x7f0805ef;

  public static final int img_earphone_lock = 0x7f0805f3;

  public static final int img_loading = 0x7f0805f4;

  public static final int img_menu = 0x7f0805f5;

  public static final int img_selfservice_null = 0x7f0805f6;

  public static final int img_toast = 0x7f0805f7;

  public static final int light_on = 0x7f0805f9;

  public static final int list_press_selector = 0x7f0805fa;

  public static final int list_press_selector_with_4dp_margin = 0x7f0805fb;

  public static final int log_collect_progress_bar = 0x7f0805fc;

  /**
   * log_collect_progress_bar is 0x7f0805fc and this field is 0x7f080611, a gap of 21.
   */
  public static final int muiti_image_bg_shape = 0x7f080611;

  public static final int multitextview_selector = 0x7f080612;

  public static final int newdialog_item_bg_pressed = 0x7f08061b;

  public static final int newdialog_item_bg_selector = 0x7f08061c;

  public static final int nile_evnedex_tips01 = 0x7f08061d;

  public static final int nile_evnedex_tips02 = 0x7f08061e;

  public static final int no_network = 0x7f08061f;

  public static final int no_search_data = 0x7f080620;

  public static final int not_network = 0x7f080621;

  public static final int notification_action_background = 0x7f080622;

  public static final int notification_bg = 0x7f080623;

  public static final int notification_bg_low = 0x7f080624;

  public static final int notification_bg_low_normal = 0x7f080625;

  public static final int notification_bg_low_pressed = 0x7f080626;

  public static final int notification_bg_normal = 0x7f080627;

  public static final int notification_bg_normal_pressed = 0x7f080628;

  public static final int notification_icon_background = 0x7f080629;

  public static final int notification_template_icon_bg = 0x7f08062a;

  public static final int notification_template_icon_low_bg = 0x7f08062b;

  public static final int notification_tile_bg = 0x7f08062c;

  public static final int notify_panel_notification_icon_bg = 0x7f08062d;

  public static final int privacy_personal_list_table_head_style = 0x7f080630;

  public static final int privacy_personal_list_table_style = 0x7f080631;

  public static final int progress_horizontal = 0x7f080632;

  public static final int ripple_circle = 0x7f080637;

  public static final int rounded_corner = 0x7f080638;

  public static final int rounded_corner_press = 0x7f080639;

  public static final int selector_arrow_card_bg = 0x7f08063e;

  public static final int selector_card_bg = 0x7f08063f;

  public static final int selector_card_bg_transparent = 0x7f080640;

  public static final int selector_card_bg_witch_4_margin = 0x7f080641;

  public static final int selector_item_background = 0x7f080646;

  public static final int selector_text_button_background = 0x7f080647;

  public static final int selector_text_button_bg = 0x7f080648;

  public static final int service_card_shap = 0x7f08064b;

  public static final int shape_background = 0x7f08064c;

  public static final int shape_bg_cursor = 0x7f08064e;

  public static final int shape_bg_progressbar = 0x7f080651;

  public static final int shape_bg_search_default = 0x7f080653;

  public static final int shape_bg_search_tag = 0x7f080654;

  public static final int shape_circle_anc_bg_blue = 0x7f080656;

  public static final int shape_circle_anc_bg_default = 0x7f080657;

  public static final int shape_edit_text_background = 0x7f080659;

  public static final int shape_operation_shadow_round = 0x7f08065d;

  public static final int shape_rect_corner = 0x7f08065e;

  public static final int shape_round_rect_gray = 0x7f08065f;

  public static final int shape_scan_not_found_bg = 0x7f080660;

  public static final int shape_search_bg = 0x7f080661;

  public static final int shape_warning_background = 0x7f080662;

  public static final int shark_evnedex_tips = 0x7f080663;

  public static final int small_button_bg = 0x7f080665;

  public static final int smart_record_app_click = 0x7f080666;

  public static final int smart_record_box_click = 0x7f080667;

  public static final int smart_record_gesture = 0x7f080668;

  public static final int smart_record_supports = 0x7f080669;

  public static final int test_level_drawable = 0x7f080671;

  public static final int tips_message_card_bg = 0x7f080672;

  public static final int tooltip_frame_dark = 0x7f080673;

  public static final int tooltip_frame_light = 0x7f080674;

  public static final int triangle_icon = 0x7f080675;

  public static final int walrus_evnedex_freebuds3i_tips = 0x7f08067e;

  /**
   * This is the highest value in the class: 0x7f08067f, which is 2131232383 in decimal (2131230720
   * plus 0x67f, which is 1663). This is still well under Integer.MAX_VALUE (2147483647), so it is
   * positive like every other entry.
   */
  public static final int walrus_evnedex_tips = 0x7f08067f;

  static {
    // This block is what assigns ic_public_save, and Java requires a blank static final to be
    // definitely assigned exactly once here. Without the assignment the class does not compile,
    // and a second assignment is rejected too. The block runs once, during class initialization.
    ic_public_save = 0x7f08056f;
  }

  /**
   * The private constructor keeps code outside this class from creating instances. It has no body
   * because the class holds only static data.
   */
  private R$drawable() {}
}
