/*
 * Holds the result of a file request: an error code, a name and a starting offset. isSuccess
 * checks for one specific code, and hasExtra reports whether both name and offset have been filled
 * in. A new instance reads as a failure with no extra data until its setters are called.
 */
package com.huawei.audiodevicekit.jaldenia.bean.mbb;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 文件请求结果
 */
public class FileRequestResult {
    /**
     * 错误代码
     */
    private int errorCode = 1001;
    /**
     * 名称
     */
    private String name;
    /**
     * 实际开始索引
     */
    private int offset = -1;

    /**
     * Defaults to 1001, so an object whose code is never set is not treated as a success.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getName() {
        return name;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * True only when name is non-empty and offset is not -1; a name with offset -1, or offset 0
     * with a null name, returns false.
     */
    public boolean hasExtra() {
        return !TextUtils.isEmpty(name) && offset != -1;
    }

    /**
     * Only the exact value 100000 counts as success; any other code, including the default 1001,
     * is a failure.
     */
    public boolean isSuccess() {
        return errorCode == 100000;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Setting -1 makes hasExtra false again, since -1 is the "no offset" marker.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @NonNull
    @Override
    public String toString() {
        return "FileRequestResult{"
            + " errorCode=" + errorCode
            + ", name='" + name
            + ", offset=" + offset
            + "}";
    }
}
