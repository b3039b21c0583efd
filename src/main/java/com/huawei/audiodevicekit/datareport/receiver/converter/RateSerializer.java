/*
 * Builds an outgoing rate message and logs its hex form before returning it. The message is a type
 * 1 entry holding 2, which RateDeserializer requires, followed by an entry holding 0 for each size
 * field equal to 1.
 */
package com.huawei.audiodevicekit.datareport.receiver.converter;

import com.huawei.audiodevicekit.datareport.receiver.SppRate;
import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class RateSerializer implements Converter<SppRate, DataBytes> {
    @Override
    public DataBytes convert(SppRate sppRate, Object... objects) throws Exception {
        List<DataBytes> list = new ArrayList<>();
        list.add(DataBytes.of(Mbb._5_43_172, (byte) 1, 1, new byte[]{2}));
        // Only a size of exactly 1 adds its entry; any other value, including the -1 the
        // deserializer stores for an absent entry, leaves it out.
        if (sppRate.getBigDataSize() == 1) {
            list.add(DataBytes.of(Mbb._5_43_172, (byte) 2, 1, new byte[]{0}));
        }
        if (sppRate.getLeftCommonLogSize() == 1) {
            list.add(DataBytes.of(Mbb._5_43_172, (byte) 3, 1, new byte[]{0}));
        }
        if (sppRate.getRightCommonLogSize() == 1) {
            list.add(DataBytes.of(Mbb._5_43_172, (byte) 4, 1, new byte[]{0}));
        }
        if (sppRate.getBoxCommonLogSize() == 1) {
            list.add(DataBytes.of(Mbb._5_43_172, (byte) 5, 1, new byte[]{0}));
        }
        DataBytes dataBytes;
        // When no size equals 1, the type 1 entry is wrapped alone. Otherwise, with a left log
        // size of 1 and the rest 0, the array holds only the type 3 entry.
        if (list.size() == 1) {
            dataBytes = DataBytes.of(Mbb._5_43_172, list.get(0));
        } else {
            DataBytes[] param = list.subList(1, list.size()).toArray(new DataBytes[0]);
            dataBytes = DataBytes.of(Mbb._5_43_172, list.get(0), param);
        }
        Plugin.get(Logger.class).d("DataRouter_RateSerializer", "send rate:" + ByteUtils.toHexString(dataBytes.get()));
        return dataBytes;
    }
}
