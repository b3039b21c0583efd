/*
 * Holds the result of a check request together with what a download needs: a file id, a version
 * string, a download URL and a signature. Each is mapped from a JSON key of the same name.
 */
package com.huawei.audiodevicekit.libresource.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * check接口的返回值，和下载所需要的参数
 *
 */
public class CheckResultBean implements Serializable {

    /**
     * A fixed serial version. Changing it makes earlier serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -2589766491699675794L;

    @SerializedName("fileId")
    private String fileId;

    /**
     * Starts as "0", so an instance built through the default constructor still has a non-null
     * version when the ver key is absent.
     */
    @SerializedName("ver")
    private String ver = "0";

    @SerializedName("downloadUrl")
    private String downloadUrl;

    @SerializedName("signature")
    private String signature;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public String getSignature() {
        return signature;
    }

    public String getVer() {
        return ver;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
