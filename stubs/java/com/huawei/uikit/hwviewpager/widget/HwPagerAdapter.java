/*
 * Stand-in for the Huawei UI kit's HwPagerAdapter (com.huawei.uikit.hwviewpager.widget), which no
 * registry serves: the androidx PagerAdapter.
 */
package com.huawei.uikit.hwviewpager.widget;

import androidx.viewpager.widget.PagerAdapter;

public abstract class HwPagerAdapter extends PagerAdapter {
    public HwPagerAdapter() {
        super();
    }
}
