/*
 * A ScrollView with an optional height cap, read from the maxHeight attribute or set in code. When
 * the cap is positive, onMeasure replaces the parent's height spec with AT_MOST of the cap.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.huawei.audiodevicekit.uikit.R;

/**
 * 能设置MaxHeight的ScrollView
 */
public class BaseScrollView extends ScrollView {
    private int mMaxHeight;

    public BaseScrollView(Context context) {
        super(context);
    }

    public BaseScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context, attrs);
    }

    public BaseScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseScrollView);
        // Keeps 0 when the attribute is absent; match_parent and wrap_content give negative values
        // and so leave the cap off.
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.BaseScrollView_maxHeight, mMaxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. cap 300 under an EXACTLY 500 parent spec measures at most 300 tall.
        if (mMaxHeight > 0) {
            int maxMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, maxMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * No layout is requested here, so the new cap applies on the next measure pass.
     */
    public void setmMaxHeight(int mMaxHeight) {
        this.mMaxHeight = mMaxHeight;
    }
}
