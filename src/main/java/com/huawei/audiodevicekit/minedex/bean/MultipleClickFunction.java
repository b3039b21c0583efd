/*
 * Turns a key-function code into a Chinese label for display: 0 gives the volume-up label, 1 the
 * volume-down label and 255 the no-function label. Any other code, including NOT_SET (-1), falls
 * through to the default unknown label.
 */
package com.huawei.audiodevicekit.minedex.bean;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionConfig;

public class MultipleClickFunction extends KeyFunctionConfig {
    public static final int DECREASE_VOLUME = 1;

    public static final int INCREASE_VOLUME = 0;

    public static final int NONE = 255;

    public static final int NOT_SET = -1;

    @Override
    protected String getFunctionString(int function) {
        String string;
        switch (function) {
            case INCREASE_VOLUME:
                string = "增大音量";
                break;
            case DECREASE_VOLUME:
                string = "减小音量";
                break;
            case NONE:
                string = "无功能";
                break;
            default:
                string = "未知";
                break;
        }
        return string;
    }
}
