/*
 * Serializes an Integer as one payload byte holding only its low eight bits, so 300 becomes 44 and
 * -1 becomes 0xFF.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.converter;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;

public class IntToByte implements BytesSerializer<Integer> {

    @Override
    public byte[] convert(@NonNull Integer value) throws MbbTransportException {
        return new byte[] {value.byteValue()};
    }

}
