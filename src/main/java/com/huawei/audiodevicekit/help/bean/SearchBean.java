/*
 * Extends Tags so it can be posted like the other request bodies. Only url can be read back; the
 * other fields are write-only here and are set one by one before the body is sent.
 */
package com.huawei.audiodevicekit.help.bean;

import com.huawei.audiodevicekit.helpandservice.bean.Tags;

/**
 * Body of the help search; url is the address it is posted to.
 */
public class SearchBean extends Tags {
    /**
     * The only field with a getter, so the sender can read the target address back out of the same
     * object it posts.
     */
    private String url;
    private String q;
    /**
     * The setter is named setqAppName, with a lowercase q, to match this field; keep the pair in
     * step if either is renamed.
     */
    private String qAppName;
    private String brand;
    private String country;
    private String site;
    private String siteCode;
    private String sort;
    /**
     * page and pageNo are separate fields set independently; nothing here keeps them consistent.
     */
    private String page;
    private String pageNo;
    private String pageSize;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setqAppName(String qAppName) {
        this.qAppName = qAppName;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
