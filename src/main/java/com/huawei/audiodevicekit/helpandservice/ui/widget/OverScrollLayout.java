/*
 * Over-scroll layout that decides, on each move event, whether parent views may intercept the
 * touch, using the slope of the gesture from its down point. A down event records the start point.
 * Move and up events compute dy/dx from that point. On a move whose slope is finite, non-zero and
 * below the threshold in magnitude, the layout asks parents not to intercept; every other event
 * allows interception. The event is then passed to HwOverScrollLayout.
 */
package com.huawei.audiodevicekit.helpandservice.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.huawei.uikit.hwoverscrolllayout.widget.HwOverScrollLayout;

/**
 * Over scroll layout that keeps touch events for itself while the gesture is mostly horizontal.
 *
 * @see com.huawei.uikit.hwoverscrolllayout.widget.HwOverScrollLayout
 */
public class OverScrollLayout extends HwOverScrollLayout {
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    /**
     * A slope of 1.0 is a 45-degree line, so only moves flatter than that are kept from parents.
     */
    private float slopeThreshold = 1.0f;

    public OverScrollLayout(@NonNull final Context context) {
        super(context);
    }

    public OverScrollLayout(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        float slope = 0.0f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                reset(x, y, 0, 0);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                slope = update(x, y, downX, downY);
                break;
            default:
                break;
        }
        // Example: down at (0, 0) and a move to (100, 30) give 0.3, below 1, so interception is
        // disallowed; a move to (10, 50) gives 5, so it is allowed.
        final float sign = Math.abs(slope);
        // A vertical move divides by zero and gives infinity or NaN, and an exactly horizontal
        // move gives zero; all of these fall through to allowing interception.
        if ((event.getAction() == MotionEvent.ACTION_MOVE) && !Float.isNaN(sign)
                && Float.floatToRawIntBits(sign) != 0 && sign < slopeThreshold) {
            setDisallowInterceptTouchEvent(true);
        } else {
            setDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(event);
    }

    private float update(final float x, final float y, final float startX, final float startY) {
        this.lastX = x;
        this.lastY = y;
        // slope of the gesture from the down point to the current point
        return (y - startY) / (x - startX);
    }

    private void reset(final float x, final float y, final float lastX, final float lastY) {
        this.downX = x;
        this.downY = y;
        this.lastX = lastX;
        this.lastY = lastY;
    }
}
