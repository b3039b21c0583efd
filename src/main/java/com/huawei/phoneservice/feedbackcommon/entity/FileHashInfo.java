/*
 * Hash and size record for one file, which Gson writes to JSON. Only the SHA-256 and size fields
 * have setters.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * the fileHash info
 *
 */

public class FileHashInfo implements Serializable {

    private static final long serialVersionUID = -8045680007893341280L;
    /**
     * file MD5
     */
    @SerializedName("fileMd5")
    private String fileMd5 = "";

    /**
     * file SHA256
     */
    @SerializedName("fileSha256")
    private String fileSha256;

    /**
     * file size
     */
    @SerializedName("fileSize")
    private long fileSize;

    /**
     * A long, so sizes above the int range fit. It stays 0 until this setter runs.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSha256(String fileSha256) {
        this.fileSha256 = fileSha256;
    }
}
