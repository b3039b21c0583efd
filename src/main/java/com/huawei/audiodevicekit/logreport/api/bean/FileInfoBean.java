/*
 * Serializable record of a file's size and hashes, captured from the file once, at construction.
 */
package com.huawei.audiodevicekit.logreport.api.bean;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import common.FileHasher;

import java.io.File;
import java.io.Serializable;

/**
 * 表示文件信息的实体类
 *
 */
public class FileInfoBean implements Serializable {
    private static final long serialVersionUID = 6387871331040784478L;

    private long fileSize;
    /**
     * Starts empty and the constructor does not fill it; only setFileMd5 changes it.
     */
    private String fileMd5 = "";
    private String fileSha256;

    /**
     * 构造函数
     *
     * @param file 文件
     */
    public FileInfoBean(File file) {
        // The SHA-256 comes from the FileHasher plugin and the size from File.length, both read
        // now, so later edits to the file are not reflected unless the setters are used.
        fileSha256 = Plugin.get(FileHasher.class).getFileSha256(file);
        fileSize = file.length();
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileSha256() {
        return fileSha256;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileSha256(String fileSha256) {
        this.fileSha256 = fileSha256;
    }
}
