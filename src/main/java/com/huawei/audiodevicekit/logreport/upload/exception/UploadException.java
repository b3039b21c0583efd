package com.huawei.audiodevicekit.logreport.upload.exception;

/**
 * A log directory is not uploaded; the subclass tells why.
 */
public class UploadException extends Exception {
    protected final String file;

    public UploadException(String file) {
        super();
        this.file = file;
    }

    public UploadException(Throwable throwable, String file) {
        super(throwable);
        this.file = file;
    }

    public String getFile() {
        return file;
    }
}
