package com.huawei.phoneservice.feedbackcommon.entity;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

public class LogFileUploadRequest {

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

    @m1.c("fileUniqueFlag")
    private String fileUniqueFlag;

    @m1.c("uploadTime")
    private String uploadTime;


    public void setFileUniqueFlag(String fileUniqueFlag) {
        this.fileUniqueFlag = fileUniqueFlag;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * Built like LogFileStatusRequest, but with no patchVer. fileUniqueFlag and uploadTime stay
     * null until their setters are called.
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
