package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * Battery display of a product: which parts report a level and the case icon.
 */
public class Battery {
    private String boxIcon;

    private boolean supportBox;

    private boolean supportDoubleEar;

    private boolean supportHeadWear;

    public String getBoxIcon() {
        return boxIcon;
    }

    public boolean isSupportBox() {
        return supportBox;
    }

    public boolean isSupportDoubleEar() {
        return supportDoubleEar;
    }

    public boolean isSupportHeadWear() {
        return supportHeadWear;
    }
}
