package com.huawei.audiodevicekit.evnelix.view.animation;

/**
 * One entry of animation.json: how far, in dp, the find-device rings of a product are moved from
 * the centre.
 */
public class DeviceAnimationCenter {
    private String productId;
    private int verticalDistance;
    private int horizontalDistance;

    public int getHorizontalDistance() {
        return horizontalDistance;
    }

    public String getProductId() {
        return productId;
    }

    public int getVerticalDistance() {
        return verticalDistance;
    }

    public void setHorizontalDistance(int horizontalDistance) {
        this.horizontalDistance = horizontalDistance;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVerticalDistance(int verticalDistance) {
        this.verticalDistance = verticalDistance;
    }
}
