/*
 * Event IDs for entering and leaving the home noise-reduction card, split by whether the mode was
 * on or off, plus two unrelated click IDs.
 */
package com.huawei.audiodevicekit.bigdata.config;

/**
 * 降噪相关埋点等
 *
 */

public class NoiseConfig {

    /**
     * 事件：ENTER_NOISE_REDUCTION_IMMEDIATELY_OFF
     * 描述：进入首页降噪”常听降噪“卡片-界面上方按钮所选模式+关闭时才发该事件
     */
    public static final String ENTER_NOISE_REDUCTION_IMMEDIATELY_OFF = "04101001";
    /**
     * 事件：ENTER_NOISE_REDUCTION_IMMEDIATELY_ON
     * 描述：进入首页降噪”常听降噪“卡片-界面上方按钮所选模式+打开时才发该事件
     */
    public static final String ENTER_NOISE_REDUCTION_IMMEDIATELY_ON = "04101002";

    /**
     * 事件：LEAVE_NOISE_REDUCTION_IMMEDIATELY_OFF
     * 描述：退出首页降噪”常听降噪“卡片-界面上方按钮所选模式+关闭时才发该事件
     */
    public static final String LEAVE_NOISE_REDUCTION_IMMEDIATELY_OFF = "04201001";
    /**
     * 事件：LEAVE_NOISE_REDUCTION_IMMEDIATELY_ON
     * 描述：退出首页降噪”常听降噪“卡片-界面上方按钮所选模式+打开时才发该事件
     */
    public static final String LEAVE_NOISE_REDUCTION_IMMEDIATELY_ON = "04201002";
    
    /**
     * These two click IDs do not share the 04 prefix of the values above. CLICK_WIND_NOISE
     * (01363001) also differs from HomeConfig's wind-noise clicks, so the two classes report
     * separate events.
     */
    public static final String CLICK_ALONE_NOISE = "20324001";
    public static final String CLICK_WIND_NOISE = "01363001";
}
