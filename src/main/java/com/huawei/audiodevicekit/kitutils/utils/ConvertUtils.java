/*
 * Converts between forms: byte arrays to hex text, objects to a requested class, and strings to
 * int or long, with -1 on failure.
 */
package com.huawei.audiodevicekit.kitutils.utils;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * 格式转换工具类
 */

public final class ConvertUtils {
    private static final String TAG = "ConvertUtils";
    private static final char[] HEX_DIGITS_UPPER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final char[] HEX_DIGITS_LOWER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 转换为16进制字符串
     *
     * @param bytes 字节数组
     * @return 结果
     * @see ConvertUtils#bytes2HexString(byte[], boolean)
     */
    public static String bytes2HexString(byte[] bytes) {
        // Uppercase digits by default.
        return bytes2HexString(bytes, true);
    }

    /**
     * 泛型转换
     *
     * @param <T>   泛型
     * @param value 原先对象值
     * @param clz   目标类型
     * @return 结果
     */
    public static <T> T convertToGenerics(Object value, Class<T> clz) {
        // isInstance is false for null, so null input gives null, as does a value of another type.
        if (clz != null && clz.isInstance(value)) {
            try {
                return clz.cast(value);
            } catch (ClassCastException e) {
                Plugin.get(Logger.class).e(TAG, "ClassCastException convert excep");
            }
        }

        return null;
    }

    /**
     * 转换为int 值
     *
     * @param value 原始值
     * @return 转换后的值
     */
    public static int parseInt(String value) {
        int ret;
        try {
            // Integer.parseInt throws NumberFormatException for null, empty, out-of-range or
            // non-numeric text, and all of these map to -1, which a caller cannot tell apart from
            // a parsed -1.
            ret = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Plugin.get(Logger.class).e(TAG, "parseInt fail. e = %s", String.valueOf(e));
            ret = -1;
        }
        return ret;

    }

    /**
     * 转换为 Long 值
     *
     * @param value 原始值
     * @return 转换后的值
     */
    public static long parseLong(String value) {
        long ret;
        try {
            // Same rule as parseInt: any unparsable text, null included, gives -1L.
            ret = Long.parseLong(value);
        } catch (NumberFormatException e) {
            Plugin.get(Logger.class).e(TAG, "parseLong fail. e = %s", String.valueOf(e));
            ret = -1L;
        }
        return ret;
    }

    /**
     * 转换为16进制字符串
     *
     * @param bytes 字节数组
     * @return 结果
    */
    public static String bytes2HexString(byte[] bytes, boolean isUpperCase) {
        if (bytes == null) {
            return "";
        }

        char[] hexDigits = isUpperCase ? HEX_DIGITS_UPPER : HEX_DIGITS_LOWER;
        int len = bytes.length;
        if (len <= 0) {
            return "";
        }
        // Two characters per byte, high nibble first.
        char[] ret = new char[len << 1];
        int i;
        int j;

        for (i = 0, j = 0; i < len; i++) {
            // Shift binds tighter than &, so the sign bits a negative byte brings in through >> 4
            // are masked off: byte -1 gives nibbles 15 and 15, so FF.
            ret[j++] = hexDigits[bytes[i] >> 4 & 0x0f];
            ret[j++] = hexDigits[bytes[i] & 0x0f];
        }

        return new String(ret);
    }
}
