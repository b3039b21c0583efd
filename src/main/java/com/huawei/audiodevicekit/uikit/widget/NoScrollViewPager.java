/*
 * Turns off swiping by returning false from both touch hooks. The pager never takes touches away
 * from its children and never consumes touches itself, so unhandled events go back to its parent.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.huawei.uikit.hwviewpager.widget.HwViewPager;

/**
 * A pager that the user cannot swipe: pages change only through setCurrentItem.
 */
public class NoScrollViewPager extends HwViewPager {
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because the pager never intercepts, taps and scrolls on page content stay with the
        // children.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
