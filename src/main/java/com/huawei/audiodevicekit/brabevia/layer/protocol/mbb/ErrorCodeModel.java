/*
 * Wraps one int error code and treats exactly 100000 as success.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class ErrorCodeModel {
    /**
     * Defaults to 0, so an instance never given a code reports isSuccess as false.
     */
    private int errorCode;

    public ErrorCodeModel() {
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public boolean isSuccess() {
        return this.errorCode == 100000;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ErrorCodeModel{errorCode=" + this.errorCode + "}";
    }
}
