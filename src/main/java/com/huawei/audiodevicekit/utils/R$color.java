/*
 * Integer resource ID constants for colours used by this module.
 */
package com.huawei.audiodevicekit.utils;

public final class R$color {
    public static final int base_bg = 2131099728;

    public static final int colorSubBackground = 2131099814;

    private R$color() {
    }
}
