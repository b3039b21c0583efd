/*
 * Holds three retail reporting strings: an event id for function operations and two single-digit
 * values labelled as receiving device and whitelisted phone models.
 */
package com.huawei.audiodevicekit.bigdata.config;

public class AudioRetailConfig {

    /**
     * 功能操作
     */
    public static final String FUNCTION_SETTINGS = "01459001";

    /**
     * 接收机
     */
    public static final String RECEIVE_MACHINE = "1";

    /**
     * 白名单机型
     */
    public static final String PHONES_WHITE_NAME = "2";
}
