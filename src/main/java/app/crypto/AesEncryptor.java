/*
 * Encrypts bytes with AES using a fresh random IV on every call and returns the text
 * "IVHEX:CIPHERHEX", with both parts as uppercase hex from HexUtils. encrypt builds the IV with
 * generateRandomKey and turns it back into bytes. It then fits the caller's key to 16 bytes with
 * buildAesKey and hands all three to AesCipher.
 */
package app.crypto;

import android.annotation.SuppressLint;

import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    @SuppressLint("TrulyRandom")
    private static String generateRandomKey() {
        EncryptUtil.setBouncycastleFlag(true);
        String randomStr = EncryptUtil.generateSecureRandomStr(8);
        // Hex-encodes the string's bytes in the default charset, but only as many bytes as the
        // string has characters.
        return HexUtils.toHexString(randomStr.getBytes(Charset.defaultCharset()), randomStr.length());
    }

    /**
     * aes加密并取16位密钥
     * @param content 待加密数据
     * @param key 秘钥
     * @return 加密后数据
     * @throws InvalidKeyException 报错信息
     * @throws NoSuchAlgorithmException 报错信息
     * @throws NoSuchPaddingException 报错信息
     * @throws InvalidAlgorithmParameterException 报错信息
     * @throws IllegalBlockSizeException 报错信息
     * @throws BadPaddingException 报错信息
     */
    public static String encrypt(byte[] content, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        String ivKey = generateRandomKey();
        byte[] ivKeyHex = HexUtils.hexToBytes(ivKey);
        byte[] aesTokenEnCrypte = AesCipher.encrypt(content, ivKeyHex, buildAesKey(key, 0));
        // The IV hex comes before the colon, and hex text never contains a colon, so splitting at
        // the first colon recovers the IV and the ciphertext.
        return ivKey + ":" + HexUtils.toHexString(aesTokenEnCrypte);
    }

    private static SecretKeySpec buildAesKey(byte[] key, int keyLen) {
        // 避免密钥长度越界导致的异常场景
        if ((keyLen <= 0) || (keyLen > key.length)) {
            keyLen = key.length;
        }
        // A keyLen of zero, negative or beyond the array means the whole key, which is then capped
        // at 16. For example, a 10-byte key fills preKey[0..9] and leaves bytes 10..15 zero, while
        // a 24-byte key keeps only its first 16 bytes.
        if (keyLen > 16) {
            keyLen = 16;
        }
        byte[] preKey = new byte[16]; // AES密钥长度尽量取16字节
        for (int i = 0; i < 16; ++i) {
            preKey[i] = '\0';
        }
        for (int i = 0; i < keyLen; ++i) {
            preKey[i] = key[i];
        }
        // key_len 在16字节以内, 为16则全部使用, 否则使用前keyLen字节, 其余补0
        return new SecretKeySpec(preKey, 0, 16, "AES/CBC/PKCS5Padding");
    }
}
