/*
 * Computes SHA-256 digests of files, strings and salted strings and returns them as text. File
 * digests are built by feeding a stream into a MessageDigest in chunks: getFileSha256 formats the
 * result with BigInteger in base 16, and getSha256(File) formats it with ByteUtils.toHexValue.
 * Both verifySha256 overloads end in the File version, which hashes the file and compares the
 * result without regard to case. anonymizeMacAddress derives a salt from the address itself and
 * passes both to sha256salt. Failures are logged through the Plugin logger and produce empty or
 * null results instead of exceptions.
 */
package com.huawei.audiodevicekit.kitutils.security;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Sha256 tool, get sha256 from data.
 */
public final class Sha256Utils {

    private static final String TAG = "Sha256Utils";

    /**
     * Only static members exist, so the private constructor prevents instances.
     */
    private Sha256Utils() {
    }

    /**
     * 对MAC地址进行加盐哈希匿名化
     * <p/>
     * 合法的MAC地址取下标2到10的字符作为盐值，否则取地址的前一半作为盐值
     *
     * @param mac MAC地址
     * @return 匿名MAC地址
     */
    public static String anonymizeMacAddress(String mac) {
        if (StringUtils.isEmpty(mac)) {
            return "";
        }
        // For a checked address, the salt is the eight characters at indexes 2 through 9. For any
        // other value it is the first length/2 characters: "abcde" gives "ab", and a one-character
        // value gives the whole value because index 0 would leave an empty salt.
        String salt;
        if (BluetoothUtils.checkMac(mac)) {
            salt = mac.substring(2, 10);
        } else {
            int length = mac.length();
            int index = length / 2;
            salt = mac.substring(0, index == 0 ? mac.length() : index);
        }
        return sha256salt(mac, salt);
    }

    /**
     * get file sha256.
     */
    public static String getFileSha256(String filepath) {
        BigInteger bigInt = null;
        try {
            byte[] buffer = new byte[8192];
            int len;
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            File file = new File(filepath);
            // try-with-resources closes the stream even when a read fails.
            try (FileInputStream fis = new FileInputStream(file)) {
                while ((len = fis.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
            }
            byte[] bytes = digest.digest();
            // Signum 1 keeps the digest non-negative. toString(16) drops leading zeros, so a
            // digest whose first byte is 0x00 yields fewer than 64 digits.
            bigInt = new BigInteger(1, bytes);
        } catch (NoSuchAlgorithmException exception) {
            Plugin.get(Logger.class).w(TAG, "getFileMD5 NoSuchAlgorithmException");
        } catch (IOException exception) {
            Plugin.get(Logger.class).w(TAG, "getFileMD5 IOException");
        }
        // Returns an empty string when the algorithm or the file read fails.
        return bigInt == null ? "" : bigInt.toString(16);
    }

    /**
     * get file sha256.
     */
    public static String getSha256(File file) {
        // Stays null unless every step succeeds, so callers get null on any failure.
        String sha256 = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] dataBytes = new byte[1024];
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            int nread = 0;
            while ((nread = fis.read(dataBytes)) > 0) {
                sha.update(dataBytes, 0, nread);
            }
            byte[] mdbytes = sha.digest();
            sha256 = ByteUtils.toHexValue(mdbytes);
        } catch (FileNotFoundException e) {
            Plugin.get(Logger.class).e(TAG, "getSha256 FileNotFoundException");
        } catch (NoSuchAlgorithmException e) {
            Plugin.get(Logger.class).e(TAG, "getSha256 NoSuchAlgorithmException");
        } catch (IOException e) {
            Plugin.get(Logger.class).e(TAG, "getSha256 IOException");
        } finally {
            // The stream is closed by hand in finally. A failed close is only logged, and any
            // digest already computed is kept.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    Plugin.get(Logger.class).e(TAG, "getSha256 close IOException");
                }
            }
        }
        return sha256;
    }

    /**
     * Yields an empty array for empty text or a missing algorithm, so getSha256(String) converts
     * an empty array in those cases.
     */
    private static byte[] sha256(String text) {
        byte[] result = new byte[0];
        if (!StringUtils.isEmpty(text)) {
            try {
                byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.update(bytes);
                result = messageDigest.digest();
            } catch (NoSuchAlgorithmException e) {
                Plugin.get(Logger.class).d(TAG, "NoSuchAlgorithm or UnsupportedEncoding");
            }
        }
        return result;
    }

    /**
     * Hashes the UTF-8 bytes of content followed by salt. It returns an empty string if either
     * input is empty or SHA-256 is unavailable.
     */
    public static String sha256salt(String content, String salt) {
        if (StringUtils.isEmpty(content) || StringUtils.isEmpty(salt)) {
            return "";
        }
        String result = "";
        content = content + salt;
        try {
            byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(bytes);
            result = ByteUtils.toHexValue(messageDigest.digest());
        } catch (NoSuchAlgorithmException ignored) {
        }
        return result;
    }

    /**
     * verify sha256 is match.
     */
    public static boolean verifySha256(String path, String verifyText) {
        // Logs the expected digest before any check, so it is logged even for an empty path.
        Plugin.get(Logger.class).i(TAG, "verifySha256 sha256 = %s", verifyText);
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return verifySha256(file, verifyText);
    }


    /**
     * verify sha256 is match.
     */
    public static boolean verifySha256(File checkFile, String verifyText) {
        Plugin.get(Logger.class).i(TAG, "verifySha256 sha256 = %s", verifyText);
        if (checkFile == null || !checkFile.exists()) {
            return false;
        }
        // getSha256 returns null when the file cannot be read, and any empty result is treated as
        // a mismatch.
        String sha256 = getSha256(checkFile);
        if (StringUtils.isEmpty(sha256)) {
            return false;
        }
        // The comparison ignores case, so an expected digest in upper-case or lower-case letters
        // matches the same result.
        return sha256.equalsIgnoreCase(verifyText);
    }

    /**
     * get string sha256.
     */
    public static String getSha256(String text) {
        return ByteUtils.toHexValue(sha256(text));
    }
}
