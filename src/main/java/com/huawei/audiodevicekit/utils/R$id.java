/*
 * Integer resource ID constant for a view used by this module.
 */
package com.huawei.audiodevicekit.utils;

public final class R$id {
    public static final int message = 2131363121;

    private R$id() {
    }
}
