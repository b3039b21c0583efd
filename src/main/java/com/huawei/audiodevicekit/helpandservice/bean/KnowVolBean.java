/*
 * Plain holder for one tips configuration: the identifiers used to query the knowledge volume,
 * together with the titles and entries to show. Its collections are null until set.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

import java.util.List;
import java.util.Map;

/**
 * Tips configuration of one product (or "common"): the knowledge volume to query and the tips titles and entries.
 */
public class KnowVolBean {
    private String productId;
    private String tipsChannel;
    private String tipsVolId;
    /**
     * The keys are free-form strings, not checked here; a lookup for a missing key returns null
     * from the Map.
     */
    private Map<String, String> tipsTitleMap;
    /**
     * Kept in the order given; the list is not sorted by TipsListBean.id here, so any ordering by
     * id is up to the reader.
     */
    private List<TipsListBean> tipsList;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTipsChannel() {
        return tipsChannel;
    }

    public void setTipsChannel(String tipsChannel) {
        this.tipsChannel = tipsChannel;
    }

    public String getTipsVolId() {
        return tipsVolId;
    }

    public void setTipsVolId(String tipsVolId) {
        this.tipsVolId = tipsVolId;
    }

    public Map<String, String> getTipsTitleMap() {
        return tipsTitleMap;
    }

    public void setTipsTitleMap(Map<String, String> tipsTitleMap) {
        this.tipsTitleMap = tipsTitleMap;
    }

    public List<TipsListBean> getTipsList() {
        return tipsList;
    }

    public void setTipsList(List<TipsListBean> tipsList) {
        this.tipsList = tipsList;
    }
}
