/*
 * Stand-in for the Huawei UI kit's HwColumnLinearLayout (com.huawei.uikit.hwcolumnlayout.widget),
 * which no registry serves: a LinearLayout that keeps its column type.
 */
package com.huawei.uikit.hwcolumnlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HwColumnLinearLayout extends LinearLayout {
    private int mColumnType;

    public HwColumnLinearLayout(Context context) {
        super(context);
    }

    public HwColumnLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwColumnLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColumnType(int columnType) {
        if (mColumnType != columnType) {
            mColumnType = columnType;
            requestLayout();
        }
    }

    public int getColumnType() {
        return mColumnType;
    }
}
