/*
 * Gson-mapped request body carrying an access token, a problem id and a score, each under a JSON
 * key equal to its field name. Setters store values as given, without checks.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

public class FeedBackRateRequest {

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("problemId")
    private String problemId;

    /**
     * The score is a String, so Gson writes it as a JSON string, not a number.
     */
    @SerializedName("score")
    private String score;

    public String getAccessToken() {
        return accessToken;
    }

    public String getProblemId() {
        return problemId;
    }

    public String getScore() {
        return score;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
