/*
 * Request body for uploading a log file. appId comes from its field initializer. The constructor
 * sets the serial and country from its arguments and the version strings from FaqSdk. The file
 * flag and the upload time are set later through setters. It has no patchVer field.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

public class LogFileUploadRequest {

    /**
     * appID
     */
    @SerializedName("appID")
    private String appId = FaqSdk.getSdk().getSdk("logServerAppId");

    /**
     * shaSN
     */
    @SerializedName("shaSN")
    private String shaSN;

    /**
     * model
     */
    @SerializedName("model")
    private String model;

    /**
     * rom version
     */
    @SerializedName("romVersion")
    private String romVersion;

    /**
     * emuversion
     */
    @SerializedName("emuiVersion")
    private String emuiVersion;

    /**
     * os version
     */
    @SerializedName("osVersion")
    private String osVersion;

    /**
     * country code
     */
    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("fileUniqueFlag")
    private String fileUniqueFlag;

    /**
     * Upload time is sent as the exact text the caller gives.
     */
    @SerializedName("uploadTime")
    private String uploadTime;


    public void setFileUniqueFlag(String fileUniqueFlag) {
        this.fileUniqueFlag = fileUniqueFlag;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * Field initializers run first, then this body. sn becomes shaSN, and the caller's countryCode
     * replaces any FaqSdk country value. FaqSdk is read only here, at construction.
     */
    public LogFileUploadRequest(String sn, String countryCode) {
        this.shaSN = sn;
        this.model = FaqSdk.getSdk().getSdk("model");
        this.romVersion = FaqSdk.getSdk().getSdk("romVersion");
        this.emuiVersion = FaqSdk.getSdk().getSdk("emuiVersion");
        this.osVersion = FaqSdk.getSdk().getSdk("osVersion");
        this.countryCode = countryCode;
    }
}
