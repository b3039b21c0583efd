package com.huawei.phoneservice.feedbackcommon.entity;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

public class LogFileStatusRequest {

    /**
     * appID
     */
    @m1.c("appID")
    private String appId = FaqSdk.getSdk().getSdk("logServerAppId");

    /**
     * shaSN
     */
    @m1.c("shaSN")
    private String shaSN;

    /**
     * model
     */
    @m1.c("model")
    private String model;

    /**
     * rom version
     */
    @m1.c("romVersion")
    private String romVersion;

    /**
     * emuversion
     */
    @m1.c("emuiVersion")
    private String emuiVersion;

    /**
     * os version
     */
    @m1.c("osVersion")
    private String osVersion;

    /**
     * country code
     */
    @m1.c("countryCode")
    private String countryCode;

    /**
     * patch version
     */
    @m1.c("patchVer")
    private String patchVer;

    @m1.c("fileUniqueFlag")
    private String fileUniqueFlag;

    public void setFileUniqueFlag(String fileUniqueFlag) {
        this.fileUniqueFlag = fileUniqueFlag;
    }

    /**
     * sn and countryCode come from the caller. model and the version fields are read from FaqSdk
     * here, and appId earlier by its field initializer. patchVer is fixed to "0"; fileUniqueFlag
     * stays null until set.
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
