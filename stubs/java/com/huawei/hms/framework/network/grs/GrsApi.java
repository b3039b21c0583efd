// Stand-in for the HMS network GRS SDK (com.huawei.hms:network-grs), which no registry serves.
// The real SDK asks an online route service for a service's address. There is no such service
// here, so a lookup finds no online address and the caller falls back to its own route config
// asset (app/grs/GrsUrlManager). Only the members that the app calls.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public final class GrsApi {
    private static GrsBaseInfo baseInfo;

    private GrsApi() {
    }

    /**
     * Keeps the base information for later lookups.
     *
     * @param context the context
     * @param info app name and serving country
     * @return 0 when initialised, -1 when the information is missing
     */
    public static synchronized int grsSdkInit(Context context, GrsBaseInfo info) {
        if (context == null || info == null) {
            return -1;
        }
        baseInfo = info;
        return 0;
    }

    /**
     * Looks a service address up online.
     *
     * @param serviceName the route service name
     * @param key the address key in that service
     * @return the address, or "" when none is known (always so here: no online route service)
     */
    public static synchronized String synGetGrsUrl(String serviceName, String key) {
        if (baseInfo == null || serviceName == null || key == null) {
            return "";
        }
        return "";
    }
}
