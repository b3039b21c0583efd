/*
 * Stand-in for the Huawei UI kit's HwDotsPageIndicator (com.huawei.uikit.hwdotspageindicator.widget),
 * which no registry serves: a row of dots, one per page of the pager it follows, the current one
 * filled; auto play moves the pager on a timer.
 */
package com.huawei.uikit.hwdotspageindicator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.huawei.uikit.hwviewpager.widget.HwViewPager;

public class HwDotsPageIndicator extends View {
    private static final long AUTO_PLAY_INTERVAL_MS = 5000L;
    /** The row's height: each dot is half of it across (onDraw), and a dot's step is the height. */
    private static final float ROW_HEIGHT_DP = 16f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HwViewPager mViewPager;
    private boolean mAnimationEnable;
    private boolean mAutoPlaying;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!mAutoPlaying || mViewPager == null) {
                return;
            }
            if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % mViewPager.getAdapter().getCount();
                mViewPager.setCurrentItem(next, mAnimationEnable);
            }
            postDelayed(this, AUTO_PLAY_INTERVAL_MS);
        }
    };

    public HwDotsPageIndicator(Context context) {
        super(context);
    }

    public HwDotsPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwDotsPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(HwViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
        }
        requestLayout();
        invalidate();
    }

    public void setAnimationEnable(boolean enable) {
        mAnimationEnable = enable;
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

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    /** As high as a row of dots and as wide as the dots of the pager's pages (a plain View takes all the room). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(ROW_HEIGHT_DP * getResources().getDisplayMetrics().density);
        int count = mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        setMeasuredDimension(resolveSize(height * count, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        if (count <= 0) {
            return;
        }
        float radius = getHeight() / 4.0f;
        float step = radius * 4;
        float startX = (getWidth() - step * (count - 1)) / 2.0f;
        float centerY = getHeight() / 2.0f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mViewPager.getCurrentItem() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(startX + step * i, centerY, radius, mPaint);
        }
    }
}
