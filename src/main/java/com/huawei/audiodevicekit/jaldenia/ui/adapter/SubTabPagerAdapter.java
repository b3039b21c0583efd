/*
 * Feeds a list of fragments to a ViewPager and reports zero pages until setFragments is called.
 * getItem assumes the list is set and the position is in range.
 */
package com.huawei.audiodevicekit.jaldenia.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 子 tab adapter
 */
public class SubTabPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public SubTabPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
