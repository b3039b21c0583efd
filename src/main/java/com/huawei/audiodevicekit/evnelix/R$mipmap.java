/*
 * Holds the integer resource IDs for images of the mipmap type as public static final int
 * constants, which code passes wherever an image is loaded by ID. Every value packs three parts
 * into one int: the top byte 0x7f, the type byte 0x0f shared by every entry here, and a 16-bit
 * entry index in the low half. Names run in alphabetical order and indices only increase down the
 * class. Nothing here holds state or needs calls in any order.
 */
package com.huawei.audiodevicekit.evnelix;

/**
 * Declared final and given a private constructor, so the class is only a namespace for constants
 * and is never instantiated or subclassed.
 */
public final class R$mipmap {
  /**
   * Worked split of a value: 0x7f0f0001 is package byte 0x7f, type byte 0x0f and entry index
   * 0x0001. Because the field is a compile-time constant, Java copies the number into every class
   * that reads it, so a changed value reaches those classes only when they are recompiled.
   */
  public static final int bg_checkbox = 0x7f0f0001;

  public static final int bg_checkbox_checked = 0x7f0f0002;

  public static final int bg_round_corner = 0x7f0f0003;

  public static final int bg_switchbtn = 0x7f0f0004;

  public static final int bg_switchbtn_on = 0x7f0f0005;

  public static final int btn_01_normal_big = 0x7f0f0006;

  public static final int btn_01_pressed_big = 0x7f0f0007;

  public static final int check_state_close = 0x7f0f0008;

  public static final int check_state_open = 0x7f0f0009;

  public static final int checkbox_light = 0x7f0f000a;

  public static final int checkbox_off = 0x7f0f000b;

  /**
   * The index jumps from 0x000b to 0x000d here, so entry numbers are not contiguous and no
   * constant can be computed from a neighbour by adding one.
   */
  public static final int cooper_close_cover_red = 0x7f0f000d;

  public static final int cooper_close_cover_silver = 0x7f0f000e;

  /**
   * Another jump, from 0x000e to 0x0012, so the position of a field in the class tells nothing
   * exact about its index.
   */
  public static final int devices_img_default = 0x7f0f0012;

  public static final int empty_content = 0x7f0f0014;

  public static final int evian_step_one_connect = 0x7f0f0015;

  public static final int evian_step_two_connect = 0x7f0f0016;

  public static final int find_icon_lock = 0x7f0f0018;

  public static final int genesis_check_state_open = 0x7f0f0019;

  public static final int genesis_check_state_open_blue = 0x7f0f001a;

  public static final int genesis_check_state_open_red = 0x7f0f001b;

  public static final int genesis_checkbox_light = 0x7f0f001c;

  public static final int genesis_checkbox_light_blue = 0x7f0f001d;

  public static final int genesis_checkbox_light_red = 0x7f0f001e;

  public static final int genesis_radiobutton_blue = 0x7f0f001f;

  public static final int genesis_radiobutton_orange = 0x7f0f0020;

  public static final int genesis_radiobutton_red = 0x7f0f0021;

  public static final int hero_gesture_guid_left = 0x7f0f0024;

  public static final int hero_gesture_guid_right = 0x7f0f0025;

  /**
   * Indices go from 0x0025 to 0x002b before this entry, a gap of five, so an ID cannot be found by
   * counting fields from the top of the class.
   */
  public static final int hwradiobutton_off = 0x7f0f002b;

  public static final int ic_app_logo = 0x7f0f002c;

  public static final int ic_arrow = 0x7f0f002d;

  public static final int ic_audio_logo = 0x7f0f002e;

  public static final int ic_battery_left = 0x7f0f002f;

  public static final int ic_battery_r = 0x7f0f0030;

  public static final int ic_charging_box = 0x7f0f0031;

  public static final int ic_charging_case_setting = 0x7f0f0032;

  public static final int ic_delete = 0x7f0f0033;

  public static final int ic_download = 0x7f0f0034;

  public static final int ic_eq = 0x7f0f0035;

  public static final int ic_hd_audio = 0x7f0f0036;

  /**
   * This entry and ic_hd_audio take consecutive indices, 0x0036 and 0x0037, yet they are separate
   * constants and code must name each one rather than offset from the other.
   */
  public static final int ic_hd_audio_off = 0x7f0f0037;

  public static final int ic_hdrecording = 0x7f0f0038;

  public static final int ic_hdrecording_off = 0x7f0f0039;

  public static final int ic_hearing_enhancement = 0x7f0f003a;

  public static final int ic_hearing_enhancement_off = 0x7f0f003b;

  public static final int ic_heartrate = 0x7f0f003c;

  public static final int ic_help = 0x7f0f003d;

  public static final int ic_laboratory = 0x7f0f003e;

  public static final int ic_local_record = 0x7f0f003f;

  public static final int ic_new_paired_device = 0x7f0f0040;

  public static final int ic_noise_canceling = 0x7f0f0041;

  public static final int ic_noise_canceling_off_shark = 0x7f0f0042;

  public static final int ic_prompt_tone_card = 0x7f0f0043;

  public static final int ic_record_continue = 0x7f0f0044;

  public static final int ic_record_start = 0x7f0f0045;

  public static final int ic_search = 0x7f0f0046;

  public static final int ic_settings = 0x7f0f0047;

  public static final int ic_smart_greetings = 0x7f0f0048;

  public static final int ic_smart_greetings_off = 0x7f0f0049;

  public static final int ic_sound = 0x7f0f004a;

  public static final int ic_sound_off = 0x7f0f004b;

  public static final int ic_sq = 0x7f0f004c;

  public static final int ic_switching = 0x7f0f004d;

  public static final int ic_tanhao = 0x7f0f004e;

  public static final int ic_tip_fit_test = 0x7f0f004f;

  public static final int ic_update = 0x7f0f0050;

  public static final int ic_wear_detection = 0x7f0f0051;

  public static final int ic_wear_detection_off = 0x7f0f0052;

  public static final int icon_about_device = 0x7f0f0053;

  public static final int icon_adaptive_audio = 0x7f0f0054;

  /**
   * The index skips from 0x0054 to 0x005d between the previous entry and this one, again breaking
   * any arithmetic between neighbours.
   */
  public static final int icon_hello_morning = 0x7f0f005d;

  public static final int icon_light_setting = 0x7f0f005e;

  public static final int icon_nemo_box_blue = 0x7f0f005f;

  public static final int icon_nemo_box_gray = 0x7f0f0060;

  public static final int icon_nemo_box_white = 0x7f0f0061;

  public static final int icon_nile_black = 0x7f0f0062;

  public static final int icon_nile_green = 0x7f0f0063;

  public static final int icon_nile_white = 0x7f0f0064;

  public static final int icon_orange_box_black = 0x7f0f0065;

  public static final int icon_orange_box_blue = 0x7f0f0066;

  public static final int icon_orange_box_white = 0x7f0f0067;

  public static final int icon_otter_box_black = 0x7f0f0068;

  public static final int icon_otter_box_red = 0x7f0f0069;

  public static final int icon_otter_box_white = 0x7f0f006a;

  public static final int icon_personalized_listening = 0x7f0f006b;

  public static final int icon_pinch_chat = 0x7f0f006c;

  public static final int icon_quick_reminder = 0x7f0f006d;

  public static final int icon_rhein_black = 0x7f0f006e;

  public static final int icon_rhein_blue = 0x7f0f006f;

  public static final int icon_rhein_green = 0x7f0f0070;

  public static final int icon_rhein_yellow = 0x7f0f0071;

  public static final int icon_translation = 0x7f0f0072;

  public static final int id_icon_cooper_red = 0x7f0f0073;

  public static final int id_icon_hero_white = 0x7f0f0074;

  public static final int id_icon_m1_white = 0x7f0f0075;

  public static final int id_icon_nemo_black = 0x7f0f0076;

  public static final int id_icon_nemo_blue = 0x7f0f0077;

  public static final int id_icon_nemo_white = 0x7f0f0078;

  public static final int img_add = 0x7f0f0079;

  public static final int img_close = 0x7f0f007a;

  public static final int img_play = 0x7f0f007b;

  public static final int img_seach_edit = 0x7f0f007c;

  /**
   * The index skips 0x007d, while the prefix 0x7f0f still matches every other constant in the
   * class, so the package and type bytes stay the same across all gaps.
   */
  public static final int item_pic_cm530 = 0x7f0f007e;

  public static final int item_pic_fiji = 0x7f0f007f;

  public static final int item_pic_hero_red = 0x7f0f0080;

  public static final int item_pic_hero_silver = 0x7f0f0081;

  public static final int item_pic_hero_white = 0x7f0f0082;

  public static final int item_pic_mermaid_black = 0x7f0f0083;

  public static final int item_pic_mermaid_panda = 0x7f0f0084;

  public static final int item_pic_mermaid_silver = 0x7f0f0085;

  public static final int item_pic_mermaid_white = 0x7f0f0086;

  public static final int item_pic_nile_black = 0x7f0f0087;

  public static final int item_pic_nile_green = 0x7f0f0088;

  public static final int item_pic_nile_white = 0x7f0f0089;

  public static final int item_pic_otter_white = 0x7f0f008a;

  public static final int item_pic_rhein_black = 0x7f0f008b;

  public static final int item_pic_rhein_blue = 0x7f0f008c;

  public static final int item_pic_rhein_green = 0x7f0f008d;

  public static final int item_pic_rhein_yellow = 0x7f0f008e;

  public static final int item_pic_roc_black = 0x7f0f008f;

  public static final int item_pic_roc_gloden = 0x7f0f0090;

  public static final int item_pic_secret = 0x7f0f0091;

  public static final int item_pic_shark_black = 0x7f0f0092;

  public static final int item_pic_walrus_white = 0x7f0f0093;

  /**
   * Indices leap from 0x0093 to 0x0099 here, the widest gap near the end of the list.
   */
  public static final int orange_gesture_guid_left = 0x7f0f0099;

  public static final int orange_gesture_guid_right = 0x7f0f009a;

  /**
   * The index jumps from 0x009a to 0x009d; this entry and selector_on are the last two and hold
   * the highest indices in the class, 0x009d and 0x009e.
   */
  public static final int selector_off = 0x7f0f009d;

  public static final int selector_on = 0x7f0f009e;

  /**
   * Private and empty, so no instance can ever be made; every member is static and is read through
   * the class name.
   */
  private R$mipmap() {}
}
