/*
 * Assembles a signed audio data package from a sound source and supplies the integer-to-byte
 * helpers it relies on. buildRbtPackage asks buildHeader for a 48-byte header, appends the source,
 * prefixes a 36-byte block of total length plus SHA-256 digest, then appends the autobaudTouch
 * bytes. The int helpers each return a new two- or four-byte array and log it as uppercase hex.
 * fileToByte separately reads a whole file into memory. All methods are static and share no state.
 */
package app.audio.prompt;

import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds RBT data packages.
 */
public class RbtPackageUtil {
    /**
     * sha256 签名
     *
     * @param strBytes strBytes
     * @return byte[]
     */
    public static byte[] sha256(byte[] strBytes) {
        MessageDigest messageDigest;
        // Stays empty if SHA-256 is unavailable, so callers then get a zero-length digest rather
        // than an exception.
        byte[] result = new byte[] {};
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            result = messageDigest.digest(strBytes);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e("RbtPackageUtil", "digest NoSuchAlgorithmException");
        }
        return result;
    }

    /**
     * convert file to bytes
     *
     * @param path path
     * @return bytes
     */
    public static byte[] fileToByte(String path) {
        File audioCachePath = new File(path);

        try {
            String audioCacheFilePath = audioCachePath.getCanonicalPath();
            LogUtils.i("RbtPackageUtil", "audioCacheFilePath: %s ", audioCacheFilePath);
        } catch (IOException e) {
            LogUtils.e("RbtPackageUtil", e.toString());
        }

        // File.length() is 0 for a missing file, so that case yields an empty array.
        byte[] rbtCache = new byte[(int) audioCachePath.length()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(audioCachePath);
            // A single read call fills the buffer; any bytes it does not deliver remain zero.
            in.read(rbtCache);
            in.close();
        } catch (IOException e) {
            LogUtils.d("RbtPackageUtil", "fileToByte error = " + e.getMessage());
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LogUtils.d("RbtPackageUtil", "fileToByte error = " + e.getMessage());
            }
        }

        return rbtCache;
    }

    /**
     * int转hl字节
     *
     * @param value value
     * @return byte[]
     */
    public static byte[] intToHighLowBytes(int value) {
        // Keeps only the low 16 bits, high byte first: 0x3C6E gives 3C 6E.
        byte[] src = new byte[] { (byte) (value >> 8), (byte) (value & 0xFF) };
        LogUtils.i("RbtPackageUtil", " %s getHLByte result: %s ", value, ConvertUtils2.bytesToHexUpper(src));
        return src;
    }

    /**
     * int转lh字节
     *
     * @param value value
     * @return byte[]
     */
    public static byte[] intToLowHighBytes(int value) {
        // Low byte first: 0x3C6E gives 6E 3C, the order buildHeader writes its tag and CRC in.
        byte[] src = new byte[] { (byte) (value & 0xFF), (byte) (value >> 8) };
        LogUtils.i("RbtPackageUtil", " %s getToHLByte result: %s ", value, ConvertUtils2.bytesToHexUpper(src));
        return src;
    }

    /**
     * int转7bit字节
     *
     * @param value value
     * @return byte[]
     */
    public static byte[] intToSevenBitBytes(int value) {
        // The first byte holds bits 7 and up with the top bit forced on, the second the low 7
        // bits: 300 gives (2 | 0x80, 0x2C) = 82 2C.
        byte[] src = new byte[] { (byte) (value >> 7 & 0xFF | 0x80), (byte) (value & 0x7F) };
        LogUtils.i("RbtPackageUtil", " %s getToLHByte result: %s ", value, ConvertUtils2.bytesToHexUpper(src));
        return src;
    }

    /**
     * int转小端字节
     *
     * @param value value
     * @return byte[]
     */
    public static byte[] intToLittleEndianBytes(int value) {
        // Least significant byte first: 16000 (0x3E80) gives 80 3E 00 00.
        byte[] src = new byte[] {
                (byte) (value & 0xFF), (byte) (value >> 8 & 0xFF),
                (byte) (value >> 16 & 0xFF), (byte) (value >> 24 & 0xFF)
        };
        LogUtils.i("RbtPackageUtil", " %s intToByte src: %s ", value, ConvertUtils2.bytesToHexUpper(src));
        return src;
    }

    /**
     * int转大端字节
     *
     * @param value value
     * @return byte[]
     */
    public static byte[] intToBigEndianBytes(int value) {
        // Most significant byte first: 16000 gives 00 00 3E 80.
        byte[] src = new byte[] {
                (byte) (value >> 24 & 0xFF), (byte) (value >> 16 & 0xFF),
                (byte) (value >> 8 & 0xFF), (byte) (value & 0xFF)
        };
        LogUtils.i("RbtPackageUtil", " %s intToLHByte src: %s ", value, ConvertUtils2.bytesToHexUpper(src));
        return src;
    }

    /**
     * build rbt
     *
     * @param soundSource soundSource
     * @return byte[]
     */
    public static byte[] buildRbtPackage(byte[] soundSource, byte[] autobaudTouch,String name) {
        byte[] totalData;

        // A null or empty source is returned unchanged, with no header or signature.
        if (soundSource != null && soundSource.length >= 1) {
            // 组榴包头+ 声源
            byte[] head = buildHeader(name,soundSource.length);
            totalData = ByteArrayUtils.concat(head, soundSource);

            // sha256运算
            byte[] sha256Data = sha256(totalData); // 32
            // header 起始位置 4
            byte[] length = intToBigEndianBytes(totalData.length);
            // 36 bytes = 4-byte big-endian length + 32-byte SHA-256 digest, both over header plus
            // source only.
            byte[] signLength = new byte[36];
            System.arraycopy(length, 0, signLength, 0, length.length);
            System.arraycopy(sha256Data, 0, signLength, length.length, sha256Data.length);

            // Layout: [length][digest][header][source]; the length field does not count the
            // 36-byte block or the trailing autobaudTouch bytes.
            byte[] hashDataAll = new byte[signLength.length + totalData.length];
            System.arraycopy(signLength, 0, hashDataAll, 0, signLength.length);
            System.arraycopy(totalData, 0, hashDataAll, signLength.length, totalData.length);

            totalData = ByteArrayUtils.concat(hashDataAll, autobaudTouch);

            LogUtils.i("RbtPackageUtil", "bytes2HexString totalData : %s ", ConvertUtils2.bytesToHexUpper(totalData));
        } else {
            LogUtils.e("RbtPackageUtil", "soundSource is null  soundSource.length");
            totalData = soundSource;
        }
        return totalData;
    }

    /**
     * Returns 48 bytes: 2-byte CRC, 10-byte fixed block with sample count, 4-byte value 16000,
     * then the 32-byte name. For a 32000-byte source the count field is 32000 / 16 = 2000, written
     * D0 07 00 00.
     */
    public static byte[] buildHeader(String name,int musicSamples) {
        // Name field is fixed at 32 bytes; shorter names are padded with zero bytes.
        byte[] signName = new byte[32];
        for (int i = 0; i < signName.length; i++) {
            signName[i] = 0;
        }
        byte[] nameByte = ByteUtils.stringToBytes(name);
        // The name must encode to at most 32 bytes, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(nameByte, 0, signName, 0, nameByte.length);

        // header without its leading 2 bytes: fixed tag, fixed block, sample count / 16
        byte[] oldHead = ByteArrayUtils.concat(ByteArrayUtils.concat(
                intToLowHighBytes(0x3C6E), new byte[]{0x00, 0x10, 0x00, 0x01}),
                intToLittleEndianBytes(musicSamples / 16));

        byte[] head = ByteArrayUtils.concat(oldHead, signName);

        // The CRC covers the 10-byte block plus the name (42 bytes) and is stored low byte first.
        byte[] headSize = intToLowHighBytes(ByteArrayUtils.crc16(head, head.length));

        // The 16000 field is inserted after the CRC is computed, so the CRC does not cover it.
        head = ByteArrayUtils.concat(ByteArrayUtils.concat(headSize, oldHead), intToLittleEndianBytes(16000));

        LogUtils.i("RbtPackageUtil", "%s ,head bytes2HexString : %s ", head.length, ConvertUtils2.bytesToHexUpper(head));

        // The name is appended again after the logged 16-byte prefix, giving 16 + 32 = 48 bytes.
        head = ByteArrayUtils.concat(head, signName);

        return head;
    }
}
