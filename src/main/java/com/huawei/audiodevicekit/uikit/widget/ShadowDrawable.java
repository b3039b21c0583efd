/*
 * Drawable that paints one filled rounded rectangle with a drop shadow. draw insets the bounds by
 * the shadow radius and shifts the rectangle against the shadow offset, so the blurred, offset
 * shadow stays inside the bounds. The same rectangle is filled twice: first by a paint carrying
 * the shadow layer, then by a plain paint in the background color on top.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 带阴影的drawable
 */
public class ShadowDrawable extends Drawable {
    private final Paint mShadowPaint;
    private final Paint mBgPaint;
    private final RectF mRect;
    private float mCornerRadius;
    private int mShadowDx;
    private int mShadowDy;

    public ShadowDrawable(@ColorInt int bgColor, int cornerRadius, @ColorInt int shadowColor, int shadowDx,
            int shadowDy, int shadowRadius) {
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRect = new RectF();
        mCornerRadius = cornerRadius;
        mShadowDx = shadowDx;
        mShadowDy = shadowDy;
        mShadowRadius = shadowRadius;
        mShadowPaint.setColor(bgColor);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setShadowLayer(mShadowRadius,shadowDx,shadowDy,shadowColor);
        mBgPaint.setColor(bgColor);
        mBgPaint.setStyle(Paint.Style.FILL);
    }

    private int mShadowRadius;

    @Override
    public void draw(@NonNull Canvas canvas) {

        Rect bounds = getBounds();
        // Example: bounds (0,0,100,100), shadow radius 10, dx 4, dy 6 give (6,4,86,84); the shadow
        // lands at (10,10,90,90) and its 10px blur just reaches the bounds.
        mRect.set(bounds.left + mShadowRadius - mShadowDx, bounds.top + mShadowRadius - mShadowDy,
                bounds.right - mShadowRadius - mShadowDx, bounds.bottom - mShadowRadius - mShadowDy);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mShadowPaint);
        // Drawn second so its plain fill covers the shadow paint's own fill, leaving only the
        // shadow visible around the shape.
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mBgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mBgPaint.setAlpha(alpha);
        mShadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mBgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners and the shadow leave transparent or partly
        // transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
