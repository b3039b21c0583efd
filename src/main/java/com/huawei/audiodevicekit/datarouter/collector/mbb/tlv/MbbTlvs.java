package com.huawei.audiodevicekit.datarouter.collector.mbb.tlv;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.kitutils.bytearr.ByteArr;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Pair;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p> The mbb tlvs, indexes the TLV structures of an mbb data.
 */
public class MbbTlvs {
    private static final String TAG = " DataRouter_MbbTlvs";
    private Mbb mbb;
    private final Map<Byte, Pair<Integer, Integer>> valueIndex = new HashMap<>();
    private final Map<Byte, Integer> lengthMap = new HashMap<>();
    private final byte[] data;

    /**
     * Instantiates a new Mbb tlvs.
     *
     * @param data the data
     */
    public MbbTlvs(byte[] data) {
        this.data = data;
        parseData(data);
    }


    /**
     * 解析数据，只做TLV结构和索引的解析，不会真正的读数据
     *
     * @param data 原始数据
     */
    private void parseData(byte[] data) {
        mbb = Mbb.of(data);
        // Bytes before offset 2 are read only by Mbb.of. TLV parsing starts after them.
        int index = 2;
        // The last two bytes never start a TLV. For a 10-byte array, the last TLV can start at
        // index 7.
        while (index < data.length - 2) {
            byte type = data[index++];
            int length = MbbUtils.parseLength(data, index);
            // The length field is two bytes when MbbUtils.hasNext is true for its first byte,
            // otherwise one byte.
            index += MbbUtils.hasNext(data[index]) ? 2 : 1;
            index += length;
            if (length != 0) {
                // A value that runs past the array is cut short. If the end is 12 in a 10-byte
                // array, the length drops by 2 and the end becomes 10.
                if (index > data.length) {
                    Plugin.get(Logger.class).e(TAG, "TLV长度异常，缩短返回数据长度，end=%d, length=%d", index, data.length);
                    length -= index - data.length;
                    index = data.length;
                }
                // A repeated type overwrites the earlier entry, so only the last occurrence of
                // each type is kept.
                lengthMap.put(type, length);
                valueIndex.put(type, new Pair<>(index - length, index));
            } else {
                // A zero-length TLV is recorded, so has() returns true for it, with an empty value
                // range.
                lengthMap.put(type, length);
                valueIndex.put(type, new Pair<>(index, index));
            }
        }

    }

    /**
     * Get byte.
     *
     * @param tlvType the tlv type
     * @param index   the index
     *
     * @return the byte, or {@code null} when there is no such tlv
     */
    public Byte get(byte tlvType, int index) {
        if (!has(tlvType)) {
            return null;
        }
        // start index and end index of this tlv's value
        int sStart, sEnd;
        Pair<Integer, Integer> vIndex = valueIndex.get(tlvType);
        sStart = vIndex.k;
        sEnd = vIndex.v;
        // The index is relative to the start of this TLV's value, and only the upper end is
        // checked.
        int realIndex = sStart + index;
        if (realIndex >= sEnd) {
            throw new IndexOutOfBoundsException(ObjectUtils.format("start=%d,end=%d, index=%d out of bound(%d)",sStart, sEnd, index, realIndex));
        }
        return data[realIndex];
    }

    /**
     * Has boolean.
     *
     * @param tlvType the tlv type
     *
     * @return {@code true} if the array contains the corresponding TLV type; {@code false} otherwise
     */
    public boolean has(byte tlvType) {
        return lengthMap.containsKey(tlvType);
    }

    /**
     * Mbb mbb.
     *
     * @return the mbb
     */
    public Mbb mbb() {
        return this.mbb;
    }

    /**
     * <p>Gets target tlv.</p>
     *
     * @param tlvType the tlv type
     *
     * @return the target tlv
     */
    public TlvSubDataArr get(byte tlvType) {
        return new TlvSubDataArr(tlvType);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // HashMap gives no order, so the types are listed in no defined order.
        for (Byte type : lengthMap.keySet()) {
            stringBuilder.append("Type=").append(type)
                    .append(",Length=").append(lengthMap.get(type))
                    .append(",Value=").append(lengthMap.get(type) == 0 ? "" : data[valueIndex.get(type).k])
                    .append(System.lineSeparator());
        }
        return stringBuilder.toString();
    }

    /**
     * The type Target tlv.
     */
    public class TlvSubDataArr implements ByteArr {
        private final byte type;
        private final int length;
        private final int start;
        private final int end;

        /**
         * Instantiates a new Target tlv.
         *
         * @param type the type
         */
        public TlvSubDataArr(byte type) {
            this.type = type;
            // The type must be present: lengthMap.get returns null for a missing type, and
            // unboxing that null throws. Check has() first.
            this.length = lengthMap.get(type);
            final Pair<Integer, Integer> vIndex = valueIndex.get(type);
            start = vIndex.k;
            end = vIndex.v;
        }

        @Override
        public void arraycopy(int src, byte[] dest, int destPos, int length) {
            // src is an offset from the start of the value, not from the start of the data array.
            System.arraycopy(data, start + src, dest, destPos, length);
        }

        @Override
        public byte at(int index) {
            //noinspection SuspiciousNameCombination
            if (start + index >= end) {
                throw new IndexOutOfBoundsException(ObjectUtils.format("start=%d,end=%d, index=%d out of bound(%d)",start, end, index, start + index));
            }
            return data[start + index];
        }

        /**
         * Get byte [ ].
         *
         * @return the byte [ ]
         */
        public byte[] get() {
            // The copy uses the stored length, which already reflects any truncation made during
            // parsing.
            byte[] temp = new byte[length];
            arraycopy(0, temp, 0, length);
            return temp;
        }

        /**
         * Hex string.
         *
         * @return the string
         */
        @Override
        public String hex() {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                // Masking with 0xFF stops sign extension, and single digits get a leading zero.
                // For example, -1 becomes "ff" and 5 becomes "05".
                String hex = Integer.toHexString(data[i] & 0xFF);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        }

        @Override
        public int length() {
            return this.length;
        }

        /**
         * Type byte.
         *
         * @return the byte
         */
        public byte type() {
            return this.type;
        }
    }
}
