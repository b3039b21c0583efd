package com.huawei.phoneservice.feedbackcommon.entity;

/**
 * attachId is public and also has a getter; both reach the same field.
 */
public class AttachInfo {

    @m1.c("attachId")
    public String attachId;

    public String getAttachId() {
        return attachId;
    }
}
