package com.huawei.phoneservice.feedbackcommon.entity;

import java.io.Serializable;

/**
 * One uploaded log archive listed in a feedback submit (FeedbackSubmitRequest.uploadUrls); no field of it is read.
 */
public class FeedbackZipBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
