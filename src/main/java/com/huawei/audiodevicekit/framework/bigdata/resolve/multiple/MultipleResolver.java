/*
 * Splits a variable-length big-data payload into records and decodes each one into EarphoneData.
 * resolve first scans from byte HEAD_INDEX, using hasStart to accept a record only where a START
 * byte opens it and it either ends exactly at the payload end or is followed by another START
 * byte. An accepted record is cut with SubByteArr and the scan jumps past it; otherwise the scan
 * moves one byte on. A second pass decodes each record with resolveChrBasic and
 * BigDataUtils.resolveEventId, wraps it with BigDataUtils.busBigDataPackage, and logs and skips
 * any record that fails.
 */
package com.huawei.audiodevicekit.framework.bigdata.resolve.multiple;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.framework.bigdata.BigDataContext;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneData;
import com.huawei.audiodevicekit.framework.bigdata.dft.exception.BigDataException;
import com.huawei.audiodevicekit.framework.bigdata.dft.exception.DataContentInvalid;
import com.huawei.audiodevicekit.framework.bigdata.resolve.BigDataResolver;
import com.huawei.audiodevicekit.framework.bigdata.resolve.Chr;
import com.huawei.audiodevicekit.framework.bigdata.utils.BigDataUtils;
import com.huawei.audiodevicekit.kitutils.bytearr.ByteArr;
import com.huawei.audiodevicekit.kitutils.bytearr.SubByteArr;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * resolve variant size bigdata
 *
 */
@AutoSpi(BigDataResolver.class)
public class MultipleResolver implements BigDataResolver {
    private static final String TAG = "DataReport_MultipleResolver";
    /**
     * Marker byte that must open every record, and that must also be the byte right after it
     * unless the record reaches the payload end.
     */
    private static final byte START = (byte) 0xA8;
    /**
     * A record spans len + FIXED_LEN bytes from its START byte, where len is the unsigned byte
     * right after START.
     */
    private static final int FIXED_LEN = 14;
    /**
     * Scanning starts here, so bytes 0 to 11 of the payload are never taken as records.
     */
    private static final int HEAD_INDEX = 12;

    private boolean hasStart(@NonNull ByteArr array, int index) {
        // The START byte and its length byte must both lie inside the array before len can be
        // read.
        if (index >= array.length() - 1) {
            return false;
        }
        byte start = array.at(index);
        int dataLenIndex = index + 1;
        int len = array.at(dataLenIndex) & 0xff;
        int dataStartIndex = index + len;
        int dataEndIndex = dataStartIndex + FIXED_LEN;
        // Example: with index 12 and len 2, the record ends at 28. A 28-byte array accepts it
        // outright, a 30-byte array needs byte 28 to be START, and a 29-byte array rejects it.
        if (dataEndIndex > array.length()) {
            return false;
        }
        if (start == START && dataEndIndex == array.length()) {
            return true;
        }
        return start == START && array.length() > dataEndIndex + 1 &&
                array.at(dataEndIndex) == START;
    }

    private Chr parseChr(BigDataContext context, ByteArr chrArr) {
        Chr chr = new Chr(chrArr);
        resolveChrBasic(context, chr);
        BigDataUtils.resolveEventId(context, chr, 2);
        return chr;
    }

    private void resolveChrBasic(BigDataContext context, Chr chr) {
        ByteArr chrArr = chr.getChr();
        // Byte 9, counted from the START byte, packs the data type in bits 7-6 (0 is "dft", 3 is
        // "ue"), the primary ear in bit 5, the logic ear size in bit 3 and the core id in bits
        // 2-0.
        byte b9 = chrArr.at(9);
        int dataTypeFlag = (b9 & 0b11000000) >> 6;
        String dataType = null;
        if (dataTypeFlag == 0) {
            dataType = "dft";
        } else if (dataTypeFlag == 3) {
            dataType = "ue";
        }
        chr.setDataType(dataType);
        // Type codes 1 and 2 leave dataType null and abort this record with DataContentInvalid.
        if (chr.getDataType() == null) {
            throw new DataContentInvalid(
                    context.traceId(), context.mac(), "dataType", "null", chrArr);
        }
        chr.setPrimaryEar((b9 & 0b100000) >> 5);
        chr.setLogicEarSize((b9 & 0b1000) >> 3);
        chr.setCoreId(b9 & 0b111);
        // Byte 4 feeds info2. Bytes 5 to 8 give the unsigned timestamp, highest index first. Bytes
        // 10-11 give the version and bytes 12-13 the psn.
        chr.setInfo2(chrArr.at(4));
        chr.setTimestamp(
                (long) ByteUtils.getIntFromBytes(
                        chrArr.at(8), chrArr.at(7), chrArr.at(6), chrArr.at(5))
                        & 0xffffffffL);
        chr.setVersion(ByteUtils.getIntFromBytes(chrArr.at(11), chrArr.at(10)));
        chr.setPsn(ByteUtils.getIntFromBytes(chrArr.at(13), chrArr.at(12)));
        chr.setInfo3(ByteUtils.toHexValue(chrArr, FIXED_LEN));
    }

    @Override
    public List<EarphoneData> resolve(BigDataContext context, @NonNull EarphoneData.Head head,
                                      @NonNull ByteArr data) {
        List<ByteArr> chrArrayList = new ArrayList<>();
        List<EarphoneData> earphoneDataList = new ArrayList<>();
        int index = HEAD_INDEX;
        // The do-while runs at least once. A payload of 13 bytes or fewer yields no record,
        // because hasStart rejects index 12.
        do {
            if (hasStart(data, index)) {
                int dataLenIndex = index + 1;
                int len = data.at(dataLenIndex) & 0xff;
                int dataStartIndex = index + len;
                int dataEndIndex = dataStartIndex + FIXED_LEN;
                chrArrayList.add(new SubByteArr(data, index, dataEndIndex));
                // Jumping to the record end means bytes inside an accepted record are never
                // rescanned as a new START.
                index = dataEndIndex;
            } else {
                index++;
            }
        } while (index < data.length());
        // Records are decoded only after the scan, and each has its own try, so one bad record
        // neither stops the split nor the records after it.
        for (int i = 0; i < chrArrayList.size(); i++) {
            try {
                earphoneDataList.add(BigDataUtils.busBigDataPackage(
                        context, head, parseChr(context, chrArrayList.get(i))));
            } catch (IndexOutOfBoundsException ex) {
                Logger.logger().e(TAG,
                        "resolve big data failed, IndexOutOfBoundsException=%s", ex.getMessage());
            } catch (BigDataException ex) {
                Logger.logger().e(TAG, "resolve big data failed=%s", ex.getMessage());
            }
        }
        return earphoneDataList;
    }
}
