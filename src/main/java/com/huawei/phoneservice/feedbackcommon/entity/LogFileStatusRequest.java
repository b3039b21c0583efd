/*
 * Request body for asking about a log file's status. appId is filled by its field initializer. The
 * constructor takes the sha serial and country code from the caller and reads model and version
 * strings from FaqSdk. fileUniqueFlag is set afterwards through its setter.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

public class LogFileStatusRequest {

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

    /**
     * patch version
     */
    @SerializedName("patchVer")
    private String patchVer;

    @SerializedName("fileUniqueFlag")
    private String fileUniqueFlag;

    /**
     * Stays null until this runs, so callers set it before the request is serialized.
     */
    public void setFileUniqueFlag(String fileUniqueFlag) {
        this.fileUniqueFlag = fileUniqueFlag;
    }

    /**
     * Field initializers, including appId, run before this body. The sn argument becomes shaSN,
     * and countryCode comes from the caller instead of the FaqSdk country lookup used by
     * LogFileFlagRequest. patchVer is fixed to "0".
     */
    public LogFileStatusRequest(String sn, String countryCode) {
        this.shaSN = sn;
        this.model = FaqSdk.getSdk().getSdk("model");
        this.romVersion = FaqSdk.getSdk().getSdk("romVersion");
        this.emuiVersion = FaqSdk.getSdk().getSdk("emuiVersion");
        this.osVersion = FaqSdk.getSdk().getSdk("osVersion");
        this.countryCode = countryCode;
        this.patchVer = "0";
    }
}
