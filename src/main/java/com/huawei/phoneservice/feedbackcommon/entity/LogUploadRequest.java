/*
 * Request body for uploading a log, carrying the same device fields as LogServerInfo plus patch
 * and file details. The constructor fixes the device fields, patchVer and others. Setters then
 * supply the log type, encryption key, patch count and size, file name and size, and the per-file
 * hash list. Gson writes every field under its annotated key.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

import java.io.Serializable;
import java.util.List;

public class LogUploadRequest implements Serializable {

    /**
     * Java serialization compares this value only between versions of this same class.
     */
    private static final long serialVersionUID = -2965823344242365762L;

    /**
     * appID
     */
    @SerializedName("appID")
    private String appId = FaqSdk.getSdk().getSdk("logServerAppId");

    /**
     * shaSN
     */
    @SerializedName("shaSN")
    private String shaSN;

    /**
     * model
     */
    @SerializedName("model")
    private String model;

    /**
     * rom version
     */
    @SerializedName("romVersion")
    private String romVersion;

    /**
     * emuversion
     */
    @SerializedName("emuiVersion")
    private String emuiVersion;

    /**
     * os version
     */
    @SerializedName("osVersion")
    private String osVersion;

    /**
     * country code
     */
    @SerializedName("countryCode")
    private String countryCode;

    /**
     * patch version
     */
    @SerializedName("patchVer")
    private String patchVer;

    /**
     * other info
     */
    @SerializedName("others")
    private String others;

    /**
     * log type
     */
    @SerializedName("logType")
    private int logType;

    /**
     * encrypt key
     */
    @SerializedName("encryptKey")
    private String encryptKey;

    /**
     * patch size
     */
    @SerializedName("patchSize")
    private long patchSize;

    /**
     * Patch total number
     */
    @SerializedName("patchNum")
    private int patchNum;

    /**
     * file hashes
     */
    @SerializedName("fileHashList")
    private List<FileHashInfo> fileHashList;

    @SerializedName("fileName")
    private String fileName;
    @SerializedName("fileSize")
    private long fileSize;

    /**
     * appId is already set by its field initializer when this runs. sn becomes shaSN, countryCode
     * comes from the caller, and patchVer and others get fixed text.
     */
    public LogUploadRequest(String sn, String countryCode) {
        this.shaSN = sn;
        this.model = FaqSdk.getSdk().getSdk("model");
        this.romVersion = FaqSdk.getSdk().getSdk("romVersion");
        this.emuiVersion = FaqSdk.getSdk().getSdk("emuiVersion");
        this.osVersion = FaqSdk.getSdk().getSdk("osVersion");
        this.countryCode = countryCode;
        this.patchVer = "0";
        this.others = "test";
    }

    /**
     * logType is a primitive int, so it serializes as 0 unless this setter runs.
     */
    public void setLogType(int logType) {
        this.logType = logType;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Stored and serialized as given; this class does not encrypt or encode the key itself.
     */
    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    /**
     * Keeps the caller's list reference without copying it, so later edits to that list change
     * what is serialized.
     */
    public void setFileHashList(List<FileHashInfo> fileHashList) {
        this.fileHashList = fileHashList;
    }

    /**
     * Nothing here checks that the count matches the size of fileHashList.
     */
    public void setPatchNum(int patchNum) {
        this.patchNum = patchNum;
    }

    public void setPatchSize(long patchSize) {
        this.patchSize = patchSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
