/*
 * Stand-in for the Huawei UI kit's HwDragImageView (com.huawei.uikit.hwbottomsheet.widget), the drag
 * handle of the bottom sheet, which no registry serves: a plain android.widget.ImageView.
 */
package com.huawei.uikit.hwbottomsheet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HwDragImageView extends ImageView {
    public HwDragImageView(Context context) {
        super(context);
    }

    public HwDragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
