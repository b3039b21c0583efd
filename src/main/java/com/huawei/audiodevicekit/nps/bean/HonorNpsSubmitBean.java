/*
 * Carries the second survey page's submit: device, app, locale and answer fields. Every field is
 * set through a setter and none has a getter, so the object is filled once and then sent as is.
 */
package com.huawei.audiodevicekit.nps.bean;

/**
 * Body of the second survey page's submit.
 */
public class HonorNpsSubmitBean {
    private String appId;
    private String channel;
    private String times;
    private String language;
    private String countryCode;
    private String sn;
    private String firmware;
    private String cVer;
    private String model;
    private String surveyId;
    /**
     * The answers are a single string, so they must be formatted into text before they are set.
     */
    private String answers;
    private String emuiVersion;
    /**
     * Only set here, like every other field of this body.
     */
    private String imeiEnc;

    public void setAppId(String appId) {
        this.appId = appId;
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

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    /**
     * The setter keeps the lowercase "c" of the field name cVer.
     */
    public void setcVer(String cVer) {
        this.cVer = cVer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setEmuiVersion(String emuiVersion) {
        this.emuiVersion = emuiVersion;
    }

    public void setImeiEnc(String imeiEnc) {
        this.imeiEnc = imeiEnc;
    }
}
