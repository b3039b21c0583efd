package com.huawei.audiodevicekit.fentavia.core.syvaro.data;

/**
 * The scene that intelligent noise cancelling has recognised.
 */
public enum AncAiScene {
    COMMON,
    SUBWAYS,
    RAILWAY,
    AEROPLANES
}
