/*
 * Carries the getPrivacyContentLink request: site, country, language, survey id and brand. Only
 * the country and language codes have getters, so they are the only fields that can be read back
 * after being set.
 */
package com.huawei.audiodevicekit.nps.bean;

/**
 * Body of getPrivacyContentLink.
 */
public class QueryPrivacyLink {
    private String siteCode;
    private String countryCode;
    /**
     * Named languageCode here, while the other survey requests call the same kind of value
     * langCode.
     */
    private String languageCode;
    private String npsId;
    private String brand;

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setNpsId(String npsId) {
        this.npsId = npsId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
