/*
 * Stand-in for the Huawei UI kit's HwOverScrollLayout (com.huawei.uikit.hwoverscrolllayout.widget),
 * which no registry serves: a FrameLayout that can keep its parents from intercepting touches.
 */
package com.huawei.uikit.hwoverscrolllayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class HwOverScrollLayout extends FrameLayout {
    public HwOverScrollLayout(Context context) {
        super(context);
    }

    public HwOverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwOverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Asks the parents not to (or again to) intercept this layout's touch events. */
    public void setDisallowInterceptTouchEvent(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
