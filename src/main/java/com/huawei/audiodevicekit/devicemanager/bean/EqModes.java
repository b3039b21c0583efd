package com.huawei.audiodevicekit.devicemanager.bean;

import java.util.List;

/**
 * EQ modes of a product, from its config.
 */
public class EqModes {
    private List<CustomizedRes> customizedRes;

    private List<EqGroupList> eqGroupList;

    public List<CustomizedRes> getCustomizedRes() {
        return customizedRes;
    }

    public List<EqGroupList> getEqGroupList() {
        return eqGroupList;
    }
}
