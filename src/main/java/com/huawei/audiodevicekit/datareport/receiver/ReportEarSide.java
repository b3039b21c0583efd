package com.huawei.audiodevicekit.datareport.receiver;

import java.util.Locale;

/**
 * Side that a report comes from. LEFT, RIGHT, BOX and SINGLE are sent by the headset (the byte
 * value on the link); EARPHONE, APP and NEARBY name the app's own big-data logs and never come
 * over the link.
 */
public enum ReportEarSide {
    LEFT(0x00),
    RIGHT(0x01),
    BOX(0x02),
    SINGLE(0x03),
    EARPHONE(-1),
    APP(-1),
    NEARBY(-1),
    UNKNOWN(-1);

    private final int value;

    ReportEarSide(int value) {
        this.value = value;
    }

    /**
     * 通过链路上的值，返回来源
     *
     * @param value byte value on the link
     * @return side, UNKNOWN when no side has that value
     */
    public static ReportEarSide parse(int value) {
        for (ReportEarSide side : values()) {
            if (side.value >= 0 && side.value == value) {
                return side;
            }
        }
        return UNKNOWN;
    }

    /**
     * 通过名称（忽略大小写），返回来源
     *
     * @param name side name
     * @return side, UNKNOWN when no side has that name
     */
    public static ReportEarSide parse(String name) {
        for (ReportEarSide side : values()) {
            if (side.name().equalsIgnoreCase(name)) {
                return side;
            }
        }
        return UNKNOWN;
    }

    public String getName() {
        return name().toLowerCase(Locale.ENGLISH);
    }

    public int getValue() {
        return value;
    }
}
