/*
 * Maps the transfer payload type codes 0x01 for stream and 0x02 for file onto constants, with
 * UNKNOWN for anything else.
 */
package com.huawei.audiodevicekit.jaldenia.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * TransferDataType
 *
 */
public enum TransferDataType {
    UNKNOWN(-1),
    STREAM(0x01),
    FILE(0x02);

    private static final Map<Integer, TransferDataType> DATA_TYPE_MAP = new HashMap<>();

    static {
        for (TransferDataType type : values()) {
            DATA_TYPE_MAP.put(type.value, type);
        }
    }

    private final int value;

    TransferDataType(int value) {
        this.value = value;
    }

    /**
     * 根据给定值返回对应的对象
     *
     * @param value 类型值
     * @return 对应的对象，无法匹配则返回 UNKNOWN
     */
    public static TransferDataType getTypeByValue(int value) {
        // getOrDefault returns UNKNOWN for unmapped codes such as 0x03, and -1 maps to UNKNOWN
        // itself.
        return DATA_TYPE_MAP.getOrDefault(value, TransferDataType.UNKNOWN);
    }

    public int getValue() {
        return value;
    }

}
