/*
 * Shared integer codes for prompt tones. Headset-named result codes sit in the 1000xx range and
 * OTA-named codes in the 109xxx range. Protocol selectors run from 1 to 3. Two tags tell
 * phone-to-earbud progress apart from earbud-to-box progress.
 */
package com.huawei.audiodevicekit.prompttone.constant;

/**
 * 提示音相关常量
 */
public class Constants {
    public static final int HEADSET_OUT_BOX = 100010;
    public static final int HEADSET_BOXES_LOW_BATTERY = 100011;
    public static final int HEADSET_OTA_STATE = 100012;
    public static final int HEADSET_TRANSMISSION_STATE = 100013;
    public static final int APPLICATION_SUCCESS = 100000;
    public static final int PROTOCOL_TONE = 0x01;
    public static final int PROTOCOL_OTA = 0x02;
    public static final int PROTOCOL_OTA_PROGRESS = 0x03;
    public static final int OTA_HEADSET_OTA_STATE = 109006;
    public static final int OTA_HEADSET_OUT_BOX = 109012;
    public static final int OTA_HEADSET_BOXES_LOW_BATTERY = 109002;
    /**
     * 该条消息参数是手机推送到耳机进度条的百分比
     */
    public static final int PHONE_TO_BUDS_PROGRESS = 1;
    /**
     * 该条消息参数是耳机推送到充电仓的百分比
     */
    public static final int BUDS_TO_BOX_PROGRESS = 2;
}
