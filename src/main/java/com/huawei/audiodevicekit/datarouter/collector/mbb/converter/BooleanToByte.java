/*
 * Serializes a Boolean as one payload byte, true as 1 and false as 0, which the inherited default
 * convert wraps into DataBytes.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.converter;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;

public class BooleanToByte implements BytesSerializer<Boolean> {

    @Override
    public byte[] convert(@NonNull Boolean value) throws MbbTransportException {
        return new byte[] {(byte) (value ? 1 : 0)};
    }

}
