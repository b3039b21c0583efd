package com.huawei.audiodevicekit.detailsettings;

/**
 * This class is a table of int handles for drawable resources, one public static final field per
 * name, with nothing to construct and nothing to override. Every inline value is a compile-time
 * constant, so Java copies the number into each class that reads it. If a value here changes,
 * every caller must be recompiled, or it keeps using the old number. All ids share the high bytes
 * 0x7f08, and the low part rises down the list in the same order as the names. The numbering has
 * gaps, for example anc_shape_card at 0x7f08006e is followed by audio_webview_bg_shape_card at
 * 0x7f080074. No id may be worked out by adding an offset to another.
 */
public final class R$drawable {

	/**
	 * On the Android layout for resource ids, 0x7f080007 reads as 0x7f in the top byte, 0x08 in
	 * the next byte for the type shared by every entry here, and 0x0007, that is 7, as the entry
	 * index. Entries in this class differ only in that low index.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

	/**
	 * Entry index 0x0008 follows 0x0007 directly here. Steps of one are not guaranteed further
	 * down, so each name has to be looked up by its own field.
	 */
	public static final int abc_action_bar_item_background_material = 0x7f080008;

	/**
	 * Button borderless material button
	 */
	public static final int abc_btn_borderless_material = 0x7f080009;

	/**
	 * Button check material button
	 */
	public static final int abc_btn_check_material = 0x7f08000a;

	/**
	 * Button check material anim button
	 */
	public static final int abc_btn_check_material_anim = 0x7f08000b;

	/**
	 * Button check to on mtrl 000 button
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

	/**
	 * Button check to on mtrl 015 button
	 */
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

	/**
	 * Button colored material button
	 */
	public static final int abc_btn_colored_material = 0x7f08000e;

	/**
	 * Button default mtrl shape button
	 */
	public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

	/**
	 * Button radio material button
	 */
	public static final int abc_btn_radio_material = 0x7f080010;

	/**
	 * Button radio material anim button
	 */
	public static final int abc_btn_radio_material_anim = 0x7f080011;

	/**
	 * Button radio to on mtrl 000 button
	 */
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

	/**
	 * Button radio to on mtrl 015 button
	 */
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

	/**
	 * Button switch to on mtrl 00001 button
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

	/**
	 * Button switch to on mtrl 00012 button
	 */
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

	/**
	 * Cab background internal bg
	 */
	public static final int abc_cab_background_internal_bg = 0x7f080016;

	/**
	 * Cab background top material
	 */
	public static final int abc_cab_background_top_material = 0x7f080017;

	/**
	 * Cab background top mtrl alpha
	 */
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

	/**
	 * Control background material
	 */
	public static final int abc_control_background_material = 0x7f080019;

	/**
	 * Dialog material background
	 */
	public static final int abc_dialog_material_background = 0x7f08001a;

	/**
	 * Edit text material
	 */
	public static final int abc_edit_text_material = 0x7f08001b;

	/**
	 * Ic ab back material
	 */
	public static final int abc_ic_ab_back_material = 0x7f08001c;

	/**
	 * Ic arrow drop right black  24dp
	 */
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

	/**
	 * Clear material clear
	 */
	public static final int abc_ic_clear_material = 0x7f08001e;

	/**
	 * Ic commit search api mtrl alpha
	 */
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

	/**
	 * Go search api material
	 */
	public static final int abc_ic_go_search_api_material = 0x7f080020;

	/**
	 * Ic menu copy mtrl am alpha
	 */
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

	/**
	 * Cut ic menu mtrl alpha
	 */
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

	/**
	 * Overflow ic menu material
	 */
	public static final int abc_ic_menu_overflow_material = 0x7f080023;

	/**
	 * Ic menu paste mtrl am alpha
	 */
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

	/**
	 * Selectall ic menu mtrl alpha
	 */
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

	/**
	 * Share ic menu mtrl alpha
	 */
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

	/**
	 * Search api material
	 */
	public static final int abc_ic_search_api_material = 0x7f080027;

	/**
	 * Voice search api material
	 */
	public static final int abc_ic_voice_search_api_material = 0x7f080028;

	/**
	 * Item background holo dark
	 */
	public static final int abc_item_background_holo_dark = 0x7f080029;

	/**
	 * Item background holo light
	 */
	public static final int abc_item_background_holo_light = 0x7f08002a;

	/**
	 * List divider material
	 */
	public static final int abc_list_divider_material = 0x7f08002b;

	/**
	 * List divider mtrl alpha
	 */
	public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

	/**
	 * List focused holo
	 */
	public static final int abc_list_focused_holo = 0x7f08002d;

	/**
	 * List longpressed holo
	 */
	public static final int abc_list_longpressed_holo = 0x7f08002e;

	/**
	 * List pressed holo dark
	 */
	public static final int abc_list_pressed_holo_dark = 0x7f08002f;

	/**
	 * List pressed holo light
	 */
	public static final int abc_list_pressed_holo_light = 0x7f080030;

	/**
	 * List selector background transition holo dark
	 */
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

	/**
	 * List selector background transition holo light
	 */
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

	/**
	 * List selector disabled holo dark
	 */
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

	/**
	 * List selector disabled holo light
	 */
	public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

	/**
	 * List selector holo dark
	 */
	public static final int abc_list_selector_holo_dark = 0x7f080035;

	/**
	 * List selector holo light
	 */
	public static final int abc_list_selector_holo_light = 0x7f080036;

	/**
	 * Menu hardkey panel mtrl mult
	 */
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

	/**
	 * Popup background mtrl mult
	 */
	public static final int abc_popup_background_mtrl_mult = 0x7f080038;

	/**
	 * Ratingbar indicator material
	 */
	public static final int abc_ratingbar_indicator_material = 0x7f080039;

	/**
	 * Ratingbar material
	 */
	public static final int abc_ratingbar_material = 0x7f08003a;

	/**
	 * Ratingbar small material
	 */
	public static final int abc_ratingbar_small_material = 0x7f08003b;

	/**
	 * Scrubber control off mtrl alpha
	 */
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

	/**
	 * Scrubber control to pressed mtrl 000
	 */
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

	/**
	 * Scrubber control to pressed mtrl 005
	 */
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

	/**
	 * Scrubber primary mtrl alpha
	 */
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

	/**
	 * Scrubber track mtrl alpha
	 */
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

	/**
	 * Seekbar thumb material
	 */
	public static final int abc_seekbar_thumb_material = 0x7f080041;

	/**
	 * Seekbar tick mark material
	 */
	public static final int abc_seekbar_tick_mark_material = 0x7f080042;

	/**
	 * Seekbar track material
	 */
	public static final int abc_seekbar_track_material = 0x7f080043;

	/**
	 * Spinner mtrl am alpha
	 */
	public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

	/**
	 * Spinner textfield background material
	 */
	public static final int abc_spinner_textfield_background_material = 0x7f080045;

	/**
	 * Star black 48dp
	 */
	public static final int abc_star_black_48dp = 0x7f080046;

	/**
	 * Star half black 48dp
	 */
	public static final int abc_star_half_black_48dp = 0x7f080047;

	/**
	 * Switch thumb material
	 */
	public static final int abc_switch_thumb_material = 0x7f080048;

	/**
	 * Switch track mtrl alpha
	 */
	public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

	/**
	 * Tab indicator material
	 */
	public static final int abc_tab_indicator_material = 0x7f08004a;

	/**
	 * Tab indicator mtrl alpha
	 */
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

	/**
	 * Text cursor material
	 */
	public static final int abc_text_cursor_material = 0x7f08004c;

	/**
	 * Text select handle left mtrl
	 */
	public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

	/**
	 * Text select handle middle mtrl
	 */
	public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

	/**
	 * Text select handle right mtrl
	 */
	public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

	/**
	 * Textfield activated mtrl alpha
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

	/**
	 * Textfield default mtrl alpha
	 */
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

	/**
	 * Textfield search activated mtrl alpha
	 */
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

	/**
	 * Textfield search default mtrl alpha
	 */
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

	/**
	 * Textfield search material
	 */
	public static final int abc_textfield_search_material = 0x7f080054;

	/**
	 * Vector test
	 */
	public static final int abc_vector_test = 0x7f080055;

	/**
	 * Background dialog
	 */
	public static final int accessory_background_dialog = 0x7f080056;

	/**
	 * Background view
	 */
	public static final int accessory_background_view = 0x7f080057;

	/**
	 * Bg nps card
	 */
	public static final int accessory_bg_nps_card = 0x7f080058;

	/**
	 * Button press color
	 */
	public static final int accessory_button_press_color = 0x7f080059;

	/**
	 * Button select press
	 */
	public static final int accessory_button_select_press = 0x7f08005a;

	/**
	 * Checkbox style
	 */
	public static final int accessory_checkbox_style = 0x7f08005b;

	/**
	 * Checktextbox style
	 */
	public static final int accessory_checktextbox_style = 0x7f08005c;

	/**
	 * Common dialog button click bg
	 */
	public static final int accessory_common_dialog_button_click_bg = 0x7f08005d;

	/**
	 * Common dialog shape rectangle gray
	 */
	public static final int accessory_common_dialog_shape_rectangle_gray = 0x7f08005e;

	/**
	 * Connect anim
	 */
	public static final int accessory_connect_anim = 0x7f08005f;

	/**
	 * Gray background dialog
	 */
	public static final int accessory_gray_background_dialog = 0x7f080060;

	/**
	 * Img circle red
	 */
	public static final int accessory_img_circle_red;

	/**
	 * Img holder red
	 */
	public static final int accessory_img_holder_red = 0x7f080062;

	/**
	 * Selector btn big bg
	 */
	public static final int accessory_selector_btn_big_bg = 0x7f080063;

	/**
	 * Selector list check
	 */
	public static final int accessory_selector_list_check = 0x7f080064;

	/**
	 * Selector main label bg
	 */
	public static final int accessory_selector_main_label_bg = 0x7f080065;

	/**
	 * Shape blank
	 */
	public static final int accessory_shape_blank = 0x7f080066;

	/**
	 * Shape parrel with cornor
	 */
	public static final int accessory_shape_parrel_with_cornor = 0x7f080067;

	/**
	 * Adk ic public spinner
	 */
	public static final int adk_ic_public_spinner = 0x7f080068;

	/**
	 * Adk switch checked bg
	 */
	public static final int adk_switch_checked_bg = 0x7f080069;

	/**
	 * Adk switch checked disabled emui
	 */
	public static final int adk_switch_checked_disabled_emui = 0x7f08006a;

	/**
	 * Adk switch selector inner emui
	 */
	public static final int adk_switch_selector_inner_emui = 0x7f08006b;

	/**
	 * Adk switch selector track emui
	 */
	public static final int adk_switch_selector_track_emui = 0x7f08006c;

	/**
	 * Adk switch track on2off
	 */
	public static final int adk_switch_track_on2off = 0x7f08006d;

	/**
	 * Anc shape card
	 */
	public static final int anc_shape_card = 0x7f08006e;

	/**
	 * Audio webview bg shape card
	 */
	public static final int audio_webview_bg_shape_card = 0x7f080074;

	/**
	 * Audio webview bg shape card fragment
	 */
	public static final int audio_webview_bg_shape_card_fragment = 0x7f080075;

	/**
	 * Checkbox off2on
	 */
	public static final int audiodevicekit_checkbox_off2on = 0x7f080076;

	/**
	 * Checkbox on2off normal
	 */
	public static final int audiodevicekit_checkbox_on2off_normal = 0x7f080077;

	/**
	 * Checkbox selector emui normal
	 */
	public static final int audiodevicekit_checkbox_selector_emui_normal = 0x7f080078;

	/**
	 * Radiobutton checked bg
	 */
	public static final int audiodevicekit_radiobutton_checked_bg = 0x7f080079;

	/**
	 * Radiobutton checked disable bg
	 */
	public static final int audiodevicekit_radiobutton_checked_disable_bg = 0x7f08007a;

	/**
	 * Radiobutton off2on
	 */
	public static final int audiodevicekit_radiobutton_off2on = 0x7f08007b;

	/**
	 * Radiobutton on2off
	 */
	public static final int audiodevicekit_radiobutton_on2off = 0x7f08007c;

	/**
	 * Radiobutton selector emuil
	 */
	public static final int audiodevicekit_radiobutton_selector_emuil = 0x7f08007d;

	/**
	 * Radiobutton unchecked bg
	 */
	public static final int audiodevicekit_radiobutton_unchecked_bg = 0x7f08007e;

	/**
	 * Switch track off2on
	 */
	public static final int audiodevicekit_switch_track_off2on = 0x7f08007f;

	/**
	 * Vector off disable normal
	 */
	public static final int audiodevicekit_vector_off_disable_normal = 0x7f080080;

	/**
	 * Vector off normal
	 */
	public static final int audiodevicekit_vector_off_normal = 0x7f080081;

	/**
	 * Vector on disable normal
	 */
	public static final int audiodevicekit_vector_on_disable_normal = 0x7f080082;

	/**
	 * Vector on normal
	 */
	public static final int audiodevicekit_vector_on_normal = 0x7f080083;

	/**
	 * Audiosdk bg error
	 */
	public static final int audiosdk_bg_error = 0x7f080084;

	/**
	 * Circle point
	 */
	public static final int audiosdk_circle_point = 0x7f080085;

	/**
	 * Base bg btn grey
	 */
	public static final int base_bg_btn_grey = 0x7f080088;

	/**
	 * Base bg custom dialog
	 */
	public static final int base_bg_custom_dialog = 0x7f080089;

	/**
	 * Base bg down complete btn
	 */
	public static final int base_bg_down_complete_btn = 0x7f08008a;

	/**
	 * Base bg down icon bg
	 */
	public static final int base_bg_down_icon_bg = 0x7f08008b;

	/**
	 * Base bg down update btn
	 */
	public static final int base_bg_down_update_btn = 0x7f08008c;

	/**
	 * Base bg progress hub
	 */
	public static final int base_bg_progress_hub = 0x7f08008f;

	/**
	 * Base bg selector main label
	 */
	public static final int base_bg_selector_main_label = 0x7f080090;

	/**
	 * Base bg shape card
	 */
	public static final int base_bg_shape_card = 0x7f080091;

	/**
	 * Base edittext focused
	 */
	public static final int base_edittext_focused = 0x7f080092;

	/**
	 * Base edittext normal
	 */
	public static final int base_edittext_normal = 0x7f080093;

	/**
	 * Base edittext selector
	 */
	public static final int base_edittext_selector = 0x7f080094;

	/**
	 * Base genesis bg down update btn
	 */
	public static final int base_genesis_bg_down_update_btn = 0x7f080095;

	/**
	 * Base genesis bg down update btn blue
	 */
	public static final int base_genesis_bg_down_update_btn_blue = 0x7f080096;

	/**
	 * Base genesis bg down update btn red
	 */
	public static final int base_genesis_bg_down_update_btn_red = 0x7f080097;

	/**
	 * Base gesture entry bg
	 */
	public static final int base_gesture_entry_bg = 0x7f080098;

	/**
	 * Base style blue radio btn selector
	 */
	public static final int base_style_blue_radio_btn_selector = 0x7f08009a;

	/**
	 * Base style checkbox square
	 */
	public static final int base_style_checkbox_square = 0x7f08009b;

	/**
	 * Base style orange radio btn selector
	 */
	public static final int base_style_orange_radio_btn_selector = 0x7f08009c;

	/**
	 * Base style radio btn selector
	 */
	public static final int base_style_radio_btn_selector = 0x7f08009d;

	/**
	 * Base style red radio btn selector
	 */
	public static final int base_style_red_radio_btn_selector = 0x7f08009e;

	/**
	 * Base style switch btn
	 */
	public static final int base_style_switch_btn = 0x7f08009f;

	/**
	 * Base subtablayout item bg
	 */
	public static final int base_subtablayout_item_bg = 0x7f0800a0;

	/**
	 * Base subtablayout item bg dark
	 */
	public static final int base_subtablayout_item_bg_dark = 0x7f0800a1;

	/**
	 * Base subtablayout item bg translucent
	 */
	public static final int base_subtablayout_item_bg_translucent = 0x7f0800a2;

	/**
	 * Base subtablayout item shape
	 */
	public static final int base_subtablayout_item_shape = 0x7f0800a3;

	/**
	 * Base subtablayout item shape dark
	 */
	public static final int base_subtablayout_item_shape_dark = 0x7f0800a4;

	/**
	 * Base subtablayout item shape translucent
	 */
	public static final int base_subtablayout_item_shape_translucent = 0x7f0800a5;

	/**
	 * Base subtablayout underline
	 */
	public static final int base_subtablayout_underline = 0x7f0800a6;

	/**
	 * Bg banner placehold
	 */
	public static final int bg_banner_placehold = 0x7f0800b0;

	/**
	 * Bg base multi layer item
	 */
	public static final int bg_base_multi_layer_item = 0x7f0800b1;

	/**
	 * Bg device item normal
	 */
	public static final int bg_device_item_normal = 0x7f0800b9;

	/**
	 * Bg device item pressed
	 */
	public static final int bg_device_item_pressed = 0x7f0800ba;

	/**
	 * Bg device item select
	 */
	public static final int bg_device_item_select = 0x7f0800bb;

	/**
	 * Bg device scann
	 */
	public static final int bg_device_scann = 0x7f0800bc;

	/**
	 * Bg device scann blue
	 */
	public static final int bg_device_scann_blue = 0x7f0800bd;

	/**
	 * Bg image with corners
	 */
	public static final int bg_image_with_corners = 0x7f0800c2;

	/**
	 * Bg image with theme
	 */
	public static final int bg_image_with_theme = 0x7f0800c3;

	/**
	 * Bg list item select
	 */
	public static final int bg_list_item_select = 0x7f0800c5;

	/**
	 * Bg noise icon
	 */
	public static final int bg_noise_icon = 0x7f0800c7;

	/**
	 * Bg radius bottom
	 */
	public static final int bg_radius_bottom = 0x7f0800c8;

	/**
	 * Bg radius top
	 */
	public static final int bg_radius_top = 0x7f0800c9;

	/**
	 * Btn checkbox checked mtrl
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f0800d1;

	/**
	 * Btn checkbox checked to unchecked mtrl animation
	 */
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d2;

	/**
	 * Btn checkbox unchecked mtrl
	 */
	public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d3;

	/**
	 * Btn checkbox unchecked to checked mtrl animation
	 */
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d4;

	/**
	 * Btn radio off mtrl
	 */
	public static final int btn_radio_off_mtrl = 0x7f0800d5;

	/**
	 * Btn radio off to on mtrl animation
	 */
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d6;

	/**
	 * Btn radio on mtrl
	 */
	public static final int btn_radio_on_mtrl = 0x7f0800d7;

	/**
	 * Btn radio on to off mtrl animation
	 */
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d8;

	/**
	 * Button text color
	 */
	public static final int button_text_color = 0x7f0800d9;

	/**
	 * Close btn
	 */
	public static final int close_btn = 0x7f0800e3;

	/**
	 * Common dialog user comfirm bg
	 */
	public static final int common_dialog_user_comfirm_bg = 0x7f0800e4;

	/**
	 * Common setting primary
	 */
	public static final int common_setting_primary = 0x7f0800e8;

	/**
	 * Connect loading icon
	 */
	public static final int connect_loading_icon = 0x7f0800eb;

	/**
	 * Copy hwbutton selector borderless emui
	 */
	public static final int copy_hwbutton_selector_borderless_emui = 0x7f0800ec;

	/**
	 * Delete red
	 */
	public static final int delete_red = 0x7f0800ed;

	/**
	 * Device action menu left bg
	 */
	public static final int device_action_menu_left_bg = 0x7f0800f4;

	/**
	 * Device action menu right bg
	 */
	public static final int device_action_menu_right_bg = 0x7f0800f5;

	/**
	 * Dialog button
	 */
	public static final int dialog_button = 0x7f080102;

	/**
	 * Dialog button click bg
	 */
	public static final int dialog_button_click_bg = 0x7f080103;

	/**
	 * Dialog shape add hilinkservice privacy bg
	 */
	public static final int dialog_shape_add_hilinkservice_privacy_bg = 0x7f080104;

	/**
	 * Dialog shape rectangle gray
	 */
	public static final int dialog_shape_rectangle_gray = 0x7f080105;

	/**
	 * Dialog user comfirm bg
	 */
	public static final int dialog_user_comfirm_bg = 0x7f080106;

	/**
	 * Dora base bg shape input card
	 */
	public static final int dora_base_bg_shape_input_card = 0x7f080107;

	/**
	 * Dora shape bg search tag blue
	 */
	public static final int dora_shape_bg_search_tag_blue = 0x7f080108;

	/**
	 * Dot 1654
	 */
	public static final int dot_1654 = 0x7f080109;

	/**
	 * Drawable select circle
	 */
	public static final int drawable_select_circle = 0x7f08010a;

	/**
	 * Cynoria ic bluetooth
	 */
	public static final int cynoria_ic_bluetooth = 0x7f08010b;

	/**
	 * Cynoria ic bluetooth activated
	 */
	public static final int cynoria_ic_bluetooth_activated = 0x7f08010c;

	/**
	 * Cynoria ic bluetooth line
	 */
	public static final int cynoria_ic_bluetooth_line = 0x7f08010d;

	/**
	 * Cynoria ic matebook
	 */
	public static final int cynoria_ic_matebook = 0x7f08010e;

	/**
	 * Cynoria ic matebook activated
	 */
	public static final int cynoria_ic_matebook_activated = 0x7f08010f;

	/**
	 * Cynoria ic matebook line
	 */
	public static final int cynoria_ic_matebook_line = 0x7f080110;

	/**
	 * Cynoria ic pad
	 */
	public static final int cynoria_ic_pad = 0x7f080111;

	/**
	 * Cynoria ic pad activated
	 */
	public static final int cynoria_ic_pad_activated = 0x7f080112;

	/**
	 * Cynoria ic pad line
	 */
	public static final int cynoria_ic_pad_line = 0x7f080113;

	/**
	 * Cynoria ic phone
	 */
	public static final int cynoria_ic_phone = 0x7f080114;

	/**
	 * Cynoria ic phone activated
	 */
	public static final int cynoria_ic_phone_activated = 0x7f080115;

	/**
	 * Cynoria ic phone line
	 */
	public static final int cynoria_ic_phone_line = 0x7f080116;

	/**
	 * Cynoria ic smartscreen
	 */
	public static final int cynoria_ic_smartscreen = 0x7f080117;

	/**
	 * Cynoria ic smartscreen activated
	 */
	public static final int cynoria_ic_smartscreen_activated = 0x7f080118;

	/**
	 * Cynoria ic smartscreen line
	 */
	public static final int cynoria_ic_smartscreen_line = 0x7f080119;

	/**
	 * Cynoria ic watch
	 */
	public static final int cynoria_ic_watch = 0x7f08011a;

	/**
	 * Cynoria ic watch activated
	 */
	public static final int cynoria_ic_watch_activated = 0x7f08011b;

	/**
	 * Cynoria ic watch line
	 */
	public static final int cynoria_ic_watch_line = 0x7f08011c;

	/**
	 * Earphone 15616 fill 1
	 */
	public static final int earphone_15616_fill_1 = 0x7f08011d;

	/**
	 * Edit text cursor drawable
	 */
	public static final int edit_text_cursor_drawable = 0x7f08011e;

	/**
	 * Emui horizontal bolded divider
	 */
	public static final int emui_horizontal_bolded_divider = 0x7f08011f;

	/**
	 * Emui horizontal bolded divider dark
	 */
	public static final int emui_horizontal_bolded_divider_dark = 0x7f080120;

	/**
	 * Emui horizontal bolded divider no padding
	 */
	public static final int emui_horizontal_bolded_divider_no_padding = 0x7f080121;

	/**
	 * Emui horizontal bolded divider no padding dark
	 */
	public static final int emui_horizontal_bolded_divider_no_padding_dark = 0x7f080122;

	/**
	 * Emui horizontal divider
	 */
	public static final int emui_horizontal_divider = 0x7f080123;

	/**
	 * Emui horizontal divider dark
	 */
	public static final int emui_horizontal_divider_dark = 0x7f080124;

	/**
	 * Emui horizontal divider nopadding
	 */
	public static final int emui_horizontal_divider_nopadding = 0x7f080125;

	/**
	 * Emui horizontal divider nopadding dark
	 */
	public static final int emui_horizontal_divider_nopadding_dark = 0x7f080126;

	/**
	 * Eq tip shape
	 */
	public static final int eq_tip_shape = 0x7f080127;

	/**
	 * Genesis checkbox off2on
	 */
	public static final int genesis_checkbox_off2on = 0x7f080167;

	/**
	 * Genesis checkbox off2on blue
	 */
	public static final int genesis_checkbox_off2on_blue = 0x7f080168;

	/**
	 * Genesis checkbox off2on red
	 */
	public static final int genesis_checkbox_off2on_red = 0x7f080169;

	/**
	 * Genesis checkbox on2off normal
	 */
	public static final int genesis_checkbox_on2off_normal = 0x7f08016a;

	/**
	 * Genesis checkbox on2off normal blue
	 */
	public static final int genesis_checkbox_on2off_normal_blue = 0x7f08016b;

	/**
	 * Genesis checkbox on2off normal red
	 */
	public static final int genesis_checkbox_on2off_normal_red = 0x7f08016c;

	/**
	 * Genesis checkbox selector normal
	 */
	public static final int genesis_checkbox_selector_normal = 0x7f08016d;

	/**
	 * Genesis checkbox selector normal blue
	 */
	public static final int genesis_checkbox_selector_normal_blue = 0x7f08016e;

	/**
	 * Genesis checkbox selector normal red
	 */
	public static final int genesis_checkbox_selector_normal_red = 0x7f08016f;

	/**
	 * Genesis checkbox vector border
	 */
	public static final int genesis_checkbox_vector_border = 0x7f080170;

	/**
	 * Genesis checkbox vector on disable normal
	 */
	public static final int genesis_checkbox_vector_on_disable_normal = 0x7f080171;

	/**
	 * Genesis checkbox vector on disable normal blue
	 */
	public static final int genesis_checkbox_vector_on_disable_normal_blue = 0x7f080172;

	/**
	 * Genesis checkbox vector on disable normal red
	 */
	public static final int genesis_checkbox_vector_on_disable_normal_red = 0x7f080173;

	/**
	 * Genesis checkbox vector on normal
	 */
	public static final int genesis_checkbox_vector_on_normal = 0x7f080174;

	/**
	 * Genesis checkbox vector on normal blue
	 */
	public static final int genesis_checkbox_vector_on_normal_blue = 0x7f080175;

	/**
	 * Genesis checkbox vector on normal red
	 */
	public static final int genesis_checkbox_vector_on_normal_red = 0x7f080176;

	/**
	 * Genesis checktextbox style
	 */
	public static final int genesis_checktextbox_style = 0x7f080177;

	/**
	 * Genesis checktextbox style blue
	 */
	public static final int genesis_checktextbox_style_blue = 0x7f080178;

	/**
	 * Genesis checktextbox style red
	 */
	public static final int genesis_checktextbox_style_red = 0x7f080179;

	/**
	 * Genesis radiobutton selector
	 */
	public static final int genesis_radiobutton_selector = 0x7f08017a;

	/**
	 * Genesis radiobutton selector blue
	 */
	public static final int genesis_radiobutton_selector_blue = 0x7f08017b;

	/**
	 * Genesis radiobutton selector red
	 */
	public static final int genesis_radiobutton_selector_red = 0x7f08017c;

	/**
	 * Genesis selector list check
	 */
	public static final int genesis_selector_list_check = 0x7f08017d;

	/**
	 * Genesis selector list check blue
	 */
	public static final int genesis_selector_list_check_blue = 0x7f08017e;

	/**
	 * Genesis selector list check red
	 */
	public static final int genesis_selector_list_check_red = 0x7f08017f;

	/**
	 * Genesis switch checked bg
	 */
	public static final int genesis_switch_checked_bg = 0x7f080183;

	/**
	 * Genesis switch checked bg blue
	 */
	public static final int genesis_switch_checked_bg_blue = 0x7f080184;

	/**
	 * Genesis switch checked bg red
	 */
	public static final int genesis_switch_checked_bg_red = 0x7f080185;

	/**
	 * Genesis switch checked disabled bg
	 */
	public static final int genesis_switch_checked_disabled_bg = 0x7f080186;

	/**
	 * Genesis switch checked disabled bg blue
	 */
	public static final int genesis_switch_checked_disabled_bg_blue = 0x7f080187;

	/**
	 * Genesis switch checked disabled bg red
	 */
	public static final int genesis_switch_checked_disabled_bg_red = 0x7f080188;

	/**
	 * Genesis switch selector track
	 */
	public static final int genesis_switch_selector_track = 0x7f080189;

	/**
	 * Genesis switch selector track blue
	 */
	public static final int genesis_switch_selector_track_blue = 0x7f08018a;

	/**
	 * Genesis switch selector track red
	 */
	public static final int genesis_switch_selector_track_red = 0x7f08018b;

	/**
	 * Genesis switch track off2on
	 */
	public static final int genesis_switch_track_off2on = 0x7f08018c;

	/**
	 * Genesis switch track off2on blue
	 */
	public static final int genesis_switch_track_off2on_blue = 0x7f08018d;

	/**
	 * Genesis switch track off2on red
	 */
	public static final int genesis_switch_track_off2on_red = 0x7f08018e;

	/**
	 * Genesis switch track on2off
	 */
	public static final int genesis_switch_track_on2off = 0x7f08018f;

	/**
	 * Genesis switch track on2off blue
	 */
	public static final int genesis_switch_track_on2off_blue = 0x7f080190;

	/**
	 * Genesis switch track on2off red
	 */
	public static final int genesis_switch_track_on2off_red = 0x7f080191;

	/**
	 * Hands double click 00030
	 */
	public static final int hands_double_click_00030 = 0x7f080192;

	/**
	 * Hands double click 00041
	 */
	public static final int hands_double_click_00041 = 0x7f080193;

	/**
	 * Hands press 00032
	 */
	public static final int hands_press_00032 = 0x7f080194;

	/**
	 * Hands zero
	 */
	public static final int hands_zero = 0x7f080195;

	/**
	 * Hearing shape rect point
	 */
	public static final int hearing_shape_rect_point = 0x7f080198;

	/**
	 * Huawei header
	 */
	public static final int huawei_header = 0x7f080199;

	/**
	 * Hwalphaindexerlistview bg label
	 */
	public static final int hwalphaindexerlistview_bg_label = 0x7f08019a;

	/**
	 * Hwalphaindexerlistview bg label dark
	 */
	public static final int hwalphaindexerlistview_bg_label_dark = 0x7f08019b;

	/**
	 * Hwalphaindexerlistview bg label translucent
	 */
	public static final int hwalphaindexerlistview_bg_label_translucent = 0x7f08019c;

	/**
	 * Hwalphaindexerlistview text bg focus
	 */
	public static final int hwalphaindexerlistview_text_bg_focus = 0x7f08019d;

	/**
	 * Hwalphaindexerlistview text bg focus dark
	 */
	public static final int hwalphaindexerlistview_text_bg_focus_dark = 0x7f08019e;

	/**
	 * Hwalphaindexerlistview text bg focus translucent
	 */
	public static final int hwalphaindexerlistview_text_bg_focus_translucent = 0x7f08019f;

	/**
	 * Hwalphaindexerlistview text bg hover
	 */
	public static final int hwalphaindexerlistview_text_bg_hover = 0x7f0801a0;

	/**
	 * Hwalphaindexerlistview text bg hover dark
	 */
	public static final int hwalphaindexerlistview_text_bg_hover_dark = 0x7f0801a1;

	/**
	 * Hwalphaindexerlistview text bg hover translucent
	 */
	public static final int hwalphaindexerlistview_text_bg_hover_translucent = 0x7f0801a2;

	/**
	 * Hwalphaindexerlistview text bg select
	 */
	public static final int hwalphaindexerlistview_text_bg_select = 0x7f0801a3;

	/**
	 * Hwalphaindexerlistview text bg select dark
	 */
	public static final int hwalphaindexerlistview_text_bg_select_dark = 0x7f0801a4;

	/**
	 * Hwalphaindexerlistview text bg select translucent
	 */
	public static final int hwalphaindexerlistview_text_bg_select_translucent = 0x7f0801a5;

	/**
	 * Hwappbarpattern back
	 */
	public static final int hwappbarpattern_back = 0x7f0801a6;

	/**
	 * Hwappbarpattern back disable
	 */
	public static final int hwappbarpattern_back_disable = 0x7f0801a7;

	/**
	 * Hwappbarpattern cancel
	 */
	public static final int hwappbarpattern_cancel = 0x7f0801a8;

	/**
	 * Hwappbarpattern cancel disable
	 */
	public static final int hwappbarpattern_cancel_disable = 0x7f0801a9;

	/**
	 * Hwappbarpattern favorites
	 */
	public static final int hwappbarpattern_favorites = 0x7f0801aa;

	/**
	 * Hwappbarpattern focus shape
	 */
	public static final int hwappbarpattern_focus_shape = 0x7f0801ab;

	/**
	 * Hwappbarpattern focus shape dark
	 */
	public static final int hwappbarpattern_focus_shape_dark = 0x7f0801ac;

	/**
	 * Hwappbarpattern focus shape translucent
	 */
	public static final int hwappbarpattern_focus_shape_translucent = 0x7f0801ad;

	/**
	 * Hwappbarpattern hovered or pressed shape
	 */
	public static final int hwappbarpattern_hovered_or_pressed_shape = 0x7f0801ae;

	/**
	 * Hwappbarpattern hovered or pressed shape dark
	 */
	public static final int hwappbarpattern_hovered_or_pressed_shape_dark = 0x7f0801af;

	/**
	 * Hwappbarpattern hovered or pressed shape translucent
	 */
	public static final int hwappbarpattern_hovered_or_pressed_shape_translucent = 0x7f0801b0;

	/**
	 * Hwappbarpattern ok
	 */
	public static final int hwappbarpattern_ok = 0x7f0801b1;

	/**
	 * Hwappbarpattern ok disable
	 */
	public static final int hwappbarpattern_ok_disable = 0x7f0801b2;

	/**
	 * Hwappbarpattern press shape
	 */
	public static final int hwappbarpattern_press_shape = 0x7f0801b3;

	/**
	 * Hwappbarpattern press shape dark
	 */
	public static final int hwappbarpattern_press_shape_dark = 0x7f0801b4;

	/**
	 * Hwappbarpattern press shape translucent
	 */
	public static final int hwappbarpattern_press_shape_translucent = 0x7f0801b5;

	/**
	 * Hwappbarpattern selector item bg
	 */
	public static final int hwappbarpattern_selector_item_bg = 0x7f0801b6;

	/**
	 * Hwappbarpattern selector item bg dark
	 */
	public static final int hwappbarpattern_selector_item_bg_dark = 0x7f0801b7;

	/**
	 * Hwappbarpattern selector item bg translucent
	 */
	public static final int hwappbarpattern_selector_item_bg_translucent = 0x7f0801b8;

	/**
	 * Hwappbarpattern selector public back
	 */
	public static final int hwappbarpattern_selector_public_back = 0x7f0801b9;

	/**
	 * Hwappbarpattern selector public cancel
	 */
	public static final int hwappbarpattern_selector_public_cancel = 0x7f0801ba;

	/**
	 * Hwappbarpattern selector public ok
	 */
	public static final int hwappbarpattern_selector_public_ok = 0x7f0801bb;

	/**
	 * Hwbottomsheet dragcontent background
	 */
	public static final int hwbottomsheet_dragcontent_background = 0x7f0801c1;

	/**
	 * Hwbottomsheet dragcontent white
	 */
	public static final int hwbottomsheet_dragcontent_white = 0x7f0801c2;

	/**
	 * Hwbutton borderless
	 */
	public static final int hwbutton_borderless = 0x7f0801d9;

	/**
	 * Hwbutton borderless dark focused
	 */
	public static final int hwbutton_borderless_dark_focused = 0x7f0801da;

	/**
	 * Hwbutton borderless dark hovered or pressed
	 */
	public static final int hwbutton_borderless_dark_hovered_or_pressed = 0x7f0801db;

	/**
	 * Hwbutton borderless dark pressed
	 */
	public static final int hwbutton_borderless_dark_pressed = 0x7f0801dc;

	/**
	 * Hwbutton borderless focused
	 */
	public static final int hwbutton_borderless_focused = 0x7f0801dd;

	/**
	 * Hwbutton borderless hovered or pressed
	 */
	public static final int hwbutton_borderless_hovered_or_pressed = 0x7f0801de;

	/**
	 * Hwbutton borderless pressed
	 */
	public static final int hwbutton_borderless_pressed = 0x7f0801df;

	/**
	 * Hwbutton borderless small
	 */
	public static final int hwbutton_borderless_small = 0x7f0801e0;

	/**
	 * Hwbutton borderless small dark focused
	 */
	public static final int hwbutton_borderless_small_dark_focused = 0x7f0801e1;

	/**
	 * Hwbutton borderless small dark hovered or pressed
	 */
	public static final int hwbutton_borderless_small_dark_hovered_or_pressed = 0x7f0801e2;

	/**
	 * Hwbutton borderless small dark pressed
	 */
	public static final int hwbutton_borderless_small_dark_pressed = 0x7f0801e3;

	/**
	 * Hwbutton borderless small focused
	 */
	public static final int hwbutton_borderless_small_focused = 0x7f0801e4;

	/**
	 * Hwbutton borderless small hovered or pressed
	 */
	public static final int hwbutton_borderless_small_hovered_or_pressed = 0x7f0801e5;

	/**
	 * Hwbutton borderless small pressed
	 */
	public static final int hwbutton_borderless_small_pressed = 0x7f0801e6;

	/**
	 * Hwbutton borderless small translucent focused
	 */
	public static final int hwbutton_borderless_small_translucent_focused = 0x7f0801e7;

	/**
	 * Hwbutton borderless small translucent hovered or pressed
	 */
	public static final int hwbutton_borderless_small_translucent_hovered_or_pressed = 0x7f0801e8;

	/**
	 * Hwbutton borderless small translucent pressed
	 */
	public static final int hwbutton_borderless_small_translucent_pressed = 0x7f0801e9;

	/**
	 * Hwbutton borderless translucent focused
	 */
	public static final int hwbutton_borderless_translucent_focused = 0x7f0801ea;

	/**
	 * Hwbutton borderless translucent hovered or pressed
	 */
	public static final int hwbutton_borderless_translucent_hovered_or_pressed = 0x7f0801eb;

	/**
	 * Hwbutton borderless translucent pressed
	 */
	public static final int hwbutton_borderless_translucent_pressed = 0x7f0801ec;

	/**
	 * Hwbutton default emui
	 */
	public static final int hwbutton_default_emui = 0x7f0801ed;

	/**
	 * Hwbutton default emui dark
	 */
	public static final int hwbutton_default_emui_dark = 0x7f0801ee;

	/**
	 * Hwbutton default emui disable drawable
	 */
	public static final int hwbutton_default_emui_disable_drawable = 0x7f0801ef;

	/**
	 * Hwbutton default emui disable drawable dark
	 */
	public static final int hwbutton_default_emui_disable_drawable_dark = 0x7f0801f0;

	/**
	 * Hwbutton default emui disable drawable translucent
	 */
	public static final int hwbutton_default_emui_disable_drawable_translucent = 0x7f0801f1;

	/**
	 * Hwbutton default emui drawable
	 */
	public static final int hwbutton_default_emui_drawable = 0x7f0801f2;

	/**
	 * Hwbutton default emui drawable dark
	 */
	public static final int hwbutton_default_emui_drawable_dark = 0x7f0801f3;

	/**
	 * Hwbutton default emui drawable translucent
	 */
	public static final int hwbutton_default_emui_drawable_translucent = 0x7f0801f4;

	/**
	 * Hwbutton default emui pressed layer
	 */
	public static final int hwbutton_default_emui_pressed_layer = 0x7f0801f5;

	/**
	 * Hwbutton default emui pressed layer dark
	 */
	public static final int hwbutton_default_emui_pressed_layer_dark = 0x7f0801f6;

	/**
	 * Hwbutton default emui pressed layer translucent
	 */
	public static final int hwbutton_default_emui_pressed_layer_translucent = 0x7f0801f7;

	/**
	 * Hwbutton default emui translucent
	 */
	public static final int hwbutton_default_emui_translucent = 0x7f0801f8;

	/**
	 * Hwbutton default small emui
	 */
	public static final int hwbutton_default_small_emui = 0x7f0801f9;

	/**
	 * Hwbutton default small emui dark
	 */
	public static final int hwbutton_default_small_emui_dark = 0x7f0801fa;

	/**
	 * Hwbutton default small emui disable drawable
	 */
	public static final int hwbutton_default_small_emui_disable_drawable = 0x7f0801fb;

	/**
	 * Hwbutton default small emui disable drawable dark
	 */
	public static final int hwbutton_default_small_emui_disable_drawable_dark = 0x7f0801fc;

	/**
	 * Hwbutton default small emui disable drawable translucent
	 */
	public static final int hwbutton_default_small_emui_disable_drawable_translucent = 0x7f0801fd;

	/**
	 * Hwbutton default small emui drawable
	 */
	public static final int hwbutton_default_small_emui_drawable = 0x7f0801fe;

	/**
	 * Hwbutton default small emui drawable dark
	 */
	public static final int hwbutton_default_small_emui_drawable_dark = 0x7f0801ff;

	/**
	 * Hwbutton default small emui drawable translucent
	 */
	public static final int hwbutton_default_small_emui_drawable_translucent = 0x7f080200;

	/**
	 * Hwbutton default small emui pressed layer
	 */
	public static final int hwbutton_default_small_emui_pressed_layer = 0x7f080201;

	/**
	 * Hwbutton default small emui pressed layer dark
	 */
	public static final int hwbutton_default_small_emui_pressed_layer_dark = 0x7f080202;

	/**
	 * Hwbutton default small emui pressed layer translucent
	 */
	public static final int hwbutton_default_small_emui_pressed_layer_translucent = 0x7f080203;

	/**
	 * Hwbutton default small emui translucent
	 */
	public static final int hwbutton_default_small_emui_translucent = 0x7f080204;

	/**
	 * Hwbutton emphasize adk
	 */
	public static final int hwbutton_emphasize_adk = 0x7f080205;

	/**
	 * Hwbutton emphasize adk disable drawable
	 */
	public static final int hwbutton_emphasize_adk_disable_drawable = 0x7f080206;

	/**
	 * Hwbutton emphasize adk drawable
	 */
	public static final int hwbutton_emphasize_adk_drawable = 0x7f080207;

	/**
	 * Hwbutton emphasize audiokit
	 */
	public static final int hwbutton_emphasize_audiokit = 0x7f080208;

	/**
	 * Hwbutton emphasize audiokit disable drawable
	 */
	public static final int hwbutton_emphasize_audiokit_disable_drawable = 0x7f080209;

	/**
	 * Hwbutton emphasize audiokit drawable
	 */
	public static final int hwbutton_emphasize_audiokit_drawable = 0x7f08020a;

	/**
	 * Hwbutton emphasize emui
	 */
	public static final int hwbutton_emphasize_emui = 0x7f08020b;

	/**
	 * Hwbutton emphasize emui dark
	 */
	public static final int hwbutton_emphasize_emui_dark = 0x7f08020c;

	/**
	 * Hwbutton emphasize emui disable drawable
	 */
	public static final int hwbutton_emphasize_emui_disable_drawable = 0x7f08020d;

	/**
	 * Hwbutton emphasize emui disable drawable dark
	 */
	public static final int hwbutton_emphasize_emui_disable_drawable_dark = 0x7f08020e;

	/**
	 * Hwbutton emphasize emui disable drawable translucent
	 */
	public static final int hwbutton_emphasize_emui_disable_drawable_translucent = 0x7f08020f;

	/**
	 * Hwbutton emphasize emui drawable
	 */
	public static final int hwbutton_emphasize_emui_drawable = 0x7f080210;

	/**
	 * Hwbutton emphasize emui drawable dark
	 */
	public static final int hwbutton_emphasize_emui_drawable_dark = 0x7f080211;

	/**
	 * Hwbutton emphasize emui drawable translucent
	 */
	public static final int hwbutton_emphasize_emui_drawable_translucent = 0x7f080212;

	/**
	 * Hwbutton emphasize emui pressed layer
	 */
	public static final int hwbutton_emphasize_emui_pressed_layer = 0x7f080213;

	/**
	 * Hwbutton emphasize emui pressed layer dark
	 */
	public static final int hwbutton_emphasize_emui_pressed_layer_dark = 0x7f080214;

	/**
	 * Hwbutton emphasize emui pressed layer translucent
	 */
	public static final int hwbutton_emphasize_emui_pressed_layer_translucent = 0x7f080215;

	/**
	 * Hwbutton emphasize emui translucent
	 */
	public static final int hwbutton_emphasize_emui_translucent = 0x7f080216;

	/**
	 * Hwbutton emphasize small emui
	 */
	public static final int hwbutton_emphasize_small_emui = 0x7f080217;

	/**
	 * Hwbutton emphasize small emui dark
	 */
	public static final int hwbutton_emphasize_small_emui_dark = 0x7f080218;

	/**
	 * Hwbutton emphasize small emui disable drawable
	 */
	public static final int hwbutton_emphasize_small_emui_disable_drawable = 0x7f080219;

	/**
	 * Hwbutton emphasize small emui disable drawable dark
	 */
	public static final int hwbutton_emphasize_small_emui_disable_drawable_dark = 0x7f08021a;

	/**
	 * Hwbutton emphasize small emui disable drawable translucent
	 */
	public static final int hwbutton_emphasize_small_emui_disable_drawable_translucent = 0x7f08021b;

	/**
	 * Hwbutton emphasize small emui drawable
	 */
	public static final int hwbutton_emphasize_small_emui_drawable = 0x7f08021c;

	/**
	 * Hwbutton emphasize small emui drawable dark
	 */
	public static final int hwbutton_emphasize_small_emui_drawable_dark = 0x7f08021d;

	/**
	 * Hwbutton emphasize small emui drawable translucent
	 */
	public static final int hwbutton_emphasize_small_emui_drawable_translucent = 0x7f08021e;

	/**
	 * Hwbutton emphasize small emui pressed layer
	 */
	public static final int hwbutton_emphasize_small_emui_pressed_layer = 0x7f08021f;

	/**
	 * Hwbutton emphasize small emui pressed layer dark
	 */
	public static final int hwbutton_emphasize_small_emui_pressed_layer_dark = 0x7f080220;

	/**
	 * Hwbutton emphasize small emui pressed layer translucent
	 */
	public static final int hwbutton_emphasize_small_emui_pressed_layer_translucent = 0x7f080221;

	/**
	 * Hwbutton emphasize small emui translucent
	 */
	public static final int hwbutton_emphasize_small_emui_translucent = 0x7f080222;

	/**
	 * Hwbutton focused outer stroke
	 */
	public static final int hwbutton_focused_outer_stroke = 0x7f080223;

	/**
	 * Hwbutton focused outer stroke dark
	 */
	public static final int hwbutton_focused_outer_stroke_dark = 0x7f080224;

	/**
	 * Hwbutton focused outer stroke dark small
	 */
	public static final int hwbutton_focused_outer_stroke_dark_small = 0x7f080225;

	/**
	 * Hwbutton focused outer stroke small
	 */
	public static final int hwbutton_focused_outer_stroke_small = 0x7f080226;

	/**
	 * Hwbutton focused outer stroke translucent
	 */
	public static final int hwbutton_focused_outer_stroke_translucent = 0x7f080227;

	/**
	 * Hwbutton focused outer stroke translucent small
	 */
	public static final int hwbutton_focused_outer_stroke_translucent_small = 0x7f080228;

	/**
	 * Hwbutton selector borderless emui
	 */
	public static final int hwbutton_selector_borderless_emui = 0x7f080229;

	/**
	 * Hwbutton selector borderless emui dark
	 */
	public static final int hwbutton_selector_borderless_emui_dark = 0x7f08022a;

	/**
	 * Hwbutton selector borderless emui small
	 */
	public static final int hwbutton_selector_borderless_emui_small = 0x7f08022b;

	/**
	 * Hwbutton selector borderless emui small dark
	 */
	public static final int hwbutton_selector_borderless_emui_small_dark = 0x7f08022c;

	/**
	 * Hwbutton selector borderless emui small translucent
	 */
	public static final int hwbutton_selector_borderless_emui_small_translucent = 0x7f08022d;

	/**
	 * Hwbutton selector borderless emui translucent
	 */
	public static final int hwbutton_selector_borderless_emui_translucent = 0x7f08022e;

	/**
	 * Hwbutton shape bg
	 */
	public static final int hwbutton_shape_bg = 0x7f08022f;

	/**
	 * Hwbutton shape press bg
	 */
	public static final int hwbutton_shape_press_bg = 0x7f080230;

	/**
	 * Hwcheckbox focused bg large
	 */
	public static final int hwcheckbox_focused_bg_large = 0x7f080231;

	/**
	 * Hwcheckbox focused bg large dark
	 */
	public static final int hwcheckbox_focused_bg_large_dark = 0x7f080232;

	/**
	 * Hwcheckbox focused bg large translucent
	 */
	public static final int hwcheckbox_focused_bg_large_translucent = 0x7f080233;

	/**
	 * Hwcheckbox focused bg normal
	 */
	public static final int hwcheckbox_focused_bg_normal = 0x7f080234;

	/**
	 * Hwcheckbox focused bg normal dark
	 */
	public static final int hwcheckbox_focused_bg_normal_dark = 0x7f080235;

	/**
	 * Hwcheckbox focused bg normal translucent
	 */
	public static final int hwcheckbox_focused_bg_normal_translucent = 0x7f080236;

	/**
	 * Hwcheckbox focused bg small
	 */
	public static final int hwcheckbox_focused_bg_small = 0x7f080237;

	/**
	 * Hwcheckbox focused bg small dark
	 */
	public static final int hwcheckbox_focused_bg_small_dark = 0x7f080238;

	/**
	 * Hwcheckbox focused bg small translucent
	 */
	public static final int hwcheckbox_focused_bg_small_translucent = 0x7f080239;

	/**
	 * Hwcheckbox hovered bg large
	 */
	public static final int hwcheckbox_hovered_bg_large = 0x7f08023a;

	/**
	 * Hwcheckbox hovered bg large dark
	 */
	public static final int hwcheckbox_hovered_bg_large_dark = 0x7f08023b;

	/**
	 * Hwcheckbox hovered bg large translucent
	 */
	public static final int hwcheckbox_hovered_bg_large_translucent = 0x7f08023c;

	/**
	 * Hwcheckbox hovered bg normal
	 */
	public static final int hwcheckbox_hovered_bg_normal = 0x7f08023d;

	/**
	 * Hwcheckbox hovered bg normal dark
	 */
	public static final int hwcheckbox_hovered_bg_normal_dark = 0x7f08023e;

	/**
	 * Hwcheckbox hovered bg normal translucent
	 */
	public static final int hwcheckbox_hovered_bg_normal_translucent = 0x7f08023f;

	/**
	 * Hwcheckbox hovered bg small
	 */
	public static final int hwcheckbox_hovered_bg_small = 0x7f080240;

	/**
	 * Hwcheckbox hovered bg small dark
	 */
	public static final int hwcheckbox_hovered_bg_small_dark = 0x7f080241;

	/**
	 * Hwcheckbox hovered bg small translucent
	 */
	public static final int hwcheckbox_hovered_bg_small_translucent = 0x7f080242;

	/**
	 * Hwcheckbox off2on large
	 */
	public static final int hwcheckbox_off2on_large = 0x7f080243;

	/**
	 * Hwcheckbox off2on large dark
	 */
	public static final int hwcheckbox_off2on_large_dark = 0x7f080244;

	/**
	 * Hwcheckbox off2on large translucent
	 */
	public static final int hwcheckbox_off2on_large_translucent = 0x7f080245;

	/**
	 * Hwcheckbox off2on normal
	 */
	public static final int hwcheckbox_off2on_normal = 0x7f080246;

	/**
	 * Hwcheckbox off2on normal dark
	 */
	public static final int hwcheckbox_off2on_normal_dark = 0x7f080247;

	/**
	 * Hwcheckbox off2on normal translucent
	 */
	public static final int hwcheckbox_off2on_normal_translucent = 0x7f080248;

	/**
	 * Hwcheckbox off2on small
	 */
	public static final int hwcheckbox_off2on_small = 0x7f080249;

	/**
	 * Hwcheckbox off2on small dark
	 */
	public static final int hwcheckbox_off2on_small_dark = 0x7f08024a;

	/**
	 * Hwcheckbox off2on small translucent
	 */
	public static final int hwcheckbox_off2on_small_translucent = 0x7f08024b;

	/**
	 * Hwcheckbox off dark large
	 */
	public static final int hwcheckbox_off_dark_large = 0x7f08024c;

	/**
	 * Hwcheckbox off dark normal
	 */
	public static final int hwcheckbox_off_dark_normal = 0x7f08024d;

	/**
	 * Hwcheckbox off dark small
	 */
	public static final int hwcheckbox_off_dark_small = 0x7f08024e;

	/**
	 * Hwcheckbox off disable dark large
	 */
	public static final int hwcheckbox_off_disable_dark_large = 0x7f08024f;

	/**
	 * Hwcheckbox off disable dark normal
	 */
	public static final int hwcheckbox_off_disable_dark_normal = 0x7f080250;

	/**
	 * Hwcheckbox off disable dark small
	 */
	public static final int hwcheckbox_off_disable_dark_small = 0x7f080251;

	/**
	 * Hwcheckbox off disable large
	 */
	public static final int hwcheckbox_off_disable_large = 0x7f080252;

	/**
	 * Hwcheckbox off disable large translucent
	 */
	public static final int hwcheckbox_off_disable_large_translucent = 0x7f080253;

	/**
	 * Hwcheckbox off disable normal
	 */
	public static final int hwcheckbox_off_disable_normal = 0x7f080254;

	/**
	 * Hwcheckbox off disable normal translucent
	 */
	public static final int hwcheckbox_off_disable_normal_translucent = 0x7f080255;

	/**
	 * Hwcheckbox off disable small
	 */
	public static final int hwcheckbox_off_disable_small = 0x7f080256;

	/**
	 * Hwcheckbox off disable small translucent
	 */
	public static final int hwcheckbox_off_disable_small_translucent = 0x7f080257;

	/**
	 * Hwcheckbox off disabled focused large
	 */
	public static final int hwcheckbox_off_disabled_focused_large = 0x7f080258;

	/**
	 * Hwcheckbox off disabled focused large dark
	 */
	public static final int hwcheckbox_off_disabled_focused_large_dark = 0x7f080259;

	/**
	 * Hwcheckbox off disabled focused large translucent
	 */
	public static final int hwcheckbox_off_disabled_focused_large_translucent = 0x7f08025a;

	/**
	 * Hwcheckbox off disabled focused normal
	 */
	public static final int hwcheckbox_off_disabled_focused_normal = 0x7f08025b;

	/**
	 * Hwcheckbox off disabled focused normal dark
	 */
	public static final int hwcheckbox_off_disabled_focused_normal_dark = 0x7f08025c;

	/**
	 * Hwcheckbox off disabled focused normal translucent
	 */
	public static final int hwcheckbox_off_disabled_focused_normal_translucent = 0x7f08025d;

	/**
	 * Hwcheckbox off disabled focused small
	 */
	public static final int hwcheckbox_off_disabled_focused_small = 0x7f08025e;

	/**
	 * Hwcheckbox off disabled focused small dark
	 */
	public static final int hwcheckbox_off_disabled_focused_small_dark = 0x7f08025f;

	/**
	 * Hwcheckbox off disabled focused small translucent
	 */
	public static final int hwcheckbox_off_disabled_focused_small_translucent = 0x7f080260;

	/**
	 * Hwcheckbox off focused large
	 */
	public static final int hwcheckbox_off_focused_large = 0x7f080261;

	/**
	 * Hwcheckbox off focused large dark
	 */
	public static final int hwcheckbox_off_focused_large_dark = 0x7f080262;

	/**
	 * Hwcheckbox off focused large translucent
	 */
	public static final int hwcheckbox_off_focused_large_translucent = 0x7f080263;

	/**
	 * Hwcheckbox off focused normal
	 */
	public static final int hwcheckbox_off_focused_normal = 0x7f080264;

	/**
	 * Hwcheckbox off focused normal dark
	 */
	public static final int hwcheckbox_off_focused_normal_dark = 0x7f080265;

	/**
	 * Hwcheckbox off focused normal translucent
	 */
	public static final int hwcheckbox_off_focused_normal_translucent = 0x7f080266;

	/**
	 * Hwcheckbox off focused small
	 */
	public static final int hwcheckbox_off_focused_small = 0x7f080267;

	/**
	 * Hwcheckbox off focused small dark
	 */
	public static final int hwcheckbox_off_focused_small_dark = 0x7f080268;

	/**
	 * Hwcheckbox off focused small translucent
	 */
	public static final int hwcheckbox_off_focused_small_translucent = 0x7f080269;

	/**
	 * Hwcheckbox off hover large
	 */
	public static final int hwcheckbox_off_hover_large = 0x7f08026a;

	/**
	 * Hwcheckbox off hover large dark
	 */
	public static final int hwcheckbox_off_hover_large_dark = 0x7f08026b;

	/**
	 * Hwcheckbox off hover large translucent
	 */
	public static final int hwcheckbox_off_hover_large_translucent = 0x7f08026c;

	/**
	 * Hwcheckbox off hover normal
	 */
	public static final int hwcheckbox_off_hover_normal = 0x7f08026d;

	/**
	 * Hwcheckbox off hover normal dark
	 */
	public static final int hwcheckbox_off_hover_normal_dark = 0x7f08026e;

	/**
	 * Hwcheckbox off hover normal translucent
	 */
	public static final int hwcheckbox_off_hover_normal_translucent = 0x7f08026f;

	/**
	 * Hwcheckbox off hover small
	 */
	public static final int hwcheckbox_off_hover_small = 0x7f080270;

	/**
	 * Hwcheckbox off hover small dark
	 */
	public static final int hwcheckbox_off_hover_small_dark = 0x7f080271;

	/**
	 * Hwcheckbox off hover small translucent
	 */
	public static final int hwcheckbox_off_hover_small_translucent = 0x7f080272;

	/**
	 * Hwcheckbox off large
	 */
	public static final int hwcheckbox_off_large = 0x7f080273;

	/**
	 * Hwcheckbox off large translucent
	 */
	public static final int hwcheckbox_off_large_translucent = 0x7f080274;

	/**
	 * Hwcheckbox off normal
	 */
	public static final int hwcheckbox_off_normal = 0x7f080275;

	/**
	 * Hwcheckbox off normal translucent
	 */
	public static final int hwcheckbox_off_normal_translucent = 0x7f080276;

	/**
	 * Hwcheckbox off small
	 */
	public static final int hwcheckbox_off_small = 0x7f080277;

	/**
	 * Hwcheckbox off small translucent
	 */
	public static final int hwcheckbox_off_small_translucent = 0x7f080278;

	/**
	 * Hwcheckbox on2off large
	 */
	public static final int hwcheckbox_on2off_large = 0x7f080279;

	/**
	 * Hwcheckbox on2off large dark
	 */
	public static final int hwcheckbox_on2off_large_dark = 0x7f08027a;

	/**
	 * Hwcheckbox on2off large translucent
	 */
	public static final int hwcheckbox_on2off_large_translucent = 0x7f08027b;

	/**
	 * Hwcheckbox on2off normal
	 */
	public static final int hwcheckbox_on2off_normal = 0x7f08027c;

	/**
	 * Hwcheckbox on2off normal dark
	 */
	public static final int hwcheckbox_on2off_normal_dark = 0x7f08027d;

	/**
	 * Hwcheckbox on2off normal translucent
	 */
	public static final int hwcheckbox_on2off_normal_translucent = 0x7f08027e;

	/**
	 * Hwcheckbox on2off small
	 */
	public static final int hwcheckbox_on2off_small = 0x7f08027f;

	/**
	 * Hwcheckbox on2off small dark
	 */
	public static final int hwcheckbox_on2off_small_dark = 0x7f080280;

	/**
	 * Hwcheckbox on2off small translucent
	 */
	public static final int hwcheckbox_on2off_small_translucent = 0x7f080281;

	/**
	 * Hwcheckbox on dark large
	 */
	public static final int hwcheckbox_on_dark_large = 0x7f080282;

	/**
	 * Hwcheckbox on dark normal
	 */
	public static final int hwcheckbox_on_dark_normal = 0x7f080283;

	/**
	 * Hwcheckbox on dark small
	 */
	public static final int hwcheckbox_on_dark_small = 0x7f080284;

	/**
	 * Hwcheckbox on disable dark large
	 */
	public static final int hwcheckbox_on_disable_dark_large = 0x7f080285;

	/**
	 * Hwcheckbox on disable dark normal
	 */
	public static final int hwcheckbox_on_disable_dark_normal = 0x7f080286;

	/**
	 * Hwcheckbox on disable dark small
	 */
	public static final int hwcheckbox_on_disable_dark_small = 0x7f080287;

	/**
	 * Hwcheckbox on disable large
	 */
	public static final int hwcheckbox_on_disable_large = 0x7f080288;

	/**
	 * Hwcheckbox on disable large translucent
	 */
	public static final int hwcheckbox_on_disable_large_translucent = 0x7f080289;

	/**
	 * Hwcheckbox on disable normal
	 */
	public static final int hwcheckbox_on_disable_normal = 0x7f08028a;

	/**
	 * Hwcheckbox on disable normal translucent
	 */
	public static final int hwcheckbox_on_disable_normal_translucent = 0x7f08028b;

	/**
	 * Hwcheckbox on disable small
	 */
	public static final int hwcheckbox_on_disable_small = 0x7f08028c;

	/**
	 * Hwcheckbox on disable small translucent
	 */
	public static final int hwcheckbox_on_disable_small_translucent = 0x7f08028d;

	/**
	 * Hwcheckbox on disabled focused large
	 */
	public static final int hwcheckbox_on_disabled_focused_large = 0x7f08028e;

	/**
	 * Hwcheckbox on disabled focused large dark
	 */
	public static final int hwcheckbox_on_disabled_focused_large_dark = 0x7f08028f;

	/**
	 * Hwcheckbox on disabled focused large translucent
	 */
	public static final int hwcheckbox_on_disabled_focused_large_translucent = 0x7f080290;

	/**
	 * Hwcheckbox on disabled focused normal
	 */
	public static final int hwcheckbox_on_disabled_focused_normal = 0x7f080291;

	/**
	 * Hwcheckbox on disabled focused normal dark
	 */
	public static final int hwcheckbox_on_disabled_focused_normal_dark = 0x7f080292;

	/**
	 * Hwcheckbox on disabled focused normal translucent
	 */
	public static final int hwcheckbox_on_disabled_focused_normal_translucent = 0x7f080293;

	/**
	 * Hwcheckbox on disabled focused small
	 */
	public static final int hwcheckbox_on_disabled_focused_small = 0x7f080294;

	/**
	 * Hwcheckbox on disabled focused small dark
	 */
	public static final int hwcheckbox_on_disabled_focused_small_dark = 0x7f080295;

	/**
	 * Hwcheckbox on disabled focused small translucent
	 */
	public static final int hwcheckbox_on_disabled_focused_small_translucent = 0x7f080296;

	/**
	 * Hwcheckbox on focused large
	 */
	public static final int hwcheckbox_on_focused_large = 0x7f080297;

	/**
	 * Hwcheckbox on focused large dark
	 */
	public static final int hwcheckbox_on_focused_large_dark = 0x7f080298;

	/**
	 * Hwcheckbox on focused large translucent
	 */
	public static final int hwcheckbox_on_focused_large_translucent = 0x7f080299;

	/**
	 * Hwcheckbox on focused normal
	 */
	public static final int hwcheckbox_on_focused_normal = 0x7f08029a;

	/**
	 * Hwcheckbox on focused normal dark
	 */
	public static final int hwcheckbox_on_focused_normal_dark = 0x7f08029b;

	/**
	 * Hwcheckbox on focused normal translucent
	 */
	public static final int hwcheckbox_on_focused_normal_translucent = 0x7f08029c;

	/**
	 * Hwcheckbox on focused small
	 */
	public static final int hwcheckbox_on_focused_small = 0x7f08029d;

	/**
	 * Hwcheckbox on focused small dark
	 */
	public static final int hwcheckbox_on_focused_small_dark = 0x7f08029e;

	/**
	 * Hwcheckbox on focused small translucent
	 */
	public static final int hwcheckbox_on_focused_small_translucent = 0x7f08029f;

	/**
	 * Hwcheckbox on hover large
	 */
	public static final int hwcheckbox_on_hover_large = 0x7f0802a0;

	/**
	 * Hwcheckbox on hover large dark
	 */
	public static final int hwcheckbox_on_hover_large_dark = 0x7f0802a1;

	/**
	 * Hwcheckbox on hover large translucent
	 */
	public static final int hwcheckbox_on_hover_large_translucent = 0x7f0802a2;

	/**
	 * Hwcheckbox on hover normal
	 */
	public static final int hwcheckbox_on_hover_normal = 0x7f0802a3;

	/**
	 * Hwcheckbox on hover normal dark
	 */
	public static final int hwcheckbox_on_hover_normal_dark = 0x7f0802a4;

	/**
	 * Hwcheckbox on hover normal translucent
	 */
	public static final int hwcheckbox_on_hover_normal_translucent = 0x7f0802a5;

	/**
	 * Hwcheckbox on hover small
	 */
	public static final int hwcheckbox_on_hover_small = 0x7f0802a6;

	/**
	 * Hwcheckbox on hover small dark
	 */
	public static final int hwcheckbox_on_hover_small_dark = 0x7f0802a7;

	/**
	 * Hwcheckbox on hover small translucent
	 */
	public static final int hwcheckbox_on_hover_small_translucent = 0x7f0802a8;

	/**
	 * Hwcheckbox on large
	 */
	public static final int hwcheckbox_on_large = 0x7f0802a9;

	/**
	 * Hwcheckbox on large translucent
	 */
	public static final int hwcheckbox_on_large_translucent = 0x7f0802aa;

	/**
	 * Hwcheckbox on normal
	 */
	public static final int hwcheckbox_on_normal = 0x7f0802ab;

	/**
	 * Hwcheckbox on normal translucent
	 */
	public static final int hwcheckbox_on_normal_translucent = 0x7f0802ac;

	/**
	 * Hwcheckbox on small
	 */
	public static final int hwcheckbox_on_small = 0x7f0802ad;

	/**
	 * Hwcheckbox on small translucent
	 */
	public static final int hwcheckbox_on_small_translucent = 0x7f0802ae;

	/**
	 * Hwcheckbox selector emui large
	 */
	public static final int hwcheckbox_selector_emui_large = 0x7f0802af;

	/**
	 * Hwcheckbox selector emui large dark
	 */
	public static final int hwcheckbox_selector_emui_large_dark = 0x7f0802b0;

	/**
	 * Hwcheckbox selector emui large dark v21
	 */
	public static final int hwcheckbox_selector_emui_large_dark_v21 = 0x7f0802b1;

	/**
	 * Hwcheckbox selector emui large translucent
	 */
	public static final int hwcheckbox_selector_emui_large_translucent = 0x7f0802b2;

	/**
	 * Hwcheckbox selector emui large translucent v21
	 */
	public static final int hwcheckbox_selector_emui_large_translucent_v21 = 0x7f0802b3;

	/**
	 * Hwcheckbox selector emui large v21
	 */
	public static final int hwcheckbox_selector_emui_large_v21 = 0x7f0802b4;

	/**
	 * Hwcheckbox selector emui normal
	 */
	public static final int hwcheckbox_selector_emui_normal = 0x7f0802b5;

	/**
	 * Hwcheckbox selector emui normal dark
	 */
	public static final int hwcheckbox_selector_emui_normal_dark = 0x7f0802b6;

	/**
	 * Hwcheckbox selector emui normal dark v21
	 */
	public static final int hwcheckbox_selector_emui_normal_dark_v21 = 0x7f0802b7;

	/**
	 * Hwcheckbox selector emui normal translucent
	 */
	public static final int hwcheckbox_selector_emui_normal_translucent = 0x7f0802b8;

	/**
	 * Hwcheckbox selector emui normal translucent v21
	 */
	public static final int hwcheckbox_selector_emui_normal_translucent_v21 = 0x7f0802b9;

	/**
	 * Hwcheckbox selector emui normal v21
	 */
	public static final int hwcheckbox_selector_emui_normal_v21 = 0x7f0802ba;

	/**
	 * Hwcheckbox selector emui small
	 */
	public static final int hwcheckbox_selector_emui_small = 0x7f0802bb;

	/**
	 * Hwcheckbox selector emui small dark
	 */
	public static final int hwcheckbox_selector_emui_small_dark = 0x7f0802bc;

	/**
	 * Hwcheckbox selector emui small dark v21
	 */
	public static final int hwcheckbox_selector_emui_small_dark_v21 = 0x7f0802bd;

	/**
	 * Hwcheckbox selector emui small translucent
	 */
	public static final int hwcheckbox_selector_emui_small_translucent = 0x7f0802be;

	/**
	 * Hwcheckbox selector emui small translucent v21
	 */
	public static final int hwcheckbox_selector_emui_small_translucent_v21 = 0x7f0802bf;

	/**
	 * Hwcheckbox selector emui small v21
	 */
	public static final int hwcheckbox_selector_emui_small_v21 = 0x7f0802c0;

	/**
	 * Hwcheckbox selector normal audio
	 */
	public static final int hwcheckbox_selector_normal_audio = 0x7f0802c1;

	/**
	 * Hwcheckbox vector off disable large
	 */
	public static final int hwcheckbox_vector_off_disable_large = 0x7f0802c2;

	/**
	 * Hwcheckbox vector off disable large dark
	 */
	public static final int hwcheckbox_vector_off_disable_large_dark = 0x7f0802c3;

	/**
	 * Hwcheckbox vector off disable large translucent
	 */
	public static final int hwcheckbox_vector_off_disable_large_translucent = 0x7f0802c4;

	/**
	 * Hwcheckbox vector off disable normal
	 */
	public static final int hwcheckbox_vector_off_disable_normal = 0x7f0802c5;

	/**
	 * Hwcheckbox vector off disable normal dark
	 */
	public static final int hwcheckbox_vector_off_disable_normal_dark = 0x7f0802c6;

	/**
	 * Hwcheckbox vector off disable normal translucent
	 */
	public static final int hwcheckbox_vector_off_disable_normal_translucent = 0x7f0802c7;

	/**
	 * Hwcheckbox vector off disable small
	 */
	public static final int hwcheckbox_vector_off_disable_small = 0x7f0802c8;

	/**
	 * Hwcheckbox vector off disable small dark
	 */
	public static final int hwcheckbox_vector_off_disable_small_dark = 0x7f0802c9;

	/**
	 * Hwcheckbox vector off disable small translucent
	 */
	public static final int hwcheckbox_vector_off_disable_small_translucent = 0x7f0802ca;

	/**
	 * Hwcheckbox vector off large
	 */
	public static final int hwcheckbox_vector_off_large = 0x7f0802cb;

	/**
	 * Hwcheckbox vector off large dark
	 */
	public static final int hwcheckbox_vector_off_large_dark = 0x7f0802cc;

	/**
	 * Hwcheckbox vector off large translucent
	 */
	public static final int hwcheckbox_vector_off_large_translucent = 0x7f0802cd;

	/**
	 * Hwcheckbox vector off normal
	 */
	public static final int hwcheckbox_vector_off_normal = 0x7f0802ce;

	/**
	 * Hwcheckbox vector off normal dark
	 */
	public static final int hwcheckbox_vector_off_normal_dark = 0x7f0802cf;

	/**
	 * Hwcheckbox vector off normal translucent
	 */
	public static final int hwcheckbox_vector_off_normal_translucent = 0x7f0802d0;

	/**
	 * Hwcheckbox vector off small
	 */
	public static final int hwcheckbox_vector_off_small = 0x7f0802d1;

	/**
	 * Hwcheckbox vector off small dark
	 */
	public static final int hwcheckbox_vector_off_small_dark = 0x7f0802d2;

	/**
	 * Hwcheckbox vector off small translucent
	 */
	public static final int hwcheckbox_vector_off_small_translucent = 0x7f0802d3;

	/**
	 * Hwcheckbox vector on disable large
	 */
	public static final int hwcheckbox_vector_on_disable_large = 0x7f0802d4;

	/**
	 * Hwcheckbox vector on disable large dark
	 */
	public static final int hwcheckbox_vector_on_disable_large_dark = 0x7f0802d5;

	/**
	 * Hwcheckbox vector on disable large translucent
	 */
	public static final int hwcheckbox_vector_on_disable_large_translucent = 0x7f0802d6;

	/**
	 * Hwcheckbox vector on disable normal
	 */
	public static final int hwcheckbox_vector_on_disable_normal = 0x7f0802d7;

	/**
	 * Hwcheckbox vector on disable normal audio
	 */
	public static final int hwcheckbox_vector_on_disable_normal_audio = 0x7f0802d8;

	/**
	 * Hwcheckbox vector on disable normal dark
	 */
	public static final int hwcheckbox_vector_on_disable_normal_dark = 0x7f0802d9;

	/**
	 * Hwcheckbox vector on disable normal translucent
	 */
	public static final int hwcheckbox_vector_on_disable_normal_translucent = 0x7f0802da;

	/**
	 * Hwcheckbox vector on disable small
	 */
	public static final int hwcheckbox_vector_on_disable_small = 0x7f0802db;

	/**
	 * Hwcheckbox vector on disable small dark
	 */
	public static final int hwcheckbox_vector_on_disable_small_dark = 0x7f0802dc;

	/**
	 * Hwcheckbox vector on disable small translucent
	 */
	public static final int hwcheckbox_vector_on_disable_small_translucent = 0x7f0802dd;

	/**
	 * Hwcheckbox vector on large
	 */
	public static final int hwcheckbox_vector_on_large = 0x7f0802de;

	/**
	 * Hwcheckbox vector on large dark
	 */
	public static final int hwcheckbox_vector_on_large_dark = 0x7f0802df;

	/**
	 * Hwcheckbox vector on large translucent
	 */
	public static final int hwcheckbox_vector_on_large_translucent = 0x7f0802e0;

	/**
	 * Hwcheckbox vector on normal
	 */
	public static final int hwcheckbox_vector_on_normal = 0x7f0802e1;

	/**
	 * Hwcheckbox vector on normal audio
	 */
	public static final int hwcheckbox_vector_on_normal_audio = 0x7f0802e2;

	/**
	 * Hwcheckbox vector on normal dark
	 */
	public static final int hwcheckbox_vector_on_normal_dark = 0x7f0802e3;

	/**
	 * Hwcheckbox vector on normal translucent
	 */
	public static final int hwcheckbox_vector_on_normal_translucent = 0x7f0802e4;

	/**
	 * Hwcheckbox vector on small
	 */
	public static final int hwcheckbox_vector_on_small = 0x7f0802e5;

	/**
	 * Hwcheckbox vector on small dark
	 */
	public static final int hwcheckbox_vector_on_small_dark = 0x7f0802e6;

	/**
	 * Hwcheckbox vector on small translucent
	 */
	public static final int hwcheckbox_vector_on_small_translucent = 0x7f0802e7;

	/**
	 * Hwedittext bg error
	 */
	public static final int hwedittext_bg_error = 0x7f0802e8;

	/**
	 * Hwedittext bg error dark
	 */
	public static final int hwedittext_bg_error_dark = 0x7f0802e9;

	/**
	 * Hwedittext bg error translucent
	 */
	public static final int hwedittext_bg_error_translucent = 0x7f0802ea;

	/**
	 * Hwedittext bg error white
	 */
	public static final int hwedittext_bg_error_white = 0x7f0802eb;

	/**
	 * Hwedittext bg error white dark
	 */
	public static final int hwedittext_bg_error_white_dark = 0x7f0802ec;

	/**
	 * Hwedittext bg error white translucent
	 */
	public static final int hwedittext_bg_error_white_translucent = 0x7f0802ed;

	/**
	 * Hwedittext bubble
	 */
	public static final int hwedittext_bubble = 0x7f0802ee;

	/**
	 * Hwedittext bubble dark
	 */
	public static final int hwedittext_bubble_dark = 0x7f0802ef;

	/**
	 * Hwedittext bubble error
	 */
	public static final int hwedittext_bubble_error = 0x7f0802f0;

	/**
	 * Hwedittext bubble error dark
	 */
	public static final int hwedittext_bubble_error_dark = 0x7f0802f1;

	/**
	 * Hwedittext bubble error translucent
	 */
	public static final int hwedittext_bubble_error_translucent = 0x7f0802f2;

	/**
	 * Hwedittext bubble error white
	 */
	public static final int hwedittext_bubble_error_white = 0x7f0802f3;

	/**
	 * Hwedittext bubble error white dark
	 */
	public static final int hwedittext_bubble_error_white_dark = 0x7f0802f4;

	/**
	 * Hwedittext bubble error white translucent
	 */
	public static final int hwedittext_bubble_error_white_translucent = 0x7f0802f5;

	/**
	 * Hwedittext bubble translucent
	 */
	public static final int hwedittext_bubble_translucent = 0x7f0802f6;

	/**
	 * Hwedittext bubble white
	 */
	public static final int hwedittext_bubble_white = 0x7f0802f7;

	/**
	 * Hwedittext bubble white dark
	 */
	public static final int hwedittext_bubble_white_dark = 0x7f0802f8;

	/**
	 * Hwedittext bubble white translucent
	 */
	public static final int hwedittext_bubble_white_translucent = 0x7f0802f9;

	/**
	 * Hwedittext cursor
	 */
	public static final int hwedittext_cursor = 0x7f0802fa;

	/**
	 * Hwedittext default bubble emui
	 */
	public static final int hwedittext_default_bubble_emui = 0x7f0802fb;

	/**
	 * Hwedittext default bubble emui dark
	 */
	public static final int hwedittext_default_bubble_emui_dark = 0x7f0802fc;

	/**
	 * Hwedittext default bubble emui translucent
	 */
	public static final int hwedittext_default_bubble_emui_translucent = 0x7f0802fd;

	/**
	 * Hwedittext default bubble emui white
	 */
	public static final int hwedittext_default_bubble_emui_white = 0x7f0802fe;

	/**
	 * Hwedittext default bubble emui white dark
	 */
	public static final int hwedittext_default_bubble_emui_white_dark = 0x7f0802ff;

	/**
	 * Hwedittext default bubble emui white translucent
	 */
	public static final int hwedittext_default_bubble_emui_white_translucent = 0x7f080300;

	/**
	 * Hwedittext default bubble focus emui
	 */
	public static final int hwedittext_default_bubble_focus_emui = 0x7f080301;

	/**
	 * Hwedittext default bubble focus emui dark
	 */
	public static final int hwedittext_default_bubble_focus_emui_dark = 0x7f080302;

	/**
	 * Hwedittext default bubble focus emui translucent
	 */
	public static final int hwedittext_default_bubble_focus_emui_translucent = 0x7f080303;

	/**
	 * Hwedittext default bubble hovered or pressed emui
	 */
	public static final int hwedittext_default_bubble_hovered_or_pressed_emui = 0x7f080304;

	/**
	 * Hwedittext default bubble hovered or pressed emui dark
	 */
	public static final int hwedittext_default_bubble_hovered_or_pressed_emui_dark = 0x7f080305;

	/**
	 * Hwedittext default bubble hovered or pressed emui translucent
	 */
	public static final int hwedittext_default_bubble_hovered_or_pressed_emui_translucent = 0x7f080306;

	/**
	 * Hwedittext default bubble hovered or pressed white emui
	 */
	public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui = 0x7f080307;

	/**
	 * Hwedittext default bubble hovered or pressed white emui dark
	 */
	public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui_dark = 0x7f080308;

	/**
	 * Hwedittext default bubble hovered or pressed white emui translucent
	 */
	public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui_translucent = 0x7f080309;

	/**
	 * Hwedittext default bubble hovered or pressed white error emui
	 */
	public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui = 0x7f08030a;

	/**
	 * Hwedittext default bubble hovered or pressed white error emui dark
	 */
	public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui_dark = 0x7f08030b;

	/**
	 * Hwedittext default bubble hovered or pressed white error emui translucent
	 */
	public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui_translucent = 0x7f08030c;

	/**
	 * Hwedittext default bubble press emui
	 */
	public static final int hwedittext_default_bubble_press_emui = 0x7f08030d;

	/**
	 * Hwedittext default bubble press emui dark
	 */
	public static final int hwedittext_default_bubble_press_emui_dark = 0x7f08030e;

	/**
	 * Hwedittext default bubble press emui translucent
	 */
	public static final int hwedittext_default_bubble_press_emui_translucent = 0x7f08030f;

	/**
	 * Hwedittext default bubble press white error emui
	 */
	public static final int hwedittext_default_bubble_press_white_error_emui = 0x7f080310;

	/**
	 * Hwedittext default bubble press white error emui dark
	 */
	public static final int hwedittext_default_bubble_press_white_error_emui_dark = 0x7f080311;

	/**
	 * Hwedittext default bubble press white error emui translucent
	 */
	public static final int hwedittext_default_bubble_press_white_error_emui_translucent = 0x7f080312;

	/**
	 * Hwedittext default linear actived bottom line emui
	 */
	public static final int hwedittext_default_linear_actived_bottom_line_emui = 0x7f080313;

	/**
	 * Hwedittext default linear actived bottom line emui dark
	 */
	public static final int hwedittext_default_linear_actived_bottom_line_emui_dark = 0x7f080314;

	/**
	 * Hwedittext default linear actived bottom line emui translucent
	 */
	public static final int hwedittext_default_linear_actived_bottom_line_emui_translucent = 0x7f080315;

	/**
	 * Hwedittext default linear actived emui
	 */
	public static final int hwedittext_default_linear_actived_emui = 0x7f080316;

	/**
	 * Hwedittext default linear actived emui dark
	 */
	public static final int hwedittext_default_linear_actived_emui_dark = 0x7f080317;

	/**
	 * Hwedittext default linear actived emui translucent
	 */
	public static final int hwedittext_default_linear_actived_emui_translucent = 0x7f080318;

	/**
	 * Hwedittext default linear bottom line emui
	 */
	public static final int hwedittext_default_linear_bottom_line_emui = 0x7f080319;

	/**
	 * Hwedittext default linear bottom line emui dark
	 */
	public static final int hwedittext_default_linear_bottom_line_emui_dark = 0x7f08031a;

	/**
	 * Hwedittext default linear bottom line emui translucent
	 */
	public static final int hwedittext_default_linear_bottom_line_emui_translucent = 0x7f08031b;

	/**
	 * Hwedittext default linear emui
	 */
	public static final int hwedittext_default_linear_emui = 0x7f08031c;

	/**
	 * Hwedittext default linear emui dark
	 */
	public static final int hwedittext_default_linear_emui_dark = 0x7f08031d;

	/**
	 * Hwedittext default linear emui translucent
	 */
	public static final int hwedittext_default_linear_emui_translucent = 0x7f08031e;

	/**
	 * Hwedittext default linear error bottom line emui
	 */
	public static final int hwedittext_default_linear_error_bottom_line_emui = 0x7f08031f;

	/**
	 * Hwedittext default linear error bottom line emui dark
	 */
	public static final int hwedittext_default_linear_error_bottom_line_emui_dark = 0x7f080320;

	/**
	 * Hwedittext default linear error bottom line emui translucent
	 */
	public static final int hwedittext_default_linear_error_bottom_line_emui_translucent = 0x7f080321;

	/**
	 * Hwedittext default linear error emui
	 */
	public static final int hwedittext_default_linear_error_emui = 0x7f080322;

	/**
	 * Hwedittext default linear error emui dark
	 */
	public static final int hwedittext_default_linear_error_emui_dark = 0x7f080323;

	/**
	 * Hwedittext default linear error emui translucent
	 */
	public static final int hwedittext_default_linear_error_emui_translucent = 0x7f080324;

	/**
	 * Hwedittext default linear focus emui
	 */
	public static final int hwedittext_default_linear_focus_emui = 0x7f080325;

	/**
	 * Hwedittext default linear focus emui dark
	 */
	public static final int hwedittext_default_linear_focus_emui_dark = 0x7f080326;

	/**
	 * Hwedittext default linear focus emui translucent
	 */
	public static final int hwedittext_default_linear_focus_emui_translucent = 0x7f080327;

	/**
	 * Hwedittext default linear hovered or pressed emui
	 */
	public static final int hwedittext_default_linear_hovered_or_pressed_emui = 0x7f080328;

	/**
	 * Hwedittext default linear hovered or pressed emui dark
	 */
	public static final int hwedittext_default_linear_hovered_or_pressed_emui_dark = 0x7f080329;

	/**
	 * Hwedittext default linear hovered or pressed emui translucent
	 */
	public static final int hwedittext_default_linear_hovered_or_pressed_emui_translucent = 0x7f08032a;

	/**
	 * Hwedittext default linear icon focus emui
	 */
	public static final int hwedittext_default_linear_icon_focus_emui = 0x7f08032b;

	/**
	 * Hwedittext default linear icon focus emui dark
	 */
	public static final int hwedittext_default_linear_icon_focus_emui_dark = 0x7f08032c;

	/**
	 * Hwedittext default linear icon focus emui translucent
	 */
	public static final int hwedittext_default_linear_icon_focus_emui_translucent = 0x7f08032d;

	/**
	 * Hwedittext default linear icon hovered or pressed emui
	 */
	public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui = 0x7f08032e;

	/**
	 * Hwedittext default linear icon hovered or pressed emui dark
	 */
	public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui_dark = 0x7f08032f;

	/**
	 * Hwedittext default linear icon hovered or pressed emui translucent
	 */
	public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui_translucent = 0x7f080330;

	/**
	 * Hwedittext default linear icon press emui
	 */
	public static final int hwedittext_default_linear_icon_press_emui = 0x7f080331;

	/**
	 * Hwedittext default linear icon press emui dark
	 */
	public static final int hwedittext_default_linear_icon_press_emui_dark = 0x7f080332;

	/**
	 * Hwedittext default linear icon press emui translucent
	 */
	public static final int hwedittext_default_linear_icon_press_emui_translucent = 0x7f080333;

	/**
	 * Hwedittext default linear press emui
	 */
	public static final int hwedittext_default_linear_press_emui = 0x7f080334;

	/**
	 * Hwedittext default linear press emui dark
	 */
	public static final int hwedittext_default_linear_press_emui_dark = 0x7f080335;

	/**
	 * Hwedittext default linear press emui translucent
	 */
	public static final int hwedittext_default_linear_press_emui_translucent = 0x7f080336;

	/**
	 * Hwedittext ic visibility off password
	 */
	public static final int hwedittext_ic_visibility_off_password = 0x7f080337;

	/**
	 * Hwedittext ic visibility off password dark
	 */
	public static final int hwedittext_ic_visibility_off_password_dark = 0x7f080338;

	/**
	 * Hwedittext ic visibility off password translucent
	 */
	public static final int hwedittext_ic_visibility_off_password_translucent = 0x7f080339;

	/**
	 * Hwedittext ic visibility password
	 */
	public static final int hwedittext_ic_visibility_password = 0x7f08033a;

	/**
	 * Hwedittext ic visibility password dark
	 */
	public static final int hwedittext_ic_visibility_password_dark = 0x7f08033b;

	/**
	 * Hwedittext ic visibility password translucent
	 */
	public static final int hwedittext_ic_visibility_password_translucent = 0x7f08033c;

	/**
	 * Hwedittext icon res hot bubble
	 */
	public static final int hwedittext_icon_res_hot_bubble = 0x7f08033d;

	/**
	 * Hwedittext icon res hot bubble dark
	 */
	public static final int hwedittext_icon_res_hot_bubble_dark = 0x7f08033e;

	/**
	 * Hwedittext icon res hot bubble translucent
	 */
	public static final int hwedittext_icon_res_hot_bubble_translucent = 0x7f08033f;

	/**
	 * Hwedittext icon res hot linear
	 */
	public static final int hwedittext_icon_res_hot_linear = 0x7f080340;

	/**
	 * Hwedittext icon res hot linear dark
	 */
	public static final int hwedittext_icon_res_hot_linear_dark = 0x7f080341;

	/**
	 * Hwedittext icon res hot linear translucent
	 */
	public static final int hwedittext_icon_res_hot_linear_translucent = 0x7f080342;

	/**
	 * Hwedittext linear
	 */
	public static final int hwedittext_linear = 0x7f080343;

	/**
	 * Hwedittext linear dark
	 */
	public static final int hwedittext_linear_dark = 0x7f080344;

	/**
	 * Hwedittext linear error
	 */
	public static final int hwedittext_linear_error = 0x7f080345;

	/**
	 * Hwedittext linear error dark
	 */
	public static final int hwedittext_linear_error_dark = 0x7f080346;

	/**
	 * Hwedittext linear error translucent
	 */
	public static final int hwedittext_linear_error_translucent = 0x7f080347;

	/**
	 * Hwedittext linear translucent
	 */
	public static final int hwedittext_linear_translucent = 0x7f080348;

	/**
	 * Hwedittext space
	 */
	public static final int hwedittext_space = 0x7f080349;

	/**
	 * Hwedittext space dark
	 */
	public static final int hwedittext_space_dark = 0x7f08034a;

	/**
	 * Hwedittext space translucent
	 */
	public static final int hwedittext_space_translucent = 0x7f08034b;

	/**
	 * Hwic device 13568 case
	 */
	public static final int hwic_device_13568_case = 0x7f08034c;

	/**
	 * Hwic device 13568 fill case
	 */
	public static final int hwic_device_13568_fill_case = 0x7f08034d;

	/**
	 * Hwic device 15616 case
	 */
	public static final int hwic_device_15616_case = 0x7f08034e;

	/**
	 * Hwic device 15616 fill case
	 */
	public static final int hwic_device_15616_fill_case = 0x7f08034f;

	/**
	 * Hwic device 16641 case
	 */
	public static final int hwic_device_16641_case = 0x7f080350;

	/**
	 * Hwic device 16642 case
	 */
	public static final int hwic_device_16642_case = 0x7f080351;

	/**
	 * Hwic device 16643 case
	 */
	public static final int hwic_device_16643_case = 0x7f080352;

	/**
	 * Hwic device 16643 case red
	 */
	public static final int hwic_device_16643_case_red = 0x7f080353;

	/**
	 * Hwic device 16643 case yellow
	 */
	public static final int hwic_device_16643_case_yellow = 0x7f080354;

	/**
	 * Hwic device 16644 case
	 */
	public static final int hwic_device_16644_case = 0x7f080355;

	/**
	 * Hwic device 16646 case
	 */
	public static final int hwic_device_16646_case = 0x7f080356;

	/**
	 * Hwic device 16647 case
	 */
	public static final int hwic_device_16647_case = 0x7f080357;

	/**
	 * Hwic device 16648 case
	 */
	public static final int hwic_device_16648_case = 0x7f080358;

	/**
	 * Hwic device 16661 case
	 */
	public static final int hwic_device_16661_case = 0x7f080359;

	/**
	 * Hwic device 5888 case
	 */
	public static final int hwic_device_5888_case = 0x7f08035a;

	/**
	 * Hwic device 5888 fill case
	 */
	public static final int hwic_device_5888_fill_case = 0x7f08035b;

	/**
	 * Hwic device cooper box case
	 */
	public static final int hwic_device_cooper_box_case = 0x7f08035c;

	/**
	 * Hwic device cooper box case red
	 */
	public static final int hwic_device_cooper_box_case_red = 0x7f08035d;

	/**
	 * Hwic device cooper box case yellow
	 */
	public static final int hwic_device_cooper_box_case_yellow = 0x7f08035e;

	/**
	 * Hwic device diva box case
	 */
	public static final int hwic_device_diva_box_case = 0x7f08035f;

	/**
	 * Hwic device hero box case
	 */
	public static final int hwic_device_hero_box_case = 0x7f080360;

	/**
	 * Hwic device hero box case red
	 */
	public static final int hwic_device_hero_box_case_red = 0x7f080361;

	/**
	 * Hwic device hero box case yellow
	 */
	public static final int hwic_device_hero_box_case_yellow = 0x7f080362;

	/**
	 * Hwic device honey box case
	 */
	public static final int hwic_device_honey_box_case = 0x7f080363;

	/**
	 * Hwic device honey box case red
	 */
	public static final int hwic_device_honey_box_case_red = 0x7f080364;

	/**
	 * Hwic device honey box case yellow
	 */
	public static final int hwic_device_honey_box_case_yellow = 0x7f080365;

	/**
	 * Hwic device lipstick box case
	 */
	public static final int hwic_device_lipstick_box_case = 0x7f080366;

	/**
	 * Hwic device oval box case
	 */
	public static final int hwic_device_oval_box_case = 0x7f080367;

	/**
	 * Hwic device puffer box case
	 */
	public static final int hwic_device_puffer_box_case = 0x7f080368;

	/**
	 * Hwic device puffer box case red
	 */
	public static final int hwic_device_puffer_box_case_red = 0x7f080369;

	/**
	 * Hwic device puffer box case yellow
	 */
	public static final int hwic_device_puffer_box_case_yellow = 0x7f08036a;

	/**
	 * Hwic device rectangular box case
	 */
	public static final int hwic_device_rectangular_box_case = 0x7f08036b;

	/**
	 * Hwic device robin box case
	 */
	public static final int hwic_device_robin_box_case = 0x7f08036c;

	/**
	 * Hwic device round box case
	 */
	public static final int hwic_device_round_box_case = 0x7f08036d;

	/**
	 * Hwimagebutton capsule default emui
	 */
	public static final int hwimagebutton_capsule_default_emui = 0x7f080377;

	/**
	 * Hwimagebutton capsule default emui dark
	 */
	public static final int hwimagebutton_capsule_default_emui_dark = 0x7f080378;

	/**
	 * Hwimagebutton capsule pressed layer
	 */
	public static final int hwimagebutton_capsule_pressed_layer = 0x7f080379;

	/**
	 * Hwimagebutton capsule pressed layer dark
	 */
	public static final int hwimagebutton_capsule_pressed_layer_dark = 0x7f08037a;

	/**
	 * Hwimagebutton circle connected emui
	 */
	public static final int hwimagebutton_circle_connected_emui = 0x7f08037b;

	/**
	 * Hwimagebutton circle connected emui dark
	 */
	public static final int hwimagebutton_circle_connected_emui_dark = 0x7f08037c;

	/**
	 * Hwimagebutton circle default emui
	 */
	public static final int hwimagebutton_circle_default_emui = 0x7f08037d;

	/**
	 * Hwimagebutton circle default emui dark
	 */
	public static final int hwimagebutton_circle_default_emui_dark = 0x7f08037e;

	/**
	 * Hwimagebutton circle handup emui
	 */
	public static final int hwimagebutton_circle_handup_emui = 0x7f08037f;

	/**
	 * Hwimagebutton circle handup emui dark
	 */
	public static final int hwimagebutton_circle_handup_emui_dark = 0x7f080380;

	/**
	 * Hwimagebutton circle pressed layer
	 */
	public static final int hwimagebutton_circle_pressed_layer = 0x7f080381;

	/**
	 * Hwimagebutton circle pressed layer dark
	 */
	public static final int hwimagebutton_circle_pressed_layer_dark = 0x7f080382;

	/**
	 * Hwlistpattern arrow down
	 */
	public static final int hwlistpattern_arrow_down = 0x7f080383;

	/**
	 * Hwlistpattern arrow down img
	 */
	public static final int hwlistpattern_arrow_down_img = 0x7f080384;

	/**
	 * Hwlistpattern arrow right
	 */
	public static final int hwlistpattern_arrow_right = 0x7f080385;

	/**
	 * Hwlistpattern arrow right img
	 */
	public static final int hwlistpattern_arrow_right_img = 0x7f080386;

	/**
	 * Hwmusic card bg
	 */
	public static final int hwmusic_card_bg = 0x7f080387;

	/**
	 * Hwprogressbar bg common emui
	 */
	public static final int hwprogressbar_bg_common_emui = 0x7f080388;

	/**
	 * Hwprogressbar bg emui
	 */
	public static final int hwprogressbar_bg_emui = 0x7f080389;

	/**
	 * Hwprogressbar bg emui dark
	 */
	public static final int hwprogressbar_bg_emui_dark = 0x7f08038a;

	/**
	 * Hwprogressbar bg emui translucent
	 */
	public static final int hwprogressbar_bg_emui_translucent = 0x7f08038b;

	/**
	 * Hwprogressbar horizontal audiokit
	 */
	public static final int hwprogressbar_horizontal_audiokit = 0x7f08038c;

	/**
	 * Hwprogressbar horizontal emui
	 */
	public static final int hwprogressbar_horizontal_emui = 0x7f08038d;

	/**
	 * Hwprogressbar horizontal emui dark
	 */
	public static final int hwprogressbar_horizontal_emui_dark = 0x7f08038e;

	/**
	 * Hwprogressbar horizontal emui translucent
	 */
	public static final int hwprogressbar_horizontal_emui_translucent = 0x7f08038f;

	/**
	 * Hwprogressbar primary common emui
	 */
	public static final int hwprogressbar_primary_common_emui = 0x7f080390;

	/**
	 * Hwprogressbar primary emui
	 */
	public static final int hwprogressbar_primary_emui = 0x7f080391;

	/**
	 * Hwprogressbar primary emui dark
	 */
	public static final int hwprogressbar_primary_emui_dark = 0x7f080392;

	/**
	 * Hwprogressbar primary emui translucent
	 */
	public static final int hwprogressbar_primary_emui_translucent = 0x7f080393;

	/**
	 * Hwprogressbar secondary common emui
	 */
	public static final int hwprogressbar_secondary_common_emui = 0x7f080394;

	/**
	 * Hwprogressbar secondary emui
	 */
	public static final int hwprogressbar_secondary_emui = 0x7f080395;

	/**
	 * Hwprogressbar secondary emui dark
	 */
	public static final int hwprogressbar_secondary_emui_dark = 0x7f080396;

	/**
	 * Hwprogressbar secondary emui translucent
	 */
	public static final int hwprogressbar_secondary_emui_translucent = 0x7f080397;

	/**
	 * Hwprogressbutton btn disable bg
	 */
	public static final int hwprogressbutton_btn_disable_bg = 0x7f080398;

	/**
	 * Hwprogressbutton btn normal bg
	 */
	public static final int hwprogressbutton_btn_normal_bg = 0x7f080399;

	/**
	 * Hwprogressbutton btn pressed
	 */
	public static final int hwprogressbutton_btn_pressed = 0x7f08039a;

	/**
	 * Hwprogressbutton item shape
	 */
	public static final int hwprogressbutton_item_shape = 0x7f08039b;

	/**
	 * Hwprogressbutton selector btn disable bg tint
	 */
	public static final int hwprogressbutton_selector_btn_disable_bg_tint = 0x7f08039c;

	/**
	 * Hwprogressbutton selector btn normal bg tint
	 */
	public static final int hwprogressbutton_selector_btn_normal_bg_tint = 0x7f08039d;

	/**
	 * Hwprogressbutton selector item bg
	 */
	public static final int hwprogressbutton_selector_item_bg = 0x7f08039e;

	/**
	 * Hwprogressbutton widget layer
	 */
	public static final int hwprogressbutton_widget_layer = 0x7f08039f;

	/**
	 * Hwprogressbutton widget normal bg
	 */
	public static final int hwprogressbutton_widget_normal_bg = 0x7f0803a0;

	/**
	 * Hwprogressbutton widget pressed bg
	 */
	public static final int hwprogressbutton_widget_pressed_bg = 0x7f0803a1;

	/**
	 * Hwprogressbutton widget progress
	 */
	public static final int hwprogressbutton_widget_progress = 0x7f0803a2;

	/**
	 * Hwprogressbutton widget progress bg
	 */
	public static final int hwprogressbutton_widget_progress_bg = 0x7f0803a3;

	/**
	 * Hwprogressbutton widget progress layer
	 */
	public static final int hwprogressbutton_widget_progress_layer = 0x7f0803a4;

	/**
	 * Hwprogressbutton widget selector
	 */
	public static final int hwprogressbutton_widget_selector = 0x7f0803a5;

	/**
	 * Hwradiobutton checked bg
	 */
	public static final int hwradiobutton_checked_bg = 0x7f0803a6;

	/**
	 * Hwradiobutton checked bg focused
	 */
	public static final int hwradiobutton_checked_bg_focused = 0x7f0803a7;

	/**
	 * Hwradiobutton checked bg hover
	 */
	public static final int hwradiobutton_checked_bg_hover = 0x7f0803a8;

	/**
	 * Hwradiobutton checked dark bg
	 */
	public static final int hwradiobutton_checked_dark_bg = 0x7f0803a9;

	/**
	 * Hwradiobutton checked dark bg focused
	 */
	public static final int hwradiobutton_checked_dark_bg_focused = 0x7f0803aa;

	/**
	 * Hwradiobutton checked dark bg hover
	 */
	public static final int hwradiobutton_checked_dark_bg_hover = 0x7f0803ab;

	/**
	 * Hwradiobutton checked disable bg
	 */
	public static final int hwradiobutton_checked_disable_bg = 0x7f0803ac;

	/**
	 * Hwradiobutton checked disable dark bg
	 */
	public static final int hwradiobutton_checked_disable_dark_bg = 0x7f0803ad;

	/**
	 * Hwradiobutton checked disable translucent bg
	 */
	public static final int hwradiobutton_checked_disable_translucent_bg = 0x7f0803ae;

	/**
	 * Hwradiobutton checked translucent bg
	 */
	public static final int hwradiobutton_checked_translucent_bg = 0x7f0803af;

	/**
	 * Hwradiobutton checked translucent bg focused
	 */
	public static final int hwradiobutton_checked_translucent_bg_focused = 0x7f0803b0;

	/**
	 * Hwradiobutton checked translucent bg hover
	 */
	public static final int hwradiobutton_checked_translucent_bg_hover = 0x7f0803b1;

	/**
	 * Hwradiobutton focused bg
	 */
	public static final int hwradiobutton_focused_bg = 0x7f0803b2;

	/**
	 * Hwradiobutton focused bg dark
	 */
	public static final int hwradiobutton_focused_bg_dark = 0x7f0803b3;

	/**
	 * Hwradiobutton focused bg translucent
	 */
	public static final int hwradiobutton_focused_bg_translucent = 0x7f0803b4;

	/**
	 * Hwradiobutton hovered bg
	 */
	public static final int hwradiobutton_hovered_bg = 0x7f0803b5;

	/**
	 * Hwradiobutton hovered bg dark
	 */
	public static final int hwradiobutton_hovered_bg_dark = 0x7f0803b6;

	/**
	 * Hwradiobutton hovered bg translucent
	 */
	public static final int hwradiobutton_hovered_bg_translucent = 0x7f0803b7;

	/**
	 * Hwradiobutton off
	 */
	public static final int hwradiobutton_off = 0x7f0803b8;

	/**
	 * Hwradiobutton off2on
	 */
	public static final int hwradiobutton_off2on = 0x7f0803b9;

	/**
	 * Hwradiobutton off2on dark
	 */
	public static final int hwradiobutton_off2on_dark = 0x7f0803ba;

	/**
	 * Hwradiobutton off2on translucent
	 */
	public static final int hwradiobutton_off2on_translucent = 0x7f0803bb;

	/**
	 * Hwradiobutton off dark
	 */
	public static final int hwradiobutton_off_dark = 0x7f0803bc;

	/**
	 * Hwradiobutton off disable
	 */
	public static final int hwradiobutton_off_disable = 0x7f0803bd;

	/**
	 * Hwradiobutton off disable dark
	 */
	public static final int hwradiobutton_off_disable_dark = 0x7f0803be;

	/**
	 * Hwradiobutton off disable focused
	 */
	public static final int hwradiobutton_off_disable_focused = 0x7f0803bf;

	/**
	 * Hwradiobutton off disable focused dark
	 */
	public static final int hwradiobutton_off_disable_focused_dark = 0x7f0803c0;

	/**
	 * Hwradiobutton off disable focused translucent
	 */
	public static final int hwradiobutton_off_disable_focused_translucent = 0x7f0803c1;

	/**
	 * Hwradiobutton off disable translucent
	 */
	public static final int hwradiobutton_off_disable_translucent = 0x7f0803c2;

	/**
	 * Hwradiobutton off focused
	 */
	public static final int hwradiobutton_off_focused = 0x7f0803c3;

	/**
	 * Hwradiobutton off focused dark
	 */
	public static final int hwradiobutton_off_focused_dark = 0x7f0803c4;

	/**
	 * Hwradiobutton off focused translucent
	 */
	public static final int hwradiobutton_off_focused_translucent = 0x7f0803c5;

	/**
	 * Hwradiobutton off hover
	 */
	public static final int hwradiobutton_off_hover = 0x7f0803c6;

	/**
	 * Hwradiobutton off hover dark
	 */
	public static final int hwradiobutton_off_hover_dark = 0x7f0803c7;

	/**
	 * Hwradiobutton off hover translucent
	 */
	public static final int hwradiobutton_off_hover_translucent = 0x7f0803c8;

	/**
	 * Hwradiobutton off translucent
	 */
	public static final int hwradiobutton_off_translucent = 0x7f0803c9;

	/**
	 * Hwradiobutton on
	 */
	public static final int hwradiobutton_on = 0x7f0803ca;

	/**
	 * Hwradiobutton on2off
	 */
	public static final int hwradiobutton_on2off = 0x7f0803cb;

	/**
	 * Hwradiobutton on2off dark
	 */
	public static final int hwradiobutton_on2off_dark = 0x7f0803cc;

	/**
	 * Hwradiobutton on2off translucent
	 */
	public static final int hwradiobutton_on2off_translucent = 0x7f0803cd;

	/**
	 * Hwradiobutton on dark
	 */
	public static final int hwradiobutton_on_dark = 0x7f0803ce;

	/**
	 * Hwradiobutton on disable
	 */
	public static final int hwradiobutton_on_disable = 0x7f0803cf;

	/**
	 * Hwradiobutton on disable dark
	 */
	public static final int hwradiobutton_on_disable_dark = 0x7f0803d0;

	/**
	 * Hwradiobutton on disable focused
	 */
	public static final int hwradiobutton_on_disable_focused = 0x7f0803d1;

	/**
	 * Hwradiobutton on disable focused dark
	 */
	public static final int hwradiobutton_on_disable_focused_dark = 0x7f0803d2;

	/**
	 * Hwradiobutton on disable focused translucent
	 */
	public static final int hwradiobutton_on_disable_focused_translucent = 0x7f0803d3;

	/**
	 * Hwradiobutton on disable translucent
	 */
	public static final int hwradiobutton_on_disable_translucent = 0x7f0803d4;

	/**
	 * Hwradiobutton on focused
	 */
	public static final int hwradiobutton_on_focused = 0x7f0803d5;

	/**
	 * Hwradiobutton on focused dark
	 */
	public static final int hwradiobutton_on_focused_dark = 0x7f0803d6;

	/**
	 * Hwradiobutton on focused translucent
	 */
	public static final int hwradiobutton_on_focused_translucent = 0x7f0803d7;

	/**
	 * Hwradiobutton on hover
	 */
	public static final int hwradiobutton_on_hover = 0x7f0803d8;

	/**
	 * Hwradiobutton on hover dark
	 */
	public static final int hwradiobutton_on_hover_dark = 0x7f0803d9;

	/**
	 * Hwradiobutton on hover translucent
	 */
	public static final int hwradiobutton_on_hover_translucent = 0x7f0803da;

	/**
	 * Hwradiobutton on translucent
	 */
	public static final int hwradiobutton_on_translucent = 0x7f0803db;

	/**
	 * Hwradiobutton selector emui
	 */
	public static final int hwradiobutton_selector_emui = 0x7f0803dc;

	/**
	 * Hwradiobutton selector emui dark
	 */
	public static final int hwradiobutton_selector_emui_dark = 0x7f0803dd;

	/**
	 * Hwradiobutton selector emui translucent
	 */
	public static final int hwradiobutton_selector_emui_translucent = 0x7f0803de;

	/**
	 * Hwradiobutton unchecked bg
	 */
	public static final int hwradiobutton_unchecked_bg = 0x7f0803df;

	/**
	 * Hwradiobutton unchecked bg focused
	 */
	public static final int hwradiobutton_unchecked_bg_focused = 0x7f0803e0;

	/**
	 * Hwradiobutton unchecked bg hover
	 */
	public static final int hwradiobutton_unchecked_bg_hover = 0x7f0803e1;

	/**
	 * Hwradiobutton unchecked dark bg
	 */
	public static final int hwradiobutton_unchecked_dark_bg = 0x7f0803e2;

	/**
	 * Hwradiobutton unchecked dark bg focused
	 */
	public static final int hwradiobutton_unchecked_dark_bg_focused = 0x7f0803e3;

	/**
	 * Hwradiobutton unchecked dark bg hover
	 */
	public static final int hwradiobutton_unchecked_dark_bg_hover = 0x7f0803e4;

	/**
	 * Hwradiobutton unchecked disable bg
	 */
	public static final int hwradiobutton_unchecked_disable_bg = 0x7f0803e5;

	/**
	 * Hwradiobutton unchecked disable dark bg
	 */
	public static final int hwradiobutton_unchecked_disable_dark_bg = 0x7f0803e6;

	/**
	 * Hwradiobutton unchecked disable translucent bg
	 */
	public static final int hwradiobutton_unchecked_disable_translucent_bg = 0x7f0803e7;

	/**
	 * Hwradiobutton unchecked translucent bg
	 */
	public static final int hwradiobutton_unchecked_translucent_bg = 0x7f0803e8;

	/**
	 * Hwradiobutton unchecked translucent bg focused
	 */
	public static final int hwradiobutton_unchecked_translucent_bg_focused = 0x7f0803e9;

	/**
	 * Hwradiobutton unchecked translucent bg hover
	 */
	public static final int hwradiobutton_unchecked_translucent_bg_hover = 0x7f0803ea;

	/**
	 * Hwsearchview shape normal
	 */
	public static final int hwsearchview_shape_normal = 0x7f0803f4;

	/**
	 * Hwsearchview shape normal white
	 */
	public static final int hwsearchview_shape_normal_white = 0x7f0803f5;

	/**
	 * Hwseekbar circle acetate emui
	 */
	public static final int hwseekbar_circle_acetate_emui = 0x7f0803f6;

	/**
	 * Hwseekbar circle dark emui
	 */
	public static final int hwseekbar_circle_dark_emui = 0x7f0803f7;

	/**
	 * Hwseekbar circle emui
	 */
	public static final int hwseekbar_circle_emui = 0x7f0803f8;

	/**
	 * Hwseekbar default oval focused dark emui
	 */
	public static final int hwseekbar_default_oval_focused_dark_emui = 0x7f0803f9;

	/**
	 * Hwseekbar default oval focused emui
	 */
	public static final int hwseekbar_default_oval_focused_emui = 0x7f0803fa;

	/**
	 * Hwseekbar default thumb disable dark emui
	 */
	public static final int hwseekbar_default_thumb_disable_dark_emui = 0x7f0803fb;

	/**
	 * Hwseekbar default thumb disable emui
	 */
	public static final int hwseekbar_default_thumb_disable_emui = 0x7f0803fc;

	/**
	 * Hwseekbar default thumb normal dark emui
	 */
	public static final int hwseekbar_default_thumb_normal_dark_emui = 0x7f0803fd;

	/**
	 * Hwseekbar default thumb normal emui
	 */
	public static final int hwseekbar_default_thumb_normal_emui = 0x7f0803fe;

	/**
	 * Hwseekbar default thumb pressed dark emui
	 */
	public static final int hwseekbar_default_thumb_pressed_dark_emui = 0x7f0803ff;

	/**
	 * Hwseekbar default thumb pressed emui
	 */
	public static final int hwseekbar_default_thumb_pressed_emui = 0x7f080400;

	/**
	 * Hwseekbar default track bg dark emui
	 */
	public static final int hwseekbar_default_track_bg_dark_emui = 0x7f080401;

	/**
	 * Hwseekbar default track bg emui
	 */
	public static final int hwseekbar_default_track_bg_emui = 0x7f080402;

	/**
	 * Hwseekbar default track progress audiokiti
	 */
	public static final int hwseekbar_default_track_progress_audiokiti = 0x7f080403;

	/**
	 * Hwseekbar default track progress dark emui
	 */
	public static final int hwseekbar_default_track_progress_dark_emui = 0x7f080404;

	/**
	 * Hwseekbar default track progress emui
	 */
	public static final int hwseekbar_default_track_progress_emui = 0x7f080405;

	/**
	 * Hwseekbar defualt secondary progress dark emui
	 */
	public static final int hwseekbar_defualt_secondary_progress_dark_emui = 0x7f080406;

	/**
	 * Hwseekbar defualt secondary progress emui
	 */
	public static final int hwseekbar_defualt_secondary_progress_emui = 0x7f080407;

	/**
	 * Hwseekbar oval hover dark emui
	 */
	public static final int hwseekbar_oval_hover_dark_emui = 0x7f080408;

	/**
	 * Hwseekbar oval hover emui
	 */
	public static final int hwseekbar_oval_hover_emui = 0x7f080409;

	/**
	 * Hwseekbar selector thumb dark emui
	 */
	public static final int hwseekbar_selector_thumb_dark_emui = 0x7f08040a;

	/**
	 * Hwseekbar selector thumb emui
	 */
	public static final int hwseekbar_selector_thumb_emui = 0x7f08040b;

	/**
	 * Hwseekbar selector tip bubble dark emui
	 */
	public static final int hwseekbar_selector_tip_bubble_dark_emui = 0x7f08040c;

	/**
	 * Hwseekbar selector tip bubble emui
	 */
	public static final int hwseekbar_selector_tip_bubble_emui = 0x7f08040d;

	/**
	 * Hwseekbar selector tip single dark emui
	 */
	public static final int hwseekbar_selector_tip_single_dark_emui = 0x7f08040e;

	/**
	 * Hwseekbar selector tip single emui
	 */
	public static final int hwseekbar_selector_tip_single_emui = 0x7f08040f;

	/**
	 * Hwseekbar slider bg foused dark emui
	 */
	public static final int hwseekbar_slider_bg_foused_dark_emui = 0x7f080410;

	/**
	 * Hwseekbar slider bg foused emui
	 */
	public static final int hwseekbar_slider_bg_foused_emui = 0x7f080411;

	/**
	 * Hwseekbar slider focused dark emui
	 */
	public static final int hwseekbar_slider_focused_dark_emui = 0x7f080412;

	/**
	 * Hwseekbar slider focused emui
	 */
	public static final int hwseekbar_slider_focused_emui = 0x7f080413;

	/**
	 * Hwseekbar slider selector bg dark emui
	 */
	public static final int hwseekbar_slider_selector_bg_dark_emui = 0x7f080414;

	/**
	 * Hwseekbar slider selector bg emui
	 */
	public static final int hwseekbar_slider_selector_bg_emui = 0x7f080415;

	/**
	 * Hwseekbar slider selector thumb dark emui
	 */
	public static final int hwseekbar_slider_selector_thumb_dark_emui = 0x7f080416;

	/**
	 * Hwseekbar slider selector thumb emui
	 */
	public static final int hwseekbar_slider_selector_thumb_emui = 0x7f080417;

	/**
	 * Hwseekbar slider thumb disable dark emui
	 */
	public static final int hwseekbar_slider_thumb_disable_dark_emui = 0x7f080418;

	/**
	 * Hwseekbar slider thumb disable emui
	 */
	public static final int hwseekbar_slider_thumb_disable_emui = 0x7f080419;

	/**
	 * Hwseekbar slider thumb normal dark emui
	 */
	public static final int hwseekbar_slider_thumb_normal_dark_emui = 0x7f08041a;

	/**
	 * Hwseekbar slider thumb normal emui
	 */
	public static final int hwseekbar_slider_thumb_normal_emui = 0x7f08041b;

	/**
	 * Hwseekbar slider thumb pressed dark emui
	 */
	public static final int hwseekbar_slider_thumb_pressed_dark_emui = 0x7f08041c;

	/**
	 * Hwseekbar slider thumb pressed emui
	 */
	public static final int hwseekbar_slider_thumb_pressed_emui = 0x7f08041d;

	/**
	 * Hwseekbar slider track bg dark emui
	 */
	public static final int hwseekbar_slider_track_bg_dark_emui = 0x7f08041e;

	/**
	 * Hwseekbar slider track bg emui
	 */
	public static final int hwseekbar_slider_track_bg_emui = 0x7f08041f;

	/**
	 * Hwseekbar slider track enabled dark emui
	 */
	public static final int hwseekbar_slider_track_enabled_dark_emui = 0x7f080420;

	/**
	 * Hwseekbar slider track enabled emui
	 */
	public static final int hwseekbar_slider_track_enabled_emui = 0x7f080421;

	/**
	 * Hwseekbar slider track progress enable dark emui
	 */
	public static final int hwseekbar_slider_track_progress_enable_dark_emui = 0x7f080422;

	/**
	 * Hwseekbar slider track progress enable emui
	 */
	public static final int hwseekbar_slider_track_progress_enable_emui = 0x7f080423;

	/**
	 * Hwseekbar tip bubble bg
	 */
	public static final int hwseekbar_tip_bubble_bg = 0x7f080424;

	/**
	 * Hwseekbar tip bubble dark bg
	 */
	public static final int hwseekbar_tip_bubble_dark_bg = 0x7f080425;

	/**
	 * Hwseekbar tip single bg
	 */
	public static final int hwseekbar_tip_single_bg = 0x7f080426;

	/**
	 * Hwseekbar tip single dark bg
	 */
	public static final int hwseekbar_tip_single_dark_bg = 0x7f080427;

	/**
	 * Hwseekbar track enable audiokit
	 */
	public static final int hwseekbar_track_enable_audiokit = 0x7f080428;

	/**
	 * Hwseekbar track enable dark emui
	 */
	public static final int hwseekbar_track_enable_dark_emui = 0x7f080429;

	/**
	 * Hwseekbar track enable emui
	 */
	public static final int hwseekbar_track_enable_emui = 0x7f08042a;

	/**
	 * Hwspinner bg focused
	 */
	public static final int hwspinner_bg_focused = 0x7f08042b;

	/**
	 * Hwspinner bg focused dark
	 */
	public static final int hwspinner_bg_focused_dark = 0x7f08042c;

	/**
	 * Hwspinner bg focused translucent
	 */
	public static final int hwspinner_bg_focused_translucent = 0x7f08042d;

	/**
	 * Hwspinner bg hovered or pressed
	 */
	public static final int hwspinner_bg_hovered_or_pressed = 0x7f08042e;

	/**
	 * Hwspinner bg hovered or pressed dark
	 */
	public static final int hwspinner_bg_hovered_or_pressed_dark = 0x7f08042f;

	/**
	 * Hwspinner bg hovered or pressed translucent
	 */
	public static final int hwspinner_bg_hovered_or_pressed_translucent = 0x7f080430;

	/**
	 * Hwspinner default emui
	 */
	public static final int hwspinner_default_emui = 0x7f080431;

	/**
	 * Hwspinner disabled emui
	 */
	public static final int hwspinner_disabled_emui = 0x7f080432;

	/**
	 * Hwspinner divider horizontal gray emui
	 */
	public static final int hwspinner_divider_horizontal_gray_emui = 0x7f080433;

	/**
	 * Hwspinner divider horizontal gray emui dark
	 */
	public static final int hwspinner_divider_horizontal_gray_emui_dark = 0x7f080434;

	/**
	 * Hwspinner item card bg
	 */
	public static final int hwspinner_item_card_bg = 0x7f080435;

	/**
	 * Hwspinner item card bg dark
	 */
	public static final int hwspinner_item_card_bg_dark = 0x7f080436;

	/**
	 * Hwspinner list selector background focused
	 */
	public static final int hwspinner_list_selector_background_focused = 0x7f080437;

	/**
	 * Hwspinner list selector background focused dark
	 */
	public static final int hwspinner_list_selector_background_focused_dark = 0x7f080438;

	/**
	 * Hwspinner list selector background hovered or pressed
	 */
	public static final int hwspinner_list_selector_background_hovered_or_pressed = 0x7f080439;

	/**
	 * Hwspinner list selector background hovered or pressed dark
	 */
	public static final int hwspinner_list_selector_background_hovered_or_pressed_dark = 0x7f08043a;

	/**
	 * Hwspinner list selector background pressed
	 */
	public static final int hwspinner_list_selector_background_pressed = 0x7f08043b;

	/**
	 * Hwspinner list selector background pressed dark
	 */
	public static final int hwspinner_list_selector_background_pressed_dark = 0x7f08043c;

	/**
	 * Hwspinner list selector background selected
	 */
	public static final int hwspinner_list_selector_background_selected = 0x7f08043d;

	/**
	 * Hwspinner list selector background selected dark
	 */
	public static final int hwspinner_list_selector_background_selected_dark = 0x7f08043e;

	/**
	 * Hwspinner list selector emui
	 */
	public static final int hwspinner_list_selector_emui = 0x7f08043f;

	/**
	 * Hwspinner list selector emui dark
	 */
	public static final int hwspinner_list_selector_emui_dark = 0x7f080440;

	/**
	 * Hwspinner menu
	 */
	public static final int hwspinner_menu = 0x7f080441;

	/**
	 * Hwspinner menu bg
	 */
	public static final int hwspinner_menu_bg = 0x7f080442;

	/**
	 * Hwspinner menu bg dark
	 */
	public static final int hwspinner_menu_bg_dark = 0x7f080443;

	/**
	 * Hwspinner menu bg translucent
	 */
	public static final int hwspinner_menu_bg_translucent = 0x7f080444;

	/**
	 * Hwspinner menu dark
	 */
	public static final int hwspinner_menu_dark = 0x7f080445;

	/**
	 * Hwspinner menu translucent
	 */
	public static final int hwspinner_menu_translucent = 0x7f080446;

	/**
	 * Hwspinner selector background emui
	 */
	public static final int hwspinner_selector_background_emui = 0x7f080447;

	/**
	 * Hwspinner selector background emui dark
	 */
	public static final int hwspinner_selector_background_emui_dark = 0x7f080448;

	/**
	 * Hwspinner selector background emui translucent
	 */
	public static final int hwspinner_selector_background_emui_translucent = 0x7f080449;

	/**
	 * Hwsubheader ic public arrow
	 */
	public static final int hwsubheader_ic_public_arrow = 0x7f08044a;

	/**
	 * Hwsubheader selector more state
	 */
	public static final int hwsubheader_selector_more_state = 0x7f08044b;

	/**
	 * Hwsubheader selector more state focused
	 */
	public static final int hwsubheader_selector_more_state_focused = 0x7f08044c;

	/**
	 * Hwsubheader selector more state hovered or pressed
	 */
	public static final int hwsubheader_selector_more_state_hovered_or_pressed = 0x7f08044d;

	/**
	 * Hwsubheader selector more state pressed
	 */
	public static final int hwsubheader_selector_more_state_pressed = 0x7f08044e;

	/**
	 * Hwsubheader selector pressed
	 */
	public static final int hwsubheader_selector_pressed = 0x7f08044f;

	/**
	 * Hwsubheader selector state
	 */
	public static final int hwsubheader_selector_state = 0x7f080450;

	/**
	 * Hwsubheader selector state focused
	 */
	public static final int hwsubheader_selector_state_focused = 0x7f080451;

	/**
	 * Hwsubheader selector state hovered or pressed
	 */
	public static final int hwsubheader_selector_state_hovered_or_pressed = 0x7f080452;

	/**
	 * Hwsubheader selector state pressed
	 */
	public static final int hwsubheader_selector_state_pressed = 0x7f080453;

	/**
	 * Hwsubtab imagespan
	 */
	public static final int hwsubtab_imagespan = 0x7f080454;

	/**
	 * Hwsubtab item focus
	 */
	public static final int hwsubtab_item_focus = 0x7f080455;

	/**
	 * Hwsubtab item focus dark
	 */
	public static final int hwsubtab_item_focus_dark = 0x7f080456;

	/**
	 * Hwsubtab item focus translucent
	 */
	public static final int hwsubtab_item_focus_translucent = 0x7f080457;

	/**
	 * Hwsubtab item hovered or pressed
	 */
	public static final int hwsubtab_item_hovered_or_pressed = 0x7f080458;

	/**
	 * Hwsubtab item hovered or pressed dark
	 */
	public static final int hwsubtab_item_hovered_or_pressed_dark = 0x7f080459;

	/**
	 * Hwsubtab item hovered or pressed translucent
	 */
	public static final int hwsubtab_item_hovered_or_pressed_translucent = 0x7f08045a;

	/**
	 * Hwsubtab item shape
	 */
	public static final int hwsubtab_item_shape = 0x7f08045b;

	/**
	 * Hwsubtab item shape dark
	 */
	public static final int hwsubtab_item_shape_dark = 0x7f08045c;

	/**
	 * Hwsubtab item shape translucent
	 */
	public static final int hwsubtab_item_shape_translucent = 0x7f08045d;

	/**
	 * Hwsubtab selector item bg
	 */
	public static final int hwsubtab_selector_item_bg = 0x7f08045e;

	/**
	 * Hwsubtab selector item bg dark
	 */
	public static final int hwsubtab_selector_item_bg_dark = 0x7f08045f;

	/**
	 * Hwsubtab selector item bg translucent
	 */
	public static final int hwsubtab_selector_item_bg_translucent = 0x7f080460;

	/**
	 * Hwsubtab underline
	 */
	public static final int hwsubtab_underline = 0x7f080461;

	/**
	 * Hwswitch bg disabled emui
	 */
	public static final int hwswitch_bg_disabled_emui = 0x7f080462;

	/**
	 * Hwswitch bg disabled emui dark
	 */
	public static final int hwswitch_bg_disabled_emui_dark = 0x7f080463;

	/**
	 * Hwswitch bg disabled emui translucent
	 */
	public static final int hwswitch_bg_disabled_emui_translucent = 0x7f080464;

	/**
	 * Hwswitch bg off emui
	 */
	public static final int hwswitch_bg_off_emui = 0x7f080465;

	/**
	 * Hwswitch bg off emui dark
	 */
	public static final int hwswitch_bg_off_emui_dark = 0x7f080466;

	/**
	 * Hwswitch bg off emui translucent
	 */
	public static final int hwswitch_bg_off_emui_translucent = 0x7f080467;

	/**
	 * Hwswitch bg on disabled emui
	 */
	public static final int hwswitch_bg_on_disabled_emui = 0x7f080468;

	/**
	 * Hwswitch bg on disabled emui dark
	 */
	public static final int hwswitch_bg_on_disabled_emui_dark = 0x7f080469;

	/**
	 * Hwswitch bg on disabled emui translucent
	 */
	public static final int hwswitch_bg_on_disabled_emui_translucent = 0x7f08046a;

	/**
	 * Hwswitch bg on emui
	 */
	public static final int hwswitch_bg_on_emui = 0x7f08046b;

	/**
	 * Hwswitch bg on emui dark
	 */
	public static final int hwswitch_bg_on_emui_dark = 0x7f08046c;

	/**
	 * Hwswitch bg on emui translucent
	 */
	public static final int hwswitch_bg_on_emui_translucent = 0x7f08046d;

	/**
	 * Hwswitch checked bg
	 */
	public static final int hwswitch_checked_bg = 0x7f08046e;

	/**
	 * Hwswitch checked bg dark
	 */
	public static final int hwswitch_checked_bg_dark = 0x7f08046f;

	/**
	 * Hwswitch checked bg translucent
	 */
	public static final int hwswitch_checked_bg_translucent = 0x7f080470;

	/**
	 * Hwswitch checked disabled emui
	 */
	public static final int hwswitch_checked_disabled_emui = 0x7f080471;

	/**
	 * Hwswitch cheked disable emui dark
	 */
	public static final int hwswitch_cheked_disable_emui_dark = 0x7f080472;

	/**
	 * Hwswitch cheked disable emui translucent
	 */
	public static final int hwswitch_cheked_disable_emui_translucent = 0x7f080473;

	/**
	 * Hwswitch hovered bg
	 */
	public static final int hwswitch_hovered_bg = 0x7f080474;

	/**
	 * Hwswitch hovered bg dark
	 */
	public static final int hwswitch_hovered_bg_dark = 0x7f080475;

	/**
	 * Hwswitch hovered bg translucent
	 */
	public static final int hwswitch_hovered_bg_translucent = 0x7f080476;

	/**
	 * Hwswitch selector hovered
	 */
	public static final int hwswitch_selector_hovered = 0x7f080477;

	/**
	 * Hwswitch selector hovered dark
	 */
	public static final int hwswitch_selector_hovered_dark = 0x7f080478;

	/**
	 * Hwswitch selector hovered translucent
	 */
	public static final int hwswitch_selector_hovered_translucent = 0x7f080479;

	/**
	 * Hwswitch selector inner emui
	 */
	public static final int hwswitch_selector_inner_emui = 0x7f08047a;

	/**
	 * Hwswitch selector inner emui 17
	 */
	public static final int hwswitch_selector_inner_emui_17 = 0x7f08047b;

	/**
	 * Hwswitch selector inner emui dark
	 */
	public static final int hwswitch_selector_inner_emui_dark = 0x7f08047c;

	/**
	 * Hwswitch selector inner emui dark or translucent 17
	 */
	public static final int hwswitch_selector_inner_emui_dark_or_translucent_17 = 0x7f08047d;

	/**
	 * Hwswitch selector inner emui translucent
	 */
	public static final int hwswitch_selector_inner_emui_translucent = 0x7f08047e;

	/**
	 * Hwswitch selector track emui
	 */
	public static final int hwswitch_selector_track_emui = 0x7f08047f;

	/**
	 * Hwswitch selector track emui 17
	 */
	public static final int hwswitch_selector_track_emui_17 = 0x7f080480;

	/**
	 * Hwswitch selector track emui dark
	 */
	public static final int hwswitch_selector_track_emui_dark = 0x7f080481;

	/**
	 * Hwswitch selector track emui dark 17
	 */
	public static final int hwswitch_selector_track_emui_dark_17 = 0x7f080482;

	/**
	 * Hwswitch selector track emui translucent
	 */
	public static final int hwswitch_selector_track_emui_translucent = 0x7f080483;

	/**
	 * Hwswitch selector track emui translucent 17
	 */
	public static final int hwswitch_selector_track_emui_translucent_17 = 0x7f080484;

	/**
	 * Hwswitch thumb
	 */
	public static final int hwswitch_thumb = 0x7f080485;

	/**
	 * Hwswitch thumb dark
	 */
	public static final int hwswitch_thumb_dark = 0x7f080486;

	/**
	 * Hwswitch thumb disable dark
	 */
	public static final int hwswitch_thumb_disable_dark = 0x7f080487;

	/**
	 * Hwswitch thumb disable emui
	 */
	public static final int hwswitch_thumb_disable_emui = 0x7f080488;

	/**
	 * Hwswitch thumb disable translucent
	 */
	public static final int hwswitch_thumb_disable_translucent = 0x7f080489;

	/**
	 * Hwswitch thumb emui
	 */
	public static final int hwswitch_thumb_emui = 0x7f08048a;

	/**
	 * Hwswitch thumb emui disable
	 */
	public static final int hwswitch_thumb_emui_disable = 0x7f08048b;

	/**
	 * Hwswitch thumb emui disable dark or translucent
	 */
	public static final int hwswitch_thumb_emui_disable_dark_or_translucent = 0x7f08048c;

	/**
	 * Hwswitch thumb translucent
	 */
	public static final int hwswitch_thumb_translucent = 0x7f08048d;

	/**
	 * Hwswitch track off2on
	 */
	public static final int hwswitch_track_off2on = 0x7f08048e;

	/**
	 * Hwswitch track off2on dark
	 */
	public static final int hwswitch_track_off2on_dark = 0x7f08048f;

	/**
	 * Hwswitch track off2on translucent
	 */
	public static final int hwswitch_track_off2on_translucent = 0x7f080490;

	/**
	 * Hwswitch track on2off
	 */
	public static final int hwswitch_track_on2off = 0x7f080491;

	/**
	 * Hwswitch track on2off dark
	 */
	public static final int hwswitch_track_on2off_dark = 0x7f080492;

	/**
	 * Hwswitch track on2off translucent
	 */
	public static final int hwswitch_track_on2off_translucent = 0x7f080493;

	/**
	 * Hwswitch unchecked bg
	 */
	public static final int hwswitch_unchecked_bg = 0x7f080494;

	/**
	 * Hwswitch unchecked bg dark
	 */
	public static final int hwswitch_unchecked_bg_dark = 0x7f080495;

	/**
	 * Hwswitch unchecked bg translucent
	 */
	public static final int hwswitch_unchecked_bg_translucent = 0x7f080496;

	/**
	 * Hwswitch unchecked disable emui
	 */
	public static final int hwswitch_unchecked_disable_emui = 0x7f080497;

	/**
	 * Hwswitch unchecked disable emui dark
	 */
	public static final int hwswitch_unchecked_disable_emui_dark = 0x7f080498;

	/**
	 * Hwswitch unchecked disable emui translucent
	 */
	public static final int hwswitch_unchecked_disable_emui_translucent = 0x7f080499;

	/**
	 * Ic about logo
	 */
	public static final int ic_about_logo = 0x7f08049a;

	/**
	 * Ic adk back
	 */
	public static final int ic_adk_back = 0x7f08049b;

	/**
	 * Ic adk hwradiobutton on
	 */
	public static final int ic_adk_hwradiobutton_on = 0x7f08049c;

	/**
	 * Ic adk more
	 */
	public static final int ic_adk_more = 0x7f08049d;

	/**
	 * Ic aosp
	 */
	public static final int ic_aosp = 0x7f08049e;

	/**
	 * Ic arrow small
	 */
	public static final int ic_arrow_small = 0x7f08049f;

	/**
	 * Ic audio
	 */
	public static final int ic_audio = 0x7f0804a0;

	/**
	 * Ic battery
	 */
	public static final int ic_battery = 0x7f0804a3;

	/**
	 * Ic battery 100
	 */
	public static final int ic_battery_100 = 0x7f0804a4;

	/**
	 * Ic battery 100 red
	 */
	public static final int ic_battery_100_red = 0x7f0804a5;

	/**
	 * Ic battery 100 yellow
	 */
	public static final int ic_battery_100_yellow = 0x7f0804a6;

	/**
	 * Ic battery charging
	 */
	public static final int ic_battery_charging = 0x7f0804a7;

	/**
	 * Ic battery charging red
	 */
	public static final int ic_battery_charging_red = 0x7f0804a8;

	/**
	 * Ic battery charging yellow
	 */
	public static final int ic_battery_charging_yellow = 0x7f0804a9;

	/**
	 * Ic battery d
	 */
	public static final int ic_battery_d = 0x7f0804aa;

	/**
	 * Ic battery d red
	 */
	public static final int ic_battery_d_red = 0x7f0804ab;

	/**
	 * Ic battery d yellow
	 */
	public static final int ic_battery_d_yellow = 0x7f0804ac;

	/**
	 * Ic battery form l
	 */
	public static final int ic_battery_form_l = 0x7f0804ad;

	/**
	 * Ic battery form r
	 */
	public static final int ic_battery_form_r = 0x7f0804ae;

	/**
	 * Ic battery l
	 */
	public static final int ic_battery_l = 0x7f0804af;

	/**
	 * Ic battery l red
	 */
	public static final int ic_battery_l_red = 0x7f0804b1;

	/**
	 * Ic battery l yellow
	 */
	public static final int ic_battery_l_yellow = 0x7f0804b2;

	/**
	 * Ic battery r
	 */
	public static final int ic_battery_r = 0x7f0804b3;

	/**
	 * Ic battery r red
	 */
	public static final int ic_battery_r_red = 0x7f0804b5;

	/**
	 * Ic battery r yellow
	 */
	public static final int ic_battery_r_yellow = 0x7f0804b6;

	/**
	 * Ic battery rtl
	 */
	public static final int ic_battery_rtl = 0x7f0804b7;

	/**
	 * Ic beta spatial
	 */
	public static final int ic_beta_spatial = 0x7f0804b9;

	/**
	 * Ic camera parabar story notice
	 */
	public static final int ic_camera_parabar_story_notice = 0x7f0804c1;

	/**
	 * Ic charging
	 */
	public static final int ic_charging = 0x7f0804c2;

	/**
	 * Ic circle recording
	 */
	public static final int ic_circle_recording = 0x7f0804c3;

	/**
	 * Ic circled bg
	 */
	public static final int ic_circled_bg = 0x7f0804c4;

	/**
	 * Ic close
	 */
	public static final int ic_close = 0x7f0804c6;

	/**
	 * Ic close circle
	 */
	public static final int ic_close_circle = 0x7f0804c7;

	/**
	 * Ic close off
	 */
	public static final int ic_close_off = 0x7f0804c8;

	/**
	 * Ic close on
	 */
	public static final int ic_close_on = 0x7f0804c9;

	/**
	 * Ic cloud download
	 */
	public static final int ic_cloud_download = 0x7f0804ca;

	/**
	 * Ic collect
	 */
	public static final int ic_collect = 0x7f0804cb;

	/**
	 * Ic default
	 */
	public static final int ic_default = 0x7f0804cd;

	/**
	 * Ic delete eq
	 */
	public static final int ic_delete_eq = 0x7f0804ce;

	/**
	 * Ic device battery
	 */
	public static final int ic_device_battery = 0x7f0804cf;

	/**
	 * Ic device battery charging
	 */
	public static final int ic_device_battery_charging = 0x7f0804d0;

	/**
	 * Ic device battery charging tws
	 */
	public static final int ic_device_battery_charging_tws = 0x7f0804d1;

	/**
	 * Ic device battery earphone double
	 */
	public static final int ic_device_battery_earphone_double = 0x7f0804d2;

	/**
	 * Ic device battery earphone left
	 */
	public static final int ic_device_battery_earphone_left = 0x7f0804d4;

	/**
	 * Ic device battery earphone right
	 */
	public static final int ic_device_battery_earphone_right = 0x7f0804d5;

	/**
	 * Ic done
	 */
	public static final int ic_done = 0x7f0804ff;

	/**
	 * Ic dot normal
	 */
	public static final int ic_dot_normal = 0x7f080500;

	/**
	 * Ic dot selected
	 */
	public static final int ic_dot_selected = 0x7f080501;

	/**
	 * Ic earphone
	 */
	public static final int ic_earphone = 0x7f080503;

	/**
	 * Ic edit
	 */
	public static final int ic_edit = 0x7f080505;

	/**
	 * Ic edit simple
	 */
	public static final int ic_edit_simple = 0x7f080506;

	/**
	 * Ic end
	 */
	public static final int ic_end = 0x7f080507;

	/**
	 * Ic failed
	 */
	public static final int ic_failed = 0x7f080508;

	/**
	 * Ic favourites
	 */
	public static final int ic_favourites = 0x7f080509;

	/**
	 * Ic harmony arrow right
	 */
	public static final int ic_harmony_arrow_right;

	/**
	 * Ic hd recording
	 */
	public static final int ic_hd_recording = 0x7f080514;

	/**
	 * Ic head control
	 */
	public static final int ic_head_control = 0x7f080515;

	/**
	 * Ic help
	 */
	public static final int ic_help = 0x7f080516;

	/**
	 * Ic hm noise awarene on
	 */
	public static final int ic_hm_noise_awarene_on = 0x7f080517;

	/**
	 * Ic icon nb title
	 */
	public static final int ic_icon_nb_title = 0x7f08051b;

	/**
	 * Ic intelligence about
	 */
	public static final int ic_intelligence_about = 0x7f08051d;

	/**
	 * Ic list arrow right
	 */
	public static final int ic_list_arrow_right = 0x7f080522;

	/**
	 * Ic locate
	 */
	public static final int ic_locate = 0x7f080525;

	/**
	 * Ic lock audio
	 */
	public static final int ic_lock_audio = 0x7f080526;

	/**
	 * Ic loud volume
	 */
	public static final int ic_loud_volume = 0x7f080527;

	/**
	 * Ic movie
	 */
	public static final int ic_movie = 0x7f08052a;

	/**
	 * Ic new search
	 */
	public static final int ic_new_search = 0x7f08052f;

	/**
	 * Ic next
	 */
	public static final int ic_next = 0x7f080530;

	/**
	 * Ic noise aeroplanes
	 */
	public static final int ic_noise_aeroplanes = 0x7f080531;

	/**
	 * Ic noise awarene
	 */
	public static final int ic_noise_awarene = 0x7f080532;

	/**
	 * Ic noise awarene off
	 */
	public static final int ic_noise_awarene_off = 0x7f080533;

	/**
	 * Ic noise canceling
	 */
	public static final int ic_noise_canceling = 0x7f080534;

	/**
	 * Ic noise canceling off
	 */
	public static final int ic_noise_canceling_off = 0x7f080535;

	/**
	 * Ic noise off
	 */
	public static final int ic_noise_off = 0x7f080536;

	/**
	 * Ic noise off not
	 */
	public static final int ic_noise_off_not = 0x7f080537;

	/**
	 * Ic noise on
	 */
	public static final int ic_noise_on = 0x7f080538;

	/**
	 * Ic noise railway
	 */
	public static final int ic_noise_railway = 0x7f080539;

	/**
	 * Ic noise subways
	 */
	public static final int ic_noise_subways = 0x7f08053a;

	/**
	 * Ic normal volume
	 */
	public static final int ic_normal_volume = 0x7f08053c;

	/**
	 * Ic notepad tudo
	 */
	public static final int ic_notepad_tudo = 0x7f08053d;

	/**
	 * Ic ota update setting
	 */
	public static final int ic_ota_update_setting = 0x7f080542;

	/**
	 * Ic otaupdate next
	 */
	public static final int ic_otaupdate_next = 0x7f080543;

	/**
	 * Ic pause
	 */
	public static final int ic_pause = 0x7f080544;

	/**
	 * Ic pb round
	 */
	public static final int ic_pb_round = 0x7f080545;

	/**
	 * Ic penetrate off
	 */
	public static final int ic_penetrate_off = 0x7f080546;

	/**
	 * Ic penetrate on
	 */
	public static final int ic_penetrate_on = 0x7f080547;

	/**
	 * Ic pic bg parr
	 */
	public static final int ic_pic_bg_parr = 0x7f080548;

	/**
	 * Ic play
	 */
	public static final int ic_play = 0x7f080549;

	/**
	 * Ic privacy
	 */
	public static final int ic_privacy = 0x7f08054c;

	/**
	 * Ic public add
	 */
	public static final int ic_public_add = 0x7f08054d;

	/**
	 * Ic public app
	 */
	public static final int ic_public_app = 0x7f08054f;

	/**
	 * Ic public arrow down
	 */
	public static final int ic_public_arrow_down = 0x7f080550;

	/**
	 * Ic public arrow left
	 */
	public static final int ic_public_arrow_left = 0x7f080551;

	/**
	 * Ic public arrow right
	 */
	public static final int ic_public_arrow_right = 0x7f080552;

	/**
	 * Ic public arrow up
	 */
	public static final int ic_public_arrow_up = 0x7f080553;

	/**
	 * Ic public back
	 */
	public static final int ic_public_back = 0x7f080554;

	/**
	 * Ic public cancel
	 */
	public static final int ic_public_cancel = 0x7f080555;

	/**
	 * Ic public cancel audio device kit
	 */
	public static final int ic_public_cancel_audio_device_kit = 0x7f080556;

	/**
	 * Ic public cancel filled
	 */
	public static final int ic_public_cancel_filled = 0x7f080557;

	/**
	 * Ic public close
	 */
	public static final int ic_public_close = 0x7f080558;

	/**
	 * Ic public club
	 */
	public static final int ic_public_club = 0x7f080559;

	/**
	 * Ic public delete
	 */
	public static final int ic_public_delete = 0x7f08055b;

	/**
	 * Ic public delete filled
	 */
	public static final int ic_public_delete_filled = 0x7f08055c;

	/**
	 * Ic public delete gray
	 */
	public static final int ic_public_delete_gray = 0x7f08055d;

	/**
	 * Ic public detail black
	 */
	public static final int ic_public_detail_black = 0x7f08055e;

	/**
	 * Ic public detail gray
	 */
	public static final int ic_public_detail_gray = 0x7f08055f;

	/**
	 * Ic public detail new
	 */
	public static final int ic_public_detail_new = 0x7f080560;

	/**
	 * Ic public edit
	 */
	public static final int ic_public_edit = 0x7f080561;

	/**
	 * Ic public error
	 */
	public static final int ic_public_error = 0x7f080562;

	/**
	 * Ic public fail
	 */
	public static final int ic_public_fail = 0x7f080563;

	/**
	 * Ic public feedback
	 */
	public static final int ic_public_feedback = 0x7f080564;

	/**
	 * Ic public help
	 */
	public static final int ic_public_help = 0x7f080565;

	/**
	 * Ic public ic public arrow left courses
	 */
	public static final int ic_public_ic_public_arrow_left_courses = 0x7f080566;

	/**
	 * Ic public ic public arrow right courses
	 */
	public static final int ic_public_ic_public_arrow_right_courses = 0x7f080567;

	/**
	 * Ic public ic public cancel
	 */
	public static final int ic_public_ic_public_cancel = 0x7f080568;

	/**
	 * Ic public no content
	 */
	public static final int ic_public_no_content = 0x7f080569;

	/**
	 * Ic public notes
	 */
	public static final int ic_public_notes = 0x7f08056a;

	/**
	 * Ic public nps
	 */
	public static final int ic_public_nps = 0x7f08056b;

	/**
	 * Ic public ok
	 */
	public static final int ic_public_ok = 0x7f08056c;

	/**
	 * Ic public refresh
	 */
	public static final int ic_public_refresh = 0x7f08056d;

	/**
	 * Ic public ring audio
	 */
	public static final int ic_public_ring_audio = 0x7f08056e;

	/**
	 * Ic public save
	 */
	public static final int ic_public_save = 0x7f08056f;

	/**
	 * Ic public search
	 */
	public static final int ic_public_search = 0x7f080570;

	/**
	 * Ic public settings
	 */
	public static final int ic_public_settings = 0x7f080571;

	/**
	 * Ic public share
	 */
	public static final int ic_public_share = 0x7f080572;

	/**
	 * Ic public theme
	 */
	public static final int ic_public_theme = 0x7f080575;

	/**
	 * Ic public upgrade
	 */
	public static final int ic_public_upgrade = 0x7f080576;

	/**
	 * Ic public view list filled
	 */
	public static final int ic_public_view_list_filled = 0x7f080577;

	/**
	 * Ic question title card positive
	 */
	public static final int ic_question_title_card_positive = 0x7f080579;

	/**
	 * Ic quickstart
	 */
	public static final int ic_quickstart = 0x7f08057a;

	/**
	 * Ic record pause
	 */
	public static final int ic_record_pause = 0x7f08057b;

	/**
	 * Ic record stop
	 */
	public static final int ic_record_stop = 0x7f08057c;

	/**
	 * Ic round pb
	 */
	public static final int ic_round_pb = 0x7f080581;

	/**
	 * Ic search
	 */
	public static final int ic_search = 0x7f080582;

	/**
	 * Ic search no result
	 */
	public static final int ic_search_no_result = 0x7f080583;

	/**
	 * Ic search tag
	 */
	public static final int ic_search_tag = 0x7f080584;

	/**
	 * Ic select all normal
	 */
	public static final int ic_select_all_normal = 0x7f080585;

	/**
	 * Ic select all selected
	 */
	public static final int ic_select_all_selected = 0x7f080586;

	/**
	 * Ic selected
	 */
	public static final int ic_selected = 0x7f080587;

	/**
	 * Ic service card
	 */
	public static final int ic_service_card = 0x7f080588;

	/**
	 * Ic share
	 */
	public static final int ic_share = 0x7f08058a;

	/**
	 * Ic shortcuts
	 */
	public static final int ic_shortcuts = 0x7f08058b;

	/**
	 * Ic spatial audio close
	 */
	public static final int ic_spatial_audio_close = 0x7f08058c;

	/**
	 * Ic spatial audio close selected
	 */
	public static final int ic_spatial_audio_close_selected = 0x7f08058d;

	/**
	 * Ic spatial audio fixed
	 */
	public static final int ic_spatial_audio_fixed = 0x7f08058e;

	/**
	 * Ic spatial audio fixed selected
	 */
	public static final int ic_spatial_audio_fixed_selected = 0x7f08058f;

	/**
	 * Ic spatial audio follow
	 */
	public static final int ic_spatial_audio_follow = 0x7f080590;

	/**
	 * Ic spatial audio follow selected
	 */
	public static final int ic_spatial_audio_follow_selected = 0x7f080591;

	/**
	 * Ic spatial audio show close
	 */
	public static final int ic_spatial_audio_show_close = 0x7f080592;

	/**
	 * Ic spatial audio show fixed
	 */
	public static final int ic_spatial_audio_show_fixed = 0x7f080593;

	/**
	 * Ic spatial audio show follow
	 */
	public static final int ic_spatial_audio_show_follow = 0x7f080594;

	/**
	 * Ic subtitle arrow right
	 */
	public static final int ic_subtitle_arrow_right = 0x7f080595;

	/**
	 * Ic succeeded
	 */
	public static final int ic_succeeded = 0x7f080596;

	/**
	 * Ic theaters
	 */
	public static final int ic_theaters = 0x7f08059d;

	/**
	 * Ic theme card
	 */
	public static final int ic_theme_card = 0x7f08059e;

	/**
	 * Ic tone quality
	 */
	public static final int ic_tone_quality = 0x7f0805a1;

	/**
	 * Ic translator
	 */
	public static final int ic_translator = 0x7f0805a4;

	/**
	 * Ic ulc box
	 */
	public static final int ic_ulc_box = 0x7f0805a5;

	/**
	 * Ic ulc box red
	 */
	public static final int ic_ulc_box_red = 0x7f0805a6;

	/**
	 * Ic ulc box yellow
	 */
	public static final int ic_ulc_box_yellow = 0x7f0805a7;

	/**
	 * Ic update arrow
	 */
	public static final int ic_update_arrow = 0x7f0805a9;

	/**
	 * Ic user portrait
	 */
	public static final int ic_user_portrait = 0x7f0805b2;

	/**
	 * Ic view parallel status
	 */
	public static final int ic_view_parallel_status = 0x7f0805b3;

	/**
	 * Ic view parallel status white
	 */
	public static final int ic_view_parallel_status_white = 0x7f0805b4;

	/**
	 * Ic wear detection
	 */
	public static final int ic_wear_detection = 0x7f0805b5;

	/**
	 * Ic wearing fit
	 */
	public static final int ic_wearing_fit = 0x7f0805b6;

	/**
	 * Ic yinsi light
	 */
	public static final int ic_yinsi_light = 0x7f0805b8;

	/**
	 * Icon box
	 */
	public static final int icon_box = 0x7f0805bb;

	/**
	 * Icon box red
	 */
	public static final int icon_box_red = 0x7f0805bc;

	/**
	 * Icon box yellow
	 */
	public static final int icon_box_yellow = 0x7f0805bd;

	/**
	 * Icon left ear
	 */
	public static final int icon_left_ear = 0x7f0805bf;

	/**
	 * Icon menu more
	 */
	public static final int icon_menu_more = 0x7f0805c0;

	/**
	 * Icon publick back
	 */
	public static final int icon_publick_back = 0x7f0805c1;

	/**
	 * Icon right ear
	 */
	public static final int icon_right_ear = 0x7f0805c2;

	/**
	 * Icon tab device
	 */
	public static final int icon_tab_device = 0x7f0805ca;

	/**
	 * Icon tab device hero normal
	 */
	public static final int icon_tab_device_hero_normal = 0x7f0805cb;

	/**
	 * Icon tab device hero select
	 */
	public static final int icon_tab_device_hero_select = 0x7f0805cc;

	/**
	 * Icon tab device honey normal
	 */
	public static final int icon_tab_device_honey_normal = 0x7f0805cd;

	/**
	 * Icon tab device honey select
	 */
	public static final int icon_tab_device_honey_select = 0x7f0805ce;

	/**
	 * Icon tab device nemo normal
	 */
	public static final int icon_tab_device_nemo_normal = 0x7f0805cf;

	/**
	 * Icon tab device nemo select
	 */
	public static final int icon_tab_device_nemo_select = 0x7f0805d0;

	/**
	 * Icon tab device orange normal
	 */
	public static final int icon_tab_device_orange_normal = 0x7f0805d1;

	/**
	 * Icon tab device otter normal
	 */
	public static final int icon_tab_device_otter_normal = 0x7f0805d2;

	/**
	 * Icon tab device otter select
	 */
	public static final int icon_tab_device_otter_select = 0x7f0805d3;

	/**
	 * Icon tab device select
	 */
	public static final int icon_tab_device_select = 0x7f0805d4;

	/**
	 * Icon tab device selector
	 */
	public static final int icon_tab_device_selector = 0x7f0805d5;

	/**
	 * Icon tab device ulc normal
	 */
	public static final int icon_tab_device_ulc_normal = 0x7f0805d6;

	/**
	 * Icon tab device ulc select
	 */
	public static final int icon_tab_device_ulc_select = 0x7f0805d7;

	/**
	 * Icon tab device za07 selector
	 */
	public static final int icon_tab_device_za07_selector = 0x7f0805d8;

	/**
	 * Icon tab device za09 selector
	 */
	public static final int icon_tab_device_za09_selector = 0x7f0805d9;

	/**
	 * Icon tab device zaa0 selector
	 */
	public static final int icon_tab_device_zaa0_selector = 0x7f0805da;

	/**
	 * Icon tab device zaa1 selector
	 */
	public static final int icon_tab_device_zaa1_selector = 0x7f0805db;

	/**
	 * Icon tab device zaa4 selector
	 */
	public static final int icon_tab_device_zaa4_selector = 0x7f0805dc;

	/**
	 * Icon tab device zaa6 selector
	 */
	public static final int icon_tab_device_zaa6_selector = 0x7f0805dd;

	/**
	 * Icon tab device zaa7 selector
	 */
	public static final int icon_tab_device_zaa7_selector = 0x7f0805de;

	/**
	 * Icon tab device zaa9 selector
	 */
	public static final int icon_tab_device_zaa9_selector = 0x7f0805df;

	/**
	 * Icon tab device zaab selector
	 */
	public static final int icon_tab_device_zaab_selector = 0x7f0805e0;

	/**
	 * Icon tab device zaad select
	 */
	public static final int icon_tab_device_zaad_select = 0x7f0805e1;

	/**
	 * Icon tab device zaaf selector
	 */
	public static final int icon_tab_device_zaaf_selector = 0x7f0805e2;

	/**
	 * Icon tab device zaag selector
	 */
	public static final int icon_tab_device_zaag_selector = 0x7f0805e3;

	/**
	 * Icon voice assistant
	 */
	public static final int icon_voice_assistant = 0x7f0805ea;

	/**
	 * Img anr selected
	 */
	public static final int img_anr_selected = 0x7f0805eb;

	/**
	 * Img anr touch bg unselected
	 */
	public static final int img_anr_touch_bg_unselected = 0x7f0805ec;

	/**
	 * Img anr touch bg up
	 */
	public static final int img_anr_touch_bg_up = 0x7f0805ed;

	/**
	 * Img anr touch hover
	 */
	public static final int img_anr_touch_hover = 0x7f0805ee;

	/**
	 * Img anr touch point
	 */
	public static final int img_anr_touch_point = 0x7f0805ef;

	/**
	 * Img circle blue
	 */
	public static final int img_circle_blue = 0x7f0805f1;

	/**
	 * Img circle gray
	 */
	public static final int img_circle_gray = 0x7f0805f2;

	/**
	 * Img earphone lock
	 */
	public static final int img_earphone_lock = 0x7f0805f3;

	/**
	 * Img loading
	 */
	public static final int img_loading = 0x7f0805f4;

	/**
	 * Img menu
	 */
	public static final int img_menu = 0x7f0805f5;

	/**
	 * Img selfservice null
	 */
	public static final int img_selfservice_null = 0x7f0805f6;

	/**
	 * Img toast
	 */
	public static final int img_toast = 0x7f0805f7;

	/**
	 * Light on
	 */
	public static final int light_on = 0x7f0805f9;

	/**
	 * List press selector
	 */
	public static final int list_press_selector = 0x7f0805fa;

	/**
	 * List press selector with 4dp margin
	 */
	public static final int list_press_selector_with_4dp_margin = 0x7f0805fb;

	/**
	 * Log collect progress bar
	 */
	public static final int log_collect_progress_bar = 0x7f0805fc;

	/**
	 * Multi image bg shape
	 */
	public static final int muiti_image_bg_shape = 0x7f080611;

	/**
	 * Multitextview selector
	 */
	public static final int multitextview_selector = 0x7f080612;

	/**
	 * Newdialog item bg pressed
	 */
	public static final int newdialog_item_bg_pressed = 0x7f08061b;

	/**
	 * Newdialog item bg selector
	 */
	public static final int newdialog_item_bg_selector = 0x7f08061c;

	/**
	 * Nile evnedex tips01
	 */
	public static final int nile_evnedex_tips01 = 0x7f08061d;

	/**
	 * Nile evnedex tips02
	 */
	public static final int nile_evnedex_tips02 = 0x7f08061e;

	/**
	 * No network
	 */
	public static final int no_network = 0x7f08061f;

	/**
	 * No search data
	 */
	public static final int no_search_data = 0x7f080620;

	/**
	 * Not network
	 */
	public static final int not_network = 0x7f080621;

	/**
	 * Notification action background
	 */
	public static final int notification_action_background = 0x7f080622;

	/**
	 * Notification bg
	 */
	public static final int notification_bg = 0x7f080623;

	/**
	 * Notification bg low
	 */
	public static final int notification_bg_low = 0x7f080624;

	/**
	 * Notification bg low normal
	 */
	public static final int notification_bg_low_normal = 0x7f080625;

	/**
	 * Notification bg low pressed
	 */
	public static final int notification_bg_low_pressed = 0x7f080626;

	/**
	 * Notification bg normal
	 */
	public static final int notification_bg_normal = 0x7f080627;

	/**
	 * Notification bg normal pressed
	 */
	public static final int notification_bg_normal_pressed = 0x7f080628;

	/**
	 * Notification icon background
	 */
	public static final int notification_icon_background = 0x7f080629;

	/**
	 * Notification template icon bg
	 */
	public static final int notification_template_icon_bg = 0x7f08062a;

	/**
	 * Notification template icon low bg
	 */
	public static final int notification_template_icon_low_bg = 0x7f08062b;

	/**
	 * Notification tile bg
	 */
	public static final int notification_tile_bg = 0x7f08062c;

	/**
	 * Notify panel notification icon bg
	 */
	public static final int notify_panel_notification_icon_bg = 0x7f08062d;

	/**
	 * Privacy personal list table head style
	 */
	public static final int privacy_personal_list_table_head_style = 0x7f080630;

	/**
	 * Privacy personal list table style
	 */
	public static final int privacy_personal_list_table_style = 0x7f080631;

	/**
	 * Progress horizontal
	 */
	public static final int progress_horizontal = 0x7f080632;

	/**
	 * Ripple circle
	 */
	public static final int ripple_circle = 0x7f080637;

	/**
	 * Rounded corner
	 */
	public static final int rounded_corner = 0x7f080638;

	/**
	 * Rounded corner press
	 */
	public static final int rounded_corner_press = 0x7f080639;

	/**
	 * Selector arrow card bg
	 */
	public static final int selector_arrow_card_bg = 0x7f08063e;

	/**
	 * Selector card bg
	 */
	public static final int selector_card_bg = 0x7f08063f;

	/**
	 * Selector card bg transparent
	 */
	public static final int selector_card_bg_transparent = 0x7f080640;

	/**
	 * Selector card bg witch 4 margin
	 */
	public static final int selector_card_bg_witch_4_margin = 0x7f080641;

	/**
	 * Selector item background
	 */
	public static final int selector_item_background = 0x7f080646;

	/**
	 * Selector text button background
	 */
	public static final int selector_text_button_background = 0x7f080647;

	/**
	 * Selector text button bg
	 */
	public static final int selector_text_button_bg = 0x7f080648;

	/**
	 * Service card shap
	 */
	public static final int service_card_shap = 0x7f08064b;

	/**
	 * Shape background
	 */
	public static final int shape_background = 0x7f08064c;

	/**
	 * Shape bg cursor
	 */
	public static final int shape_bg_cursor = 0x7f08064e;

	/**
	 * Shape bg progressbar
	 */
	public static final int shape_bg_progressbar = 0x7f080651;

	/**
	 * Shape bg search default
	 */
	public static final int shape_bg_search_default = 0x7f080653;

	/**
	 * Shape bg search tag
	 */
	public static final int shape_bg_search_tag = 0x7f080654;

	/**
	 * Shape circle anc bg blue
	 */
	public static final int shape_circle_anc_bg_blue = 0x7f080656;

	/**
	 * Shape circle anc bg default
	 */
	public static final int shape_circle_anc_bg_default = 0x7f080657;

	/**
	 * Shape edit text background
	 */
	public static final int shape_edit_text_background = 0x7f080659;

	/**
	 * Shape operation shadow round
	 */
	public static final int shape_operation_shadow_round = 0x7f08065d;

	/**
	 * Shape rect corner
	 */
	public static final int shape_rect_corner = 0x7f08065e;

	/**
	 * Shape round rect gray
	 */
	public static final int shape_round_rect_gray = 0x7f08065f;

	/**
	 * Shape scan not found bg
	 */
	public static final int shape_scan_not_found_bg = 0x7f080660;

	/**
	 * Shape search bg
	 */
	public static final int shape_search_bg = 0x7f080661;

	/**
	 * Shape warning background
	 */
	public static final int shape_warning_background = 0x7f080662;

	/**
	 * Shark evnedex tips
	 */
	public static final int shark_evnedex_tips = 0x7f080663;

	/**
	 * Small button bg
	 */
	public static final int small_button_bg = 0x7f080665;

	/**
	 * Smart record app click
	 */
	public static final int smart_record_app_click = 0x7f080666;

	/**
	 * Smart record box click
	 */
	public static final int smart_record_box_click = 0x7f080667;

	/**
	 * Smart record gesture
	 */
	public static final int smart_record_gesture = 0x7f080668;

	/**
	 * Smart record supports
	 */
	public static final int smart_record_supports = 0x7f080669;

	/**
	 * Test level drawable
	 */
	public static final int test_level_drawable = 0x7f080671;

	/**
	 * Tips message card bg
	 */
	public static final int tips_message_card_bg = 0x7f080672;

	/**
	 * Tooltip frame dark
	 */
	public static final int tooltip_frame_dark = 0x7f080673;

	/**
	 * Tooltip frame light
	 */
	public static final int tooltip_frame_light = 0x7f080674;

	/**
	 * Triangle icon
	 */
	public static final int triangle_icon = 0x7f080675;

	/**
	 * Walrus evnedex freebuds3i tips
	 */
	public static final int walrus_evnedex_freebuds3i_tips = 0x7f08067e;

	/**
	 * Walrus evnedex tips
	 */
	public static final int walrus_evnedex_tips = 0x7f08067f;

	static {
		// accessory_img_circle_red and ic_harmony_arrow_right are blank finals assigned here
		// rather than at their declarations. Under Java's rules that makes them not compile-time
		// constants. Code that reads them loads the field at run time instead of copying the
		// number in, and neither can be used as a switch case label or an annotation argument.
		// Each blank final must be assigned exactly once in this block, or the class does not
		// compile. The value 0x7f080061 sits between accessory_gray_background_dialog (0x7f080060)
		// and accessory_img_holder_red (0x7f080062), so the list still rises in step with the
		// names.
		accessory_img_circle_red = 0x7f080061;
		// 0x7f080512 falls between ic_favourites (0x7f080509) and ic_hd_recording (0x7f080514), so
		// this id still keeps the list ascending. Moving the assignment up to the declaration
		// would turn this field into an inlined constant like the others. Callers would then have
		// to be rebuilt whenever the value changes.
		ic_harmony_arrow_right = 0x7f080512;
	}

	/**
	 * The private constructor, together with the final class, keeps anyone from creating or
	 * subclassing this holder. Every member is static, so an instance would serve no purpose.
	 */
	private R$drawable() {
	}
}
