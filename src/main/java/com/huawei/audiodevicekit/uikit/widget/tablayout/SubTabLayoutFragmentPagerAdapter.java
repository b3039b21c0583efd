package com.huawei.audiodevicekit.uikit.widget.tablayout;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabListener;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;
import com.huawei.uikit.hwviewpager.widget.HwFragmentPagerAdapter;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import java.util.ArrayList;

/**
 * Keeps a HwViewPager and a HwSubTabWidget in step. The order of mSubTabs is the page order.
 * Selecting a tab moves the pager, and scrolling or selecting a page moves the tab indicator.
 */
public class SubTabLayoutFragmentPagerAdapter extends HwFragmentPagerAdapter implements HwSubTabListener, HwViewPager.OnPageChangeListener {

    private static final int INIT_TAB_COUNT = 2;
    private final HwViewPager mViewPager;
    private final HwSubTabWidget mSubTabWidget;
    private final ArrayList<SubTabEntry> mSubTabs = new ArrayList<>(INIT_TAB_COUNT);
    private FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;

    /**
     * Registers itself as the pager's adapter and page listener, so callers need no separate
     * wiring.
     */
    public SubTabLayoutFragmentPagerAdapter(FragmentActivity activity, HwViewPager viewPager, HwSubTabWidget subTabWidget) {
        super(activity.getSupportFragmentManager());
        mFragmentManager = activity.getSupportFragmentManager();
        mSubTabWidget = subTabWidget;
        mViewPager = viewPager;
        mViewPager.setAdapter(this);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * clears() looks fragments up by this tag, so it finds them only when this matches the tag the
     * base adapter gives them. For example, view id 5 and item id 42 give "android:switcher:5:42".
     */
    private String getMadeFragmentName(int viewId, long itemId) {
        return "android:" + "switcher:" + viewId + ":" + itemId;
    }

    public SubTabLayoutFragmentPagerAdapter(FragmentManager fragmentManager, HwViewPager viewPager, HwSubTabWidget subTabWidget) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
        mSubTabWidget = subTabWidget;
        mViewPager = viewPager;
        mViewPager.setAdapter(this);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Matches by identity against the entry stored as the tab's tag. Tabs not added through this
     * adapter are ignored.
     */
    private void setCurrentItem(HwSubTab subTab) {
        int size;
        if (!(subTab.getTag() instanceof SubTabEntry)) {
            return;
        }
        SubTabEntry destData = (SubTabEntry) subTab.getTag();
        size = mSubTabs.size();
        for (int i = 0; i < size; ++i) {
            SubTabEntry srcData = mSubTabs.get(i);
            if (srcData == destData) {
                // The pager is notified first so it knows the current page count before moving to
                // index i.
                notifyDataSetChanged();
                mViewPager.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * Add a tab to the end of viewpager.
     *
     * @param subTab    the subtab which will add to viewpager
     * @param fragment  the fragment which will add to the viewpager
     * @param arguments data bundle info which will send to the viewpager's fragment
     * @param isSelect  whether select current page, true on behalf of select current page
     */

    public void addSubTab(HwSubTab subTab, Fragment fragment, Bundle arguments, boolean isSelect) {
        if (fragment == null) {
            return;
        }
        // Arguments are set only on a fragment not yet added or detached. Null arguments leave any
        // existing ones in place.
        if (!fragment.isAdded() && !fragment.isDetached() && arguments != null) {
            fragment.setArguments(arguments);
        }
        SubTabEntry data = new SubTabEntry(fragment, arguments);
        subTab.setTag(data);
        // An existing callback is kept. A tab with its own callback will not move the pager when
        // selected.
        if (subTab.getCallback() == null) {
            subTab.setSubTabListener(this);
        }
        mSubTabs.add(data);
        mSubTabWidget.addSubTab(subTab, isSelect);
        notifyDataSetChanged();
    }

    /**
     * Add a tab to specified position.
     *
     * @param subTab    the subTab which will add to viewpager
     * @param position  the position which the tab will insert to
     * @param fragment  the fragment which will add to the viewpager
     * @param arguments data bundle info whose will send to the fragment of the viewpager
     * @param isSelect  current page select flag, true on behalf of select current page
     */
    public void addSubTab(HwSubTab subTab, int position, Fragment fragment, Bundle arguments, boolean isSelect) {
        // This overload has no null check, so fragment must be non-null. Null arguments are passed
        // through.
        if (!fragment.isAdded() && !fragment.isDetached()) {
            fragment.setArguments(arguments);
        }
        SubTabEntry data = new SubTabEntry(fragment, arguments);
        subTab.setTag(data);
        if (subTab.getCallback() == null) {
            subTab.setSubTabListener(this);
        }
        // position must be from 0 to the current size, or ArrayList throws
        // IndexOutOfBoundsException.
        mSubTabs.add(position, data);
        mSubTabWidget.addSubTab(subTab, position, isSelect);
        notifyDataSetChanged();
        // Inserting shifts later indices. The pager is moved back to the index of the tab that is
        // still selected.
        if (!isSelect && mSubTabWidget.getSelectedSubTab() != null) {
            setCurrentItem(mSubTabWidget.getSelectedSubTab());
        }
    }

    public void clears() {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Tags are built from getItemId, which reads mSubTabs, so this loop must run before
        // mSubTabs.clear().
        for (int i = 0; i < mSubTabs.size(); i++) {
            long itemId = getItemId(i);
            String name = getMadeFragmentName(mViewPager.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }

        // Runs the removal synchronously so the fragments are gone before setAdapter rebuilds the
        // pages. It also works after the state has been saved.
        mCurTransaction.commitNowAllowingStateLoss();
        // a committed transaction cannot be committed again
        mCurTransaction = null;
        mSubTabs.clear();
        mSubTabWidget.removeAllSubTabs();
        notifyDataSetChanged();
        // Setting the adapter again makes the pager drop its pages for the now empty list.
        mViewPager.setAdapter(this);
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Gets the count of the fragments managed by the adapter.
     *
     * @return Returns the fragments count.
     */
    @Override
    public int getCount() {
        return mSubTabs.size();
    }

    /**
     * Gets the fragment at the specified position.
     *
     * @param position Indicates the position of the fragment to obtain.
     * @return Returns the fragment corresponding to the specified position.
     */
    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position < mSubTabs.size()) {
            return mSubTabs.get(position).fragment;
        }
        return null;
    }

    /**
     * The id is the fragment's hashCode, so it stays with the fragment when tabs are inserted
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return mSubTabs.get(position).fragment.hashCode();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Forwards swipe progress so the tab indicator follows the finger.
        mSubTabWidget.setSubTabScrollingOffsets(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        mSubTabWidget.setSubTabSelected(position);
    }

    @Override
    public void onSubTabReselected(HwSubTab subTab, FragmentTransaction fragmentTransaction) {
        // do nothing
    }

    @Override
    public void onSubTabSelected(HwSubTab subTab, FragmentTransaction fragmentTransaction) {
        setCurrentItem(subTab);
    }

    @Override
    public void onSubTabUnselected(HwSubTab subTab, FragmentTransaction fragmentTransaction) {
        // Do nothing.
    }

    /**
     * Stored as each tab's tag. The identity of this object links a tab to its page.
     */
    static final class SubTabEntry {
        private Fragment fragment;
        private final Bundle arguments;

        SubTabEntry(Fragment fragment, Bundle arguments) {
            this.fragment = fragment;
            this.arguments = arguments;
        }
    }
}
