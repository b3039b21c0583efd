/*
 * Holds a fixed table of named int constants with no behaviour: a class that cannot be
 * instantiated and exposes only public static final fields whose values are fixed at compile time.
 * Nothing here is computed, read or changed at run time, and no call order applies; callers simply
 * read a field by name. Every value is distinct, and the values rise strictly in declaration
 * order. They fall into consecutive runs that share a name prefix, with gaps of varying size
 * between some runs.
 */
package com.huawei.audiodevicekit.daltetra;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated from
 * outside. The dollar sign is an ordinary Java identifier character, so the class is referenced by
 * the name R$drawable exactly as written.
 */
public final class R$drawable {
    /**
     * The body is empty and access is private. Nothing in the class creates an instance, so it
     * serves only as a namespace for the constants below.
     */
    private R$drawable() {
    }

    /**
     * Each field is a compile-time constant, so Java copies its value into any class that
     * references it when that class is compiled. Changing a number here has no effect on
     * already-compiled callers until they are rebuilt too. The abc_ run occupies the consecutive
     * values 2131230727 through 2131230805, one per field, 79 fields in all.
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
    /**
     * The values jump here from 2131230805 to 2131230854, so the numbering is not dense. Code must
     * not assume that adding one to a constant yields the next declared field. The two avd_
     * constants are adjacent at 2131230854 and 2131230855.
     */
    public static final int avd_hide_password = 2131230854;
    public static final int avd_show_password = 2131230855;
    /**
     * The eight btn_ constants are consecutive, from 2131230929 to 2131230936. Keeping every value
     * unique matters, because two equal constants could not both appear as case labels in one
     * switch statement.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230929;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230930;
    public static final int btn_checkbox_unchecked_mtrl = 2131230931;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230932;
    public static final int btn_radio_off_mtrl = 2131230933;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230934;
    public static final int btn_radio_on_mtrl = 2131230935;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230936;
    /**
     * The six design_ constants run without gaps from 2131230958 to 2131230963, after a gap of 22
     * following the btn_ run.
     */
    public static final int design_bottom_navigation_item_background = 2131230958;
    public static final int design_fab_background = 2131230959;
    public static final int design_ic_visibility = 2131230960;
    public static final int design_ic_visibility_off = 2131230961;
    public static final int design_password_eye = 2131230962;
    public static final int design_snackbar_background = 2131230963;
    /**
     * The largest gap in the class comes here, from 2131230963 to 2131231941. The ic_ values that
     * follow are spread out too: 2131231941, then 2131232030, then a consecutive run from
     * 2131232043 to 2131232046.
     */
    public static final int ic_clock_black_24dp = 2131231941;
    public static final int ic_keyboard_black_24dp = 2131232030;
    public static final int ic_mtrl_checked_circle = 2131232043;
    public static final int ic_mtrl_chip_checked_black = 2131232044;
    public static final int ic_mtrl_chip_checked_circle = 2131232045;
    public static final int ic_mtrl_chip_close_circle = 2131232046;
    /**
     * This single value, 2131232247, sits between the end of the ic_ run at 2131232046 and the
     * start of the material_ run at 2131232253, with unused numbers on both sides.
     */
    public static final int img_toast = 2131232247;
    /**
     * The ten material_ constants are consecutive from 2131232253 to 2131232262. The next run
     * starts at 2131232264, so 2131232263 is not used by any field here.
     */
    public static final int material_cursor_drawable = 2131232253;
    public static final int material_ic_calendar_black_24dp = 2131232254;
    public static final int material_ic_clear_black_24dp = 2131232255;
    public static final int material_ic_edit_black_24dp = 2131232256;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232257;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232258;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232259;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232260;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232261;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232262;
    /**
     * The nine mtrl_ constants run from 2131232264 to 2131232272 in steps of one.
     * navigation_empty_icon then follows at 2131232275, leaving two values unused between them.
     */
    public static final int mtrl_dialog_background = 2131232264;
    public static final int mtrl_dropdown_arrow = 2131232265;
    public static final int mtrl_ic_arrow_drop_down = 2131232266;
    public static final int mtrl_ic_arrow_drop_up = 2131232267;
    public static final int mtrl_ic_cancel = 2131232268;
    public static final int mtrl_ic_error = 2131232269;
    public static final int mtrl_popupmenu_background = 2131232270;
    public static final int mtrl_popupmenu_background_dark = 2131232271;
    public static final int mtrl_tabs_default_indicator = 2131232272;
    public static final int navigation_empty_icon = 2131232275;
    /**
     * The twelve constants from here through notify_panel_notification_icon_bg form one unbroken
     * run from 2131232290 to 2131232301, even though the last one's prefix differs from the rest.
     */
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
    /**
     * This value stands alone at 2131232368, after a gap of 67 from the notification run. It sits
     * three below the next constant.
     */
    public static final int test_custom_background = 2131232368;
    /**
     * The last two constants hold the highest values, 2131232371 and 2131232372, which keeps the
     * ascending order intact to the end of the class. To preserve that order, a constant appended
     * after them would need a larger value.
     */
    public static final int tooltip_frame_dark = 2131232371;
    public static final int tooltip_frame_light = 2131232372;
}
