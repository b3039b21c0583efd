/*
 * Stand-in for the Huawei UI kit's HwTextView (com.huawei.uikit.hwtextview.widget), which no
 * registry serves: a plain android.widget.TextView plus auto text sizing.
 */
package com.huawei.uikit.hwtextview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public class HwTextView extends TextView {
    public HwTextView(Context context) {
        super(context);
    }

    public HwTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lets the text shrink, in steps of stepSize, from its current size down to minSize (both in
     * the given TypedValue unit) so that it fits.
     */
    public void setAutoTextInfo(int minSize, int stepSize, int unit) {
        float unitPx = TypedValue.applyDimension(unit, 1.0f, getResources().getDisplayMetrics());
        int step = Math.max(stepSize, 1);
        int maxSize = unitPx > 0 ? Math.round(getTextSize() / unitPx) : minSize;
        if (maxSize <= minSize) {
            maxSize = minSize + step;
        }
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minSize, maxSize, step, unit);
    }
}
