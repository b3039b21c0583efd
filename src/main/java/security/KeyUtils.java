/*
 * Hashes strings with SHA-256, either alone or with a salt, and manages that salt. The salt is 8
 * random bytes, stored as 16 hex characters in PreferenceStore under "SALT_VALUE" and also kept in
 * a static field. hashPassword returns "" until a salt exists in memory or in the store, which
 * initSalt creates. hashPasswordWithSalt takes its salt from the caller instead, and sha256Short
 * yields an 8-character tag. All hex output uses two lowercase digits per byte.
 */
package security;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import storage.PreferenceStore;

/**
 * 加盐hash
 *
 */
public final class KeyUtils {
    private final static String TAG = KeyUtils.class.getSimpleName();

    /**
     * Empty until initSalt creates a salt; clear resets it, but getSalt still falls back to the
     * stored copy.
     */
    private static String salt = "";

    /**
     * 转成16进制
     *
     * @param buffer 二进制buffer
     * @return 输出字符串
     */
    private static String toHexString(byte[] buffer) {
        // Each byte is masked to 0..255 and left-padded to two digits, e.g. (byte) -1 gives "ff"
        // and 0x0A gives "0a"; a 32-byte digest gives 64 characters.
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < buffer.length; i++) {
            String hexStr = Integer.toHexString(buffer[i] & 0xFF);
            if (hexStr.length() == 1) {
                strBuilder.append("0");
            }
            strBuilder.append(hexStr);
        }
        return strBuilder.toString();
    }

    /**
     * 二进制转Hex字符串
     *
     * @param buffer 二进制buffer
     * @return 输出字符串
     */
    public static String bytesToHex(byte[] buffer) {
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < buffer.length; i++) {
            String hexStr = Integer.toHexString(buffer[i] & 0xFF);
            if (hexStr.length() == 1) {
                strBuilder.append("0");
            }
            strBuilder.append(hexStr);
        }
        return strBuilder.toString();
    }

    /**
     * Reaches MessageDigest.getInstance and digest through reflection. Any lookup or invocation
     * failure is logged and yields "", including an unknown algorithm name, which arrives wrapped
     * in InvocationTargetException.
     */
    private static String digestByAlgorithm(String code, String algorithm) {
        String result = "";
        try {
            Class<?> cls = Class.forName("java.security.MessageDigest");
            Method method = cls.getMethod("getInstance", String.class);
            Object object = method.invoke(null, algorithm);
            MessageDigest md = object instanceof MessageDigest ? (MessageDigest) object : null;
            if (md != null) {
                md.update(code.getBytes("UTF-8"));
                object = cls.getMethod("digest").invoke(md);
                byte[] digest = object instanceof byte[] ? (byte[]) object : null;
                if (digest != null) {
                    result = bytesToHex(digest);
                }
            }
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, "encodeByAlgorithm meet ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "encodeByAlgorithm meet NoSuchMethodException");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(TAG, "encodeByAlgorithm meet UnsupportedEncodingException");
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "encodeByAlgorithm meet IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.e(TAG, "encodeByAlgorithm meet InvocationTargetException");
        }

        return result;
    }

    /**
     * 使用sha-256算法
     *
     * @param info 输入字符串
     * @return 输出字符串
     */
    public static String sha256Short(String info) {
        String result = "";
        try {
            MessageDigest sHA256Digest = MessageDigest.getInstance("SHA-256");
            sHA256Digest.update(info.getBytes("UTF-8"));
            // The digest covers the UTF-8 input followed by a fixed 16-byte block and a fixed
            // 32-byte block, so the result depends only on the input.
            byte[] iVBytes = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            sHA256Digest.update(iVBytes);
            byte[] sHA256DigestKeyBytes = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            sHA256Digest.update(sHA256DigestKeyBytes);
            byte[] digest = sHA256Digest.digest();
            String curHmac = toHexString(digest);
            // Keeps the first four digest bytes in reverse byte order, e.g. a hex digest starting
            // "a1b2c3d4" yields "d4c3b2a1".
            if (!TextUtils.isEmpty(curHmac) && curHmac.length() >= 8) {
                result = curHmac.substring(6, 8) + curHmac.substring(4, 6)
                        + curHmac.substring(2, 4) + curHmac.substring(0, 2);
            }
        } catch (NoSuchAlgorithmException e) {
            LogUtils.d(TAG, "NoSuchAlgorithmException error");
        } catch (UnsupportedEncodingException e) {
            LogUtils.d(TAG, "UnsupportedEncodingException error");
        }

        return result;
    }

    /**
     * Prefers the in-memory salt. A salt found only in PreferenceStore is returned without being
     * copied into the field, so later calls read the store again.
     */
    private static String getSalt() {
        if (!StringUtils.isEmpty(salt)) {
            return salt;
        }
        return PreferenceStore.getInstance().getString("SALT_VALUE", "");
    }

    /**
     * 初始化盐值
     */
    public static void initSalt() {
        String saltStr = getSalt();
        // A new salt is made only when neither memory nor the store holds one, so an existing
        // stored salt keeps earlier hashes reproducible.
        if (StringUtils.isEmpty(saltStr)) {
            byte[] saltByte = new byte[8];
            try {
                SecureRandomUtils.getSecureRandom().nextBytes(saltByte);
                // The same hex string is written to the store and kept in memory, so later getSalt
                // calls use the field.
                PreferenceStore.getInstance().putString("SALT_VALUE", bytesToHex(saltByte));
                salt = bytesToHex(saltByte);
            } catch (NoSuchAlgorithmException e) {
                // If no secure random source is available, no salt is stored, and hashPassword
                // keeps returning "" until a later initSalt succeeds.
                LogUtils.d(TAG, "NoSuchAlgorithmException error");
            }
        }
    }

    /**
     * Forgets the salt held in memory, after the stored data (and with it the stored salt) was
     * cleared; initSalt then makes a new one.
     */
    public static void clear() {
        salt = "";
    }

    /**
     * 利用加盐hash,获得保护密码后的密码值，哈希算法使用SHA-256
     *
     * @param password 密码
     * @return 哈希结果
     */
    public static String hashPassword(String password) {
        String salt = getSalt();
        if (StringUtils.isEmpty(salt)) {
            LogUtils.d(TAG, "Empty salt!");
            return "";
        } else if (StringUtils.isEmpty(password)) {
            LogUtils.d(TAG, "Empty password!");
            return "";
        }
        // The salt hex is appended to the password text before hashing, e.g. password "pw" and
        // salt "0011223344556677" hash the string "pw0011223344556677".
        String passwordWithSalt = password + salt;
        return digestByAlgorithm(passwordWithSalt, "SHA-256");
    }

    /**
     * 利用加盐hash,获得保护密码后的密码值，哈希算法使用SHA-256
     *
     * @param password 密码
     * @param salt 盐
     * @return 哈希结果
     */
    public static String hashPasswordWithSalt(String password, String salt) {
        byte[] bytesHash = null;

        if (StringUtils.isEmpty(salt)) {
            LogUtils.d(TAG, "Empty salt!");
            // Unlike hashPassword, which returns "" on bad input, this method returns null for an
            // empty salt or password and when SHA-256 is unavailable.
            return null;
        } else if (StringUtils.isEmpty(password)) {
            LogUtils.d(TAG, "Empty password!");
            return null;
        }

        String passwordStr = password + salt;
        try {
            byte[] passwordBytes = passwordStr.getBytes(StandardCharsets.UTF_8);
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(passwordBytes);
            bytesHash = sha256.digest();
            return bytesToHex(bytesHash);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
