/*
 * Passes a Byte through unchanged as a one-byte payload, which the inherited default convert then
 * wraps into DataBytes.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.converter;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;

public class ByteToByte implements BytesSerializer<Byte> {

    @Override
    public byte[] convert(@NonNull Byte value) throws MbbTransportException {
        return new byte[] {value};
    }

}
