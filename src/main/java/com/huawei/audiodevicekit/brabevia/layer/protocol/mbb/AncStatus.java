package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * ANC status reported by the device; -1 when the reply carried none.
 */
public class AncStatus {
    private int status = -1;

    public int getValue() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "AncStatus{status=" + status + '}';
    }
}
