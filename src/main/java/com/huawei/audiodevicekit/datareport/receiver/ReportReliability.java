package com.huawei.audiodevicekit.datareport.receiver;

/**
 * Whether a received file is checked: INTEGRITY asks the app to verify the CRC and answer with
 * the verdict.
 */
public enum ReportReliability {
    NONE(0x00),
    INTEGRITY(0x01);

    private final int value;

    ReportReliability(int value) {
        this.value = value;
    }

    /**
     * 通过链路上的值，返回可靠性要求
     *
     * @param value byte value on the link
     * @return reliability, NONE when no reliability has that value
     */
    public static ReportReliability parse(int value) {
        for (ReportReliability reliability : values()) {
            if (reliability.value == value) {
                return reliability;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }
}
