/*
 * Shows banner cards in a view pager through BannerPagerAdapter, with a height derived from the
 * width. On pad or fold screens it widens the right padding so that a second page shows.
 * setBanners copies the cards and rebuilds the adapter. It turns looping on for phones with more
 * than one card and for pad or fold screens with more than two, and shows the dots indicator only
 * on phones with more than one card. setPadOrFoldScreen, setAutoPlay and setPageIndicator should
 * run before setBanners, because setBanners reads the values they set. The page change listener
 * restarts auto play on each page selection.
 */
package com.huawei.audiodevicekit.helpandservice.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import banner.BannerPagerAdapter;

import com.huawei.audiodevicekit.helpandservice.bean.BannerCardBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import display.DisplayUtils2;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends HwViewPager {
    private static final String TAG = "BannerView";

    /**
     * The view's own copy; setBanners clears and refills it, and the adapter is given this same
     * list.
     */
    private List<BannerCardBean> bannerList = new ArrayList<>();

    private boolean padOrFoldScreen;

    private boolean autoPlay;

    private HwDotsPageIndicator pageIndicator;

    public BannerView(@NonNull final Context context) {
        super(context);
        initView();
    }

    public BannerView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private boolean shouldLoop() {
        if (bannerList == null) {
            return false;
        }
        // Example: two cards loop on a phone, while a pad or fold screen needs three.
        return !padOrFoldScreen && bannerList.size() > 1
                || padOrFoldScreen && bannerList.size() > 2;
    }

    private boolean shouldShowIndicator() {
        if (bannerList == null) {
            return false;
        }
        return !padOrFoldScreen && bannerList.size() > 1;
    }

    private void initView() {
        // Keeps up to five pages on each side of the current one alive.
        setOffscreenPageLimit(5);
        setPageMargin(DisplayUtils2.dpToPx(getContext(), 8.0F));
    }

    public void stopIndicator() {
        if (pageIndicator == null) {
            return;
        }
        pageIndicator.stopAutoPlay();
    }

    public void updateAutoPlay() {
        if (pageIndicator == null) {
            return;
        }
        // Auto play runs only while looping applies and auto play has been enabled.
        if (shouldLoop() && autoPlay) {
            pageIndicator.startAutoPlay();
        } else {
            pageIndicator.stopAutoPlay();
        }
    }

    @MainThread
    public void setBanners(final List<BannerCardBean> banners) {
        // A null or empty input keeps the current cards and adapter.
        if (banners == null || banners.size() <= 0) {
            return;
        }
        if (bannerList.size() != 0) {
            bannerList.clear();
        }
        bannerList.addAll(banners);
        final boolean showLoop = shouldLoop();
        final boolean showIndicator = shouldShowIndicator();
        setAdapter(new BannerPagerAdapter(bannerList));
        setSupportLoop(showLoop);

        // Without an indicator the cards are still shown, but there is no auto play and no page
        // listener.
        if (pageIndicator == null) {
            return;
        }
        pageIndicator.setViewPager(this);
        pageIndicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        if (showLoop) {
            // Removing before adding keeps repeated setBanners calls from registering the listener
            // twice.
            this.removeOnPageChangeListener(pageChangeListener);
            this.addOnPageChangeListener(pageChangeListener);
            this.updateAutoPlay();
        } else {
            this.removeOnPageChangeListener(pageChangeListener);
            this.stopIndicator();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Height is the content width divided by 700/300, read from the width spec. For
        // example, 700 px of content gives a height of 300 px.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                        (int) ((MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart() - getPaddingEnd())
                                / (700f / 300)),
                        MeasureSpec.EXACTLY));
        if (!padOrFoldScreen) {
            // only update padding for foldScreen and pad.;
            return;
        }
        // Example: a measured width of 1000 and a page margin of 16 give a right padding of 508,
        // so a page is about half the width; the check avoids setting the same padding again.
        final int paddingRight = getMeasuredWidth() / 2 + getPageMargin() / 2;
        if (paddingRight != getPaddingRight()) {
            setPadding(getPaddingLeft(), getPaddingTop(), paddingRight, getPaddingBottom());
        }
    }

    public void setAutoPlay(final boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPadOrFoldScreen(final boolean padOrFoldScreen) {
        // With clipping to padding off on pad or fold screens, the following page is drawn in the
        // widened right padding.
        setClipToPadding(!padOrFoldScreen);
        this.padOrFoldScreen = padOrFoldScreen;
    }

    public void setPageIndicator(final HwDotsPageIndicator pageIndicator) {
        this.pageIndicator = pageIndicator;
        this.pageIndicator.setAnimationEnable(true);
    }

    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int position, final float positionOffset,
                final int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {
            LogUtils.d(TAG, "onPageSelected position = " + position);
            // Stopping and starting again restarts auto play from the newly selected page.
            if (pageIndicator != null && autoPlay) {
                pageIndicator.stopAutoPlay();
                pageIndicator.startAutoPlay();
            }
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
        }
    };

}
