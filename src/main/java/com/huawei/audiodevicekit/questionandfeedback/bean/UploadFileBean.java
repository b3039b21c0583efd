/*
 * Computes a file's size and SHA-256 hex digest to describe it for upload, or holds those values
 * set one by one. The File constructor runs setFileAttr, which reads the size through FileUtils
 * and streams the file through calculateFileHash. The no-argument constructor leaves the size at
 * 0, the MD5 empty and the SHA-256 null until the setters fill them.
 */
package com.huawei.audiodevicekit.questionandfeedback.bean;

import fileutil.FileUtils;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 上传文件
 *
 */
public class UploadFileBean {
    public static final String TAG = "UploadFileBean";

    private long fileSize;

    /**
     * Never derived from the file here; it stays empty unless setFileMd5 is called.
     */
    private String fileMd5 = "";

    private String fileSha256;

    public UploadFileBean() {
    }

    /**
     * 构造函数
     *
     * @param uploadFile uploadFile
     */
    public UploadFileBean(File uploadFile) {
        setFileAttr(uploadFile);
    }

    /**
     * Masks each byte to 0-255 and pads one-digit results, so 0x0A becomes "0a" and -1 becomes
     * "ff". A SHA-256 digest therefore gives 64 characters.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            String temp = Integer.toHexString(b & 0xFF);
            if (temp.length() == 1) {
                stringBuilder.append('0'); // make sure we add the heading zero
            }
            stringBuilder.append(temp);
        }
        return stringBuilder.toString();
    }

    /**
     * Reads in 8192-byte chunks so large files are not loaded whole. On any read or algorithm
     * failure it logs and returns an empty string.
     */
    private static String calculateFileHash(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = fis.read(buffer)) > 0) {
                md.update(buffer, 0, bytesRead);
            }
            return bytesToHex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            LogUtils.e(TAG, " calculateFileHash error ");
        }
        return "";
    }

    private void setFileAttr(File uploadFile) {
        if (uploadFile == null) {
            LogUtils.e(TAG, "upload file is null");
            return;
        }
        this.fileSize = FileUtils.getFileSize(uploadFile);
        this.fileSha256 = calculateFileHash(uploadFile);
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileSha256() {
        return fileSha256;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileSha256(String fileSha256) {
        this.fileSha256 = fileSha256;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
