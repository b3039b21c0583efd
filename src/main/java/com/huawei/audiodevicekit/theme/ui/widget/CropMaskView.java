/*
 * Paints a translucent black layer over the whole view, then clears a rectangle centred in it, so
 * content beneath shows only there. The rectangle is recomputed on each size change and exposed
 * through getCropRect for other views to read.
 */
package com.huawei.audiodevicekit.theme.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a translucent mask over the view, leaving the centered crop rectangle clear.
 */
public class CropMaskView extends View {
    private Paint maskPaint;

    private Paint clearPaint;

    private RectF cropRect;

    public CropMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The software layer gives the CLEAR mode this view's own buffer to erase.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        maskPaint = new Paint();
        // An alpha of 0x99 makes the black about 60% opaque.
        maskPaint.setColor(0x99000000);

        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public RectF getCropRect() {
        return cropRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        // This relies on onSizeChanged having set cropRect before the first draw.
        canvas.drawRect(cropRect, clearPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // For w = 1000 and h = 2000, the width is 800, the height 340 * 800 / 336 ≈ 809.5, left is
        // 100 and top ≈ 595.2.
        float cropWidth = 0.8F * w;
        float cropHeight = 340.0F * cropWidth / 336.0F;
        float left = (w - cropWidth) / 2F;
        float top = (h - cropHeight) / 2F;
        cropRect = new RectF(left, top, left + cropWidth, top + cropHeight);
    }
}
