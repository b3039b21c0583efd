/*
 * Serializes a Short as one payload byte by keeping its low eight bits, so 258 becomes 2 while 127
 * stays 127.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.converter;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;

public class ShortToByte implements BytesSerializer<Short> {

    @Override
    public byte[] convert(@NonNull Short value) throws MbbTransportException {
        return new byte[] {value.byteValue()};
    }

}
