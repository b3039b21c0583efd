package com.huawei.audiodevicekit.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewLayoutUtils {
    /**
     * 设置正方形大小
     *
     * @param targetView 目标控件
     * @param imageView  图片控件
     */
    private static void setSquareSize(View targetView, ImageView imageView) {
        // Before layout, width and height are 0, and the image gets size 0.
        int parentWidth = targetView.getWidth();
        int parentHeight = targetView.getHeight();
        int maxLength = Math.max(parentHeight, parentWidth);
        int minLength = Math.min(parentHeight, parentWidth);
        // The side is 80% of the smaller of half the long edge and the short edge, since (x << 3)
        // / 10 equals x * 8 / 10. For example, 1000x600 gives min(500, 600) = 500, which becomes
        // 400.
        int queueWidth = (Math.min(maxLength / 2, minLength) << 3) / 10;

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = queueWidth;
        layoutParams.height = queueWidth;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 设置视图边距
     *
     * @param targetView 目标控件
     * @param left       左
     * @param top        上
     * @param right      右
     * @param bottom     下
     */
    private static void setMargins(View targetView, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        // Applies only when the parent uses margin params. Otherwise nothing changes.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams viewGroup = (ViewGroup.MarginLayoutParams) layoutParams;
            viewGroup.leftMargin = left;
            viewGroup.topMargin = top;
            viewGroup.rightMargin = right;
            viewGroup.bottomMargin = bottom;
            targetView.setLayoutParams(viewGroup);
        }
    }

    /**
     * 设置正方形大小
     * @param targetView 目标控件
     * @param imageView 图片控件
     */
    public static void postSquareSize(View targetView, ImageView imageView) {
        // Posting runs the sizing later on the UI thread, by which time the view has usually been
        // laid out.
        targetView.post(() -> setSquareSize(targetView, imageView));
    }

    /**
     * 设置视图边距
     * @param targetView 目标控件
     * @param left 左
     * @param top 上
     * @param right 右
     * @param bottom 下
     */
    public static void postMargins(View targetView, int left, int top, int right, int bottom) {
        targetView.post(() -> setMargins(targetView, left, top, right, bottom));
    }
}
