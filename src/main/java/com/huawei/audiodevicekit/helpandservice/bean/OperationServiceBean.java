/*
 * Wraps the resource list of one reply.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the operation service resources query.
 */
public class OperationServiceBean {
    /**
     * Starts empty, so getData returns non-null unless setData(null) is called.
     */
    private List<ResourceView> data = new ArrayList<>();

    public List<ResourceView> getData() {
        return data;
    }

    public void setData(List<ResourceView> data) {
        this.data = data;
    }
}
