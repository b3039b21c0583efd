/*
 * A RecyclerView decoration that draws 1 px lines between children. It uses the theme's
 * listDivider drawable and, with the five-argument constructor, also a solid paint with insets
 * given in dp. A VERTICAL orientation draws a vertical line to the right of every child, and any
 * other value draws a horizontal line under each child except the last. getItemOffsets reserves
 * that 1 px only for items of view type 0.
 */
package com.huawei.audiodevicekit.cynono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.cynono.R;

import display.DisplayUtils2;

/**
 * 列表视图间的分割线
 *
 */

public class ViewDivider extends RecyclerView.ItemDecoration {

    /**
     * A single-attribute array, so the theme's listDivider drawable is read from index 0.
     */
    private static final int[] LIST_DIVIDER_ATTRS = new int[]{android.R.attr.listDivider};


    private final int defaultOrientation = LinearLayoutManager.VERTICAL;

    /**
     * Start and end insets in pixels, applied only by drawHorizontal.
     */
    private int startPadding = 0;

    private int endPadding = 0;

    private Drawable divider;

    /**
     * Stays 0 when the constructor returns early, which equals LinearLayoutManager.HORIZONTAL, so
     * such an instance draws horizontal lines.
     */
    private int orientation;

    private Paint dividerPaint;

    public ViewDivider(Context context, int currentOrientation) {
        // An unknown orientation or a null context returns before anything is set, leaving no
        // drawable.
        if (currentOrientation != LinearLayoutManager.VERTICAL
            && currentOrientation != LinearLayoutManager.HORIZONTAL) {
            return;
        }
        if (context == null) {
            return;
        }
        this.orientation = currentOrientation;
        final TypedArray ta = context.obtainStyledAttributes(LIST_DIVIDER_ATTRS);
        this.divider = ta.getDrawable(0);
        ta.recycle();
    }

    /**
     * The insets are converted from dp to pixels. The colour argument is a resource id, and 0
     * falls back to black_20alpha. When both the drawable and the paint exist, both are drawn at
     * the same bounds.
     */
    public ViewDivider(Context context, int currentOrientation, int color, int start, int end) {
        this(context, currentOrientation);
        this.startPadding = DisplayUtils2.dpToPx(context, start);
        this.endPadding = DisplayUtils2.dpToPx(context, end);
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (color == 0) {
            color = R.color.black_20alpha;
        }
        this.dividerPaint.setColor(context.getResources().getColor(color));
        this.dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Each line spans the parent's width inside its padding and the insets, 1 px tall, just under
     * a child's bottom margin. The loop stops before the last child, so 3 children get lines under
     * the first two only.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + startPadding;
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - endPadding;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; ++i) {
            // 可以减去最后一个
            View child = parent.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (!(layoutParams instanceof RecyclerView.LayoutParams)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + 1;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }

        }
    }

    /**
     * Each line spans the parent's height inside its padding, shifted down 1 px, and sits just
     * right of a child's right margin; unlike drawHorizontal, it is drawn after every child,
     * including the last.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop() + 1;
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom() + 1;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (!(layoutParams instanceof RecyclerView.LayoutParams)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
            int left = child.getRight() + params.rightMargin;
            int right = left + 1;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only view type 0 gets space. Horizontal mode reserves 1 px below and vertical mode 1 px
        // to the right, matching where the lines are drawn.
        RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
        int position = childViewHolder.getItemViewType();
        if (position != 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
