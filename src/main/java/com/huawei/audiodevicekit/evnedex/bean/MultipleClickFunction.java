/*
 * Extends KeyFunctionConfig with int codes for a multiple-click key function and turns a code into
 * a readable Chinese label through getFunctionString.
 */
package com.huawei.audiodevicekit.evnedex.bean;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionConfig;

/**
 * 按键功能选中值
 */
public class MultipleClickFunction extends KeyFunctionConfig {

    /**
     * Code 255; it is the only value here that maps to the no-function label.
     */
    public static final int NONE = 0xff;
    /**
     * 未设置
     */
    public static final int NOT_SET = -1;

    /**
     * 增大音量
     */
    public static final int INCREASE_VOLUME = 0;

    /**
     * 减小音量
     */
    public static final int DECREASE_VOLUME = 1;

    /**
     * Known codes map to labels and anything else falls to the default; for example 0 gives the
     * increase-volume label, 255 gives no function, and NOT_SET (-1) or 7 give the unknown label.
     */
    @Override
    protected String getFunctionString(int value) {
        String string;
        switch (value) {
            case NONE:
                string = "无功能";
                break;
            case INCREASE_VOLUME:
                string = "增大音量";
                break;
            case DECREASE_VOLUME:
                string = "减小音量";
                break;
            default:
                string = "未知";
                break;
        }
        return string;
    }
}
