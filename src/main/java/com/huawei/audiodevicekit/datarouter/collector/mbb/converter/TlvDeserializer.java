/*
 * Bridges the generic Converter to one-argument TLV readers. The varargs convert rejects a null
 * frame with MbbTransportException code -1001, ignores the extra args and passes the frame on, so
 * implementers only write convert(DataBytes).
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.converter;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;

/**
 * Reads a T from the TLVs of an MBB frame
 *
 * @param <T> T
 */
public interface TlvDeserializer<T> extends Converter<DataBytes, T> {
    T convert(@NonNull DataBytes value) throws MbbTransportException;

    @Override
    default T convert(DataBytes value, Object... args) throws MbbTransportException {
        if (value == null) {
            throw new MbbTransportException("data is null", -1001);
        }
        return convert(value);
    }
}
