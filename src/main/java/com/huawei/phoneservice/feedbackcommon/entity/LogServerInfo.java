/*
 * Device description sent to the log server. appId comes from its field initializer. The
 * constructor takes the serial and country from its arguments and reads model, ROM, EMUI and OS
 * versions from FaqSdk once, at construction.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

import java.io.Serializable;

public class LogServerInfo implements Serializable {
    private static final long serialVersionUID = 735508157925975893L;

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
     * Field initializers run before this body, so appId is already set. sn is stored as shaSN, and
     * countryCode comes from the caller rather than from FaqSdk.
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
