/*
 * Formats and converts values for display and logging: byte arrays as hex in either case or as
 * comma-separated decimals, MAC strings reversed or shortened, a UTF-8 width estimate, list casts
 * and a SHA-256 hex digest of a string. sha256Hex uses the private bytesToHex for lowercase
 * output, while the public hex formatter picks one of two lookup tables by case. MAC validation
 * and conversion go through BluetoothUtils. Null, empty or invalid input mostly gives an empty
 * string, zero or an empty list.
 */
package com.huawei.audiodevicekit.utils;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class ConvertUtils2 {
    private static final char[] HEX_DIGITS_UPPER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final char[] HEX_DIGITS_LOWER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Space constant, empty character array.
     */
    private static final char[] EMPTY_CHAR = {};

    /**
     * Produces lowercase hex: a negative byte is moved into 0..255 by adding 256, and values below
     * 16 get a leading zero, so -1 gives "ff" and 10 gives "0a".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder md5str = new StringBuilder();
        //1、把数组每一字节换成16进制连成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

    /**
     * 获取字节大写字符串
     *
     * @param src 字节数组
     * @return String
     */
    public static String bytesToHexUpper(byte[] src) {
        return bytesToHexString(src, true);
    }

    /**
     * 获取字节字符串
     *
     * @param src       字节数组
     * @param withUpper 大写开关
     * @return String
     */
    public static String bytesToHexString(byte[] src, boolean withUpper) {
        if (src == null) {
            return "";
        }
        int len = src.length;
        char[] buffer = new char[len * 2];
        // The table is chosen once; each byte writes two chars, high nibble first, and masking
        // after the shift drops sign bits, so (byte) 0xA5 gives "A5" or "a5".
        char[] digits = withUpper ? HEX_DIGITS_UPPER : HEX_DIGITS_LOWER;
        for (int i = 0, idx = 0; i < len; i++) {
            byte value = src[i];
            buffer[idx++] = digits[(value >> 4) & 0x0F];
            buffer[idx++] = digits[value & 0x0F];
        }
        return new String(buffer);
    }


    /**
     * 字节数组转逗号分隔字符串
     *
     * @param src 字节数组
     * @return String
     */
    public static String bytesToCommaString(byte[] src) {
        if (src == null) {
            return "";
        }
        int length = src.length;
        int index2 = length - 1;
        // An empty array also gives an empty string. Bytes print as signed decimals, so {1, -1}
        // gives "1,-1".
        if (index2 < 0) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < src.length; i++) {
            stringBuffer.append(src[i]);
            if (i < index2) {
                stringBuffer.append(",");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 字符转MAC或者数值
     *
     * @param str 字符
     * @return String
     */
    public static String toMacOrLength(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // A valid MAC is converted by BluetoothUtils; any other text is replaced by its length,
        // e.g. "abc" gives "3".
        if (BluetoothUtils.checkMac(str)) {
            return BluetoothUtils.convertMac(str);
        }
        return String.valueOf(str.length());
    }

    /**
     * floatToInt
     *
     * @param floatValue 浮点数
     * @return int
     */
    public static int floatToInt(float floatValue) {
        // The cast truncates toward zero, so 2.9f gives 2 and -2.9f gives -2; NaN gives 0.
        return (int) floatValue;
    }

    /**
     * getUtf8ByteWidth
     *
     * @param content content
     * @return int
     */
    public static int getUtf8ByteWidth(CharSequence content) {
        String tmp = content.toString();
        if (TextUtils.isEmpty(tmp)) {
            return 0;
        }
        int len = tmp.length();
        int bitCount = 0;
        // Each char is encoded to UTF-8 alone and counts 3 when that takes three bytes, otherwise
        // 1, so two-byte characters also count 1; e.g. "a中" gives 1 + 3 = 4.
        for (int i = 0; i < len; i++) {
            String ss = tmp.substring(i, i + 1);
            try {
                int subLen = ss.getBytes("utf-8").length;
                if (subLen == 3) {
                    bitCount += 3;
                } else {
                    bitCount += 1;
                }
            } catch (UnsupportedEncodingException e) {
                LogUtils.w("ConvertUtils", "UnsupportedEncoding");
            }
        }
        return bitCount;
    }

    /**
     * 压缩MAC
     *
     * @param mac MAC
     * @return String
     */
    public static String compactMac(String mac) {
        // Keeps the first four and last five characters and then drops colons, e.g.
        // "AA:BB:CC:DD:EE:FF" gives "AA:B" + "EE:FF", which becomes "AABEEFF".
        if (TextUtils.isEmpty(mac) || mac.length() <= 5) {
            return "";
        }
        String macPrefix = mac.substring(0, 4);
        String macSuffix = mac.substring(mac.length() - 5);
        mac = macPrefix + macSuffix;
        return mac.replaceAll(":", "");
    }


    /**
     * 颠倒Mac地址显示
     *
     * @param mac mac
     * @return String
     */
    public static String reverseMacAddress(String mac) {
        // After the BluetoothUtils check the code reads six colon-separated groups and emits them
        // in reverse, e.g. "AA:BB:CC:DD:EE:FF" gives "FF:EE:DD:CC:BB:AA".
        if (!BluetoothUtils.checkMac(mac)) {
            return "";
        }
        String[] list = mac.split(":");
        return list[5] + ":" + list[4] + ":" + list[3] + ":" + list[2]
                + ":" + list[1] + ":" + list[0];
    }


    /**
     * convert {@link List<?>} to {@link List<T>}
     *
     * @param obj   object list
     * @param clazz cast class
     * @return {@link List<T>}
     */
    public static <T> List<T> castList(Object obj, Class<T> clazz) {
        List<T> result = new ArrayList<T>();
        // A non-list object gives an empty list; an element of another type makes clazz.cast throw
        // ClassCastException, and null elements are added as null.
        if (obj instanceof List<?>) {
            for (Object o : (List<?>)obj) {
                result.add(clazz.cast(o));
            }
        }
        return result;
    }

    /**
     * sha256Hex
     *
     * @param text sha256 text
     * @return sha256 text result
     */
    public static String sha256Hex(String text) {
        // Hashes the UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters; an empty
        // input returns an empty string rather than the digest of no data.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            byte[] textbuf = text.getBytes(StandardCharsets.UTF_8);
            //创建一个提供信息摘要算法的对象，初始化为SHA-256算法的对象
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            //调用该对象的digest方法，返回一个字节数组
            digest.update(textbuf);
            byte[] cyberText = digest.digest();

            return bytesToHex(cyberText);

        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

}
