/*
 * Request body for submitting feedback. Callers fill it through setters, one for each field, and
 * Gson writes each field under the key in its SerializedName annotation. There is no constructor
 * taking arguments and no getter, so every field stays null until its setter runs. It carries
 * locale codes, the problem category and description, two attachment lists, device and version
 * strings, an access token, and several identifier strings.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackSubmitRequest {

    @SerializedName("problemSourceCode")
    private String problemSourceCode;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("languageCode")
    private String languageCode;

    @SerializedName("emuiLanguageCode")
    private String emuiLanguageCode;

    @SerializedName("problemCatalogCode")
    private String problemCatalogCode;

    @SerializedName("problemDesc")
    private String problemDesc;

    /**
     * Holds plain strings, while uploadUrls below holds FeedbackZipBean objects, so the two lists
     * serialize to different JSON shapes.
     */
    @SerializedName("attachs")
    private List<String> attachs;

    @SerializedName("logPath")
    private String logPath;

    @SerializedName("contact")
    private String contact;

    @SerializedName("sn")
    private String sn;

    @SerializedName("emuiVersion")
    private String emuiVersion;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("softversion")
    private String softversion;

    @SerializedName("model")
    private String model;

    /**
     * The token travels inside the JSON body rather than in a request header.
     */
    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("parentProblemId")
    private String parentProblemId;

    @SerializedName("srno")
    private String srno;

    @SerializedName("uploadUrls")
    private List<FeedbackZipBean> uploadUrls;

    /**
     * A boxed Long rather than a long, so an unset id stays null instead of becoming 0.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("uniqueCode")
    private String uniqueCode;

    /**
     * Accepts null, which leaves the id unset.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up when the
     * request is serialized.
     */
    public void setAttachs(List<String> attachs) {
        this.attachs = attachs;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Keeps the caller's list reference without copying it, so edits to the list before
     * serialization change what is sent.
     */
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
