/*
 * Stand-in for the ROM-only BuildEx (com.huawei.android.os) of the vendor framework, which no
 * registry serves. The stand-in host runs no vendor ROM: its EMUI SDK level is 0 unless a run gives the
 * phone one (the ROM's level, as the start harness's -Demuisdk does), and it has no UDID.
 */
package com.huawei.android.os;

public final class BuildEx {
    private BuildEx() {
    }

    public static String getUDID() {
        return "";
    }

    public static String getHarmonyUDID() {
        return "";
    }

    public static final class VERSION {
        public static int EMUI_SDK_INT = 0;

        private VERSION() {
        }
    }
}
