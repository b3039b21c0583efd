/*
 * Supplies random bytes from the platform's strong SecureRandom. When no strong algorithm is
 * available, randomBytes falls back to a default SecureRandom.
 */
package security;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class SecureRandomUtils {

    private static final String TAG = "SecureRandomUtils";

    /**
     * @param size the size
     * @return a random byte[]
     */
    public static byte[] randomBytes(int size) {
        // Zero or negative sizes return an empty array instead of throwing from the array
        // allocation.
        if (size <= 0) {
            return new byte[0];
        }
        byte[] bytes = new byte[size];
        try {
            getSecureRandom().nextBytes(bytes);
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            LogUtils.e(TAG, "NoSuchAlgorithmException: %s", String.valueOf(noSuchAlgorithmException.getMessage()));
            // The fallback still fills the array, so callers always get size random bytes.
            new SecureRandom().nextBytes(bytes);
        }
        return bytes;
    }

    /**
     * get secure random
     *
     * @return the secure.
     */
    public static SecureRandom getSecureRandom() throws NoSuchAlgorithmException {
        // getInstanceStrong throws NoSuchAlgorithmException when no strong algorithm is
        // configured. Callers either catch it or fall back.
        return SecureRandom.getInstanceStrong();
    }
}
