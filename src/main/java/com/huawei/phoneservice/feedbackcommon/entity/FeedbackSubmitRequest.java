package com.huawei.phoneservice.feedbackcommon.entity;

import java.util.List;

/**
 * Request body for submitting feedback. Fields have setters only, no getters, and any field never
 * set stays null.
 */
public class FeedbackSubmitRequest {

    @m1.c("problemSourceCode")
    private String problemSourceCode;

    @m1.c("countryCode")
    private String countryCode;

    @m1.c("languageCode")
    private String languageCode;

    @m1.c("emuiLanguageCode")
    private String emuiLanguageCode;

    @m1.c("problemCatalogCode")
    private String problemCatalogCode;

    @m1.c("problemDesc")
    private String problemDesc;

    @m1.c("attachs")
    private List<String> attachs;

    @m1.c("logPath")
    private String logPath;

    @m1.c("contact")
    private String contact;

    @m1.c("sn")
    private String sn;

    @m1.c("emuiVersion")
    private String emuiVersion;

    @m1.c("appVersion")
    private String appVersion;

    @m1.c("softversion")
    private String softversion;

    @m1.c("model")
    private String model;

    @m1.c("accessToken")
    private String accessToken;

    @m1.c("parentProblemId")
    private String parentProblemId;

    @m1.c("srno")
    private String srno;

    /**
     * attachs and uploadUrls keep the list passed in, not a copy, so later changes to that list
     * show in this request.
     */
    @m1.c("uploadUrls")
    private List<FeedbackZipBean> uploadUrls;

    /**
     * id is a boxed Long, so it stays null until setId is called, unlike the primitive id in
     * ProblemUniqueInfo, which reads 0.
     */
    @m1.c("id")
    private Long id;

    @m1.c("uniqueCode")
    private String uniqueCode;

    public void setId(Long id) {
        this.id = id;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAttachs(List<String> attachs) {
        this.attachs = attachs;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUploadUrls(List<FeedbackZipBean> uploadUrls) {
        this.uploadUrls = uploadUrls;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmuiLanguageCode(String emuiLanguageCode) {
        this.emuiLanguageCode = emuiLanguageCode;
    }

    /**
     * emuiVersion, appVersion and softversion are separate fields, each set on its own; setting
     * one leaves the others unchanged.
     */
    public void setEmuiVersion(String emuiVersion) {
        this.emuiVersion = emuiVersion;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setParentProblemId(String parentProblemId) {
        this.parentProblemId = parentProblemId;
    }

    public void setProblemCatalogCode(String problemCatalogCode) {
        this.problemCatalogCode = problemCatalogCode;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    public void setProblemSourceCode(String problemSourceCode) {
        this.problemSourceCode = problemSourceCode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSoftversion(String softversion) {
        this.softversion = softversion;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
