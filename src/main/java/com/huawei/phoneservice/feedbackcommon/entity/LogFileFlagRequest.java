/*
 * Request body that identifies a log file by its unique flag. Field initializers fill every other
 * field from FaqSdk lookups by key when the object is constructed. The values therefore reflect
 * what FaqSdk holds at creation time, not at send time. patchVer is fixed to "0".
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

import java.io.Serializable;

public class LogFileFlagRequest implements Serializable {
    private static final long serialVersionUID = 7368877497797411927L;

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
     * patch version
     */
    @SerializedName("patchVer")
    private String patchVer = "0";

    /**
     * The only field the caller supplies. It stays null until setFileUniqueFlag runs.
     */
    @SerializedName("fileUniqueFlag")
    private String fileUniqueFlag;

    /**
     * Stores the flag as given; nothing here checks it for null or empty text.
     */
    public void setFileUniqueFlag(String fileUniqueFlag) {
        this.fileUniqueFlag = fileUniqueFlag;
    }

}
