/*
 * Turns an MBB frame into a Byte: the TLV that MbbUtils.parseTLV returns must have a nonempty
 * value, and its first byte is the result.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.converter;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tlv.MbbTLV;

/**
 * Reads the value of the first TLV as a Byte (big-endian)
 */
public class TlvToByte implements TlvDeserializer<Byte> {
    @Override
    public Byte convert(@NonNull DataBytes data) throws MbbTransportException {
        MbbTLV tlv = MbbUtils.parseTLV(data);
        // A null TLV or an empty value throws MbbTransportException with code -1001.
        if (tlv == null || tlv.value().length == 0) {
            throw new MbbTransportException("tlv is empty", -1001);
        }
        byte[] value = tlv.value();
        // Bytes after the first are ignored, and the result is signed, so 0xFF reads as -1.
        return value[0];
    }
}
