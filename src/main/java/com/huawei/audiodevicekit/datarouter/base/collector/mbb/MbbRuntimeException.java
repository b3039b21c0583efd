package com.huawei.audiodevicekit.datarouter.base.collector.mbb;

/**
 * An MBB machine or protocol is used in a way it does not allow
 */
public class MbbRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -3377926118458417461L;

    public MbbRuntimeException() {
        super();
    }

    public MbbRuntimeException(String message) {
        super(message);
    }
}
