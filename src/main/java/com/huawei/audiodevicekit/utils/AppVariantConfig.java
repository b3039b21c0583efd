package com.huawei.audiodevicekit.utils;

/**
 * The app variant (product type) under its other name: the one {@link ProductConfig2} instance.
 */
public final class AppVariantConfig {
    private AppVariantConfig() {
    }

    public static ProductConfig2 getInstance() {
        return ProductConfig2.getInstance();
    }
}
