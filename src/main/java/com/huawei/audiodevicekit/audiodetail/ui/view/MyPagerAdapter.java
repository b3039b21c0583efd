/*
 * Serves a replaceable list of fragments to a ViewPager. Setting a new list forces every page to
 * be rebuilt.
 */
package com.huawei.audiodevicekit.audiodetail.ui.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 页面Adapter
 *
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public MyPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Swaps the list and tells the pager to reload its pages.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * Reporting every page as gone makes the pager drop and recreate all pages after each data
     * change, so setFragments takes effect.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
