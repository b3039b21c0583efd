package com.huawei.audiodevicekit.datarouter.collector.mbb.tlv;

import com.huawei.audiodevicekit.datarouter.collector.mbb.tv.MbbTV;

/**
 * A type, length and value in an MBB frame
 */
public class MbbTLV extends MbbTV {
    private final int length;

    public MbbTLV(byte type, int length, byte[] value) {
        super(type, value);
        this.length = length;
    }

    public int length() {
        return length;
    }
}
