/*
 * Reads an optional maxHeight dimension from XML once, at construction. On every measure pass it
 * replaces the parent's height spec with an AT_MOST spec of that size, and only then lets
 * RecyclerView measure.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.uikit.R;

/**
 * A RecyclerView that grows with its content up to the maxHeight attribute, and scrolls beyond
 * it. Without maxHeight it measures as a plain RecyclerView.
 */
public class MaxRecyclerView extends RecyclerView {
    /**
     * A value of -1 means no cap. It is also the default that getDimensionPixelSize returns when
     * the attribute is missing.
     */
    private int maxHeight = -1;

    public MaxRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxRecyclerView);
            maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxRecyclerView_maxHeight, -1);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight >= 0) {
            // The cap replaces the parent spec entirely, even an EXACTLY one. For example, a
            // match_parent height of 900 px with maxHeight 300 px measures to at most 300 px.
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
