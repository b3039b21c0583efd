package com.huawei.audiodevicekit.bigdata.config;

/**
 * 智能充电相关埋点
 */
public class SmartChargeConfig {
    /**
     * 点击充电状态
     */
    public static final String CLICK_SMART_CHARGING_STATUS = "20323001";
}
