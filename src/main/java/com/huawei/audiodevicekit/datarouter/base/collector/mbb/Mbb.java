package com.huawei.audiodevicekit.datarouter.base.collector.mbb;

import androidx.annotation.NonNull;

/**
 * The MBB commands the data router knows, named _5_serviceId_commandId. Every MBB frame starts
 * with the service id and the command id.
 */
public enum Mbb {
    UNKNOWN(-1, -1),
    _5_1_7(1, 7),
    _5_10_2(10, 2),
    _5_10_4(10, 4),
    _5_10_5(10, 5),
    _5_10_6(10, 6),
    _5_10_11(10, 11),
    _5_43_172(43, 172);

    private final byte serviceId;
    private final byte commandId;

    Mbb(int serviceId, int commandId) {
        this.serviceId = (byte) serviceId;
        this.commandId = (byte) commandId;
    }

    public byte getServiceId() {
        return serviceId;
    }

    public byte getCommandId() {
        return commandId;
    }

    /**
     * The command an MBB frame belongs to, from its first two bytes
     *
     * @param data MBB frame
     * @return the command, UNKNOWN when it is not known or the frame is too short
     */
    @NonNull
    public static Mbb of(byte[] data) {
        if (data == null || data.length < 2) {
            return UNKNOWN;
        }
        for (Mbb mbb : values()) {
            if (mbb != UNKNOWN && mbb.serviceId == data[0] && mbb.commandId == data[1]) {
                return mbb;
            }
        }
        return UNKNOWN;
    }
}
