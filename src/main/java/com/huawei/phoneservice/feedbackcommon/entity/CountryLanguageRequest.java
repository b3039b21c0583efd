package com.huawei.phoneservice.feedbackcommon.entity;

/**
 * Both values are fixed at construction and stored as passed, with no accessors.
 */
public class CountryLanguageRequest {

    @m1.c("countryCode")
    private String countryCode;

    @m1.c("language")
    private String language;

    public CountryLanguageRequest(String countryCode, String language) {
        this.countryCode = countryCode;
        this.language = language;
    }
}
