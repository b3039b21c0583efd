/*
 * Pager for a theme banner that keeps three offscreen pages and can drive an optional dots
 * indicator. setAdapterWithIndicator turns on looping, the page listener and indicator auto play
 * only when the adapter has more than one page, and turns them off otherwise. While auto play is
 * flagged, each page selection restarts the indicator's auto play.
 */
package com.huawei.audiodevicekit.theme.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.huawei.uikit.hwviewpager.widget.HwPagerAdapter;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

/**
 * 滚动轮播视图
 *
 */
public class ThemeBannerView extends HwViewPager {
    /**
     * Must be set through setPageIndicator before setAdapterWithIndicator, since that method skips
     * all indicator work while this is null.
     */
    private HwDotsPageIndicator pageIndicator;

    private boolean autoPlayEnabled; // 需要自动播放

    public ThemeBannerView(@NonNull Context context) {
        super(context);
        setOffscreenPageLimit(3);
    }

    public ThemeBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(3);
    }

    public void startIndicatorAutoPlay() {
        if (pageIndicator == null) {
            return;
        }
        pageIndicator.startAutoPlay();
    }

    @MainThread
    public void setAdapterWithIndicator(HwPagerAdapter adapter) {
        setAdapter(adapter);
        // With one page or none, looping is off, the listener is removed and auto play stopped, so
        // a single banner stays still.
        setSupportLoop(adapter.getCount() > 1);

        if (pageIndicator == null) {
            return;
        }
        pageIndicator.setViewPager(this);
        pageIndicator.setVisibility(VISIBLE);
        if (adapter.getCount() > 1) {
            addOnPageChangeListener(pageChangeListener);
            startIndicatorAutoPlay();
        } else {
            removeOnPageChangeListener(pageChangeListener);
            stopIndicatorAutoPlay();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAutoPlay(boolean autoPlay) {
        // Only gates the restart in the page listener; it neither starts nor stops playing by
        // itself.
        autoPlayEnabled = autoPlay;
    }

    public void setPadOrFoldScreen(boolean isInPadOrFoldScreen) {
        // With padding not clipped, pages can draw into the padding, letting neighbouring pages
        // show at the edges on pads and foldables.
        setClipToPadding(!isInPadOrFoldScreen);
    }

    public void setPageIndicator(HwDotsPageIndicator indicator) {
        pageIndicator = indicator;
        // The indicator is dereferenced here, so a null argument throws.
        pageIndicator.setAnimationEnable(true);
    }

    public void stopIndicatorAutoPlay() {
        if (pageIndicator == null) {
            return;
        }
        pageIndicator.stopAutoPlay();
    }

    private final OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // 不需要实现
        }

        @Override
        public void onPageSelected(int position) {
            if (pageIndicator != null && autoPlayEnabled) {
                // Stopping and starting again restarts auto play after every page change,
                // including manual swipes.
                pageIndicator.stopAutoPlay();
                pageIndicator.startAutoPlay();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // 不需要实现
        }
    };
}
