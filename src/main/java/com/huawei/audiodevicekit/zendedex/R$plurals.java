/*
 * Maps the names of plurals resources to fixed Android resource IDs, with package byte 0x7f, type
 * byte 0x10 and the entry index in the low 16 bits. In Android, a plurals entry is looked up
 * together with a quantity, so the wording can change with a count.
 */
package com.huawei.audiodevicekit.zendedex;

public final class R$plurals {
    /**
     * Indices run from 0x0001 to 0x0020 with gaps, for example 0x0002 followed by 0x0005, so IDs
     * must be used by name and never computed.
     */
    public static final int delete_count_selected = 0x7f100001;
    public static final int eq_custom_name       = 0x7f100002;
    public static final int fiji_pair_device_count = 0x7f100005;
    public static final int health_cervical_head_down_angle = 0x7f100006;
    public static final int health_cervical_head_down_value_hour = 0x7f100007;
    public static final int health_cervical_head_down_value_minute = 0x7f100008;
    public static final int health_cervical_head_left_roll_angle = 0x7f100009;
    public static final int health_cervical_head_right_roll_angle = 0x7f10000a;
    public static final int health_cervical_head_up_angle = 0x7f10000b;
    public static final int health_cervical_notification_duration_value = 0x7f10000c;
    public static final int heart_rate_frequency_hour_before = 0x7f10000d;
    public static final int heart_rate_frequency_minute  = 0x7f10000e;
    public static final int heart_rate_frequency_minute_before = 0x7f10000f;
    public static final int heart_rate_frequency_minutes = 0x7f100010;
    public static final int lafite_degree        = 0x7f100011;
    public static final int lafite_stroke        = 0x7f100012;
    public static final int smart_passthrough_time = 0x7f100017;
    public static final int smart_record_clear_data_countdown = 0x7f100018;
    public static final int smart_record_expected_time = 0x7f100019;
    public static final int smart_record_multiple_delete_msg = 0x7f10001a;
    public static final int smart_record_remain_time_left = 0x7f10001b;
    public static final int smart_record_remain_time_right = 0x7f10001c;
    public static final int temper_wears_time_less = 0x7f10001e;
    public static final int translate_selected   = 0x7f100020;

    /**
     * The private constructor and the final class leave only the static constants. Because these
     * are compile-time constants copied into callers, the callers need recompiling whenever a
     * value changes.
     */
    private R$plurals() {}
}
