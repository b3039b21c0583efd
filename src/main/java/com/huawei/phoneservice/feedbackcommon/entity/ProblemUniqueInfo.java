package com.huawei.phoneservice.feedbackcommon.entity;

/**
 * id is a primitive long, so it reads 0 until setId is called.
 */
public class ProblemUniqueInfo {

    @m1.c("id")
    private long id;

    @m1.c("uniqueCode")
    private String uniqueCode;

    public void setId(long id) {
        this.id = id;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
