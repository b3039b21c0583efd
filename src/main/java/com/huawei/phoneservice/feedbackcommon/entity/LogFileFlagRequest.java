package com.huawei.phoneservice.feedbackcommon.entity;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

import java.io.Serializable;

/**
 * Unlike LogFileStatusRequest, every device field, shaSN and countryCode included, is read from
 * FaqSdk when the object is created. Only fileUniqueFlag is set by the caller, and patchVer is
 * fixed to "0".
 */
public class LogFileFlagRequest implements Serializable {
    private static final long serialVersionUID = 7368877497797411927L;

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

    /**
     * patch version
     */
    @m1.c("patchVer")
    private String patchVer = "0";

    @m1.c("fileUniqueFlag")
    private String fileUniqueFlag;

    public void setFileUniqueFlag(String fileUniqueFlag) {
        this.fileUniqueFlag = fileUniqueFlag;
    }

}
