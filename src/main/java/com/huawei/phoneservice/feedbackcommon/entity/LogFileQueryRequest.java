/*
 * Request body for querying a log file by its unique flag and upload time. Field initializers fill
 * the device and app fields from FaqSdk lookups at construction. Only the flag and the time are
 * set afterwards. Unlike LogFileFlagRequest, it has no patchVer field.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

import java.io.Serializable;

public class LogFileQueryRequest implements Serializable {

    private static final long serialVersionUID = -3641436311375093508L;

    /**
     * appID
     */
    @SerializedName("appID")
    private String appId = FaqSdk.getSdk().getSdk("logServerAppId");

    /**
     * shaSN
     */
    @SerializedName("shaSN")
    private String shaSN = FaqSdk.getSdk().getSdk("shaSN");

    /**
     * model
     */
    @SerializedName("model")
    private String model = FaqSdk.getSdk().getSdk("model");

    /**
     * rom version
     */
    @SerializedName("romVersion")
    private String romVersion = FaqSdk.getSdk().getSdk("romVersion");

    /**
     * emuversion
     */
    @SerializedName("emuiVersion")
    private String emuiVersion = FaqSdk.getSdk().getSdk("emuiVersion");

    /**
     * os version
     */
    @SerializedName("osVersion")
    private String osVersion = FaqSdk.getSdk().getSdk("osVersion");

    /**
     * country code
     */
    @SerializedName("countryCode")
    private String countryCode = FaqSdk.getSdk().getSdk("country");

    /**
     * Stays null until setFileUniqueFlag runs.
     */
    @SerializedName("fileUniqueFlag")
    private String fileUniqueFlag;

    /**
     * A String, so whatever format the caller passes is sent unchanged.
     */
    @SerializedName("uploadTime")
    private String uploadTime;

    public void setFileUniqueFlag(String fileUniqueFlag) {
        this.fileUniqueFlag = fileUniqueFlag;
    }

    /**
     * Nothing here parses or validates the time text before it is serialized.
     */
    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
