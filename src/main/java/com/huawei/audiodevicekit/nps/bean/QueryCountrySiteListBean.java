/*
 * Carries the queryCountrySiteList request: a brand name and a channel code, both only set.
 */
package com.huawei.audiodevicekit.nps.bean;

/**
 * Body of queryCountrySiteList.
 */
public class QueryCountrySiteListBean {
    private String brandName;
    private String channelCode;

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
