package com.huawei.audiodevicekit.devicemanager.bean;

import java.util.List;

/**
 * A group of EQ modes of a product config.
 */
public class EqGroupList {
    private String subTitleId;

    private List<Integer> supportEq;

    private boolean centralSound;

    public String getSubTitleId() {
        return subTitleId;
    }

    public List<Integer> getSupportEq() {
        return supportEq;
    }

    public boolean isCentralSound() {
        return centralSound;
    }
}
