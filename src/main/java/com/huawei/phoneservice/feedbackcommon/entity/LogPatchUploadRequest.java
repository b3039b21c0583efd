/*
 * Request body describing a log upload split into patches. Field initializers read the device and
 * app fields from FaqSdk at construction, and patchVer, logType and others get fixed values there.
 * The caller then sets the patch count and size, the file name and size, and the per-file hash
 * list through setters before Gson serializes it.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import com.huawei.phoneservice.faq.base.util.FaqSdk;

import java.io.Serializable;
import java.util.List;

public class LogPatchUploadRequest implements Serializable {

    /**
     * Java serialization compares this value only between versions of this same class.
     */
    private static final long serialVersionUID = -8115898618013300188L;

    /**
     * appID
     */
    @SerializedName("appID")
    private String appId = FaqSdk.getSdk().getSdk("logServerAppId");

    /**
     * shaSN
     */
    @SerializedName("shaSN")
    private String shaSN = FaqSdk.getSdk().getSdk("shaSN");

    /**
     * model
     */
    @SerializedName("model")
    private String model = FaqSdk.getSdk().getSdk("model");

    /**
     * rom version
     */
    @SerializedName("romVersion")
    private String romVersion = FaqSdk.getSdk().getSdk("romVersion");

    /**
     * emuversion
     */
    @SerializedName("emuiVersion")
    private String emuiVersion = FaqSdk.getSdk().getSdk("emuiVersion");

    /**
     * os version
     */
    @SerializedName("osVersion")
    private String osVersion = FaqSdk.getSdk().getSdk("osVersion");

    /**
     * country code
     */
    @SerializedName("countryCode")
    private String countryCode = FaqSdk.getSdk().getSdk("country");

    /**
     * patch version
     */
    @SerializedName("patchVer")
    private String patchVer = "0";

    /**
     * log type
     */
    @SerializedName("logType")
    private int logType = 0;

    /**
     * other info
     */
    @SerializedName("others")
    private String others = "test";

    /**
     * Patch total number
     */
    @SerializedName("patchNum")
    private int patchNum;

    /**
     * patch size
     */
    @SerializedName("patchSize")
    private long patchSize;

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
     * Stores the count as given; nothing here checks that it matches the size of fileHashList.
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

    /**
     * Keeps the caller's list reference without copying it, so the list should not be changed
     * until the request is sent.
     */
    public void setFileHashList(List<FileHashInfo> fileHashList) {
        this.fileHashList = fileHashList;
    }

    /**
     * Stores the patch size as given; nothing here relates it to fileSize.
     */
    public void setPatchSize(long patchSize) {
        this.patchSize = patchSize;
    }
}
