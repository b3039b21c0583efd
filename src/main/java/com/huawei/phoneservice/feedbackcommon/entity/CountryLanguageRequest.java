/*
 * Request body that pairs a country code with a language. The constructor sets both, and Gson
 * writes each under its annotated key.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

public class CountryLanguageRequest {

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("language")
    private String language;

    public CountryLanguageRequest(String countryCode, String language) {
        this.countryCode = countryCode;
        this.language = language;
    }
}
