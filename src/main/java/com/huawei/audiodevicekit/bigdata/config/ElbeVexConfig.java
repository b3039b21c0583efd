/*
 * Defines event ids for adaptive-mode clicks, for turning volume adjustment on and off, and for
 * the AI free-conversation switch, plus the values "1" and "0" that mark that switch as open or
 * closed.
 */
package com.huawei.audiodevicekit.bigdata.config;

public class ElbeVexConfig {
    /**
     * 点击自适应模式
     */
    public static final String CLICK_ADAPTIVE_MODE = "01358001";

    /**
     * 点击自适应模式-音量调整-开关打开
     */
    public static final String CLICK_VOLUME_ADJUSTMENT_OPEN = "01358002";

    /**
     * 点击自适应模式-音量调整-开关关闭
     */
    public static final String CLICK_VOLUME_ADJUSTMENT_CLOSE = "01358003";

    /**
     * 点击自适应模式-AI畅聊-开关
     */
    public static final String CLICK_AI_FREE_CONVERSATION = "01358004";

    /**
     * MacLens-自适应模式-AI畅聊-开关打开
     */
    public static final String CLICK_AI_FREE_CONVERSATION_OPEN = "1";

    /**
     * MacLens-自适应模式-AI畅聊-开关关闭
     */
    public static final String CLICK_AI_FREE_CONVERSATION_CLOSE = "0";
}
