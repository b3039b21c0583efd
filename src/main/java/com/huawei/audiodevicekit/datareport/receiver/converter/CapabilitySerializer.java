/*
 * Encodes a ReportCapabilities as the TLV payload that CapabilityDeserializer accepts: type 1
 * holds 1, type 2 holds the need-response flag, and each supported business gets an entry holding
 * 0 under its capability type.
 */
package com.huawei.audiodevicekit.datareport.receiver.converter;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.capability.ReportCapabilities;
import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;

import java.util.ArrayList;
import java.util.List;

public class CapabilitySerializer implements Converter<ReportCapabilities, DataBytes> {
    @Override
    public DataBytes convert(ReportCapabilities reportCapabilities, Object... objects) throws Exception {
        List<DataBytes> list = new ArrayList<>();
        list.add(DataBytes.of(Mbb._5_43_172, (byte) 1, 1, new byte[]{1}));
        // The flag is written as 1 or 0, and the deserializer treats only 1 as true.
        list.add(DataBytes.of(Mbb._5_43_172, (byte) 2, 1, new byte[]{reportCapabilities.isNeedResponse() ? (byte) 1 : (byte) 0}));
        if (!reportCapabilities.isEmpty()) {
            for (ReportBusiness business : reportCapabilities.getCapabilities()) {
                list.add(DataBytes.of(Mbb._5_43_172, business.getCapabilityType(), 1, new byte[]{0}));
            }
        }
        if (list.size() == 1) {
            return list.get(0);
        }
        // The first entry is passed on its own and the rest go in as an array; with two
        // businesses, the array holds the type 2 entry and both business entries.
        DataBytes[] param = list.subList(1, list.size()).toArray(new DataBytes[0]);
        return DataBytes.of(Mbb._5_43_172, list.get(0), param);
    }
}
