/*
 * Stand-in for the Huawei UI kit's HwProgressButton (com.huawei.uikit.hwprogressbutton.widget),
 * which no registry serves: a plain android.widget.ProgressBar (the app reads and steps its progress).
 */
package com.huawei.uikit.hwprogressbutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class HwProgressButton extends ProgressBar {
    public HwProgressButton(Context context) {
        super(context);
    }

    public HwProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
