/*
 * Event IDs for a gesture tutorial flow: start and exit on the first page, the calendar page's
 * continue, complete and not-complete buttons, a failed start and gesture results. Each is a
 * distinct eight-digit string constant.
 */
package com.huawei.audiodevicekit.bigdata.config;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Instances carry nothing,
 * and callers read the fields statically.
 */
public class MineDexConfig {
    /**
     * 事件：CLICK_REMOVED
     * 描述：未连接态点击触控优化图标
     */
    public static final String CLICK_REMOVED = "14301001";

    /**
     * 事件：CLICK_START
     * 描述：首页点击开始按钮
     */
    public static final String CLICK_START = "14301002";

    /**
     * 事件：CLICK_EXIT
     * 描述：首页点击退出按钮
     */
    public static final String CLICK_EXIT = "14301003";

    /**
     * 事件：CLICK_CONTINUE
     * 描述：日历页面点击持续教学按钮
     */
    public static final String CLICK_CONTINUE = "14301004";

    /**
     * 事件：CLICK_COMPLETE
     * 描述：日历页面点击“完成”按钮
     */
    public static final String CLICK_COMPLETE = "14301005";

    /**
     * 事件：CLICK_NOT_COMPLETE
     * 描述：日历页面点击“未完成”按钮
     */
    public static final String CLICK_NOT_COMPLETE = "14301006";

    /**
     * 事件：CLICK_START_FAIL
     * 描述：首页点击开始，提示“请检查手机蓝牙或手势状态”，的次数
     */
    public static final String CLICK_START_FAIL = "14301007";

    /**
     * 事件：GESTURE_OPERATION_FAIL
     * 描述：记录手势识别没有触发之前对应操作的生效情况
     */
    public static final String GESTURE_OPERATION_FAIL = "14301008";
    /**
     * The nine IDs here run from 14301001 to 14301009 with no gaps or repeats.
     */
    public static final String GESTURE_TUTORIAL_OPERATION_STATE = "14301009";
}
