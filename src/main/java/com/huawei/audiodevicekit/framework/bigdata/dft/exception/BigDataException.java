package com.huawei.audiodevicekit.framework.bigdata.dft.exception;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;

/**
 * A big data batch that cannot be handled. The message names the trace id and the (masked) MAC.
 */
public class BigDataException extends RuntimeException {
    private static final long serialVersionUID = -3310475396214817023L;

    private final String traceId;

    private final String mac;

    public BigDataException(String traceId, String mac, String message) {
        super("[" + traceId + "][" + (mac == null || mac.isEmpty() ? "" : BluetoothUtils.convertMac(mac)) + "] "
            + message);
        this.traceId = traceId;
        this.mac = mac;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getMac() {
        return mac;
    }
}
