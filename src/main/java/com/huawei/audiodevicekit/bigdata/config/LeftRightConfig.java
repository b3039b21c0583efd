package com.huawei.audiodevicekit.bigdata.config;

/**
 * left right recognition key config
 */
public class LeftRightConfig {

    /**
     * click on the left right earbud identification switch button to turn on
     */
    public static final String CLICK_LEFT_RIGHT_RECOGNITION_SWITCH_ON = "20318001";

    /**
     * click on the left right earbud identification switch button to turn off
     */
    public static final String CLICK_LEFT_RIGHT_RECOGNITION_SWITCH_OFF = "20318002";

    /**
     * when enter left and right recognition switch open
     */
    public static final String ENTER_LEFT_RIGHT_RECOGNITION_SWITCH_ON = "20118001";

    /**
     * when enter left and right recognition switch close
     */
    public static final String ENTER_LEFT_RIGHT_RECOGNITION_SWITCH_OFF = "20118002";

    /**
     *  left right recognition switch leave when close
     */
    public static final String LEAVE_LEFT_RIGHT_RECOGNITION_SWITCH_OFF = "20218002";
    
    /**
     *  left right recognition switch leave when open
     */
    public static final String LEAVE_LEFT_RIGHT_RECOGNITION_SWITCH_ON = "20218001";
}
