/*
 * Event IDs for taps on a battery service card: jumps by connection state, the half-screen dialog
 * button, reconnect, opening the device page and switching audio. Each value is a distinct
 * eight-digit string, and the class holds no state or logic.
 */
package com.huawei.audiodevicekit.bigdata.config;

/**
 * Every member is a public static final String, so each is a compile-time constant copied into its
 * callers, and changing a value means rebuilding them.
 */
public class FaFormConfig {
    /**
     * 事件：CLICK_BATTERY_CONNECTED_JUMP
     * 描述：已连接态点击电量展区卡片
     */
    public static final String CLICK_BATTERY_CONNECTED_JUMP = "33304001";
    /**
     * 事件：CLICK_BATTERY_DISCONNECTED_JUMP
     * 描述：未连接态点击电量展区卡片
     */
    public static final String CLICK_BATTERY_DISCONNECTED_JUMP = "33304002";
    /**
     * 事件：CLICK_BATTERY_UNPAIRED_JUMP
     * 描述：未配对态点击电量展区卡片
     */
    public static final String CLICK_BATTERY_UNPAIRED_JUMP = "33304003";

    /**
     * 事件：CLICK_BATTERY_DIALOG
     * 描述：(服务卡片使用时长)在半屏页面点击按钮
     */
    public static final String CLICK_BATTERY_DIALOG = "33304004";

    /**
     * 事件：CLICK_BATTERY_RECONNECT
     * 描述：卡片点击重连
     */
    public static final String CLICK_BATTERY_RECONNECT = "33305001";
    /**
     * 事件：CLICK_BATTERY_JUMP_DEVICE_DETAIL
     * 描述：首页底部点击卡片，跳转actbox的次数(点击卡片，跳转到主页内容页的次数)
     */
    public static final String CLICK_BATTERY_JUMP_DEVICE_DETAIL = "33305002";

    /**
     * 事件：CLICK_BATTERY_CHANGE_AUDIO
     * 描述：服务卡片发起音频链路切换的次数
     */
    public static final String CLICK_BATTERY_CHANGE_AUDIO = "33305003";
}
