package com.huawei.phoneservice.feedbackcommon.entity;

/**
 * problemId is a public field with no accessor; read it directly.
 */
public class ProblemIdInfo {

    @m1.c("problemId")
    public String problemId;
}
