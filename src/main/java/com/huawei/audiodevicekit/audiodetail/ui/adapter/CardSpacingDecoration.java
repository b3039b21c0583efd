/*
 * Adds spacing around the cards of a grid RecyclerView, treating each header item as the start of
 * a section. For each item, getItemOffsets finds the nearest header before it and after it. It
 * then packs these bounds and the span data into a SpanInfo and hands it to applyOffsets.
 * applyOffsets picks the bottom gap from the item's row within its section, and the side gaps from
 * its column and the layout direction. Items that are not in a GridLayoutManager, or that have no
 * adapter position, get zero offsets.
 */
package com.huawei.audiodevicekit.audiodetail.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.audiodetail.ui.bean.CardItem;
import com.huawei.audiodevicekit.utils.ContextUtils;

/**
 * 卡片间距
 *
 */
public class CardSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int rowSpacing;
    /**
     * Bottom gap used below header items and below the final row of each section; rowSpacing is
     * used below every other row.
     */
    private final int lastRowSpacing;

    public CardSpacingDecoration(int spanCount, int horizontalSpacing, int rowSpacing, int lastRowSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.rowSpacing = rowSpacing;
        this.lastRowSpacing = lastRowSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A view that is not bound to an adapter position reports NO_POSITION, and such a view
        // gets no offsets at all.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Row and column data come from the grid's SpanSizeLookup, so any other layout manager
        // falls back to zero offsets.
        GridLayoutManager gridLayoutManager = parent.getLayoutManager() instanceof GridLayoutManager
                ? (GridLayoutManager) parent.getLayoutManager() : null;
        if (gridLayoutManager == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        int span = spanSizeLookup.getSpanSize(position);
        // 标题类型的item 只设置底部间距
        if (adapter.getItemViewType(position) == CardItem.TYPE_HEADER) {
            outRect.set(0, 0, 0, lastRowSpacing);
            return;
        }

        // The section runs from the header before this item (or -1 if there is none) to the header
        // after it (or the item count if there is none).
        int nextHeaderPosition = findNextHeader(adapter, position);
        int previousHeaderPosition = findPreviousHeader(adapter, position);
        SpanInfo spanInfo = new SpanInfo(position, nextHeaderPosition, previousHeaderPosition,
                gridLayoutManager.getSpanSizeLookup(), span, spanCount);
        applyOffsets(outRect, spanInfo);
    }

    private void applyOffsets(Rect outRect, SpanInfo spanInfo) {
        // When there is no previous header, startIndex is -1, so row indices still count from 0
        // within the section. Example with two columns, a header at 0 and one-span cards after it:
        // positions 1 and 2 are span group 1, so they are row 0; position 3 is group 2, so it is
        // row 1.
        int startIndex = spanInfo.previousHeaderPosition < 0
                ? -1 : spanInfo.spanSizeLookup.getSpanGroupIndex(spanInfo.previousHeaderPosition, spanInfo.spanCount);
        int currentRowIndex = spanInfo.spanSizeLookup.getSpanGroupIndex(spanInfo.position, spanInfo.spanCount) - startIndex - 1;
        // The last item of the section is the one just before the next header, or the last adapter
        // item when no header follows.
        int endPosition = spanInfo.nextHeaderPosition - 1;
        int endRowIndex = spanInfo.spanSizeLookup.getSpanGroupIndex(endPosition, spanInfo.spanCount) - startIndex - 1;


        // 设置底部间距
        outRect.bottom = currentRowIndex == endRowIndex ? lastRowSpacing : rowSpacing;

        // 设置左右间距
        if (spanInfo.spanSize == spanInfo.spanCount) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // The layout direction is read from the application context's configuration, not from
            // the parent view.
            boolean isRtl = ContextUtils.getContext().getResources()
                    .getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int span = spanInfo.spanSizeLookup.getSpanIndex(spanInfo.position, spanInfo.spanCount);
            // Each inner edge takes half the gap, so two neighbours add up to the full gap. For
            // example, 12 px gives 6 px on each side, and the outer edges stay at 0.
            int halfSpacing = horizontalSpacing / 2;
            if (isRtl) {
                // In right-to-left layouts, span 0 sits on the right, so the edge checks swap
                // sides.
                outRect.left = span == spanCount - 1 ? 0 : halfSpacing;
                outRect.right = span == 0 ? 0 : halfSpacing;
            } else {
                outRect.left = span == 0 ? 0 : halfSpacing;
                outRect.right = span == spanCount - 1 ? 0 : halfSpacing;
            }
        }
    }


    /**
     * Scans forward from the item just after position and returns the item count when no header
     * follows.
     */
    private int findNextHeader(RecyclerView.Adapter<?> adapter, int position) {
        int nextPosition = position;
        do {
            nextPosition++;
            if (nextPosition >= adapter.getItemCount()) {
                return adapter.getItemCount();
            }
        } while (adapter.getItemViewType(nextPosition) != CardItem.TYPE_HEADER);
        return nextPosition;
    }

    /**
     * Scans backward and returns -1 when no header comes before position.
     */
    private int findPreviousHeader(RecyclerView.Adapter<?> adapter, int position) {
        for (int i = position - 1; i >= 0; i--) {
            if (adapter.getItemViewType(i) == CardItem.TYPE_HEADER) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Bundles the per-item values from getItemOffsets so that applyOffsets takes a single
     * argument.
     */
    private static class SpanInfo {
        final int position;
        final int nextHeaderPosition;
        final int previousHeaderPosition;
        final GridLayoutManager.SpanSizeLookup spanSizeLookup;
        final int spanSize;
        final int spanCount;

        SpanInfo(int position, int nextHeaderPosition, int previousHeaderPosition,
                 GridLayoutManager.SpanSizeLookup spanSizeLookup, int spanSize, int spanCount) {
            this.position = position;
            this.nextHeaderPosition = nextHeaderPosition;
            this.previousHeaderPosition = previousHeaderPosition;
            this.spanSizeLookup = spanSizeLookup;
            this.spanSize = spanSize;
            this.spanCount = spanCount;
        }
    }

}
