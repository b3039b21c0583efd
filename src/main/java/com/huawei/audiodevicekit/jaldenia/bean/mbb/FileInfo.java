/*
 * Mutable holder for a file's size, CRC bytes and error code as set by a caller. Nothing is
 * initialised explicitly, so size and errorCode start at 0 and crc starts as null.
 */
package com.huawei.audiodevicekit.jaldenia.bean.mbb;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * 文件信息
 */
public class FileInfo {
    /**
     * 文件大小
     */
    private int size;
    /**
     * 字节数组
     */
    private byte[] crc;
    /**
     * 错误码
     */
    private int errorCode;

    /**
     * May return null if setCrc was never called; the caller gets the stored array itself.
     */
    public byte[] getCrc() {
        return crc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSize() {
        return size;
    }

    public void setCrc(byte[] crc) {
        this.crc = crc;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @NonNull
    @Override
    public String toString() {
        // Arrays.toString prints "null" for an unset crc, so toString does not throw in that case.
        return "FileInfo{"
            + "size=" + size
            + ", crc=" + Arrays.toString(crc)
            + ", errorCode=" + errorCode
            + "}";
    }
}
