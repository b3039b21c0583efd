/*
 * On every draw, clips the image to a rounded rectangle the size of the view. It rebuilds one
 * reused Path and RectF each time, so drawing allocates no objects. The radius starts from a
 * dimension resource, and setRadius redraws with the new value.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.huawei.audiodevicekit.uikit.R;

/**
 * An image view whose picture is clipped to rounded corners (8 dp unless set).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = getResources().getDimension(R.dimen.radio_8);
    }

    /**
     * Sets the corner radius in pixels.
     *
     * @param radius the radius
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The saved count lets restoreToCount undo exactly this clip. Without it, the clip would
        // also cut whatever is drawn on this canvas after onDraw returns.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
