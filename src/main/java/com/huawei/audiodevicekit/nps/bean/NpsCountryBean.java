/*
 * Carries the country and language codes for getCountryInfo; both are only set, and they stay null
 * until their setter is called.
 */
package com.huawei.audiodevicekit.nps.bean;

/**
 * Body of getCountryInfo.
 */
public class NpsCountryBean {
    private String countryCode;
    private String langCode;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }
}
