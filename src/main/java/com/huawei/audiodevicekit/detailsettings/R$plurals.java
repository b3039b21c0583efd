/*
 * Holds named int identifiers for plural-form text entries, covering items such as counts of
 * selected items, angles and durations, again as public static final constants with no methods or
 * changing state. Since they are compile-time constants, each reader gets the number inlined, so a
 * changed value reaches a caller only after that caller is recompiled. Values rise strictly in
 * declaration order with no repeats, and every one is above every value in R$mipmap: the lowest
 * here, 2131755009, exceeds the highest there, 2131689630.
 */
package com.huawei.audiodevicekit.detailsettings;

/**
 * Plurals Id
 *
 */
public final class R$plurals {
    /**
     * Private, so this final class serves only as a holder of static constants and cannot be
     * instantiated or extended elsewhere; a caller reads, for instance,
     * R$plurals.translate_selected and gets 2131755040.
     */
    private R$plurals() {}

    /**
     * 一次删除多少音频
     */
    public static final int delete_count_selected = 2131755009;

    /**
     * eq_custom_name item eq custom name
     */
    public static final int eq_custom_name = 2131755010;

    /**
     * 多台设备配对
     */
    public static final int fiji_pair_device_count = 2131755013;

    /**
     * 颈椎预警提醒
     */
    public static final int health_cervical_head_down_angle = 2131755014;

    /**
     * 颈椎预警提醒
     */
    public static final int health_cervical_head_down_value_hour = 2131755015;

    /**
     * 颈椎预警提醒
     */
    public static final int health_cervical_head_down_value_minute = 2131755016;

    /**
     * health_cervical_head_left_roll_angle
     */
    public static final int health_cervical_head_left_roll_angle = 2131755017;

    /**
     * health_cervical_head_right_roll_angle
     */
    public static final int health_cervical_head_right_roll_angle = 2131755018;

    /**
     * 颈椎预警提醒
     */
    public static final int health_cervical_head_up_angle = 2131755019;

    /**
     * 颈椎预警提醒
     */
    public static final int health_cervical_notification_duration_value = 2131755020;

    /**
     * hour before
     */
    public static final int heart_rate_frequency_hour_before = 2131755021;

    /**
     * minute
     */
    public static final int heart_rate_frequency_minute = 2131755022;

    /**
     * minute before
     */
    public static final int heart_rate_frequency_minute_before = 2131755023;

    /**
     * minutes
     */
    public static final int heart_rate_frequency_minutes = 2131755024;

    /**
     * lafite angle
     */
    public static final int lafite_degree = 2131755025;

    /**
     * lafite stroke
     */
    public static final int lafite_stroke = 2131755026;

    /**
     * smart_passthrough_time
     */
    public static final int smart_passthrough_time = 2131755031;

    /**
     * smart_record_clear_data_countdown
     */
    public static final int smart_record_clear_data_countdown = 2131755032;

    /**
     * smart_record_expected_time
     */
    public static final int smart_record_expected_time = 2131755033;

    /**
     * smart_record_multiple_delete_msg
     */
    public static final int smart_record_multiple_delete_msg = 2131755034;

    /**
     * smart_record_remain_time_left
     */
    public static final int smart_record_remain_time_left = 2131755035;

    /**
     * smart_record_remain_time_right
     */
    public static final int smart_record_remain_time_right = 2131755036;

    /**
     * temper_wears_time_less
     */
    public static final int temper_wears_time_less = 2131755038;

    /**
     * translate_selected
     */
    public static final int translate_selected = 2131755040;
}
