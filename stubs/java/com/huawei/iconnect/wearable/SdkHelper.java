/*
 * Stand-in for SdkHelper of the vendor iConnect wearable SDK (com.huawei.iconnect), which no registry
 * serves. The stand-in host has no iConnect service: init fails, so the app uses its SPP channel, and
 * no data can be sent through iConnect.
 */
package com.huawei.iconnect.wearable;

import android.content.Context;

public final class SdkHelper {
    private SdkHelper() {
    }

    public static boolean init(Context context, InterfaceListener listener) {
        return false;
    }

    public static boolean sendCommonData(String address, byte[] data) {
        return false;
    }

    public static void destroy() {
    }
}
