/*
 * An UploadException for a log directory without data; its message names the file kept by the base
 * class.
 */
package com.huawei.audiodevicekit.logreport.upload.exception;

import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

/**
 * The log directory holds no data.
 */
public class LogFileEmpty extends UploadException {
    public LogFileEmpty(String file) {
        super(file);
    }

    @Override
    public String getMessage() {
        return ObjectUtils.format("file %s is empty", file);
    }
}
