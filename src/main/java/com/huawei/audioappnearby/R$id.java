/*
 * Holds a flat table of int identifiers, one public static final field per name, so other code can
 * refer to each number by name, in the shape of Android's generated R id tables. There are no
 * methods and no instances, and the only state is these static fields, which cannot change once
 * set. Fields with an inline value are constant variables that the compiler copies into every
 * caller. The blank finals declared without a value are filled in by the static block at the end,
 * which runs once when the class is first initialized. Declarations are sorted by name in
 * case-sensitive character-code order, the values share the high half 0x7f0a, and their low halves
 * rise along that same order, including the ones set in the static block.
 */
package com.huawei.audioappnearby;

/**
 * 资源id类
 */
public final class R$id {
    /**
     * Private and empty, so the class cannot be instantiated from outside; with the class also
     * final, the static fields are the only way to use it, and the constructor sets nothing.
     */
    private R$id() {
    }

    /**
     * Uppercase names come first because sorting is by character code, not dictionary order:
     * STROKE (0x7f0a0017) precedes accelerate (0x7f0a0024), and every mixed-case name is placed by
     * comparing codes letter by letter.
     */
    public static final int AudioApp = 0x7f0a0001;
    /**
     * As a constant variable this value can serve as a case label, as in switch (id) { case BOX:
     * ... }, or as an annotation element; the compiler writes 0x7f0a0008 straight into the caller,
     * so callers compiled earlier keep the old number if this line changes until they are
     * recompiled too.
     */
    public static final int BOX = 0x7f0a0008;
    public static final int DOUBLE = 0x7f0a000a;
    public static final int FILL = 0x7f0a000b;
    public static final int FILL_STROKE = 0x7f0a000c;
    /**
     * Java names are case-sensitive, so LEFT (0x7f0a000e) and left (0x7f0a047e) are different
     * fields with different values; picking the wrong one still compiles and silently yields
     * another id.
     */
    public static final int LEFT = 0x7f0a000e;
    public static final int NO_DEBUG = 0x7f0a0010;
    public static final int OtherApp = 0x7f0a0011;
    public static final int RIGHT = 0x7f0a0012;
    public static final int SHOW_ALL = 0x7f0a0014;
    public static final int SHOW_PATH = 0x7f0a0015;
    public static final int SHOW_PROGRESS = 0x7f0a0016;
    public static final int STROKE = 0x7f0a0017;
    public static final int accelerate = 0x7f0a0024;
    public static final int accessibility_action_clickable_span = 0x7f0a0025;
    /**
     * The numbered entries sort as text, not as numbers: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31,
     * then 4 to 9. Their 32 values run without a gap from 0x7f0a0026 to 0x7f0a0045, so an entry's
     * value cannot be computed from its suffix.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0026;
    public static final int accessibility_custom_action_1 = 0x7f0a0027;
    public static final int accessibility_custom_action_10 = 0x7f0a0028;
    public static final int accessibility_custom_action_11 = 0x7f0a0029;
    public static final int accessibility_custom_action_12 = 0x7f0a002a;
    public static final int accessibility_custom_action_13 = 0x7f0a002b;
    public static final int accessibility_custom_action_14 = 0x7f0a002c;
    public static final int accessibility_custom_action_15 = 0x7f0a002d;
    public static final int accessibility_custom_action_16 = 0x7f0a002e;
    public static final int accessibility_custom_action_17 = 0x7f0a002f;
    public static final int accessibility_custom_action_18 = 0x7f0a0030;
    public static final int accessibility_custom_action_19 = 0x7f0a0031;
    /**
     * Because text order puts _2 after _19, _2 gets 0x7f0a0032, one above _19's 0x7f0a0031, rather
     * than following _1's 0x7f0a0027.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a0032;
    public static final int accessibility_custom_action_20 = 0x7f0a0033;
    public static final int accessibility_custom_action_21 = 0x7f0a0034;
    public static final int accessibility_custom_action_22 = 0x7f0a0035;
    public static final int accessibility_custom_action_23 = 0x7f0a0036;
    public static final int accessibility_custom_action_24 = 0x7f0a0037;
    public static final int accessibility_custom_action_25 = 0x7f0a0038;
    public static final int accessibility_custom_action_26 = 0x7f0a0039;
    public static final int accessibility_custom_action_27 = 0x7f0a003a;
    public static final int accessibility_custom_action_28 = 0x7f0a003b;
    public static final int accessibility_custom_action_29 = 0x7f0a003c;
    public static final int accessibility_custom_action_3 = 0x7f0a003d;
    public static final int accessibility_custom_action_30 = 0x7f0a003e;
    public static final int accessibility_custom_action_31 = 0x7f0a003f;
    /**
     * _4 through _9 close the run at 0x7f0a0040 to 0x7f0a0045; for example, _9 is 0x7f0a0045 while
     * _10 is 0x7f0a0028.
     */
    public static final int accessibility_custom_action_4 = 0x7f0a0040;
    public static final int accessibility_custom_action_5 = 0x7f0a0041;
    public static final int accessibility_custom_action_6 = 0x7f0a0042;
    public static final int accessibility_custom_action_7 = 0x7f0a0043;
    public static final int accessibility_custom_action_8 = 0x7f0a0044;
    public static final int accessibility_custom_action_9 = 0x7f0a0045;
    /**
     * Neighbouring names need not have neighbouring values: actionDownUp is 0x7f0a0048 but
     * actionUp is 0x7f0a004b. Code must therefore look each id up by name and never derive one id
     * by adding an offset to another.
     */
    public static final int actionDown = 0x7f0a0047;
    public static final int actionDownUp = 0x7f0a0048;
    public static final int actionUp = 0x7f0a004b;
    /**
     * actionUp sorts before action_bar because 'U' (85) is below '_' (95). For the same reason
     * camelCase names generally precede their underscored siblings in this table.
     */
    public static final int action_bar = 0x7f0a004c;
    public static final int action_bar_activity_content = 0x7f0a004d;
    public static final int action_bar_container = 0x7f0a004e;
    public static final int action_bar_root = 0x7f0a004f;
    public static final int action_bar_spinner = 0x7f0a0050;
    public static final int action_bar_subtitle = 0x7f0a0051;
    public static final int action_bar_title = 0x7f0a0052;
    public static final int action_container = 0x7f0a0053;
    public static final int action_context_bar = 0x7f0a0054;
    public static final int action_divider = 0x7f0a0055;
    public static final int action_image = 0x7f0a0056;
    public static final int action_menu_divider = 0x7f0a0057;
    public static final int action_menu_presenter = 0x7f0a0058;
    public static final int action_mode_bar = 0x7f0a0059;
    public static final int action_mode_bar_stub = 0x7f0a005a;
    public static final int action_mode_close_button = 0x7f0a005b;
    public static final int action_text = 0x7f0a005c;
    public static final int actions = 0x7f0a005d;
    public static final int activity_chooser_view_content = 0x7f0a0064;
    public static final int add = 0x7f0a0070;
    public static final int alertTitle = 0x7f0a0074;
    public static final int aligned = 0x7f0a0075;
    public static final int allStates = 0x7f0a0077;
    public static final int always = 0x7f0a0079;
    public static final int anchor_view_back_bottom = 0x7f0a0083;
    public static final int anchor_view_back_top = 0x7f0a0084;
    public static final int anchor_view_bottom = 0x7f0a0085;
    public static final int anchor_view_top = 0x7f0a0086;
    public static final int animateToEnd = 0x7f0a0088;
    public static final int animateToStart = 0x7f0a0089;
    public static final int antiClockwise = 0x7f0a008b;
    public static final int anticipate = 0x7f0a008c;
    public static final int arc_seek_bar = 0x7f0a0094;
    public static final int arrow = 0x7f0a0096;
    public static final int asConfigured = 0x7f0a0097;
    public static final int async = 0x7f0a0098;
    public static final int auto = 0x7f0a009b;
    public static final int autoComplete = 0x7f0a009c;
    public static final int autoCompleteToEnd = 0x7f0a009d;
    public static final int autoCompleteToStart = 0x7f0a009e;
    public static final int automatic = 0x7f0a00a0;
    public static final int baseline = 0x7f0a00ad;
    public static final int batteryIcon = 0x7f0a00ae;
    /**
     * Declared without an initializer, so this is a blank final that the static block must assign
     * exactly once; it gets 0x7f0a00af there, between batteryIcon (0x7f0a00ae) and battery_view
     * (0x7f0a00b1). It is not a constant variable, so it cannot be a switch case label or an
     * annotation value, and reading it triggers class initialization.
     */
    public static final int batteryLayout;
    /**
     * Also a blank final; the static block gives it 0x7f0a00b0, the next value after
     * batteryLayout, so the three battery entries around it stay consecutive.
     */
    public static final int batteryLayoutParent;
    public static final int battery_view = 0x7f0a00b1;
    public static final int bcwBattery = 0x7f0a00b3;
    public static final int bestChoice = 0x7f0a00b6;
    public static final int beta_imv = 0x7f0a00b7;
    public static final int blocking = 0x7f0a00bb;
    public static final int bottom = 0x7f0a00bf;
    public static final int bottom_lay = 0x7f0a00c1;
    public static final int bounce = 0x7f0a00c2;
    public static final int btn = 0x7f0a00cb;
    public static final int btn_network_setting = 0x7f0a00df;
    public static final int btv_info = 0x7f0a00ee;
    public static final int bubble = 0x7f0a00ef;
    public static final int bubble_layout_popup = 0x7f0a00f0;
    public static final int bubble_type = 0x7f0a00f1;
    public static final int butt = 0x7f0a00f3;
    public static final int buttonPanel = 0x7f0a00f4;
    public static final int button_type = 0x7f0a00f7;
    public static final int callMeasure = 0x7f0a00fa;
    /**
     * Blank final assigned 0x7f0a00fc in the static block, between callMeasure (0x7f0a00fa) and
     * card_body (0x7f0a0102). Callers read it from this class at run time instead of holding a
     * copied number.
     */
    public static final int cancelDownloadBtn;
    public static final int card_body = 0x7f0a0102;
    public static final int card_button_type = 0x7f0a0103;
    public static final int card_selector = 0x7f0a010c;
    public static final int card_type = 0x7f0a010e;
    public static final int carryVelocity = 0x7f0a0113;
    public static final int center = 0x7f0a011a;
    public static final int chain = 0x7f0a011d;
    public static final int chain2 = 0x7f0a011e;
    public static final int changeSizeFirst = 0x7f0a0120;
    /**
     * Blank final set to 0x7f0a0123 in the static block, between changeSizeFirst (0x7f0a0120) and
     * check_item_single_select (0x7f0a0129). Code that branches on it needs if/else comparisons
     * rather than a case label.
     */
    public static final int charging;
    public static final int check_item_single_select = 0x7f0a0129;
    public static final int checkbox = 0x7f0a012b;
    public static final int checked = 0x7f0a012d;
    public static final int checked_TextView = 0x7f0a012e;
    public static final int checkoutTextView_RelativeLayout = 0x7f0a012f;
    public static final int checkoutTextView_RelativeLayout_left = 0x7f0a0130;
    public static final int chronometer = 0x7f0a0136;
    public static final int ck_join_user_plan = 0x7f0a0138;
    public static final int classic = 0x7f0a013c;
    public static final int clockwise = 0x7f0a0146;
    public static final int closest = 0x7f0a014e;
    public static final int complete_view_lottie = 0x7f0a015e;
    public static final int connectProgressBar = 0x7f0a0161;
    public static final int connect_progressBar = 0x7f0a0163;
    /**
     * Blank final set to 0x7f0a0165. It sorts after connect_progressBar (0x7f0a0163) because 'e'
     * (101) is above '_' (95), and connectProgressBar (0x7f0a0161) comes earlier still because 'P'
     * (80) is lowest, so these three similar names carry three distinct ids.
     */
    public static final int connectedImageView;
    public static final int constraint = 0x7f0a0166;
    public static final int container = 0x7f0a0167;
    public static final int container_bg = 0x7f0a0168;
    public static final int containerlayout = 0x7f0a0169;
    public static final int content = 0x7f0a016a;
    public static final int contentPanel = 0x7f0a016b;
    public static final int content_type = 0x7f0a016f;
    public static final int continuousVelocity = 0x7f0a0173;
    public static final int cos = 0x7f0a0179;
    public static final int counter_tip_linear = 0x7f0a017a;
    public static final int currentState = 0x7f0a017f;
    public static final int custom = 0x7f0a0182;
    public static final int customPanel = 0x7f0a0183;
    public static final int dark = 0x7f0a018c;
    public static final int decelerate = 0x7f0a0193;
    public static final int decelerateAndComplete = 0x7f0a0194;
    public static final int decor_content_parent = 0x7f0a0195;
    public static final int default_activity_button = 0x7f0a0197;
    public static final int deltaRelative = 0x7f0a019a;
    /**
     * These two placeholder ids are blank finals set to 0x7f0a01a5 and 0x7f0a01a6 in the static
     * block, between deltaRelative (0x7f0a019a) and dev_menu (0x7f0a01a9).
     */
    public static final int detail_text_primary_placeholder;
    public static final int detail_text_secondary_placeholder;
    public static final int dev_menu = 0x7f0a01a9;
    public static final int device_battery = 0x7f0a01aa;
    /**
     * device_battery (0x7f0a01aa) is an inline constant, but the eight entries from _1 to _single
     * are blank finals set to 0x7f0a01ab through 0x7f0a01b2, and device_battery_warning is inline
     * again at 0x7f0a01b3. The run is consecutive across both kinds, but only the two ends can be
     * used as case labels.
     */
    public static final int device_battery_1;
    public static final int device_battery_2;
    public static final int device_battery_3;
    public static final int device_battery_box;
    public static final int device_battery_left;
    public static final int device_battery_monaural;
    public static final int device_battery_right;
    public static final int device_battery_single;
    public static final int device_battery_warning = 0x7f0a01b3;
    public static final int device_no_battery_warning = 0x7f0a01bd;
    /**
     * The nine camelCase dialog entries from dialogCancelView to dialogVideoLayout are blank
     * finals set in the static block to 0x7f0a01c7 through 0x7f0a01cf. They end just below
     * dialog_agreemessage (0x7f0a01d0), because 'V' sorts below '_'.
     */
    public static final int dialogCancelView;
    public static final int dialogConnectBottomLayout;
    public static final int dialogConnectView;
    public static final int dialogDoubleRowTextLayout;
    public static final int dialogDownloadLayout;
    public static final int dialogLayout;
    public static final int dialogSuccessLayoutBottom;
    public static final int dialogTextLayout;
    public static final int dialogVideoLayout;
    public static final int dialog_agreemessage = 0x7f0a01d0;
    public static final int dialog_bottom_content = 0x7f0a01d2;
    public static final int dialog_button = 0x7f0a01d3;
    public static final int dialog_button_dividing_line = 0x7f0a01d4;
    public static final int dialog_cap = 0x7f0a01d5;
    public static final int dialog_checkbox = 0x7f0a01d6;
    public static final int dialog_checkbox_layout = 0x7f0a01d7;
    public static final int dialog_content = 0x7f0a01d8;
    public static final int dialog_content_sub = 0x7f0a01d9;
    public static final int dialog_device_title = 0x7f0a01da;
    public static final int dialog_iv_about = 0x7f0a01dd;
    public static final int dialog_link_content = 0x7f0a01de;
    public static final int dialog_message = 0x7f0a01e0;
    public static final int dialog_message_dual_auth = 0x7f0a01e1;
    public static final int dialog_message_key_guard = 0x7f0a01e2;
    public static final int dialog_message_root = 0x7f0a01e3;
    public static final int dialog_style_recyclerView = 0x7f0a01e6;
    public static final int dialog_success_layout_bottom_button = 0x7f0a01e7;
    /**
     * Blank finals given 0x7f0a01e8 and 0x7f0a01e9 in the static block. They sit between
     * dialog_success_layout_bottom_button (0x7f0a01e7) and dialog_title (0x7f0a01ea), so the
     * underscored dialog run stays in order across both kinds of field.
     */
    public static final int dialog_text_primary;
    public static final int dialog_text_secondary;
    public static final int dialog_title = 0x7f0a01ea;
    public static final int dialog_title_message_negative_button = 0x7f0a01eb;
    public static final int dialog_title_message_positive_button = 0x7f0a01ec;
    public static final int disable_checked = 0x7f0a01f3;
    public static final int disable_off = 0x7f0a01f4;
    public static final int disable_on = 0x7f0a01f5;
    public static final int disable_unchecked = 0x7f0a01f6;
    public static final int disabled = 0x7f0a01f7;
    public static final int divider = 0x7f0a01f9;
    public static final int divider_device_set = 0x7f0a01fa;
    public static final int divider_line = 0x7f0a01fb;
    public static final int divider_null_m = 0x7f0a01fc;
    public static final int divider_null_s = 0x7f0a01fd;
    public static final int dot = 0x7f0a01ff;
    /**
     * The four camelCase download entries are blank finals set to 0x7f0a0202 through 0x7f0a0205.
     * They precede download_progress_bar (0x7f0a0207), whose value is inline, so code cannot
     * switch over all five download ids.
     */
    public static final int downloadBtnLayout;
    public static final int downloadProgressBar;
    public static final int downloadSuccessImageView;
    public static final int downloadText;
    public static final int download_progress_bar = 0x7f0a0207;
    public static final int dragAnticlockwise = 0x7f0a0209;
    public static final int dragClockwise = 0x7f0a020a;
    public static final int dragDown = 0x7f0a020b;
    public static final int dragEnd = 0x7f0a020c;
    public static final int dragLeft = 0x7f0a020d;
    public static final int dragRight = 0x7f0a020e;
    public static final int dragStart = 0x7f0a020f;
    public static final int dragUp = 0x7f0a0210;
    public static final int easeIn = 0x7f0a0219;
    public static final int easeInOut = 0x7f0a021a;
    public static final int easeOut = 0x7f0a021b;
    public static final int east = 0x7f0a021c;
    public static final int edit_query = 0x7f0a021f;
    public static final int enable_service_text = 0x7f0a0228;
    public static final int enabled = 0x7f0a0229;
    public static final int end = 0x7f0a022a;
    public static final int expand_activities_button = 0x7f0a0244;
    public static final int expanded_menu = 0x7f0a0246;
    public static final int fast = 0x7f0a0257;
    public static final int fast_click_tag = 0x7f0a0258;
    public static final int filledRing = 0x7f0a0278;
    /**
     * Blank final set to 0x7f0a0280, between filledRing (0x7f0a0278) and flLeft (0x7f0a0285). The
     * wide gaps on both sides show that the values skip numbers not named in this table.
     */
    public static final int firstTextLayout;
    public static final int flLeft = 0x7f0a0285;
    public static final int flRight = 0x7f0a0286;
    public static final int fl_click_item_single_select = 0x7f0a0288;
    public static final int fl_content_view = 0x7f0a028a;
    public static final int fl_item_click_right = 0x7f0a028b;
    public static final int flip = 0x7f0a028d;
    public static final int floating_large = 0x7f0a028f;
    public static final int floating_medium = 0x7f0a0290;
    public static final int floating_small = 0x7f0a0291;
    public static final int focused_checked = 0x7f0a0293;
    public static final int focused_unchecked = 0x7f0a0294;
    public static final int footLayout = 0x7f0a0295;
    public static final int foot_icon_3 = 0x7f0a0296;
    public static final int foot_icon_4 = 0x7f0a0297;
    public static final int forever = 0x7f0a0298;
    public static final int fragment_container_view_tag = 0x7f0a029b;
    public static final int frost = 0x7f0a02a3;
    /**
     * goSetting and goSettingLayout are blank finals set to 0x7f0a02aa and 0x7f0a02ab, just below
     * the inline gone (0x7f0a02ad).
     */
    public static final int goSetting;
    public static final int goSettingLayout;
    public static final int gone = 0x7f0a02ad;
    public static final int group_divider = 0x7f0a02b3;
    public static final int guide = 0x7f0a02b7;
    public static final int hardware = 0x7f0a02bb;
    public static final int headline = 0x7f0a02c9;
    public static final int home = 0x7f0a02df;
    public static final int honorRequest = 0x7f0a02e1;
    public static final int horizontal_only = 0x7f0a02e2;
    public static final int hover_checked = 0x7f0a02e3;
    public static final int hover_unchecked = 0x7f0a02e4;
    public static final int hwCheckBox = 0x7f0a02e8;
    public static final int hwRadioButton = 0x7f0a02e9;
    public static final int hwappbarpattern_cancel_icon = 0x7f0a02f3;
    public static final int hwappbarpattern_cancel_icon_container = 0x7f0a02f4;
    public static final int hwappbarpattern_favorites_icon = 0x7f0a02f5;
    public static final int hwappbarpattern_favorites_icon_container = 0x7f0a02f6;
    public static final int hwappbarpattern_imagebutton1 = 0x7f0a02f7;
    public static final int hwappbarpattern_imagebutton2 = 0x7f0a02f8;
    public static final int hwappbarpattern_imagebutton3 = 0x7f0a02f9;
    public static final int hwappbarpattern_imagebutton4 = 0x7f0a02fa;
    public static final int hwappbarpattern_layout_cancle_icon = 0x7f0a02fb;
    public static final int hwappbarpattern_layout_favorites_icon = 0x7f0a02fc;
    public static final int hwappbarpattern_layout_item = 0x7f0a02fd;
    public static final int hwappbarpattern_layout_logo_icon = 0x7f0a02fe;
    public static final int hwappbarpattern_layout_menu_icon = 0x7f0a02ff;
    public static final int hwappbarpattern_layout_navigation_icon = 0x7f0a0300;
    public static final int hwappbarpattern_layout_ok_icon = 0x7f0a0301;
    public static final int hwappbarpattern_layout_third_icon = 0x7f0a0302;
    public static final int hwappbarpattern_logo_icon = 0x7f0a0303;
    public static final int hwappbarpattern_logo_icon_container = 0x7f0a0304;
    public static final int hwappbarpattern_menu_icon = 0x7f0a0305;
    public static final int hwappbarpattern_menu_icon_container = 0x7f0a0306;
    public static final int hwappbarpattern_navigation_icon = 0x7f0a0307;
    public static final int hwappbarpattern_navigation_icon_container = 0x7f0a0308;
    public static final int hwappbarpattern_ok_icon = 0x7f0a0309;
    public static final int hwappbarpattern_ok_icon_container = 0x7f0a030a;
    public static final int hwappbarpattern_right_buttons_layout = 0x7f0a030b;
    public static final int hwappbarpattern_right_texts = 0x7f0a030c;
    public static final int hwappbarpattern_right_texts_layout = 0x7f0a030d;
    public static final int hwappbarpattern_spinner = 0x7f0a030e;
    public static final int hwappbarpattern_spinner_container = 0x7f0a030f;
    public static final int hwappbarpattern_subtab = 0x7f0a0310;
    public static final int hwappbarpattern_subtab_container = 0x7f0a0311;
    public static final int hwappbarpattern_subtitle = 0x7f0a0312;
    public static final int hwappbarpattern_third_icon = 0x7f0a0313;
    public static final int hwappbarpattern_third_icon_container = 0x7f0a0314;
    public static final int hwappbarpattern_title = 0x7f0a0315;
    public static final int hwappbarpattern_title_container = 0x7f0a0316;
    public static final int hwedittext_edit = 0x7f0a0317;
    public static final int hwedittext_edit_code_instantiate = 0x7f0a0318;
    public static final int hwedittext_error_layout_linear = 0x7f0a0319;
    public static final int hwedittext_icon = 0x7f0a031a;
    public static final int hwedittext_text_assist = 0x7f0a031b;
    public static final int hwlispattern_micro_animation = 0x7f0a032c;
    public static final int hwlistpattern_arrow = 0x7f0a032d;
    public static final int hwlistpattern_button = 0x7f0a032e;
    public static final int hwlistpattern_checkbox = 0x7f0a032f;
    public static final int hwlistpattern_child_text = 0x7f0a0330;
    public static final int hwlistpattern_group_icon = 0x7f0a0331;
    public static final int hwlistpattern_group_text = 0x7f0a0332;
    public static final int hwlistpattern_guide_horizontal = 0x7f0a0333;
    public static final int hwlistpattern_icon = 0x7f0a0334;
    public static final int hwlistpattern_icon1 = 0x7f0a0335;
    public static final int hwlistpattern_icon2 = 0x7f0a0336;
    public static final int hwlistpattern_icon3 = 0x7f0a0337;
    public static final int hwlistpattern_icon4 = 0x7f0a0338;
    public static final int hwlistpattern_icon_24 = 0x7f0a0339;
    public static final int hwlistpattern_icon_48 = 0x7f0a033a;
    public static final int hwlistpattern_icon_left = 0x7f0a033b;
    public static final int hwlistpattern_icon_right = 0x7f0a033c;
    public static final int hwlistpattern_icon_shape = 0x7f0a033d;
    public static final int hwlistpattern_label_text = 0x7f0a033e;
    public static final int hwlistpattern_label_text1 = 0x7f0a033f;
    public static final int hwlistpattern_label_text2 = 0x7f0a0340;
    public static final int hwlistpattern_label_text3 = 0x7f0a0341;
    public static final int hwlistpattern_layout_linear = 0x7f0a0342;
    public static final int hwlistpattern_linear_layout = 0x7f0a0343;
    public static final int hwlistpattern_ll = 0x7f0a0344;
    public static final int hwlistpattern_long_text = 0x7f0a0345;
    public static final int hwlistpattern_msg = 0x7f0a0346;
    public static final int hwlistpattern_preference_layout = 0x7f0a0347;
    public static final int hwlistpattern_progressbar = 0x7f0a0348;
    public static final int hwlistpattern_progressbar_icon = 0x7f0a0349;
    public static final int hwlistpattern_progressbar_layout = 0x7f0a034a;
    public static final int hwlistpattern_progressbar_subtitle = 0x7f0a034b;
    public static final int hwlistpattern_progressbar_title = 0x7f0a034c;
    public static final int hwlistpattern_radiobutton = 0x7f0a034d;
    public static final int hwlistpattern_right_area = 0x7f0a034e;
    public static final int hwlistpattern_right_icon1 = 0x7f0a034f;
    public static final int hwlistpattern_right_icon2 = 0x7f0a0350;
    public static final int hwlistpattern_seekbar = 0x7f0a0351;
    public static final int hwlistpattern_seekbar_icon_left = 0x7f0a0352;
    public static final int hwlistpattern_seekbar_icon_right = 0x7f0a0353;
    public static final int hwlistpattern_seekbar_subtitle = 0x7f0a0354;
    public static final int hwlistpattern_seekbar_title = 0x7f0a0355;
    public static final int hwlistpattern_spinner = 0x7f0a0356;
    public static final int hwlistpattern_summary = 0x7f0a0357;
    public static final int hwlistpattern_summary1 = 0x7f0a0358;
    public static final int hwlistpattern_summary2 = 0x7f0a0359;
    public static final int hwlistpattern_summary3 = 0x7f0a035a;
    public static final int hwlistpattern_summary_layout = 0x7f0a035b;
    public static final int hwlistpattern_summary_tag = 0x7f0a035c;
    public static final int hwlistpattern_summary_tag1 = 0x7f0a035d;
    public static final int hwlistpattern_summary_tag2 = 0x7f0a035e;
    public static final int hwlistpattern_switch = 0x7f0a035f;
    public static final int hwlistpattern_text = 0x7f0a0360;
    public static final int hwlistpattern_text1 = 0x7f0a0361;
    public static final int hwlistpattern_text2 = 0x7f0a0362;
    public static final int hwlistpattern_text3 = 0x7f0a0363;
    public static final int hwlistpattern_text_right = 0x7f0a0364;
    public static final int hwlistpattern_time_left = 0x7f0a0365;
    public static final int hwlistpattern_title = 0x7f0a0366;
    public static final int hwlistpattern_title1 = 0x7f0a0367;
    public static final int hwlistpattern_title2 = 0x7f0a0368;
    public static final int hwlistpattern_title3 = 0x7f0a0369;
    public static final int hwprogressbutton_bar_apply_button = 0x7f0a036b;
    public static final int hwprogressbutton_bar_button_layout = 0x7f0a036c;
    public static final int hwprogressbutton_bar_end_container = 0x7f0a036d;
    public static final int hwprogressbutton_bar_end_text_view = 0x7f0a036e;
    public static final int hwprogressbutton_bar_progressbutton = 0x7f0a036f;
    public static final int hwprogressbutton_bar_start_container = 0x7f0a0370;
    public static final int hwprogressbutton_bar_start_text_view = 0x7f0a0371;
    public static final int hwprogressbutton_bar_update_button = 0x7f0a0372;
    public static final int hwprogressbutton_percentage_text_view = 0x7f0a0373;
    public static final int hwprogressbutton_progress_bar = 0x7f0a0374;
    public static final int hwrecyclerview_visible_flag = 0x7f0a0375;
    public static final int hwsubheader_action_right = 0x7f0a0376;
    public static final int hwsubheader_action_right_container = 0x7f0a0377;
    public static final int hwsubheader_guide_horizontal = 0x7f0a0378;
    public static final int hwsubheader_header = 0x7f0a0379;
    public static final int hwsubheader_icon_left = 0x7f0a037a;
    public static final int hwsubheader_layout_background = 0x7f0a037b;
    public static final int hwsubheader_left_container = 0x7f0a037c;
    public static final int hwsubheader_more_arrow = 0x7f0a037d;
    public static final int hwsubheader_more_arrow_container = 0x7f0a037e;
    public static final int hwsubheader_more_container = 0x7f0a037f;
    public static final int hwsubheader_more_text = 0x7f0a0380;
    public static final int hwsubheader_progress_right = 0x7f0a0381;
    public static final int hwsubheader_recyclerview = 0x7f0a0382;
    public static final int hwsubheader_right_container = 0x7f0a0383;
    public static final int hwsubheader_right_icon1 = 0x7f0a0384;
    public static final int hwsubheader_right_icon2 = 0x7f0a0385;
    public static final int hwsubheader_right_icon3 = 0x7f0a0386;
    public static final int hwsubheader_right_icon_container = 0x7f0a0387;
    public static final int hwsubheader_space = 0x7f0a0388;
    public static final int hwsubheader_space_before = 0x7f0a0389;
    public static final int hwsubheader_spinner_left = 0x7f0a038a;
    public static final int hwsubheader_spinner_right = 0x7f0a038b;
    public static final int hwsubheader_title_description = 0x7f0a038c;
    public static final int hwsubheader_title_left = 0x7f0a038d;
    public static final int hwsubheader_title_left_container = 0x7f0a038e;
    public static final int hwsubheader_view_guide = 0x7f0a038f;
    public static final int hwsubtab_function_icon = 0x7f0a0390;
    public static final int hwsubtab_view_container = 0x7f0a0391;
    public static final int hwswitch = 0x7f0a0392;
    public static final int icon = 0x7f0a0396;
    public static final int icon_group = 0x7f0a0397;
    public static final int icon_text_linear_text = 0x7f0a0398;
    public static final int ignore = 0x7f0a039c;
    public static final int ignoreRequest = 0x7f0a039d;
    public static final int image = 0x7f0a039e;
    public static final int image_title = 0x7f0a03a6;
    public static final int image_view_lottie = 0x7f0a03a9;
    /**
     * imageview (0x7f0a03aa) and imageview_single (0x7f0a03ab) are blank finals. They follow
     * image_view_lottie (0x7f0a03a9) because '_' is below 'v', and they precede the inline imgview
     * (0x7f0a03b8), a different field despite the similar spelling.
     */
    public static final int imageview;
    public static final int imageview_single;
    public static final int imgview = 0x7f0a03b8;
    public static final int immediateStop = 0x7f0a03b9;
    public static final int included = 0x7f0a03bb;
    public static final int info = 0x7f0a03be;
    public static final int invisible = 0x7f0a03bf;
    public static final int italic = 0x7f0a03c2;
    public static final int item_touch_helper_previous_elevation = 0x7f0a03c8;
    public static final int ivBatteryValue = 0x7f0a03cc;
    public static final int ivCharge = 0x7f0a03cd;
    public static final int ivFrame = 0x7f0a03ce;
    public static final int ivInfoBottom = 0x7f0a03cf;
    public static final int ivInfoTop = 0x7f0a03d0;
    public static final int ivLabelCharge = 0x7f0a03d1;
    public static final int ivLabelIcon = 0x7f0a03d2;
    public static final int iv_active = 0x7f0a03d5;
    public static final int iv_back = 0x7f0a03e0;
    public static final int iv_box = 0x7f0a03e2;
    public static final int iv_box_charge = 0x7f0a03e3;
    public static final int iv_circle_1 = 0x7f0a03e6;
    public static final int iv_circle_2 = 0x7f0a03e7;
    public static final int iv_circle_3 = 0x7f0a03e8;
    public static final int iv_circle_4 = 0x7f0a03e9;
    public static final int iv_double = 0x7f0a03f9;
    public static final int iv_double_charge = 0x7f0a03fa;
    public static final int iv_ear_bud = 0x7f0a03fc;
    public static final int iv_headset = 0x7f0a0401;
    public static final int iv_icon = 0x7f0a0404;
    public static final int iv_item_click_right = 0x7f0a0407;
    public static final int iv_item_icon = 0x7f0a0408;
    public static final int iv_item_setting = 0x7f0a040a;
    public static final int iv_left = 0x7f0a040b;
    public static final int iv_left_charge = 0x7f0a040c;
    public static final int iv_menu_more = 0x7f0a0410;
    public static final int iv_network_error = 0x7f0a0412;
    public static final int iv_operation_button = 0x7f0a0416;
    public static final int iv_right = 0x7f0a0421;
    public static final int iv_right_charge = 0x7f0a0422;
    public static final int iv_setting = 0x7f0a0426;
    public static final int iv_tips_background = 0x7f0a042a;
    public static final int iv_tips_hand = 0x7f0a042b;
    public static final int iv_title_icon = 0x7f0a042d;
    public static final int jumpToEnd = 0x7f0a042f;
    public static final int jumpToStart = 0x7f0a0430;
    /**
     * Blank final set to 0x7f0a0431, one above jumpToStart (0x7f0a0430). The next entry, lLTitle,
     * is 0x7f0a0433, so 0x7f0a0432 is not named here.
     */
    public static final int know;
    public static final int lLTitle = 0x7f0a0433;
    public static final int large = 0x7f0a043f;
    public static final int lay_down = 0x7f0a0444;
    public static final int layout = 0x7f0a0445;
    public static final int layoutValue = 0x7f0a0447;
    public static final int layout_battery = 0x7f0a044b;
    public static final int layout_button = 0x7f0a044e;
    public static final int layout_checkbox = 0x7f0a044f;
    public static final int layout_content = 0x7f0a0453;
    public static final int layout_default_battery = 0x7f0a0454;
    public static final int layout_double_battery = 0x7f0a0457;
    public static final int layout_double_info = 0x7f0a0458;
    public static final int layout_ear_bud_info = 0x7f0a045a;
    public static final int layout_horizontal_list = 0x7f0a045f;
    public static final int layout_icon_content = 0x7f0a0460;
    public static final int layout_item = 0x7f0a0462;
    public static final int layout_text = 0x7f0a0476;
    public static final int layout_title = 0x7f0a0477;
    public static final int left = 0x7f0a047e;
    /**
     * Blank final set to 0x7f0a0495, between left (0x7f0a047e) and light (0x7f0a0497). Its
     * neighbour left stays inline, so only left is usable as a case label.
     */
    public static final int level;
    public static final int light = 0x7f0a0497;
    public static final int line = 0x7f0a049a;
    public static final int line1 = 0x7f0a049b;
    public static final int line3 = 0x7f0a049c;
    public static final int linear = 0x7f0a049d;
    public static final int listMode = 0x7f0a04a2;
    public static final int list_item = 0x7f0a04a6;
    public static final int llAll = 0x7f0a04a8;
    public static final int llBtn = 0x7f0a04aa;
    public static final int llOtherPower = 0x7f0a04ac;
    public static final int llTwsWidget = 0x7f0a04ae;
    public static final int ll_battery = 0x7f0a04b4;
    public static final int ll_box_battery = 0x7f0a04b5;
    public static final int ll_box_widget = 0x7f0a04b6;
    public static final int ll_dialog = 0x7f0a04c4;
    public static final int ll_item = 0x7f0a04d0;
    public static final int ll_list_item = 0x7f0a04d5;
    public static final int ll_main_textview = 0x7f0a04d9;
    public static final int ll_menu = 0x7f0a04da;
    public static final int ll_progress = 0x7f0a04ea;
    public static final int ll_right_battery = 0x7f0a04ed;
    public static final int lottie_layer_name = 0x7f0a04fd;
    public static final int mainlayout = 0x7f0a0507;
    public static final int match_constraint = 0x7f0a050f;
    public static final int match_parent = 0x7f0a0510;
    public static final int medium = 0x7f0a0524;
    public static final int menu_about = 0x7f0a0525;
    public static final int menu_add_device = 0x7f0a0526;
    public static final int message = 0x7f0a0531;
    public static final int middle = 0x7f0a0533;
    public static final int motion_base = 0x7f0a0547;
    public static final int multiUsageTextView = 0x7f0a056e;
    public static final int multi_primacy_TextView = 0x7f0a0572;
    public static final int multi_secondary_textView = 0x7f0a0573;
    public static final int multi_view_right_secondarytext = 0x7f0a0577;
    public static final int multiply = 0x7f0a0578;
    public static final int mv_playing = 0x7f0a057c;
    /**
     * nearbyTitle (0x7f0a0588) and nearby_dialog (0x7f0a0589) are blank finals. They precede
     * negative (0x7f0a058a) and follow mv_playing (0x7f0a057c), and they sort in that pair order
     * because 'T' (84) is below '_' (95).
     */
    public static final int nearbyTitle;
    public static final int nearby_dialog;
    public static final int negative = 0x7f0a058a;
    public static final int negative_btn = 0x7f0a058b;
    public static final int negative_relativeLayout = 0x7f0a058c;
    public static final int network_error_root = 0x7f0a0590;
    public static final int network_loading_root = 0x7f0a0592;
    public static final int network_root = 0x7f0a0593;
    public static final int never = 0x7f0a0595;
    public static final int neverCompleteToEnd = 0x7f0a0596;
    public static final int neverCompleteToStart = 0x7f0a0597;
    public static final int noRing = 0x7f0a059a;
    public static final int noState = 0x7f0a059c;
    public static final int none = 0x7f0a05a8;
    public static final int normal = 0x7f0a05a9;
    public static final int north = 0x7f0a05aa;
    public static final int notification_background = 0x7f0a05b2;
    public static final int notification_main_column = 0x7f0a05b3;
    public static final int notification_main_column_container = 0x7f0a05b4;
    public static final int nps_bubble_title = 0x7f0a05b6;
    public static final int nps_enter = 0x7f0a05bb;
    public static final int nps_reject = 0x7f0a05c3;
    public static final int nps_root_fl = 0x7f0a05c4;
    public static final int num_title = 0x7f0a05d5;
    public static final int off = 0x7f0a05d6;
    public static final int off2on = 0x7f0a05d7;
    public static final int on = 0x7f0a05d9;
    public static final int on2off = 0x7f0a05da;
    /**
     * Blank final set to 0x7f0a05de, between on2off (0x7f0a05da) and operateBottomImage
     * (0x7f0a05e3). It pairs by name with twoBtnLayout, but the two values are far apart, so
     * neither can be derived from the other.
     */
    public static final int oneBtnLayout;
    public static final int operateBottomImage = 0x7f0a05e3;
    public static final int operateImage = 0x7f0a05e4;
    public static final int operateLeftImage = 0x7f0a05e5;
    public static final int operateRightImage = 0x7f0a05e6;
    public static final int operateText = 0x7f0a05e7;
    public static final int operlateLayout = 0x7f0a05ea;
    public static final int overshoot = 0x7f0a05ef;
    public static final int packed = 0x7f0a05f0;
    public static final int parent = 0x7f0a05f5;
    public static final int parentPanel = 0x7f0a05f6;
    public static final int parentRelative = 0x7f0a05f7;
    public static final int path = 0x7f0a05fa;
    public static final int pathRelative = 0x7f0a05fb;
    public static final int pb_progress = 0x7f0a05fe;
    public static final int percent = 0x7f0a0604;
    public static final int permission_content = 0x7f0a0605;
    public static final int permission_title = 0x7f0a0607;
    public static final int pop_menu = 0x7f0a060d;
    public static final int position = 0x7f0a060e;
    public static final int positive = 0x7f0a060f;
    public static final int positive_btn = 0x7f0a0610;
    public static final int positive_relativeLayout = 0x7f0a0611;
    public static final int postLayout = 0x7f0a0612;
    public static final int primacyText = 0x7f0a0614;
    /**
     * progressBar is a blank final (0x7f0a0622), while progressBar1 right below it is inline
     * (0x7f0a0623). One numeric step apart, they still differ in whether a switch can use them.
     */
    public static final int progressBar;
    public static final int progressBar1 = 0x7f0a0623;
    public static final int progress_circular = 0x7f0a0625;
    public static final int progress_horizontal = 0x7f0a0626;
    public static final int pull_out = 0x7f0a0627;
    public static final int radial = 0x7f0a0633;
    public static final int radio = 0x7f0a0634;
    public static final int radio_btn = 0x7f0a0636;
    public static final int rb_device = 0x7f0a0642;
    public static final int re_right_textview = 0x7f0a064c;
    public static final int rectangles = 0x7f0a064e;
    public static final int restart = 0x7f0a0664;
    public static final int reverse = 0x7f0a0669;
    public static final int reverseSawtooth = 0x7f0a066a;
    public static final int right = 0x7f0a066c;
    public static final int right_icon = 0x7f0a0673;
    public static final int right_side = 0x7f0a067c;
    public static final int rl_Join_user_plan = 0x7f0a0684;
    public static final int rl_icon = 0x7f0a0695;
    public static final int round = 0x7f0a06ac;
    public static final int rv_content = 0x7f0a06b0;
    public static final int rv_list = 0x7f0a06b3;
    public static final int sawtooth = 0x7f0a06c1;
    public static final int screen = 0x7f0a06ca;
    public static final int scrollIndicatorDown = 0x7f0a06cc;
    public static final int scrollIndicatorUp = 0x7f0a06cd;
    public static final int scrollView = 0x7f0a06ce;
    public static final int search_badge = 0x7f0a06d3;
    public static final int search_bar = 0x7f0a06d4;
    public static final int search_button = 0x7f0a06d5;
    public static final int search_close_btn = 0x7f0a06d6;
    public static final int search_edit_frame = 0x7f0a06d7;
    public static final int search_go_btn = 0x7f0a06da;
    public static final int search_mag_icon = 0x7f0a06db;
    public static final int search_plate = 0x7f0a06dc;
    public static final int search_src_text = 0x7f0a06dd;
    public static final int search_voice_btn = 0x7f0a06e0;
    public static final int secondaryText = 0x7f0a06e1;
    public static final int select_circle = 0x7f0a06e5;
    public static final int select_dialog_listview = 0x7f0a06e6;
    public static final int sharedValueSet = 0x7f0a06f3;
    public static final int sharedValueUnset = 0x7f0a06f4;
    public static final int shortcut = 0x7f0a06f8;
    public static final int sin = 0x7f0a06fe;
    /**
     * singleBtn (0x7f0a06ff), skip (0x7f0a0702) and skipLayout (0x7f0a0704) are blank finals set
     * in the static block. The inline skipped (0x7f0a0705) follows them, because "skipL" sorts
     * below "skipp".
     */
    public static final int singleBtn;
    public static final int skip;
    public static final int skipLayout;
    public static final int skipped = 0x7f0a0705;
    public static final int slow = 0x7f0a0708;
    public static final int small = 0x7f0a0709;
    public static final int smallest = 0x7f0a070b;
    public static final int software = 0x7f0a0715;
    public static final int solid = 0x7f0a0716;
    public static final int solid_line = 0x7f0a0717;
    public static final int south = 0x7f0a0720;
    public static final int space = 0x7f0a0722;
    public static final int spacer = 0x7f0a0723;
    public static final int special_effects_controller_view_tag = 0x7f0a072b;
    public static final int spline = 0x7f0a072c;
    public static final int split_action_bar = 0x7f0a072d;
    public static final int spread = 0x7f0a072f;
    public static final int spread_inside = 0x7f0a0730;
    public static final int spring = 0x7f0a0731;
    public static final int square = 0x7f0a0732;
    public static final int src_atop = 0x7f0a0733;
    public static final int src_in = 0x7f0a0734;
    public static final int src_over = 0x7f0a0735;
    public static final int standard = 0x7f0a0736;
    public static final int start = 0x7f0a0738;
    public static final int startHorizontal = 0x7f0a0739;
    public static final int startVertical = 0x7f0a073b;
    public static final int staticLayout = 0x7f0a073c;
    public static final int staticPostLayout = 0x7f0a073d;
    public static final int stop = 0x7f0a073e;
    public static final int submenuarrow = 0x7f0a0748;
    public static final int submit_area = 0x7f0a0749;
    public static final int success_two_button_layout = 0x7f0a074a;
    public static final int sw_dual_connect = 0x7f0a074f;
    public static final int sweep = 0x7f0a0750;
    public static final int switch_checked = 0x7f0a0755;
    public static final int switch_checked_dark = 0x7f0a0756;
    public static final int switch_checked_translucent = 0x7f0a0757;
    public static final int switch_root = 0x7f0a0759;
    public static final int switch_title = 0x7f0a075a;
    public static final int switch_unchecked = 0x7f0a075b;
    public static final int switch_unchecked_dark = 0x7f0a075c;
    public static final int switch_unchecked_translucent = 0x7f0a075d;
    public static final int tabBox = 0x7f0a0762;
    public static final int tabDouble = 0x7f0a0763;
    public static final int tabLeft = 0x7f0a0764;
    public static final int tabMode = 0x7f0a0765;
    public static final int tabRight = 0x7f0a0766;
    public static final int tag_accessibility_actions = 0x7f0a0768;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0769;
    public static final int tag_accessibility_heading = 0x7f0a076a;
    public static final int tag_accessibility_pane_title = 0x7f0a076b;
    public static final int tag_on_apply_window_listener = 0x7f0a076c;
    public static final int tag_on_receive_content_listener = 0x7f0a076d;
    public static final int tag_on_receive_content_mime_types = 0x7f0a076e;
    public static final int tag_screen_reader_focusable = 0x7f0a076f;
    public static final int tag_state_description = 0x7f0a0770;
    public static final int tag_transition_group = 0x7f0a0771;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0772;
    public static final int tag_unhandled_key_listeners = 0x7f0a0773;
    public static final int tag_window_insets_animation_callback = 0x7f0a0774;
    public static final int text = 0x7f0a077f;
    public static final int text2 = 0x7f0a0781;
    public static final int textLayout = 0x7f0a0783;
    /**
     * Blank final set to 0x7f0a0784. It is wedged between the inline textLayout (0x7f0a0783) and
     * textSpacerNoButtons (0x7f0a0785), so all three keep consecutive values.
     */
    public static final int textSecondaryScrollview;
    public static final int textSpacerNoButtons = 0x7f0a0785;
    public static final int textSpacerNoTitle = 0x7f0a0786;
    /**
     * textView is a blank final set to 0x7f0a0789, while textview further down is an inline
     * 0x7f0a0799. The two names differ only in the case of one letter, yet they are distinct
     * fields with distinct values, and only the lowercase one is a compile-time constant.
     */
    public static final int textView;
    public static final int text_checkbox = 0x7f0a078c;
    public static final int textview = 0x7f0a0799;
    public static final int tickRing = 0x7f0a07a2;
    public static final int time = 0x7f0a07a4;
    public static final int title = 0x7f0a07a7;
    public static final int titleDividerNoCustom = 0x7f0a07a8;
    public static final int title_divider = 0x7f0a07ab;
    public static final int title_template = 0x7f0a07ac;
    public static final int top = 0x7f0a07b3;
    public static final int topPanel = 0x7f0a07b4;
    public static final int topic_layout = 0x7f0a07b7;
    public static final int toplayout = 0x7f0a07b8;
    public static final int translucent = 0x7f0a07c1;
    public static final int triangle = 0x7f0a07c2;
    public static final int triangle_image = 0x7f0a07c3;
    public static final int tvInfoButtom = 0x7f0a07c7;
    public static final int tvInfoTop = 0x7f0a07c8;
    public static final int tvPercent = 0x7f0a07cb;
    public static final int tvValue = 0x7f0a07cd;
    public static final int tv_back_title = 0x7f0a07d8;
    public static final int tv_box_battery = 0x7f0a07db;
    public static final int tv_btn_txt = 0x7f0a07dc;
    public static final int tv_content_text = 0x7f0a07e7;
    public static final int tv_content_text_centered = 0x7f0a07e8;
    public static final int tv_content_text_secondary = 0x7f0a07e9;
    public static final int tv_content_text_two = 0x7f0a07ea;
    public static final int tv_double_battery = 0x7f0a07f7;
    public static final int tv_ear_bud = 0x7f0a07f9;
    public static final int tv_ear_bud_status = 0x7f0a07fa;
    public static final int tv_enter = 0x7f0a07fb;
    public static final int tv_icon_prompt = 0x7f0a0809;
    public static final int tv_icon_title = 0x7f0a080a;
    public static final int tv_item_primary_text = 0x7f0a080e;
    public static final int tv_item_secondary_text = 0x7f0a080f;
    public static final int tv_join_user_plan = 0x7f0a0810;
    public static final int tv_left_battery = 0x7f0a0814;
    public static final int tv_menu = 0x7f0a081c;
    public static final int tv_message_body = 0x7f0a081e;
    public static final int tv_message_title = 0x7f0a081f;
    public static final int tv_negative = 0x7f0a0823;
    public static final int tv_not_need = 0x7f0a082c;
    public static final int tv_ok = 0x7f0a082d;
    public static final int tv_positive = 0x7f0a083d;
    public static final int tv_progress = 0x7f0a0844;
    public static final int tv_retry = 0x7f0a0851;
    public static final int tv_right_battery = 0x7f0a0852;
    public static final int tv_select_item_primary_text = 0x7f0a085c;
    public static final int tv_select_item_secondary_text = 0x7f0a085d;
    public static final int tv_sub_title = 0x7f0a0866;
    public static final int tv_text = 0x7f0a086c;
    public static final int tv_tips_content = 0x7f0a086f;
    public static final int tv_title = 0x7f0a0870;
    public static final int tv_title_primary = 0x7f0a0872;
    /**
     * Blank final set to 0x7f0a088a, between tv_title_primary (0x7f0a0872) and unchecked
     * (0x7f0a0893). It sorts after all tv_ names because 'w' is above 'v'.
     */
    public static final int twoBtnLayout;
    public static final int unchecked = 0x7f0a0893;
    public static final int uniform = 0x7f0a0894;
    public static final int up = 0x7f0a089a;
    /**
     * value (0x7f0a08a3) and vector (0x7f0a08a6) are blank finals. The inline up (0x7f0a089a)
     * comes before them and verticalOffset (0x7f0a08aa) after them, so these two get their numbers
     * only when the static block runs.
     */
    public static final int value;
    public static final int vector;
    public static final int verticalOffset = 0x7f0a08aa;
    public static final int vertical_only = 0x7f0a08ab;
    /**
     * The three video entries are blank finals set to 0x7f0a08ac, 0x7f0a08ad and 0x7f0a08ae. They
     * continue directly from vertical_only (0x7f0a08ab) and sort before view_transition
     * (0x7f0a08be) because 'o' is below 'w'.
     */
    public static final int videoLayout;
    public static final int videoView;
    public static final int videoViewLayout;
    public static final int view_transition = 0x7f0a08be;
    public static final int view_tree_lifecycle_owner = 0x7f0a08bf;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a08c0;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a08c1;
    public static final int view_tree_view_model_store_owner = 0x7f0a08c2;
    public static final int visible = 0x7f0a08c4;
    public static final int visible_removing_fragment_view_tag = 0x7f0a08c5;
    public static final int waiting_dialog_progress_bar = 0x7f0a08cd;
    public static final int wating_dialog_msg = 0x7f0a08d1;
    public static final int west = 0x7f0a08db;
    public static final int white = 0x7f0a08dc;
    public static final int wrap = 0x7f0a08e1;
    public static final int wrapFirst = 0x7f0a08e2;
    public static final int wrap_content = 0x7f0a08e3;
    public static final int wrap_content_constrained = 0x7f0a08e4;
    public static final int x_left = 0x7f0a08e5;
    /**
     * The last inline constant, 0x7f0a08e6, is the highest value in the table. Every value
     * assigned in the static block below falls somewhere between the inline entries rather than
     * after them.
     */
    public static final int x_right = 0x7f0a08e6;

    // 以下id在静态块中赋值，不作为编译期常量
    static {
        // Each line here is the single definite assignment the compiler demands for a blank final
        // declared above. Leaving one out, or assigning one twice, is a compile error, and a new
        // entry needs both a blank-final declaration and a line here. Accessing only inline
        // constants never runs this block, because those reads are compiled into the caller; the
        // first read of any field assigned here runs it once, and the values stay fixed
        // afterwards.
        batteryLayout = 0x7f0a00af;
        batteryLayoutParent = 0x7f0a00b0;
        cancelDownloadBtn = 0x7f0a00fc;
        charging = 0x7f0a0123;
        connectedImageView = 0x7f0a0165;
        detail_text_primary_placeholder = 0x7f0a01a5;
        detail_text_secondary_placeholder = 0x7f0a01a6;
        // The eight device_battery assignments take the consecutive values 0x7f0a01ab to
        // 0x7f0a01b2, filling the range between the inline device_battery (0x7f0a01aa) and
        // device_battery_warning (0x7f0a01b3).
        device_battery_1 = 0x7f0a01ab;
        device_battery_2 = 0x7f0a01ac;
        device_battery_3 = 0x7f0a01ad;
        device_battery_box = 0x7f0a01ae;
        device_battery_left = 0x7f0a01af;
        device_battery_monaural = 0x7f0a01b0;
        device_battery_right = 0x7f0a01b1;
        device_battery_single = 0x7f0a01b2;
        // The nine camelCase dialog ids are assigned the consecutive values 0x7f0a01c7 through
        // 0x7f0a01cf, in the same order as their declarations.
        dialogCancelView = 0x7f0a01c7;
        dialogConnectBottomLayout = 0x7f0a01c8;
        dialogConnectView = 0x7f0a01c9;
        dialogDoubleRowTextLayout = 0x7f0a01ca;
        dialogDownloadLayout = 0x7f0a01cb;
        dialogLayout = 0x7f0a01cc;
        dialogSuccessLayoutBottom = 0x7f0a01cd;
        dialogTextLayout = 0x7f0a01ce;
        dialogVideoLayout = 0x7f0a01cf;
        dialog_text_primary = 0x7f0a01e8;
        dialog_text_secondary = 0x7f0a01e9;
        // The download assignments run from 0x7f0a0202 to 0x7f0a0205, matching the declaration
        // order from downloadBtnLayout to downloadText.
        downloadBtnLayout = 0x7f0a0202;
        downloadProgressBar = 0x7f0a0203;
        downloadSuccessImageView = 0x7f0a0204;
        downloadText = 0x7f0a0205;
        firstTextLayout = 0x7f0a0280;
        goSetting = 0x7f0a02aa;
        goSettingLayout = 0x7f0a02ab;
        // imageview and imageview_single receive adjacent values, one and two above the inline
        // image_view_lottie (0x7f0a03a9).
        imageview = 0x7f0a03aa;
        imageview_single = 0x7f0a03ab;
        know = 0x7f0a0431;
        level = 0x7f0a0495;
        nearbyTitle = 0x7f0a0588;
        nearby_dialog = 0x7f0a0589;
        // oneBtnLayout here and twoBtnLayout further down are assigned 0x7f0a05de and 0x7f0a088a
        // respectively, so similar names map to unrelated numbers.
        oneBtnLayout = 0x7f0a05de;
        progressBar = 0x7f0a0622;
        singleBtn = 0x7f0a06ff;
        skip = 0x7f0a0702;
        skipLayout = 0x7f0a0704;
        textSecondaryScrollview = 0x7f0a0784;
        // Assigns textView 0x7f0a0789, which is not the value of the inline field textview
        // (0x7f0a0799), despite the near-identical name.
        textView = 0x7f0a0789;
        twoBtnLayout = 0x7f0a088a;
        value = 0x7f0a08a3;
        vector = 0x7f0a08a6;
        videoLayout = 0x7f0a08ac;
        videoView = 0x7f0a08ad;
        // The last assignment gives videoViewLayout 0x7f0a08ae, completing the run that
        // videoLayout and videoView start. After this block finishes, every blank final in the
        // class holds its value for the rest of the program.
        videoViewLayout = 0x7f0a08ae;
    }
}
