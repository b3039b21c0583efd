/*
 * App id, channel id and four endpoint paths that begin with a slash, used by the log upload
 * calls.
 */
package com.huawei.audiodevicekit.questionandfeedback.model.constants;

/**
 * 日志上传相关常量数据
 */
public class LogUploadConstants {
    /**
     * This differs from FeedbackConstants.APP_ID, and both classes use the same name, so code that
     * uses both must qualify it with the class.
     */
    public static final String APP_ID = "1130";

    public static final String CHANNEL_ID = "901130";

    public static final String GET_LOG_LIST = "/v2/platform/getFileList";

    public static final String LOG_DOMAIN_PATH = "/v2/getServerDomain";

    public static final String LOG_UPLOAD_INFO = "/v2/getUploadInfo";

    public static final String NOTIFY_SERVER = "/v2/notifyUploadSucc";
}
