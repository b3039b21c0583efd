package com.huawei.smartaudio.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * fragment stage adapter
 */
public class HomeFragmentPagerAdapter extends FragmentStateAdapter {
    /**
     * The caller's list is kept, so addFragment and replaceFragment change it too.
     */
    private List<Fragment> fragments;

    /**
     * construction function
     *
     * @param fragmentActivity FragmentActivity
     * @param fragments        fragments from home fragment
     */
    public HomeFragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    /**
     * add the fragment instance
     *
     * @param fragment new fragment
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    /**
     * replace a certain index fragment
     *
     * @param index    replace location
     * @param fragment alternative fragments
     */
    @SuppressLint("NotifyDataSetChanged")
    public void replaceFragment(int index, Fragment fragment) {
        // List.set throws for an index outside 0 to size - 1.
        fragments.set(index, fragment);
        notifyDataSetChanged();
    }

    /**
     * FragmentStateAdapter needs containsItem to agree with getItemId. Both use the hash code, so
     * after a replacement the old fragment's id is gone and its instance is dropped.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        // the item id is the fragment's hash code, matching containsItem
        return fragments.get(position).hashCode();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A negative position yields a new blank Fragment instead of an exception.
        if (position < 0) {
            return new Fragment();
        }
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
