/*
 * Carries the interval table request: the survey, device, site and language. All four fields are
 * only set.
 */
package com.huawei.audiodevicekit.nps.bean;

/**
 * Body of the interval table request.
 */
public class NpsIntervalsBean {
    /**
     * Identifies the survey whose interval table is asked for; the site and language codes are
     * sent with it.
     */
    private String npsId;
    private String sn;
    private String siteCode;
    private String langCode;

    public void setNpsId(String npsId) {
        this.npsId = npsId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }
}
