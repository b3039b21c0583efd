/*
 * Maps drawable names to fixed int ids in one holder class, so other code can pass an id such as
 * close_btn to Android calls that take a drawable resource id, for example Context.getDrawable or
 * View.setBackgroundResource. Each of the 807 fields is a public static final int set from a
 * literal. That makes it a constant expression, which Java copies into every class that reads it
 * when that class is compiled. The class holds no changing state, has no methods and only a
 * private constructor, and makes no choices: picking among related ids such as a plain, _dark or
 * _translucent form is left to the code that reads them. Values rise down the list but leave gaps,
 * so no id can be worked out from another by adding an offset.
 */
package com.huawei.audiodevicekit.mvp;

/**
 * Being final, with its only constructor private, the class can be neither subclassed nor
 * instantiated from outside; callers only ever read its static fields, as in
 * R$drawable.ic_adk_back. Because every field is a constant, a changed value here reaches another
 * class only when that class is compiled again; a class built against an older value keeps the old
 * number. The fields are primitive finals set once when the class is initialized, so any thread
 * can read them without locking.
 */
public final class R$drawable {
  /**
   * This is the smallest value in the class. In decimal, 0x7f080007 is 2131230727 (0x7f080000 is
   * 2131230720, plus 7). Logs and debuggers often print ids in decimal, so this conversion lets a
   * printed number be matched back to a name here. None of the fields is 0, so a caller can keep 0
   * to mean "no drawable" without clashing with any id below.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  /**
   * The tails 000 and 015 on this pair, like 00001 and 00012 on the switch pair further down, are
   * only part of each name; nothing here forms a range from them. An id therefore cannot be built
   * by formatting a number into a name. Only the exact fields declared here exist, and their
   * values 0x7f08000c and 0x7f08000d are just adjacent entries.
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
   * The switch pair continues the run of adjacent values started at 0x7f080007 without a break, so
   * up to this point the next value is one more than the previous one. That pattern stops a few
   * entries later and must not be assumed elsewhere.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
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
  /**
   * The two _mult entries here, hwappbarpattern entries and many others differ only by a trailing
   * word. Each trailing word makes a distinct field with its own value, and passing the wrong one
   * still compiles, because every id is a plain int.
   */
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
  /**
   * The abc_ block ends here at 0x7f080055. The next entry is 0x7f080056 and the one after is
   * 0x7f08005d.
   */
  public static final int abc_vector_test = 0x7f080055;
  /**
   * From here on the values leave gaps. 0x7f080056 is followed by 0x7f08005d, so the six numbers
   * 0x57 to 0x5c in the low byte belong to no field of this class. Code that walks ids by adding 1
   * would land on numbers that name nothing here.
   */
  public static final int accessory_background_dialog = 0x7f080056;
  public static final int accessory_common_dialog_button_click_bg = 0x7f08005d;
  public static final int accessory_common_dialog_shape_rectangle_gray = 0x7f08005e;
  public static final int accessory_connect_anim = 0x7f08005f;
  public static final int accessory_gray_background_dialog = 0x7f080060;
  public static final int accessory_img_circle_red = 0x7f080061;
  /**
   * This entry jumps from 0x7f080061 to 0x7f080064, another gap of two unnamed values. Neighbours
   * in the list are only ordered, not consecutive.
   */
  public static final int accessory_selector_list_check = 0x7f080064;
  /**
   * The adk_ switch drawables come as checked, checked-disabled, inner selector, track selector
   * and an on2off track. The matching off2on track is spelled with a different prefix,
   * audiodevicekit_switch_track_off2on, a few lines below. Code that needs both directions must
   * reference both names; neither can be derived from the other.
   */
  public static final int adk_switch_checked_bg = 0x7f080069;
  public static final int adk_switch_checked_disabled_emui = 0x7f08006a;
  public static final int adk_switch_selector_inner_emui = 0x7f08006b;
  public static final int adk_switch_selector_track_emui = 0x7f08006c;
  public static final int adk_switch_track_on2off = 0x7f08006d;
  public static final int anc_shape_card = 0x7f08006e;
  /**
   * The prefix audiodevicekit_ is separate from adk_ above. Although the names overlap in meaning,
   * the values are distinct (0x7f08007d and 0x7f08007f against 0x7f080069 to 0x7f08006d), and each
   * is a different int.
   */
  public static final int audiodevicekit_radiobutton_selector_emuil = 0x7f08007d;
  public static final int audiodevicekit_switch_track_off2on = 0x7f08007f;
  public static final int base_gesture_entry_bg = 0x7f080098;
  /**
   * The three base_style radio selectors are blue, orange and red, at 0x7f08009a, 0x7f08009c and
   * 0x7f08009e. Each is two above the one before, with the values between unnamed, so the colours
   * cannot be stepped through arithmetically.
   */
  public static final int base_style_blue_radio_btn_selector = 0x7f08009a;
  public static final int base_style_orange_radio_btn_selector = 0x7f08009c;
  public static final int base_style_red_radio_btn_selector = 0x7f08009e;
  public static final int base_style_switch_btn = 0x7f08009f;
  /**
   * The jump to 0x7f0800b1 after 0x7f08009f is one of the larger gaps. Sorted order of names is
   * what ties neighbours together, not their numbers.
   */
  public static final int bg_base_multi_layer_item = 0x7f0800b1;
  public static final int bg_image_with_theme = 0x7f0800c3;
  /**
   * The btn_checkbox and btn_radio entries pair a steady state (checked or unchecked, on or off)
   * with a _to_ animation between states. Each state and each direction is its own field, and none
   * refers to another.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800d1;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d2;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d3;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d4;
  public static final int btn_radio_off_mtrl = 0x7f0800d5;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d6;
  public static final int btn_radio_on_mtrl = 0x7f0800d7;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d8;
  /**
   * Despite the word color in its name, this field sits among the drawable ids with a value in the
   * same 0x7f08 run as its neighbours. It is used wherever a drawable id is expected, like the
   * rest of this class.
   */
  public static final int button_text_color = 0x7f0800d9;
  public static final int close_btn = 0x7f0800e3;
  public static final int connect_loading_icon = 0x7f0800eb;
  public static final int copy_hwbutton_selector_borderless_emui = 0x7f0800ec;
  /**
   * The eight divider entries cover bolded against plain, with or without padding, and light
   * against _dark. The bolded pair spells no_padding while the plain pair spells nopadding. A
   * reference has to use the exact spelling of the field it means, since the other spelling does
   * not exist for that group.
   */
  public static final int emui_horizontal_bolded_divider = 0x7f08011f;
  public static final int emui_horizontal_bolded_divider_dark = 0x7f080120;
  public static final int emui_horizontal_bolded_divider_no_padding = 0x7f080121;
  public static final int emui_horizontal_bolded_divider_no_padding_dark = 0x7f080122;
  public static final int emui_horizontal_divider = 0x7f080123;
  public static final int emui_horizontal_divider_dark = 0x7f080124;
  public static final int emui_horizontal_divider_nopadding = 0x7f080125;
  public static final int emui_horizontal_divider_nopadding_dark = 0x7f080126;
  /**
   * The hwappbarpattern group jumps from 0x7f080126 to 0x7f0801a6. Its icons (back, cancel, ok)
   * each have a plain and a _disable form, and its shapes have plain, _dark and _translucent
   * forms. The three selector_public entries at the end are separate ids too; nothing here links a
   * selector to the icons it may use.
   */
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
  /**
   * Borderless buttons come in two sizes, the plain one and _small, each with exactly ten entries:
   * a base entry plus focused, hovered_or_pressed and pressed in light, _dark and _translucent
   * forms. The light forms carry no suffix, so the absence of _dark or _translucent is what marks
   * them.
   */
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
   * Default buttons repeat one set of twelve entries for the normal and the _small size: a base, a
   * _dark and a _translucent selector, plus disable_drawable, drawable and pressed_layer in light,
   * dark and translucent forms. Values run in one unbroken block from 0x7f0801ed to 0x7f080204.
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
  /**
   * The audiokit emphasize button has only three entries, with no _dark, _translucent or small
   * forms, unlike the emui emphasize families right after it. Code that picks a theme variant by
   * name cannot assume every family offers one.
   */
  public static final int hwbutton_emphasize_audiokit = 0x7f080208;
  public static final int hwbutton_emphasize_audiokit_disable_drawable = 0x7f080209;
  public static final int hwbutton_emphasize_audiokit_drawable = 0x7f08020a;
  /**
   * The emphasize emui families mirror the default families at 0x7f0801ed onward entry for entry:
   * twelve at normal size and twelve at _small. The values differ throughout, so an id from one
   * family never stands in for the matching id of the other.
   */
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
  /**
   * In the focus stroke names the theme word comes before the size, as in _dark_small and
   * _translucent_small, while the plain light small form is just _small. Building these names by
   * joining parts in a fixed order only works if that order matches what is listed.
   */
  public static final int hwbutton_focused_outer_stroke = 0x7f080223;
  public static final int hwbutton_focused_outer_stroke_dark = 0x7f080224;
  public static final int hwbutton_focused_outer_stroke_dark_small = 0x7f080225;
  public static final int hwbutton_focused_outer_stroke_small = 0x7f080226;
  public static final int hwbutton_focused_outer_stroke_translucent = 0x7f080227;
  public static final int hwbutton_focused_outer_stroke_translucent_small = 0x7f080228;
  /**
   * The six borderless selectors combine normal or _small with light, _dark or _translucent. The
   * small ones put the size before the theme, the reverse of the focus stroke entries just above.
   */
  public static final int hwbutton_selector_borderless_emui = 0x7f080229;
  public static final int hwbutton_selector_borderless_emui_dark = 0x7f08022a;
  public static final int hwbutton_selector_borderless_emui_small = 0x7f08022b;
  public static final int hwbutton_selector_borderless_emui_small_dark = 0x7f08022c;
  public static final int hwbutton_selector_borderless_emui_small_translucent = 0x7f08022d;
  public static final int hwbutton_selector_borderless_emui_translucent = 0x7f08022e;
  /**
   * The hwcheckbox block is the largest run here, 0x7f080231 to 0x7f0802e7 (183 values in that
   * span). Most entries multiply a state by one of large, normal or small and by light, _dark or
   * _translucent. Not every combination follows the same word order, and not every combination is
   * present, as the notes below show.
   */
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
   * The transition entries off2on and on2off each have nine forms: three sizes by three themes.
   * The light form carries only the size, as in hwcheckbox_off2on_large.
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
  /**
   * Here _dark comes before the size (hwcheckbox_off_dark_large), whereas the transition entries
   * above put it after (hwcheckbox_off2on_large_dark). The same split appears for the disable
   * entries that follow. A dark off icon is therefore not found by appending _dark to
   * hwcheckbox_off_large.
   */
  public static final int hwcheckbox_off_dark_large = 0x7f08024c;
  public static final int hwcheckbox_off_dark_normal = 0x7f08024d;
  public static final int hwcheckbox_off_dark_small = 0x7f08024e;
  public static final int hwcheckbox_off_disable_dark_large = 0x7f08024f;
  public static final int hwcheckbox_off_disable_dark_normal = 0x7f080250;
  public static final int hwcheckbox_off_disable_dark_small = 0x7f080251;
  /**
   * The light disable entries have only plain and _translucent forms per size; their dark
   * counterparts are the hwcheckbox_off_disable_dark_ entries just above. The same holds for
   * on_disable a little further down.
   */
  public static final int hwcheckbox_off_disable_large = 0x7f080252;
  public static final int hwcheckbox_off_disable_large_translucent = 0x7f080253;
  public static final int hwcheckbox_off_disable_normal = 0x7f080254;
  public static final int hwcheckbox_off_disable_normal_translucent = 0x7f080255;
  public static final int hwcheckbox_off_disable_small = 0x7f080256;
  public static final int hwcheckbox_off_disable_small_translucent = 0x7f080257;
  /**
   * The disabled_focused, focused and hover entries return to the size-then-theme order, with nine
   * forms each for off and for on.
   */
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
  /**
   * The plain off icons have only light and _translucent forms at each size. The dark one is
   * hwcheckbox_off_dark_large or its normal and small peers, listed earlier because of that name
   * order.
   */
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
  /**
   * Each checkbox selector appears once with a trailing _v21 and once without, for every size and
   * theme, which gives eighteen entries. Both members of a pair are ordinary ids with different
   * values, for example 0x7f0802af and 0x7f0802b4 for large. This class gives no rule for choosing
   * between them.
   */
  public static final int hwcheckbox_selector_emui_large = 0x7f0802af;
  public static final int hwcheckbox_selector_emui_large_dark = 0x7f0802b0;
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
  /**
   * The _audio entries exist only at normal size: this selector and the vector on and on_disable
   * icons at 0x7f0802d8 and 0x7f0802e2. No large or small _audio form is declared.
   */
  public static final int hwcheckbox_selector_normal_audio = 0x7f0802c1;
  /**
   * The vector icons repeat the off, on, off_disable and on_disable states over three sizes and
   * three themes. Here the theme always follows the size, unlike the hwcheckbox_off_dark_ names,
   * so these names and the raster-named ones above cannot share one naming scheme in code.
   */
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
  /**
   * The hwedittext entries split into bubble-style and linear-style field backgrounds. Each has
   * plain, error, focus, hovered_or_pressed and press states, plus _white forms for the bubble
   * style. Most come in light, _dark and _translucent, but hwedittext_bubble itself has only light
   * and _dark.
   */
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
  /**
   * The linear entries use actived in their names, for example
   * hwedittext_default_linear_actived_emui. A reference must use that spelling, because it is the
   * field name as declared.
   */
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
  /**
   * The password visibility icons form two sets of three themes, one with visibility_off and one
   * without. Showing and hiding need two distinct ids, and neither value can be derived from the
   * other.
   */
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
   * The image button entries have only light and _dark forms with no _translucent, and they jump
   * from 0x7f08034b to 0x7f080377. Code that falls back to a translucent form for other widgets
   * has none to use here.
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
  /**
   * Each arrow comes as a plain entry and an _img entry with adjacent values (0x7f080383 and
   * 0x7f080384 for down). They are still two separate ids.
   */
  public static final int hwlistpattern_arrow_down = 0x7f080383;
  public static final int hwlistpattern_arrow_down_img = 0x7f080384;
  public static final int hwlistpattern_arrow_right = 0x7f080385;
  public static final int hwlistpattern_arrow_right_img = 0x7f080386;
  /**
   * The progress bar entries skip 0x7f08038c between hwprogressbar_bg_emui_translucent and
   * hwprogressbar_horizontal_emui. This gap of one sits inside an otherwise continuous block.
   */
  public static final int hwprogressbar_bg_common_emui = 0x7f080388;
  public static final int hwprogressbar_bg_emui = 0x7f080389;
  public static final int hwprogressbar_bg_emui_dark = 0x7f08038a;
  public static final int hwprogressbar_bg_emui_translucent = 0x7f08038b;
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
  /**
   * The radio button block runs without gaps from 0x7f0803a6 to 0x7f0803ea. Its names mix orders:
   * the checked and unchecked backgrounds put the theme before the state
   * (checked_dark_bg_focused), while the off and on icons put it after (off_focused_dark).
   */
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
  /**
   * Plain hwradiobutton_off and hwradiobutton_on are the light, enabled forms. Every other state
   * adds words to these, and their _dark and _translucent forms are listed separately within the
   * same run.
   */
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
   * The search view has a normal and a _white shape only. The seek bar entries then start at
   * 0x7f0803f6.
   */
  public static final int hwsearchview_shape_normal = 0x7f0803f4;
  public static final int hwsearchview_shape_normal_white = 0x7f0803f5;
  public static final int hwseekbar_circle_acetate_emui = 0x7f0803f6;
  public static final int hwseekbar_circle_dark_emui = 0x7f0803f7;
  public static final int hwseekbar_circle_emui = 0x7f0803f8;
  public static final int hwseekbar_default_oval_focused_dark_emui = 0x7f0803f9;
  public static final int hwseekbar_default_oval_focused_emui = 0x7f0803fa;
  /**
   * The seek bar thumbs come in normal, pressed and disable forms, each with a _dark twin. The
   * theme word sits before emui in these names, as in thumb_normal_dark_emui, rather than at the
   * end.
   */
  public static final int hwseekbar_default_thumb_disable_dark_emui = 0x7f0803fb;
  public static final int hwseekbar_default_thumb_disable_emui = 0x7f0803fc;
  public static final int hwseekbar_default_thumb_normal_dark_emui = 0x7f0803fd;
  public static final int hwseekbar_default_thumb_normal_emui = 0x7f0803fe;
  public static final int hwseekbar_default_thumb_pressed_dark_emui = 0x7f0803ff;
  public static final int hwseekbar_default_thumb_pressed_emui = 0x7f080400;
  public static final int hwseekbar_default_track_bg_dark_emui = 0x7f080401;
  public static final int hwseekbar_default_track_bg_emui = 0x7f080402;
  /**
   * The value skips 0x7f080403 between the track background and track progress entries. This is
   * one of the single gaps in this block.
   */
  public static final int hwseekbar_default_track_progress_dark_emui = 0x7f080404;
  public static final int hwseekbar_default_track_progress_emui = 0x7f080405;
  /**
   * These two names spell defualt, and the two slider entries at 0x7f080410 and 0x7f080411 spell
   * foused. They must be referenced letter for letter, and a text search for default or focused
   * will not find them.
   */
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
  /**
   * The tip bubble and tip single backgrounds have light and _dark forms. After them the value
   * skips 0x7f080428 before the track enable pair.
   */
  public static final int hwseekbar_tip_bubble_bg = 0x7f080424;
  public static final int hwseekbar_tip_bubble_dark_bg = 0x7f080425;
  public static final int hwseekbar_tip_single_bg = 0x7f080426;
  public static final int hwseekbar_tip_single_dark_bg = 0x7f080427;
  public static final int hwseekbar_track_enable_dark_emui = 0x7f080429;
  public static final int hwseekbar_track_enable_emui = 0x7f08042a;
  /**
   * The spinner block has focused and hovered_or_pressed backgrounds in three themes, plus list
   * selector backgrounds in light and _dark only. hwspinner_default_emui and
   * hwspinner_disabled_emui have a single form each.
   */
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
  /**
   * The menu entries come as hwspinner_menu and hwspinner_menu_bg, each with _dark and
   * _translucent forms. Menu and menu background are separate ids, so setting one does not imply
   * the other.
   */
  public static final int hwspinner_menu = 0x7f080441;
  public static final int hwspinner_menu_bg = 0x7f080442;
  public static final int hwspinner_menu_bg_dark = 0x7f080443;
  public static final int hwspinner_menu_bg_translucent = 0x7f080444;
  public static final int hwspinner_menu_dark = 0x7f080445;
  public static final int hwspinner_menu_translucent = 0x7f080446;
  public static final int hwspinner_selector_background_emui = 0x7f080447;
  public static final int hwspinner_selector_background_emui_dark = 0x7f080448;
  public static final int hwspinner_selector_background_emui_translucent = 0x7f080449;
  /**
   * The sub tab entries resume at 0x7f080454 after the spinner block ended at 0x7f080449.
   * hwsubtab_imagespan and hwsubtab_underline have one form each, while the item shapes and
   * selectors have three.
   */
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
  /**
   * The switch block mixes spellings within one family. hwswitch_checked_disabled_emui sits next
   * to hwswitch_cheked_disable_emui_dark and _translucent. Each is its own field, so a dark lookup
   * built from the light name would not match what is declared.
   */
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
  /**
   * The _17 selectors sit beside the unsuffixed ones with different values. The inner selector has
   * one combined _dark_or_translucent_17 form, while the track selector has separate _dark_17 and
   * _translucent_17 forms, so the two families do not line up one to one.
   */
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
  /**
   * The thumb names also vary in order: hwswitch_thumb_disable_dark, hwswitch_thumb_disable_emui,
   * and hwswitch_thumb_emui_disable plus its _dark_or_translucent form. These are five distinct
   * disable-related ids, and none is an alias of another.
   */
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
   * The ic_ icons are sparse, with large jumps such as 0x7f0804cb to 0x7f080512. The ic_adk_
   * prefix and the ic_public_ prefix are separate sets of icons.
   */
  public static final int ic_adk_back = 0x7f08049b;
  public static final int ic_adk_hwradiobutton_on = 0x7f08049c;
  public static final int ic_adk_more = 0x7f08049d;
  public static final int ic_cloud_download = 0x7f0804ca;
  public static final int ic_collect = 0x7f0804cb;
  public static final int ic_harmony_arrow_right = 0x7f080512;
  public static final int ic_intelligence_about = 0x7f08051d;
  public static final int ic_list_arrow_right = 0x7f080522;
  public static final int ic_new_search = 0x7f08052f;
  public static final int ic_ota_update_setting = 0x7f080542;
  public static final int ic_public_arrow_down = 0x7f080550;
  public static final int ic_public_arrow_up = 0x7f080553;
  public static final int ic_public_cancel = 0x7f080555;
  public static final int ic_public_close = 0x7f080558;
  public static final int ic_public_save = 0x7f08056f;
  public static final int ic_public_share = 0x7f080572;
  public static final int ic_public_view_list_filled = 0x7f080577;
  public static final int ic_selected = 0x7f080587;
  /**
   * The parallel status icon has a plain and a _white form only, at adjacent values 0x7f0805b3 and
   * 0x7f0805b4.
   */
  public static final int ic_view_parallel_status = 0x7f0805b3;
  public static final int ic_view_parallel_status_white = 0x7f0805b4;
  public static final int img_toast = 0x7f0805f7;
  public static final int log_collect_progress_bar = 0x7f0805fc;
  public static final int newdialog_item_bg_pressed = 0x7f08061b;
  public static final int newdialog_item_bg_selector = 0x7f08061c;
  /**
   * no_network and not_network differ by one letter and have different values, 0x7f08061f and
   * 0x7f080621, with no_search_data between them. Mixing them up still compiles, because both are
   * ints in this class.
   */
  public static final int no_network = 0x7f08061f;
  public static final int no_search_data = 0x7f080620;
  public static final int not_network = 0x7f080621;
  /**
   * The notification entries run without gaps from 0x7f080622 to 0x7f08062d. They include normal
   * and low backgrounds with pressed forms and several icon backgrounds, each a separate id.
   */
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
  /**
   * The name of this field is used as it stands, with witch and 4 as part of the identifier.
   */
  public static final int selector_card_bg_witch_4_margin = 0x7f080641;
  public static final int shape_bg_progressbar = 0x7f080651;
  public static final int test_level_drawable = 0x7f080671;
  public static final int tooltip_frame_dark = 0x7f080673;
  /**
   * This is the largest value, 0x7f080674, or 2131232372 in decimal. The span from 0x7f080007
   * holds 1646 numbers, of which 807 are fields here, so 839 numbers in that range match no name
   * in this class. A reverse lookup from number to name must therefore allow for a miss.
   */
  public static final int tooltip_frame_light = 0x7f080674;

  /**
   * The empty private constructor is the only one, which keeps other code from creating instances.
   * Every field is static, so an instance would hold nothing anyway.
   */
  private R$drawable() {}
}
