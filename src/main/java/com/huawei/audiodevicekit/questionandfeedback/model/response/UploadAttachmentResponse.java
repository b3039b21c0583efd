/*
 * Response envelope of the same shape as SubmitResponse: a string code, a description and a nested
 * data object, which here holds a single attachment id string.
 */
package com.huawei.audiodevicekit.questionandfeedback.model.response;

/**
 * 上传文件返回体
 */
public class UploadAttachmentResponse {
    private String responseCode;

    /**
     * Null until set, so getResponseData().getAttachId() throws NullPointerException when no data
     * was stored.
     */
    private UploadAttachmentResult responseData;

    private String responseDesc;

    public String getResponseCode() {
        return responseCode;
    }

    public UploadAttachmentResult getResponseData() {
        return responseData;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseData(UploadAttachmentResult responseData) {
        this.responseData = responseData;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    /**
     * Static nested class, so it needs no enclosing UploadAttachmentResponse instance.
     */
    public static class UploadAttachmentResult {
        private String attachId;

        public String getAttachId() {
            return attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }
    }
}
