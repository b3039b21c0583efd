/*
 * Turns an MBB frame into an Integer by folding the parsed TLV's value bytes big-endian; an absent
 * or empty value fails with code -1001.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.converter;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tlv.MbbTLV;

/**
 * Reads the value of the first TLV as a Integer (big-endian)
 */
public class TlvToInt implements TlvDeserializer<Integer> {
    @Override
    public Integer convert(@NonNull DataBytes data) throws MbbTransportException {
        MbbTLV tlv = MbbUtils.parseTLV(data);
        if (tlv == null || tlv.value().length == 0) {
            throw new MbbTransportException("tlv is empty", -1001);
        }
        byte[] value = tlv.value();
        int result = 0;
        for (byte item : value) {
            // Each byte is masked to 0..255 and shifted in from the right: {0x01, 0x02} gives
            // 0x0102 = 258. With more than four bytes the leading ones shift out, so only the last
            // four count; fewer bytes give a nonnegative value, e.g. {0xFF} is 255.
            result = (result << 8) | (item & 0xFF);
        }
        return result;
    }
}
