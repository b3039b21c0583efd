/*
 * Lays children out left to right and wraps to a new row when the next child, margins included,
 * would pass the width inside the padding. onMeasure measures each child, stores its absolute
 * bounds in childBounds in child order, and sets this view's size. onLayout only replays those
 * stored bounds, so it depends on onMeasure having run for the current set of children. Each row
 * is as tall as its tallest child, margins included.
 */
package com.huawei.audiodevicekit.help.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 流式布局
 *
 */
public class FlowLayout extends ViewGroup {

    /**
     * One entry per child, at the same index as getChildAt, cleared and rebuilt on every measure.
     */
    private List<ChildBounds> childBounds = new ArrayList<>();

    /**
     * Edges relative to this layout, with the child's margins already excluded.
     */
    private class ChildBounds {
        private int left;
        private int top;
        private int right;
        private int bottom;

        public ChildBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returns margin params, so children inflated from XML keep their layout margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ChildBounds childBound = childBounds.get(i);
            child.layout(childBound.left, childBound.top, childBound.right, childBound.bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        childBounds.clear();
        int lineWidth = 0;
        int height = 0;
        int width = 0;
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams layoutParams = child.getLayoutParams();

            int childWidth = 0;
            int childHeight = 0;
            {
                MarginLayoutParams mLayoutParams = layoutParams instanceof MarginLayoutParams
                        ? (MarginLayoutParams) layoutParams : new MarginLayoutParams(layoutParams);
                childWidth = child.getMeasuredWidth() + mLayoutParams.leftMargin + mLayoutParams.rightMargin;
                childHeight = child.getMeasuredHeight() + mLayoutParams.topMargin + mLayoutParams.bottomMargin;

                int allChildWidth = lineWidth + childWidth;
                // Example: inner width 300, lineWidth 250 and childWidth 80 give 330 > 300, so the
                // row wraps. The previous row's height is added to height, the child starts at
                // paddingLeft + leftMargin, and lineWidth becomes 80. A first child wider than the
                // inner width also takes this branch, but lineHeight is still 0, so it stays on
                // the first row.
                if (allChildWidth > selfWidth - getPaddingLeft() - getPaddingRight()) {
                    width = Math.max(width, lineWidth);
                    // 换行
                    height += lineHeight;
                    // childWidth includes both margins, so subtracting rightMargin leaves right at
                    // left + measured width. The same holds for the bottom.
                    childBounds.add(new ChildBounds(getPaddingLeft() + mLayoutParams.leftMargin,
                            height + getPaddingTop() + mLayoutParams.topMargin,
                            getPaddingLeft() + childWidth - mLayoutParams.rightMargin,
                            height + childHeight + getPaddingTop() - mLayoutParams.bottomMargin));
                    lineHeight = childHeight;
                    lineWidth = childWidth;
                } else {
                    childBounds.add(new ChildBounds(getPaddingLeft() + lineWidth + mLayoutParams.leftMargin,
                            getPaddingTop() + height + mLayoutParams.topMargin,
                            getPaddingLeft() + lineWidth + childWidth - mLayoutParams.rightMargin,
                            getPaddingTop() + height + childHeight - mLayoutParams.bottomMargin));
                    lineHeight = Math.max(lineHeight, childHeight);
                    lineWidth = allChildWidth;
                }
                // The wrap branch never adds the last row, so its width and height are counted
                // here. With no children, width and height stay 0, leaving only the padding.
                if (i == childCount - 1) {
                    width = Math.max(lineWidth , width);
                    height += lineHeight;
                }
            }
        }

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY takes the given size. AT_MOST and UNSPECIFIED take content plus padding, even
        // when this is larger than an AT_MOST limit.
        width = modeWidth == MeasureSpec.EXACTLY ? selfWidth : width + getPaddingLeft() + getPaddingRight();
        height = modeHeight == MeasureSpec.EXACTLY ? selfHeight : height + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
    }
}
