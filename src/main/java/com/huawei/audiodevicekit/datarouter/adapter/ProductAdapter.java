/*
 * Implements the Product plugin by passing model-to-product-id and display-name lookups straight
 * to ProductHelper. provide returns this adapter and ignores the impl argument.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.product.Product;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import devicemanager.config.ProductHelper;

/**
 * 适配产品相关方法实现.
 */
@AutoSpi(Plugin.class)
public class ProductAdapter implements Plugin<Product>, Product {

    @Override
    public String getProductIdByModelId(String modelId) {
        return ProductHelper.getProductId(modelId);
    }

    @NonNull
    @Override
    public Product provide(@Nullable Product impl) {
        return this;
    }

    /**
     * displayForm goes unchanged to ProductHelper.getDeviceDisplayName, and its result is returned
     * as is.
     */
    @Override
    public String innerName(String displayForm) {
        return ProductHelper.getDeviceDisplayName(displayForm);
    }
}
