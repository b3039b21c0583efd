/*
 * Decodes fixed-size big-data records. Each item is a 16-byte slice that BigDataBytes cuts after
 * the head's own length. resolveChrBasic and BigDataUtils.resolveEventId decode the slice into a
 * Chr, and BigDataUtils.busBigDataPackage wraps it into an EarphoneData. resolve only delegates to
 * parseStreamlineData. An item that fails to slice or decode is logged and skipped, so the result
 * can hold fewer entries than the head announces.
 */
package com.huawei.audiodevicekit.framework.bigdata.resolve.light;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.framework.bigdata.BigDataContext;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneData;
import com.huawei.audiodevicekit.framework.bigdata.dft.exception.BigDataException;
import com.huawei.audiodevicekit.framework.bigdata.dft.exception.DataContentInvalid;
import com.huawei.audiodevicekit.framework.bigdata.resolve.BigDataResolver;
import com.huawei.audiodevicekit.framework.bigdata.resolve.Chr;
import com.huawei.audiodevicekit.framework.bigdata.utils.BigDataUtils;
import com.huawei.audiodevicekit.kitutils.bytearr.ByteArr;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * resolve fix size bigdata
 *
 */
@AutoSpi(BigDataResolver.class)
public class LightResolver implements BigDataResolver {
    private static final String TAG = "DataReport_LightResolver";

    /**
     * The basic fields, including the data type check, are set before resolveEventId runs on the
     * same Chr. This resolver passes 4 to resolveEventId, where the variable-size resolvers pass
     * 2.
     */
    private Chr parseChr(BigDataContext context, ByteArr chrArr) {
        Chr chr = new Chr(chrArr);
        resolveChrBasic(context, chr);
        BigDataUtils.resolveEventId(context, chr, 4);
        return chr;
    }

    private List<EarphoneData> parseStreamlineData(BigDataContext context, EarphoneData.Head head,
                                                   ByteArr data) {
        List<EarphoneData> earphoneDataList = new ArrayList<>();
        BigDataBytes bigDatas = new BigDataBytes(head, data);
        // Runs head.getDataSize() times. Item i spans bytes getLength()+16*i up to
        // getLength()+16*(i+1) of data, so with a head length of 12, item 2 spans bytes 44 to 60.
        for (int i = 0; i < head.getDataSize(); i++) {
            // Each item has its own try, so one bad slice or invalid field does not stop the items
            // after it.
            try {
                earphoneDataList.add(BigDataUtils.busBigDataPackage(
                        context, head, parseChr(context, bigDatas.get(i))));
            } catch (IndexOutOfBoundsException ex) {
                Logger.logger().e(TAG,
                        "resolve big data failed, IndexOutOfBoundsException=%s", ex.getMessage());
            } catch (BigDataException ex) {
                Logger.logger().e(TAG,
                        "resolve big data failed=%s", ex.getMessage());
            }
        }
        return earphoneDataList;
    }

    private void resolveChrBasic(BigDataContext context, Chr chr) {
        ByteArr chrArr = chr.getChr();
        // Byte 7 packs flags: bits 7-6 hold the data type, bit 5 the primary ear, bit 3 the logic
        // ear size and bits 2-0 the core id. For 0xC5 that gives type 3 ("ue"), primary ear 0,
        // logic ear size 0 and core id 5.
        byte b7 = chrArr.at(7);
        int dataTypeFlag = (b7 & 0b11000000) >> 6;
        String dataType = null;
        if (dataTypeFlag == 0) {
            dataType = "dft";
        } else if (dataTypeFlag == 3) {
            dataType = "ue";
        }
        chr.setDataType(dataType);
        // Type codes 1 and 2 leave dataType null, and this item is then aborted with
        // DataContentInvalid.
        if (chr.getDataType() == null) {
            throw new DataContentInvalid(
                    context.traceId(), context.mac(), "dataType", "null", chrArr);
        }
        chr.setPrimaryEar((b7 & 0b100000) >> 5);
        chr.setLogicEarSize((b7 & 0b1000) >> 3);
        chr.setCoreId(b7 & 0b111);
        chr.setInfo2(chrArr.at(6));
        // Bytes 0 to 3 are passed highest index first. The mask turns a negative int into its
        // unsigned value, so the timestamp stays within 0 to 4294967295.
        chr.setTimestamp(
                (long) ByteUtils.getIntFromBytes(
                        chrArr.at(3), chrArr.at(2), chrArr.at(1), chrArr.at(0))
                        & 0xffffffffL);
        chr.setVersion(ByteUtils.getIntFromBytes(chrArr.at(13), chrArr.at(12)));
        chr.setPsn(ByteUtils.getIntFromBytes(chrArr.at(15), chrArr.at(14)));
        // Bytes 8 to 11 are read the same way, kept unsigned and stored as decimal text.
        chr.setInfo3(
                String.valueOf(
                        (long) ByteUtils.getIntFromBytes(
                                chrArr.at(11), chrArr.at(10), chrArr.at(9), chrArr.at(8))
                                & 0xffffffffL));
    }

    @Override
    public List<EarphoneData> resolve(BigDataContext context, @NonNull EarphoneData.Head head,
                                      @NonNull ByteArr data) {
        return parseStreamlineData(context, head, data);
    }
}
