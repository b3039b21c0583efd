/*
 * Derives a key from password bytes and a salt with PBKDF2-HMAC-SHA256, decoding the bytes as
 * UTF-8 into characters first. Algorithm and key-spec errors are thrown to the caller rather than
 * caught.
 */
package app.crypto3;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Pbkdf2KeyDerivation {
    public static byte[] deriveKey(byte[] pwdBytes, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        String pwdStr = new String(pwdBytes, StandardCharsets.UTF_8);
        char[] pwdChars = pwdStr.toCharArray();
        // Passed to PBEKeySpec as the iteration count.
        final int interactionCount = 10;
        // The length is in bits, so getEncoded returns 16 bytes.
        final int keyGeneratedLen = 128;

        // 生成密钥
        PBEKeySpec pbeKeySpec = new PBEKeySpec(pwdChars, salt,interactionCount, keyGeneratedLen);
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        SecretKey secretKey = secretKeyFactory.generateSecret(pbeKeySpec);
        return secretKey.getEncoded();
    }
}
