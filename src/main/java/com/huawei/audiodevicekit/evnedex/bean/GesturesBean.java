/*
 * Top-level holder for a device's gesture settings: a product id, a guidance path, a right-image
 * flag, one GestureRestorationBean and a list of CurrentPageBean pages. Accessors are plain get
 * and set with no checks or copies.
 */
package com.huawei.audiodevicekit.evnedex.bean;

import java.util.List;

/**
 * 手势设置整个固件对象类
 */
public class GesturesBean {
    private String productId;
    private String guidancePath;
    private boolean isShowRightImg;
    /**
     * The accessors are named getGestureRestorationBean and setGestureRestorationBean while the
     * field itself is gestureRestoration.
     */
    private GestureRestorationBean gestureRestoration;
    /**
     * One CurrentPageBean per entry; the list set through setTouchSetting is the same one
     * getTouchSetting returns.
     */
    private List<CurrentPageBean> touchSetting;

    public GestureRestorationBean getGestureRestorationBean() {
        return gestureRestoration;
    }

    public String getGuidancePath() {
        return guidancePath;
    }

    public String getProductId() {
        return productId;
    }

    public List<CurrentPageBean> getTouchSetting() {
        return touchSetting;
    }

    public boolean isShowRightImg() {
        return isShowRightImg;
    }

    public void setGestureRestorationBean(GestureRestorationBean gestureRestorationBean) {
        this.gestureRestoration = gestureRestorationBean;
    }

    public void setGuidancePath(String guidancePath) {
        this.guidancePath = guidancePath;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setShowRightImg(boolean showRightImg) {
        isShowRightImg = showRightImg;
    }

    public void setTouchSetting(List<CurrentPageBean> currentPageBeans) {
        this.touchSetting = currentPageBeans;
    }
}
