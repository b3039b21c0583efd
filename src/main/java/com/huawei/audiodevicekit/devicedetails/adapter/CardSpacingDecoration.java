/*
 * Sets gaps around rows of a grid RecyclerView, treating rows of view type 0 (the header type used
 * by CardAdapter) as section breaks. Headers get only a bottom gap. For each card it finds the
 * surrounding headers, works out its row within the section from the span lookup, and gives the
 * section's last row headerBottomSpacing and other rows verticalSpacing. Horizontal gaps are split
 * in half between adjacent columns with zero at the outer edges, mirrored for right-to-left
 * layouts. Any layout manager other than GridLayoutManager gets no offsets.
 */
package com.huawei.audiodevicekit.devicedetails.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.utils.ContextUtils;

public class CardSpacingDecoration extends RecyclerView.ItemDecoration{
    /**
     * Must equal the adapter's header view type, since headers are recognised only by
     * getItemViewType.
     */
    private static final int TYPE_TITLE = 0;

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int headerBottomSpacing;

    public CardSpacingDecoration(
        int spanCount,
        int horizontalSpacing,
        int verticalSpacing,
        int headerBottomSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.headerBottomSpacing = headerBottomSpacing;
    }

    /**
     * For example, two columns, a header at 0 and span-1 cards at 1 to 3 give span groups 0, 1, 1,
     * 2; prevGroup is 0, card 3 is row 1 of the section, and lastItemPosition 3 is also row 1, so
     * it gets headerBottomSpacing while cards 1 and 2 get verticalSpacing.
     */
    private void applySpacing(Rect outRect, SpanInfo info) {
        // 1. Calculate vertical spacing based on row position within the group
        int prevGroup = info.previousHeaderPosition < 0 ? -1 : info.spanSizeLookup.getSpanGroupIndex(info.previousHeaderPosition, info.spanCount);
        // This is the row within the section. For example, header row 0 and item
        // row 2 give 2 - 0 - 1 = 1.
        int currentRowInGroup = info.spanSizeLookup.getSpanGroupIndex(info.position, info.spanCount) - prevGroup - 1;

        int lastItemPosition = info.nextHeaderPosition - 1;
        int lastRowInGroup = info.spanSizeLookup.getSpanGroupIndex(lastItemPosition, info.spanCount) - prevGroup - 1;

        outRect.bottom = (currentRowInGroup == lastRowInGroup) ? headerBottomSpacing : verticalSpacing;

        // 2. Calculate horizontal spacing
        if (info.spanSize == info.spanCount) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            boolean isRtl = ContextUtils.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int spanIndex = info.spanSizeLookup.getSpanIndex(info.position, info.spanCount);
            // Each inner edge gets half the spacing, so two neighbours add up to the full gap; for
            // example 16 gives 8 on each side.
            int halfSpacing = horizontalSpacing / 2;

            // In right-to-left layouts column 0 is on the right, so the edge rules are mirrored.
            if (isRtl) {
                outRect.left = (spanIndex == spanCount - 1) ? 0 : halfSpacing;
                outRect.right = (spanIndex == 0) ? 0 : halfSpacing;
            } else {
                outRect.left = (spanIndex == 0) ? 0 : halfSpacing;
                outRect.right = (spanIndex == spanCount - 1) ? 0 : halfSpacing;
            }
        }
    }

    /**
     * Returns the item count when no later header exists, so the last item of the list ends the
     * section.
     */
    private int findNextHeaderPosition(RecyclerView.Adapter<?> adapter, int startPosition) {
        for (int i = startPosition + 1; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == TYPE_TITLE) return i;
        }
        return adapter.getItemCount();
    }

    /**
     * Returns -1 when no earlier header exists, which applySpacing turns into a prevGroup of -1.
     */
    private int findPreviousHeaderPosition(RecyclerView.Adapter<?> adapter, int startPosition) {
        for (int i = startPosition - 1; i >= 0; i--) {
            if (adapter.getItemViewType(i) == TYPE_TITLE) return i;
        }
        return -1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();

        // NO_POSITION is reported for views that are not currently bound to an adapter position.
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        GridLayoutManager layoutManager = parent.getLayoutManager() instanceof GridLayoutManager
            ? (GridLayoutManager) parent.getLayoutManager() : null;

        if (layoutManager == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(position);

        if (adapter.getItemViewType(position) == TYPE_TITLE) {
            outRect.set(0, 0, 0, headerBottomSpacing);
            return;
        }

        int nextHeaderPosition = findNextHeaderPosition(adapter, position);
        int previousHeaderPosition = findPreviousHeaderPosition(adapter, position);

        SpanInfo spanInfo = new SpanInfo(
            position, nextHeaderPosition, previousHeaderPosition,
            layoutManager.getSpanSizeLookup(),
            spanSize, spanCount
        );

        applySpacing(outRect, spanInfo);
    }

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
