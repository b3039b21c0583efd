/*
 * Mutable holder for the four identifiers of the current device, each a String with a plain getter
 * and setter. Setters store whatever they get, null or empty included, with no format check, and a
 * fresh object returns null from every getter until set.
 */
package com.huawei.audiodevicekit.devicerouter.bean;

/**
 * Identity of the current device: its device id, product id, model id and sub-model id.
 */
public class CurrentDeviceInfo {
    private String deviceId;
    private String productId;
    private String modelId;
    private String subModelId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getSubModelId() {
        return subModelId;
    }

    public void setSubModelId(String subModelId) {
        this.subModelId = subModelId;
    }
}
