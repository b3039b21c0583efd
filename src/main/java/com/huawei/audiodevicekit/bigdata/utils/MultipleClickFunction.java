package com.huawei.audiodevicekit.bigdata.utils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionConfig;

/**
 * Multiple click gesture configuration.
 */
public class MultipleClickFunction extends KeyFunctionConfig {
    /**
     * int value for function.
     */
    public static final int NONE = 0xff;

    /**
     * int value for function.
     */
    public static final int NOT_SET = -1;

    /**
     * int value for function.
     */
    public static final int INCREASE_VOLUME = 0;

    /**
     * int value for function.
     */
    public static final int DECREASE_VOLUME = 1;

    /**
     * Maps a function code to its display label. NOT_SET (-1) and any unlisted code fall through
     * to the default label.
     */
    @Override
    protected String getFunctionString(int function) {
        switch (function) {
            case INCREASE_VOLUME:
                return "增大音量";
            case DECREASE_VOLUME:
                return "减小音量";
            case NONE:
                return "无功能";
            default:
                return "未知";
        }
    }
}
