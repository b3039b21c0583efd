/*
 * Request body for fetching problem types for a source and locale. The constructor fixes all four
 * string fields, and Gson writes them under their annotated keys.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProblemTypeRequest implements Serializable {

    private static final long serialVersionUID = -4589818087876763047L;

    @SerializedName("problemSourceCode")
    private String problemSourceCode;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("languageCode")
    private String languageCode;

    @SerializedName("emuiLanguageCode")
    private String emuiLanguageCode;

    /**
     * All four parameters are Strings, so passing them in the wrong order still compiles. The
     * order is source code, country, language, then EMUI language.
     */
    public ProblemTypeRequest(String problemSourceCode, String countryCode, String languageCode, String emuiLanguageCode) {
        this.problemSourceCode = problemSourceCode;
        this.countryCode = countryCode;
        this.languageCode = languageCode;
        this.emuiLanguageCode = emuiLanguageCode;
    }
}
