package com.huawei.phoneservice.feedbackcommon.entity;

/**
 * All three values are strings, so a caller needing patchNum as a number must parse it and handle
 * null.
 */
public class UploadPatchPolicy {

    @m1.c("patchVer")
    private String patchVer;

    @m1.c("patchNum")
    private String patchNum;

    @m1.c("patchSize")
    private String patchSize;

    public String getPatchNum() {
        return patchNum;
    }

    @Override
    public String toString() {
        return "UploadPatchPolicyList{" +
                "patchVer='" + patchVer + '\'' +
                ", patchNum='" + patchNum + '\'' +
                ", patchSize='" + patchSize + '\'' +
                '}';
    }
}
