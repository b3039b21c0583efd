/*
 * Converts between byte arrays and their text or list forms: lowercase hex strings,
 * colon-separated MAC strings in stored or reversed byte order, integer lists, strings decoded
 * with a charset, comma-separated ints and booleans. Both MAC formatters build on bytesToHexString
 * and slice its output two characters per byte, and bytesToUtf8String delegates to bytesToString.
 * Null or unusable input gives an empty string, array or list, or false, instead of an exception.
 * Decoding and parse failures are logged through the Logger plugin.
 */
package com.huawei.audiodevicekit.utils;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * ByteConvertUtil
 *
 */
public final class ByteConvertUtil {

    private static final char[] EMPTY_CHARS = {};
    private static final char[] UPPER_CASE_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 字节数组转String
     *
     * @param bytes bytes
     * @return 字节数组转String
     */
    public static String bytesToMacAddress(byte[] bytes) {
        // Exactly six bytes are required because the return slices a 12-character hex string into
        // six pairs; any other length gives an empty string.
        if (bytes == null || bytes.length != 6) {
            return "";
        }
        // The hex string is lowercase, so the bytes {0x00, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E} give
        // 00:1a:2b:3c:4d:5e.
        String string = ByteConvertUtil.bytesToHexString(bytes);
        return string.substring(0, 2) + ":"
                + string.substring(2, 4) + ":"
                + string.substring(4, 6) + ":"
                + string.substring(6, 8) + ":"
                + string.substring(8, 10) + ":"
                + string.substring(10, 12);
    }

    /**
     * bytesToIntList
     *
     * @param bytes bytes
     * @return List<Integer>
     */
    public static List<Integer> bytesToIntList(byte[] bytes) {
        List<Integer> result = new ArrayList<>();
        if (bytes != null) {
            for (byte aByte : bytes) {
                // Bytes are widened with sign extension, so 0xFF becomes -1 rather than 255;
                // intListToBytes turns such values back into the same bytes with byteValue.
                result.add((int) aByte);
            }
        }
        return result;
    }

    /**
     * byteToHex
     *
     * @param b bytes
     * @return String
     */
    public static String byteToHex(byte b) {
        // Masking with 0xFF maps the signed byte to 0..255, so negative bytes do not print as
        // ffffff..; a single digit is zero-padded, e.g. 0x0A gives "a", then "0a", then "0A".
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() == 1) {
            hex = '0' + hex;
        }
        // Unlike bytesToHexString, the result here is uppercase, converted with the default
        // locale.
        return hex.toUpperCase(Locale.getDefault());
    }

    /**
     * bytesToHexString
     *
     * @param bytes bytes
     * @return String
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        String hexDigital = "0123456789abcdef";
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        // Each byte becomes two lowercase characters, high nibble first; masking after the shift
        // removes sign-extended bits, so (byte) 0xA5 gives "a5" and not an index out of range.
        for (byte aByte : bytes) {
            // 右移四位&00001111
            hex.append(hexDigital.charAt((aByte >> 4) & 0x0f));
            hex.append(hexDigital.charAt(aByte & 0x0f));
        }
        return hex.toString();
    }

    /**
     * Maps one hex character of either case to 0..15; any other character silently maps to 0.
     */
    private static int hexCharToInt(char ch) {
        int result = 0;
        if (ch >= '0' && ch <= '9') {
            result = (ch - '0');
        } else if (ch >= 'A' && ch <= 'F') {
            result = (ch - 'A' + 10);
        } else if (ch >= 'a' && ch <= 'f') {
            result = (ch - 'a' + 10);
        }
        return result;
    }

    /**
     * hexStringToBytes
     *
     * @param hexString hexString
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String hexString) {
        byte[] result;
        // Strings shorter than two characters give an empty array. Characters are read in pairs,
        // high nibble first, so "0aFF" gives {0x0A, (byte) 0xFF}.
        if (hexString != null && hexString.length() > 1) {
            int length = hexString.length();
            result = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                if (length % 2 == 1 && i == length - 1) {
                    result[result.length - 1] = (byte) (hexCharToInt(hexString.charAt(i)) << 4);
                } else {
                    result[i / 2] = (byte) ((hexCharToInt(hexString.charAt(i)) << 4)
                            | hexCharToInt(hexString.charAt(i + 1)));
                }
            }
        } else {
            result = new byte[0];
        }
        return result;
    }

    /**
     * intListToBytes
     *
     * @param intList intList
     * @return byte[]
     */
    public static byte[] intListToBytes(List<Integer> intList) {
        byte[] result;
        // Null or empty lists give an empty array; each Integer keeps only its low eight bits, so
        // 256 becomes 0 and 255 becomes -1.
        if (intList != null && intList.size() > 0) {
            result = new byte[intList.size()];
            for (int i = 0; i < intList.size(); i++) {
                result[i] = intList.get(i).byteValue();
            }
        } else {
            result = new byte[0];
        }
        return result;
    }

    /**
     * bytesToReversedMacAddress
     *
     * @param bytes bytes
     * @return String
     */
    public static String bytesToReversedMacAddress(byte[] bytes) {
        // Same six-byte rule as bytesToMacAddress, but the pairs are emitted last byte first, so
        // {0x00, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E} gives 5e:4d:3c:2b:1a:00.
        if (bytes == null || bytes.length != 6) {
            return "";
        }
        String str = bytesToHexString(bytes);
        return str.substring(10, 12) + ":"
                + str.substring(8, 10) + ":"
                + str.substring(6, 8) + ":"
                + str.substring(4, 6) + ":"
                + str.substring(2, 4) + ":"
                + str.substring(0, 2);
    }

    /**
     * bytesToString
     *
     * @param bytes   bytes
     * @param charset charset
     * @return String
     */
    public static String bytesToString(byte[] bytes, String charset) {
        // A null array or an empty charset name returns an empty string, and so does an
        // unsupported charset name after it is logged.
        if (null == bytes || TextUtils.isEmpty(charset)) {
            return "";
        }
        String chars;
        try {
            chars = new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {

            Plugin.get(Logger.class).e("StringUtils", e.toString());
            chars = "";
        }
        return chars;
    }

    /**
     * bytesToUtf8String
     *
     * @param bytes bytes
     * @return String
     */
    public static String bytesToUtf8String(byte[] bytes) {
        return bytesToString(bytes, "UTF-8");
    }

    /**
     * string convert to int array.
     *
     * @param strings input array string.
     * @return int array.
     */
    public static int[] stringToIntArray(String strings) {
        // Parses comma-separated integers, e.g. "1,2,x" gives {1, 2, 0}: an entry that fails to
        // parse is logged and left at 0, so positions stay aligned with the input. Spaces are not
        // trimmed, so " 2" also becomes 0.
        int[] result = new int[0];
        if (TextUtils.isEmpty(strings)) {
            return result;
        }
        String[] array = strings.split(",");
        result = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            try {
                result[i] = Integer.parseInt(array[i]);
            } catch (NumberFormatException e) {

                Plugin.get(Logger.class).d("ByteConvertUtil", "stringToArray exception==");
            }
        }
        return result;
    }

    /**
     * stringToBoolean
     *
     * @param re Strings for query equipment information.
     * @return boolean
     */
    public static boolean stringToBoolean(String re) {
        // Boolean.parseBoolean returns true only for "true" in any letter case, and false for null
        // or any other text.
        boolean readIsOk = false;
        try {
            readIsOk = Boolean.parseBoolean(re);
        } catch (ClassCastException e) {

            Plugin.get(Logger.class)
                    .e("ByteConvertUtil",
                            "data  exception -----> Check whether the value is true or false.");
        }
        return readIsOk;
    }
}
