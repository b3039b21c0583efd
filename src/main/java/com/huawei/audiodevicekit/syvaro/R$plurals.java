/*
 * Holds int identifiers that all share the upper half 0x7f10, one per name, in a final class that
 * cannot be instantiated; names run in string order and the values ascend alongside them.
 */
package com.huawei.audiodevicekit.syvaro;

public final class R$plurals {
    /**
     * The smallest low half in this table is 0x0001; like every field here, this static final int
     * is inlined into compiled callers, so changing the number requires rebuilding them.
     */
    public final static int delete_count_selected = 0x7f100001;
    public final static int eq_custom_name = 0x7f100002;
    public final static int fiji_pair_device_count = 0x7f100005;
    public final static int health_cervical_head_down_angle = 0x7f100006;
    public final static int health_cervical_head_down_value_hour = 0x7f100007;
    public final static int health_cervical_head_down_value_minute = 0x7f100008;
    public final static int health_cervical_head_left_roll_angle = 0x7f100009;
    public final static int health_cervical_head_right_roll_angle = 0x7f10000a;
    public final static int health_cervical_head_up_angle = 0x7f10000b;
    public final static int health_cervical_notification_duration_value = 0x7f10000c;
    public final static int heart_rate_frequency_hour_before = 0x7f10000d;
    public final static int heart_rate_frequency_minute = 0x7f10000e;
    public final static int heart_rate_frequency_minute_before = 0x7f10000f;
    /**
     * heart_rate_frequency_minute, heart_rate_frequency_minute_before and
     * heart_rate_frequency_minutes hold three distinct values, 0x7f10000e to 0x7f100010, so
     * similar names never share an identifier.
     */
    public final static int heart_rate_frequency_minutes = 0x7f100010;
    public final static int lafite_degree = 0x7f100011;
    public final static int lafite_stroke = 0x7f100012;
    public final static int smart_passthrough_time = 0x7f100017;
    public final static int smart_record_clear_data_countdown = 0x7f100018;
    public final static int smart_record_expected_time = 0x7f100019;
    public final static int smart_record_multiple_delete_msg = 0x7f10001a;
    public final static int smart_record_remain_time_left = 0x7f10001b;
    public final static int smart_record_remain_time_right = 0x7f10001c;
    public final static int temper_wears_time_less = 0x7f10001e;
    public final static int translate_selected = 0x7f100020;

    /**
     * This empty private constructor prevents any instance from being created.
     */
    private R$plurals() {
    }
}
