/*
 * Holds public int constants sharing the upper half 0x7f10, rising from 0x7f100001 to 0x7f100020
 * in declaration order, so none collides with the 0x7f0f values in R$mipmap. As compile-time
 * constants they are inlined into each reading class, and a changed value needs those callers
 * recompiled; the private constructor leaves the class a static namespace only.
 */
package com.huawei.audiodevicekit.ota;

/**
 * Final and non-instantiable like R$mipmap; the two classes share no state and neither refers to
 * the other.
 */
public final class R$plurals {
    /**
     * Takes the lowest value here, 0x7f100001; after eq_custom_name at 0x7f100002 the next field
     * jumps to 0x7f100005, so values are ordered but not contiguous.
     */
    public final static int delete_count_selected = 0x7f100001;

    /**
     * 均衡器自定义名称
     */
   
    public final static int eq_custom_name = 0x7f100002;

    public final static int fiji_pair_device_count = 0x7f100005;

    /**
     * 颈椎健康档位调节低头角度
     */
   
    public final static int health_cervical_head_down_angle = 0x7f100006;

    /**
     * The hour and minute constants are adjacent, 0x7f100007 and 0x7f100008, yet stay separate
     * ints the caller must choose between; no single field covers both units.
     */
    public final static int health_cervical_head_down_value_hour = 0x7f100007;

    public final static int health_cervical_head_down_value_minute = 0x7f100008;

    /**
     * 颈椎健康档位调节左偏角度
     */
   
    public final static int health_cervical_head_left_roll_angle = 0x7f100009;

    /**
     * 颈椎健康档位调节右偏角度
     */
   
    public final static int health_cervical_head_right_roll_angle = 0x7f10000a;

    /**
     * 颈椎健康档位调节抬头角度
     */
   
    public final static int health_cervical_head_up_angle = 0x7f10000b;

    /**
     * 通知时间
     */
   
    public final static int health_cervical_notification_duration_value = 0x7f10000c;

    /**
     * 测量频次
     */
   
    public final static int heart_rate_frequency_hour_before = 0x7f10000d;

    /**
     * 测量频次
     */
   
    public final static int heart_rate_frequency_minute = 0x7f10000e;

    /**
     * 测量频次
     */
   
    public final static int heart_rate_frequency_minute_before = 0x7f10000f;

    /**
     * 测量时间
     */
   
    public final static int heart_rate_frequency_minutes = 0x7f100010;

    /**
     * 角度
     */
   
    public final static int lafite_degree = 0x7f100011;

    /**
     * 笔画
     */
   
    public final static int lafite_stroke = 0x7f100012;

    /**
     * After lafite_stroke at 0x7f100012 the values skip to 0x7f100017, so the smart_ fields start
     * a new run rather than continuing the previous one.
     */
    public final static int smart_passthrough_time = 0x7f100017;

    /**
     * 清除数据倒计时
     */
   
    public final static int smart_record_clear_data_countdown = 0x7f100018;

    public final static int smart_record_expected_time = 0x7f100019;

    public final static int smart_record_multiple_delete_msg = 0x7f10001a;

    /**
     * 剩余时间
     */
   
    public final static int smart_record_remain_time_left = 0x7f10001b;

    public final static int smart_record_remain_time_right = 0x7f10001c;

    /**
     * temper_wears_time_less (0x7f10001e) and translate_selected (0x7f100020) differ by two, the
     * last gap before the highest value in this class.
     */
    public final static int temper_wears_time_less = 0x7f10001e;

    public final static int translate_selected = 0x7f100020;

    /**
     * Private and empty, so the constants above are reachable only as static fields through the
     * class name.
     */
    private R$plurals() {
    }
}
