// Stand-in for the HMS base SDK's log Base64 helper (com.huawei.hms:base), which no registry
// serves: standard Base64 text of bytes, on the platform encoder. Only the members the app calls.
package com.huawei.hms.support.log.common;

public final class Base64 {
    private Base64() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
