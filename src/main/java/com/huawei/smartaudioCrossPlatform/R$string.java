/*
 * Holds the integer resource id of the app name string as a constant.
 */
package com.huawei.smartaudioCrossPlatform;

/**
 * Crossplatform assets
 *
 */
public final class R$string {
    public static final int app_name = 2131820760;

    private R$string() {
    }
}
