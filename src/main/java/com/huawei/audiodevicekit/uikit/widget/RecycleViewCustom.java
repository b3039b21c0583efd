/*
 * Supplies a RecyclerView whose bottom fading edge is switched off, while everything else,
 * including the top edge, keeps the default behavior.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义RecycleView
 *
 */
public class RecycleViewCustom extends RecyclerView {
    public RecycleViewCustom(@NonNull Context context) {
        super(context);
    }

    public RecycleViewCustom(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewCustom(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        // Strength 0 means no fade is drawn at the bottom, even when fading edges are enabled and
        // more items lie below.
        return 0f;
    }
}
