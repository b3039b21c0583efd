/*
 * Holds one flat table of public static final int constants, one per named drawable entry, each
 * tying a name to a fixed integer identifier. The class has no logic, no state and no required
 * order of calls. It cannot be instantiated, so callers only ever read its fields. The values rise
 * down the table, mostly one apart, with gaps in places. Every value has to agree with the
 * resource table the app is packaged with. A number edited by hand here would make a lookup by
 * that field reach a different entry, or none at all.
 */
package com.huawei.audiodevicekit.soh;

/**
 * 资源文件映射类
 */

public final class R$drawable {

    /**
     * The constructor is private and is the only one, and the class is final. So no instance and
     * no subclass can exist, and every read goes through the static fields, as in
     * R$drawable.ic_close.
     */
    private R$drawable() {
    }

    /**
     * Each field is a constant variable: it is static final with a literal int initializer. That
     * lets it serve as a switch case label or an annotation value. Code that reads it holds the
     * value fixed when that code was built. If a value here changes and the code that reads it is
     * not rebuilt, that code keeps using the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_material_anim = 2131230731;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public static final int abc_cab_background_internal_bg = 2131230742;

    public static final int abc_cab_background_top_material = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    public static final int abc_control_background_material = 2131230745;

    public static final int abc_dialog_material_background = 2131230746;

    public static final int abc_edit_text_material = 2131230747;

    public static final int abc_ic_ab_back_material = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public static final int abc_ic_clear_material = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public static final int abc_ic_go_search_api_material = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_overflow_material = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public static final int abc_ic_search_api_material = 2131230759;

    public static final int abc_ic_voice_search_api_material = 2131230760;

    public static final int abc_item_background_holo_dark = 2131230761;

    public static final int abc_item_background_holo_light = 2131230762;

    public static final int abc_list_divider_material = 2131230763;

    public static final int abc_list_divider_mtrl_alpha = 2131230764;

    public static final int abc_list_focused_holo = 2131230765;

    public static final int abc_list_longpressed_holo = 2131230766;

    public static final int abc_list_pressed_holo_dark = 2131230767;

    public static final int abc_list_pressed_holo_light = 2131230768;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

    public static final int abc_list_selector_background_transition_holo_light = 2131230770;

    public static final int abc_list_selector_disabled_holo_dark = 2131230771;

    public static final int abc_list_selector_disabled_holo_light = 2131230772;

    public static final int abc_list_selector_holo_dark = 2131230773;

    public static final int abc_list_selector_holo_light = 2131230774;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

    public static final int abc_popup_background_mtrl_mult = 2131230776;

    public static final int abc_ratingbar_indicator_material = 2131230777;

    public static final int abc_ratingbar_material = 2131230778;

    public static final int abc_ratingbar_small_material = 2131230779;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

    public static final int abc_seekbar_thumb_material = 2131230785;

    public static final int abc_seekbar_tick_mark_material = 2131230786;

    public static final int abc_seekbar_track_material = 2131230787;

    public static final int abc_spinner_mtrl_am_alpha = 2131230788;

    public static final int abc_spinner_textfield_background_material = 2131230789;

    public static final int abc_star_black_48dp = 2131230790;

    public static final int abc_star_half_black_48dp = 2131230791;

    public static final int abc_switch_thumb_material = 2131230792;

    public static final int abc_switch_track_mtrl_alpha = 2131230793;

    public static final int abc_tab_indicator_material = 2131230794;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

    public static final int abc_text_cursor_material = 2131230796;

    public static final int abc_text_select_handle_left_mtrl = 2131230797;

    public static final int abc_text_select_handle_middle_mtrl = 2131230798;

    public static final int abc_text_select_handle_right_mtrl = 2131230799;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

    public static final int abc_textfield_default_mtrl_alpha = 2131230801;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_material = 2131230804;

    public static final int abc_vector_test = 2131230805;

    public static final int accessory_background_dialog = 2131230806;

    public static final int accessory_background_view = 2131230807;

    public static final int accessory_bg_nps_card = 2131230808;

    public static final int accessory_button_press_color = 2131230809;

    public static final int accessory_button_select_press = 2131230810;

    public static final int accessory_checkbox_style = 2131230811;

    public static final int accessory_checktextbox_style = 2131230812;

    public static final int accessory_common_dialog_button_click_bg = 2131230813;

    public static final int accessory_common_dialog_shape_rectangle_gray = 2131230814;

    public static final int accessory_connect_anim = 2131230815;

    public static final int accessory_gray_background_dialog = 2131230816;

    public static final int accessory_img_circle_red = 2131230817;

    public static final int accessory_img_holder_red = 2131230818;

    public static final int accessory_selector_btn_big_bg = 2131230819;

    public static final int accessory_selector_list_check = 2131230820;

    public static final int accessory_selector_main_label_bg = 2131230821;

    public static final int accessory_shape_blank = 2131230822;

    public static final int accessory_shape_parrel_with_cornor = 2131230823;

    public static final int adk_ic_public_spinner = 2131230824;

    public static final int adk_switch_checked_bg = 2131230825;

    public static final int adk_switch_checked_disabled_emui = 2131230826;

    public static final int adk_switch_selector_inner_emui = 2131230827;

    public static final int adk_switch_selector_track_emui = 2131230828;

    public static final int adk_switch_track_on2off = 2131230829;

    public static final int anc_shape_card = 2131230830;

    /**
     * The value jumps from 2131230830 on the line above to 2131230836 here. Identifiers are not
     * contiguous, so no id may be derived from another by adding an offset. For example,
     * anc_shape_card + 1 gives 2131230831, and that is not audio_webview_bg_shape_card.
     */
    public static final int audio_webview_bg_shape_card = 2131230836;

    public static final int audio_webview_bg_shape_card_fragment = 2131230837;

    public static final int audiodevicekit_checkbox_off2on = 2131230838;

    public static final int audiodevicekit_checkbox_on2off_normal = 2131230839;

    public static final int audiodevicekit_checkbox_selector_emui_normal = 2131230840;

    public static final int audiodevicekit_radiobutton_checked_bg = 2131230841;

    public static final int audiodevicekit_radiobutton_checked_disable_bg = 2131230842;

    public static final int audiodevicekit_radiobutton_off2on = 2131230843;

    public static final int audiodevicekit_radiobutton_on2off = 2131230844;

    public static final int audiodevicekit_radiobutton_selector_emuil = 2131230845;

    public static final int audiodevicekit_radiobutton_unchecked_bg = 2131230846;

    public static final int audiodevicekit_switch_track_off2on = 2131230847;

    public static final int audiodevicekit_vector_off_disable_normal = 2131230848;

    public static final int audiodevicekit_vector_off_normal = 2131230849;

    public static final int audiodevicekit_vector_on_disable_normal = 2131230850;

    public static final int audiodevicekit_vector_on_normal = 2131230851;

    public static final int audiosdk_bg_error = 2131230852;

    public static final int audiosdk_circle_point = 2131230853;

    public static final int base_bg_btn_grey = 2131230856;

    public static final int base_bg_custom_dialog = 2131230857;

    public static final int base_bg_down_complete_btn = 2131230858;

    public static final int base_bg_down_icon_bg = 2131230859;

    public static final int base_bg_down_update_btn = 2131230860;

    public static final int base_bg_progress_hub = 2131230863;

    public static final int base_bg_selector_main_label = 2131230864;

    public static final int base_bg_shape_card = 2131230865;

    public static final int base_edittext_focused = 2131230866;

    public static final int base_edittext_normal = 2131230867;

    public static final int base_edittext_selector = 2131230868;

    public static final int base_genesis_bg_down_update_btn = 2131230869;

    public static final int base_genesis_bg_down_update_btn_blue = 2131230870;

    public static final int base_genesis_bg_down_update_btn_red = 2131230871;

    public static final int base_gesture_entry_bg = 2131230872;

    public static final int base_style_blue_radio_btn_selector = 2131230874;

    public static final int base_style_checkbox_square = 2131230875;

    public static final int base_style_orange_radio_btn_selector = 2131230876;

    public static final int base_style_radio_btn_selector = 2131230877;

    public static final int base_style_red_radio_btn_selector = 2131230878;

    public static final int base_style_switch_btn = 2131230879;

    public static final int base_subtablayout_item_bg = 2131230880;

    public static final int base_subtablayout_item_bg_dark = 2131230881;

    public static final int base_subtablayout_item_bg_translucent = 2131230882;

    public static final int base_subtablayout_item_shape = 2131230883;

    public static final int base_subtablayout_item_shape_dark = 2131230884;

    public static final int base_subtablayout_item_shape_translucent = 2131230885;

    public static final int base_subtablayout_underline = 2131230886;

    public static final int bg_banner_placehold = 2131230896;

    public static final int bg_base_multi_layer_item = 2131230897;

    public static final int bg_device_item_normal = 2131230905;

    public static final int bg_device_item_pressed = 2131230906;

    public static final int bg_device_item_select = 2131230907;

    public static final int bg_device_scann = 2131230908;

    public static final int bg_device_scann_blue = 2131230909;

    public static final int bg_image_with_corners = 2131230914;

    public static final int bg_image_with_theme = 2131230915;

    public static final int bg_list_item_select = 2131230917;

    public static final int bg_noise_icon = 2131230919;

    public static final int bg_radius_bottom = 2131230920;

    public static final int bg_radius_top = 2131230921;

    public static final int btn_checkbox_checked_mtrl = 2131230929;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230930;

    public static final int btn_checkbox_unchecked_mtrl = 2131230931;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230932;

    public static final int btn_radio_off_mtrl = 2131230933;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230934;

    public static final int btn_radio_on_mtrl = 2131230935;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230936;

    public static final int button_text_color = 2131230937;

    public static final int close_btn = 2131230947;

    public static final int common_dialog_user_comfirm_bg = 2131230948;

    public static final int common_setting_primary = 2131230952;

    public static final int connect_loading_icon = 2131230955;

    public static final int copy_hwbutton_selector_borderless_emui = 2131230956;

    public static final int delete_red = 2131230957;

    public static final int device_action_menu_left_bg = 2131230964;

    public static final int device_action_menu_right_bg = 2131230965;

    public static final int dialog_button = 2131230978;

    public static final int dialog_button_click_bg = 2131230979;

    public static final int dialog_shape_add_hilinkservice_privacy_bg = 2131230980;

    public static final int dialog_shape_rectangle_gray = 2131230981;

    public static final int dialog_user_comfirm_bg = 2131230982;

    public static final int dora_base_bg_shape_input_card = 2131230983;

    public static final int dora_shape_bg_search_tag_blue = 2131230984;

    public static final int dot_1654 = 2131230985;

    public static final int drawable_select_circle = 2131230986;

    /**
     * From this line through cynoria_ic_watch_line, the names break alphabetical order, since
     * cynoria_ comes after drawable_select_circle. The values still carry on the ascending run,
     * from 2131230986 to 2131230987 here and on to 2131231004, and earphone_15616_fill_1 continues
     * at 2131231005. Position in the table follows the value, not the name.
     */
    public static final int cynoria_ic_bluetooth = 2131230987;

    public static final int cynoria_ic_bluetooth_activated = 2131230988;

    public static final int cynoria_ic_bluetooth_line = 2131230989;

    public static final int cynoria_ic_matebook = 2131230990;

    public static final int cynoria_ic_matebook_activated = 2131230991;

    public static final int cynoria_ic_matebook_line = 2131230992;

    public static final int cynoria_ic_pad = 2131230993;

    public static final int cynoria_ic_pad_activated = 2131230994;

    public static final int cynoria_ic_pad_line = 2131230995;

    public static final int cynoria_ic_phone = 2131230996;

    public static final int cynoria_ic_phone_activated = 2131230997;

    public static final int cynoria_ic_phone_line = 2131230998;

    public static final int cynoria_ic_smartscreen = 2131230999;

    public static final int cynoria_ic_smartscreen_activated = 2131231000;

    public static final int cynoria_ic_smartscreen_line = 2131231001;

    public static final int cynoria_ic_watch = 2131231002;

    public static final int cynoria_ic_watch_activated = 2131231003;

    public static final int cynoria_ic_watch_line = 2131231004;

    public static final int earphone_15616_fill_1 = 2131231005;

    public static final int edit_text_cursor_drawable = 2131231006;

    public static final int emui_horizontal_bolded_divider = 2131231007;

    public static final int emui_horizontal_bolded_divider_dark = 2131231008;

    public static final int emui_horizontal_bolded_divider_no_padding = 2131231009;

    public static final int emui_horizontal_bolded_divider_no_padding_dark = 2131231010;

    public static final int emui_horizontal_divider = 2131231011;

    public static final int emui_horizontal_divider_dark = 2131231012;

    public static final int emui_horizontal_divider_nopadding = 2131231013;

    public static final int emui_horizontal_divider_nopadding_dark = 2131231014;

    public static final int eq_tip_shape = 2131231015;

    /**
     * The value skips from 2131231015 on the line above to 2131231079 here, a gap of 64. The
     * neighbouring fields in the table are not neighbours in the id space.
     */
    public static final int genesis_checkbox_off2on = 2131231079;

    public static final int genesis_checkbox_off2on_blue = 2131231080;

    public static final int genesis_checkbox_off2on_red = 2131231081;

    public static final int genesis_checkbox_on2off_normal = 2131231082;

    public static final int genesis_checkbox_on2off_normal_blue = 2131231083;

    public static final int genesis_checkbox_on2off_normal_red = 2131231084;

    public static final int genesis_checkbox_selector_normal = 2131231085;

    public static final int genesis_checkbox_selector_normal_blue = 2131231086;

    public static final int genesis_checkbox_selector_normal_red = 2131231087;

    public static final int genesis_checkbox_vector_border = 2131231088;

    public static final int genesis_checkbox_vector_on_disable_normal = 2131231089;

    public static final int genesis_checkbox_vector_on_disable_normal_blue = 2131231090;

    public static final int genesis_checkbox_vector_on_disable_normal_red = 2131231091;

    public static final int genesis_checkbox_vector_on_normal = 2131231092;

    public static final int genesis_checkbox_vector_on_normal_blue = 2131231093;

    public static final int genesis_checkbox_vector_on_normal_red = 2131231094;

    public static final int genesis_checktextbox_style = 2131231095;

    public static final int genesis_checktextbox_style_blue = 2131231096;

    public static final int genesis_checktextbox_style_red = 2131231097;

    public static final int genesis_radiobutton_selector = 2131231098;

    public static final int genesis_radiobutton_selector_blue = 2131231099;

    public static final int genesis_radiobutton_selector_red = 2131231100;

    public static final int genesis_selector_list_check = 2131231101;

    public static final int genesis_selector_list_check_blue = 2131231102;

    public static final int genesis_selector_list_check_red = 2131231103;

    /**
     * A smaller gap sits here, from 2131231103 up to 2131231107. Within the genesis_ family the
     * values are not one run, even though the names sit next to each other.
     */
    public static final int genesis_switch_checked_bg = 2131231107;

    public static final int genesis_switch_checked_bg_blue = 2131231108;

    public static final int genesis_switch_checked_bg_red = 2131231109;

    public static final int genesis_switch_checked_disabled_bg = 2131231110;

    public static final int genesis_switch_checked_disabled_bg_blue = 2131231111;

    public static final int genesis_switch_checked_disabled_bg_red = 2131231112;

    public static final int genesis_switch_selector_track = 2131231113;

    public static final int genesis_switch_selector_track_blue = 2131231114;

    public static final int genesis_switch_selector_track_red = 2131231115;

    public static final int genesis_switch_track_off2on = 2131231116;

    public static final int genesis_switch_track_off2on_blue = 2131231117;

    public static final int genesis_switch_track_off2on_red = 2131231118;

    public static final int genesis_switch_track_on2off = 2131231119;

    public static final int genesis_switch_track_on2off_blue = 2131231120;

    public static final int genesis_switch_track_on2off_red = 2131231121;

    public static final int hands_double_click_00030 = 2131231122;

    public static final int hands_double_click_00041 = 2131231123;

    public static final int hands_press_00032 = 2131231124;

    public static final int hands_zero = 2131231125;

    public static final int hearing_shape_rect_point = 2131231128;

    public static final int huawei_header = 2131231129;

    public static final int hwalphaindexerlistview_bg_label = 2131231130;

    public static final int hwalphaindexerlistview_bg_label_dark = 2131231131;

    public static final int hwalphaindexerlistview_bg_label_translucent = 2131231132;

    public static final int hwalphaindexerlistview_text_bg_focus = 2131231133;

    public static final int hwalphaindexerlistview_text_bg_focus_dark = 2131231134;

    public static final int hwalphaindexerlistview_text_bg_focus_translucent = 2131231135;

    public static final int hwalphaindexerlistview_text_bg_hover = 2131231136;

    public static final int hwalphaindexerlistview_text_bg_hover_dark = 2131231137;

    public static final int hwalphaindexerlistview_text_bg_hover_translucent = 2131231138;

    public static final int hwalphaindexerlistview_text_bg_select = 2131231139;

    public static final int hwalphaindexerlistview_text_bg_select_dark = 2131231140;

    public static final int hwalphaindexerlistview_text_bg_select_translucent = 2131231141;

    public static final int hwappbarpattern_back = 2131231142;

    public static final int hwappbarpattern_back_disable = 2131231143;

    public static final int hwappbarpattern_cancel = 2131231144;

    public static final int hwappbarpattern_cancel_disable = 2131231145;

    public static final int hwappbarpattern_favorites = 2131231146;

    public static final int hwappbarpattern_focus_shape = 2131231147;

    public static final int hwappbarpattern_focus_shape_dark = 2131231148;

    public static final int hwappbarpattern_focus_shape_translucent = 2131231149;

    public static final int hwappbarpattern_hovered_or_pressed_shape = 2131231150;

    public static final int hwappbarpattern_hovered_or_pressed_shape_dark = 2131231151;

    public static final int hwappbarpattern_hovered_or_pressed_shape_translucent = 2131231152;

    public static final int hwappbarpattern_ok = 2131231153;

    public static final int hwappbarpattern_ok_disable = 2131231154;

    public static final int hwappbarpattern_press_shape = 2131231155;

    public static final int hwappbarpattern_press_shape_dark = 2131231156;

    public static final int hwappbarpattern_press_shape_translucent = 2131231157;

    public static final int hwappbarpattern_selector_item_bg = 2131231158;

    public static final int hwappbarpattern_selector_item_bg_dark = 2131231159;

    public static final int hwappbarpattern_selector_item_bg_translucent = 2131231160;

    public static final int hwappbarpattern_selector_public_back = 2131231161;

    public static final int hwappbarpattern_selector_public_cancel = 2131231162;

    public static final int hwappbarpattern_selector_public_ok = 2131231163;

    public static final int hwbottomsheet_dragcontent_background = 2131231169;

    public static final int hwbottomsheet_dragcontent_white = 2131231170;

    public static final int hwbutton_borderless = 2131231193;

    public static final int hwbutton_borderless_dark_focused = 2131231194;

    public static final int hwbutton_borderless_dark_hovered_or_pressed = 2131231195;

    public static final int hwbutton_borderless_dark_pressed = 2131231196;

    public static final int hwbutton_borderless_focused = 2131231197;

    public static final int hwbutton_borderless_hovered_or_pressed = 2131231198;

    public static final int hwbutton_borderless_pressed = 2131231199;

    public static final int hwbutton_borderless_small = 2131231200;

    public static final int hwbutton_borderless_small_dark_focused = 2131231201;

    public static final int hwbutton_borderless_small_dark_hovered_or_pressed = 2131231202;

    public static final int hwbutton_borderless_small_dark_pressed = 2131231203;

    public static final int hwbutton_borderless_small_focused = 2131231204;

    public static final int hwbutton_borderless_small_hovered_or_pressed = 2131231205;

    public static final int hwbutton_borderless_small_pressed = 2131231206;

    public static final int hwbutton_borderless_small_translucent_focused = 2131231207;

    public static final int hwbutton_borderless_small_translucent_hovered_or_pressed = 2131231208;

    public static final int hwbutton_borderless_small_translucent_pressed = 2131231209;

    public static final int hwbutton_borderless_translucent_focused = 2131231210;

    public static final int hwbutton_borderless_translucent_hovered_or_pressed = 2131231211;

    public static final int hwbutton_borderless_translucent_pressed = 2131231212;

    /**
     * Names that differ only by a _dark or _translucent suffix are separate constants with their
     * own values, such as 2131231213, 2131231214 and 2131231224. Nothing in this class picks among
     * them. The caller has to name the variant it wants.
     */
    public static final int hwbutton_default_emui = 2131231213;

    public static final int hwbutton_default_emui_dark = 2131231214;

    public static final int hwbutton_default_emui_disable_drawable = 2131231215;

    public static final int hwbutton_default_emui_disable_drawable_dark = 2131231216;

    public static final int hwbutton_default_emui_disable_drawable_translucent = 2131231217;

    public static final int hwbutton_default_emui_drawable = 2131231218;

    public static final int hwbutton_default_emui_drawable_dark = 2131231219;

    public static final int hwbutton_default_emui_drawable_translucent = 2131231220;

    public static final int hwbutton_default_emui_pressed_layer = 2131231221;

    public static final int hwbutton_default_emui_pressed_layer_dark = 2131231222;

    public static final int hwbutton_default_emui_pressed_layer_translucent = 2131231223;

    public static final int hwbutton_default_emui_translucent = 2131231224;

    public static final int hwbutton_default_small_emui = 2131231225;

    public static final int hwbutton_default_small_emui_dark = 2131231226;

    public static final int hwbutton_default_small_emui_disable_drawable = 2131231227;

    public static final int hwbutton_default_small_emui_disable_drawable_dark = 2131231228;

    public static final int hwbutton_default_small_emui_disable_drawable_translucent = 2131231229;

    public static final int hwbutton_default_small_emui_drawable = 2131231230;

    public static final int hwbutton_default_small_emui_drawable_dark = 2131231231;

    public static final int hwbutton_default_small_emui_drawable_translucent = 2131231232;

    public static final int hwbutton_default_small_emui_pressed_layer = 2131231233;

    public static final int hwbutton_default_small_emui_pressed_layer_dark = 2131231234;

    public static final int hwbutton_default_small_emui_pressed_layer_translucent = 2131231235;

    public static final int hwbutton_default_small_emui_translucent = 2131231236;

    public static final int hwbutton_emphasize_adk = 2131231237;

    public static final int hwbutton_emphasize_adk_disable_drawable = 2131231238;

    public static final int hwbutton_emphasize_adk_drawable = 2131231239;

    public static final int hwbutton_emphasize_audiokit = 2131231240;

    public static final int hwbutton_emphasize_audiokit_disable_drawable = 2131231241;

    public static final int hwbutton_emphasize_audiokit_drawable = 2131231242;

    public static final int hwbutton_emphasize_emui = 2131231243;

    public static final int hwbutton_emphasize_emui_dark = 2131231244;

    public static final int hwbutton_emphasize_emui_disable_drawable = 2131231245;

    public static final int hwbutton_emphasize_emui_disable_drawable_dark = 2131231246;

    public static final int hwbutton_emphasize_emui_disable_drawable_translucent = 2131231247;

    public static final int hwbutton_emphasize_emui_drawable = 2131231248;

    public static final int hwbutton_emphasize_emui_drawable_dark = 2131231249;

    public static final int hwbutton_emphasize_emui_drawable_translucent = 2131231250;

    public static final int hwbutton_emphasize_emui_pressed_layer = 2131231251;

    public static final int hwbutton_emphasize_emui_pressed_layer_dark = 2131231252;

    public static final int hwbutton_emphasize_emui_pressed_layer_translucent = 2131231253;

    public static final int hwbutton_emphasize_emui_translucent = 2131231254;

    public static final int hwbutton_emphasize_small_emui = 2131231255;

    public static final int hwbutton_emphasize_small_emui_dark = 2131231256;

    public static final int hwbutton_emphasize_small_emui_disable_drawable = 2131231257;

    public static final int hwbutton_emphasize_small_emui_disable_drawable_dark = 2131231258;

    public static final int hwbutton_emphasize_small_emui_disable_drawable_translucent = 2131231259;

    public static final int hwbutton_emphasize_small_emui_drawable = 2131231260;

    public static final int hwbutton_emphasize_small_emui_drawable_dark = 2131231261;

    public static final int hwbutton_emphasize_small_emui_drawable_translucent = 2131231262;

    public static final int hwbutton_emphasize_small_emui_pressed_layer = 2131231263;

    public static final int hwbutton_emphasize_small_emui_pressed_layer_dark = 2131231264;

    public static final int hwbutton_emphasize_small_emui_pressed_layer_translucent = 2131231265;

    public static final int hwbutton_emphasize_small_emui_translucent = 2131231266;

    public static final int hwbutton_focused_outer_stroke = 2131231267;

    public static final int hwbutton_focused_outer_stroke_dark = 2131231268;

    public static final int hwbutton_focused_outer_stroke_dark_small = 2131231269;

    public static final int hwbutton_focused_outer_stroke_small = 2131231270;

    public static final int hwbutton_focused_outer_stroke_translucent = 2131231271;

    public static final int hwbutton_focused_outer_stroke_translucent_small = 2131231272;

    public static final int hwbutton_selector_borderless_emui = 2131231273;

    public static final int hwbutton_selector_borderless_emui_dark = 2131231274;

    public static final int hwbutton_selector_borderless_emui_small = 2131231275;

    public static final int hwbutton_selector_borderless_emui_small_dark = 2131231276;

    public static final int hwbutton_selector_borderless_emui_small_translucent = 2131231277;

    public static final int hwbutton_selector_borderless_emui_translucent = 2131231278;

    public static final int hwbutton_shape_bg = 2131231279;

    public static final int hwbutton_shape_press_bg = 2131231280;

    public static final int hwcheckbox_focused_bg_large = 2131231281;

    public static final int hwcheckbox_focused_bg_large_dark = 2131231282;

    public static final int hwcheckbox_focused_bg_large_translucent = 2131231283;

    public static final int hwcheckbox_focused_bg_normal = 2131231284;

    public static final int hwcheckbox_focused_bg_normal_dark = 2131231285;

    public static final int hwcheckbox_focused_bg_normal_translucent = 2131231286;

    public static final int hwcheckbox_focused_bg_small = 2131231287;

    public static final int hwcheckbox_focused_bg_small_dark = 2131231288;

    public static final int hwcheckbox_focused_bg_small_translucent = 2131231289;

    public static final int hwcheckbox_hovered_bg_large = 2131231290;

    public static final int hwcheckbox_hovered_bg_large_dark = 2131231291;

    public static final int hwcheckbox_hovered_bg_large_translucent = 2131231292;

    public static final int hwcheckbox_hovered_bg_normal = 2131231293;

    public static final int hwcheckbox_hovered_bg_normal_dark = 2131231294;

    public static final int hwcheckbox_hovered_bg_normal_translucent = 2131231295;

    public static final int hwcheckbox_hovered_bg_small = 2131231296;

    public static final int hwcheckbox_hovered_bg_small_dark = 2131231297;

    public static final int hwcheckbox_hovered_bg_small_translucent = 2131231298;

    public static final int hwcheckbox_off2on_large = 2131231299;

    public static final int hwcheckbox_off2on_large_dark = 2131231300;

    public static final int hwcheckbox_off2on_large_translucent = 2131231301;

    public static final int hwcheckbox_off2on_normal = 2131231302;

    public static final int hwcheckbox_off2on_normal_dark = 2131231303;

    public static final int hwcheckbox_off2on_normal_translucent = 2131231304;

    public static final int hwcheckbox_off2on_small = 2131231305;

    public static final int hwcheckbox_off2on_small_dark = 2131231306;

    public static final int hwcheckbox_off2on_small_translucent = 2131231307;

    public static final int hwcheckbox_off_dark_large = 2131231308;

    public static final int hwcheckbox_off_dark_normal = 2131231309;

    public static final int hwcheckbox_off_dark_small = 2131231310;

    public static final int hwcheckbox_off_disable_dark_large = 2131231311;

    public static final int hwcheckbox_off_disable_dark_normal = 2131231312;

    public static final int hwcheckbox_off_disable_dark_small = 2131231313;

    public static final int hwcheckbox_off_disable_large = 2131231314;

    public static final int hwcheckbox_off_disable_large_translucent = 2131231315;

    public static final int hwcheckbox_off_disable_normal = 2131231316;

    public static final int hwcheckbox_off_disable_normal_translucent = 2131231317;

    public static final int hwcheckbox_off_disable_small = 2131231318;

    public static final int hwcheckbox_off_disable_small_translucent = 2131231319;

    public static final int hwcheckbox_off_disabled_focused_large = 2131231320;

    public static final int hwcheckbox_off_disabled_focused_large_dark = 2131231321;

    public static final int hwcheckbox_off_disabled_focused_large_translucent = 2131231322;

    public static final int hwcheckbox_off_disabled_focused_normal = 2131231323;

    public static final int hwcheckbox_off_disabled_focused_normal_dark = 2131231324;

    public static final int hwcheckbox_off_disabled_focused_normal_translucent = 2131231325;

    public static final int hwcheckbox_off_disabled_focused_small = 2131231326;

    public static final int hwcheckbox_off_disabled_focused_small_dark = 2131231327;

    public static final int hwcheckbox_off_disabled_focused_small_translucent = 2131231328;

    public static final int hwcheckbox_off_focused_large = 2131231329;

    public static final int hwcheckbox_off_focused_large_dark = 2131231330;

    public static final int hwcheckbox_off_focused_large_translucent = 2131231331;

    public static final int hwcheckbox_off_focused_normal = 2131231332;

    public static final int hwcheckbox_off_focused_normal_dark = 2131231333;

    public static final int hwcheckbox_off_focused_normal_translucent = 2131231334;

    public static final int hwcheckbox_off_focused_small = 2131231335;

    public static final int hwcheckbox_off_focused_small_dark = 2131231336;

    public static final int hwcheckbox_off_focused_small_translucent = 2131231337;

    public static final int hwcheckbox_off_hover_large = 2131231338;

    public static final int hwcheckbox_off_hover_large_dark = 2131231339;

    public static final int hwcheckbox_off_hover_large_translucent = 2131231340;

    public static final int hwcheckbox_off_hover_normal = 2131231341;

    public static final int hwcheckbox_off_hover_normal_dark = 2131231342;

    public static final int hwcheckbox_off_hover_normal_translucent = 2131231343;

    public static final int hwcheckbox_off_hover_small = 2131231344;

    public static final int hwcheckbox_off_hover_small_dark = 2131231345;

    public static final int hwcheckbox_off_hover_small_translucent = 2131231346;

    public static final int hwcheckbox_off_large = 2131231347;

    public static final int hwcheckbox_off_large_translucent = 2131231348;

    public static final int hwcheckbox_off_normal = 2131231349;

    public static final int hwcheckbox_off_normal_translucent = 2131231350;

    public static final int hwcheckbox_off_small = 2131231351;

    public static final int hwcheckbox_off_small_translucent = 2131231352;

    public static final int hwcheckbox_on2off_large = 2131231353;

    public static final int hwcheckbox_on2off_large_dark = 2131231354;

    public static final int hwcheckbox_on2off_large_translucent = 2131231355;

    public static final int hwcheckbox_on2off_normal = 2131231356;

    public static final int hwcheckbox_on2off_normal_dark = 2131231357;

    public static final int hwcheckbox_on2off_normal_translucent = 2131231358;

    public static final int hwcheckbox_on2off_small = 2131231359;

    public static final int hwcheckbox_on2off_small_dark = 2131231360;

    public static final int hwcheckbox_on2off_small_translucent = 2131231361;

    public static final int hwcheckbox_on_dark_large = 2131231362;

    public static final int hwcheckbox_on_dark_normal = 2131231363;

    public static final int hwcheckbox_on_dark_small = 2131231364;

    public static final int hwcheckbox_on_disable_dark_large = 2131231365;

    public static final int hwcheckbox_on_disable_dark_normal = 2131231366;

    public static final int hwcheckbox_on_disable_dark_small = 2131231367;

    public static final int hwcheckbox_on_disable_large = 2131231368;

    public static final int hwcheckbox_on_disable_large_translucent = 2131231369;

    public static final int hwcheckbox_on_disable_normal = 2131231370;

    public static final int hwcheckbox_on_disable_normal_translucent = 2131231371;

    public static final int hwcheckbox_on_disable_small = 2131231372;

    public static final int hwcheckbox_on_disable_small_translucent = 2131231373;

    public static final int hwcheckbox_on_disabled_focused_large = 2131231374;

    public static final int hwcheckbox_on_disabled_focused_large_dark = 2131231375;

    public static final int hwcheckbox_on_disabled_focused_large_translucent = 2131231376;

    public static final int hwcheckbox_on_disabled_focused_normal = 2131231377;

    public static final int hwcheckbox_on_disabled_focused_normal_dark = 2131231378;

    public static final int hwcheckbox_on_disabled_focused_normal_translucent = 2131231379;

    public static final int hwcheckbox_on_disabled_focused_small = 2131231380;

    public static final int hwcheckbox_on_disabled_focused_small_dark = 2131231381;

    public static final int hwcheckbox_on_disabled_focused_small_translucent = 2131231382;

    public static final int hwcheckbox_on_focused_large = 2131231383;

    public static final int hwcheckbox_on_focused_large_dark = 2131231384;

    public static final int hwcheckbox_on_focused_large_translucent = 2131231385;

    public static final int hwcheckbox_on_focused_normal = 2131231386;

    public static final int hwcheckbox_on_focused_normal_dark = 2131231387;

    public static final int hwcheckbox_on_focused_normal_translucent = 2131231388;

    public static final int hwcheckbox_on_focused_small = 2131231389;

    public static final int hwcheckbox_on_focused_small_dark = 2131231390;

    public static final int hwcheckbox_on_focused_small_translucent = 2131231391;

    public static final int hwcheckbox_on_hover_large = 2131231392;

    public static final int hwcheckbox_on_hover_large_dark = 2131231393;

    public static final int hwcheckbox_on_hover_large_translucent = 2131231394;

    public static final int hwcheckbox_on_hover_normal = 2131231395;

    public static final int hwcheckbox_on_hover_normal_dark = 2131231396;

    public static final int hwcheckbox_on_hover_normal_translucent = 2131231397;

    public static final int hwcheckbox_on_hover_small = 2131231398;

    public static final int hwcheckbox_on_hover_small_dark = 2131231399;

    public static final int hwcheckbox_on_hover_small_translucent = 2131231400;

    public static final int hwcheckbox_on_large = 2131231401;

    public static final int hwcheckbox_on_large_translucent = 2131231402;

    public static final int hwcheckbox_on_normal = 2131231403;

    public static final int hwcheckbox_on_normal_translucent = 2131231404;

    public static final int hwcheckbox_on_small = 2131231405;

    public static final int hwcheckbox_on_small_translucent = 2131231406;

    public static final int hwcheckbox_selector_emui_large = 2131231407;

    public static final int hwcheckbox_selector_emui_large_dark = 2131231408;

    /**
     * Fields that end in _v21 are also separate constants with distinct values. For example, this
     * one is 2131231409 and the same name without the suffix is 2131231408. Code must reference
     * the exact field it means.
     */
    public static final int hwcheckbox_selector_emui_large_dark_v21 = 2131231409;

    public static final int hwcheckbox_selector_emui_large_translucent = 2131231410;

    public static final int hwcheckbox_selector_emui_large_translucent_v21 = 2131231411;

    public static final int hwcheckbox_selector_emui_large_v21 = 2131231412;

    public static final int hwcheckbox_selector_emui_normal = 2131231413;

    public static final int hwcheckbox_selector_emui_normal_dark = 2131231414;

    public static final int hwcheckbox_selector_emui_normal_dark_v21 = 2131231415;

    public static final int hwcheckbox_selector_emui_normal_translucent = 2131231416;

    public static final int hwcheckbox_selector_emui_normal_translucent_v21 = 2131231417;

    public static final int hwcheckbox_selector_emui_normal_v21 = 2131231418;

    public static final int hwcheckbox_selector_emui_small = 2131231419;

    public static final int hwcheckbox_selector_emui_small_dark = 2131231420;

    public static final int hwcheckbox_selector_emui_small_dark_v21 = 2131231421;

    public static final int hwcheckbox_selector_emui_small_translucent = 2131231422;

    public static final int hwcheckbox_selector_emui_small_translucent_v21 = 2131231423;

    public static final int hwcheckbox_selector_emui_small_v21 = 2131231424;

    public static final int hwcheckbox_selector_normal_audio = 2131231425;

    public static final int hwcheckbox_vector_off_disable_large = 2131231426;

    public static final int hwcheckbox_vector_off_disable_large_dark = 2131231427;

    public static final int hwcheckbox_vector_off_disable_large_translucent = 2131231428;

    public static final int hwcheckbox_vector_off_disable_normal = 2131231429;

    public static final int hwcheckbox_vector_off_disable_normal_dark = 2131231430;

    public static final int hwcheckbox_vector_off_disable_normal_translucent = 2131231431;

    public static final int hwcheckbox_vector_off_disable_small = 2131231432;

    public static final int hwcheckbox_vector_off_disable_small_dark = 2131231433;

    public static final int hwcheckbox_vector_off_disable_small_translucent = 2131231434;

    public static final int hwcheckbox_vector_off_large = 2131231435;

    public static final int hwcheckbox_vector_off_large_dark = 2131231436;

    public static final int hwcheckbox_vector_off_large_translucent = 2131231437;

    public static final int hwcheckbox_vector_off_normal = 2131231438;

    public static final int hwcheckbox_vector_off_normal_dark = 2131231439;

    public static final int hwcheckbox_vector_off_normal_translucent = 2131231440;

    public static final int hwcheckbox_vector_off_small = 2131231441;

    public static final int hwcheckbox_vector_off_small_dark = 2131231442;

    public static final int hwcheckbox_vector_off_small_translucent = 2131231443;

    public static final int hwcheckbox_vector_on_disable_large = 2131231444;

    public static final int hwcheckbox_vector_on_disable_large_dark = 2131231445;

    public static final int hwcheckbox_vector_on_disable_large_translucent = 2131231446;

    public static final int hwcheckbox_vector_on_disable_normal = 2131231447;

    public static final int hwcheckbox_vector_on_disable_normal_audio = 2131231448;

    public static final int hwcheckbox_vector_on_disable_normal_dark = 2131231449;

    public static final int hwcheckbox_vector_on_disable_normal_translucent = 2131231450;

    public static final int hwcheckbox_vector_on_disable_small = 2131231451;

    public static final int hwcheckbox_vector_on_disable_small_dark = 2131231452;

    public static final int hwcheckbox_vector_on_disable_small_translucent = 2131231453;

    public static final int hwcheckbox_vector_on_large = 2131231454;

    public static final int hwcheckbox_vector_on_large_dark = 2131231455;

    public static final int hwcheckbox_vector_on_large_translucent = 2131231456;

    public static final int hwcheckbox_vector_on_normal = 2131231457;

    public static final int hwcheckbox_vector_on_normal_audio = 2131231458;

    public static final int hwcheckbox_vector_on_normal_dark = 2131231459;

    public static final int hwcheckbox_vector_on_normal_translucent = 2131231460;

    public static final int hwcheckbox_vector_on_small = 2131231461;

    public static final int hwcheckbox_vector_on_small_dark = 2131231462;

    public static final int hwcheckbox_vector_on_small_translucent = 2131231463;

    public static final int hwedittext_bg_error = 2131231464;

    public static final int hwedittext_bg_error_dark = 2131231465;

    public static final int hwedittext_bg_error_translucent = 2131231466;

    public static final int hwedittext_bg_error_white = 2131231467;

    public static final int hwedittext_bg_error_white_dark = 2131231468;

    public static final int hwedittext_bg_error_white_translucent = 2131231469;

    public static final int hwedittext_bubble = 2131231470;

    public static final int hwedittext_bubble_dark = 2131231471;

    public static final int hwedittext_bubble_error = 2131231472;

    public static final int hwedittext_bubble_error_dark = 2131231473;

    public static final int hwedittext_bubble_error_translucent = 2131231474;

    public static final int hwedittext_bubble_error_white = 2131231475;

    public static final int hwedittext_bubble_error_white_dark = 2131231476;

    public static final int hwedittext_bubble_error_white_translucent = 2131231477;

    public static final int hwedittext_bubble_translucent = 2131231478;

    public static final int hwedittext_bubble_white = 2131231479;

    public static final int hwedittext_bubble_white_dark = 2131231480;

    public static final int hwedittext_bubble_white_translucent = 2131231481;

    public static final int hwedittext_cursor = 2131231482;

    public static final int hwedittext_default_bubble_emui = 2131231483;

    public static final int hwedittext_default_bubble_emui_dark = 2131231484;

    public static final int hwedittext_default_bubble_emui_translucent = 2131231485;

    public static final int hwedittext_default_bubble_emui_white = 2131231486;

    public static final int hwedittext_default_bubble_emui_white_dark = 2131231487;

    public static final int hwedittext_default_bubble_emui_white_translucent = 2131231488;

    public static final int hwedittext_default_bubble_focus_emui = 2131231489;

    public static final int hwedittext_default_bubble_focus_emui_dark = 2131231490;

    public static final int hwedittext_default_bubble_focus_emui_translucent = 2131231491;

    public static final int hwedittext_default_bubble_hovered_or_pressed_emui = 2131231492;

    public static final int hwedittext_default_bubble_hovered_or_pressed_emui_dark = 2131231493;

    public static final int hwedittext_default_bubble_hovered_or_pressed_emui_translucent = 2131231494;

    public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui = 2131231495;

    public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui_dark = 2131231496;

    public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui_translucent = 2131231497;

    public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui = 2131231498;

    public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui_dark = 2131231499;

    public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui_translucent = 2131231500;

    public static final int hwedittext_default_bubble_press_emui = 2131231501;

    public static final int hwedittext_default_bubble_press_emui_dark = 2131231502;

    public static final int hwedittext_default_bubble_press_emui_translucent = 2131231503;

    public static final int hwedittext_default_bubble_press_white_error_emui = 2131231504;

    public static final int hwedittext_default_bubble_press_white_error_emui_dark = 2131231505;

    public static final int hwedittext_default_bubble_press_white_error_emui_translucent = 2131231506;

    public static final int hwedittext_default_linear_actived_bottom_line_emui = 2131231507;

    public static final int hwedittext_default_linear_actived_bottom_line_emui_dark = 2131231508;

    public static final int hwedittext_default_linear_actived_bottom_line_emui_translucent = 2131231509;

    public static final int hwedittext_default_linear_actived_emui = 2131231510;

    public static final int hwedittext_default_linear_actived_emui_dark = 2131231511;

    public static final int hwedittext_default_linear_actived_emui_translucent = 2131231512;

    public static final int hwedittext_default_linear_bottom_line_emui = 2131231513;

    public static final int hwedittext_default_linear_bottom_line_emui_dark = 2131231514;

    public static final int hwedittext_default_linear_bottom_line_emui_translucent = 2131231515;

    public static final int hwedittext_default_linear_emui = 2131231516;

    public static final int hwedittext_default_linear_emui_dark = 2131231517;

    public static final int hwedittext_default_linear_emui_translucent = 2131231518;

    public static final int hwedittext_default_linear_error_bottom_line_emui = 2131231519;

    public static final int hwedittext_default_linear_error_bottom_line_emui_dark = 2131231520;

    public static final int hwedittext_default_linear_error_bottom_line_emui_translucent = 2131231521;

    public static final int hwedittext_default_linear_error_emui = 2131231522;

    public static final int hwedittext_default_linear_error_emui_dark = 2131231523;

    public static final int hwedittext_default_linear_error_emui_translucent = 2131231524;

    public static final int hwedittext_default_linear_focus_emui = 2131231525;

    public static final int hwedittext_default_linear_focus_emui_dark = 2131231526;

    public static final int hwedittext_default_linear_focus_emui_translucent = 2131231527;

    public static final int hwedittext_default_linear_hovered_or_pressed_emui = 2131231528;

    public static final int hwedittext_default_linear_hovered_or_pressed_emui_dark = 2131231529;

    public static final int hwedittext_default_linear_hovered_or_pressed_emui_translucent = 2131231530;

    public static final int hwedittext_default_linear_icon_focus_emui = 2131231531;

    public static final int hwedittext_default_linear_icon_focus_emui_dark = 2131231532;

    public static final int hwedittext_default_linear_icon_focus_emui_translucent = 2131231533;

    public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui = 2131231534;

    public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui_dark = 2131231535;

    public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui_translucent = 2131231536;

    public static final int hwedittext_default_linear_icon_press_emui = 2131231537;

    public static final int hwedittext_default_linear_icon_press_emui_dark = 2131231538;

    public static final int hwedittext_default_linear_icon_press_emui_translucent = 2131231539;

    public static final int hwedittext_default_linear_press_emui = 2131231540;

    public static final int hwedittext_default_linear_press_emui_dark = 2131231541;

    public static final int hwedittext_default_linear_press_emui_translucent = 2131231542;

    public static final int hwedittext_ic_visibility_off_password = 2131231543;

    public static final int hwedittext_ic_visibility_off_password_dark = 2131231544;

    public static final int hwedittext_ic_visibility_off_password_translucent = 2131231545;

    public static final int hwedittext_ic_visibility_password = 2131231546;

    public static final int hwedittext_ic_visibility_password_dark = 2131231547;

    public static final int hwedittext_ic_visibility_password_translucent = 2131231548;

    public static final int hwedittext_icon_res_hot_bubble = 2131231549;

    public static final int hwedittext_icon_res_hot_bubble_dark = 2131231550;

    public static final int hwedittext_icon_res_hot_bubble_translucent = 2131231551;

    public static final int hwedittext_icon_res_hot_linear = 2131231552;

    public static final int hwedittext_icon_res_hot_linear_dark = 2131231553;

    public static final int hwedittext_icon_res_hot_linear_translucent = 2131231554;

    public static final int hwedittext_linear = 2131231555;

    public static final int hwedittext_linear_dark = 2131231556;

    public static final int hwedittext_linear_error = 2131231557;

    public static final int hwedittext_linear_error_dark = 2131231558;

    public static final int hwedittext_linear_error_translucent = 2131231559;

    public static final int hwedittext_linear_translucent = 2131231560;

    public static final int hwedittext_space = 2131231561;

    public static final int hwedittext_space_dark = 2131231562;

    public static final int hwedittext_space_translucent = 2131231563;

    public static final int hwic_device_13568_case = 2131231564;

    public static final int hwic_device_13568_fill_case = 2131231565;

    public static final int hwic_device_15616_case = 2131231566;

    public static final int hwic_device_15616_fill_case = 2131231567;

    public static final int hwic_device_16641_case = 2131231568;

    public static final int hwic_device_16642_case = 2131231569;

    public static final int hwic_device_16643_case = 2131231570;

    public static final int hwic_device_16643_case_red = 2131231571;

    public static final int hwic_device_16643_case_yellow = 2131231572;

    public static final int hwic_device_16644_case = 2131231573;

    public static final int hwic_device_16646_case = 2131231574;

    public static final int hwic_device_16647_case = 2131231575;

    public static final int hwic_device_16648_case = 2131231576;

    public static final int hwic_device_16661_case = 2131231577;

    public static final int hwic_device_5888_case = 2131231578;

    public static final int hwic_device_5888_fill_case = 2131231579;

    public static final int hwic_device_cooper_box_case = 2131231580;

    public static final int hwic_device_cooper_box_case_red = 2131231581;

    public static final int hwic_device_cooper_box_case_yellow = 2131231582;

    public static final int hwic_device_diva_box_case = 2131231583;

    public static final int hwic_device_hero_box_case = 2131231584;

    public static final int hwic_device_hero_box_case_red = 2131231585;

    public static final int hwic_device_hero_box_case_yellow = 2131231586;

    public static final int hwic_device_honey_box_case = 2131231587;

    public static final int hwic_device_honey_box_case_red = 2131231588;

    public static final int hwic_device_honey_box_case_yellow = 2131231589;

    public static final int hwic_device_lipstick_box_case = 2131231590;

    public static final int hwic_device_oval_box_case = 2131231591;

    public static final int hwic_device_puffer_box_case = 2131231592;

    public static final int hwic_device_puffer_box_case_red = 2131231593;

    public static final int hwic_device_puffer_box_case_yellow = 2131231594;

    public static final int hwic_device_rectangular_box_case = 2131231595;

    public static final int hwic_device_robin_box_case = 2131231596;

    public static final int hwic_device_round_box_case = 2131231597;

    public static final int hwimagebutton_capsule_default_emui = 2131231607;

    public static final int hwimagebutton_capsule_default_emui_dark = 2131231608;

    public static final int hwimagebutton_capsule_pressed_layer = 2131231609;

    public static final int hwimagebutton_capsule_pressed_layer_dark = 2131231610;

    public static final int hwimagebutton_circle_connected_emui = 2131231611;

    public static final int hwimagebutton_circle_connected_emui_dark = 2131231612;

    public static final int hwimagebutton_circle_default_emui = 2131231613;

    public static final int hwimagebutton_circle_default_emui_dark = 2131231614;

    public static final int hwimagebutton_circle_handup_emui = 2131231615;

    public static final int hwimagebutton_circle_handup_emui_dark = 2131231616;

    public static final int hwimagebutton_circle_pressed_layer = 2131231617;

    public static final int hwimagebutton_circle_pressed_layer_dark = 2131231618;

    public static final int hwlistpattern_arrow_down = 2131231619;

    public static final int hwlistpattern_arrow_down_img = 2131231620;

    public static final int hwlistpattern_arrow_right = 2131231621;

    public static final int hwlistpattern_arrow_right_img = 2131231622;

    public static final int hwmusic_card_bg = 2131231623;

    public static final int hwprogressbar_bg_common_emui = 2131231624;

    public static final int hwprogressbar_bg_emui = 2131231625;

    public static final int hwprogressbar_bg_emui_dark = 2131231626;

    public static final int hwprogressbar_bg_emui_translucent = 2131231627;

    public static final int hwprogressbar_horizontal_audiokit = 2131231628;

    public static final int hwprogressbar_horizontal_emui = 2131231629;

    public static final int hwprogressbar_horizontal_emui_dark = 2131231630;

    public static final int hwprogressbar_horizontal_emui_translucent = 2131231631;

    public static final int hwprogressbar_primary_common_emui = 2131231632;

    public static final int hwprogressbar_primary_emui = 2131231633;

    public static final int hwprogressbar_primary_emui_dark = 2131231634;

    public static final int hwprogressbar_primary_emui_translucent = 2131231635;

    public static final int hwprogressbar_secondary_common_emui = 2131231636;

    public static final int hwprogressbar_secondary_emui = 2131231637;

    public static final int hwprogressbar_secondary_emui_dark = 2131231638;

    public static final int hwprogressbar_secondary_emui_translucent = 2131231639;

    public static final int hwprogressbutton_btn_disable_bg = 2131231640;

    public static final int hwprogressbutton_btn_normal_bg = 2131231641;

    public static final int hwprogressbutton_btn_pressed = 2131231642;

    public static final int hwprogressbutton_item_shape = 2131231643;

    public static final int hwprogressbutton_selector_btn_disable_bg_tint = 2131231644;

    public static final int hwprogressbutton_selector_btn_normal_bg_tint = 2131231645;

    public static final int hwprogressbutton_selector_item_bg = 2131231646;

    public static final int hwprogressbutton_widget_layer = 2131231647;

    public static final int hwprogressbutton_widget_normal_bg = 2131231648;

    public static final int hwprogressbutton_widget_pressed_bg = 2131231649;

    public static final int hwprogressbutton_widget_progress = 2131231650;

    public static final int hwprogressbutton_widget_progress_bg = 2131231651;

    public static final int hwprogressbutton_widget_progress_layer = 2131231652;

    public static final int hwprogressbutton_widget_selector = 2131231653;

    public static final int hwradiobutton_checked_bg = 2131231654;

    public static final int hwradiobutton_checked_bg_focused = 2131231655;

    public static final int hwradiobutton_checked_bg_hover = 2131231656;

    public static final int hwradiobutton_checked_dark_bg = 2131231657;

    public static final int hwradiobutton_checked_dark_bg_focused = 2131231658;

    public static final int hwradiobutton_checked_dark_bg_hover = 2131231659;

    public static final int hwradiobutton_checked_disable_bg = 2131231660;

    public static final int hwradiobutton_checked_disable_dark_bg = 2131231661;

    public static final int hwradiobutton_checked_disable_translucent_bg = 2131231662;

    public static final int hwradiobutton_checked_translucent_bg = 2131231663;

    public static final int hwradiobutton_checked_translucent_bg_focused = 2131231664;

    public static final int hwradiobutton_checked_translucent_bg_hover = 2131231665;

    public static final int hwradiobutton_focused_bg = 2131231666;

    public static final int hwradiobutton_focused_bg_dark = 2131231667;

    public static final int hwradiobutton_focused_bg_translucent = 2131231668;

    public static final int hwradiobutton_hovered_bg = 2131231669;

    public static final int hwradiobutton_hovered_bg_dark = 2131231670;

    public static final int hwradiobutton_hovered_bg_translucent = 2131231671;

    public static final int hwradiobutton_off = 2131231672;

    public static final int hwradiobutton_off2on = 2131231673;

    public static final int hwradiobutton_off2on_dark = 2131231674;

    public static final int hwradiobutton_off2on_translucent = 2131231675;

    public static final int hwradiobutton_off_dark = 2131231676;

    public static final int hwradiobutton_off_disable = 2131231677;

    public static final int hwradiobutton_off_disable_dark = 2131231678;

    public static final int hwradiobutton_off_disable_focused = 2131231679;

    public static final int hwradiobutton_off_disable_focused_dark = 2131231680;

    public static final int hwradiobutton_off_disable_focused_translucent = 2131231681;

    public static final int hwradiobutton_off_disable_translucent = 2131231682;

    public static final int hwradiobutton_off_focused = 2131231683;

    public static final int hwradiobutton_off_focused_dark = 2131231684;

    public static final int hwradiobutton_off_focused_translucent = 2131231685;

    public static final int hwradiobutton_off_hover = 2131231686;

    public static final int hwradiobutton_off_hover_dark = 2131231687;

    public static final int hwradiobutton_off_hover_translucent = 2131231688;

    public static final int hwradiobutton_off_translucent = 2131231689;

    public static final int hwradiobutton_on = 2131231690;

    public static final int hwradiobutton_on2off = 2131231691;

    public static final int hwradiobutton_on2off_dark = 2131231692;

    public static final int hwradiobutton_on2off_translucent = 2131231693;

    public static final int hwradiobutton_on_dark = 2131231694;

    public static final int hwradiobutton_on_disable = 2131231695;

    public static final int hwradiobutton_on_disable_dark = 2131231696;

    public static final int hwradiobutton_on_disable_focused = 2131231697;

    public static final int hwradiobutton_on_disable_focused_dark = 2131231698;

    public static final int hwradiobutton_on_disable_focused_translucent = 2131231699;

    public static final int hwradiobutton_on_disable_translucent = 2131231700;

    public static final int hwradiobutton_on_focused = 2131231701;

    public static final int hwradiobutton_on_focused_dark = 2131231702;

    public static final int hwradiobutton_on_focused_translucent = 2131231703;

    public static final int hwradiobutton_on_hover = 2131231704;

    public static final int hwradiobutton_on_hover_dark = 2131231705;

    public static final int hwradiobutton_on_hover_translucent = 2131231706;

    public static final int hwradiobutton_on_translucent = 2131231707;

    public static final int hwradiobutton_selector_emui = 2131231708;

    public static final int hwradiobutton_selector_emui_dark = 2131231709;

    public static final int hwradiobutton_selector_emui_translucent = 2131231710;

    public static final int hwradiobutton_unchecked_bg = 2131231711;

    public static final int hwradiobutton_unchecked_bg_focused = 2131231712;

    public static final int hwradiobutton_unchecked_bg_hover = 2131231713;

    public static final int hwradiobutton_unchecked_dark_bg = 2131231714;

    public static final int hwradiobutton_unchecked_dark_bg_focused = 2131231715;

    public static final int hwradiobutton_unchecked_dark_bg_hover = 2131231716;

    public static final int hwradiobutton_unchecked_disable_bg = 2131231717;

    public static final int hwradiobutton_unchecked_disable_dark_bg = 2131231718;

    public static final int hwradiobutton_unchecked_disable_translucent_bg = 2131231719;

    public static final int hwradiobutton_unchecked_translucent_bg = 2131231720;

    public static final int hwradiobutton_unchecked_translucent_bg_focused = 2131231721;

    public static final int hwradiobutton_unchecked_translucent_bg_hover = 2131231722;

    /**
     * The value jumps from 2131231722 to 2131231732 here, a gap of 10 between the last
     * hwradiobutton_ field and the first hwsearchview_ field.
     */
    public static final int hwsearchview_shape_normal = 2131231732;

    public static final int hwsearchview_shape_normal_white = 2131231733;

    public static final int hwseekbar_circle_acetate_emui = 2131231734;

    public static final int hwseekbar_circle_dark_emui = 2131231735;

    public static final int hwseekbar_circle_emui = 2131231736;

    public static final int hwseekbar_default_oval_focused_dark_emui = 2131231737;

    public static final int hwseekbar_default_oval_focused_emui = 2131231738;

    public static final int hwseekbar_default_thumb_disable_dark_emui = 2131231739;

    public static final int hwseekbar_default_thumb_disable_emui = 2131231740;

    public static final int hwseekbar_default_thumb_normal_dark_emui = 2131231741;

    public static final int hwseekbar_default_thumb_normal_emui = 2131231742;

    public static final int hwseekbar_default_thumb_pressed_dark_emui = 2131231743;

    public static final int hwseekbar_default_thumb_pressed_emui = 2131231744;

    public static final int hwseekbar_default_track_bg_dark_emui = 2131231745;

    public static final int hwseekbar_default_track_bg_emui = 2131231746;

    public static final int hwseekbar_default_track_progress_audiokiti = 2131231747;

    public static final int hwseekbar_default_track_progress_dark_emui = 2131231748;

    public static final int hwseekbar_default_track_progress_emui = 2131231749;

    public static final int hwseekbar_defualt_secondary_progress_dark_emui = 2131231750;

    public static final int hwseekbar_defualt_secondary_progress_emui = 2131231751;

    public static final int hwseekbar_oval_hover_dark_emui = 2131231752;

    public static final int hwseekbar_oval_hover_emui = 2131231753;

    public static final int hwseekbar_selector_thumb_dark_emui = 2131231754;

    public static final int hwseekbar_selector_thumb_emui = 2131231755;

    public static final int hwseekbar_selector_tip_bubble_dark_emui = 2131231756;

    public static final int hwseekbar_selector_tip_bubble_emui = 2131231757;

    public static final int hwseekbar_selector_tip_single_dark_emui = 2131231758;

    public static final int hwseekbar_selector_tip_single_emui = 2131231759;

    public static final int hwseekbar_slider_bg_foused_dark_emui = 2131231760;

    public static final int hwseekbar_slider_bg_foused_emui = 2131231761;

    public static final int hwseekbar_slider_focused_dark_emui = 2131231762;

    public static final int hwseekbar_slider_focused_emui = 2131231763;

    public static final int hwseekbar_slider_selector_bg_dark_emui = 2131231764;

    public static final int hwseekbar_slider_selector_bg_emui = 2131231765;

    public static final int hwseekbar_slider_selector_thumb_dark_emui = 2131231766;

    public static final int hwseekbar_slider_selector_thumb_emui = 2131231767;

    public static final int hwseekbar_slider_thumb_disable_dark_emui = 2131231768;

    public static final int hwseekbar_slider_thumb_disable_emui = 2131231769;

    public static final int hwseekbar_slider_thumb_normal_dark_emui = 2131231770;

    public static final int hwseekbar_slider_thumb_normal_emui = 2131231771;

    public static final int hwseekbar_slider_thumb_pressed_dark_emui = 2131231772;

    public static final int hwseekbar_slider_thumb_pressed_emui = 2131231773;

    public static final int hwseekbar_slider_track_bg_dark_emui = 2131231774;

    public static final int hwseekbar_slider_track_bg_emui = 2131231775;

    public static final int hwseekbar_slider_track_enabled_dark_emui = 2131231776;

    public static final int hwseekbar_slider_track_enabled_emui = 2131231777;

    public static final int hwseekbar_slider_track_progress_enable_dark_emui = 2131231778;

    public static final int hwseekbar_slider_track_progress_enable_emui = 2131231779;

    public static final int hwseekbar_tip_bubble_bg = 2131231780;

    public static final int hwseekbar_tip_bubble_dark_bg = 2131231781;

    public static final int hwseekbar_tip_single_bg = 2131231782;

    public static final int hwseekbar_tip_single_dark_bg = 2131231783;

    public static final int hwseekbar_track_enable_audiokit = 2131231784;

    public static final int hwseekbar_track_enable_dark_emui = 2131231785;

    public static final int hwseekbar_track_enable_emui = 2131231786;

    public static final int hwspinner_bg_focused = 2131231787;

    public static final int hwspinner_bg_focused_dark = 2131231788;

    public static final int hwspinner_bg_focused_translucent = 2131231789;

    public static final int hwspinner_bg_hovered_or_pressed = 2131231790;

    public static final int hwspinner_bg_hovered_or_pressed_dark = 2131231791;

    public static final int hwspinner_bg_hovered_or_pressed_translucent = 2131231792;

    public static final int hwspinner_default_emui = 2131231793;

    public static final int hwspinner_disabled_emui = 2131231794;

    public static final int hwspinner_divider_horizontal_gray_emui = 2131231795;

    public static final int hwspinner_divider_horizontal_gray_emui_dark = 2131231796;

    public static final int hwspinner_item_card_bg = 2131231797;

    public static final int hwspinner_item_card_bg_dark = 2131231798;

    public static final int hwspinner_list_selector_background_focused = 2131231799;

    public static final int hwspinner_list_selector_background_focused_dark = 2131231800;

    public static final int hwspinner_list_selector_background_hovered_or_pressed = 2131231801;

    public static final int hwspinner_list_selector_background_hovered_or_pressed_dark = 2131231802;

    public static final int hwspinner_list_selector_background_pressed = 2131231803;

    public static final int hwspinner_list_selector_background_pressed_dark = 2131231804;

    public static final int hwspinner_list_selector_background_selected = 2131231805;

    public static final int hwspinner_list_selector_background_selected_dark = 2131231806;

    public static final int hwspinner_list_selector_emui = 2131231807;

    public static final int hwspinner_list_selector_emui_dark = 2131231808;

    public static final int hwspinner_menu = 2131231809;

    public static final int hwspinner_menu_bg = 2131231810;

    public static final int hwspinner_menu_bg_dark = 2131231811;

    public static final int hwspinner_menu_bg_translucent = 2131231812;

    public static final int hwspinner_menu_dark = 2131231813;

    public static final int hwspinner_menu_translucent = 2131231814;

    public static final int hwspinner_selector_background_emui = 2131231815;

    public static final int hwspinner_selector_background_emui_dark = 2131231816;

    public static final int hwspinner_selector_background_emui_translucent = 2131231817;

    public static final int hwsubheader_ic_public_arrow = 2131231818;

    public static final int hwsubheader_selector_more_state = 2131231819;

    public static final int hwsubheader_selector_more_state_focused = 2131231820;

    public static final int hwsubheader_selector_more_state_hovered_or_pressed = 2131231821;

    public static final int hwsubheader_selector_more_state_pressed = 2131231822;

    public static final int hwsubheader_selector_pressed = 2131231823;

    public static final int hwsubheader_selector_state = 2131231824;

    public static final int hwsubheader_selector_state_focused = 2131231825;

    public static final int hwsubheader_selector_state_hovered_or_pressed = 2131231826;

    public static final int hwsubheader_selector_state_pressed = 2131231827;

    public static final int hwsubtab_imagespan = 2131231828;

    public static final int hwsubtab_item_focus = 2131231829;

    public static final int hwsubtab_item_focus_dark = 2131231830;

    public static final int hwsubtab_item_focus_translucent = 2131231831;

    public static final int hwsubtab_item_hovered_or_pressed = 2131231832;

    public static final int hwsubtab_item_hovered_or_pressed_dark = 2131231833;

    public static final int hwsubtab_item_hovered_or_pressed_translucent = 2131231834;

    public static final int hwsubtab_item_shape = 2131231835;

    public static final int hwsubtab_item_shape_dark = 2131231836;

    public static final int hwsubtab_item_shape_translucent = 2131231837;

    public static final int hwsubtab_selector_item_bg = 2131231838;

    public static final int hwsubtab_selector_item_bg_dark = 2131231839;

    public static final int hwsubtab_selector_item_bg_translucent = 2131231840;

    public static final int hwsubtab_underline = 2131231841;

    public static final int hwswitch_bg_disabled_emui = 2131231842;

    public static final int hwswitch_bg_disabled_emui_dark = 2131231843;

    public static final int hwswitch_bg_disabled_emui_translucent = 2131231844;

    public static final int hwswitch_bg_off_emui = 2131231845;

    public static final int hwswitch_bg_off_emui_dark = 2131231846;

    public static final int hwswitch_bg_off_emui_translucent = 2131231847;

    public static final int hwswitch_bg_on_disabled_emui = 2131231848;

    public static final int hwswitch_bg_on_disabled_emui_dark = 2131231849;

    public static final int hwswitch_bg_on_disabled_emui_translucent = 2131231850;

    public static final int hwswitch_bg_on_emui = 2131231851;

    public static final int hwswitch_bg_on_emui_dark = 2131231852;

    public static final int hwswitch_bg_on_emui_translucent = 2131231853;

    public static final int hwswitch_checked_bg = 2131231854;

    public static final int hwswitch_checked_bg_dark = 2131231855;

    public static final int hwswitch_checked_bg_translucent = 2131231856;

    public static final int hwswitch_checked_disabled_emui = 2131231857;

    public static final int hwswitch_cheked_disable_emui_dark = 2131231858;

    public static final int hwswitch_cheked_disable_emui_translucent = 2131231859;

    public static final int hwswitch_hovered_bg = 2131231860;

    public static final int hwswitch_hovered_bg_dark = 2131231861;

    public static final int hwswitch_hovered_bg_translucent = 2131231862;

    public static final int hwswitch_selector_hovered = 2131231863;

    public static final int hwswitch_selector_hovered_dark = 2131231864;

    public static final int hwswitch_selector_hovered_translucent = 2131231865;

    public static final int hwswitch_selector_inner_emui = 2131231866;

    public static final int hwswitch_selector_inner_emui_17 = 2131231867;

    public static final int hwswitch_selector_inner_emui_dark = 2131231868;

    public static final int hwswitch_selector_inner_emui_dark_or_translucent_17 = 2131231869;

    public static final int hwswitch_selector_inner_emui_translucent = 2131231870;

    public static final int hwswitch_selector_track_emui = 2131231871;

    public static final int hwswitch_selector_track_emui_17 = 2131231872;

    public static final int hwswitch_selector_track_emui_dark = 2131231873;

    public static final int hwswitch_selector_track_emui_dark_17 = 2131231874;

    public static final int hwswitch_selector_track_emui_translucent = 2131231875;

    public static final int hwswitch_selector_track_emui_translucent_17 = 2131231876;

    public static final int hwswitch_thumb = 2131231877;

    public static final int hwswitch_thumb_dark = 2131231878;

    public static final int hwswitch_thumb_disable_dark = 2131231879;

    public static final int hwswitch_thumb_disable_emui = 2131231880;

    public static final int hwswitch_thumb_disable_translucent = 2131231881;

    public static final int hwswitch_thumb_emui = 2131231882;

    public static final int hwswitch_thumb_emui_disable = 2131231883;

    public static final int hwswitch_thumb_emui_disable_dark_or_translucent = 2131231884;

    public static final int hwswitch_thumb_translucent = 2131231885;

    public static final int hwswitch_track_off2on = 2131231886;

    public static final int hwswitch_track_off2on_dark = 2131231887;

    public static final int hwswitch_track_off2on_translucent = 2131231888;

    public static final int hwswitch_track_on2off = 2131231889;

    public static final int hwswitch_track_on2off_dark = 2131231890;

    public static final int hwswitch_track_on2off_translucent = 2131231891;

    public static final int hwswitch_unchecked_bg = 2131231892;

    public static final int hwswitch_unchecked_bg_dark = 2131231893;

    public static final int hwswitch_unchecked_bg_translucent = 2131231894;

    public static final int hwswitch_unchecked_disable_emui = 2131231895;

    public static final int hwswitch_unchecked_disable_emui_dark = 2131231896;

    public static final int hwswitch_unchecked_disable_emui_translucent = 2131231897;

    public static final int ic_about_logo = 2131231898;

    public static final int ic_adk_back = 2131231899;

    public static final int ic_adk_hwradiobutton_on = 2131231900;

    public static final int ic_adk_more = 2131231901;

    public static final int ic_aosp = 2131231902;

    public static final int ic_arrow_small = 2131231903;

    public static final int ic_battery = 2131231907;

    public static final int ic_battery_100 = 2131231908;

    public static final int ic_battery_100_red = 2131231909;

    public static final int ic_battery_100_yellow = 2131231910;

    public static final int ic_battery_charging = 2131231911;

    public static final int ic_battery_charging_red = 2131231912;

    public static final int ic_battery_charging_yellow = 2131231913;

    public static final int ic_battery_d = 2131231914;

    public static final int ic_battery_d_red = 2131231915;

    public static final int ic_battery_d_yellow = 2131231916;

    public static final int ic_battery_form_l = 2131231917;

    public static final int ic_battery_form_r = 2131231918;

    public static final int ic_battery_l = 2131231919;

    /**
     * Inside the ic_battery_l family the value skips one id. ic_battery_l is 2131231919 and
     * ic_battery_l_red is 2131231921. The ic_battery_r family shows the same skip, from 2131231923
     * to 2131231925. Treating a variant as base + 1 would land on an id that no field in this
     * table names.
     */
    public static final int ic_battery_l_red = 2131231921;

    public static final int ic_battery_l_yellow = 2131231922;

    public static final int ic_battery_r = 2131231923;

    public static final int ic_battery_r_red = 2131231925;

    public static final int ic_battery_r_yellow = 2131231926;

    public static final int ic_battery_rtl = 2131231927;

    public static final int ic_beta_spatial = 2131231929;

    public static final int ic_camera_parabar_story_notice = 2131231937;

    public static final int ic_charging = 2131231938;

    public static final int ic_circle_recording = 2131231939;

    public static final int ic_circled_bg = 2131231940;

    public static final int ic_close = 2131231942;

    public static final int ic_close_circle = 2131231943;

    public static final int ic_close_off = 2131231944;

    public static final int ic_close_on = 2131231945;

    public static final int ic_cloud_download = 2131231946;

    public static final int ic_collect = 2131231947;

    public static final int ic_delete_eq = 2131231950;

    public static final int ic_device_battery = 2131231951;

    public static final int ic_device_battery_charging = 2131231952;

    public static final int ic_device_battery_charging_tws = 2131231953;

    public static final int ic_device_battery_earphone_double = 2131231954;

    public static final int ic_device_battery_earphone_left = 2131231956;

    public static final int ic_device_battery_earphone_right = 2131231957;

    /**
     * ic_done starts at 2131231999, which is 42 above the 2131231957 on the line above. It is one
     * more place where the table's order does not imply adjacent ids.
     */
    public static final int ic_done = 2131231999;

    public static final int ic_dot_normal = 2131232000;

    public static final int ic_dot_selected = 2131232001;

    public static final int ic_earphone = 2131232003;

    public static final int ic_edit = 2131232005;

    public static final int ic_edit_simple = 2131232006;

    public static final int ic_end = 2131232007;

    public static final int ic_failed = 2131232008;

    public static final int ic_favourites = 2131232009;

    public static final int ic_harmony_arrow_right = 2131232018;

    public static final int ic_hd_recording = 2131232020;

    public static final int ic_head_control = 2131232021;

    public static final int ic_help = 2131232022;

    public static final int ic_hm_noise_awarene_on = 2131232023;

    public static final int ic_icon_nb_title = 2131232027;

    public static final int ic_intelligence_about = 2131232029;

    public static final int ic_list_arrow_right = 2131232034;

    public static final int ic_locate = 2131232037;

    public static final int ic_lock_audio = 2131232038;

    public static final int ic_loud_volume = 2131232039;

    public static final int ic_new_search = 2131232047;

    public static final int ic_next = 2131232048;

    public static final int ic_noise_aeroplanes = 2131232049;

    public static final int ic_noise_awarene = 2131232050;

    public static final int ic_noise_awarene_off = 2131232051;

    public static final int ic_noise_canceling = 2131232052;

    public static final int ic_noise_canceling_off = 2131232053;

    public static final int ic_noise_off = 2131232054;

    public static final int ic_noise_off_not = 2131232055;

    public static final int ic_noise_on = 2131232056;

    public static final int ic_noise_railway = 2131232057;

    public static final int ic_noise_subways = 2131232058;

    public static final int ic_normal_volume = 2131232060;

    public static final int ic_notepad_tudo = 2131232061;

    public static final int ic_ota_update_setting = 2131232066;

    public static final int ic_otaupdate_next = 2131232067;

    public static final int ic_pause = 2131232068;

    public static final int ic_pb_round = 2131232069;

    public static final int ic_penetrate_off = 2131232070;

    public static final int ic_penetrate_on = 2131232071;

    public static final int ic_pic_bg_parr = 2131232072;

    public static final int ic_play = 2131232073;

    public static final int ic_privacy = 2131232076;

    public static final int ic_public_add = 2131232077;

    public static final int ic_public_app = 2131232079;

    public static final int ic_public_arrow_down = 2131232080;

    public static final int ic_public_arrow_left = 2131232081;

    public static final int ic_public_arrow_right = 2131232082;

    public static final int ic_public_arrow_up = 2131232083;

    public static final int ic_public_back = 2131232084;

    public static final int ic_public_cancel = 2131232085;

    public static final int ic_public_cancel_audio_device_kit = 2131232086;

    public static final int ic_public_cancel_filled = 2131232087;

    public static final int ic_public_close = 2131232088;

    public static final int ic_public_club = 2131232089;

    public static final int ic_public_delete = 2131232091;

    public static final int ic_public_delete_filled = 2131232092;

    public static final int ic_public_delete_gray = 2131232093;

    public static final int ic_public_detail_black = 2131232094;

    public static final int ic_public_detail_gray = 2131232095;

    public static final int ic_public_detail_new = 2131232096;

    public static final int ic_public_edit = 2131232097;

    public static final int ic_public_error = 2131232098;

    public static final int ic_public_fail = 2131232099;

    public static final int ic_public_feedback = 2131232100;

    public static final int ic_public_help = 2131232101;

    public static final int ic_public_ic_public_arrow_left_courses = 2131232102;

    public static final int ic_public_ic_public_arrow_right_courses = 2131232103;

    public static final int ic_public_ic_public_cancel = 2131232104;

    public static final int ic_public_no_content = 2131232105;

    public static final int ic_public_notes = 2131232106;

    public static final int ic_public_nps = 2131232107;

    public static final int ic_public_ok = 2131232108;

    public static final int ic_public_refresh = 2131232109;

    public static final int ic_public_ring_audio = 2131232110;

    public static final int ic_public_save = 2131232111;

    public static final int ic_public_search = 2131232112;

    public static final int ic_public_settings = 2131232113;

    public static final int ic_public_share = 2131232114;

    public static final int ic_public_theme = 2131232117;

    public static final int ic_public_upgrade = 2131232118;

    public static final int ic_public_view_list_filled = 2131232119;

    public static final int ic_question_title_card_positive = 2131232121;

    public static final int ic_quickstart = 2131232122;

    public static final int ic_record_pause = 2131232123;

    public static final int ic_record_stop = 2131232124;

    public static final int ic_round_pb = 2131232129;

    public static final int ic_search = 2131232130;

    public static final int ic_search_no_result = 2131232131;

    public static final int ic_search_tag = 2131232132;

    public static final int ic_select_all_normal = 2131232133;

    public static final int ic_select_all_selected = 2131232134;

    public static final int ic_selected = 2131232135;

    public static final int ic_service_card = 2131232136;

    public static final int ic_share = 2131232138;

    public static final int ic_shortcuts = 2131232139;

    public static final int ic_subtitle_arrow_right = 2131232149;

    public static final int ic_succeeded = 2131232150;

    public static final int ic_theme_card = 2131232158;

    public static final int ic_tone_quality = 2131232161;

    public static final int ic_translator = 2131232164;

    public static final int ic_ulc_box = 2131232165;

    public static final int ic_ulc_box_red = 2131232166;

    public static final int ic_ulc_box_yellow = 2131232167;

    public static final int ic_update_arrow = 2131232169;

    public static final int ic_user_portrait = 2131232178;

    public static final int ic_view_parallel_status = 2131232179;

    public static final int ic_view_parallel_status_white = 2131232180;

    public static final int ic_wear_detection = 2131232181;

    public static final int ic_wearing_fit = 2131232182;

    public static final int ic_yinsi_light = 2131232184;

    public static final int icon_box = 2131232187;

    public static final int icon_box_red = 2131232188;

    public static final int icon_box_yellow = 2131232189;

    public static final int icon_left_ear = 2131232191;

    public static final int icon_menu_more = 2131232192;

    public static final int icon_publick_back = 2131232193;

    public static final int icon_right_ear = 2131232194;

    public static final int icon_tab_device = 2131232202;

    public static final int icon_tab_device_hero_normal = 2131232203;

    public static final int icon_tab_device_hero_select = 2131232204;

    public static final int icon_tab_device_honey_normal = 2131232205;

    public static final int icon_tab_device_honey_select = 2131232206;

    public static final int icon_tab_device_nemo_normal = 2131232207;

    public static final int icon_tab_device_nemo_select = 2131232208;

    public static final int icon_tab_device_orange_normal = 2131232209;

    public static final int icon_tab_device_otter_normal = 2131232210;

    public static final int icon_tab_device_otter_select = 2131232211;

    public static final int icon_tab_device_select = 2131232212;

    public static final int icon_tab_device_selector = 2131232213;

    public static final int icon_tab_device_ulc_normal = 2131232214;

    public static final int icon_tab_device_ulc_select = 2131232215;

    public static final int icon_tab_device_za07_selector = 2131232216;

    public static final int icon_tab_device_za09_selector = 2131232217;

    public static final int icon_tab_device_zaa0_selector = 2131232218;

    public static final int icon_tab_device_zaa1_selector = 2131232219;

    public static final int icon_tab_device_zaa4_selector = 2131232220;

    public static final int icon_tab_device_zaa6_selector = 2131232221;

    public static final int icon_tab_device_zaa7_selector = 2131232222;

    public static final int icon_tab_device_zaa9_selector = 2131232223;

    public static final int icon_tab_device_zaab_selector = 2131232224;

    public static final int icon_tab_device_zaad_select = 2131232225;

    public static final int icon_tab_device_zaaf_selector = 2131232226;

    public static final int icon_tab_device_zaag_selector = 2131232227;

    public static final int icon_voice_assistant = 2131232234;

    public static final int img_anr_selected = 2131232235;

    public static final int img_anr_touch_bg_unselected = 2131232236;

    public static final int img_anr_touch_bg_up = 2131232237;

    public static final int img_anr_touch_hover = 2131232238;

    public static final int img_anr_touch_point = 2131232239;

    public static final int img_earphone_lock = 2131232243;

    public static final int img_loading = 2131232244;

    public static final int img_menu = 2131232245;

    public static final int img_selfservice_null = 2131232246;

    public static final int img_toast = 2131232247;

    public static final int light_on = 2131232249;

    public static final int list_press_selector = 2131232250;

    public static final int list_press_selector_with_4dp_margin = 2131232251;

    public static final int log_collect_progress_bar = 2131232252;

    public static final int muiti_image_bg_shape = 2131232273;

    public static final int multitextview_selector = 2131232274;

    public static final int newdialog_item_bg_pressed = 2131232283;

    public static final int newdialog_item_bg_selector = 2131232284;

    public static final int nile_evnedex_tips01 = 2131232285;

    public static final int nile_evnedex_tips02 = 2131232286;

    public static final int no_network = 2131232287;

    public static final int no_search_data = 2131232288;

    public static final int not_network = 2131232289;

    public static final int notification_action_background = 2131232290;

    public static final int notification_bg = 2131232291;

    public static final int notification_bg_low = 2131232292;

    public static final int notification_bg_low_normal = 2131232293;

    public static final int notification_bg_low_pressed = 2131232294;

    public static final int notification_bg_normal = 2131232295;

    public static final int notification_bg_normal_pressed = 2131232296;

    public static final int notification_icon_background = 2131232297;

    public static final int notification_template_icon_bg = 2131232298;

    public static final int notification_template_icon_low_bg = 2131232299;

    public static final int notification_tile_bg = 2131232300;

    public static final int notify_panel_notification_icon_bg = 2131232301;

    public static final int privacy_personal_list_table_head_style = 2131232304;

    public static final int privacy_personal_list_table_style = 2131232305;

    public static final int progress_horizontal = 2131232306;

    public static final int ripple_circle = 2131232311;

    public static final int rounded_corner = 2131232312;

    public static final int rounded_corner_press = 2131232313;

    public static final int selector_arrow_card_bg = 2131232318;

    public static final int selector_card_bg = 2131232319;

    public static final int selector_card_bg_transparent = 2131232320;

    public static final int selector_card_bg_witch_4_margin = 2131232321;

    public static final int selector_item_background = 2131232326;

    public static final int selector_text_button_background = 2131232327;

    public static final int selector_text_button_bg = 2131232328;

    public static final int service_card_shap = 2131232331;

    public static final int shape_background = 2131232332;

    public static final int shape_bg_cursor = 2131232334;

    public static final int shape_bg_progressbar = 2131232337;

    public static final int shape_bg_search_default = 2131232339;

    public static final int shape_bg_search_tag = 2131232340;

    public static final int shape_circle_anc_bg_blue = 2131232342;

    public static final int shape_circle_anc_bg_default = 2131232343;

    public static final int shape_edit_text_background = 2131232345;

    public static final int shape_operation_shadow_round = 2131232349;

    public static final int shape_rect_corner = 2131232350;

    public static final int shape_round_rect_gray = 2131232351;

    public static final int shape_scan_not_found_bg = 2131232352;

    public static final int shape_search_bg = 2131232353;

    public static final int shape_warning_background = 2131232354;

    public static final int shark_evnedex_tips = 2131232355;

    public static final int small_button_bg = 2131232357;

    public static final int smart_record_app_click = 2131232358;

    public static final int smart_record_box_click = 2131232359;

    public static final int smart_record_gesture = 2131232360;

    public static final int smart_record_supports = 2131232361;

    public static final int test_level_drawable = 2131232369;

    public static final int tips_message_card_bg = 2131232370;

    public static final int tooltip_frame_dark = 2131232371;

    public static final int tooltip_frame_light = 2131232372;

    public static final int triangle_icon = 2131232373;

    public static final int upsdk_cancel_bg = 2131232376;

    public static final int upsdk_cancel_normal = 2131232377;

    public static final int upsdk_cancel_pressed_bg = 2131232378;

    public static final int upsdk_third_download_bg = 2131232379;

    public static final int walrus_evnedex_freebuds3i_tips = 2131232382;

    /**
     * This is the last and highest value in the table, 2131232383. A new field must take the value
     * the resource table assigns to it. Taking this number plus one would not match the gaps seen
     * throughout the table.
     */
    public static final int walrus_evnedex_tips = 2131232383;
}
