package com.huawei.phoneservice.feedback.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measure must run before layout, because onLayoutChildren reads availableWidth from onMeasure.
 */
public class AutoLineLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Zero until the first onMeasure; at zero, any child with positive width starts a new row.
     */
    private int availableWidth;

    public AutoLineLayoutManager() {//开启自动测量
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    protected boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //1，在这个方法中摆放RecyclerView里面的子view
        //2，布局原理就是，先把所有的子view通过recycler对象获取出来，
        //3，然后按照自己的需求动态的摆放这些子view就可以了
        detachAndScrapAttachedViews(recycler);//分离当前已经附着的子view
        int width = 0;
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            //循环摆放这些子视图
            View child = recycler.getViewForPosition(i);//通过recycler获取一个子view
            measureChildWithMargins(child, 0, 0);//处理好获取的view的间距，drawable之类的东西
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);//获取这个测量出来的宽高
            addView(child);//这个方法内部其实就是通过给这个view找爹，把这个view添加到recyclerview中。
            // Example: with availableWidth 300 and children 120, 120 and 100 wide, the third
            // starts a new row because 240 + 100 exceeds 300. A child wider than the row is still
            // placed at width 0 and overflows.
            if (width + childWidth > availableWidth) {//当宽度无法容纳子view，就另起一行。
                // For the very first child rowHeight is 0, so a wrap there leaves height
                // unchanged.
                height += rowHeight;//新的一行，加上上一行中最高子view的高度
                width = 0;
                rowHeight = 0;
            }
            measureChildWithMargins(child, 0, 0);//处理好获取的view的间距，drawable之类的东西
            int left, right, top, bottom;
            if (isRtl()) {
                // RTL mirrors the offset from the right edge: availableWidth 300, width 120, child
                // 100 gives left 80, right 180.
                right = availableWidth - width;
                bottom = height + childHeight;
                left = availableWidth - (childWidth + width);
                top = height;
            } else {
                left = width;
                top = height;
                right = childWidth + left;
                bottom = height + childHeight;
            }
            layoutDecoratedWithMargins(child, left, top, right, bottom);//这个方法的内部，就是在判定这个view的上下左右。
            width += childWidth;
            // Tracks the tallest child of the current row, which becomes the offset for the next
            // row.
            rowHeight = Math.max(rowHeight, childHeight);
        }

    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        // Start and end padding are removed so wrapping happens inside the padded content area.
        availableWidth = View.MeasureSpec.getSize(widthSpec) - getPaddingEnd() - getPaddingStart();
    }
}
