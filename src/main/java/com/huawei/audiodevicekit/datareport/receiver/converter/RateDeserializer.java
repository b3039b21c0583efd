/*
 * Decodes a rate payload into an SppRate stamped with the current time, and returns null unless
 * the type 1 entry holds 2. Types 2 to 5 give the big-data size and the left, right and box
 * common-log sizes.
 */
package com.huawei.audiodevicekit.datareport.receiver.converter;

import com.huawei.audiodevicekit.datareport.receiver.SppRate;
import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tlv.MbbTLV;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tv.MbbTV;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;

import java.util.Map;

public class RateDeserializer implements Converter<DataBytes, SppRate> {
    @Override
    public SppRate convert(DataBytes dataBytes, Object... objects) throws Exception {
        Map<Byte, MbbTLV> maps = Streams.toMap(MbbUtils.parseTLVs(dataBytes), MbbTLV::type);
        SppRate sppRate = new SppRate();
        // The timestamp is set before the type check, so a rejected payload only throws this
        // object away.
        sppRate.setTimestamp(System.currentTimeMillis());

        MbbTLV messageType = (MbbTLV) maps.get((byte) 1);
        if (messageType == null || messageType.valueAt(0) != 2) {
            return null;
        }
        MbbTLV bigData = (MbbTLV) maps.get((byte) 2);
        // Each size is read with getInt from offset 0, and a missing entry is stored as -1 rather
        // than 0.
        sppRate.setBigDataSize(bigData != null ? bigData.getInt(0) : -1L);
        MbbTLV leftLog = (MbbTLV) maps.get((byte) 3);
        sppRate.setLeftCommonLogSize(leftLog != null ? leftLog.getInt(0) : -1L);
        MbbTLV rightLog = (MbbTLV) maps.get((byte) 4);
        sppRate.setRightCommonLogSize(rightLog != null ? rightLog.getInt(0) : -1L);
        MbbTLV boxLog = (MbbTLV) maps.get((byte) 5);
        sppRate.setBoxCommonLogSize(boxLog != null ? boxLog.getInt(0) : -1L);
        return sppRate;
    }
}
