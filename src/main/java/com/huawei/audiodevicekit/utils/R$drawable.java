/*
 * Integer resource ID constant for a drawable used by this module.
 */
package com.huawei.audiodevicekit.utils;

public final class R$drawable {
    public static final int img_toast = 2131232247;

    private R$drawable() {
    }
}
