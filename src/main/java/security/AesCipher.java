/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS7 padding, using a 16-byte key
 * that is cut from, or zero-padded from, the caller's key. Both public methods delegate to one
 * routine, which differs between the two modes only in where the IV comes from. Encryption draws
 * 16 random bytes and prepends them to the ciphertext. Decryption reads them back from the first
 * 16 bytes of its input. Cipher failures are logged and returned as an empty array, and the
 * working key copy is zeroed afterwards.
 */
package security;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES CBC 加密类
 *
 */
public class AesCipher {

    /**
     * 解密
     *
     * @param text    需要解密的数据
     * @param textLen 需要解密的数据长度
     * @param key     密钥
     * @param keyLen  密钥长度
     * @return 返回解密后的数据
     */
    public static byte[] decrypt(byte[] text, int textLen, byte[] key, int keyLen) {
        return crypt(text, textLen, key, keyLen, Cipher.DECRYPT_MODE);
    }

    /**
     * 加密
     *
     * @param text    需要加密的数据
     * @param textLen 需要加密的数据长度
     * @param key     密钥
     * @param keyLen  密钥长度
     * @return 返回加密后的数据
     */
    public static byte[] encrypt(byte[] text, int textLen, byte[] key, int keyLen) {
        return crypt(text, textLen, key, keyLen, Cipher.ENCRYPT_MODE);
    }

    private static byte[] crypt(byte[] text, int textLen, byte[] key, int keyLen, int mode) {
        // Null data or a null key short-circuits to an empty array, the same value that is
        // returned for cipher failures.
        if (text == null || key == null) {
            return new byte[0];
        }
        byte[] result = null;
        // A keyLen that is zero, negative or longer than the key means the whole key is used, and
        // the result is capped at 16. E.g. a 32-byte key with keyLen 0 uses its first 16 bytes,
        // while a 10-byte key fills 10 bytes and leaves 6 zero bytes.
        int validKeyLen = keyLen > 0 && keyLen <= key.length ? keyLen : key.length;
        int finalKeyLen = validKeyLen > 16 ? 16 : validKeyLen;
        byte[] cryptKey = new byte[16];

        int dataFrom = 0;
        byte[] initVector = new byte[16];
        // Each encryption gets a fresh random IV, so the same plaintext encrypts to different
        // output each time; the IV travels in front of the ciphertext.
        if (mode == Cipher.ENCRYPT_MODE) {
            // 随机生成初始化向量
            initVector = SecureRandomUtils.randomBytes(initVector.length);
        } else {
            // 取初始化向量
            for (int index = 0; index < 16; index++) {
                if (index < text.length) {
                    initVector[index] = text[index];
                } else {
                    break;
                }
            }
            // Decryption input is laid out as IV followed by ciphertext, so the cipher starts
            // reading at offset 16.
            dataFrom = 16;
        }

        IvParameterSpec iv = new IvParameterSpec(initVector);

        // 固定密钥长度
        for (int index = 0; index < 16; index++) {
            cryptKey[index] = 0;
        }
        System.arraycopy(key, 0, cryptKey, 0, finalKeyLen);

        try {
            Cipher aesCbc = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec ncryptKey = new SecretKeySpec(cryptKey, 0, 16, "AES");
            aesCbc.init(mode, ncryptKey, iv);
            // The length passed is the valid data length minus the offset, so in decrypt mode the
            // 16 IV bytes are excluded.
            byte[] small = aesCbc.doFinal(text, dataFrom, validDataLen(textLen, text.length) - dataFrom);
            if (mode == Cipher.ENCRYPT_MODE) {
                // Encrypted output is IV followed by ciphertext, e.g. 5 plaintext bytes pad to one
                // 16-byte block and give a 32-byte result.
                result = new byte[16 + small.length];
                // 拼接iv和密文数据
                System.arraycopy(initVector, 0, result, 0, 16);
                System.arraycopy(small, 0, result, 16, small.length);
            } else {
                result = small;
            }
        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.e("AesCbcUtil", "InvalidAlgorithmParameterException");
        } catch (NoSuchPaddingException e) {
            LogUtils.e("AesCbcUtil", "NoSuchPaddingException");
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e("AesCbcUtil", "NoSuchAlgorithmException");
        } catch (InvalidKeyException e) {
            LogUtils.e("AesCbcUtil", "InvalidKeyException");
        } catch (BadPaddingException e) {
            LogUtils.e("AesCbcUtil", "BadPaddingException");
        } catch (IllegalBlockSizeException | IllegalArgumentException e) {
            LogUtils.e("AesCbcUtil", "IllegalBlockSizeException | IllegalArgumentException");
        } finally {
            LogUtils.w("AesCbcUtil", "clean clean clean");
            // Runs on success and on failure alike, so the local key copy is cleared before the
            // method returns.
            Arrays.fill(cryptKey, (byte) 0);
        }
        return result == null ? new byte[0] : result;
    }

    /**
     * Returns textLen when it lies in 1..origLen and the full array length otherwise, e.g. (0, 48)
     * gives 48 and (20, 48) gives 20.
     */
    private static int validDataLen(int textLen, int origLen) {
        int result = 0;
        if (textLen > 0 && textLen <= origLen) {
            result = textLen;
        } else {
            result = origLen;
        }
        return result;
    }
}
