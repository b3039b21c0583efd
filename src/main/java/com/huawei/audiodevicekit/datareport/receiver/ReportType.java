package com.huawei.audiodevicekit.datareport.receiver;

/**
 * How the headset sends a report: as a file in frames, or as one byte stream.
 */
public enum ReportType {
    FILE(0x01),
    BYTE_STREAM(0x02),
    UNKNOWN(-1);

    private final int value;

    ReportType(int value) {
        this.value = value;
    }

    /**
     * 通过链路上的值，返回类型
     *
     * @param value byte value on the link
     * @return type, UNKNOWN when no type has that value
     */
    public static ReportType parse(int value) {
        for (ReportType type : values()) {
            if (type != UNKNOWN && type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
