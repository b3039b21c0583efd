/*
 * Pairs an id with a unique code. The primitive long id serializes as 0 when setId is never
 * called.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

public class ProblemUniqueInfo {

    @SerializedName("id")
    private long id;

    @SerializedName("uniqueCode")
    private String uniqueCode;

    public void setId(long id) {
        this.id = id;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
