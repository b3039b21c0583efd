package com.huawei.audiodevicekit.logreport.upload;

import com.huawei.audiodevicekit.logreport.api.bean.UploadInfo;

import java.io.File;

/**
 * State of one log upload as it passes the steps of FileUpload: the log server, the upload info,
 * the file upload and the success notice.
 */
public class UploadRequest {
    private static final String PROTOCOL = "https";

    private String productId;
    private String shaSn;
    private File file;
    private File compressFile;
    private File encryptFile;
    private String serverDomain;
    private String accessToken;
    private UploadInfo uploadInfo;

    /**
     * 创建上传请求
     *
     * @param productId product id
     * @param shaSn SHA-256 of the device SN
     * @param file the upload copy
     * @return request
     */
    public static UploadRequest create(String productId, String shaSn, File file) {
        UploadRequest request = new UploadRequest();
        request.productId = productId;
        request.shaSn = shaSn;
        request.file = file;
        return request;
    }

    public String getProtocol() {
        return PROTOCOL;
    }

    public String getProductId() {
        return productId;
    }

    public String getShaSn() {
        return shaSn;
    }

    public File getFile() {
        return file;
    }

    public File getCompressFile() {
        return compressFile;
    }

    public void setCompressFile(File compressFile) {
        this.compressFile = compressFile;
    }

    public File getEncryptFile() {
        return encryptFile;
    }

    public void setEncryptFile(File encryptFile) {
        this.encryptFile = encryptFile;
    }

    public String getServerDomain() {
        return serverDomain;
    }

    public void setServerDomain(String serverDomain) {
        this.serverDomain = serverDomain;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public UploadInfo getUploadInfo() {
        return uploadInfo;
    }

    public void setUploadInfo(UploadInfo uploadInfo) {
        this.uploadInfo = uploadInfo;
    }
}
