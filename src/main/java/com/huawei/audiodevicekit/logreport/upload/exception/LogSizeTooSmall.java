/*
 * An UploadException that also records the measured size in KB, so both the message and
 * getSizeInKb report the size the directory had when it was rejected.
 */
package com.huawei.audiodevicekit.logreport.upload.exception;

import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

/**
 * The log directory is smaller than the policy's log size.
 */
public class LogSizeTooSmall extends UploadException {
    private final long sizeInKb;

    public LogSizeTooSmall(String file, long sizeInKb) {
        super(file);
        this.sizeInKb = sizeInKb;
    }

    public long getSizeInKb() {
        return sizeInKb;
    }

    @Override
    public String getMessage() {
        return ObjectUtils.format("file %s size %d KB is too small", file, sizeInKb);
    }
}
