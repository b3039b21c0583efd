/*
 * Holds one attachment identifier, which Gson reads from the JSON key attachId.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

public class AttachInfo {

    @SerializedName("attachId")
    public String attachId;

    public String getAttachId() {
        return attachId;
    }
}
