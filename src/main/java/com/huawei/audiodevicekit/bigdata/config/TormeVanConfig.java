/*
 * Holds voice-wakeup and dialog event IDs as string constants; there is no logic, so callers just
 * pass a constant. Enter, leave and click IDs for one switch state share their last four digits
 * and differ only in the third digit: 1, 2 and 3.
 */
package com.huawei.audiodevicekit.bigdata.config;

public class TormeVanConfig {
    //开启语音唤醒
    public static final String CLICK_VOICE_WAKEUP_ON = "20320001";
    //关闭语音唤醒
    public static final String CLICK_VOICE_WAKEUP_OFF = "20320002";

    //进入语音唤醒页面，开启上报
    public static final String ENTER_VOICE_WAKEUP_ON = "20120001";
    //进入语音唤醒页面，关闭上报
    public static final String ENTER_VOICE_WAKEUP_OFF = "20120002";

    //离开语音唤醒页面，开启上报
    public static final String LEAVE_VOICE_WAKEUP_ON = "20220001";
    //离开语音唤醒页面，关闭上报
    public static final String LEAVE_VOICE_WAKEUP_OFF = "20220002";

    //进入弹窗后点击确定按钮上报
    public static final String CLICK_ENABLED = "21308008";
    //进入弹窗后点击取消按钮上报
    public static final String CLICK_CANCEL = "21308009";

    //当前掉线检测状态
    public static final String CLICK_DROP_DETECTION_STATUS = "20322001";
}
