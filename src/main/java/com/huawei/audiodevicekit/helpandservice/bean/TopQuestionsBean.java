/*
 * Plain request holder; each field is null until set. Every value, the paging ones included, is a
 * String, so numbers must be turned into text before they are set.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

/**
 * Request for the top (hot) questions of a product: channel, region, language, offering code and
 * the page wanted.
 */
public class TopQuestionsBean {
    private String channel;

    private String regionCode;

    private String languageCode;

    private String offeringCode;

    /**
     * Text, not a number; a caller converts, for example String.valueOf(10), before calling the
     * setter.
     */
    private String pageSize;

    /**
     * curPage and page are separate fields set independently; nothing here keeps them consistent.
     */
    private String curPage;

    private String page;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getCurPage() {
        return curPage;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
