/*
 * Turns an MBB frame into a Boolean by testing the first value byte of the TLV that
 * MbbUtils.parseTLV returns.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.converter;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tlv.MbbTLV;

/**
 * Reads the value of the first TLV as a Boolean (big-endian)
 */
public class TlvToBoolean implements TlvDeserializer<Boolean> {
    @Override
    public Boolean convert(@NonNull DataBytes data) throws MbbTransportException {
        MbbTLV tlv = MbbUtils.parseTLV(data);
        // A missing TLV or an empty value fails with code -1001 rather than defaulting to false.
        if (tlv == null || tlv.value().length == 0) {
            throw new MbbTransportException("tlv is empty", -1001);
        }
        byte[] value = tlv.value();
        // Only the first byte counts: any nonzero byte, e.g. 0x01 or 0xFF, gives true, and later
        // bytes are ignored.
        return value[0] != 0;
    }
}
