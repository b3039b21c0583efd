package com.huawei.phoneservice.feedbackcommon.entity;

import java.io.Serializable;

/**
 * Reply data of a feedback query (responseData); no field of it is read.
 */
public class FeedbackQueryData implements Serializable {
    private static final long serialVersionUID = 1L;
}
