/*
 * Converts strings to and from hex-encoded AES ciphertext, using a work key chosen by a flag. Both
 * directions fetch the key bytes from SecretKeyUtils, turn them into a string and Base64-decode
 * that string with the URL-safe alphabet to get the raw key. They then pass the data and key to
 * AesCipher with lengths of 0, so the whole arrays are used. Encryption hex-encodes the
 * IV-plus-ciphertext bytes; decryption reverses this and reads the plaintext as UTF-8.
 */
package security;

import android.util.Base64;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.nio.charset.StandardCharsets;

/**
 * AES CBC 字符串加解密工具
 *
 */
public class AddressConverter {

    /**
     * 对十六进制字符串解码，并对值解密
     *
     * @param data 需要的data
     * @return 返回解密后的数据
     */
    public static String decrypt(String data) {
        return decryptWithFlag(data, false);
    }

    /**
     * 对十六进制字符串解码，并对值解密
     *
     * @param data   需要的data
     * @param auth 密钥选择标志
     * @return 返回解密后的数据
     */
    public static String decryptWithFlag(String data, boolean auth) {
        // Null or empty input is returned unchanged and is not decrypted.
        if (StringUtils.isEmpty(data)) {
            return data;
        }
        try {
            String keys = ByteArrayUtils.bytesToString(SecretKeyUtils.getWorkKeys(auth));
            byte[] result = AesCipher.decrypt(ByteConvertUtil.hexStringToBytes(data), 0, Base64.decode(keys, Base64.URL_SAFE), 0);
            // AesCipher reports any cipher failure as an empty array, so a wrong key or corrupted
            // ciphertext also comes out here as "".
            return new String(result, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException ex1) {
            LogUtils.e("AesCbcCryptUtils", "decrypt UnsupportedEncodingException or bad base64");
        }
        // A malformed Base64 key raises IllegalArgumentException, which is logged and turned into
        // the same "" result as a cipher failure.
        return "";
    }

    /**
     * 对值加密，并编码为十六进制字符串
     *
     * @param data 需要的data
     * @return 返回加密后的数据
     */
    public static String encrypt(String data) {
        return encryptWithFlag(data, false);
    }

    /**
     * 对值加密，并编码为十六进制字符串
     *
     * @param data   需要的data
     * @param auth 密钥选择标志
     * @return 返回加密后的数据
     */
    public static String encryptWithFlag(String data, boolean auth) {
        if (StringUtils.isEmpty(data)) {
            return data;
        }
        try {
            String keys = ByteArrayUtils.bytesToString(SecretKeyUtils.getWorkKeys(auth));
            byte[] encryptData = AesCipher.encrypt(StringUtils.getBytesDefaultCharset(data), 0, Base64.decode(keys, Base64.URL_SAFE), 0);
            // The encrypted bytes include the IV, e.g. 5 input bytes give 16 IV bytes plus one
            // padded 16-byte block, 32 bytes before hex encoding.
            return ByteConvertUtil.bytesToHexString(encryptData);
        } catch (IllegalArgumentException ex) {
            LogUtils.e("AesCbcCryptUtils", "bad-base64 IllegalArgumentException");
        }
        return "";
    }
}
