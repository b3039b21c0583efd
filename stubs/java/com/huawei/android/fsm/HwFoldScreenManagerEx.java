/*
 * Stand-in for the ROM-only HwFoldScreenManagerEx (com.huawei.android.fsm) of the vendor framework,
 * which no registry serves. The stand-in host is not a foldable phone: its display mode is always
 * unknown (0), never full (1), main (2) or sub (3).
 */
package com.huawei.android.fsm;

public final class HwFoldScreenManagerEx {
    public static final int DISPLAY_MODE_UNKNOWN = 0;
    public static final int DISPLAY_MODE_FULL = 1;
    public static final int DISPLAY_MODE_MAIN = 2;
    public static final int DISPLAY_MODE_SUB = 3;

    private HwFoldScreenManagerEx() {
    }

    public static int getDisplayMode() {
        return DISPLAY_MODE_UNKNOWN;
    }
}
