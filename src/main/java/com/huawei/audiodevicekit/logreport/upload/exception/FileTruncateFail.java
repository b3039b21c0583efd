/*
 * Exception for a log file that could not be truncated; its message joins the file name kept by
 * the base class with the message of the cause.
 */
package com.huawei.audiodevicekit.logreport.upload.exception;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.Objects;

/**
 * file truncate fail
 */
public class FileTruncateFail extends UploadException {

    public FileTruncateFail(Throwable throwable, String file) {
        super(throwable, file);
    }

    @Nullable
    @Override
    public String getMessage() {
        Throwable throwable = getCause();
        // If getCause returns null, getMessage throws NullPointerException instead of building a
        // message.
        Objects.requireNonNull(throwable);
        return ObjectUtils.format("file %s truncate failed for: %s", file, throwable.getMessage());
    }
}
