/*
 * Decodes a received TLV payload into a ReportCapabilities, or returns null when it is not a
 * capability message. Entries are looked up by type byte: type 1 must hold 1, type 2 holding 1
 * sets needResponse, and a business is supported when its capability-type entry holds 0.
 */
package com.huawei.audiodevicekit.datareport.receiver.converter;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.capability.ReportCapabilities;
import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tlv.MbbTLV;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tv.MbbTV;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CapabilityDeserializer implements Converter<DataBytes, ReportCapabilities> {
    @Override
    public ReportCapabilities convert(DataBytes dataBytes, Object... objects) throws Exception {
        // Keying the entries by type byte turns each later check into a direct lookup; every value
        // is read at offset 0.
        Map<Byte, MbbTLV> maps = Streams.toMap(MbbUtils.parseTLVs(dataBytes), MbbTLV::type);
        ReportBusiness[] businesses = ReportBusiness.values();
        Set<ReportBusiness> capabilities = new HashSet<>();
        MbbTLV mbbTLV = (MbbTLV) maps.get((byte) 1);
        // A missing type 1 entry, or a first value other than 1, rejects the whole payload before
        // any business is examined.
        if (mbbTLV == null || mbbTLV.valueAt(0) != 1) {
            return null;
        }
        MbbTLV responseTLV = (MbbTLV) maps.get((byte) 2);
        // An absent type 2 entry leaves needResponse false.
        boolean needResponse = responseTLV != null && responseTLV.valueAt(0) == 1;
        for (ReportBusiness business : businesses) {
            // UNKNOWN is skipped, so it never appears in the result.
            if (business != ReportBusiness.UNKNOWN) {
                MbbTLV tlv = (MbbTLV) maps.get(business.getCapabilityType());
                // Only a value of exactly 0 counts; for example, an entry holding 1 leaves that
                // business out of the set.
                if (tlv != null && tlv.valueAt(0) == 0) {
                    capabilities.add(business);
                }
            }
        }
        ReportCapabilities reportCapabilities = ReportCapabilities.of(capabilities);
        reportCapabilities.setNeedResponse(needResponse);
        return reportCapabilities;
    }
}
