/*
 * Request body with one field, emuiLang, which the constructor fixes and Gson sends under that
 * key.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

public class LanguageRequest {

    @SerializedName("emuiLang")
    private String emuiLang;

    public LanguageRequest(String emuiLang) {
        this.emuiLang = emuiLang;
    }
}
