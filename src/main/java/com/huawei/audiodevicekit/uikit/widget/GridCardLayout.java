package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.audiodevicekit.uikit.interfaces.Connectable;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.LinkedList;

/**
 * Lays out the visible children in a grid; when one item is left over, it takes the whole first line.
 */
public class GridCardLayout extends ViewGroup implements Connectable {
    private static final String TAG = "GridCardLayout";

    /**
     * Grid column count
     */
    private int mGridColumnCount = 2;

    /**
     * Horizontal gap between two grid item
     */
    private int mGapHorizontal = 36;

    /**
     * Vertical gap between two grid lines
     */
    private int mGapVertical = 36;

    /**
     * Width of every item in grid
     */
    private int mGridItemWidth;

    /**
     * Single item in one line width
     */
    private int mSingleLineItemWidth;

    /**
     * All visible children
     */
    private final LinkedList<View> visibleChildren = new LinkedList<>();

    public GridCardLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void getVisibleChildren() {
        visibleChildren.clear();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                visibleChildren.add(view);
            }
        }
    }

    /**
     * 设置所有view的宽度，并获取动态的高度
     *
     * @param heightMeasureSpec height measure spec of this layout
     * @param gridColumnCount number of columns
     * @param singleLineItemWidthMeasureSpec width measure spec for the single item on the first line
     * @param gridItemWidthMeasureSpec width measure spec for the grid items
     * @param visibleCount number of visible children
     * @return the content height including top padding
     */
    private int setItemAndGetHeight(int heightMeasureSpec, int gridColumnCount,
                                    int singleLineItemWidthMeasureSpec, int gridItemWidthMeasureSpec,
                                    int visibleCount) {
        int index = 0;
        int height;
        // With an item count one more than a multiple of the column count, the first item takes
        // the whole first line. For example, 5 items in 2 columns give one full-width line plus
        // two lines of two. With a single column the remainder is always 0.
        boolean onlyOneInOneLine = visibleCount % gridColumnCount == 1;
        height = getPaddingTop();
        // if there is only one item, let it take up one line
        if (onlyOneInOneLine) {
            View onlyOneView = getView(heightMeasureSpec, singleLineItemWidthMeasureSpec, index, mSingleLineItemWidth);
            height += onlyOneView.getMeasuredHeight() + (visibleCount > 1 ? mGapVertical : 0);
            // skip the one item
            index++;
        }
        // Line count is the count divided by columns, rounded up. It includes the full-width line,
        // which is why the loop starts at index 1 in that case.
        int lineCount = visibleCount % gridColumnCount > 0 ? visibleCount / gridColumnCount + 1 : visibleCount / gridColumnCount;
        for (int i = index; i < lineCount; i++) {
            int heightMax = 0;
            for (int j = 0; j < gridColumnCount; j++) {
                if (index >= visibleCount) {
                    // When the items run out mid-line, the partial line's height is added without
                    // a trailing gap.
                    return height + heightMax;
                }
                View view = getView(heightMeasureSpec, gridItemWidthMeasureSpec, index, mGridItemWidth);
                heightMax = Math.max(heightMax, view.getMeasuredHeight());
                index++;
            }
            // The vertical gap goes between lines only, not after the last one.
            if (i != lineCount - 1) {
                heightMax += mGapVertical;
            }
            height += heightMax;
        }
        return height;
    }

    /**
     * through the measureSpec to measure child's width and height
     *
     * @param heightMeasureSpec height measure spec for the child
     * @param widthMeasureSpec width measure spec for the child
     * @param count index of the visible child
     * @param itemWidth width set on the child's layout params
     * @return one visible child, or null if the index is out of range
     */
    private View getView(int heightMeasureSpec, int widthMeasureSpec, int count, int itemWidth) {
        if (count >= visibleChildren.size()) {
            return null;
        }
        View child = visibleChildren.get(count);
        LayoutParams layoutParam = child.getLayoutParams();
        // The child's layout params width is overwritten with the computed item width before
        // measuring.
        layoutParam.width = itemWidth;
        child.setLayoutParams(layoutParam);
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        return child;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Uses the visible children collected by the last onMeasure, so layout relies on measure
        // having run first.
        int childCount = visibleChildren.size();

        if (childCount < 1) {
            return;
        }

        int columnCount = mGridColumnCount;
        int gridItemWidth = mGridItemWidth;

        boolean onlyOneChildInOneLine = childCount % columnCount == 1;

        int x = getPaddingStart();
        int y = getPaddingTop();

        int index = 0;
        // if there is only one item, let it take first line
        if (onlyOneChildInOneLine) {
            View childView = visibleChildren.get(index);
            childView.layout(x, y, x + mSingleLineItemWidth, y + childView.getMeasuredHeight());
            y += childView.getMeasuredHeight() + mGapVertical;
            // skip the one item
            index++;
        }
        int curheight;
        int lineCount = childCount % columnCount > 0 ? childCount / columnCount + 1 : childCount / columnCount;
        for (int i = index; i < lineCount; i++) {
            curheight = 0;
            for (int j = 0; j < columnCount; j++) {
                if (index >= childCount) {
                    return;
                }
                View childView = visibleChildren.get(index);
                LogUtils.v(TAG, "onLayout->getMeasuredWidth:" + childView.getMeasuredWidth());
                childView.layout(x, y, x + childView.getMeasuredWidth(), y + childView.getMeasuredHeight());
                // Columns advance by the computed item width plus the gap, whatever width the
                // child measured.
                x += mGapHorizontal + gridItemWidth;
                curheight = Math.max(curheight, childView.getMeasuredHeight());
                index++;
            }

            x = getPaddingStart();
            y += mGapVertical + curheight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int selfSuggestedWidth = MeasureSpec.getSize(widthMeasureSpec);
        selfSuggestedWidth = Math.max(0, selfSuggestedWidth);
        LogUtils.v(TAG, "onMeasure->widthSize:" + selfSuggestedWidth);

        int availableWidth = selfSuggestedWidth - getPaddingStart() - getPaddingEnd();

        int singleLineItemWidthMeasureSpec = 0;
        int gridItemWidthMeasureSpec = 0;
        int gridColumnCount = mGridColumnCount;

        // With no usable width, the specs stay 0 and the item widths keep their previous values.
        if (availableWidth > 0) {
            singleLineItemWidthMeasureSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY);

            // width of every item in grid
            int gridItemWidth = (availableWidth - mGapHorizontal * (gridColumnCount - 1)) / gridColumnCount;
            gridItemWidthMeasureSpec = MeasureSpec.makeMeasureSpec(gridItemWidth, MeasureSpec.EXACTLY);
            mSingleLineItemWidth = availableWidth;
            mGridItemWidth = gridItemWidth;
        }

        getVisibleChildren();

        int visibleCount = visibleChildren.size();
        LogUtils.v(TAG, "onMeasure->visibleCount:" + visibleCount);

        // With no visible children, the size set by super.onMeasure is kept.
        if (visibleCount < 1) {
            return;
        }

        int selfSuggestedHeight = setItemAndGetHeight(heightMeasureSpec, gridColumnCount,
                gridItemWidthMeasureSpec, singleLineItemWidthMeasureSpec, visibleCount)
                + getPaddingBottom();

        LogUtils.v(TAG, "onMeasure->width:" + selfSuggestedWidth);
        LogUtils.v(TAG, "onMeasure->height:" + selfSuggestedHeight);

        setMeasuredDimension(selfSuggestedWidth, selfSuggestedHeight);
    }

    /**
     * Must be at least 1, because the count is used as a divisor. Setters take effect at the next
     * measure and layout.
     */
    public void setGridColumnCount(int gridColumnCount) {
        this.mGridColumnCount = gridColumnCount;
    }

    public void setGapHorizontal(int gapHorizontal) {
        this.mGapHorizontal = gapHorizontal;
    }

    public void setGapVertical(int gapVertical) {
        this.mGapVertical = gapVertical;
    }

    @Override
    public void setConnectState(boolean isConnected) {
        // A hidden layout leaves its children's connect state unchanged. Only visible children
        // that are Connectable are updated.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof Connectable) {
                ((Connectable) child).setConnectState(isConnected);
            }
        }
    }
}
