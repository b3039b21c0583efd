package com.huawei.phoneservice.feedbackcommon.entity;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

import java.io.Serializable;

/**
 * All device fields come from FaqSdk when the object is created; the caller sets only
 * fileUniqueFlag and uploadTime. Unlike LogFileFlagRequest, there is no patchVer.
 */
public class LogFileQueryRequest implements Serializable {

    private static final long serialVersionUID = -3641436311375093508L;

    /**
     * appID
     */
    @m1.c("appID")
    private String appId = FaqSdk.getSdk().getSdk("logServerAppId");

    /**
     * shaSN
     */
    @m1.c("shaSN")
    private String shaSN = FaqSdk.getSdk().getSdk("shaSN");

    /**
     * model
     */
    @m1.c("model")
    private String model = FaqSdk.getSdk().getSdk("model");

    /**
     * rom version
     */
    @m1.c("romVersion")
    private String romVersion = FaqSdk.getSdk().getSdk("romVersion");

    /**
     * emuversion
     */
    @m1.c("emuiVersion")
    private String emuiVersion = FaqSdk.getSdk().getSdk("emuiVersion");

    /**
     * os version
     */
    @m1.c("osVersion")
    private String osVersion = FaqSdk.getSdk().getSdk("osVersion");

    /**
     * country code
     */
    @m1.c("countryCode")
    private String countryCode = FaqSdk.getSdk().getSdk("country");

    @m1.c("fileUniqueFlag")
    private String fileUniqueFlag;

    @m1.c("uploadTime")
    private String uploadTime;

    public void setFileUniqueFlag(String fileUniqueFlag) {
        this.fileUniqueFlag = fileUniqueFlag;
    }

    /**
     * uploadTime is stored as the string passed, in whatever format the caller uses.
     */
    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
