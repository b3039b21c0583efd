/*
 * Holds a fixed table of public int constants and nothing else: no methods, no state beyond the
 * fields. Every value shares the upper half 0x7f0f and differs only in its low 16 bits, rising
 * from 0x0001 at bg_checkbox to 0x009e at selector_on in declaration order, with no two fields
 * equal. Each field is static final with a literal initializer, so Java treats it as a
 * compile-time constant and copies the number into every class that reads it; a changed value
 * reaches callers only after they are recompiled. The private constructor at the end keeps the
 * class a pure namespace.
 */
package com.huawei.audiodevicekit.ota;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; callers read
 * values by class name, as R$mipmap.bg_checkbox.
 */
public final class R$mipmap {
    /**
     * checkbox
     */
   
    public final static int bg_checkbox = 0x7f0f0001;

    /**
     * 选中
     */
   
    public final static int bg_checkbox_checked = 0x7f0f0002;

    /**
     * 圆角
     */
   
    public final static int bg_round_corner = 0x7f0f0003;

    /**
     * 开关按钮
     */
   
    public final static int bg_switchbtn = 0x7f0f0004;

    /**
     * 开关按钮打开状态
     */
   
    public final static int bg_switchbtn_on = 0x7f0f0005;

    /**
     * 大的按钮普通状态
     */
   
    public final static int btn_01_normal_big = 0x7f0f0006;

    /**
     * 大的按钮按下状态
     */
   
    public final static int btn_01_pressed_big = 0x7f0f0007;

    /**
     * check_state_close (0x7f0f0008) and check_state_open (0x7f0f0009) differ by one, and both are
     * plain ints, so passing one where the other is meant compiles without any error.
     */
    public final static int check_state_close = 0x7f0f0008;

    public final static int check_state_open = 0x7f0f0009;

    /**
     * checkbox亮度
     */
   
    public final static int checkbox_light = 0x7f0f000a;

    /**
     * checkbox关闭
     */
   
    public final static int checkbox_off = 0x7f0f000b;

    /**
     * cooper关闭充电盒红色
     */
   
    public final static int cooper_close_cover_red = 0x7f0f000d;

    /**
     * cooper关闭充电盒银色
     */
   
    public final static int cooper_close_cover_silver = 0x7f0f000e;

    /**
     * 设备默认图标
     */
   
    public final static int devices_img_default = 0x7f0f0012;

    /**
     * 空视图图标
     */
   
    public final static int empty_content = 0x7f0f0014;

    /**
     * evian第一步连接
     */
   
    public final static int evian_step_one_connect = 0x7f0f0015;

    /**
     * evian第二步连接
     */
   
    public final static int evian_step_two_connect = 0x7f0f0016;

    /**
     * Steps between neighbours are not always one: find_icon_lock is 0x7f0f0018 while the field
     * before it is 0x7f0f0016, so no constant can be computed from another by adding an offset.
     */
    public final static int find_icon_lock = 0x7f0f0018;

    /**
     * genesis打开状态
     */
   
    public final static int genesis_check_state_open = 0x7f0f0019;

    /**
     * genesis打开状态蓝色
     */
   
    public final static int genesis_check_state_open_blue = 0x7f0f001a;

    /**
     * genesis打开状态红色
     */
   
    public final static int genesis_check_state_open_red = 0x7f0f001b;

    /**
     * genesis元件亮度
     */
   
    public final static int genesis_checkbox_light = 0x7f0f001c;

    /**
     * genesis元件亮度蓝色
     */
   
    public final static int genesis_checkbox_light_blue = 0x7f0f001d;

    /**
     * genesisi元件亮度红色
     */
   
    public final static int genesis_checkbox_light_red = 0x7f0f001e;

    /**
     * The three genesis_radiobutton values run 0x7f0f001f, 0x7f0f0020, 0x7f0f0021; nothing in this
     * class uses their numeric order, so they act only as distinct labels.
     */
    public final static int genesis_radiobutton_blue = 0x7f0f001f;

    public final static int genesis_radiobutton_orange = 0x7f0f0020;

    public final static int genesis_radiobutton_red = 0x7f0f0021;

    /**
     * hero左耳手势引导
     */
   
    public final static int hero_gesture_guid_left = 0x7f0f0024;

    /**
     * hero右耳手势引导
     */
   
    public final static int hero_gesture_guid_right = 0x7f0f0025;

    /**
     * radiobutton关闭
     */
   
    public final static int hwradiobutton_off = 0x7f0f002b;

    /**
     * 应用图标
     */
   
    public final static int ic_app_logo = 0x7f0f002c;

    /**
     * Because each field is a compile-time constant, these ints may serve as case labels in a Java
     * switch; swapping a literal initializer for a computed one would end that and stop the
     * inlining.
     */
    public final static int ic_arrow = 0x7f0f002d;

    /**
     * Audio 图标
     */
   
    public final static int ic_audio_logo = 0x7f0f002e;

    /**
     * ic_battery_left 0x7f0f002f and ic_battery_r 0x7f0f0030 are consecutive; the carry into the
     * next hex digit stays inside the low 16 bits that vary across this class.
     */
    public final static int ic_battery_left = 0x7f0f002f;

    public final static int ic_battery_r = 0x7f0f0030;

    public final static int ic_charging_box = 0x7f0f0031;

    public final static int ic_charging_case_setting = 0x7f0f0032;

    public final static int ic_delete = 0x7f0f0033;

    public final static int ic_download = 0x7f0f0034;

    public final static int ic_eq = 0x7f0f0035;

    public final static int ic_hd_audio = 0x7f0f0036;

    /**
     * Each _off field sits one above its partner, as ic_hd_audio 0x7f0f0036 and ic_hd_audio_off
     * 0x7f0f0037, but only the names pair them; no code here links the two.
     */
    public final static int ic_hd_audio_off = 0x7f0f0037;

    public final static int ic_hdrecording = 0x7f0f0038;

    public final static int ic_hdrecording_off = 0x7f0f0039;

    public final static int ic_hearing_enhancement = 0x7f0f003a;

    public final static int ic_hearing_enhancement_off = 0x7f0f003b;

    public final static int ic_heartrate = 0x7f0f003c;

    public final static int ic_help = 0x7f0f003d;

    public final static int ic_laboratory = 0x7f0f003e;

    public final static int ic_local_record = 0x7f0f003f;

    public final static int ic_new_paired_device = 0x7f0f0040;

    public final static int ic_noise_canceling = 0x7f0f0041;

    /**
     * Follows ic_noise_canceling directly, 0x7f0f0041 then 0x7f0f0042, even though its name
     * carries an extra suffix the other lacks.
     */
    public final static int ic_noise_canceling_off_shark = 0x7f0f0042;

    /**
     * 提示音卡片图标
     */
   
    public final static int ic_prompt_tone_card = 0x7f0f0043;

    public final static int ic_record_continue = 0x7f0f0044;

    public final static int ic_record_start = 0x7f0f0045;

    public final static int ic_search = 0x7f0f0046;

    public final static int ic_settings = 0x7f0f0047;

    /**
     * 智能问候图标
     */
   
    public final static int ic_smart_greetings = 0x7f0f0048;

    public final static int ic_smart_greetings_off = 0x7f0f0049;

    public final static int ic_sound = 0x7f0f004a;

    public final static int ic_sound_off = 0x7f0f004b;

    public final static int ic_sq = 0x7f0f004c;

    public final static int ic_switching = 0x7f0f004d;

    public final static int ic_tanhao = 0x7f0f004e;

    public final static int ic_tip_fit_test = 0x7f0f004f;

    public final static int ic_update = 0x7f0f0050;

    public final static int ic_wear_detection = 0x7f0f0051;

    public final static int ic_wear_detection_off = 0x7f0f0052;

    /**
     * 关于本机
     */
   
    public final static int icon_about_device = 0x7f0f0053;

    /**
     * icon_adaptive_audio is 0x7f0f0054 while the next field is 0x7f0f005d, a jump of nine,
     * another case where neighbouring names do not mean neighbouring values.
     */
    public final static int icon_adaptive_audio = 0x7f0f0054;

    /**
     * 你好
     */
   
    public final static int icon_hello_morning = 0x7f0f005d;

    public final static int icon_light_setting = 0x7f0f005e;

    /**
     * nemo盒子蓝色
     */
   
    public final static int icon_nemo_box_blue = 0x7f0f005f;

    /**
     * nemo盒子灰色
     */
   
    public final static int icon_nemo_box_gray = 0x7f0f0060;

    /**
     * nemo盒子白色
     */
   
    public final static int icon_nemo_box_white = 0x7f0f0061;

    /**
     * nile黑色
     */
   
    public final static int icon_nile_black = 0x7f0f0062;

    /**
     * nile绿色
     */
   
    public final static int icon_nile_green = 0x7f0f0063;

    /**
     * nile白色
     */
   
    public final static int icon_nile_white = 0x7f0f0064;

    /**
     * The three icon_orange_box constants are contiguous, 0x7f0f0065 to 0x7f0f0067, and come
     * straight after the icon_nile group ending at 0x7f0f0064.
     */
    public final static int icon_orange_box_black = 0x7f0f0065;

    public final static int icon_orange_box_blue = 0x7f0f0066;

    public final static int icon_orange_box_white = 0x7f0f0067;

    /**
     * otter黑色
     */
   
    public final static int icon_otter_box_black = 0x7f0f0068;

    /**
     * otter箱子红色
     */
   
    public final static int icon_otter_box_red = 0x7f0f0069;

    /**
     * otter箱子白色
     */
   
    public final static int icon_otter_box_white = 0x7f0f006a;

    public final static int icon_personalized_listening = 0x7f0f006b;

    public final static int icon_pinch_chat = 0x7f0f006c;

    public final static int icon_quick_reminder = 0x7f0f006d;

    public final static int icon_rhein_black = 0x7f0f006e;

    /**
     * rhein箱子亮蓝色
     */
   
    public final static int icon_rhein_blue = 0x7f0f006f;

    /**
     * rhein箱子墨绿色
     */
   
    public final static int icon_rhein_green = 0x7f0f0070;

    /**
     * rhein箱子橘黄色
     */
   
    public final static int icon_rhein_yellow = 0x7f0f0071;

    public final static int icon_translation = 0x7f0f0072;

    /**
     * cooper红色充电头box图
     */
   
    public final static int id_icon_cooper_red = 0x7f0f0073;

    /**
     * HERO白色充电头box图
     */
   
    public final static int id_icon_hero_white = 0x7f0f0074;

    /**
     * m1白色box图
     */
   
    public final static int id_icon_m1_white = 0x7f0f0075;

    /**
     * nemo黑色box图
     */
   
    public final static int id_icon_nemo_black = 0x7f0f0076;

    /**
     * nemo蓝色box图
     */
   
    public final static int id_icon_nemo_blue = 0x7f0f0077;

    /**
     * nemo白色box图
     */
   
    public final static int id_icon_nemo_white = 0x7f0f0078;

    /**
     * 添加图标
     */
   
    public final static int img_add = 0x7f0f0079;

    /**
     * 关闭图标
     */
   
    public final static int img_close = 0x7f0f007a;

    /**
     * 播放图标
     */
   
    public final static int img_play = 0x7f0f007b;

    /**
     * 搜索编辑框的搜索图标
     */
   
    public final static int img_seach_edit = 0x7f0f007c;

    /**
     * The item_pic block runs unbroken from 0x7f0f007e to 0x7f0f0093: 0x93 minus 0x7e is 0x15, or
     * 21, so it holds 22 constants, matching the 22 item_pic fields declared.
     */
    public final static int item_pic_cm530 = 0x7f0f007e;

    public final static int item_pic_fiji = 0x7f0f007f;

    public final static int item_pic_hero_red = 0x7f0f0080;

    public final static int item_pic_hero_silver = 0x7f0f0081;

    public final static int item_pic_hero_white = 0x7f0f0082;

    public final static int item_pic_mermaid_black = 0x7f0f0083;

    public final static int item_pic_mermaid_panda = 0x7f0f0084;

    public final static int item_pic_mermaid_silver = 0x7f0f0085;

    public final static int item_pic_mermaid_white = 0x7f0f0086;

    public final static int item_pic_nile_black = 0x7f0f0087;

    public final static int item_pic_nile_green = 0x7f0f0088;

    public final static int item_pic_nile_white = 0x7f0f0089;

    public final static int item_pic_otter_white = 0x7f0f008a;

    public final static int item_pic_rhein_black = 0x7f0f008b;

    public final static int item_pic_rhein_blue = 0x7f0f008c;

    public final static int item_pic_rhein_green = 0x7f0f008d;

    public final static int item_pic_rhein_yellow = 0x7f0f008e;

    public final static int item_pic_roc_black = 0x7f0f008f;

    public final static int item_pic_roc_gloden = 0x7f0f0090;

    public final static int item_pic_secret = 0x7f0f0091;

    public final static int item_pic_shark_black = 0x7f0f0092;

    public final static int item_pic_walrus_white = 0x7f0f0093;

    /**
     * orange手势引导左耳
     */
   
    public final static int orange_gesture_guid_left = 0x7f0f0099;

    /**
     * orange手势引导右耳
     */
   
    public final static int orange_gesture_guid_right = 0x7f0f009a;

    /**
     * 选择器中的关闭
     */
   
    public final static int selector_off = 0x7f0f009d;

    /**
     * 选择器中的开启
     */
   
    public final static int selector_on = 0x7f0f009e;

    /**
     * Empty and private, so no instance is ever created from outside; all access to this class is
     * static.
     */
    private R$mipmap() {
    }
}
