/*
 * Stand-in for the Huawei UI kit's HwFragmentPagerAdapter (com.huawei.uikit.hwviewpager.widget),
 * which no registry serves: the androidx FragmentPagerAdapter (fragments tagged
 * "android:switcher:<view id>:<item id>").
 */
package com.huawei.uikit.hwviewpager.widget;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class HwFragmentPagerAdapter extends FragmentPagerAdapter {
    @SuppressWarnings("deprecation")
    public HwFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
