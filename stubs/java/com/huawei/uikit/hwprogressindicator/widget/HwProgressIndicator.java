/*
 * Stand-in for the Huawei UI kit's HwProgressIndicator (com.huawei.uikit.hwprogressindicator.widget),
 * which no registry serves: a plain android.widget.ProgressBar.
 */
package com.huawei.uikit.hwprogressindicator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class HwProgressIndicator extends ProgressBar {
    public HwProgressIndicator(Context context) {
        super(context);
    }

    public HwProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
