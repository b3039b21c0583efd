/*
 * Gson-mapped response holding a result code and reason, a current time string, a policy string, a
 * file flag, a nested patch policy list and a list of upload targets. Each UploadInfo target gives
 * a method string, an upload URL, an object id and a header map. PatchPolicyList pairs a version
 * string with PatchPolicy entries, each made of fileSizeRange, patchNum and patchSize strings.
 */
package com.huawei.audiodevicekit.questionandfeedback.model.response;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * 获取log日志分发平台返回的uploadInfo
 */
public class UploadInfoResponse {
    @SerializedName("currentTime")
    private String currentTime;

    @SerializedName("fileUniqueFlag")
    private String fileUniqueFlag;

    /**
     * Null when the JSON has no patchPolicyList object.
     */
    @SerializedName("patchPolicyList")
    private PatchPolicyList patchPolicyList;

    @SerializedName("policy")
    private String policy;

    @SerializedName("reason")
    private String reason;

    /**
     * Primitive int: Gson leaves it at 0 when the key is missing, so 0 cannot be told apart from
     * an absent code.
     */
    @SerializedName("resCode")
    private int resCode;

    /**
     * No initializer, so it stays null when the key is absent; check for null before iterating.
     */
    @SerializedName("uploadInfoList")
    private List<UploadInfo> uploadInfoList;

    public String getCurrentTime() {
        return currentTime;
    }

    public String getFileUniqueFlag() {
        return fileUniqueFlag;
    }

    public PatchPolicyList getPatchPolicyList() {
        return patchPolicyList;
    }

    public String getPolicy() {
        return policy;
    }

    public String getReason() {
        return reason;
    }

    public int getResCode() {
        return resCode;
    }

    public List<UploadInfo> getUploadInfoList() {
        return uploadInfoList;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setFileUniqueFlag(String fileUniqueFlag) {
        this.fileUniqueFlag = fileUniqueFlag;
    }

    public void setPatchPolicyList(PatchPolicyList patchPolicyList) {
        this.patchPolicyList = patchPolicyList;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setUploadInfoList(List<UploadInfo> uploadInfoList) {
        this.uploadInfoList = uploadInfoList;
    }

    public static class PatchPolicyList {
        @SerializedName("patchPoly")
        private List<PatchPolicy> patchPoly;

        @SerializedName("patchVer")
        private String patchVer;

        public List<PatchPolicy> getPatchPoly() {
            return patchPoly;
        }

        public String getPatchVer() {
            return patchVer;
        }

        public void setPatchPoly(List<PatchPolicy> patchPoly) {
            this.patchPoly = patchPoly;
        }

        public void setPatchVer(String patchVer) {
            this.patchVer = patchVer;
        }

        public static class PatchPolicy {
            /**
             * A String even when the JSON holds a number, because Gson reads a JSON number into a
             * String field as its text. Callers must parse it themselves.
             */
            @SerializedName("fileSizeRange")
            private String fileSizeRange;

            @SerializedName("patchNum")
            private String patchNum;

            @SerializedName("patchSize")
            private String patchSize;

            public String getFileSizeRange() {
                return fileSizeRange;
            }

            public String getPatchNum() {
                return patchNum;
            }

            public String getPatchSize() {
                return patchSize;
            }

            public void setFileSizeRange(String fileSizeRange) {
                this.fileSizeRange = fileSizeRange;
            }

            public void setPatchNum(String patchNum) {
                this.patchNum = patchNum;
            }

            public void setPatchSize(String patchSize) {
                this.patchSize = patchSize;
            }
        }
    }

    public static class UploadInfo {
        /**
         * Declared as Map<String, Object>, so Gson builds each value from its JSON type: numbers
         * become Double and nested objects become maps. A header value 5 therefore arrives as 5.0,
         * and its toString gives "5.0", not "5".
         */
        @SerializedName("headers")
        private Map<String, Object> headers;

        @SerializedName("method")
        private String method;

        @SerializedName("objectId")
        private String objectId;

        @SerializedName("uploadUrl")
        private String uploadUrl;

        public Map<String, Object> getHeaders() {
            return headers;
        }

        public String getMethod() {
            return method;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setHeaders(Map<String, Object> headers) {
            this.headers = headers;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }
    }
}
