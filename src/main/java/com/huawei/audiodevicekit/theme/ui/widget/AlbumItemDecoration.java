/*
 * Sets horizontal insets for each RecyclerView item. Items with no adapter position and items of
 * view type 0 get no inset, every other item gets spacing on its left, and the last item also gets
 * it on its right.
 */
package com.huawei.audiodevicekit.theme.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds horizontal spacing around album items; items of view type 0 get no spacing.
 */
public class AlbumItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public AlbumItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A position of -1 means the view has no adapter position, so it gets a zero inset.
        if (itemPosition == -1 || adapter == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int itemCount = adapter.getItemCount();
        // With an empty adapter, outRect is returned as passed in.
        if (itemCount < 1) {
            return;
        }
        if (adapter.getItemViewType(itemPosition) == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // With 5 items and spacing 8, position 4 gets left 8 and right 8, while positions 1 to 3
        // get left 8 only.
        if (itemPosition == itemCount - 1) {
            outRect.right = spacing;
        }
        outRect.left = spacing;
    }
}
