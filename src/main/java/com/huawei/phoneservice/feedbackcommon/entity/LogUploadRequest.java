package com.huawei.phoneservice.feedbackcommon.entity;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one log file to upload in patches, with its size, hashes and patch count.
 */
public class LogUploadRequest implements Serializable {

    /**
     * Changing this value stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = -2965823344242365762L;

    /**
     * appID
     */
    @m1.c("appID")
    private String appId = FaqSdk.getSdk().getSdk("logServerAppId");

    /**
     * shaSN
     */
    @m1.c("shaSN")
    private String shaSN;

    /**
     * model
     */
    @m1.c("model")
    private String model;

    /**
     * rom version
     */
    @m1.c("romVersion")
    private String romVersion;

    /**
     * emuversion
     */
    @m1.c("emuiVersion")
    private String emuiVersion;

    /**
     * os version
     */
    @m1.c("osVersion")
    private String osVersion;

    /**
     * country code
     */
    @m1.c("countryCode")
    private String countryCode;

    /**
     * patch version
     */
    @m1.c("patchVer")
    private String patchVer;

    /**
     * other info
     */
    @m1.c("others")
    private String others;

    /**
     * log type
     */
    @m1.c("logType")
    private int logType;

    /**
     * encrypt key
     */
    @m1.c("encryptKey")
    private String encryptKey;

    /**
     * patch size
     */
    @m1.c("patchSize")
    private long patchSize;

    /**
     * Patch total number
     */
    @m1.c("patchNum")
    private int patchNum;

    /**
     * file hashes
     */
    @m1.c("fileHashList")
    private List<FileHashInfo> fileHashList;

    @m1.c("fileName")
    private String fileName;
    @m1.c("fileSize")
    private long fileSize;

    /**
     * Device fields are read from FaqSdk when the object is built, after appId is read by its
     * field initializer. sn and countryCode are stored as passed.
     */
    public LogUploadRequest(String sn, String countryCode) {
        this.shaSN = sn;
        this.model = FaqSdk.getSdk().getSdk("model");
        this.romVersion = FaqSdk.getSdk().getSdk("romVersion");
        this.emuiVersion = FaqSdk.getSdk().getSdk("emuiVersion");
        this.osVersion = FaqSdk.getSdk().getSdk("osVersion");
        this.countryCode = countryCode;
        // patchVer and others are fixed here and have no setters.
        this.patchVer = "0";
        this.others = "test";
    }

    /**
     * logType, patchNum, patchSize, fileSize, fileName, encryptKey and fileHashList stay 0 or null
     * until their setters are called.
     */
    public void setLogType(int logType) {
        this.logType = logType;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setFileHashList(List<FileHashInfo> fileHashList) {
        this.fileHashList = fileHashList;
    }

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
