/*
 * Stand-in for the ROM-only WindowManagerEx (com.huawei.android.view) of the vendor framework, which
 * no registry serves. The stand-in host has a flat screen: the side mode is kept but changes nothing,
 * and no insets carry a side region.
 */
package com.huawei.android.view;

import android.view.WindowInsets;
import android.view.WindowManager;

public final class WindowManagerEx {
    private WindowManagerEx() {
    }

    public static class LayoutParamsEx {
        private final WindowManager.LayoutParams params;

        private int displaySideMode;

        public LayoutParamsEx(WindowManager.LayoutParams params) {
            this.params = params;
        }

        public void setDisplaySideMode(int mode) {
            displaySideMode = mode;
        }

        public static DisplaySideRegionEx getDisplaySideRegion(WindowInsets insets) {
            return null;
        }
    }
}
