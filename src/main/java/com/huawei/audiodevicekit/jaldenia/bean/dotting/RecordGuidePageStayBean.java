/*
 * Carries a page type and a stay duration as a plain pair of values; the constructor sets both,
 * and each setter replaces one of them.
 */
package com.huawei.audiodevicekit.jaldenia.bean.dotting;

public class RecordGuidePageStayBean {

    private String pageType;

    private long duration;

    public RecordGuidePageStayBean(String pageType, long duration) {
        this.pageType = pageType;
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getPageType() {
        return pageType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
