package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.huawei.uikit.hwseekbar.widget.HwSeekBar;

/**
 * Seek bar drawn and operated vertically.
 */
public class VerticalSeekBar extends HwSeekBarEx {
    private static final String TAG = "VerticalSeekBar";

    private static final int ROTATE_RADIUS = 90;
    private static final int OFFSET = 5;
    private static final long AVOID_SHAKE_DURATION = 500;

    private int mScaledTouchSlop;

    private HwSeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;

    private long mActionUpOrCancelTime;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mActionUpOrCancelTime = 0;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 and shifting by the height maps the horizontal bar's x onto the view's
        // y. Horizontal x = 0 lands at the bottom, so progress grows upward.
        canvas.rotate(-ROTATE_RADIUS);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
        // These two steps together return the canvas matrix to where it started.
        canvas.rotate(ROTATE_RADIUS);
        canvas.translate(0, -getHeight());
        Drawable drawable = getThumb();
        Rect rect = drawable.getBounds();
        // The thumb offset is kept at half the thumb's width.
        setThumbOffset(rect.width() / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures as a horizontal bar with the specs swapped, and the result is
        // swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are passed swapped so the superclass lays the track out along the
        // view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    private void onStartTrackingTouch() {
        // Notify the listener that tracking started
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    private void onStopTrackingTouch() {
        // Notify the listener that tracking stopped
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    /**
     * Kept here and not passed to the superclass, so listener callbacks come only from this
     * class's touch handling.
     */
    @Override
    public void setOnSeekBarChangeListener(HwSeekBar.OnSeekBarChangeListener listener) {
        // save the value of the parameter
        mOnSeekBarChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press within 500ms of the last up or cancel returns false, so the rest of that
                // gesture is ignored.
                if (System.currentTimeMillis() - mActionUpOrCancelTime > AVOID_SHAKE_DURATION) {
                    // To prevent the parent view from intercepting the event
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // start to drag
                    onStartTrackingTouch();
                } else {
                    return false;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // To prevent the parent view from intercepting the event
                getParent().requestDisallowInterceptTouchEvent(true);
                // Progress from the touch position
                mScaledTouchSlop = getHeight() != 0 ? getMax() - (int) (getMax() * event.getY() / getHeight())
                    : 0;
                mScaledTouchSlop = Math.max(0, Math.min(getMax(), mScaledTouchSlop));
                // Round down to a multiple of OFFSET
                mScaledTouchSlop = (mScaledTouchSlop / OFFSET) * OFFSET;
                // Location to Progress
                setProgress(mScaledTouchSlop);
                // The swapped layout is re-run after the progress change, as setProgress also
                // does.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                invalidate();
                // notify the progress change
                onProgressChanged();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release time is stored for the press debounce check.
                mActionUpOrCancelTime = System.currentTimeMillis();
                // canceling the disable event intercepting
                getParent().requestDisallowInterceptTouchEvent(false);
                // end dragging
                onStopTrackingTouch();
                break;
            default:
                break;
        }
        // Every event reaching here while enabled is consumed.
        return true;
    }

    private void onProgressChanged() {
        // Notify the listener of the new progress
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onProgressChanged(this, mScaledTouchSlop, true);
        }
    }

    /**
     * Set the current progress to the specified val.
     *
     * @param progress Value set for the current progress
     */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Programmatic progress changes also re-run the swapped layout.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
