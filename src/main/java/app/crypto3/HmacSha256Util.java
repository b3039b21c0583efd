/*
 * Computes an HMAC-SHA256 tag for a message under a key, returning an empty array instead of
 * throwing.
 */
package app.crypto3;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha256Util {
    public static byte[] hmacSha256(byte[] key, byte[] message) {
        // A null or empty key or a null message gets the empty failure result.
        if (key == null || key.length == 0 || message == null) {
            return new byte[0];
        }
        try {
            Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(key, "HMACSHA256");

            mac.init(secretKey);
            // On success the tag is always 32 bytes, so a zero-length result means failure.
            return mac.doFinal(message);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            LogUtils.e("HMAC", "hmac failed ! e = %s",String.valueOf(e));
        }
        return new byte[0];
    }
}
