/*
 * Integer resource ID constant for a layout used by this module.
 */
package com.huawei.audiodevicekit.utils;

public final class R$layout {
    public static final int toast_hub = 2131559047;

    private R$layout() {
    }
}
