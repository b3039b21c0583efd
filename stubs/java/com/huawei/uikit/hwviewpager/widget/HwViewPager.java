/*
 * Stand-in for the Huawei UI kit's HwViewPager (com.huawei.uikit.hwviewpager.widget), which no
 * registry serves: the androidx ViewPager plus looping and auto play (moving to the next page on a
 * timer, back to the first after the last when looping is on). HwViewPager.OnPageChangeListener is
 * the inherited ViewPager.OnPageChangeListener.
 */
package com.huawei.uikit.hwviewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class HwViewPager extends ViewPager {
    private static final long AUTO_PLAY_INTERVAL_MS = 5000L;

    private boolean mSupportLoop;
    private boolean mAutoPlaying;
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!mAutoPlaying) {
                return;
            }
            showNextPage();
            postDelayed(this, AUTO_PLAY_INTERVAL_MS);
        }
    };

    public HwViewPager(Context context) {
        super(context);
    }

    public HwViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSupportLoop(boolean supportLoop) {
        mSupportLoop = supportLoop;
    }

    public boolean isSupportLoop() {
        return mSupportLoop;
    }

    public void startAutoPlay() {
        if (mAutoPlaying) {
            return;
        }
        mAutoPlaying = true;
        postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL_MS);
    }

    public void stopAutoPlay() {
        mAutoPlaying = false;
        removeCallbacks(mAutoPlayTask);
    }

    public boolean isAutoPlaying() {
        return mAutoPlaying;
    }

    /** Moves to the next page; after the last page it goes back to the first when looping. */
    public void showNextPage() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            if (!mSupportLoop) {
                return;
            }
            next = 0;
        }
        setCurrentItem(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }
}
