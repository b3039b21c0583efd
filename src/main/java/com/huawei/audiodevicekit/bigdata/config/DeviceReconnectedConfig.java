/*
 * String constants for device-reconnected popup events. They hold numeric event keys for the
 * popup, its buttons and the permission guide, plus short state and timing codes. All values are
 * strings, so they must be compared with equals.
 */
package com.huawei.audiodevicekit.bigdata.config;

/**
 * device reconnected key config
 */
public class DeviceReconnectedConfig {

    /**
     * error message
     */
    public static final String DEVICE_RECONNECTED_POPUP_ERROR = "69403002";

    /**
     * Event keys for the popup's timing and theme.
     */
    public static final String DEVICE_RECONNECTED_POPUP_TIMING = "69403001";

    public static final String DEVICE_RECONNECTED_POPUP_THEME = "69405001";

    /**
     * "0" and "1" are the negative and positive states, and OTHER_STATE "2" is the third.
     */
    public static final String NEGATIVE_STATE = "0";

    public static final String POSITIVE_STATE = "1";

    /**
     * Other status
     */
    public static final String OTHER_STATE = "2";

    /**
     * Keypoint of popup with manager
     */
    public static final String DEVICE_RECONNECTED_POPUP_BUTTON_STATE = "69301001";

    /**
     * Event keys for the dialog button, the companion-device permission result and the permission
     * guide actions.
     */
    public static final String DIALOG_AFTER_OPEN_DEVICE_RECONNECTED_POPUP_BUTTON = "69302002";
    public static final String PERMISSION_COMPANION_DEVICE_MANAGER_RESULT = "69302001";
    public static final String PERMISSION_GUIDE_READ_ACTIVITY = "69102003";
    public static final String PERMISSION_GUIDE_ACTIVITY_GO_TO_SETTINGS = "69302004";
    public static final String PERMISSION_GUIDE_GO_TO_VIEW_INSTRUCTIONS = "69302005";

    /**
     * The timing codes reuse the same strings "0", "1" and "2" as the state codes, so a bare value
     * does not tell which set it came from.
     */
    public static final String DEVICE_RECONNECTED_POPUP_INSIDE_TIMING = "0";
    public static final String DEVICE_RECONNECTED_POPUP_OUTSIDE_TIMING = "1";
    public static final String DEVICE_RECONNECTED_POPUP_NOT_POPUP_TIMING = "2";

}
