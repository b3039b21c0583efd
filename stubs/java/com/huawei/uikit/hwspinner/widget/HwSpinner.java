/*
 * Stand-in for the Huawei UI kit's HwSpinner (com.huawei.uikit.hwspinner.widget), which no registry
 * serves: a plain android.widget.Spinner; the two look switches are kept as flags.
 */
package com.huawei.uikit.hwspinner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class HwSpinner extends Spinner {
    private boolean mDynamicWidthEnabled;
    private boolean mListShadowEnabled;

    public HwSpinner(Context context) {
        super(context);
    }

    public HwSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDynamicWidthEnabled(boolean enabled) {
        mDynamicWidthEnabled = enabled;
    }

    public boolean isDynamicWidthEnabled() {
        return mDynamicWidthEnabled;
    }

    public void setListShadowEnabled(boolean enabled) {
        mListShadowEnabled = enabled;
    }

    public boolean isListShadowEnabled() {
        return mListShadowEnabled;
    }
}
