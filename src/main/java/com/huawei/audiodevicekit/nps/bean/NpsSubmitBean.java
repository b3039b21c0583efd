/*
 * Carries the submitSurvey request: ids, site, locale, device details and the answer text. Each
 * field is only set, with no getters, and any field left unset stays null.
 */
package com.huawei.audiodevicekit.nps.bean;

/**
 * Body of submitSurvey: the device, site and the answers (a JSON array text).
 */
public class NpsSubmitBean {
    /**
     * id and npsId are two separate fields, each set on its own.
     */
    private String id;
    private String npsId;
    private String siteCode;
    private String channelCode;
    private String language;
    /**
     * A String here, while NpsDataBean keeps activateTime as a long, so a value taken from there
     * must be turned into text first.
     */
    private String activatedTime;
    private String countryCode;
    private String sn;
    private String firmware;
    private String cVer;
    private String emuiVersion;
    /**
     * Text, so a count has to be converted to a string before it is set.
     */
    private String times;
    private String model;
    /**
     * Holds one already serialized string, not a list, so the answers are encoded before
     * setAnswers is called.
     */
    private String answers;

    public void setId(String id) {
        this.id = id;
    }

    public void setNpsId(String npsId) {
        this.npsId = npsId;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setActivatedTime(String activatedTime) {
        this.activatedTime = activatedTime;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    public void setTimes(String times) {
        this.times = times;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }
}
