// Stand-in for the HMS base SDK's HMSPackageManager (com.huawei.hms:base), which no registry
// serves: names the package of the account app, the one that the app's own account deep links
// (hwid://com.huawei.hwid/...) and broadcasts (com.huawei.hwid.*) address. Whether it is
// installed is asked of the package manager by the callers. Only the members the app calls.
package com.huawei.hms.utils;

import android.content.Context;

public final class HMSPackageManager {
    private static final String HMS_PACKAGE_NAME = "com.huawei.hwid";

    private static volatile HMSPackageManager instance;

    private HMSPackageManager() {
    }

    public static HMSPackageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HMSPackageManager.class) {
                if (instance == null) {
                    instance = new HMSPackageManager();
                }
            }
        }
        return instance;
    }

    public String getHMSPackageName() {
        return HMS_PACKAGE_NAME;
    }
}
