/*
 * Static byte helpers: bound checks, equality, bit-field extraction, packing ints and shorts in
 * both byte orders, UTF-8 encoding, and several hex renderings for values, logs and ByteArr views.
 * The methods stand alone, except that the array and ByteArr renderers reuse the single-byte
 * formatters or the same two-digit padding.
 */
package com.huawei.audiodevicekit.kitutils.utils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.bytearr.ByteArr;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 字节转换工具类
 */

public final class ByteUtils {

    private static final int VALUES_OX_256 = 0xFF;

    /**
     * Returns the index unchanged so the check can be used inline; an out-of-range index throws
     * IndexOutOfBoundsException naming both index and length.
     */
    public static int checkIndex(@NonNull byte[] byteArray, int index) {
        if (index < 0 || index >= byteArray.length) {
            throw new IndexOutOfBoundsException(
                    String.format(Locale.ENGLISH, "index(%d) is exceed, length=%d", index, byteArray.length));
        }
        return index;
    }

    /**
     * 两个字节数组比较
     *
     * @param bytes1 字节数组1
     * @param bytes2 字节数组2
     * @return 结果
     */
    public static boolean compare(byte[] bytes1, byte[] bytes2) {
        // Two null arrays also count as unequal.
        if (bytes1 == null || bytes2 == null || bytes1.length != bytes2.length) {
            return false;
        }

        for (int i = 0; i < bytes1.length; i++) {
            if (bytes1[i] != bytes2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 从 byte 数组中提取指定位段的数值，并以 long 类型返回
     * 数组长度小于 8 的 byte 数组也可正常获取
     *
     * @param array 字节数组
     * @param from  起始位置
     * @param bits  数据位数
     * @return 结果
     */
    public static long extractBitsToLong(byte[] array, int from, int bits) {
        if (array == null || array.length == 0 || bits <= 0 || bits > Long.SIZE) {
            Plugin.get(Logger.class).e("ByteUtils", "extractBitsToLong, invalid arguments");
            throw new IllegalArgumentException("extractBitsToLong, Invalid arguments");
        }
        long value = 0L;
        int pos = 0;
        // Bits are numbered from the most significant bit of array[0]; positions from `from` up to
        // but not including `bits` are appended in order, so bits acts as an exclusive end
        // position. Example: {0xA5} (10100101) with from 2 and bits 6 takes positions 2 to 5,
        // which are 1,0,0,1, giving 9.
        for (int i = 0; i < array.length; i++) {
            for (int j = 0; j < Byte.SIZE && pos < bits; j++, pos++) {
                if (pos < from) {
                    continue;
                }
                value = (value << 1) | (((array[i] >> (Byte.SIZE - 1 - j)) & 1));
            }
            if (pos >= bits) {
                break;
            }
        }
        return value;
    }

    /**
     * Boxed so an index outside the array comes back as null instead of throwing.
     */
    public static Byte get(@NonNull byte[] bytes, int index) {
        if (index < 0 || index >= bytes.length) {
            return null;
        }

        return bytes[index];
    }

    /**
     * 将整型数据转换为二进制数据
     *
     * @param i 输入数据
     * @return 结果
     */
    public static byte[] getBigEndBytesFromInt(int i) {
        // Most significant byte first: 0x12345678 gives 12 34 56 78.
        byte[] val = new byte[4];
        val[0] = (byte) ((i & 0xff000000) >> 24);
        val[1] = (byte) ((i & 0x00ff0000) >> 16);
        val[2] = (byte) ((i & 0x0000ff00) >> 8);
        val[3] = (byte) ((i & 0x000000ff));

        return val;
    }

    public static byte[] getBytesFromInt(int src) {
        // Least significant byte first, the reverse of getBigEndBytesFromInt: 0x12345678 gives 78
        // 56 34 12.
        byte[] dest = new byte[4];
        dest[0] = (byte) (src & 0xFF);
        dest[1] = (byte) ((src & 0xFF00) >> 8);
        dest[2] = (byte) ((src & 0xFF0000) >> 16);
        dest[3] = (byte) ((src & 0xFF000000) >> 24);
        return dest;
    }

    public static byte[] getBytesFromShort(short src) {
        byte[] dest = new byte[2];
        // Low byte first: 0x1234 gives 34 12.
        dest[0] = (byte) (src & 0xFF);
        dest[1] = (byte) ((src & 0xFF00) >> 8);
        return dest;
    }

    public static int getIntFromBytes(byte byte1, byte byte2) {
        // byte1 is the high byte; masking with 0xFF stops sign extension, so 0x01 and 0xFF give
        // 511.
        return ((byte1 & 0xFF) << 8) | (byte2 & 0xFF);
    }

    /**
     * 字节转换为整数
     *
     * @param byte1 字节1
     * @param byte2 字节2
     * @param byte3 字节3
     * @param byte4 字节4
     * @return 结果
     */
    public static int getIntFromBytes(byte byte1, byte byte2, byte byte3, byte byte4) {
        return ((byte1 & 0xFF) << 24) | ((byte2 & 0xFF) << 16) | ((byte3 & 0xFF) << 8) | (byte4 & 0xFF);
    }

    public static short getShortFromBytes(byte byte1, byte byte2) {
        // Same packing as the two-byte getIntFromBytes, then cast, so 0xFF and 0xFE give -2.
        return (short) (((byte1 & 0xFF) << 8) | (byte2 & 0xFF));
    }

    /**
     * 将字符串按 UTF-8 转换成字节数组
     *
     * @param str 字符串
     * @return 字节数组
     */
    public static byte[] stringToBytes(String str) {
        byte[] keyBytes = null;
        // Null or empty input yields null rather than an empty array; null also comes back if the
        // encoding call throws.
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        try {
            keyBytes = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Plugin.get(Logger.class).e("ByteUtils", "decrypt UnsupportedEncodingException");
        }

        return keyBytes;
    }

    public static String toHexString(byte value) {
        String ret;
        // A one-digit result is padded, so 5 becomes 0x05 while 0x1F stays 0x1f.
        if (Integer.toHexString(value).length() == 1) {
            ret = "0x0" + Integer.toHexString(value);
        } else {
            ret = "0x" + Integer.toHexString(value);
        }

        return ret;
    }

    /**
     * @param value 从字节取得实际值，以字符串形式输出
     * @return 结果
     */
    public static String toHexValue(byte value) {
        // Masking with 0xFF gives the unsigned value, so -1 renders as FF and 10 as 0A.
        String realValue = Integer.toHexString(value & 0xFF);
        if (realValue.length() == 1) {
            realValue = "0" + realValue;
        }
        realValue = "" + realValue.toUpperCase(Locale.getDefault());
        return realValue;
    }

    /**
     * 字节转换为字符串
     *
     * @param value 字节数组
     * @return 结果
     */
    public static String toHexValue(byte[] value) {
        return toHexValue(value, 0);
    }

    /**
     * 字节转换为字符串
     *
     * @param value 字节数组
     * @param from  起始位置
     * @return 结果
     */
    @SuppressWarnings("unused")
    public static String toHexValue(byte[] value, int from) {
        StringBuilder sb = new StringBuilder();

        // Lowercase, two digits per byte, no separators, starting at from; a from at or past the
        // end gives an empty string.
        for (int i = from; i < value.length; i++) {
            String str = Integer.toHexString(value[i] & 0xFF);
            if (str.length() == 1) {
                sb.append("0");
            }
            sb.append(str);
        }
        return sb.toString();
    }

    public static String toHexString(byte[] value) {
        return toHexString(value, false);
    }

    public static String toHexString(byte[] value, boolean mask) {
        List<String> list = new ArrayList<>();

        // At most the first 100 bytes are rendered. With mask, bytes 0 to 4 always show; from
        // index 5 on, groups of four alternate: 5-8 become *, 9-12 show, 13-16 become *, and so
        // on.
        int maxLength = 100;
        int length = Math.min(maxLength, value.length);
        for (int i = 0; i < length; i++) {
            if (i < 5) {
                list.add(toHexString(value[i]));
            } else {
                if (!mask || (i - 1) / 4 % 2 == 0) {
                    list.add(toHexString(value[i]));
                } else {
                    list.add("*");
                }
            }
        }


        return StringUtils.join(",", list);
    }

    public static String toHexValue(ByteArr byteArr, int from) {
        return toHexValue(byteArr, from, byteArr.length());
    }

    public static String toHexValue(ByteArr byteArr, int from, int length) {
        StringBuilder sb = new StringBuilder();

        // The loop ends at the smaller of length and byteArr.length(), so length acts as an end
        // index counted from zero, not a count after from.
        for (int i = from; i < Integer.min(length, byteArr.length()); i++) {
            String str = Integer.toHexString(byteArr.at(i) & 0xFF);
            if (str.length() == 1) {
                sb.append("0");
            }
            sb.append(str);
        }
        return sb.toString();
    }
}
