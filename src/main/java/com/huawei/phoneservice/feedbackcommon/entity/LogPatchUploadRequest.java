package com.huawei.phoneservice.feedbackcommon.entity;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

import java.io.Serializable;
import java.util.List;

/**
 * Every device field is read from FaqSdk when the object is created. patchVer "0", logType 0 and
 * others "test" are fixed, with no setters.
 */
public class LogPatchUploadRequest implements Serializable {

    private static final long serialVersionUID = -8115898618013300188L;

    /**
     * appID
     */
    @m1.c("appID")
    private String appId = FaqSdk.getSdk().getSdk("logServerAppId");

    /**
     * shaSN
     */
    @m1.c("shaSN")
    private String shaSN = FaqSdk.getSdk().getSdk("shaSN");

    /**
     * model
     */
    @m1.c("model")
    private String model = FaqSdk.getSdk().getSdk("model");

    /**
     * rom version
     */
    @m1.c("romVersion")
    private String romVersion = FaqSdk.getSdk().getSdk("romVersion");

    /**
     * emuversion
     */
    @m1.c("emuiVersion")
    private String emuiVersion = FaqSdk.getSdk().getSdk("emuiVersion");

    /**
     * os version
     */
    @m1.c("osVersion")
    private String osVersion = FaqSdk.getSdk().getSdk("osVersion");

    /**
     * country code
     */
    @m1.c("countryCode")
    private String countryCode = FaqSdk.getSdk().getSdk("country");

    /**
     * patch version
     */
    @m1.c("patchVer")
    private String patchVer = "0";

    /**
     * log type
     */
    @m1.c("logType")
    private int logType = 0;

    /**
     * other info
     */
    @m1.c("others")
    private String others = "test";

    /**
     * Patch total number
     */
    @m1.c("patchNum")
    private int patchNum;

    /**
     * patch size
     */
    @m1.c("patchSize")
    private long patchSize;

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
     * patchNum, patchSize and fileSize stay 0, and fileName and fileHashList stay null until set.
     * fileHashList keeps the list passed, not a copy.
     */
    public void setPatchNum(int patchNum) {
        this.patchNum = patchNum;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileHashList(List<FileHashInfo> fileHashList) {
        this.fileHashList = fileHashList;
    }

    public void setPatchSize(long patchSize) {
        this.patchSize = patchSize;
    }
}
