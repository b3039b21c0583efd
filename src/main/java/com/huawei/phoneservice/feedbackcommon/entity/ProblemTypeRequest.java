package com.huawei.phoneservice.feedbackcommon.entity;

import java.io.Serializable;

public class ProblemTypeRequest implements Serializable {

    private static final long serialVersionUID = -4589818087876763047L;

    @m1.c("problemSourceCode")
    private String problemSourceCode;

    @m1.c("countryCode")
    private String countryCode;

    @m1.c("languageCode")
    private String languageCode;

    @m1.c("emuiLanguageCode")
    private String emuiLanguageCode;

    /**
     * The four codes are stored in the order given and have no setters. Since all are strings,
     * swapping countryCode and languageCode goes unnoticed.
     */
    public ProblemTypeRequest(String problemSourceCode, String countryCode, String languageCode, String emuiLanguageCode) {
        this.problemSourceCode = problemSourceCode;
        this.countryCode = countryCode;
        this.languageCode = languageCode;
        this.emuiLanguageCode = emuiLanguageCode;
    }
}
