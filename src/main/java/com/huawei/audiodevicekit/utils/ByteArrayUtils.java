package com.huawei.audiodevicekit.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Byte array helpers of the MBB protocol: concatenation, big-endian number conversion, hex text,
 * the TLV walk of an application packet and the CRC16 of a link frame.
 */
public final class ByteArrayUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private ByteArrayUtils() {
    }

    /**
     * Called for each TLV entry of a packet.
     */
    public interface TlvCallback {
        /**
         * On field
         *
         * @param type   type byte of the entry
         * @param length length of the value
         * @param value  value bytes of the entry
         */
        void onField(byte type, int length, byte[] value);
    }

    /**
     * A TLV callback that is also told when the walk has reached the end of the packet.
     */
    public interface EndCallback extends TlvCallback {
        /**
         * On end
         */
        void onEnd();
    }

    /**
     * Joins arrays in order; a null array counts as empty.
     *
     * @param arrays arrays to join
     * @return the joined array
     */
    public static byte[] concat(byte[]... arrays) {
        int total = 0;
        for (byte[] array : arrays) {
            total += array == null ? 0 : array.length;
        }
        byte[] result = new byte[total];
        int pos = 0;
        for (byte[] array : arrays) {
            if (array != null) {
                System.arraycopy(array, 0, result, pos, array.length);
                pos += array.length;
            }
        }
        return result;
    }

    /**
     * Walks the TLV entries of data from offset: one type byte, the length (7 bits a byte, high
     * bit set on every byte but the last), then the value.
     * A truncated entry ends the walk. An EndCallback gets onEnd when the walk ends.
     *
     * @param data     packet, service id and command id come before offset
     * @param offset   index of the first entry
     * @param callback called for each entry
     */
    public static void parseTlv(byte[] data, int offset, TlvCallback callback) {
        if (data == null || callback == null) {
            return;
        }
        int pos = offset;
        while (pos < data.length) {
            byte type = data[pos++];
            int length = 0;
            boolean complete = false;
            while (pos < data.length) {
                byte b = data[pos++];
                length = (length << 7) | (b & 0x7F);
                if ((b & 0x80) == 0) {
                    complete = true;
                    break;
                }
            }
            if (!complete || length > data.length - pos) {
                break;
            }
            byte[] value = Arrays.copyOfRange(data, pos, pos + length);
            pos += length;
            callback.onField(type, length, value);
        }
        if (callback instanceof EndCallback) {
            ((EndCallback) callback).onEnd();
        }
    }

    /**
     * Big-endian int of four bytes.
     */
    public static int bytesToInt(byte b0, byte b1, byte b2, byte b3) {
        return ((b0 & 0xFF) << 24) | ((b1 & 0xFF) << 16) | ((b2 & 0xFF) << 8) | (b3 & 0xFF);
    }

    /**
     * Big-endian unsigned long of four bytes.
     */
    public static long bytesToLong(byte b0, byte b1, byte b2, byte b3) {
        return bytesToInt(b0, b1, b2, b3) & 0xFFFFFFFFL;
    }

    /**
     * Big-endian signed short of two bytes.
     */
    public static short bytesToShort(byte high, byte low) {
        return (short) (((high & 0xFF) << 8) | (low & 0xFF));
    }

    /**
     * Little-endian signed short of two bytes, the low byte first.
     */
    public static short bytesToShortLe(byte low, byte high) {
        return bytesToShort(high, low);
    }

    /**
     * Big-endian unsigned value of two bytes.
     */
    public static int bytesToUnsignedShort(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /**
     * Big-endian unsigned value of two bytes, as the length field of a link frame.
     */
    public static int twoBytesToInt(byte high, byte low) {
        return bytesToUnsignedShort(high, low);
    }

    /**
     * Four big-endian bytes of an int.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /**
     * The last two bytes of a big-endian number, its low 16 bits.
     */
    public static byte[] toTwoBytes(byte[] bytes) {
        if (bytes == null || bytes.length < 2) {
            return new byte[]{0, bytes == null || bytes.length == 0 ? 0 : bytes[0]};
        }
        return new byte[]{bytes[bytes.length - 2], bytes[bytes.length - 1]};
    }

    /**
     * The eight bits of a byte, lowest bit first, one byte (0 or 1) each.
     */
    public static byte[] byteToBits(byte value) {
        byte[] bits = new byte[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = (byte) ((value >> i) & 0x01);
        }
        return bits;
    }

    /**
     * Upper-case hex text of the bytes, without separators; "" for null.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Bytes of hex text (two digits a byte, either case); empty for null or odd-length text.
     */
    public static byte[] hexToByteArray(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * UTF-8 text of the bytes; "" for null.
     */
    public static String bytesToString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * UTF-8 bytes of the text; empty for null.
     */
    public static byte[] stringToBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Name text as sent by the device: NUL padding dropped and blanks trimmed; "" for null.
     */
    public static String sanitize(String text) {
        return text == null ? "" : text.replace("\u0000", "").trim();
    }

    /**
     * The first length bytes, or all of them when there are fewer; empty for null.
     */
    public static byte[] subBytes(byte[] bytes, int length) {
        return subBytes(bytes, 0, length);
    }

    /**
     * length bytes from start, cut at the end of the array.
     */
    public static byte[] subBytes(byte[] bytes, int start, int length) {
        if (bytes == null || start < 0 || length <= 0 || start >= bytes.length) {
            return new byte[0];
        }
        return Arrays.copyOfRange(bytes, start, Math.min(bytes.length, start + length));
    }

    /**
     * CRC16 (polynomial 0x1021, initial value 0, no reflection) of the first length bytes.
     *
     * @param data   bytes to check
     * @param length number of bytes covered
     * @return the CRC
     */
    public static short crc16(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return (short) crc;
    }

    /**
     * Whether the last two bytes of a link frame (high byte first) are the CRC16 of the bytes
     * before them.
     */
    public static boolean checkCrc(byte[] frame) {
        if (frame == null || frame.length < 2) {
            return false;
        }
        short crc = crc16(frame, frame.length - 2);
        return frame[frame.length - 2] == (byte) (crc >>> 8) && frame[frame.length - 1] == (byte) crc;
    }
}
