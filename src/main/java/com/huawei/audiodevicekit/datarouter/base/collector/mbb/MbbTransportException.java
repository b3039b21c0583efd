/*
 * Checked exception for device transport failures that carries an integer error code alongside the
 * usual message and cause. Constructors that take no code set it to -1000, and getMessage puts the
 * code in square brackets before the message, so code 5 with message "timeout" reads "[5]timeout".
 */
package com.huawei.audiodevicekit.datarouter.base.collector.mbb;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

public class MbbTransportException extends Exception {

    public MbbTransportException() {
        errorCode = -1000;
    }

    public MbbTransportException(String message) {
        super(message);
        errorCode = -1000;
    }

    public MbbTransportException(String message, Throwable cause) {
        super(message, cause);
        errorCode = -1000;
    }

    public MbbTransportException(Throwable cause) {
        super(cause);
        errorCode = -1000;
    }

    private static final long serialVersionUID = -2559473195524245640L;

    private int errorCode;

    /**
     * The given code is stored as is, with no range check, so any int, including -1000, can be
     * passed.
     */
    public MbbTransportException(int errorCode) {
        this.errorCode = errorCode;
    }

    public MbbTransportException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public MbbTransportException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public MbbTransportException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Nullable
    @Override
    public String getMessage() {
        return ObjectUtils.format("[%d]%s", errorCode, super.getMessage());
    }
}
