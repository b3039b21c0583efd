/*
 * Spaces the cells of a RecyclerView grid. Each item gets left and right offsets by its column so
 * that all columns end up the same width, and a top gap from the second row on; the sides are
 * swapped for right-to-left layouts.
 */
package com.huawei.audiodevicekit.uikit.widget.card;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.utils.RegionUtils;

/**
 * 网格间距修饰器
 */
public class GirdSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpanCount;
    private int mRowSpacing;
    private int mColumnSpacing;

    public GirdSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
    }

    @Override
    @Deprecated
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView recyclerView,
        @NonNull RecyclerView.State state) {

        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // The column is the position modulo the span count; for example, position 4 in a 3-span
        // grid is column 1.
        int columnIndex = childAdapterPosition % mSpanCount;

        if (RegionUtils.isRtl()) {
            // With 3 columns and 30px spacing, columns 0, 1 and 2 get start/end offsets of 0/20,
            // 10/10 and 20/0. Each pair totals 20, so cell widths match, and neighbouring offsets
            // add up to the full 30px gap.
            outRect.right = columnIndex * mColumnSpacing / mSpanCount;
            outRect.left = (mColumnSpacing - (columnIndex + 1) * mColumnSpacing / mSpanCount);
        } else {
            outRect.left = columnIndex * mColumnSpacing / mSpanCount;
            outRect.right = (mColumnSpacing - (columnIndex + 1) * mColumnSpacing / mSpanCount);
        }

        // The first mSpanCount positions form the first row and get no top gap.
        if (childAdapterPosition >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
    }
}
