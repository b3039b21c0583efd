/*
 * Holds a result code, a reason text and a list of files. Each UploadFileInfo entry carries a
 * download address, a file name and a unique flag string. Only setFileList changes its input.
 */
package com.huawei.audiodevicekit.questionandfeedback.model.response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 日志分发平台返回可以上传的日志列表
 */
public class FileListResponse {
    private List<UploadFileInfo> fileList = new ArrayList<>();

    private String reason;

    /**
     * Primitive int, so it reads 0 until setResCode is called.
     */
    private int resCode;

    public List<UploadFileInfo> getFileList() {
        return fileList;
    }

    public String getReason() {
        return reason;
    }

    public int getResCode() {
        return resCode;
    }

    public void setFileList(List<UploadFileInfo> fileList) {
        // Null becomes Collections.emptyList(), so getFileList does not return null after this
        // call. That list is immutable, though: adding to it throws UnsupportedOperationException,
        // while the initial ArrayList accepts additions.
        this.fileList = fileList == null ? Collections.emptyList() : fileList;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    /**
     * 需要触发上传的日志文件信息
     */
    public static class UploadFileInfo {
        private String downloadAddress;

        private String fileName;

        private String fileUniqueFlag;

        public String getDownloadAddress() {
            return downloadAddress;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUniqueFlag() {
            return fileUniqueFlag;
        }

        public void setDownloadAddress(String downloadAddress) {
            this.downloadAddress = downloadAddress;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileUniqueFlag(String fileUniqueFlag) {
            this.fileUniqueFlag = fileUniqueFlag;
        }
    }
}
