// Stand-in for the Huawei secure encryption utilities (com.huawei.secure.android.common.encrypt),
// which no registry serves: secure random sources from the platform. Only the members that the
// app calls.
package com.huawei.secure.android.common.encrypt.utils;

import java.security.SecureRandom;

public final class EncryptUtil {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private static volatile boolean bouncycastleFlag;

    private EncryptUtil() {
    }

    /**
     * Chooses whether the Bouncy Castle provider is preferred; the platform provider is used
     * either way here.
     *
     * @param flag the preference
     */
    public static void setBouncycastleFlag(boolean flag) {
        bouncycastleFlag = flag;
    }

    /**
     * A strong random source.
     *
     * @return the random source
     */
    public static SecureRandom genSecureRandom() {
        return new SecureRandom();
    }

    /**
     * A random string of hex digits.
     *
     * @param length the number of characters
     * @return the string
     */
    public static String generateSecureRandomStr(int length) {
        if (length <= 0) {
            return "";
        }
        SecureRandom random = genSecureRandom();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(HEX[random.nextInt(HEX.length)]);
        }
        return builder.toString();
    }
}
