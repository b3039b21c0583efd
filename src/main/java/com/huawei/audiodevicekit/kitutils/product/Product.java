package com.huawei.audiodevicekit.kitutils.product;

/**
 * Product facts looked up by model; provided through the plugin lookup.
 */
public interface Product {
    /**
     * The product id that a device model id belongs to.
     */
    String getProductIdByModelId(String modelId);

    /**
     * The inner name of a product for the name that is shown.
     */
    String innerName(String displayForm);
}
