package com.huawei.phoneservice.feedbackcommon.entity;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

import java.io.Serializable;

public class LogServerInfo implements Serializable {
    private static final long serialVersionUID = 735508157925975893L;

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
     * appId is read by its field initializer before this body runs; model and the version fields
     * are then read from FaqSdk. sn and countryCode are stored exactly as passed.
     */
    public LogServerInfo(String sn, String countryCode) {
        this.shaSN = sn;
        this.model = FaqSdk.getSdk().getSdk("model");
        this.romVersion = FaqSdk.getSdk().getSdk("romVersion");
        this.emuiVersion = FaqSdk.getSdk().getSdk("emuiVersion");
        this.osVersion = FaqSdk.getSdk().getSdk("osVersion");
        this.countryCode = countryCode;
    }
}
