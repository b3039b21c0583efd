/*
 * Holds a flat table of named int constants and nothing else: there is no state, no method and no
 * instance, because the class is final and its only constructor is private. Each field is a static
 * final int set from a literal, so it is a compile-time constant that the Java compiler copies
 * into every class that reads it, and it is legal anywhere Java requires a constant expression,
 * such as a case label. Most of the 1071 fields are listed in case-sensitive character order of
 * their names, with values climbing in step. The last 36 follow in no name order, though their
 * values fall inside the range of the earlier ones.
 */
package com.huawei.audiodevicekit.audiodetail;

/**
 * Being final, the class cannot be extended, so no subclass can add fields under this name; every
 * value is read statically, e.g. R$id.AudioApp yields 2131361793 with no object involved.
 */
public final class R$id {
    /**
     * The only constructor is private, so new R$id() does not compile outside this class and the
     * class acts purely as a namespace for the fields below.
     */
    private R$id() { }

    /**
     * First and smallest value of the sorted run. Because it is a constant variable, editing this
     * literal reaches other classes only after they are recompiled; a class compiled earlier keeps
     * 2131361793 inlined.
     */
    public static final int AudioApp = 2131361793;

    /**
     * Adjacent names here take adjacent values: BATTERY_BOX 2131361794, BATTERY_DOUBLE 2131361795,
     * BATTERY_LEFT 2131361796, BATTERY_RIGHT 2131361797, following the order BOX, DOUBLE, LEFT,
     * RIGHT of their suffixes.
     */
    public static final int BATTERY_BOX = 2131361794;

    public static final int BATTERY_DOUBLE = 2131361795;

    public static final int BATTERY_LEFT = 2131361796;

    public static final int BATTERY_RIGHT = 2131361797;

    /**
     * BOTTOM_END sorts before BOTTOM_START because 'E' precedes 'S', so it gets the lower number,
     * 2131361798 against 2131361799; the same comparison puts TOP_END at 2131361817 before
     * TOP_START at 2131361818.
     */
    public static final int BOTTOM_END = 2131361798;

    public static final int BOTTOM_START = 2131361799;

    /**
     * BOX is 2131361800 and DOUBLE is 2131361802, a step of two, so a value must be read from its
     * own field rather than computed from a neighbour by adding one.
     */
    public static final int BOX = 2131361800;

    public static final int DOUBLE = 2131361802;

    /**
     * FILL precedes FILL_STROKE because a name that is a prefix of another sorts first; their
     * values are 2131361803 and 2131361804. FILL and the lowercase fill further down are separate
     * fields, since Java names are case-sensitive, and their values differ by 617.
     */
    public static final int FILL = 2131361803;

    public static final int FILL_STROKE = 2131361804;

    /**
     * LEFT and the lowercase left (2131362942) are distinct constants; using one where the other
     * was meant still compiles but yields a different number, so each use must spell the exact
     * case.
     */
    public static final int LEFT = 2131361806;

    public static final int NO_DEBUG = 2131361808;

    /**
     * OtherApp sits between NO_DEBUG and RIGHT because only the first differing character decides
     * the order: 'O' comes after 'N' and before 'R', whatever camel case follows.
     */
    public static final int OtherApp = 2131361809;

    public static final int RIGHT = 2131361810;

    public static final int SHOW_ALL = 2131361812;

    public static final int SHOW_PATH = 2131361813;

    public static final int SHOW_PROGRESS = 2131361814;

    /**
     * STROKE at 2131361815 comes after SHOW_PROGRESS at 2131361814 because the second letters
     * decide: 'H' has a lower code than 'T'.
     */
    public static final int STROKE = 2131361815;

    public static final int TOP_END = 2131361817;

    /**
     * TOP_START closes the names that start with an uppercase letter; all of them come before the
     * lowercase names, since uppercase letters have lower character codes than lowercase ones.
     */
    public static final int TOP_START = 2131361818;

    /**
     * accelerate opens the lowercase names at 2131361828, ten above TOP_START at 2131361818, so
     * the order of fields says nothing about the size of the step between them.
     */
    public static final int accelerate = 2131361828;

    public static final int accessibility_action_clickable_span = 2131361829;

    /**
     * The numbered action names sort as text, not as numbers: _1 at 2131361831 is followed by _10
     * at 2131361832 and on through _19 at 2131361841, and only then by _2.
     */
    public static final int accessibility_custom_action_0 = 2131361830;

    public static final int accessibility_custom_action_1 = 2131361831;

    public static final int accessibility_custom_action_10 = 2131361832;

    public static final int accessibility_custom_action_11 = 2131361833;

    public static final int accessibility_custom_action_12 = 2131361834;

    public static final int accessibility_custom_action_13 = 2131361835;

    public static final int accessibility_custom_action_14 = 2131361836;

    public static final int accessibility_custom_action_15 = 2131361837;

    public static final int accessibility_custom_action_16 = 2131361838;

    public static final int accessibility_custom_action_17 = 2131361839;

    public static final int accessibility_custom_action_18 = 2131361840;

    public static final int accessibility_custom_action_19 = 2131361841;

    /**
     * accessibility_custom_action_2 is 2131361842, eleven above _1, because _10 to _19 sit between
     * them; adding a digit to the value of _0 gives the right field for 1 but for 2 lands on
     * 2131361832, which is _10.
     */
    public static final int accessibility_custom_action_2 = 2131361842;

    public static final int accessibility_custom_action_20 = 2131361843;

    public static final int accessibility_custom_action_21 = 2131361844;

    public static final int accessibility_custom_action_22 = 2131361845;

    public static final int accessibility_custom_action_23 = 2131361846;

    public static final int accessibility_custom_action_24 = 2131361847;

    public static final int accessibility_custom_action_25 = 2131361848;

    public static final int accessibility_custom_action_26 = 2131361849;

    public static final int accessibility_custom_action_27 = 2131361850;

    public static final int accessibility_custom_action_28 = 2131361851;

    public static final int accessibility_custom_action_29 = 2131361852;

    public static final int accessibility_custom_action_3 = 2131361853;

    /**
     * _30 at 2131361854 and _31 at 2131361855 follow _3 and precede _4 at 2131361856, so the 32
     * names _0 to _31 fill the run 2131361830 to 2131361861 in text order.
     */
    public static final int accessibility_custom_action_30 = 2131361854;

    public static final int accessibility_custom_action_31 = 2131361855;

    public static final int accessibility_custom_action_4 = 2131361856;

    public static final int accessibility_custom_action_5 = 2131361857;

    public static final int accessibility_custom_action_6 = 2131361858;

    public static final int accessibility_custom_action_7 = 2131361859;

    public static final int accessibility_custom_action_8 = 2131361860;

    /**
     * _9 at 2131361861 ends the numbered block; action follows at 2131361862 because
     * "accessibility" and "action" first differ at the third character, where 'c' precedes 't'.
     */
    public static final int accessibility_custom_action_9 = 2131361861;

    public static final int action = 2131361862;

    /**
     * actionDown (2131361863) and actionDownUp (2131361864) come before action_bar (2131361868)
     * because uppercase letters have lower codes than the underscore, which in turn sorts below
     * every lowercase letter.
     */
    public static final int actionDown = 2131361863;

    public static final int actionDownUp = 2131361864;

    /**
     * actionUp at 2131361867 is three above actionDownUp, another place where neighbouring fields
     * are more than one apart.
     */
    public static final int actionUp = 2131361867;

    public static final int action_bar = 2131361868;

    public static final int action_bar_activity_content = 2131361869;

    public static final int action_bar_container = 2131361870;

    public static final int action_bar_root = 2131361871;

    public static final int action_bar_spinner = 2131361872;

    public static final int action_bar_subtitle = 2131361873;

    public static final int action_bar_title = 2131361874;

    public static final int action_container = 2131361875;

    public static final int action_context_bar = 2131361876;

    public static final int action_divider = 2131361877;

    public static final int action_image = 2131361878;

    public static final int action_menu_divider = 2131361879;

    public static final int action_menu_presenter = 2131361880;

    public static final int action_mode_bar = 2131361881;

    public static final int action_mode_bar_stub = 2131361882;

    public static final int action_mode_close_button = 2131361883;

    public static final int action_text = 2131361884;

    /**
     * actions at 2131361885 follows all the action_ names because '_' sorts below 's'; the next
     * field, activity_chooser_view_content, is seven higher at 2131361892.
     */
    public static final int actions = 2131361885;

    public static final int activity_chooser_view_content = 2131361892;

    public static final int activity_hero_quality_mode = 2131361894;

    public static final int adaptive_audio_item_switch = 2131361902;

    public static final int adaptive_volume_textview = 2131361903;

    public static final int add = 2131361904;

    public static final int alertTitle = 2131361908;

    public static final int aligned = 2131361909;

    public static final int allStates = 2131361911;

    public static final int allsize_textview = 2131361912;

    public static final int always = 2131361913;

    public static final int anchor_view_back_bottom = 2131361923;

    public static final int anchor_view_back_top = 2131361924;

    public static final int anchor_view_bottom = 2131361925;

    public static final int anchor_view_top = 2131361926;

    public static final int anchored = 2131361927;

    public static final int animateToEnd = 2131361928;

    public static final int animateToStart = 2131361929;

    /**
     * antiClockwise (2131361931) precedes anticipate (2131361932) because at the fifth character
     * uppercase 'C' sorts below lowercase 'c'.
     */
    public static final int antiClockwise = 2131361931;

    public static final int anticipate = 2131361932;

    public static final int appsize_textview = 2131361939;

    public static final int arc_seek_bar = 2131361940;

    public static final int arrow = 2131361942;

    public static final int asConfigured = 2131361943;

    public static final int async = 2131361944;

    public static final int audioPower = 2131361946;

    public static final int auto = 2131361947;

    public static final int autoComplete = 2131361948;

    public static final int autoCompleteToEnd = 2131361949;

    public static final int autoCompleteToStart = 2131361950;

    public static final int automatic = 2131361952;

    public static final int barrier = 2131361963;

    public static final int baseline = 2131361965;

    public static final int battery_view = 2131361969;

    public static final int battery_widget = 2131361970;

    public static final int bcwBattery = 2131361971;

    public static final int bestChoice = 2131361974;

    public static final int beta_imv = 2131361975;

    public static final int blocking = 2131361979;

    public static final int bottom = 2131361983;

    public static final int bottom_lay = 2131361985;

    public static final int bounce = 2131361986;

    /**
     * btn is 2131361995 and btn_network_setting is 2131362015, twenty apart although adjacent in
     * the listing.
     */
    public static final int btn = 2131361995;

    public static final int btn_network_setting = 2131362015;

    public static final int btv_info = 2131362030;

    public static final int bubble = 2131362031;

    public static final int bubble_layout_popup = 2131362032;

    public static final int bubble_type = 2131362033;

    public static final int business_layout = 2131362034;

    public static final int butt = 2131362035;

    public static final int buttonPanel = 2131362036;

    public static final int button_type = 2131362039;

    public static final int callMeasure = 2131362042;

    public static final int cancel_bg = 2131362045;

    public static final int cancel_button = 2131362047;

    public static final int cancel_imageview = 2131362048;

    public static final int cardView = 2131362049;

    public static final int card_body = 2131362050;

    public static final int card_button_type = 2131362051;

    public static final int card_selector = 2131362060;

    public static final int card_type = 2131362062;

    public static final int card_view_bg = 2131362065;

    public static final int carryVelocity = 2131362067;

    public static final int cb_choice = 2131362069;

    public static final int center = 2131362074;

    /**
     * chain2 follows chain at 2131362078, one above 2131362077, because a name extended by a digit
     * sorts straight after its prefix when no other name shares that prefix.
     */
    public static final int chain = 2131362077;

    public static final int chain2 = 2131362078;

    public static final int changeSizeFirst = 2131362080;

    public static final int charging_tip = 2131362084;

    public static final int charging_tip_card = 2131362085;

    public static final int charging_tip_des_id = 2131362086;

    public static final int check_item_single_select = 2131362089;

    /**
     * checkbox (2131362091) precedes checked (2131362093) because the names first differ at the
     * sixth character, 'b' against 'e'; checked_TextView at 2131362094 follows checked as a longer
     * name with the same prefix.
     */
    public static final int checkbox = 2131362091;

    public static final int checked = 2131362093;

    public static final int checked_TextView = 2131362094;

    public static final int checkoutTextView_RelativeLayout = 2131362095;

    public static final int checkoutTextView_RelativeLayout_left = 2131362096;

    public static final int chip = 2131362097;

    /**
     * chip1 to chip3 take the consecutive values 2131362098 to 2131362100, and chip_group comes
     * after them at 2131362101 because digits, with codes 48 to 57, sort below the underscore at
     * 95.
     */
    public static final int chip1 = 2131362098;

    public static final int chip2 = 2131362099;

    public static final int chip3 = 2131362100;

    public static final int chip_group = 2131362101;

    public static final int chronometer = 2131362102;

    public static final int circle_center = 2131362103;

    public static final int ck_join_user_plan = 2131362104;

    public static final int classic = 2131362108;

    public static final int clear_text = 2131362112;

    /**
     * clockwise (2131362118), counterclockwise (2131362171), antiClockwise (2131361931) and the
     * two drag variants further down are five unrelated values, so code telling rotations apart
     * must compare against each field by name.
     */
    public static final int clockwise = 2131362118;

    public static final int closest = 2131362126;

    public static final int collapsed = 2131362128;

    public static final int complete_view_lottie = 2131362142;

    public static final int confirm_button = 2131362144;

    public static final int connectProgressBar = 2131362145;

    public static final int connect_card = 2131362146;

    public static final int connect_progressBar = 2131362147;

    public static final int constraint = 2131362150;

    public static final int container = 2131362151;

    public static final int container_bg = 2131362152;

    public static final int containerlayout = 2131362153;

    /**
     * content (2131362154), contentPanel (2131362155) and content_layout (2131362156) are
     * consecutive; the uppercase 'P' places contentPanel ahead of the underscore form.
     */
    public static final int content = 2131362154;

    public static final int contentPanel = 2131362155;

    public static final int content_layout = 2131362156;

    public static final int content_textview = 2131362158;

    public static final int content_type = 2131362159;

    public static final int contiguous = 2131362161;

    public static final int continuousVelocity = 2131362163;

    public static final int coordinator = 2131362168;

    public static final int cos = 2131362169;

    public static final int counter_tip_linear = 2131362170;

    public static final int counterclockwise = 2131362171;

    public static final int currentState = 2131362175;

    public static final int custom = 2131362178;

    public static final int customPanel = 2131362179;

    public static final int cut = 2131362182;

    public static final int cv1 = 2131362183;

    public static final int dark = 2131362188;

    public static final int date_picker_actions = 2131362193;

    public static final int decelerate = 2131362195;

    public static final int decelerateAndComplete = 2131362196;

    public static final int decor_content_parent = 2131362197;

    public static final int default_activity_button = 2131362199;

    public static final int deltaRelative = 2131362202;

    public static final int design_bottom_sheet = 2131362205;

    public static final int design_menu_item_action_area = 2131362206;

    public static final int design_menu_item_action_area_stub = 2131362207;

    public static final int design_menu_item_text = 2131362208;

    public static final int design_navigation_view = 2131362209;

    public static final int dev_menu = 2131362217;

    public static final int device_img = 2131362230;

    public static final int device_logo = 2131362232;

    public static final int device_logo_r = 2131362233;

    public static final int device_video = 2131362242;

    public static final int device_video_img = 2131362243;

    public static final int device_video_r = 2131362244;

    public static final int dialog_agreemessage = 2131362256;

    public static final int dialog_bottom_content = 2131362258;

    /**
     * dialog_button at 2131362259 and dialog_button_dividing_line at 2131362260 are consecutive,
     * the longer name following its prefix.
     */
    public static final int dialog_button = 2131362259;

    public static final int dialog_button_dividing_line = 2131362260;

    public static final int dialog_cap = 2131362261;

    public static final int dialog_checkbox = 2131362262;

    public static final int dialog_checkbox_layout = 2131362263;

    public static final int dialog_content = 2131362264;

    public static final int dialog_content_sub = 2131362265;

    public static final int dialog_device_title = 2131362266;

    public static final int dialog_item_text = 2131362268;

    public static final int dialog_iv_about = 2131362269;

    public static final int dialog_link_content = 2131362270;

    public static final int dialog_message = 2131362272;

    public static final int dialog_message_dual_auth = 2131362273;

    public static final int dialog_message_key_guard = 2131362274;

    public static final int dialog_message_root = 2131362275;

    public static final int dialog_style_recyclerView = 2131362278;

    public static final int dialog_title = 2131362282;

    public static final int dialog_title_message_negative_button = 2131362283;

    public static final int dialog_title_message_positive_button = 2131362284;

    /**
     * disable_checked, disable_off, disable_on and disable_unchecked take 2131362291 to
     * 2131362294; "off" precedes "on" because 'f' sorts below 'n' at the second letter.
     */
    public static final int disable_checked = 2131362291;

    public static final int disable_off = 2131362292;

    public static final int disable_on = 2131362293;

    public static final int disable_unchecked = 2131362294;

    public static final int disabled = 2131362295;

    public static final int disjoint = 2131362296;

    public static final int divider = 2131362297;

    public static final int divider_device_set = 2131362298;

    public static final int divider_line = 2131362299;

    public static final int divider_null_m = 2131362300;

    public static final int divider_null_s = 2131362301;

    public static final int dividing_line = 2131362302;

    public static final int dot = 2131362303;

    public static final int download_ProgressBar = 2131362310;

    public static final int download_progress_bar = 2131362311;

    /**
     * The eight drag names, dragAnticlockwise to dragUp, occupy 2131362313 to 2131362320 without a
     * break, sorted by the letter after "drag".
     */
    public static final int dragAnticlockwise = 2131362313;

    public static final int dragClockwise = 2131362314;

    public static final int dragDown = 2131362315;

    public static final int dragEnd = 2131362316;

    public static final int dragLeft = 2131362317;

    public static final int dragRight = 2131362318;

    public static final int dragStart = 2131362319;

    public static final int dragUp = 2131362320;

    public static final int dropdown_menu = 2131362323;

    /**
     * easeIn (2131362329), easeInOut (2131362330) and easeOut (2131362331) are consecutive; easeIn
     * is a prefix of easeInOut and so sorts first, and "In" precedes "Out" since 'I' is below 'O'.
     */
    public static final int easeIn = 2131362329;

    public static final int easeInOut = 2131362330;

    public static final int easeOut = 2131362331;

    public static final int east = 2131362332;

    public static final int edit_query = 2131362335;

    public static final int elastic = 2131362337;

    public static final int empty = 2131362339;

    public static final int enable_service_text = 2131362344;

    public static final int enabled = 2131362345;

    public static final int end = 2131362346;

    public static final int endToStart = 2131362347;

    public static final int et_answer = 2131362366;

    public static final int expand_activities_button = 2131362372;

    public static final int expanded = 2131362373;

    public static final int expanded_menu = 2131362374;

    /**
     * fLUpdate at 2131362375 directly follows expanded_menu at 2131362374 and sorts before fade at
     * 2131362386 because its second character, uppercase 'L', has a lower code than 'a'.
     */
    public static final int fLUpdate = 2131362375;

    public static final int fade = 2131362386;

    public static final int fast = 2131362391;

    public static final int fast_click_tag = 2131362392;

    public static final int feedbackLayout = 2131362405;

    public static final int fill = 2131362420;

    /**
     * filled (2131362423) and filledRing (2131362424) are consecutive, while fill sits three below
     * at 2131362420.
     */
    public static final int filled = 2131362423;

    public static final int filledRing = 2131362424;

    /**
     * fixed at 2131362436 comes before flLeft at 2131362437 and flRight at 2131362438 because "fi"
     * sorts below "fl"; fl_click_item_single_select follows at 2131362440, the underscore coming
     * after the uppercase forms.
     */
    public static final int fixed = 2131362436;

    public static final int flLeft = 2131362437;

    public static final int flRight = 2131362438;

    public static final int fl_click_item_single_select = 2131362440;

    public static final int fl_content_view = 2131362442;

    public static final int fl_item_click_right = 2131362443;

    public static final int flip = 2131362445;

    public static final int floating = 2131362446;

    /**
     * floating_large, floating_medium and floating_small are consecutive at 2131362447 to
     * 2131362449, ordered by the letter after the underscore, not by size.
     */
    public static final int floating_large = 2131362447;

    public static final int floating_medium = 2131362448;

    public static final int floating_small = 2131362449;

    public static final int focused_checked = 2131362451;

    public static final int focused_unchecked = 2131362452;

    public static final int footLayout = 2131362453;

    public static final int foot_icon_3 = 2131362454;

    public static final int foot_icon_4 = 2131362455;

    public static final int forever = 2131362456;

    public static final int fragment_container_view_tag = 2131362459;

    public static final int frost = 2131362467;

    public static final int ghost_view = 2131362471;

    public static final int ghost_view_holder = 2131362472;

    /**
     * gone at 2131362477, invisible at 2131362751 and visible at 2131364036 are three separate
     * values far apart, so none can be found by offset from another.
     */
    public static final int gone = 2131362477;

    public static final int group_divider = 2131362483;

    public static final int guide = 2131362487;

    public static final int guideline = 2131362489;

    public static final int hardware = 2131362491;

    public static final int header_title = 2131362504;

    public static final int headline = 2131362505;

    public static final int hidden = 2131362522;

    public static final int hm_title = 2131362525;

    public static final int home = 2131362527;

    public static final int honorRequest = 2131362529;

    public static final int horizontal_only = 2131362530;

    public static final int hover_checked = 2131362531;

    public static final int hover_unchecked = 2131362532;

    /**
     * hwAdvancedCardView (2131362534) and hwAdvancedCardViewSuggestions (2131362535) precede
     * hwCheckBox, hwRadioButton and hwSeekBar, all of which come before any hw_ or hwa name
     * because uppercase letters sort below both '_' and 'a'.
     */
    public static final int hwAdvancedCardView = 2131362534;

    public static final int hwAdvancedCardViewSuggestions = 2131362535;

    public static final int hwCheckBox = 2131362536;

    public static final int hwRadioButton = 2131362537;

    public static final int hwSeekBar = 2131362538;

    /**
     * hw_colum_ll keeps its name as written; at 2131362541 it falls between hwSeekBar at
     * 2131362538 and hwappbarpattern_cancel_icon at 2131362547, as '_' sorts between uppercase and
     * lowercase letters.
     */
    public static final int hw_colum_ll = 2131362541;

    public static final int hwappbarpattern_cancel_icon = 2131362547;

    public static final int hwappbarpattern_cancel_icon_container = 2131362548;

    public static final int hwappbarpattern_favorites_icon = 2131362549;

    public static final int hwappbarpattern_favorites_icon_container = 2131362550;

    /**
     * hwappbarpattern_imagebutton1 to hwappbarpattern_imagebutton4 take the consecutive values
     * 2131362551 to 2131362554, so here alone the trailing digit matches the offset from the
     * first.
     */
    public static final int hwappbarpattern_imagebutton1 = 2131362551;

    public static final int hwappbarpattern_imagebutton2 = 2131362552;

    public static final int hwappbarpattern_imagebutton3 = 2131362553;

    public static final int hwappbarpattern_imagebutton4 = 2131362554;

    public static final int hwappbarpattern_layout_cancle_icon = 2131362555;

    public static final int hwappbarpattern_layout_favorites_icon = 2131362556;

    public static final int hwappbarpattern_layout_item = 2131362557;

    public static final int hwappbarpattern_layout_logo_icon = 2131362558;

    public static final int hwappbarpattern_layout_menu_icon = 2131362559;

    public static final int hwappbarpattern_layout_navigation_icon = 2131362560;

    public static final int hwappbarpattern_layout_ok_icon = 2131362561;

    public static final int hwappbarpattern_layout_third_icon = 2131362562;

    public static final int hwappbarpattern_logo_icon = 2131362563;

    public static final int hwappbarpattern_logo_icon_container = 2131362564;

    public static final int hwappbarpattern_menu_icon = 2131362565;

    public static final int hwappbarpattern_menu_icon_container = 2131362566;

    public static final int hwappbarpattern_navigation_icon = 2131362567;

    public static final int hwappbarpattern_navigation_icon_container = 2131362568;

    public static final int hwappbarpattern_ok_icon = 2131362569;

    public static final int hwappbarpattern_ok_icon_container = 2131362570;

    public static final int hwappbarpattern_right_buttons_layout = 2131362571;

    public static final int hwappbarpattern_right_texts = 2131362572;

    public static final int hwappbarpattern_right_texts_layout = 2131362573;

    public static final int hwappbarpattern_spinner = 2131362574;

    public static final int hwappbarpattern_spinner_container = 2131362575;

    public static final int hwappbarpattern_subtab = 2131362576;

    public static final int hwappbarpattern_subtab_container = 2131362577;

    public static final int hwappbarpattern_subtitle = 2131362578;

    public static final int hwappbarpattern_third_icon = 2131362579;

    public static final int hwappbarpattern_third_icon_container = 2131362580;

    public static final int hwappbarpattern_title = 2131362581;

    public static final int hwappbarpattern_title_container = 2131362582;

    /**
     * hwedittext_edit at 2131362583 and hwedittext_edit_code_instantiate at 2131362584 are
     * consecutive, the longer name following its prefix.
     */
    public static final int hwedittext_edit = 2131362583;

    public static final int hwedittext_edit_code_instantiate = 2131362584;

    public static final int hwedittext_error_layout_linear = 2131362585;

    public static final int hwedittext_icon = 2131362586;

    public static final int hwedittext_text_assist = 2131362587;

    /**
     * hwid_auth_Progressbar at 2131362588 comes before hwid_auth_close_imageview at 2131362589
     * because the uppercase 'P' sorts below the lowercase 'c'.
     */
    public static final int hwid_auth_Progressbar = 2131362588;

    public static final int hwid_auth_close_imageview = 2131362589;

    public static final int hwid_auth_loading = 2131362590;

    public static final int hwid_auth_title_text = 2131362591;

    public static final int hwid_auth_top_view = 2131362592;

    public static final int hwid_auth_webView = 2131362593;

    public static final int hwid_button_theme_full_title = 2131362594;

    public static final int hwid_button_theme_no_title = 2131362595;

    /**
     * The five hwid_color_policy names take 2131362596 to 2131362600; white at 2131362599 precedes
     * white_with_border at 2131362600 as its prefix.
     */
    public static final int hwid_color_policy_black = 2131362596;

    public static final int hwid_color_policy_gray = 2131362597;

    public static final int hwid_color_policy_red = 2131362598;

    public static final int hwid_color_policy_white = 2131362599;

    public static final int hwid_color_policy_white_with_border = 2131362600;

    public static final int hwid_corner_radius_large = 2131362601;

    public static final int hwid_corner_radius_medium = 2131362602;

    public static final int hwid_corner_radius_small = 2131362603;

    /**
     * hwlispattern_micro_animation keeps its spelling; it precedes hwlistpattern_arrow at
     * 2131362605 because the names first differ at the sixth character, 'p' against 't'.
     */
    public static final int hwlispattern_micro_animation = 2131362604;

    public static final int hwlistpattern_arrow = 2131362605;

    public static final int hwlistpattern_button = 2131362606;

    public static final int hwlistpattern_checkbox = 2131362607;

    public static final int hwlistpattern_child_text = 2131362608;

    public static final int hwlistpattern_group_icon = 2131362609;

    public static final int hwlistpattern_group_text = 2131362610;

    public static final int hwlistpattern_guide_horizontal = 2131362611;

    public static final int hwlistpattern_icon = 2131362612;

    /**
     * hwlistpattern_icon1 to icon4 occupy 2131362613 to 2131362616, and icon_24 and icon_48 follow
     * at 2131362617 and 2131362618 because digits sort below the underscore.
     */
    public static final int hwlistpattern_icon1 = 2131362613;

    public static final int hwlistpattern_icon2 = 2131362614;

    public static final int hwlistpattern_icon3 = 2131362615;

    public static final int hwlistpattern_icon4 = 2131362616;

    public static final int hwlistpattern_icon_24 = 2131362617;

    public static final int hwlistpattern_icon_48 = 2131362618;

    public static final int hwlistpattern_icon_left = 2131362619;

    public static final int hwlistpattern_icon_right = 2131362620;

    public static final int hwlistpattern_icon_shape = 2131362621;

    public static final int hwlistpattern_label_text = 2131362622;

    public static final int hwlistpattern_label_text1 = 2131362623;

    public static final int hwlistpattern_label_text2 = 2131362624;

    public static final int hwlistpattern_label_text3 = 2131362625;

    public static final int hwlistpattern_layout_linear = 2131362626;

    public static final int hwlistpattern_linear_layout = 2131362627;

    public static final int hwlistpattern_ll = 2131362628;

    public static final int hwlistpattern_long_text = 2131362629;

    public static final int hwlistpattern_msg = 2131362630;

    public static final int hwlistpattern_preference_layout = 2131362631;

    public static final int hwlistpattern_progressbar = 2131362632;

    public static final int hwlistpattern_progressbar_icon = 2131362633;

    public static final int hwlistpattern_progressbar_layout = 2131362634;

    public static final int hwlistpattern_progressbar_subtitle = 2131362635;

    public static final int hwlistpattern_progressbar_title = 2131362636;

    public static final int hwlistpattern_radiobutton = 2131362637;

    public static final int hwlistpattern_right_area = 2131362638;

    public static final int hwlistpattern_right_icon1 = 2131362639;

    public static final int hwlistpattern_right_icon2 = 2131362640;

    public static final int hwlistpattern_seekbar = 2131362641;

    public static final int hwlistpattern_seekbar_icon_left = 2131362642;

    public static final int hwlistpattern_seekbar_icon_right = 2131362643;

    public static final int hwlistpattern_seekbar_subtitle = 2131362644;

    public static final int hwlistpattern_seekbar_title = 2131362645;

    public static final int hwlistpattern_spinner = 2131362646;

    public static final int hwlistpattern_summary = 2131362647;

    public static final int hwlistpattern_summary1 = 2131362648;

    public static final int hwlistpattern_summary2 = 2131362649;

    public static final int hwlistpattern_summary3 = 2131362650;

    public static final int hwlistpattern_summary_layout = 2131362651;

    public static final int hwlistpattern_summary_tag = 2131362652;

    public static final int hwlistpattern_summary_tag1 = 2131362653;

    public static final int hwlistpattern_summary_tag2 = 2131362654;

    public static final int hwlistpattern_switch = 2131362655;

    public static final int hwlistpattern_text = 2131362656;

    public static final int hwlistpattern_text1 = 2131362657;

    public static final int hwlistpattern_text2 = 2131362658;

    public static final int hwlistpattern_text3 = 2131362659;

    public static final int hwlistpattern_text_right = 2131362660;

    public static final int hwlistpattern_time_left = 2131362661;

    public static final int hwlistpattern_title = 2131362662;

    public static final int hwlistpattern_title1 = 2131362663;

    public static final int hwlistpattern_title2 = 2131362664;

    public static final int hwlistpattern_title3 = 2131362665;

    /**
     * The hwprogressbutton_bar names run consecutively from 2131362667 to 2131362674 in text
     * order: apply, button, end container, end text view, progressbutton, start container, start
     * text view, update.
     */
    public static final int hwprogressbutton_bar_apply_button = 2131362667;

    public static final int hwprogressbutton_bar_button_layout = 2131362668;

    public static final int hwprogressbutton_bar_end_container = 2131362669;

    public static final int hwprogressbutton_bar_end_text_view = 2131362670;

    public static final int hwprogressbutton_bar_progressbutton = 2131362671;

    public static final int hwprogressbutton_bar_start_container = 2131362672;

    public static final int hwprogressbutton_bar_start_text_view = 2131362673;

    public static final int hwprogressbutton_bar_update_button = 2131362674;

    public static final int hwprogressbutton_percentage_text_view = 2131362675;

    public static final int hwprogressbutton_progress_bar = 2131362676;

    public static final int hwrecyclerview_visible_flag = 2131362677;

    public static final int hwsubheader_action_right = 2131362678;

    public static final int hwsubheader_action_right_container = 2131362679;

    public static final int hwsubheader_guide_horizontal = 2131362680;

    public static final int hwsubheader_header = 2131362681;

    public static final int hwsubheader_icon_left = 2131362682;

    public static final int hwsubheader_layout_background = 2131362683;

    public static final int hwsubheader_left_container = 2131362684;

    public static final int hwsubheader_more_arrow = 2131362685;

    public static final int hwsubheader_more_arrow_container = 2131362686;

    public static final int hwsubheader_more_container = 2131362687;

    public static final int hwsubheader_more_text = 2131362688;

    public static final int hwsubheader_progress_right = 2131362689;

    public static final int hwsubheader_recyclerview = 2131362690;

    public static final int hwsubheader_right_container = 2131362691;

    public static final int hwsubheader_right_icon1 = 2131362692;

    public static final int hwsubheader_right_icon2 = 2131362693;

    public static final int hwsubheader_right_icon3 = 2131362694;

    public static final int hwsubheader_right_icon_container = 2131362695;

    public static final int hwsubheader_space = 2131362696;

    public static final int hwsubheader_space_before = 2131362697;

    public static final int hwsubheader_spinner_left = 2131362698;

    public static final int hwsubheader_spinner_right = 2131362699;

    public static final int hwsubheader_title_description = 2131362700;

    public static final int hwsubheader_title_left = 2131362701;

    public static final int hwsubheader_title_left_container = 2131362702;

    public static final int hwsubheader_view_guide = 2131362703;

    public static final int hwsubtab_function_icon = 2131362704;

    public static final int hwsubtab_view_container = 2131362705;

    /**
     * hwswitch at 2131362706 is unrelated to the switch_ names near 2131363669; similar words do
     * not bring values close together.
     */
    public static final int hwswitch = 2131362706;

    public static final int icon = 2131362710;

    public static final int icon_group = 2131362711;

    public static final int icon_text_linear_text = 2131362712;

    public static final int ignore = 2131362716;

    public static final int ignoreRequest = 2131362717;

    public static final int image = 2131362718;

    public static final int image_title = 2131362726;

    public static final int image_view_lottie = 2131362729;

    public static final int imgview = 2131362744;

    public static final int immediateStop = 2131362745;

    public static final int included = 2131362747;

    public static final int info = 2131362750;

    public static final int invisible = 2131362751;

    public static final int inward = 2131362752;

    public static final int italic = 2131362754;

    public static final int item_check_img = 2131362756;

    public static final int item_line = 2131362758;

    public static final int item_progress_button = 2131362759;

    public static final int item_touch_helper_previous_elevation = 2131362760;

    public static final int item_tv = 2131362761;

    /**
     * ivBack at 2131362763 opens the iv names with an uppercase third letter, all placed before
     * iv_active at 2131362773 because 'B' through 'U' sort below '_'.
     */
    public static final int ivBack = 2131362763;

    public static final int ivBatteryValue = 2131362764;

    public static final int ivCharge = 2131362765;

    public static final int ivFrame = 2131362766;

    public static final int ivInfoBottom = 2131362767;

    public static final int ivInfoTop = 2131362768;

    public static final int ivLabelCharge = 2131362769;

    public static final int ivLabelIcon = 2131362770;

    public static final int ivUpdate = 2131362772;

    public static final int iv_active = 2131362773;

    public static final int iv_anc_intelligent_scene = 2131362778;

    public static final int iv_anc_more = 2131362779;

    public static final int iv_back = 2131362784;

    public static final int iv_box = 2131362786;

    public static final int iv_box_charge = 2131362787;

    public static final int iv_business = 2131362788;

    /**
     * iv_circle_1 to iv_circle_4 take 2131362790 to 2131362793, a run where each suffix digit plus
     * 2131362789 gives the value.
     */
    public static final int iv_circle_1 = 2131362790;

    public static final int iv_circle_2 = 2131362791;

    public static final int iv_circle_3 = 2131362792;

    public static final int iv_circle_4 = 2131362793;

    public static final int iv_device_logo = 2131362802;

    public static final int iv_double = 2131362809;

    public static final int iv_double_charge = 2131362810;

    public static final int iv_download_logo = 2131362811;

    public static final int iv_ear_bud = 2131362812;

    public static final int iv_headset = 2131362817;

    public static final int iv_icon = 2131362820;

    public static final int iv_item_click_right = 2131362823;

    public static final int iv_item_icon = 2131362824;

    public static final int iv_item_right_arrow = 2131362825;

    public static final int iv_item_setting = 2131362826;

    public static final int iv_left = 2131362827;

    public static final int iv_left_charge = 2131362828;

    public static final int iv_lossless_logo = 2131362831;

    public static final int iv_menu_more = 2131362832;

    public static final int iv_network_error = 2131362834;

    public static final int iv_operation_button = 2131362838;

    public static final int iv_right = 2131362849;

    public static final int iv_right_charge = 2131362850;

    public static final int iv_setting = 2131362854;

    public static final int iv_tips_background = 2131362858;

    public static final int iv_tips_hand = 2131362859;

    public static final int iv_title_icon = 2131362861;

    public static final int jumpToEnd = 2131362863;

    public static final int jumpToStart = 2131362864;

    /**
     * lLTitle at 2131362867 is three above jumpToStart at 2131362864 and precedes labelGroup at
     * 2131362868 because its uppercase second letter sorts below 'a'.
     */
    public static final int lLTitle = 2131362867;

    public static final int labelGroup = 2131362868;

    public static final int labeled = 2131362869;

    public static final int laboratory_ll = 2131362873;

    public static final int large = 2131362879;

    public static final int largeLabel = 2131362880;

    /**
     * lay_down at 2131362884 comes before layout at 2131362885 because the fourth characters
     * differ and '_' sorts below 'o'.
     */
    public static final int lay_down = 2131362884;

    public static final int layout = 2131362885;

    public static final int layout1 = 2131362886;

    /**
     * layoutValue at 2131362887 sits between layout1 at 2131362886 and layout_banner_card at
     * 2131362890: the seventh character 'V' is above '1' and below '_'.
     */
    public static final int layoutValue = 2131362887;

    public static final int layout_banner_card = 2131362890;

    public static final int layout_battery = 2131362891;

    public static final int layout_button = 2131362894;

    public static final int layout_checkbox = 2131362895;

    public static final int layout_conn_center = 2131362897;

    public static final int layout_connected = 2131362898;

    public static final int layout_content = 2131362899;

    public static final int layout_default_battery = 2131362900;

    public static final int layout_disconnected = 2131362902;

    public static final int layout_double_battery = 2131362903;

    public static final int layout_double_info = 2131362904;

    public static final int layout_ear_bud_info = 2131362906;

    public static final int layout_gesture_entry = 2131362908;

    public static final int layout_horizontal_list = 2131362911;

    public static final int layout_icon_content = 2131362912;

    public static final int layout_item = 2131362914;

    public static final int layout_list = 2131362915;

    public static final int layout_loading = 2131362916;

    public static final int layout_message_card = 2131362917;

    public static final int layout_overlay = 2131362920;

    public static final int layout_setting = 2131362929;

    public static final int layout_stack = 2131362931;

    public static final int layout_text = 2131362934;

    public static final int layout_title = 2131362935;

    public static final int left = 2131362942;

    public static final int leftToRight = 2131362943;

    public static final int light = 2131362967;

    public static final int line = 2131362970;

    /**
     * line1 at 2131362971 and line3 at 2131362972 are consecutive although their digits differ by
     * two, so a digit in a name is not an offset.
     */
    public static final int line1 = 2131362971;

    public static final int line3 = 2131362972;

    public static final int linear = 2131362973;

    public static final int linearLayout = 2131362974;

    public static final int listMode = 2131362978;

    public static final int list_item = 2131362982;

    /**
     * llAll, llBtn, llOtherPower and llTwsWidget are 2131362984, 2131362986, 2131362988 and
     * 2131362990, two apart each time, and ll_battery follows six higher at 2131362996.
     */
    public static final int llAll = 2131362984;

    public static final int llBtn = 2131362986;

    public static final int llOtherPower = 2131362988;

    public static final int llTwsWidget = 2131362990;

    public static final int ll_battery = 2131362996;

    public static final int ll_box_battery = 2131362997;

    public static final int ll_box_widget = 2131362998;

    public static final int ll_choice_block = 2131363002;

    public static final int ll_dialog = 2131363012;

    public static final int ll_item = 2131363024;

    public static final int ll_item_view = 2131363025;

    public static final int ll_list_item = 2131363029;

    public static final int ll_main_textview = 2131363033;

    public static final int ll_menu = 2131363034;

    public static final int ll_progress = 2131363050;

    public static final int ll_right_battery = 2131363053;

    public static final int ll_setting = 2131363056;

    public static final int logo_layout = 2131363066;

    public static final int lottie_layer_name = 2131363069;

    public static final int main_appbar = 2131363077;

    public static final int mainlayout = 2131363079;

    public static final int masked = 2131363086;

    public static final int match_constraint = 2131363087;

    public static final int match_parent = 2131363088;

    /**
     * The six material_clock names, display through period_toggle, are consecutive from 2131363089
     * to 2131363094.
     */
    public static final int material_clock_display = 2131363089;

    public static final int material_clock_face = 2131363090;

    public static final int material_clock_hand = 2131363091;

    public static final int material_clock_period_am_button = 2131363092;

    public static final int material_clock_period_pm_button = 2131363093;

    public static final int material_clock_period_toggle = 2131363094;

    public static final int material_hour_text_input = 2131363095;

    public static final int material_hour_tv = 2131363096;

    public static final int material_label = 2131363097;

    public static final int material_minute_text_input = 2131363098;

    public static final int material_minute_tv = 2131363099;

    public static final int material_textinput_timepicker = 2131363100;

    public static final int material_timepicker_cancel_button = 2131363101;

    public static final int material_timepicker_container = 2131363102;

    public static final int material_timepicker_edit_text = 2131363103;

    public static final int material_timepicker_mode_button = 2131363104;

    public static final int material_timepicker_ok_button = 2131363105;

    public static final int material_timepicker_view = 2131363106;

    public static final int material_value_index = 2131363107;

    public static final int medium = 2131363108;

    public static final int menu_about = 2131363109;

    public static final int menu_add_device = 2131363110;

    public static final int message = 2131363121;

    public static final int message_title = 2131363122;

    public static final int middle = 2131363123;

    public static final int mini = 2131363125;

    public static final int month_grid = 2131363135;

    public static final int month_navigation_bar = 2131363136;

    public static final int month_navigation_fragment_toggle = 2131363137;

    public static final int month_navigation_next = 2131363138;

    public static final int month_navigation_previous = 2131363139;

    public static final int month_title = 2131363140;

    public static final int motion_base = 2131363143;

    public static final int mtrl_anchor_parent = 2131363153;

    /**
     * The mtrl_calendar names run from 2131363154 to 2131363161 without a break, in text order of
     * their suffixes.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131363154;

    public static final int mtrl_calendar_days_of_week = 2131363155;

    public static final int mtrl_calendar_frame = 2131363156;

    public static final int mtrl_calendar_main_pane = 2131363157;

    public static final int mtrl_calendar_months = 2131363158;

    public static final int mtrl_calendar_selection_frame = 2131363159;

    public static final int mtrl_calendar_text_input_frame = 2131363160;

    public static final int mtrl_calendar_year_selector_frame = 2131363161;

    public static final int mtrl_card_checked_layer_id = 2131363162;

    public static final int mtrl_child_content_container = 2131363163;

    public static final int mtrl_internal_children_alpha_tag = 2131363164;

    public static final int mtrl_motion_snapshot_view = 2131363165;

    public static final int mtrl_picker_fullscreen = 2131363166;

    public static final int mtrl_picker_header = 2131363167;

    public static final int mtrl_picker_header_selection_text = 2131363168;

    public static final int mtrl_picker_header_title_and_selection = 2131363169;

    public static final int mtrl_picker_header_toggle = 2131363170;

    public static final int mtrl_picker_text_input_date = 2131363171;

    public static final int mtrl_picker_text_input_range_end = 2131363172;

    public static final int mtrl_picker_text_input_range_start = 2131363173;

    public static final int mtrl_picker_title_text = 2131363174;

    public static final int mtrl_view_tag_bottom_padding = 2131363175;

    public static final int multiUsageTextView = 2131363182;

    public static final int multi_primacy_TextView = 2131363186;

    public static final int multi_secondary_textView = 2131363187;

    public static final int multi_view_right_secondarytext = 2131363191;

    public static final int multiply = 2131363192;

    /**
     * mv_playing at 2131363196 is followed in value by my_club at 2131363197, which is declared
     * near the end of the class rather than here.
     */
    public static final int mv_playing = 2131363196;

    public static final int name_layout = 2131363205;

    public static final int name_textview = 2131363206;

    public static final int navigation_header_container = 2131363207;

    /**
     * negative, negative_btn and negative_relativeLayout take 2131363210 to 2131363212; the
     * matching positive names take 2131363343 to 2131363345, so each trio is internally
     * consecutive and the two trios are 133 apart.
     */
    public static final int negative = 2131363210;

    public static final int negative_btn = 2131363211;

    public static final int negative_relativeLayout = 2131363212;

    public static final int network_error_root = 2131363216;

    public static final int network_loading_root = 2131363218;

    public static final int network_root = 2131363219;

    public static final int never = 2131363221;

    public static final int neverCompleteToEnd = 2131363222;

    public static final int neverCompleteToStart = 2131363223;

    public static final int noRing = 2131363226;

    public static final int noState = 2131363228;

    public static final int noise_control_contain = 2131363232;

    public static final int noise_level_control = 2131363237;

    public static final int noise_state = 2131363238;

    public static final int none = 2131363240;

    public static final int normal = 2131363241;

    public static final int north = 2131363242;

    public static final int notification_background = 2131363250;

    public static final int notification_main_column = 2131363251;

    public static final int notification_main_column_container = 2131363252;

    /**
     * npsEditTextBottomText at 2131363253 comes first among the nps names because its uppercase
     * 'E' sorts below the underscore of nps_.
     */
    public static final int npsEditTextBottomText = 2131363253;

    public static final int nps_bubble_title = 2131363254;

    public static final int nps_button = 2131363255;

    public static final int nps_button_layout = 2131363256;

    public static final int nps_enter = 2131363259;

    public static final int nps_img = 2131363260;

    public static final int nps_multi_choice_bottom_space = 2131363262;

    public static final int nps_multi_choice_top_space = 2131363263;

    public static final int nps_privacy_iv = 2131363264;

    public static final int nps_privacy_iv_over = 2131363265;

    public static final int nps_question = 2131363266;

    public static final int nps_reject = 2131363267;

    public static final int nps_root_fl = 2131363268;

    public static final int nps_root_rl = 2131363269;

    public static final int nps_root_rl_over = 2131363270;

    public static final int nps_single_choice_bottom_space = 2131363271;

    public static final int nps_single_choice_top_space = 2131363272;

    /**
     * nps_welcome_accept_button (2131363273) and nps_welcome_accept_button2 (2131363274) differ by
     * one, as do nps_welcome_reject_button (2131363279) and nps_welcome_reject_button1
     * (2131363280), though one pair ends in 2 and the other in 1.
     */
    public static final int nps_welcome_accept_button = 2131363273;

    public static final int nps_welcome_accept_button2 = 2131363274;

    public static final int nps_welcome_button_ll = 2131363275;

    public static final int nps_welcome_fl = 2131363276;

    public static final int nps_welcome_iv = 2131363277;

    public static final int nps_welcome_iv_over = 2131363278;

    public static final int nps_welcome_reject_button = 2131363279;

    public static final int nps_welcome_reject_button1 = 2131363280;

    public static final int nps_welcome_text_content = 2131363281;

    public static final int nps_welcome_text_content_over = 2131363282;

    public static final int nps_welcome_text_title = 2131363283;

    public static final int nps_welcome_text_title_over = 2131363284;

    public static final int num_title = 2131363285;

    /**
     * off (2131363286), off2on (2131363287), on (2131363289) and on2off (2131363290) are four
     * separate values; off2on is not derived from off and on.
     */
    public static final int off = 2131363286;

    public static final int off2on = 2131363287;

    public static final int on = 2131363289;

    public static final int on2off = 2131363290;

    public static final int operateBottomImage = 2131363299;

    public static final int operateImage = 2131363300;

    public static final int operateLeftImage = 2131363301;

    public static final int operateRightImage = 2131363302;

    public static final int operateText = 2131363303;

    /**
     * operlateLayout keeps its spelling; at 2131363306 it follows operateText at 2131363303
     * because "opera" sorts below "operl".
     */
    public static final int operlateLayout = 2131363306;

    public static final int outline = 2131363308;

    public static final int outward = 2131363309;

    public static final int overshoot = 2131363311;

    public static final int packed = 2131363312;

    public static final int parallax = 2131363316;

    public static final int parent = 2131363317;

    public static final int parentPanel = 2131363318;

    public static final int parentRelative = 2131363319;

    public static final int parent_matrix = 2131363320;

    public static final int password_toggle = 2131363321;

    public static final int path = 2131363322;

    public static final int pathRelative = 2131363323;

    public static final int pb_progress = 2131363326;

    public static final int percent = 2131363332;

    public static final int permission_content = 2131363333;

    public static final int permission_title = 2131363335;

    public static final int pin = 2131363336;

    public static final int pop_menu = 2131363341;

    public static final int position = 2131363342;

    public static final int positive = 2131363343;

    public static final int positive_btn = 2131363344;

    public static final int positive_relativeLayout = 2131363345;

    public static final int postLayout = 2131363346;

    public static final int primacyText = 2131363348;

    public static final int privacy_notice_tv = 2131363350;

    public static final int privacy_notice_tv_over = 2131363351;

    /**
     * progressBar (2131363362), progressBar1 (2131363363) and progress_circular (2131363365) show
     * the usual order: a bare name, then the name with a digit, then the underscore form.
     */
    public static final int progressBar = 2131363362;

    public static final int progressBar1 = 2131363363;

    public static final int progress_circular = 2131363365;

    public static final int progress_horizontal = 2131363366;

    public static final int pull_out = 2131363367;

    public static final int radial = 2131363379;

    public static final int radio = 2131363380;

    public static final int radio_btn = 2131363382;

    public static final int rating_bar = 2131363387;

    public static final int rb_choice = 2131363393;

    public static final int rb_device = 2131363394;

    /**
     * re_connect_view (2131363402) and re_right_textview (2131363404) precede rectangles
     * (2131363406) because '_' sorts below 'c' at the third character.
     */
    public static final int re_connect_view = 2131363402;

    public static final int re_right_textview = 2131363404;

    public static final int rectangles = 2131363406;

    public static final int restart = 2131363428;

    public static final int reverse = 2131363433;

    public static final int reverseSawtooth = 2131363434;

    /**
     * right at 2131363436 and RIGHT at 2131361810 are separate constants 1626 apart; only the
     * exact spelling selects one.
     */
    public static final int right = 2131363436;

    public static final int rightToLeft = 2131363437;

    public static final int right_icon = 2131363443;

    public static final int right_layout = 2131363444;

    public static final int right_side = 2131363452;

    /**
     * rlConnectedDevice at 2131363457 and rlDisonnectedDevice at 2131363458 are consecutive; the
     * second keeps its spelling as written, and rl_Join_user_plan follows at 2131363460.
     */
    public static final int rlConnectedDevice = 2131363457;

    public static final int rlDisonnectedDevice = 2131363458;

    public static final int rl_Join_user_plan = 2131363460;

    public static final int rl_device_layout = 2131363471;

    public static final int rl_icon = 2131363477;

    public static final int rl_widget = 2131363495;

    public static final int round = 2131363500;

    public static final int rounded = 2131363501;

    public static final int row_index_key = 2131363502;

    public static final int rv_choices = 2131363503;

    public static final int rv_content = 2131363504;

    public static final int rv_list = 2131363507;

    public static final int rv_questions = 2131363510;

    public static final int save_non_transition_alpha = 2131363519;

    public static final int save_overlay_view = 2131363520;

    public static final int sawtooth = 2131363521;

    public static final int scale = 2131363525;

    public static final int screen = 2131363530;

    /**
     * scrollIndicatorDown (2131363532), scrollIndicatorUp (2131363533) and scrollView (2131363534)
     * precede scroll_layout (2131363536), all the uppercase continuations sorting below the
     * underscore.
     */
    public static final int scrollIndicatorDown = 2131363532;

    public static final int scrollIndicatorUp = 2131363533;

    public static final int scrollView = 2131363534;

    public static final int scroll_layout = 2131363536;

    public static final int scrollable = 2131363538;

    public static final int search_badge = 2131363539;

    public static final int search_bar = 2131363540;

    public static final int search_button = 2131363541;

    public static final int search_close_btn = 2131363542;

    public static final int search_edit_frame = 2131363543;

    public static final int search_go_btn = 2131363546;

    public static final int search_mag_icon = 2131363547;

    public static final int search_plate = 2131363548;

    public static final int search_src_text = 2131363549;

    public static final int search_voice_btn = 2131363552;

    public static final int secondaryText = 2131363553;

    public static final int select_circle = 2131363557;

    public static final int select_dialog_listview = 2131363558;

    public static final int selected = 2131363559;

    public static final int selection_type = 2131363560;

    public static final int sharedValueSet = 2131363571;

    public static final int sharedValueUnset = 2131363572;

    public static final int sheet_indicate = 2131363573;

    public static final int sheet_indicate_container = 2131363574;

    public static final int shortcut = 2131363576;

    /**
     * sin at 2131363582 and cos at 2131362169 are unrelated values, placed where their first
     * letters put them.
     */
    public static final int sin = 2131363582;

    public static final int size_layout = 2131363585;

    public static final int skipped = 2131363589;

    public static final int slide = 2131363590;

    public static final int slow = 2131363592;

    public static final int small = 2131363593;

    public static final int smallLabel = 2131363594;

    public static final int smallest = 2131363595;

    public static final int snackbar_action = 2131363601;

    public static final int snackbar_text = 2131363602;

    public static final int software = 2131363605;

    public static final int solid = 2131363606;

    public static final int solid_line = 2131363607;

    public static final int south = 2131363616;

    public static final int space = 2131363618;

    public static final int spacer = 2131363619;

    public static final int special_effects_controller_view_tag = 2131363627;

    public static final int spline = 2131363628;

    public static final int split_action_bar = 2131363629;

    public static final int spread = 2131363631;

    public static final int spread_inside = 2131363632;

    public static final int spring = 2131363633;

    public static final int square = 2131363634;

    /**
     * src_atop, src_in and src_over take the consecutive values 2131363635 to 2131363637.
     */
    public static final int src_atop = 2131363635;

    public static final int src_in = 2131363636;

    public static final int src_over = 2131363637;

    public static final int standard = 2131363638;

    public static final int starText = 2131363639;

    public static final int start = 2131363640;

    public static final int startHorizontal = 2131363641;

    public static final int startToEnd = 2131363642;

    public static final int startVertical = 2131363643;

    public static final int staticLayout = 2131363644;

    public static final int staticPostLayout = 2131363645;

    public static final int stop = 2131363646;

    public static final int stretch = 2131363651;

    public static final int submenuarrow = 2131363656;

    public static final int submit_area = 2131363657;

    /**
     * sw_dual_connect at 2131363663 precedes sweep at 2131363664 because '_' sorts below 'e' at
     * the third character.
     */
    public static final int sw_dual_connect = 2131363663;

    public static final int sweep = 2131363664;

    /**
     * Each switch_checked variant is six below its switch_unchecked partner: 2131363669 against
     * 2131363675, 2131363670 against 2131363676, 2131363671 against 2131363677.
     */
    public static final int switch_checked = 2131363669;

    public static final int switch_checked_dark = 2131363670;

    public static final int switch_checked_translucent = 2131363671;

    public static final int switch_root = 2131363673;

    public static final int switch_title = 2131363674;

    public static final int switch_unchecked = 2131363675;

    public static final int switch_unchecked_dark = 2131363676;

    public static final int switch_unchecked_translucent = 2131363677;

    public static final int system_prompt_tone_id = 2131363679;

    public static final int system_tone_card = 2131363680;

    public static final int system_tone_rv = 2131363681;

    /**
     * tabBox, tabDouble, tabLeft, tabMode and tabRight take 2131363682 to 2131363686; they share
     * suffixes with BOX, DOUBLE, LEFT and RIGHT but not values.
     */
    public static final int tabBox = 2131363682;

    public static final int tabDouble = 2131363683;

    public static final int tabLeft = 2131363684;

    public static final int tabMode = 2131363685;

    public static final int tabRight = 2131363686;

    /**
     * The thirteen tag_ names run from 2131363688 to 2131363700 without a break, ordered by their
     * suffixes.
     */
    public static final int tag_accessibility_actions = 2131363688;

    public static final int tag_accessibility_clickable_spans = 2131363689;

    public static final int tag_accessibility_heading = 2131363690;

    public static final int tag_accessibility_pane_title = 2131363691;

    public static final int tag_on_apply_window_listener = 2131363692;

    public static final int tag_on_receive_content_listener = 2131363693;

    public static final int tag_on_receive_content_mime_types = 2131363694;

    public static final int tag_screen_reader_focusable = 2131363695;

    public static final int tag_state_description = 2131363696;

    public static final int tag_transition_group = 2131363697;

    public static final int tag_unhandled_key_event_manager = 2131363698;

    public static final int tag_unhandled_key_listeners = 2131363699;

    public static final int tag_window_insets_animation_callback = 2131363700;

    /**
     * The four test_ names take 2131363707 to 2131363710; checkbox sorts before radiobutton, and
     * android before app within each.
     */
    public static final int test_checkbox_android_button_tint = 2131363707;

    public static final int test_checkbox_app_button_tint = 2131363708;

    public static final int test_radiobutton_android_button_tint = 2131363709;

    public static final int test_radiobutton_app_button_tint = 2131363710;

    /**
     * text (2131363711), text1 (2131363712) and text2 (2131363713) are consecutive, with
     * textLayout two higher at 2131363715.
     */
    public static final int text = 2131363711;

    public static final int text1 = 2131363712;

    public static final int text2 = 2131363713;

    public static final int textLayout = 2131363715;

    public static final int textSpacerNoButtons = 2131363717;

    public static final int textSpacerNoTitle = 2131363718;

    public static final int text_checkbox = 2131363724;

    public static final int text_input_end_icon = 2131363725;

    public static final int text_input_error_icon = 2131363726;

    public static final int text_input_start_icon = 2131363727;

    /**
     * The six textinput_ names, counter through suffix_text, are consecutive from 2131363730 to
     * 2131363735.
     */
    public static final int textinput_counter = 2131363730;

    public static final int textinput_error = 2131363731;

    public static final int textinput_helper_text = 2131363732;

    public static final int textinput_placeholder = 2131363733;

    public static final int textinput_prefix_text = 2131363734;

    public static final int textinput_suffix_text = 2131363735;

    public static final int textview = 2131363737;

    public static final int third_app_dl_progress_text = 2131363739;

    public static final int third_app_dl_progressbar = 2131363740;

    public static final int third_app_warn_text = 2131363741;

    public static final int tickRing = 2131363746;

    public static final int time = 2131363748;

    /**
     * title at 2131363751 heads a run with titleDividerNoCustom, title_divider and title_template;
     * title_tips, declared near the end, takes 2131363757 just after title_template.
     */
    public static final int title = 2131363751;

    public static final int titleDividerNoCustom = 2131363752;

    public static final int title_divider = 2131363755;

    public static final int title_template = 2131363756;

    /**
     * tone_on_left (2131363759) and tone_on_right (2131363760) are consecutive, left sorting
     * before right.
     */
    public static final int tone_on_left = 2131363759;

    public static final int tone_on_right = 2131363760;

    public static final int tone_setting_switch = 2131363761;

    public static final int top = 2131363763;

    public static final int topPanel = 2131363764;

    public static final int topic_layout = 2131363767;

    public static final int toplayout = 2131363768;

    public static final int touch_outside = 2131363769;

    public static final int transition_current_scene = 2131363772;

    public static final int transition_layout_save = 2131363773;

    public static final int transition_position = 2131363774;

    public static final int transition_scene_layoutid_cache = 2131363775;

    public static final int transition_transform = 2131363776;

    public static final int translucent = 2131363777;

    public static final int triangle = 2131363778;

    public static final int triangle_image = 2131363779;

    /**
     * tvConnectState through tvValue occupy 2131363780 to 2131363789 without a break, all ahead of
     * tv_anc_sub_content at 2131363797.
     */
    public static final int tvConnectState = 2131363780;

    public static final int tvConnected = 2131363781;

    public static final int tvDisconnected = 2131363782;

    /**
     * tvInfoButtom keeps its spelling; at 2131363783 it precedes tvInfoTop at 2131363784 because
     * 'B' sorts below 'T'.
     */
    public static final int tvInfoButtom = 2131363783;

    public static final int tvInfoTop = 2131363784;

    public static final int tvLabel = 2131363785;

    public static final int tvName = 2131363786;

    public static final int tvPercent = 2131363787;

    public static final int tvTitle = 2131363788;

    public static final int tvValue = 2131363789;

    public static final int tv_anc_sub_content = 2131363797;

    public static final int tv_back_title = 2131363800;

    public static final int tv_box_battery = 2131363803;

    public static final int tv_btn_txt = 2131363804;

    public static final int tv_choice_text = 2131363810;

    public static final int tv_content_text = 2131363815;

    public static final int tv_content_text_centered = 2131363816;

    public static final int tv_content_text_secondary = 2131363817;

    public static final int tv_content_text_two = 2131363818;

    public static final int tv_double_battery = 2131363831;

    public static final int tv_ear_bud = 2131363833;

    public static final int tv_ear_bud_status = 2131363834;

    public static final int tv_enter = 2131363835;

    public static final int tv_entry_contain = 2131363836;

    public static final int tv_entry_title = 2131363837;

    public static final int tv_icon_prompt = 2131363849;

    public static final int tv_icon_title = 2131363850;

    public static final int tv_item_primary_text = 2131363854;

    public static final int tv_item_secondary_text = 2131363855;

    public static final int tv_join_user_plan = 2131363856;

    public static final int tv_left_battery = 2131363860;

    public static final int tv_menu = 2131363868;

    public static final int tv_message_body = 2131363870;

    public static final int tv_message_title = 2131363871;

    /**
     * tv_negative at 2131363875 and tv_positive at 2131363901 are distinct from negative and
     * positive; the prefix changes the value completely.
     */
    public static final int tv_negative = 2131363875;

    public static final int tv_no_need = 2131363879;

    public static final int tv_noise_sub_title = 2131363882;

    public static final int tv_not_need = 2131363884;

    public static final int tv_ok = 2131363885;

    public static final int tv_order = 2131363888;

    public static final int tv_positive = 2131363901;

    public static final int tv_primary_text = 2131363902;

    public static final int tv_progress = 2131363908;

    public static final int tv_retry = 2131363921;

    public static final int tv_right_battery = 2131363922;

    public static final int tv_secondary_text = 2131363930;

    public static final int tv_select_item_primary_text = 2131363932;

    public static final int tv_select_item_secondary_text = 2131363933;

    public static final int tv_sub_title = 2131363942;

    public static final int tv_submit = 2131363943;

    public static final int tv_text = 2131363948;

    public static final int tv_tips_content = 2131363951;

    public static final int tv_title = 2131363952;

    public static final int tv_title_primary = 2131363954;

    public static final int tv_tutorial = 2131363960;

    public static final int tv_value = 2131363966;

    /**
     * unchecked at 2131363987 is unrelated to checked at 2131362093; each state must be read from
     * its own field.
     */
    public static final int unchecked = 2131363987;

    public static final int uniform = 2131363988;

    public static final int unlabeled = 2131363989;

    /**
     * unpacking_prompt_tone_id, unpacking_prompt_tone_layout and unpacking_title_bar are
     * consecutive at 2131363991 to 2131363993.
     */
    public static final int unpacking_prompt_tone_id = 2131363991;

    public static final int unpacking_prompt_tone_layout = 2131363992;

    public static final int unpacking_title_bar = 2131363993;

    public static final int up = 2131363994;

    public static final int version_layout = 2131364008;

    public static final int version_textview = 2131364009;

    public static final int verticalOffset = 2131364010;

    public static final int vertical_only = 2131364011;

    /**
     * view_adaptive_volume_widget at 2131364018 and adaptive_volume_textview at 2131361903 share
     * words but sit far apart, since only the leading characters decide placement.
     */
    public static final int view_adaptive_volume_widget = 2131364018;

    public static final int view_divider = 2131364019;

    public static final int view_item = 2131364020;

    public static final int view_item_car = 2131364021;

    public static final int view_offset_helper = 2131364027;

    public static final int view_transition = 2131364030;

    /**
     * The four view_tree_ names take 2131364031 to 2131364034 in suffix order: lifecycle,
     * on_back_pressed, saved_state, view_model.
     */
    public static final int view_tree_lifecycle_owner = 2131364031;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364032;

    public static final int view_tree_saved_state_registry_owner = 2131364033;

    public static final int view_tree_view_model_store_owner = 2131364034;

    public static final int visible = 2131364036;

    public static final int visible_removing_fragment_view_tag = 2131364037;

    /**
     * waiting_dialog_progress_bar is 2131364045 and wating_dialog_msg, spelled as it stands, is
     * 2131364049; the spellings differ, so they are not neighbours by name.
     */
    public static final int waiting_dialog_progress_bar = 2131364045;

    public static final int wating_dialog_msg = 2131364049;

    public static final int webview = 2131364057;

    public static final int welcome_main_appbar = 2131364058;

    public static final int west = 2131364059;

    public static final int white = 2131364060;

    public static final int withinBounds = 2131364064;

    public static final int wrap = 2131364065;

    public static final int wrapFirst = 2131364066;

    public static final int wrap_content = 2131364067;

    public static final int wrap_content_constrained = 2131364068;

    /**
     * x_left (2131364069) and x_right (2131364070) are consecutive.
     */
    public static final int x_left = 2131364069;

    public static final int x_right = 2131364070;

    /**
     * Last and highest value of the sorted run at 2131364071; it is 16119576 below
     * Integer.MAX_VALUE (2147483647), so every value here fits in a signed int.
     */
    public static final int zero_corner_chip = 2131364071;

    /**
     * Opens the trailing 36 fields that follow no name order; title_tips at 2131363757 is one
     * above title_template, so its value fits the sorted run even though its declaration does not.
     */
    public static final int title_tips = 2131363757;
    /**
     * iv_avatar at 2131362783 falls between iv_anc_more at 2131362779 and iv_back at 2131362784 in
     * both name and value.
     */
    public static final int iv_avatar = 2131362783;
    /**
     * red_dot at 2131363413 sits between rectangles at 2131363406 and restart at 2131363428 by
     * value and by name.
     */
    public static final int red_dot = 2131363413;
    /**
     * imageView_note at 2131362720 lies between image at 2131362718 and image_title at 2131362726;
     * the uppercase 'V' sorts below '_', so it precedes image_title.
     */
    public static final int imageView_note = 2131362720;
    /**
     * nps_close at 2131363257 and nps_content at 2131363258 sit between nps_button_layout and
     * nps_enter; with them and nps_layout, the nps names fill 2131363253 to 2131363284 without a
     * break.
     */
    public static final int nps_close = 2131363257;
    public static final int nps_content = 2131363258;
    /**
     * The my_ names are declared as help, feedback, settings, sheet, theme, club, but their values
     * 2131363197 (club), 2131363199 (feedback), 2131363200 (help), 2131363201, 2131363202,
     * 2131363203 follow text order, so declaration order says nothing about value.
     */
    public static final int my_help = 2131363200;
    public static final int my_feedback = 2131363199;
    public static final int my_settings = 2131363201;
    public static final int my_sheet = 2131363202;
    public static final int my_theme = 2131363203;
    public static final int my_club = 2131363197;
    /**
     * ivLogo at 2131362771 completes a run with ivBack through ivUpdate, ten names on 2131362763
     * to 2131362772.
     */
    public static final int ivLogo = 2131362771;
    /**
     * user_name is declared before user_info, yet its value 2131364001 is one above user_info at
     * 2131364000, since "info" sorts below "name".
     */
    public static final int user_name = 2131364001;
    public static final int user_info = 2131364000;
    /**
     * other_textview at 2131363307 lies between operlateLayout at 2131363306 and outline at
     * 2131363308.
     */
    public static final int other_textview = 2131363307;
    /**
     * ll_detail at 2131363011 is consecutive with ll_dialog at 2131363012 and ll_discovery_header
     * at 2131363013, matching "de" before "dia" before "dis".
     */
    public static final int ll_detail = 2131363011;
    /**
     * login_layout at 2131363065 is one below logo_layout at 2131363066 because "logi" sorts below
     * "logo".
     */
    public static final int login_layout = 2131363065;
    /**
     * help_divider at 2131362509 and theme_divider at 2131363738, declared a line apart, are over
     * a thousand apart in value.
     */
    public static final int help_divider = 2131362509;
    public static final int theme_divider = 2131363738;
    public static final int ll_content = 2131363006;
    /**
     * view_stub at 2131364029 sits between view_offset_helper at 2131364027 and view_transition at
     * 2131364030.
     */
    public static final int view_stub = 2131364029;
    /**
     * tv_view_title at 2131363973 is one above tv_view_subtitle at 2131363972 although declared
     * first, "subtitle" sorting below "title".
     */
    public static final int tv_view_title = 2131363973;
    public static final int tv_view_subtitle = 2131363972;
    /**
     * nps_layout at 2131363261 lies between nps_img at 2131363260 and
     * nps_multi_choice_bottom_space at 2131363262.
     */
    public static final int nps_layout = 2131363261;
    /**
     * detail_view at 2131362215 is four above detail_pager at 2131362211, declared three lines
     * later, and three above detail_tablayout at 2131362212; their values follow the text order
     * pager, tablayout, view.
     */
    public static final int detail_view = 2131362215;
    /**
     * dragView at 2131362321 extends the drag names to nine, 2131362313 to 2131362321, because
     * "dragV" sorts after "dragU".
     */
    public static final int dragView = 2131362321;
    /**
     * mand_bar_detail at 2131363082 falls between mainlayout at 2131363079 and masked at
     * 2131363086.
     */
    public static final int mand_bar_detail = 2131363082;
    public static final int detail_pager = 2131362211;
    /**
     * content_view at 2131362160 is one above content_type at 2131362159 and one below contiguous
     * at 2131362161.
     */
    public static final int content_view = 2131362160;
    /**
     * click_card_frameLayout at 2131362114 is declared before click_card_container at 2131362113
     * but is one higher, since 'c' sorts below 'f'.
     */
    public static final int click_card_frameLayout = 2131362114;
    public static final int click_card_container = 2131362113;
    public static final int detail_tablayout = 2131362212;
    /**
     * card_group_list_view at 2131362058 sits between card_button_type at 2131362051 and
     * card_selector at 2131362060.
     */
    public static final int card_group_list_view = 2131362058;
    /**
     * card_view at 2131362063 is one above card_type at 2131362062 and precedes card_view_bg at
     * 2131362065, its longer form.
     */
    public static final int card_view = 2131362063;
    /**
     * Last declared field; its value 2131363013 is one above ll_dialog and still well below
     * zero_corner_chip, so the highest value in the class remains 2131364071.
     */
    public static final int ll_discovery_header = 2131363013;
}
