/*
 * Converts between byte arrays and uppercase hex text, with each byte written as two digits.
 * Decoding rejects bad input by returning an empty array rather than throwing.
 */
package app.crypto;

import java.util.Locale;

/**
 * 工具类
 */
public abstract class HexUtils {
    public static String toHexString(byte byteData[]) {
        return toHexString(byteData, 0);
    }

    /**
     * 转换类型
     *
     * @param byteData data
     * @param len len
     * @return String
     */
    public static String toHexString(byte[] byteData, int len) {
        StringBuffer sb = new StringBuffer();
        if (byteData == null) {
            return null;
        }
        // A len that is zero, negative or past the end encodes the whole array; otherwise only the
        // first len bytes are encoded.
        if ((len <= 0) || (len > byteData.length)) {
            len = byteData.length;
        }
        for (int i = 0; i < len; i++) {
            // Masking with 0xFF keeps negative bytes positive, so -1 becomes "ff" and then "FF",
            // while 10 becomes "a" and is padded to "0A".
            String hex = Integer.toHexString(byteData[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase(Locale.ENGLISH));
        }
        return sb.toString();
    }

    public static byte[] hexToBytes(String hexString) {
        if (hexString == null) {
            return new byte[0];
        }
        int sLen = hexString.length();
        if ((sLen % 2) != 0) {
            return new byte[0];
        }
        // Uppercasing first lets lowercase digits pass the check below and decode the same as
        // uppercase ones.
        hexString = hexString.toUpperCase(Locale.ENGLISH);
        // 检查输入h是否合法
        for (int i = 0; i < sLen; i++) {
            char hc = hexString.charAt(i);
            if ((('0' <= hc) && (hc <= '9')) || (('A' <= hc) && (hc <= 'F'))) {
                continue;
            }
            return new byte[0];
        }

        byte[] byteData = new byte[sLen / 2];
        byte[] byteBuf = new byte[2];
        int bufPos = 0;
        for (int i = 0; i < byteData.length; i++) {
            byteBuf[0] = (byte) hexString.charAt(bufPos++);
            byteBuf[1] = (byte) hexString.charAt(bufPos++);
            for (int j = 0; j < 2; j++) {
                // Letters 'A'..'F' minus 0x37 give 10..15 and digits minus 0x30 give 0..9, so "1F"
                // decodes to (1<<4)|15 = 31.
                if ((0x41 <= byteBuf[j]) && (byteBuf[j] <= 0x46)) {
                    byteBuf[j] -= 0x41 - 0x0a;
                } else {
                    byteBuf[j] -= 0x30;
                }
            }
            byteData[i] = (byte) ((byteBuf[0] << 4) | byteBuf[1]);
        }
        return byteData;
    }
}
