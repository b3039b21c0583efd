/*
 * Stand-in for the ROM-only DisplaySideRegionEx (com.huawei.android.view) of the vendor framework,
 * which no registry serves: the curved side region of a display. The stand-in host has a flat
 * screen, so every side is 0 wide.
 */
package com.huawei.android.view;

public class DisplaySideRegionEx {
    public int getSideWidth(int side) {
        return 0;
    }
}
