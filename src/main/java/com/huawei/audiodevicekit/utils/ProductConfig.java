package com.huawei.audiodevicekit.utils;

/**
 * The product settings under their other name: the one {@link ProductConfig2} instance.
 */
public final class ProductConfig {
    private ProductConfig() {
    }

    public static ProductConfig2 getInstance() {
        return ProductConfig2.getInstance();
    }
}
