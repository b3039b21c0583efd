package com.huawei.audiodevicekit.questionandfeedback.model.request;

/**
 * One uploaded log file listed in a problem submit (ProblemSubmitRequest.uploadUrls); no field of
 * it is read.
 */
public class LogFileUploadResult {
}
