/*
 * Pairs an int error code with a string result; unlike IntegerResult it has no success check, so
 * callers must compare the code themselves.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class StringResult {
    private int errorCode;
    private String result;

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getResult() {
        return this.result;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // A null result is printed as the text null.
        return "StringResult{errorCode=" + this.errorCode + ", result=" + this.result + "}";
    }
}
