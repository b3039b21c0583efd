/*
 * Carries the getSurvey request: which survey, site and language are wanted, plus device, system
 * and locale details. Every field is only set, with no getters, and any field left unset stays
 * null.
 */
package com.huawei.audiodevicekit.nps.bean;

/**
 * Body of getSurvey.
 */
public class NpsRequestBean {
    /**
     * npsId, siteCode and langCode name the survey to fetch; the other fields describe the device
     * and locale.
     */
    private String npsId;
    private String siteCode;
    private String langCode;
    /**
     * channel and channelCode are separate fields, each with its own setter.
     */
    private String channel;
    /**
     * Text, so a count must be converted to a string before it is set.
     */
    private String times;
    private String language;
    private String countryCode;
    private String sn;
    private String imeiEnc;
    private String firmware;
    /**
     * The setter keeps the lowercase "c" of the field name cVer.
     */
    private String cVer;
    private String emuiVersion;
    private String brand;
    private String channelCode;
    private String model;

    public void setNpsId(String npsId) {
        this.npsId = npsId;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setImeiEnc(String imeiEnc) {
        this.imeiEnc = imeiEnc;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setcVer(String cVer) {
        this.cVer = cVer;
    }

    public void setEmuiVersion(String emuiVersion) {
        this.emuiVersion = emuiVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
