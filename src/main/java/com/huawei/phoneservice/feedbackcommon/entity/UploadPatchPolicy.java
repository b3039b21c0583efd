/*
 * Upload patch policy read from JSON. patchVer, patchNum and patchSize all arrive as Strings. Only
 * patchNum has a getter, and toString prints all three.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

public class UploadPatchPolicy {

    @SerializedName("patchVer")
    private String patchVer;

    @SerializedName("patchNum")
    private String patchNum;

    @SerializedName("patchSize")
    private String patchSize;

    /**
     * Returns text, so callers parse it themselves before using it as a count.
     */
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
