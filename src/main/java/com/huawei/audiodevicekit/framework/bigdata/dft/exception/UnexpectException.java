package com.huawei.audiodevicekit.framework.bigdata.dft.exception;

/**
 * A state that the big data code does not expect, for example a missing event key.
 */
public class UnexpectException extends BigDataException {
    private static final long serialVersionUID = -1284471695226480871L;

    public UnexpectException(String traceId, String mac, String message) {
        super(traceId, mac, message);
    }
}
