/*
 * Holds an error code, a result and a separate value as ints; success depends on the error code
 * alone, not on the result.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class IntegerResult {
    private int errorCode;
    private int result;
    private int value;

    public int getResult() {
        return result;
    }

    public int getValue() {
        return value;
    }

    /**
     * True only when errorCode is exactly 100000; the default 0 counts as failure.
     */
    public boolean isSuccess() {
        return errorCode == 100000;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Only errorCode and result are printed; value does not appear in the text.
        return "IntegerResult{" +
                "errorCode=" + errorCode +
                ", result=" + result +
                '}';
    }
}
