package com.huawei.smartaudioCrossPlatform;

/**
 * Crossplatform image resource assets
 */
public final class R$drawable {
    /**
     * Fixed resource id. The private constructor keeps this holder class from being instantiated.
     */
    public static final int arkuix = 2131230832;

    private R$drawable() {
    }
}
