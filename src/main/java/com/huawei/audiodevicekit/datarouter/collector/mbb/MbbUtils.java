/*
 * Decodes MBB payloads held in DataBytes. A frame starts with two header bytes, followed either by
 * a run of type-length-value items or by a single type-value item. The TLV parsers skip the header
 * by moving the DataBytes start index while it is still zero. They then walk the array, using
 * parseLength and hasNext to read a one- or two-byte length field, and clamp any item that runs
 * past the buffer. Results are either pushed to a resolver or returned as MbbTLV and MbbTV
 * objects, and validateByte checks a frame's Mbb kind and the byte at offset 2.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tlv.MbbTLV;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tlv.MbbTLVResolver;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tv.MbbTV;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tv.MbbTVResolver;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * MBB协议工具类
 *
 */
public final class MbbUtils {
    private static final String TAG = "DataRouter_MbbUtils";

    private MbbUtils() {
    }

    /**
     * 获取DataBytes首个Fuction
     *
     * @param body 需要解析的字节数组
     * @return String 首个Fuction十六进制
     */
    public static String getFirstHexType(byte[] body) {
        // A frame shorter than three bytes has no type byte at offset 2, so "-1" is returned
        // instead of a hex string.
        if (body == null || body.length < 3) {
            return "-1";
        }
        return ByteUtils.toHexString(body[2]);
    }

    /**
     * 获取DataBytes首个Function
     *
     * @param body 需要解析的字节数据
     * @return byte 首个Function
     */
    public static byte getFirstType(byte[] body) {
        if (body == null || body.length < 3) {
            return -1;
        }
        return body[2];
    }

    /**
     * 判断长度字节后是否还有后续长度字节（最高位为1）
     *
     * @param pT 判断的字节
     * @return false:没有后续字节
     */
    public static boolean hasNext(byte pT) {
        // Tests the top bit: 0x85 gives true and 0x05 gives false.
        return (pT & 0x80) != 0;
    }

    /**
     * 解压出字节数组中的TLV - L值
     *
     * @param data  解析的字节数组
     * @param index 开始位置
     * @return [result] 解压出来的TLV - L值
     */
    public static int parseLength(byte[] data, int index) {
        int result;
        // A set top bit means a two-byte length with seven bits per byte, high part first: 0x81
        // 0x05 gives (1 << 7) + 5 = 133, while a single 0x05 gives 5. The second byte's top bit is
        // masked off, so at most two bytes are read and the largest length is 16383. In the
        // two-byte case, the caller must make sure index + 1 is inside the array.
        if (hasNext(data[index])) {
            result = (data[index] & 0x7F) << 7; // 高字节
            result += (data[index + 1] & 0x7F); // 低字节
        } else {
            result = data[index] & 0x7F; // 单字节
        }
        return result;
    }

    /**
     * 解析TLV数据
     *
     * @param dataBytes   DataBytes对象
     * @param tlvResolver TLV回调
     * @throws MbbTransportException MBB协议传输异常
     */
    public static void parseTLV(final DataBytes dataBytes, final MbbTLVResolver tlvResolver)
        throws MbbTransportException {
        byte[] data = dataBytes.get();
        // The header skip changes the DataBytes itself, so parsing the same object a second time
        // does not skip again.
        if (dataBytes.startIndex() == 0) {
            dataBytes.move(2);
        }
        int index = dataBytes.startIndex();

        if (data.length < 2) {
            Plugin.get(Logger.class).e(TAG, "DataBytes.length less than 2");
            tlvResolver.onEnd();
            return;
        }
        // With the items starting at offset 2, a frame of three or fewer bytes ends here with no
        // items.
        if (index >= data.length - 1) {
            tlvResolver.onEnd();
            return;
        }
        // Items are read only while at least three bytes remain from index, so a type and length
        // pair at the very end, with nothing after it, is not reported.
        while (index < data.length - 2) {
            byte t = data[index++];
            int result = parseLength(data, index);
            // Steps past the length field, which is one or two bytes as hasNext decides, and then
            // past the value.
            index += hasNext(data[index]) ? 2 : 1;
            index += result;
            if (result != 0) {
                // An overrun shrinks the value to the bytes that remain. For example, in a 10-byte
                // array with a value starting at 6 and a declared length of 7, index becomes 13,
                // result drops to 4, and bytes 6 to 9 are copied.
                if (index > data.length) {
                    Plugin.get(Logger.class).e(TAG, "TLV长度异常，缩短返回数据长度。");
                    // 修改index和length
                    result -= index - data.length;
                    index = data.length;
                }
                tlvResolver.onNext(
                    new MbbTLV(t, result, MbbUtils.subByte(data, index - result, result)));
            } else {
                // A zero length yields an empty value array, not null.
                tlvResolver.onNext(new MbbTLV(t, result, new byte[0]));
            }
        }
        // onEnd runs once on every path that returns normally, after all onNext calls.
        tlvResolver.onEnd();
    }

    /**
     * 解析TLV数据并返回数组
     *
     * @param e DataBytes对象
     * @return List<MbbTLV>
     */
    @NonNull
    public static List<MbbTLV> parseTLVs(final DataBytes e) {
        byte[] data = e.get();
        if (e.startIndex() == 0) {
            e.move(2);
        }
        int unSetCount = e.startIndex();
        List<MbbTLV> mbbTLVS = new ArrayList<>();
        // Same walk as the resolver version, but the items are collected; an empty list, never
        // null, is returned when nothing fits.
        if (unSetCount >= data.length - 1) {
            return mbbTLVS;
        }
        while (unSetCount < data.length - 2) {
            byte t = data[unSetCount++];
            int result = parseLength(data, unSetCount);
            unSetCount += hasNext(data[unSetCount]) ? 2 : 1;
            unSetCount += result;
            if (result != 0) {
                if (unSetCount > data.length) {
                    Plugin.get(Logger.class).e(TAG, "TLV长度异常，缩短返回数据长度。");
                    // 修改index和length
                    result -= unSetCount - data.length;
                    unSetCount = data.length;
                }
                mbbTLVS.add(new MbbTLV(t, result, MbbUtils.subByte(data, unSetCount - result, result)));
            } else {
                mbbTLVS.add(new MbbTLV(t, result, new byte[0]));
            }
        }
        return mbbTLVS;
    }

    /**
     * 解析TV数据
     *
     * @param e 传入的DataBytes数据
     * @param tvResolver TV解析器
     * @throws MbbTransportException MBB协议传输异常
     */
    public static void parseTV(DataBytes e, MbbTVResolver tvResolver) throws MbbTransportException {
        // A short frame still notifies the resolver, with a null item followed by onEnd.
        if (e.size() < 3) {
            Plugin.get(Logger.class).e(TAG, "DataBytes.length less than 3");
            tvResolver.onNext(null);
            tvResolver.onEnd();
            return;
        }
        if (e.startIndex() == 0) {
            e.move(2);
        }
        // The type comes from get(0) after the header skip, while the value is copied from offset
        // 3 of the backing array with a length of size() - 3.
        MbbTV item = MbbTV.of(e.get(0), MbbUtils.subByte(e.get(), 3, e.size() - 3));
        tvResolver.onNext(item);
        tvResolver.onEnd();
    }

    /**
     * 根据源数据截取子数据
     *
     * @param data     源数据
     * @param newIndex 子数据在源数据中的开始索引
     * @param newNum   子数据的长度
     * @return 字节数组，子数据
     */
    public static byte[] subByte(byte[] data, int newIndex, int newNum) {
        // System.arraycopy throws IndexOutOfBoundsException if the range goes outside data, and a
        // negative newNum fails when the array is created.
        byte[] tempBytes = new byte[newNum];
        System.arraycopy(data, newIndex, tempBytes, 0, newNum);
        return tempBytes;
    }

    /**
     * 验证接收到的数据类型的首字节值与特定值是否一致
     *
     * @param dataBytes  MBB数据
     * @param mbb        要验证的数据类型
     * @param verifyCode 验证码
     * @return true:验证成功; false:验证失败
     */
    public static boolean validateByte(DataBytes dataBytes, Mbb mbb, byte verifyCode) {
        return validateByte(dataBytes, mbb, new byte[] {verifyCode});
    }

    /**
     * 验证接收到的数据类型的首字节值与特定值是否一致
     *
     * @param dataBytes   MBB数据
     * @param mbb         要验证的数据类型
     * @param verifyCodes 验证码
     * @return true:验证成功; false:验证失败
     */
    public static boolean validateByte(DataBytes dataBytes, Mbb mbb, byte[] verifyCodes) {
        if (Mbb.of(dataBytes.get()) != mbb) {
            return false;
        }
        // A single -1 code acts as a wildcard: any frame of the right Mbb kind passes, whatever
        // its length.
        if (verifyCodes.length == 1 && verifyCodes[0] == -1) {
            return true;
        }
        if (dataBytes.size() < 3) {
            return false;
        }
        // Only the first code is compared with the byte at offset 2, and later elements are
        // ignored; an empty array fails here with an index exception.
        return dataBytes.direct(2) == verifyCodes[0];
    }

    /**
     * 解析数据
     *
     * @param e DataBytes对象
     * @return 解析出的TV数据，数据不足时为null
     */
    @Nullable
    public static MbbTV parseTV(DataBytes e) {
        // Returns null, where the resolver overload would pass null to onNext; otherwise it builds
        // the item in the same way.
        if (e.size() < 3) {
            Plugin.get(Logger.class).e(TAG, "DataBytes.length less than 3");
            return null;
        }
        if (e.startIndex() == 0) {
            e.move(2);
        }
        return MbbTV.of(e.get(0), MbbUtils.subByte(e.get(), 3, e.size() - 3));
    }

    /**
     * Parses every TLV in the frame and returns the first one, or null when none fit; like
     * parseTLVs, it moves the start index past the header.
     */
    @Nullable
    public static MbbTLV parseTLV(final DataBytes e) {
        List<MbbTLV> mbbTLVs = parseTLVs(e);
        if (mbbTLVs.isEmpty()) {
            return null;
        } else {
            return mbbTLVs.get(0);
        }
    }
}
