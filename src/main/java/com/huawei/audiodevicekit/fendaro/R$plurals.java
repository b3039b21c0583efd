/*
 * Holds the int ids of plural string resources, one public static final constant per entry, which
 * code uses to pick wording by a count. The class is final with a private constructor, so it
 * serves only as a namespace. Its fields are sorted by name and carry strictly rising values with
 * gaps, so refer to them by name.
 */
package com.huawei.audiodevicekit.fendaro;

/**
 * Plural string resource ids.
 */
public final class R$plurals {
    private R$plurals() {
    }

    /**
     * As compile-time constants, these values are copied into the classes that read them, so those
     * classes need rebuilding after any change here.
     */
    public static final int delete_count_selected = 2131755009;

    public static final int eq_custom_name = 2131755010;

    /**
     * eq_custom_name is 2131755010 and this one is 2131755013, so two values in between belong to
     * no field.
     */
    public static final int fiji_pair_device_count = 2131755013;

    public static final int health_cervical_head_down_angle = 2131755014;

    public static final int health_cervical_head_down_value_hour = 2131755015;

    public static final int health_cervical_head_down_value_minute = 2131755016;

    public static final int health_cervical_head_left_roll_angle = 2131755017;

    public static final int health_cervical_head_right_roll_angle = 2131755018;

    public static final int health_cervical_head_up_angle = 2131755019;

    public static final int health_cervical_notification_duration_value = 2131755020;

    public static final int heart_rate_frequency_hour_before = 2131755021;

    public static final int heart_rate_frequency_minute = 2131755022;

    public static final int heart_rate_frequency_minute_before = 2131755023;

    public static final int heart_rate_frequency_minutes = 2131755024;

    public static final int lafite_degree = 2131755025;

    public static final int lafite_stroke = 2131755026;

    /**
     * lafite_stroke ends at 2131755026 and this id is 2131755031, another gap of four values.
     */
    public static final int smart_passthrough_time = 2131755031;

    public static final int smart_record_clear_data_countdown = 2131755032;

    public static final int smart_record_expected_time = 2131755033;

    public static final int smart_record_multiple_delete_msg = 2131755034;

    public static final int smart_record_remain_time_left = 2131755035;

    public static final int smart_record_remain_time_right = 2131755036;

    public static final int temper_wears_time_less = 2131755038;

    public static final int translate_selected = 2131755040;
}
