/*
 * Turns one incoming Mbb._5_43_172 packet into a DataByteStream and, when the packet asks for it,
 * builds an acknowledgement for the device. steps() connects the pieces in order: it listens for
 * any packet on that command and parses it with convert, passes on only non-null results, hands
 * the stream to makeResponsePkg for optional reply bytes, and then emits the stream as the
 * machine's output. Every rejection inside convert returns null, so a malformed or foreign packet
 * stops at the non-null expectation and produces no output.
 */
package com.huawei.audiodevicekit.datareport.receiver.machine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.ReportEarSide;
import com.huawei.audiodevicekit.datareport.receiver.ReportType;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.DataByteStream;
import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineStep;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.AbstractMbbMachine;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step.AbstractStep;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.CommonPredicate;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.MbbPredicate;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tlv.MbbTlvs;
import com.huawei.audiodevicekit.datarouter.condition.ConditionExcludedAAM;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

@Conditions(followUEIorPS = true, oversea = false, value = ConditionExcludedAAM.class)
public class ByteStreamMachine extends AbstractMbbMachine<DataByteStream> {
    private static final String TAG = "DataReport_ByteStreamMachine";

    /**
     * Business and ear side must both be set and must not be UNKNOWN; if either fails, convert
     * logs the stream and discards it.
     */
    private boolean checkData(DataByteStream byteStream) {
        return byteStream.getBusiness() != null && byteStream.getBusiness() != ReportBusiness.UNKNOWN
                && byteStream.getEarSide() != null && byteStream.getEarSide() != ReportEarSide.UNKNOWN;
    }

    /**
     * Tag 1 must be present with 0x3 as its first value byte, and tag 2 must parse to BYTE_STREAM;
     * any miss returns null. Tags 3 to 6 are optional and fill in business, ear side, the response
     * flag and the payload.
     */
    private DataByteStream convert(byte[] bytes) {
        final MbbTlvs tlvs = new MbbTlvs(bytes);
        // The has check runs first, so get is never called for a tag the packet lacks.
        if (!tlvs.has((byte) 1) || tlvs.get((byte) 1, 0).byteValue() != 0x3) {
            return null;
        }
        if (!tlvs.has((byte) 2)) {
            return null;
        }

        final ReportType type = ReportType.parse(tlvs.get((byte) 2, 0).byteValue());
        if (type != ReportType.BYTE_STREAM) {
            Plugin.get(Logger.class).e(TAG, "data type must be %s, but found %s", ReportType.BYTE_STREAM, type);
            return null;
        }

        final DataByteStream stream = new DataByteStream();
        if (tlvs.has((byte) 3)) {
            stream.setBusiness(ReportBusiness.parse(tlvs.get((byte) 3, 0).byteValue()));
        }

        if (tlvs.has((byte) 4)) {
            stream.setEarSide(ReportEarSide.parse(tlvs.get((byte) 4, 0).byteValue()));
        }

        // Only a first value byte of exactly 1 requests a reply, so a value of 0, a value of 2 or
        // a missing tag 5 all give false.
        stream.setNeedResponse(tlvs.has((byte) 5) && tlvs.get((byte) 5, 0).byteValue() == 1);
        if (tlvs.has((byte) 6)) {
            stream.setData(tlvs.get((byte) 6));
        }

        // Tags 3 and 4 are validated here, after the object is built, so a missing or unknown
        // business or side still rejects the whole packet.
        if (!checkData(stream)) {
            Plugin.get(Logger.class).e(TAG, "byte stream data check failed:%s", String.valueOf(stream));
            return null;
        }
        return stream;
    }

    /**
     * Returns null unless the sender set the response flag. Otherwise it builds a Mbb._5_43_172
     * packet with tag 1 carrying 3 (the value convert requires in tag 1) and tag 7 carrying 1. The
     * first child is passed on its own and the rest as an array, because DataBytes.of takes a head
     * element followed by the remaining children.
     */
    @Nullable
    private DataBytes makeResponsePkg(DataByteStream stream) {
        if (!stream.isNeedResponse()) {
            return null;
        }

        final List<DataBytes> childs = new ArrayList<>();
        childs.add(DataBytes.of(Mbb._5_43_172, (byte) 1, 1, new byte[]{3}));
        childs.add(DataBytes.of(Mbb._5_43_172, (byte) 7, 1, new byte[]{1}));
        return DataBytes.of(Mbb._5_43_172, childs.get(0),
                childs.subList(1, childs.size()).toArray(new DataBytes[0]));
    }

    @NonNull
    @Override
    public LinkedList<MbbMachineStep<?, ?>> steps() {
        // The listener's predicate uses -1 for both its byte and its int argument, and convert
        // does the real filtering.
        return AbstractStep.<byte[]>newMachine()
                .listenForMbb(MbbPredicate.of(Mbb._5_43_172, (byte) -1, -1), (Void unused, byte[] bytes) -> convert(bytes))
                .<DataByteStream>expect(CommonPredicate.of(Objects::nonNull))
                .start()
                .responseBytes(this::makeResponsePkg)
                .asMachineOutput()
                .end();
    }
}
