/*
 * Noise-control modes and options that AncLevelType records as its selected type.
 */
package com.huawei.audiodevicekit.fentavia.core.syvaro.data;

public enum NoiseType {
    NOISE_CANCEL_ON,
    NOISE_CANSEL_OFF,
    PASS_THROUGH,
    AI_NOISE_CANCLE,
    LIGHT,
    BALANCE,
    DEEPLY,
    VIOCE_ON,
    VIOCE_OFF,
    SMART_AWARENESS,
    CANCEL,
}
