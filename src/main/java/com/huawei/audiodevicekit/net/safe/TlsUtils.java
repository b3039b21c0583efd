package com.huawei.audiodevicekit.net.safe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the cipher suites that are safe to offer.
 */
public final class TlsUtils {
    /**
     * Parts of a suite name that mark it as weak: no encryption, no authentication, export
     * strength, or a broken cipher or digest.
     */
    private static final String[] WEAK_PARTS = {"NULL", "ANON", "EXPORT", "RC4", "DES", "MD5"};

    private TlsUtils() {
    }

    /**
     * Filters the cipher suites.
     *
     * @param cipherSuites the enabled suites
     * @return the suites without the weak ones, in their order
     */
    public static List<String> tlsFilter(String[] cipherSuites) {
        List<String> safe = new ArrayList<>();
        if (cipherSuites == null) {
            return safe;
        }
        for (String suite : cipherSuites) {
            if (suite != null && !isWeak(suite.toUpperCase(Locale.ROOT))) {
                safe.add(suite);
            }
        }
        return safe;
    }

    private static boolean isWeak(String suite) {
        for (String part : WEAK_PARTS) {
            if (suite.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
