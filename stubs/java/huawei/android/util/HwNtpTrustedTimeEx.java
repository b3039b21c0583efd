/*
 * Stand-in for the ROM-only HwNtpTrustedTimeEx (huawei.android.util) of the vendor framework, which
 * no registry serves. The stand-in host keeps no NTP-trusted time, so currentTimeMillis throws
 * IllegalStateException, as the vendor class does while it has no trusted time.
 */
package huawei.android.util;

import android.content.Context;

public final class HwNtpTrustedTimeEx {
    private static volatile HwNtpTrustedTimeEx instance;

    private HwNtpTrustedTimeEx() {
    }

    public static HwNtpTrustedTimeEx getInstance(Context context) {
        if (instance == null) {
            synchronized (HwNtpTrustedTimeEx.class) {
                if (instance == null) {
                    instance = new HwNtpTrustedTimeEx();
                }
            }
        }
        return instance;
    }

    public long currentTimeMillis() {
        throw new IllegalStateException("no trusted time");
    }
}
