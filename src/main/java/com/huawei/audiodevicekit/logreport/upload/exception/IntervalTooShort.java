package com.huawei.audiodevicekit.logreport.upload.exception;

import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

/**
 * The last upload of the directory is more recent than the policy's upload interval.
 */
public class IntervalTooShort extends UploadException {
    private final long lastUploadTime;

    public IntervalTooShort(String file, long lastUploadTime) {
        super(file);
        this.lastUploadTime = lastUploadTime;
    }

    public long getLastUploadTime() {
        return lastUploadTime;
    }

    @Override
    public String getMessage() {
        return ObjectUtils.format("file %s was uploaded at %d, interval too short", file, lastUploadTime);
    }
}
