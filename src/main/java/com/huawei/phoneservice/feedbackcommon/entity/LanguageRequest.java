package com.huawei.phoneservice.feedbackcommon.entity;

/**
 * Carries only emuiLang, fixed at construction, with no setter or getter.
 */
public class LanguageRequest {

    @m1.c("emuiLang")
    private String emuiLang;

    public LanguageRequest(String emuiLang) {
        this.emuiLang = emuiLang;
    }
}
