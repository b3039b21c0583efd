/*
 * Mutable request bean for a problem submission: callers fill its fields through setters and read
 * them back through getters, with no validation and no derived values. The two list fields start
 * as empty ArrayLists, and every other field is null until it is set. LogFileUploadResult is used
 * without an import, so it is a type in this same package.
 */
package com.huawei.audiodevicekit.questionandfeedback.model.request;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈提交问题请求参数
 */
public class ProblemSubmitRequest {
    private String appId;

    private String appVersion;

    /**
     * Starts empty and mutable, so callers can add entries through getAttaches without calling
     * setAttaches first.
     */
    private List<String> attaches = new ArrayList<>();

    private String categoryCode;

    private String contact;

    private String countryCode;

    private String description;

    private String deviceId;

    private String ext;

    /**
     * Integer rather than int, so an unset value stays null instead of reading as 0.
     */
    private Integer isUploadLog;

    private String languageCode;

    private String logFileName;

    private String model;

    private String osType;

    private String osVersion;

    /**
     * Also an Integer: null means no value was set, which is not the same as 0.
     */
    private Integer parentProblemId;

    private String softVersion;

    /**
     * Same pattern as attaches: an initial empty ArrayList of upload results that callers can
     * append to in place.
     */
    private List<LogFileUploadResult> uploadUrls = new ArrayList<>();

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this request.
     */
    public List<String> getAttaches() {
        return attaches;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getContact() {
        return contact;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getExt() {
        return ext;
    }

    public Integer getIsUploadLog() {
        return isUploadLog;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLogFileName() {
        return logFileName;
    }

    public String getModel() {
        return model;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public Integer getParentProblemId() {
        return parentProblemId;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public List<LogFileUploadResult> getUploadUrls() {
        return uploadUrls;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Stores the given list as is, null included, so after setAttaches(null) getAttaches returns
     * null rather than an empty list.
     */
    public void setAttaches(List<String> attaches) {
        this.attaches = attaches;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIsUploadLog(Integer isUploadLog) {
        this.isUploadLog = isUploadLog;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLogFileName(String logFileName) {
        this.logFileName = logFileName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setParentProblemId(Integer parentProblemId) {
        this.parentProblemId = parentProblemId;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    /**
     * Like setAttaches, this keeps the reference passed in and does not replace null with an empty
     * list.
     */
    public void setUploadUrls(List<LogFileUploadResult> uploadUrls) {
        this.uploadUrls = uploadUrls;
    }
}
