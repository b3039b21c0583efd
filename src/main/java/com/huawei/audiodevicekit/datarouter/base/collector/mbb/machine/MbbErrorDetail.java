package com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine;

/**
 * Why collecting over MBB failed: the exception, the data type and the device
 */
public class MbbErrorDetail {
    private final Exception exception;
    private final Class<?> dataType;
    private final String mac;

    public MbbErrorDetail(Exception exception, Class<?> dataType, String mac) {
        this.exception = exception;
        this.dataType = dataType;
        this.mac = mac;
    }

    public Exception getException() {
        return exception;
    }

    public Class<?> getDataType() {
        return dataType;
    }

    public String getMac() {
        return mac;
    }
}
