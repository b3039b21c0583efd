/*
 * Defines three event id strings for fault reporting: interface result, iConnect channel result
 * and unresponsive function button.
 */
package com.huawei.audiodevicekit.bigdata.config;

public class DftConfig {
    /**
     * 界面结果
     */
    public static final String MENUE_RESULT = "99104010";

    /**
     * iConnect结果
     */
    public static final String ICONNECT_CHANNEL_RESULT = "99104011";

    /**
     * 功能按钮无响应
     */
    public static final String BUTTON_NOT_RESPONDING = "99104012";
}
