/*
 * Holds a reply for one log upload: result code and reason, a flag identifying the file, the
 * server's current time kept as a string, and a list of upload targets, each an UploadInfoList
 * with its own url, method and headers.
 */
package com.huawei.audiodevicekit.logreport.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getUploadInfo: where and how to upload the file.
 */
public class UploadInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int resCode;

    private String reason;

    private String fileUniqueFlag;

    private String currentTime;

    /**
     * The getter hands back the stored list itself, not a copy, so changes made through it show in
     * this bean; it stays null until set.
     */
    private List<UploadInfoList> uploadInfoList;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFileUniqueFlag() {
        return fileUniqueFlag;
    }

    public void setFileUniqueFlag(String fileUniqueFlag) {
        this.fileUniqueFlag = fileUniqueFlag;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public List<UploadInfoList> getUploadInfoList() {
        return uploadInfoList;
    }

    public void setUploadInfoList(List<UploadInfoList> uploadInfoList) {
        this.uploadInfoList = uploadInfoList;
    }
}
