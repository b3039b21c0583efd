/*
 * String constants for the feedback requests: an app id, an upload cache directory name, a JSON
 * content type with a UTF-8 charset, and three endpoint paths that begin with a slash.
 */
package com.huawei.audiodevicekit.questionandfeedback.model.constants;

/**
 * 问题反馈相关模块配置参数类
 */
public class FeedbackConstants {
    public static final String APP_ID = "1115";

    public static final String CACHE_DIR_NAME = "feedbackUploadCache";

    public static final String JSON_MEDIA_TYPE = "application/json; charset=utf-8";

    public static final String PATH_REQUEST_CATEGORY = "/feedback/api/v1/categories";

    public static final String PATH_SUBMIT_MEDIA = "/feedback/uploads";

    public static final String PATH_SUBMIT_PROBLEMS = "/feedback/api/v2/problems/submit";
}
