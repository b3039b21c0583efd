/*
 * Derives a key of the requested length from a password and salt with PBKDF2 over HMAC-SHA256.
 * deriveKey keys one Mac with the password and fills the output block by block. For each block,
 * fillBlock seeds a chain with the salt and a 4-byte block number, feeds each MAC output back into
 * the Mac, and XORs every output into the block through xorInto. The result is cut to keyLength
 * when that is not a multiple of the MAC size.
 */
package security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 基于PBKDF2
 *
 */
public class Pbkdf2 {

    /**
     * 根据iteratorCount次数生成长度为keyLength的密钥
     *
     * @param password            用户指定的密码
     * @param salt                盐
     * @param iteratorCount       迭代多少次
     * @param keyLength           生成密钥的长度
     * @return 返回指定的密钥
     * @throws NoSuchAlgorithmException 算法错误
     * @throws InvalidKeyException      key无效
     */
    public static byte[] deriveKey(byte[] password, byte[] salt, int iteratorCount,
                                   int keyLength) throws NoSuchAlgorithmException, InvalidKeyException {
        // An empty password, null salt, non-positive length or zero iterations return an empty
        // array instead of throwing; an empty salt is allowed.
        if (password == null || password.length == 0 || salt == null ||
                keyLength <= 0 || iteratorCount == 0) {
            return new byte[0];
        }
        SecretKeySpec governedAesKey = new SecretKeySpec(password,
                "HmacSHA256");

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(governedAesKey);
        int macLength = mac.getMacLength();

        if (macLength == 0) {
            return new byte[0];
        }

        // 计算需要生成的块数(向上取整)
        int iterations = (keyLength - 1 + macLength) / macLength;

        // 待生成的密钥
        byte[] finalKeyByte = new byte[iterations * macLength];

        // The block count is keyLength divided by the MAC size, rounded up. E.g. keyLength 40 with
        // a 32-byte MAC gives (40 - 1 + 32) / 32 = 2 blocks, or 64 bytes, later cut to 40.
        // curFilledLen advances one MAC length per block.
        int curFilledLen = 0;
        // Carries the iteration count and the 1-based block number to fillBlock; it is cleared and
        // refilled for each block.
        Map<String, Integer> hashData = new HashMap<>(10);
        // 每个块循环生成
        for (int blockNumIndex = 1; blockNumIndex <= iterations; blockNumIndex++) {
            hashData.clear();
            hashData.put("iteratorCount", iteratorCount);
            hashData.put("blockNumIndex", blockNumIndex);
            fillBlock(mac, finalKeyByte, curFilledLen, salt, hashData);
            curFilledLen += macLength;
        }
        // An exact multiple, e.g. keyLength 64, returns the whole buffer without copying.
        if (keyLength % macLength != 0) {
            byte[] correctedKey = new byte[keyLength];
            // 取得所需的密钥长度部分数据
            System.arraycopy(finalKeyByte, 0, correctedKey, 0, keyLength);
            return correctedKey;
        }
        return finalKeyByte;
    }

    private static void fillBlock(Mac mac, byte[] destKeyByte, int destPos, byte[] salt,
                                  Map<String, Integer> hashData) {
        if (mac == null || salt == null || hashData == null) {
            return;
        }

        int macLength = mac.getMacLength();
        // Starts as the salt followed by the block number and is then replaced by each MAC output,
        // so after the first round its length changes from salt.length + 4 to the MAC length.
        byte[] prevMacResult = new byte[salt.length + 4];

        System.arraycopy(salt, 0, prevMacResult, 0, salt.length);
        // The block number is written big-endian, e.g. block 1 becomes the bytes 00 00 00 01.
        writeBlockIndex(prevMacResult, salt.length, hashData.get("blockNumIndex"));

        int iteratorCount = hashData.get("iteratorCount");

        // The destination block starts out zero-filled in the new output array, so after the loop
        // it holds the XOR of all iteratorCount MAC outputs.
        for (int index = 0; index < iteratorCount; index++) {
            prevMacResult = mac.doFinal(prevMacResult);
            // block与每一次的md进行异或操作
            xorInto(destKeyByte, destPos, prevMacResult, macLength);
        }
    }

    /**
     * 写入区块顺序
     *
     * @param data  data
     * @param index index
     * @param value value
     */
    private static void writeBlockIndex(byte[] data, int index, int value) {
        if (data == null) {
            return;
        }
        data[index] = (byte) (value >> 24);
        data[index + 1] = (byte) (value >> 16);
        data[index + 2] = (byte) (value >> 8);
        data[index + 3] = (byte) value;
    }

    /**
     * 异或操作
     *
     * @param dest    目标数据
     * @param dstPos  目标数据起始位置
     * @param src     源数据
     * @param srcLen  源数据长度
     */
    private static void xorInto(byte[] dest, int dstPos, byte[] src, int srcLen) {
        // Does nothing when src is shorter than srcLen or when dest cannot hold srcLen bytes from
        // dstPos, so an out-of-range call leaves dest unchanged.
        if (dest == null || src == null || src.length < srcLen ||
                dest.length < srcLen + dstPos) {
            return;
        }
        for (int index = 0; index < srcLen; index++) {
            int dstIndex = index + dstPos;
            dest[dstIndex] ^= src[index];
        }
    }
}
