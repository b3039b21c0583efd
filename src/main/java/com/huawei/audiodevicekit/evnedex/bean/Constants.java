/*
 * Holds a single shared integer constant, 163, for other code to read.
 */
package com.huawei.audiodevicekit.evnedex.bean;

public class Constants {
    public static final int ROBIN_LONG_PRESS_GESTURE_SUPPORT_START_VERSION = 163;
}
