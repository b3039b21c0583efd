package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * Base for response entities that carry an error code, which defaults to 0.
 */
public abstract class BaseMbbEntity {
    private int errorCode;

    /**
     * Get error code
     *
     * @return error code
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Is success
     *
     * @return If success
     */
    public boolean isSuccess() {
        // Only the exact code 100000 counts as success, so the default 0 does not.
        return errorCode == 100000;
    }

    /**
     * Set error code
     *
     * @param mErrorCode Error code
     */
    public void setErrorCode(int mErrorCode) {
        errorCode = mErrorCode;
    }

    @Override
    public String toString() {
        return "ABaseMbbEntity{"
                + "errorCode=" + errorCode
                + '}';
    }
}
